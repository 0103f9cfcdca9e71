// The stand-in server's paths for the course shop: course detail, cart, orders, my finished courses,
// payment (see AppServer). The courses are the catalog of the "livelists" section (LiveListRoutes).
// The "shop" section keeps what each user owns (live courses and on-demand videos), the carts and all
// orders (courses, VIP, coins, keys, teaching aids, contest fees), per uid; the shop's paths know a
// user by the live id that the live login gives. Nothing here makes an order paid: paying only hands
// out what the payment apps need, and they answer cancelled.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

class ShopRoutes {

    static void register(AppServer server) {
        JSONObject shop = server.store.getJSONObject("shop");
        server.route("/live/liveclass/classmessage", params -> {
            JSONObject course = LiveListRoutes.course(server, params.get("course_id"));
            if (course == null) {
                return AppServer.refuse("课程不存在");
            }
            JSONObject detail = course.clone();
            detail.put("courrse_id", course.get("course_id"));
            JSONArray data = new JSONArray();
            data.add(detail);
            return AppServer.ok("", data);
        });

        // cart
        server.route("/live/shop/shoplist", params -> {
            String uid = uid(server, params);
            if (uid == null) {
                return AppServer.refuse("请先登录");
            }
            JSONArray rows = new JSONArray();
            for (Object id : userList(server, "carts", uid)) {
                JSONObject row = LiveListRoutes.course(server, id.toString()).clone();
                row.put("course_id", id.toString());
                row.put("courrse_id", id);
                row.put("isBuy", owns(server, uid, "live", id) ? 1 : 0);
                rows.add(row);
            }
            return AppServer.ok("", rows);
        });
        server.route("/live/shop/delectshop", params -> {
            JSONArray cart = userList(server, "carts", uid(server, params));
            int before = cart.size();
            List<String> ids = Arrays.asList(params.getOrDefault("course_id", "").split(","));
            cart.removeIf(id -> ids.contains(id.toString()));
            return cart.size() < before ? AppServer.ok("删除成功", null) : AppServer.refuse("购物车中没有该课程");
        });
        server.route("/live/shop/discount", params -> AppServer.ok("", shop.getString("discount")));

        // orders
        server.route("/live/shop/ordermessage", params -> {
            String uid = uid(server, params);
            JSONArray items = items(server, uid, params.get("course_id"));
            if (uid == null || items == null) {
                return AppServer.refuse("订单存在已购买课程或无效课程");
            }
            JSONObject order = new JSONObject();
            order.put("orderNum", number(shop));
            order.put("totalMoney", total(items).toPlainString());
            order.put("payPrice", payPrice(shop, items).toPlainString());
            return AppServer.ok(items.size() > 1 ? shop.getString("discount") : "", order);
        });
        server.route("/live/shop/createorder", params -> {
            String uid = uid(server, params);
            String number = params.get("orderNum");
            JSONArray items = items(server, uid, params.get("course_id"));
            if (uid == null || items == null || number == null) {
                return AppServer.refuse("订单生成失败");
            }
            if (AppServer.find(shop.getJSONArray("orders"), "number", number) != null) {
                return AppServer.refuse("订单已提交，请勿重复提交");
            }
            JSONArray courses = new JSONArray();
            for (Object o : items) {
                courses.add(((JSONObject) o).get("course_id"));
                userList(server, "carts", uid).remove(((JSONObject) o).get("course_id"));
            }
            JSONObject order = newOrder(server, uid, subject(items), payPrice(shop, items).toPlainString(), courses, number);
            JSONObject data = new JSONObject();
            data.put("order_id", order.get("order_id"));
            data.put("payPrice", order.get("price"));
            data.put("createTime", order.get("createtime"));
            data.put("msg", "");
            return AppServer.ok("订单提交成功", data);
        });
        server.route("/live/information/deleteorder", params -> {
            JSONObject order = AppServer.find(shop.getJSONArray("orders"), "order_id", params.get("order_id"));
            if (order == null || !order.getString("uid").equals(uid(server, params)) || !"0".equals(order.getString("paystate"))) {
                return AppServer.refuse("订单不存在");
            }
            shop.getJSONArray("orders").remove(order);
            return AppServer.ok("删除成功", null);
        });
        server.route("/live/shop/checkclass", params -> AppServer.ok("", owned(server, uid(server, params), "live")));
        // one payment path: a teaching aid by book_id (an order is made for it), else a shop order by order_id
        server.route("/v4_7_0/payment/topay", params -> {
            if (params.containsKey("book_id")) {
                return AidRoutes.pay(server, params);
            }
            JSONObject order = AppServer.find(shop.getJSONArray("orders"), "order_id", params.get("order_id"));
            if (order == null || !"0".equals(order.getString("paystate"))) {
                return AppServer.refuse("订单不存在或已支付");
            }
            return payment(order, params.get("pay_source"));
        });

        // my courses that have ended (those to come are LiveListRoutes' getmycourse)
        server.route("/live/liveclass/endcourse", params -> LiveListRoutes.myCourses(server, params, true));
    }

    // ---- what users own, carts and orders, shared with the other areas ----

