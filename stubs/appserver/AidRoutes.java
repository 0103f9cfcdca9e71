// The stand-in server's paths for teaching aids: buying, QR activation, purchase result and the
// notice after a purchase (see AppServer).
// A book's aids are unlocked for a user by an activation code from the store or by coins; a
// purchase with WeChat or Alipay only creates an unpaid order (ShopRoutes.order), on the one payment
// path that ShopRoutes serves.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class AidRoutes {

    static void register(AppServer server) {
        JSONObject aids = server.store.getJSONObject("aids");
        JSONObject vip = server.store.getJSONObject("vip");
        server.route("/v3_7/book/detail", p -> detail(server, aids, p.get("book_id")));
        server.route("/v4/book/paymessage", p -> {
            JSONObject book = book(aids, p.get("book_id"));
            JSONObject refusal = refuse(server, p.get("user_id"), book);
            return refusal != null ? refusal : VipRoutes.priceMessage(vip, p.get("user_id"), book.getString("price"),
                    book.getIntValue("coin"), VipRoutes.tip("教辅购买说明", book.getString("friendly_tip")));
        });
        server.route("/v4/book/coinpay", p -> payWithCoins(server, aids, vip, p));
        server.route("/v3_7/payment/activation", p -> activate(server, aids, p));
        server.route("/v4_3_0/paynotify/notify", p -> notice(server, aids, p.get("uid"), p.get("bid")));
    }

    private static JSONObject book(JSONObject aids, String bookId) {
        return AppServer.find(aids.getJSONArray("books"), "book_id", bookId);
    }

    /** The aids' book as the books section holds it (its name and grade). */
    private static JSONObject textbook(AppServer server, JSONObject book) {
        return BookRoutes.book(server, book.getString("book_id"));
    }

    /** The payment path's answer for a book's aids: an unpaid order for them, unless the user has them. */
    static JSONObject pay(AppServer server, Map<String, String> p) {
        JSONObject book = book(server.store.getJSONObject("aids"), p.get("book_id"));
        JSONObject refusal = refuse(server, p.get("user_id"), book);
        return refusal != null ? refusal : ShopRoutes.order(server, p.get("user_id"), p.get("pay_source"),
                textbook(server, book).getString("name") + "教辅", book.getString("price"), new JSONArray());
    }

    /** A user's unlocked books are the books section's "unlocked" lists, which the book screen reads. */
    private static boolean owns(AppServer server, String uid, JSONObject book) {
        return BookRoutes.userList(server, "unlocked", uid).contains(book.getString("book_id"));
    }

    /** Null when the user may buy the book's aids, else the refusal. */
    private static JSONObject refuse(AppServer server, String uid, JSONObject book) {
        if (book == null) {
            return AppServer.refuse("教辅不存在");
        }
        return owns(server, uid, book) ? AppServer.refuse("您已拥有《" + textbook(server, book).getString("name") + "》的教辅") : null;
    }

    private static void unlock(AppServer server, String uid, JSONObject book) {
        BookRoutes.userList(server, "unlocked", uid).add(book.getString("book_id"));
    }

    /** The book, its unit list and the tip, as TeachingAuxiliaryBean reads them. */
    private static JSONObject detail(AppServer server, JSONObject aids, String bookId) {
        JSONObject book = book(aids, bookId);
        if (book == null) {
            return AppServer.refuse("该书暂无教辅");
        }
        JSONObject textbook = textbook(server, book);
        JSONObject info = new JSONObject();
        info.put("book_name", textbook.getString("name"));
        info.put("grade_code", textbook.getString("grade_code"));
        for (String field : new String[]{"cover", "version_name", "price"}) {
            info.put(field, book.getString(field));
        }
        JSONArray units = new JSONArray();
        for (Object o : server.store.getJSONObject("units").getJSONArray("list")) {
            JSONObject unit = (JSONObject) o;
            if (unit.getLongValue("unit_id") / 100 == book.getLongValue("book_id")) {
                units.add(new JSONObject().fluentPut("unit_name", unit.get("unit_name")));
            }
        }
        JSONObject entry = new JSONObject();
        entry.put("book", new JSONArray().fluentAdd(info));
        entry.put("unit_list", units);
        entry.put("friendly_tip", book.getString("friendly_tip"));
        return AppServer.ok("", new JSONArray().fluentAdd(entry));
    }

    private static JSONObject payWithCoins(AppServer server, JSONObject aids, JSONObject vip, Map<String, String> p) {
        String uid = p.get("user_id");
        JSONObject book = book(aids, p.get("book_id"));
        JSONObject refusal = refuse(server, uid, book);
        JSONObject wallet = VipRoutes.wallet(vip, uid);
        if (refusal != null || wallet == null) {
            return refusal != null ? refusal : AppServer.refuse("用户不存在");
        }
        if (!VipRoutes.spend(wallet, book.getIntValue("coin"))) {
            return AppServer.refuse("金币不足，请先充值");
        }
        unlock(server, uid, book);
        return AppServer.ok("购买成功", null);
    }

    /** The store's notice for a user about a book's aids, once the user has them; handed out once. */
    private static JSONObject notice(AppServer server, JSONObject aids, String uid, String bookId) {
        JSONObject book = book(aids, bookId);
        for (Object o : aids.getJSONArray("notices")) {
            JSONObject entry = (JSONObject) o;
            if (book != null && owns(server, uid, book) && entry.getString("uid").equals(uid)
                    && entry.getString("book_id").equals(bookId) && !entry.getBooleanValue("shown")) {
                entry.put("shown", true);
                return AppServer.ok("", entry.getJSONObject("notify"));
            }
        }
        return AppServer.refuse("暂无通知");
    }

    /** Checks the code against the store: a code unlocks its own book, once. */
    private static JSONObject activate(AppServer server, JSONObject aids, Map<String, String> p) {
        String uid = p.get("user_id");
        JSONObject code = AppServer.find(aids.getJSONArray("codes"), "code", p.get("code"));
        if (server.findUser("uid", uid) == null) {
            return AppServer.refuse("请先登录");
        }
        if (code == null) {
            return AppServer.refuse("激活码无效，请扫描教辅书上的二维码");
        }
        if (!code.getString("used_by").isEmpty()) {
            return AppServer.refuse(uid.equals(code.getString("used_by")) ? "您已激活过该教辅" : "该激活码已被使用");
        }
        JSONObject book = book(aids, code.getString("book_id"));
        if (!code.getString("book_id").equals(p.get("book_id"))) {
            return AppServer.refuse("激活码与教辅不符");
        }
        JSONObject refusal = refuse(server, uid, book);
        if (refusal != null) {
            return refusal;
        }
        code.put("used_by", uid);
        unlock(server, uid, book);
        return AppServer.ok("《" + textbook(server, book).getString("name") + "》的教辅已激活，快去下载吧", null);
    }
}
