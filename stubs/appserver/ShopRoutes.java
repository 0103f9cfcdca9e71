// The stand-in server's paths for the course shop: categories, course detail, cart, orders, my courses (see AppServer).
// The shop knows a user by the live id that the live login gives; carts and orders are kept per live id in the store.
// Nothing here makes an order paid: paying only hands out what the payment apps need, and they answer cancelled.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class ShopRoutes {

    static void register(AppServer server) {
        JSONObject shop = server.store.getJSONObject("shop");
        // the 直播课 tab's banner, grades and categories, which also lead to the shop's screens
        server.route("/live/adv/adv", params -> AppServer.ok("", shop.getJSONArray("ads")));
        server.route("/live/information/getgradelist", params -> {
            JSONObject reply = AppServer.ok("", null);
            JSONObject list = new JSONObject();
            list.put("list", shop.getJSONArray("grades"));
            reply.put("list", list);
            return reply;
        });
        server.route("/live/type/type", params -> AppServer.ok("", shop.getJSONArray("types")));
        server.route("/live/liveclass/liveclass", params -> {
            int grade = Integer.parseInt(params.getOrDefault("grade_id", "0"));
            String type = params.getOrDefault("type_id", "");
            return page(params, courses(shop, c -> (grade == 0 || c.getIntValue("grade_id") == grade)
                    && (type.isEmpty() || type.equals(c.getString("type_id")))));
        });
        server.route("/live/liveclass/classmessage", params -> {
            JSONObject course = course(shop, params.get("course_id"));
            if (course == null) {
                return AppServer.refuse("课程不存在");
            }
            JSONObject detail = (JSONObject) course.clone();
            detail.put("courrse_id", course.get("course_id"));
            JSONArray data = new JSONArray();
            data.add(detail);
            return AppServer.ok("", data);
        });

        // cart
        server.route("/live/shop/shoplist", params -> {
            String liveId = params.get("live_id");
            if (server.findUser("live_id", liveId) == null) {
                return AppServer.refuse("请先登录");
            }
            JSONArray rows = new JSONArray();
            for (Object id : list(shop, "carts", liveId)) {
                JSONObject row = (JSONObject) course(shop, id.toString()).clone();
                row.put("course_id", id.toString());
                row.put("courrse_id", id);
                row.put("isBuy", list(shop, "owned", liveId).contains(id) ? 1 : 0);
                rows.add(row);
            }
            return AppServer.ok("", rows);
        });
        server.route("/live/shop/addshop", params -> {
            String liveId = params.get("live_id");
            JSONObject course = course(shop, params.get("course_id"));
            if (server.findUser("live_id", liveId) == null || course == null) {
                return AppServer.refuse("请先登录");
            }
            Object id = course.get("course_id");
            if (list(shop, "owned", liveId).contains(id)) {
                return AppServer.refuse("您已购买该课程");
            }
            JSONArray cart = list(shop, "carts", liveId);
            if (cart.contains(id)) {
                return AppServer.refuse("该课程已在购物车中");
            }
            cart.add(id);
            return AppServer.ok("添加成功", null);
        });
        server.route("/live/shop/delectshop", params -> {
            JSONArray cart = list(shop, "carts", params.get("live_id"));
            int before = cart.size();
            List<String> ids = Arrays.asList(params.getOrDefault("course_id", "").split(","));
            cart.removeIf(id -> ids.contains(id.toString()));
            return cart.size() < before ? AppServer.ok("删除成功", null) : AppServer.refuse("购物车中没有该课程");
        });
        server.route("/live/shop/discount", params -> AppServer.ok("", shop.getString("discount")));

        // orders
        server.route("/live/shop/ordermessage", params -> {
            String liveId = params.get("live_id");
            JSONArray items = items(shop, liveId, params.get("course_id"));
            if (server.findUser("live_id", liveId) == null || items == null) {
                return AppServer.refuse("订单存在已购买课程或无效课程");
            }
            int number = shop.getIntValue("next_order");
            shop.put("next_order", number + 1);
            JSONObject order = new JSONObject();
            order.put("orderNum", new SimpleDateFormat("yyyyMMdd").format(new Date()) + number);
            order.put("totalMoney", total(items).toPlainString());
            order.put("payPrice", payPrice(shop, items).toPlainString());
            return AppServer.ok(items.size() > 1 ? shop.getString("discount") : "", order);
        });
        server.route("/live/shop/createorder", params -> {
            String liveId = params.get("live_id");
            String number = params.get("orderNum");
            JSONArray items = items(shop, liveId, params.get("course_id"));
            if (server.findUser("live_id", liveId) == null || items == null || number == null) {
                return AppServer.refuse("订单生成失败");
            }
            for (Object o : shop.getJSONArray("orders")) {
                if (number.equals(((JSONObject) o).getString("live_order_number"))) {
                    return AppServer.refuse("订单已提交，请勿重复提交");
                }
            }
            JSONObject order = new JSONObject();
            order.put("live_id", liveId);
            order.put("live_order_id", String.valueOf(shop.getJSONArray("orders").size() + 1));
            order.put("live_order_number", number);
            order.put("live_order_price", payPrice(shop, items).toPlainString());
            order.put("live_order_createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.put("live_order_type", "1");
            order.put("live_order_paystate", "0");
            JSONArray courses = new JSONArray();
            for (Object o : items) {
                JSONObject item = (JSONObject) o;
                JSONObject course = new JSONObject();
                course.put("course_id", item.getString("course_id"));
                course.put("live_title", item.get("live_title"));
                course.put("live_img_path", item.get("live_img_path"));
                course.put("live_price", item.get("live_price"));
                course.put("live_course_begin", item.get("live_course_begin"));
                courses.add(course);
                list(shop, "carts", liveId).remove(item.get("course_id"));
            }
            order.put("course", courses);
            shop.getJSONArray("orders").add(order);
            JSONObject data = new JSONObject();
            data.put("order_id", order.get("live_order_id"));
            data.put("payPrice", order.get("live_order_price"));
            data.put("createTime", order.get("live_order_createtime"));
            data.put("msg", "");
            return AppServer.ok("订单提交成功", data);
        });
        server.route("/live/information/getorder", params -> {
            String liveId = params.get("live_id");
            String state = params.getOrDefault("live_order_paystate", "0");
            JSONArray found = new JSONArray();
            for (Object o : shop.getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("live_id").equals(liveId) && order.getString("live_order_paystate").equals(state)) {
                    JSONObject entry = new JSONObject();
                    entry.put("course", order.get("course"));
                    entry.put("order", order);
                    found.add(0, entry);
                }
            }
            return page(params, found);
        });
        server.route("/live/information/deleteorder", params -> {
            JSONObject order = order(shop, params.get("live_id"), params.get("order_id"));
            if (order == null || !"0".equals(order.getString("live_order_paystate"))) {
                return AppServer.refuse("订单不存在");
            }
            shop.getJSONArray("orders").remove(order);
            return AppServer.ok("删除成功", null);
        });
        server.route("/live/shop/checkclass", params -> AppServer.ok("", list(shop, "owned", params.get("live_id"))));
        server.route("/v4_7_0/payment/topay", params -> {
            JSONObject order = null;
            for (Object o : shop.getJSONArray("orders")) {
                if (((JSONObject) o).getString("live_order_id").equals(params.get("order_id"))) {
                    order = (JSONObject) o;
                }
            }
            if (order == null || !"0".equals(order.getString("live_order_paystate"))) {
                return AppServer.refuse("订单不存在或已支付");
            }
            if ("2".equals(params.get("pay_source"))) {
                // the signed order string that the Alipay app is handed, HTML-escaped as the app expects
                return AppServer.ok("out_trade_no=" + order.getString("live_order_number") + "&amp;total_amount="
                        + order.getString("live_order_price"), null);
            }
            JSONObject wx = new JSONObject();
            wx.put("prepay_id", "wx" + order.getString("live_order_number"));
            wx.put("nonce_str", Integer.toHexString(order.getString("live_order_number").hashCode()));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", Integer.toHexString((order.getString("live_order_number") + order.getString("live_order_price")).hashCode()));
            return AppServer.ok("", wx);
        });

        // my courses: what the user owns, not yet ended and ended
        server.route("/live/liveclass/getmycourse", params -> owned(shop, params, false));
        server.route("/live/liveclass/endcourse", params -> owned(shop, params, true));
    }

    private static JSONObject owned(JSONObject shop, Map<String, String> params, boolean ended) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONArray mine = list(shop, "owned", params.get("live_id"));
        JSONArray courses = courses(shop, c -> mine.contains(c.get("course_id"))
                && (c.getString("live_course_end").compareTo(now) < 0) == ended);
        return courses.isEmpty() ? AppServer.refuse("暂无课程") : page(params, courses);
    }

    /** The page asked for (curPage from 1, pageSize) of a list, as the answer's data. */
    private static JSONObject page(Map<String, String> params, JSONArray all) {
        int size = Integer.parseInt(params.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(params.getOrDefault("curPage", "1")) - 1) * size;
        return AppServer.ok("", new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }

    private static JSONArray courses(JSONObject shop, Predicate<JSONObject> which) {
        JSONArray found = new JSONArray();
        for (Object o : shop.getJSONArray("courses")) {
            if (which.test((JSONObject) o)) {
                found.add(o);
            }
        }
        return found;
    }

    private static JSONObject course(JSONObject shop, String id) {
        JSONArray found = courses(shop, c -> c.getString("course_id").equals(id));
        return found.isEmpty() ? null : found.getJSONObject(0);
    }

    /** The courses of a comma-separated id list, or null when one is unknown or already owned. */
    private static JSONArray items(JSONObject shop, String liveId, String ids) {
        JSONArray items = new JSONArray();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JSONObject course = course(shop, id.trim());
            if (course == null || list(shop, "owned", liveId).contains(course.get("course_id"))) {
                return null;
            }
            items.add(course);
        }
        return items;
    }

    private static JSONObject order(JSONObject shop, String liveId, String orderId) {
        for (Object o : shop.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getString("live_id").equals(liveId) && order.getString("live_order_id").equals(orderId)) {
                return order;
            }
        }
        return null;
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

    /** A user's list (cart or owned course ids) in one of the shop's per-user maps, made when missing. */
    private static JSONArray list(JSONObject shop, String map, String liveId) {
        JSONObject lists = shop.getJSONObject(map);
        if (liveId == null) {
            return new JSONArray();
        }
        if (!lists.containsKey(liveId)) {
            lists.put(liveId, new JSONArray());
        }
        return lists.getJSONArray(liveId);
    }
}