    /** A user's list in one of the shop's per-uid maps ("carts"), made when missing. */
    static JSONArray userList(AppServer server, String map, String uid) {
        JSONObject lists = server.store.getJSONObject("shop").getJSONObject(map);
        if (uid == null) {
            return new JSONArray();
        }
        if (!lists.containsKey(uid)) {
            lists.put(uid, new JSONArray());
        }
        return lists.getJSONArray(uid);
    }

    /** What a user owns of a kind: "live" course ids, "video" on-demand series ids; made when missing. */
    static JSONArray owned(AppServer server, String uid, String kind) {
        if (uid == null) {
            return new JSONArray();
        }
        JSONObject mine = server.store.getJSONObject("shop").getJSONObject("owned").getJSONObject(uid);
        if (mine == null) {
            server.store.getJSONObject("shop").getJSONObject("owned").put(uid, mine = new JSONObject());
        }
        if (!mine.containsKey(kind)) {
            mine.put(kind, new JSONArray());
        }
        return mine.getJSONArray(kind);
    }

    static boolean owns(AppServer server, String uid, String kind, Object id) {
        for (Object o : owned(server, uid, kind)) {
            if (String.valueOf(o).equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    /** How many users own a thing. */
    static int owners(AppServer server, String kind, Object id) {
        int n = 0;
        for (String uid : server.store.getJSONObject("shop").getJSONObject("owned").keySet()) {
            n += owns(server, uid, kind, id) ? 1 : 0;
        }
        return n;
    }

    /**
     * Creates an unpaid order of the user and answers what the payment needs; courses are the live
     * courses it buys (none for VIP, coins and the like).
     */
    static JSONObject order(AppServer server, String uid, String paySource, String subject, String amount, JSONArray courses) {
        if (server.findUser("uid", uid) == null) {
            return AppServer.refuse("用户不存在");
        }
        if (!"1".equals(paySource) && !"2".equals(paySource)) {
            return AppServer.refuse("请选择支付方式");
        }
        JSONObject order = newOrder(server, uid, subject, amount, courses, number(server.store.getJSONObject("shop")));
        order.put("pay_source", paySource);
        return payment(order, paySource);
    }

    /**
     * What the payment app needs for an unpaid order: for Alipay ("2") the order string in msg, with
     * & written &amp; as the app expects; for WeChat ("1") the prepay data.
     */
    static JSONObject payment(JSONObject order, String paySource) {
        String number = order.getString("number");
        String price = order.getString("price");
        if ("2".equals(paySource)) {
            return AppServer.ok("out_trade_no=" + number + "&amp;subject=" + order.getString("subject") + "&amp;total_amount=" + price, null);
        }
        if (!"1".equals(paySource)) {
            return AppServer.refuse("请选择支付方式");
        }
        JSONObject data = new JSONObject();
        data.put("prepay_id", "wx" + number);
        data.put("nonce_str", Integer.toHexString(number.hashCode()));
        data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("sign", Integer.toHexString((number + price).hashCode()).toUpperCase());
        return AppServer.ok("", data);
    }

    private static JSONObject newOrder(AppServer server, String uid, String subject, String price, JSONArray courses, String number) {
        JSONArray orders = server.store.getJSONObject("shop").getJSONArray("orders");
        int id = 0;
        for (Object o : orders) {
            id = Math.max(id, ((JSONObject) o).getIntValue("order_id"));
        }
        JSONObject order = new JSONObject();
        order.put("order_id", String.valueOf(id + 1));
        order.put("number", number);
        order.put("uid", uid);
        order.put("subject", subject);
        order.put("price", price);
        order.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.put("type", courses.isEmpty() ? "2" : "1");
        order.put("paystate", "0");
        order.put("pay_source", "");
        order.put("courses", courses);
        orders.add(order);
        return order;
    }

    /** The next order number: the day and a running count. */
    private static String number(JSONObject shop) {
        int n = shop.getIntValue("next_order");
        shop.put("next_order", n + 1);
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + n;
    }

    /** The uid of the user whose live id the request names, or null. */
    private static String uid(AppServer server, Map<String, String> params) {
        JSONObject user = server.findUser("live_id", params.get("live_id"));
        return user == null ? null : user.getString("uid");
    }

    /** The courses of a comma-separated id list, or null when one is unknown or already owned. */
    private static JSONArray items(AppServer server, String uid, String ids) {
        JSONArray items = new JSONArray();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JSONObject course = LiveListRoutes.course(server, id.trim());
            if (course == null || owns(server, uid, "live", course.get("course_id"))) {
                return null;
            }
            items.add(course);
        }
        return items;
    }

    private static String subject(JSONArray items) {
        StringBuilder subject = new StringBuilder();
        for (Object o : items) {
            subject.append(subject.length() == 0 ? "" : "、").append(((JSONObject) o).getString("live_title"));
        }
        return subject.toString();
    }

    private static BigDecimal total(JSONArray items) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : items) {
            total = total.add(new BigDecimal(((JSONObject) o).getString("live_price")));
        }
        return total.setScale(2);
    }

    /** Two courses or more are bought at the shop's discount rate, one at its price. */
    private static BigDecimal payPrice(JSONObject shop, JSONArray items) {
        BigDecimal total = total(items);
        return items.size() > 1 ? total.multiply(shop.getBigDecimal("discount_rate")).setScale(2, BigDecimal.ROUND_HALF_UP) : total;
    }
}
