/*
 * Drives the live-room shop cart and payment flow through the inherited send. It covers listing
 * cart courses, deleting a course, totalling an order, creating it, requesting payment for a live
 * order or a textbook, checking owned courses and fetching discounts. Each call tags its request
 * with a code from 1741 to 1749 so the activity can route replies. Some calls pass a bean with the
 * request and others use the send overload without one. The caller supplies the beans for listing,
 * totalling and order creation, while the later payment methods choose theirs from pay_source.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.OrderDetail;
import me.dorbevo.talk.android.phone.bean.OrderMessage;
import me.dorbevo.talk.android.phone.bean.ShopCart;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class ShopCartMiddle extends BaseMiddle {
    public static final int GET_LIVE_COURSE = 1741;
    public static final int DEL_LIVE_COURSE = 1742;
    public static final int COUNT_LIVE_ORDER = 1743;
    public static final int CREATE_LIVE_ORDER = 1744;
    public static final int PAY_LIVE = 1745;
    public static final int REFRESH_SHOP_CART = 1746;
    public static final int CHECK_MY_COURSE = 1747;
    public static final int GET_DISCOUNT_MSG = 1748;
    public static final int PAY_TEXTBOOK = 1749;


    public ShopCartMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * 获取购物车中课程列表
     *
     * @param liveId   直播间id
     * @param shopCart
     */
    public void getShopCartDatas(String liveId, ShopCart shopCart) {
        Map<String, String> map = new HashMap<>();
        map.put("live_id", liveId);
        // Logs the live room id at error level before the request is sent.
        Log.e("id", "getShopCartDatas:--> " + liveId);
        send("http://new.api.app.example/live/shop/shoplist", GET_LIVE_COURSE, map, shopCart);
    }

    public void refreshShopCart(String liveId, ShopCart shopCart) {
        Map<String, String> map = new HashMap<>();
        map.put("live_id", liveId);
        // Same endpoint and code as getShopCartDatas, minus the log, so the activity receives this
        // reply under GET_LIVE_COURSE.
        send("http://new.api.app.example/live/shop/shoplist", GET_LIVE_COURSE, map, shopCart);
    }

    /**
     * 删除直播间中购物车的课程
     *
     * @param liveId
     * @param courseId
     */
    public void delLiveCourse(String liveId, String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("live_id", liveId);
        map.put("course_id", courseId);
        send("http://new.api.app.example/live/shop/delectshop", DEL_LIVE_COURSE, map);
    }

    /**
     * 统计直播间订单信息
     *
     * @param liveId
     * @param ids
     */
    public void countLiveOrder(String liveId, String ids, OrderMessage orderMessage) {
        Map<String, String> map = new HashMap<>();
        map.put("live_id", liveId);
        // ids is sent as one string under course_id; joining several ids into it is left to the
        // caller.
        map.put("course_id", ids);
        send("http://new.api.app.example/live/shop/ordermessage", COUNT_LIVE_ORDER, map, orderMessage);
    }

    /**
     * 创建订单
     *
     * @param liveId
     * @param ids
     * @param orderNum
     */
    public void createLiveOrder(String liveId, String ids, String orderNum, String shopId, OrderDetail orderDetail) {
        Map<String, String> map = new HashMap<>();
        map.put("live_id", liveId);
        map.put("course_id", ids);
        map.put("orderNum", orderNum);
        // shopId is left out only when it equals the empty string.
        if (!"".equals(shopId)) {
            map.put("shopId", shopId);
        }
        send("http://new.api.app.example/live/shop/createorder", CREATE_LIVE_ORDER, map, orderDetail);
    }

    /**
     * 支付
     *
     * @param payId
     * @param paySource
     * @param aliPayBean
     */
    public void payReqLive(String payId, String paySource, AliPayBean aliPayBean) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", payId);
        map.put("pay_source", paySource);
        // The caller picks the bean here; the other overload chooses it from paySource and also
        // sends pay_type.
        send("http://new.api.app.example/v4_7_0/payment/topay", PAY_LIVE, map, aliPayBean);
    }

    public void payReqLive(String payId, String paySource, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", payId);
        map.put("pay_source", paySource);
        map.put("pay_type", payType);
        // A pay_source of "2" gets a new AliPayBean; any other value, for example "1", goes
        // through the send overload that takes no bean.
        if ("2".equals(paySource)) {
            send("http://new.api.app.example/v4_7_0/payment/topay", PAY_LIVE, map, new AliPayBean());
        } else {
            send("http://new.api.app.example/v4_7_0/payment/topay", PAY_LIVE, map);
        }
    }

    /**
     * 支付
     *
     * @param bookId
     * @param paySource
     */
    public void payReqTextBook(String bookId, String paySource) {
        Map<String, String> map = new HashMap<>();
        // pay_type is fixed to "2", and user_id comes from PreferencesUtils; payReqLive sends no
        // user_id.
        map.put("pay_type", "2");
        map.put("pay_source", paySource);
        map.put("user_id", PreferencesUtils.getUid());
        map.put("book_id", bookId);
        if ("2".equals(paySource)) {
            // Same pay_source rule as payReqLive, but the reply is tagged PAY_TEXTBOOK so it can
            // be told apart from a live payment on the same endpoint.
            send("http://new.api.app.example/v4_7_0/payment/topay", PAY_TEXTBOOK, map, new AliPayBean());
        } else {
            send("http://new.api.app.example/v4_7_0/payment/topay", PAY_TEXTBOOK, map);
        }
    }

    /**
     * 检测我的课程
     *
     * @param liveId
     */
    public void checkMyCourse(String liveId) {
        Map<String, String> map = new HashMap<>();
        map.put("live_id", liveId);
        send("http://new.api.app.example/live/shop/checkclass", CHECK_MY_COURSE, map);
    }

    /**
     * 获取折扣信息
     */
    public void getDiscount() {
        // The discount request carries no parameters.
        send("http://new.api.app.example/live/shop/discount", GET_DISCOUNT_MSG, new HashMap<String, String>());
    }
}
