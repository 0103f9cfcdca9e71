/*
 * Runs the live-course shopping cart screen: it lists cart courses, tracks which are selected,
 * shows the selected total, and sends checkout or delete requests. toStart sets up the header,
 * list and listeners, then initData asks ShopCartMiddle for the cart contents and a discount line.
 * Every server reply comes back through onSuccess or onFailed, which tell replies apart by request
 * code. The click handler and the adapter callbacks read and change the shared mCourses list and
 * the selection flags on its items. They also set selectedlist and delCourse, which the later
 * order and delete replies read back.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.sina.weibo.sdk.utils.UIUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.ShopCartAdapter;
import me.dorbevo.talk.android.phone.bean.OrderMessage;
import me.dorbevo.talk.android.phone.bean.ShopCart;
import me.dorbevo.talk.android.phone.middle.ShopCartMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.android.phone.view.AlertDialogUtils;
import me.dorbevo.talk.android.phone.view.widget.DividerItemDecoration;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播购物车
 */
public class ShoppingCartActivity extends BaseAppCompatActivity implements ShopCartAdapter.ShopCartDelListener {

    /*--组件--*/
    @Bind(R.id.title_tv)
    TextView shopCarTitleTv;
    @Bind(R.id.title_right)
    RelativeLayout titleRightRl;
    @Bind(android.support.design.R.id.image)
    ImageView delImgView;
    @Bind(R.id.image_teach)
    ImageView delTeachImgView;

    @Bind(R.id.head_layout)
    View headLayout;

    @Bind(R.id.iv_shopcart_select_all)
    ImageView selectAllImage;
    @Bind(R.id.tv_shopcart_selectall)
    TextView selectAllTv;
    @Bind(R.id.tv_shopcart_totalprice)
    TextView mTotalPriceTv;
    @Bind(R.id.tv_shopcart_discount_desc)
    TextView discountDescTv;
    @Bind(R.id.tv_shopcart_submit)
    TextView mSubmitTv;

    @Bind(R.id.rl_live_empty)
    RelativeLayout mEmptyRl;//空
    @Bind(R.id.swipe_refr_shopcart)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyc_shopcart)
    RecyclerView mRecyclerView;

    /*--Data--*/
    private List<ShopCart.LiveCourse> mCourses = new ArrayList<ShopCart.LiveCourse>();
    /**
     * Read once when the activity object is built and turned into a string; every cart request
     * sends it as the live id.
     */
    String live_id = PreferencesUtils.getLiveUid() + "";
    /**
     * Set from a successful cart reply and forwarded to the order screen; it stays empty until
     * that reply arrives.
     */
    String shopId = "";
    private LinearLayoutManager mLayoutManager;
    private ShopCartAdapter mShopCartAdapter;

    /**
     * State of the select-all toggle; the select-all click flips it, and the adapter's selection
     * callback overwrites it.
     */
    private boolean mSelect;


    @Override
    protected int getLayoutId() {
        // The toast theme is set here because this runs before the layout is inflated.
        ToastUtil.setTheme(context);
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void toStart() {

        // Users with role 1 see the teach-style delete icon; every other role sees the standard
        // one in the other image view.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            delTeachImgView.setImageResource(R.mipmap.del_teach);
            delTeachImgView.setVisibility(View.VISIBLE);
        } else {
            delImgView.setImageResource(R.mipmap.del_selected);
            delImgView.setVisibility(View.VISIBLE);
        }
        ToastUtil.setTitleColor(headLayout);
        /*课堂id*/
        Log.e("id", "toStart:--live_id--> " + live_id);
        /*设置title*/
        shopCarTitleTv.setText("购物车");
        titleRightRl.setVisibility(View.VISIBLE);
        /*RecyclerView*/
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is built on the initial empty mCourses list, which later replies replace
        // through setData.
        mShopCartAdapter = new ShopCartAdapter(this, mCourses);
        mRecyclerView.setAdapter(mShopCartAdapter);
        //分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.live_divider_custom));

        // Listeners are attached before initData so that the adapter callbacks exist before any
        // data arrives.
        setListener();

        initData();
    }

    private void setListener() {
        //适配器选中按钮回调
        mShopCartAdapter.setShopCartListener(new ShopCartAdapter.ShopCartListener() {
            @Override
            public void selectListenter(boolean select) {
                mSelect = select;
                Log.e("aa", "selectListenter: " + select);
                //全选
                if (select) {
                    //更换图标
                    selectAllImage.setImageResource(R.mipmap.shopcart_selected);
                } else {
                    selectAllImage.setImageResource(R.mipmap.shopcart_unselected);
                }
                //计算总价
                float totalPrice = 0.00f;
                // "#0.00" always prints two decimals with at least one integer digit, so 0.5
                // prints as "0.50" and 0 as "0.00".
                DecimalFormat df2 = new DecimalFormat( "#0.00");
                int sum=0;
                for (int i = 0; i < mCourses.size(); i++) {
                    if (mCourses.get(i).isSelect()) {
                        // Prices arrive as strings; a non-numeric price makes parseFloat throw
                        // NumberFormatException.
                        totalPrice = totalPrice + Float.parseFloat(mCourses.get(i).getLive_price());
                       sum++;
                    }
                }

                mTotalPriceTv.setText("合计：￥" + df2.format(totalPrice));
                mSubmitTv.setText("结算("+sum+")");
            }
        });
        //删除单门课程
        mShopCartAdapter.setShopCartDelListener(this);
        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshShopCart();
                // The pull spinner stops at once, and the progress dialog from refreshShopCart
                // shows the load instead.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * 刷新购物车数据
     */
    private void refreshShopCart() {
        showMyprogressDialog();
        // The activity is passed as the callback, so the reply arrives in onSuccess or onFailed.
        ShopCartMiddle shopCartMiddle = new ShopCartMiddle(this, this);
        shopCartMiddle.refreshShopCart(live_id, new ShopCart());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // One dialog covers both requests, and whichever reply comes first hides it in onSuccess
        // or onFailed.
        showMyprogressDialog();
        ShopCartMiddle shopCartMiddle = new ShopCartMiddle(this, this);
        shopCartMiddle.getShopCartDatas(live_id, new ShopCart());
        new ShopCartMiddle(this, this).getDiscount();
    }

    @Override
    public void onSuccess(Object o, int requestCode) {
        // The dialog is hidden before the request code is checked, so it closes even for codes
        // this method does not handle.
        hideMyprogressDialog();
        //获取购物车数据回调
        if (requestCode == 1741) {
            ShopCart shopcart = (ShopCart) o;
            if (shopcart.getStatus() == 1) {
                /*列表多课程*/
                mCourses = shopcart.getData();
                shopId = shopcart.getShopId();
                /*去掉已经购买的*/
                for(int i=0;i<mCourses.size();i++){
                    if(mCourses.get(i).getIsBuy()==1){
                        mCourses.remove(i);
                        i--;
                    }
                }
                // An empty list after filtering swaps the list area for the empty-state layout.
                if (mCourses.size() == 0) { //说明购物车内没有数据
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mEmptyRl.setVisibility(View.VISIBLE);
                }
                mShopCartAdapter.setData(mCourses);
                // The footer is reset to zero after each cart load.
                mTotalPriceTv.setText("合计：￥0.00");
                mSubmitTv.setText("结算(0)");
                Log.e("sc", "onSuccess: ---shopList--->" + shopcart.getStatus());
            } else {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                mEmptyRl.setVisibility(View.VISIBLE);
            }
        }
        //获取购物车折扣数据
        if (requestCode == 1748) {
            try {
                Log.e("sc", "onSuccess: " + o.toString());
                // The discount reply is parsed from its string form; getInt and getString throw
                // JSONException when a key is missing, and that is only logged.
                JSONObject json = new JSONObject(o.toString());
                int status=json.getInt("status");
                if(status==1){
                    String discount = json.getString("data");
                    Log.e("sc", "onSuccess: " + discount);
                    // A "data" value of the text "null" is shown as a single space, as a
                    // non-success status is.
                    if ("null".equals(discount))
                        discountDescTv.setText(" ");
                    else
                        discountDescTv.setText(discount);
                }else{
                    discountDescTv.setText(" ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //获取要支付的订单信息
        if (requestCode == 1743) {
            OrderMessage orderMessage = (OrderMessage) o;
            if (orderMessage.getStatus() == 1) {
                orderMessage.getData();
                Log.e("sc", "onSuccess: ----->" + orderMessage.getMsg());
                Intent orderMsgIntent = new Intent(this, LiveOrderActivity.class);
                // selectedlist is the list captured when Submit was tapped, so the order screen
                // gets the same courses whose ids were sent.
                orderMsgIntent.putExtra("orderCourse", (Serializable) selectedlist);//选择的课程
                orderMsgIntent.putExtra("shopId", shopId);
                orderMsgIntent.putExtra("orderMsg", orderMessage);//订单信息
                startActivity(orderMsgIntent);
            } else {
                Log.e("sc", "onSuccess: -->" + orderMessage.getMsg());
                Toast.makeText(this, orderMessage.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
        //删除直播课程
        if (requestCode == 1742) {
            Log.e("sc", "onSuccess: ---DEL_LIVE_COURSE-->"+o.toString());
            try {
                JSONObject jsonObject = new JSONObject(o.toString());
                String status = jsonObject.getString("status");
                // The status is compared as the string "1".
                if ("1".equals(status)) { //删除成功
                    /*将courseId从本地移除*/
                    mShopCartAdapter.removeItem(delCourse);
                    Toast.makeText(this, "删除成功！", Toast.LENGTH_LONG).show();
                    //如果数据删空，显示空页面
                    if (mCourses.size() == 0) {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mEmptyRl.setVisibility(View.VISIBLE);
                        //底部
                        mTotalPriceTv.setText("合计：￥0.0");
                        mSubmitTv.setText("结算(0)");
                    }

                    Log.e("sc", "onSuccess: ----->"+o.toString());
                } else {
                    Toast.makeText(this, "删除失败！", Toast.LENGTH_LONG).show();
                    Log.e("sc", "onSuccess: ----->"+o.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int requestCode) {
        // On failure only the dialog is hidden; the list and footer stay as they were.
        Log.e("sc", "onFailed: ----->" + requestCode);
        hideMyprogressDialog();
    }

    @OnClick({R.id.iv_shopcart_select_all, R.id.tv_shopcart_submit, R.id.title_right,R.id.btn_shopcar_see_course})
    public void onClick(View view) {
        switch (view.getId()) {
            //全选
            case R.id.iv_shopcart_select_all:
                // Select-all flips the flag on every item, then notifyDataSetChanged redraws the
                // rows to match.
                mSelect = !mSelect;
                if (mSelect) { //全选
                    //更换图标
                    selectAllImage.setImageResource(R.mipmap.shopcart_selected);
                    for (int i = 0; i < mCourses.size(); i++) {
                        mCourses.get(i).setSelect(true);
                    }
                } else {
                    //更换图标
                    selectAllImage.setImageResource(R.mipmap.shopcart_unselected);
                    for (int i = 0; i < mCourses.size(); i++) {
                        mCourses.get(i).setSelect(false);
                    }
                }
                mShopCartAdapter.notifyDataSetChanged();
                break;
            //结算
            case R.id.tv_shopcart_submit:
                //提交订单
                selectedlist = getSelectedCourse();
                Log.e("aa", "tv_shopcart_submit: ----" + selectedlist.size());
                if (selectedlist.size() == 0) {
                    UIUtils.showToast(context, "请先选择课程！", Toast.LENGTH_LONG);
                } else {
                    /*生成订单*/
                    getCourseIds();
                    showMyprogressDialog();
                    ShopCartMiddle liveOrderMiddle = new ShopCartMiddle(this, this);
                    liveOrderMiddle.countLiveOrder(live_id, course_ids_order, new OrderMessage());
                    Log.e("ShopCartMiddle", live_id + "++++" + course_ids_order);
                }
                break;
            //删除
            case R.id.title_right:
                // The scan stops at the first selected item, since a single one is enough to offer
                // the delete dialog.
                boolean isSel = false;
                for (int i = 0; i < mCourses.size(); i++) {
                    if (mCourses.get(i).isSelect()) {
                        isSel = true;
                        break;
                    }
                }
                if (isSel) {
                    AlertDialogUtils.getInstance().init(context, "购物车", "您确认要删除所选的课程吗？", new AlertDialogUtils.DialogLestener() {
                        @Override
                        public void ok() {
                            // batchDelCourse runs only after the user confirms, and this branch is
                            // reached only when something is selected, so its id string is never
                            // empty.
                            batchDelCourse();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    UIUtils.showToast(context, "请先选择课程！", Toast.LENGTH_LONG);
                }
                break;
            //去看课
            case R.id.btn_shopcar_see_course:
                startActivity(new Intent(this, ClassificationMoreActivity.class));
                break;
        }
    }

    List<ShopCart.LiveCourse> selectedlist = new ArrayList<ShopCart.LiveCourse>();

    /**
     * 获取已经选中的课程标签组
     */
    private List<ShopCart.LiveCourse> getSelectedCourse() {
        List<ShopCart.LiveCourse> selectedlist = new ArrayList<ShopCart.LiveCourse>();
        for (int i = 0; i < mCourses.size(); i++) {
            if (mCourses.get(i).isSelect()) {
                selectedlist.add(mCourses.get(i));
            }
        }
        return selectedlist;
    }

    /**
     * 批量删除课程
     */
    private void batchDelCourse() {
        delCourse = getSelectedCourse();
        String courseIds = "";
        for (int i = 0; i < delCourse.size(); i++) {
            courseIds = courseIds + delCourse.get(i).getCourse_id() + ",";
        }
        //去掉最后一个逗号
        courseIds = courseIds.substring(0, courseIds.length() - 1);
        showMyprogressDialog();
        new ShopCartMiddle(this, this).delLiveCourse(live_id, courseIds);
    }

    /**
     * 要删除的多个courseId集合
     */
    List<ShopCart.LiveCourse> delCourse = new ArrayList<ShopCart.LiveCourse>();

    /**
     * 删除单门课程
     */
    @Override
    public void delLiveCourse(final int position) {
        AlertDialogUtils.getInstance().init(context, "购物车", "您确认要删除这门课程吗？", new AlertDialogUtils.DialogLestener() {
            @Override
            public void ok() {
                delCourse(position);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /*删除课程方法*/
    private void delCourse(int position) {
        showMyprogressDialog();
        // The course at the position is read when the user confirms, and the same course is
        // recorded in delCourse for the delete reply to remove.
        new ShopCartMiddle(this, this).delLiveCourse(live_id, mCourses.get(position).getCourse_id());

        delCourse = new ArrayList<ShopCart.LiveCourse>();
        delCourse.add(mCourses.get(position));
    }

    /*获取course_ids*/
    String course_ids_order = "";

    /**
     * It starts from an empty string so earlier ids are not carried over, then drops the trailing
     * comma. selectedlist must be non-empty, or substring(0, -1) throws.
     */
    private void getCourseIds() {
        course_ids_order = "";
        for (int i = 0; i < selectedlist.size(); i++) {
            course_ids_order = course_ids_order + selectedlist.get(i).getCourse_id() + ",";
            Log.e("sc", "countMoney:--id-- " + course_ids_order);
        }
        course_ids_order = course_ids_order.substring(0, course_ids_order.length() - 1);
    }

}
