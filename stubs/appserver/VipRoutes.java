// The stand-in server's paths for VIP, course payment, coins, check-in and the payment result (see AppServer).
// Coins and check-ins are kept per user in the "vip" section of the store; the courses paid for are the
// live catalog's (LiveListRoutes) and the on-demand series (video section), what a user owns and the
// orders are the shop section's (ShopRoutes). An order is only ever created unpaid: no payment reaches
// this server, and no path here makes anyone a VIP.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

class VipRoutes {

    static void register(AppServer server) {
        JSONObject vip = server.store.getJSONObject("vip");
        // VIP
        server.route("/v3_9/vipmessage/vipmessage", p -> vipMessage(server, vip, p.get("uid")));
        server.route("/v3_9/user/tryvip", p -> record(vip, p.get("uid")) != null
                ? AppServer.refuse("您已体验过B.D.博士，不能再次体验") : AppServer.refuse("体验名额已满"));
        server.route("/v4/user/get_promotion", p -> promotion(vip, p.get("uid")));
        server.route("/v4_7_0/user/topayvip", p -> payVip(server, vip, p));
        server.route("/v4/user/buyvipmessage", p -> buyVipMessage(server, vip, p.get("user_id")));
        server.route("/v4/user/buyvipusecoin", p -> buyVipWithCoins(server, vip, p));
        server.route("/v4_7_0/agreement/vip", p -> agreement(vip, p.get("version")));
        server.route("/v3_9/group/join", p -> qqGroups(vip, p.get("uid")));
        // coins and keys
        server.route("/v4/user/buycoinmessage", p -> buyCoinMessage(server, vip, p.get("user_id")));
        server.route("/v4/user/buycoin", p -> {
            JSONObject pack = AppServer.find(vip.getJSONArray("coin_packs"), "id", p.get("coinbuy_id"));
            return pack == null ? AppServer.refuse("充值选项不存在")
                    : ShopRoutes.order(server, p.get("user_id"), p.get("pay_source"), pack.getString("coin") + "金币",
                    pack.getString("money"), new JSONArray());
        });
        server.route("/v4_5_1/goodslist/lists", p -> keyList(server, vip, p.get("uid")));
        server.route("/v4_5_1/payment/pay_key", p -> {
            JSONObject pack = AppServer.find(vip.getJSONArray("key_packs"), "vip_type", p.get("golden_key_id"));
            return pack == null ? AppServer.refuse("商品不存在")
                    : ShopRoutes.order(server, p.get("uid"), p.get("pay_source"), pack.getString("time"), pack.getString("price"),
                    new JSONArray());
        });
        server.route("/v4_5_1/payment/coin_key", p -> buyKeyWithCoins(server, vip, p));
        // course payment: the price, paying with coins, and an order for WeChat or Alipay
        server.route("/v4/coin/buylivemessage", p -> coursePrice(server, vip, p.get("user_id"), "live", p.get("lives")));
        server.route("/v4/coin/livepaymessage", p -> coursePrice(server, vip, p.get("user_id"), "series", p.get("live_sid")));
        server.route("/v4/coin/buyvideomessage", p -> coursePrice(server, vip, p.get("user_id"), "video", p.get("videos")));
        server.route("/v4/coin/buylives", p -> buyWithCoins(server, vip, p.get("user_id"), "live", p.get("lives")));
        server.route("/v4/coin/coinbuyseriselive", p -> buyWithCoins(server, vip, p.get("user_id"), "series", p.get("live_series")));
        server.route("/v4/coin/buyvideo", p -> buyWithCoins(server, vip, p.get("user_id"), "video", p.get("videos")));
        server.route("/v4_7_0/cash/buylives", p -> courseOrder(server, vip, p.get("user_id"), p.get("pay_source"), "live", p.get("videos")));
        server.route("/v4_7_0/cash/buyliveserise", p -> courseOrder(server, vip, p.get("user_id"), p.get("pay_source"), "series", p.get("live_series")));
        server.route("/v4_7_0/cash/buyvideo", p -> courseOrder(server, vip, p.get("user_id"), p.get("pay_source"), "video", p.get("videos")));
        // check-in and lucky draw
        server.route("/v4_2_0/sign/index", p -> signInfo(server, vip, p.get("uid")));
        server.route("/v4_2_0/sign/user_sign", p -> signIn(server, vip, p.get("uid")));
        server.route("/v4_2_0/sign/lucky_draw", p -> luckyDraw(vip, p.get("uid")));
        server.route("/v4_2_0/sign/envelope_lucky_draw", p -> openEnvelope(vip, p.get("uid")));
    }

    // ---- shared with AidRoutes ----

    /** The user's coins and draws; null for a user the store doesn't know. */
    static JSONObject wallet(JSONObject vip, String uid) {
        return AppServer.find(vip.getJSONArray("wallets"), "uid", uid);
    }

    static JSONObject tip(String title, String content) {
        JSONObject tip = new JSONObject();
        tip.put("title", title);
        tip.put("content", content);
        return tip;
    }

    /** The price screen's answer: what it costs in yuan and in coins, and the user's coins. */
    static JSONObject priceMessage(JSONObject vip, String uid, String rmb, int coin, JSONObject tip) {
        JSONObject wallet = wallet(vip, uid);
        if (wallet == null) {
            return AppServer.refuse("用户不存在");
        }
        JSONObject money = new JSONObject();
        money.put("RMB", rmb);
        money.put("coin", coin);
        JSONObject coins = new JSONObject();
        coins.put("myCoin", wallet.getIntValue("coin"));
        coins.put("buyCoin", "充值金币");
        JSONObject data = new JSONObject();
        data.put("money", money);
        data.put("tip", tip);
        data.put("coin", coins);
        return AppServer.ok("", data);
    }

    // ---- VIP ----

    private static JSONObject record(JSONObject vip, String uid) {
        return AppServer.find(vip.getJSONArray("records"), "uid", uid);
    }

    /** 0 may try, 1 on probation, 2 open, 3 expired (see VipMessageBean). */
    private static int canTry(JSONObject record) {
        if (record == null) {
            return 0;
        }
        if (date(record.getString("end_time")).after(new Date())) {
            return record.getIntValue("vip_ways") == 0 ? 1 : 2;
        }
        return 3;
    }

    private static Date date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject vipMessage(AppServer server, JSONObject vip, String uid) {
        if (server.findUser("uid", uid) == null) {
            return AppServer.refuse("用户不存在");
        }
        JSONObject record = record(vip, uid);
        JSONObject state = new JSONObject();
        state.put("canTry", canTry(record));
        state.put("userMessage", record == null ? "false" : record.toJSONString());
        JSONArray forOrder = new JSONArray();
        for (Object o : vip.getJSONArray("plans")) {
            JSONObject plan = (JSONObject) o;
            JSONObject row = new JSONObject();
            row.put("time", plan.get("months"));
            row.put("truePrice", plan.get("price"));
            row.put("oldPrice", plan.get("old_price"));
            forOrder.add(row);
        }
        JSONObject payMessage = new JSONObject();
        payMessage.put("for_order", forOrder);
        payMessage.put("for_message", new JSONArray().fluentAdd(vip.getJSONObject("pay_message")));
        JSONObject introduce = new JSONObject();
        introduce.put("content", vip.getJSONArray("introduce"));
        JSONObject entry = new JSONObject();
        entry.put("vipMessage", new JSONArray().fluentAdd(state));
        entry.put("tip", vip.getString("tip"));
        JSONArray grades = new JSONArray();
        for (Object o : server.store.getJSONObject("identity").getJSONArray("grades")) {
            grades.add(tip(((JSONObject) o).getString("grade_name"), ((JSONObject) o).getString("cid")));
        }
        entry.put("grade", grades);
        entry.put("vipIntroduce", new JSONArray().fluentAdd(introduce));
        entry.put("mustKnow", vip.getJSONArray("must_know"));
        entry.put("payMessage", new JSONArray().fluentAdd(payMessage));
        return AppServer.ok("", new JSONArray().fluentAdd(entry));
    }

    /** The paid trial is offered to users who have never paid for VIP. */
    private static boolean mayTakeTrial(JSONObject vip, String uid) {
        JSONObject record = record(vip, uid);
        return record == null || record.getIntValue("vip_ways") == 0;
    }

    private static JSONObject promotion(JSONObject vip, String uid) {
        JSONArray promotion = new JSONArray();
        for (Object o : vip.getJSONArray("plans")) {
            JSONObject plan = (JSONObject) o;
            JSONObject row = new JSONObject();
            row.put("vip_type", plan.get("vip_type"));
            row.put("price", plan.getString("price"));
            row.put("time", plan.get("months") + "个月");
            promotion.add(row);
        }
        promotion.add(vip.getJSONObject("trial"));
        JSONObject data = new JSONObject();
        data.put("promotion", promotion);
        data.put("message", vip.getJSONObject("pay_message"));
        data.put("discount", mayTakeTrial(vip, uid) ? 1 : 0);
        return AppServer.ok("", data);
    }

    private static JSONObject payVip(AppServer server, JSONObject vip, Map<String, String> p) {
        String uid = p.get("user_id");
        JSONObject trial = vip.getJSONObject("trial");
        if (trial.getString("vip_type").equals(p.get("vipType"))) {
            return mayTakeTrial(vip, uid) ? ShopRoutes.order(server, uid, p.get("pay_source"),
                    "B.D.博士体验" + trial.getString("time"), trial.getString("price"), new JSONArray())
                    : AppServer.refuse("您已开通过会员，不能购买体验卡");
        }
        JSONObject plan = AppServer.find(vip.getJSONArray("plans"), "vip_type", p.get("vipType"));
        return plan == null ? AppServer.refuse("套餐不存在")
                : ShopRoutes.order(server, uid, p.get("pay_source"), "B.D.博士" + plan.get("months") + "个月",
                plan.getString("price"), new JSONArray());
    }

    private static JSONObject buyVipMessage(AppServer server, JSONObject vip, String uid) {
        JSONObject wallet = wallet(vip, uid);
        if (wallet == null) {
            return AppServer.refuse("用户不存在");
        }
        JSONArray cash = new JSONArray();
        JSONArray coin = new JSONArray();
        for (Object o : vip.getJSONArray("plans")) {
            JSONObject plan = (JSONObject) o;
            cash.add(priceRow(plan, plan.getString("price"), plan.getString("old_price"), "元"));
            coin.add(priceRow(plan, plan.getString("coin"), plan.getString("coin"), "金币"));
        }
        JSONObject forOrder = new JSONObject();
        forOrder.put("cash", cash);
        forOrder.put("coin", coin);
        JSONObject buyMessage = new JSONObject();
        buyMessage.put("for_message", vip.getJSONObject("pay_message"));
        buyMessage.put("for_order", forOrder);
        buyMessage.put("buy_coin", "充值金币");
        JSONObject data = new JSONObject();
        data.put("buyMessage", buyMessage);
        data.put("userCoin", wallet.getIntValue("coin"));
        return AppServer.ok("", data);
    }

    private static JSONObject priceRow(JSONObject plan, String price, String oldPrice, String unit) {
        JSONObject row = new JSONObject();
        row.put("time", plan.getString("months"));
        row.put("truePrice", price);
        row.put("oldPrice", oldPrice);
        row.put("vip_type", plan.getString("vip_type"));
        row.put("type", unit);
        row.put("chose", plan.get("chose"));
        return row;
    }

    /** Coins never open VIP here: the balance is checked, and the server takes no coin payment for it. */
    private static JSONObject buyVipWithCoins(AppServer server, JSONObject vip, Map<String, String> p) {
        JSONObject wallet = wallet(vip, p.get("user_id"));
        JSONObject plan = AppServer.find(vip.getJSONArray("plans"), "vip_type", p.get("vipType"));
        if (wallet == null || plan == null) {
            return AppServer.refuse(wallet == null ? "用户不存在" : "套餐不存在");
        }
        if (wallet.getIntValue("coin") < plan.getIntValue("coin")) {
            return AppServer.refuse("金币不足，请先充值");
        }
        return AppServer.refuse("金币暂不能开通会员，请使用微信或支付宝");
    }

    /** The agreement of the version asked for (without one, the first: the current one) as a web page. */
    private static Object agreement(JSONObject vip, String version) {
        JSONArray agreements = vip.getJSONArray("agreements");
        JSONObject agreement = version == null ? agreements.getJSONObject(0) : AppServer.find(agreements, "version", version);
        if (agreement == null) {
            return AppServer.refuse("协议版本不存在");
        }
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>会员服务协议</title></head><body>"
                + "<h3>会员服务协议（" + agreement.getString("version") + "）</h3>");
        for (Object article : agreement.getJSONArray("articles")) {
            page.append("<p>").append(article).append("</p>");
        }
        return page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The QQ group of a member's VIP class; only a member whose VIP runs may join. */
    private static JSONObject qqGroups(JSONObject vip, String uid) {
        JSONObject record = record(vip, uid);
        if (record == null || !date(record.getString("end_time")).after(new Date())) {
            return AppServer.refuse("开通B.D.博士后即可加入会员QQ群");
        }
        JSONArray groups = new JSONArray();
        for (Object o : vip.getJSONArray("qq_groups")) {
            if (((JSONObject) o).getString("class_id").equals(record.getString("vip_classId"))) {
                groups.add(o);
            }
        }
        return AppServer.ok("", groups);
    }

    // ---- coins and keys ----

    private static JSONObject buyCoinMessage(AppServer server, JSONObject vip, String uid) {
        JSONObject wallet = wallet(vip, uid);
        if (wallet == null) {
            return AppServer.refuse("用户不存在");
        }
        JSONObject data = new JSONObject();
        data.put("userCoin", wallet.getIntValue("coin"));
        data.put("tip", vip.getJSONObject("recharge_tip"));
        data.put("buyMessage", vip.getJSONArray("coin_packs"));
        return AppServer.ok("", data);
    }

    private static JSONObject keyList(AppServer server, JSONObject vip, String uid) {
        JSONObject wallet = wallet(vip, uid);
        if (wallet == null) {
            return AppServer.refuse("用户不存在");
        }
        JSONArray cash = new JSONArray();
        JSONArray coin = new JSONArray();
        for (Object o : vip.getJSONArray("key_packs")) {
            JSONObject pack = (JSONObject) o;
            cash.add(keyRow(pack, "price", "old_price"));
            coin.add(keyRow(pack, "coin", "old_coin"));
        }
        JSONObject forOrder = new JSONObject();
        forOrder.put("cash", cash);
        forOrder.put("coin", coin);
        JSONObject buyMessage = new JSONObject();
        buyMessage.put("buy_coin", "购买金币");
        buyMessage.put("for_order", forOrder);
        buyMessage.put("for_message", vip.getJSONObject("key_tip"));
        JSONObject data = new JSONObject();
        data.put("userCoin", wallet.getString("coin"));
        data.put("buyMessage", buyMessage);
        return AppServer.ok("", data);
    }

    private static JSONObject keyRow(JSONObject pack, String price, String oldPrice) {
        JSONObject row = new JSONObject();
        row.put("time", pack.getString("time"));
        row.put("truePrice", pack.getString(price));
        row.put("oldPrice", pack.getString(oldPrice));
        row.put("vip_type", pack.getString("vip_type"));
        return row;
    }

    /** Takes the pack's coins from the balance and adds its keys to the user; refused when coins are short. */
    private static JSONObject buyKeyWithCoins(AppServer server, JSONObject vip, Map<String, String> p) {
        JSONObject wallet = wallet(vip, p.get("uid"));
        JSONObject pack = AppServer.find(vip.getJSONArray("key_packs"), "vip_type", p.get("golden_key_id"));
        if (wallet == null || pack == null) {
            return AppServer.refuse(wallet == null ? "用户不存在" : "商品不存在");
        }
        if (!spend(wallet, pack.getIntValue("coin"))) {
            return AppServer.refuse("金币不足，请先充值");
        }
        JSONObject user = server.findUser("uid", p.get("uid"));
        user.put("key_num", user.getIntValue("key_num") + pack.getIntValue("keys"));
        return AppServer.ok("兑换成功", null);
    }

    static boolean spend(JSONObject wallet, int coins) {
        if (wallet.getIntValue("coin") < coins) {
            return false;
        }
        wallet.put("coin", wallet.getIntValue("coin") - coins);
        return true;
    }

    // ---- course payment ----

    /**
     * The things of one kind (live courses, series of live courses, on-demand videos) named in a
     * comma-separated id list, each with its title, price, coins and the live courses it gives;
     * null when one is unknown.
     */
    private static JSONArray courses(AppServer server, JSONObject vip, String kind, String ids) {
        JSONArray found = new JSONArray();
        for (String id : String.valueOf(ids).split(",")) {
            JSONObject course = "live".equals(kind) ? LiveListRoutes.course(server, id.trim()) : null;
            JSONObject series = "series".equals(kind) ? LiveListRoutes.series(server, id.trim()) : null;
            JSONObject video = "video".equals(kind)
                    ? AppServer.find(server.store.getJSONObject("video").getJSONArray("series"), "series_id", id.trim()) : null;
            if (course == null && series == null && video == null) {
                return null;
            }
            JSONObject item = new JSONObject().fluentPut("kind", kind).fluentPut("id", id.trim());
            JSONArray gives = new JSONArray();
            if (course != null) {
                item.fluentPut("title", course.get("live_title")).fluentPut("rmb", course.get("live_price"));
                gives.add(course.get("course_id"));
            } else {
                JSONObject other = series != null ? series : video;
                item.fluentPut("title", other.get("name")).fluentPut("rmb", other.get("price"));
                for (JSONObject c : series != null ? LiveListRoutes.courses(server, series) : List.<JSONObject>of()) {
                    gives.add(c.get("course_id"));
                }
            }
            int coin = (int) Math.round(item.getDoubleValue("rmb") * vip.getIntValue("coins_per_yuan"));
            found.add(item.fluentPut("coin", coin).fluentPut("courses", gives));
        }
        return found;
    }

    /** A video is owned as itself, a live course or a series as the live courses it gives (all of them). */
    private static boolean owns(AppServer server, String uid, JSONObject item) {
        if ("video".equals(item.getString("kind"))) {
            return ShopRoutes.owns(server, uid, "video", item.get("id"));
        }
        for (Object id : item.getJSONArray("courses")) {
            if (!ShopRoutes.owns(server, uid, "live", id)) {
                return false;
            }
        }
        return true;
    }

    /** Checks the courses and answers null when they may be bought, else the refusal. */
    private static JSONObject refuseCourses(AppServer server, String uid, JSONArray courses) {
        if (courses == null) {
            return AppServer.refuse("课程不存在");
        }
        for (Object o : courses) {
            if (owns(server, uid, (JSONObject) o)) {
                return AppServer.refuse("您已购买《" + ((JSONObject) o).getString("title") + "》");
            }
        }
        return null;
    }

    private static JSONObject coursePrice(AppServer server, JSONObject vip, String uid, String kind, String ids) {
        JSONArray courses = courses(server, vip, kind, ids);
        JSONObject refusal = refuseCourses(server, uid, courses);
        if (refusal != null) {
            return refusal;
        }
        double rmb = 0;
        int coin = 0;
        for (Object o : courses) {
            rmb += ((JSONObject) o).getDoubleValue("rmb");
            coin += ((JSONObject) o).getIntValue("coin");
        }
        JSONObject tip = vip.getJSONObject("course_tip");
        return priceMessage(vip, uid, rmb % 1 == 0 ? String.valueOf((long) rmb) : String.valueOf(rmb), coin, tip);
    }

    private static JSONObject buyWithCoins(AppServer server, JSONObject vip, String uid, String kind, String ids) {
        JSONArray courses = courses(server, vip, kind, ids);
        JSONObject refusal = refuseCourses(server, uid, courses);
        JSONObject wallet = wallet(vip, uid);
        if (refusal != null || wallet == null) {
            return refusal != null ? refusal : AppServer.refuse("用户不存在");
        }
        int coin = 0;
        for (Object o : courses) {
            coin += ((JSONObject) o).getIntValue("coin");
        }
        if (!spend(wallet, coin)) {
            return AppServer.refuse("金币不足，请先充值");
        }
        for (Object o : courses) {
            JSONObject item = (JSONObject) o;
            if ("video".equals(kind)) {
                ShopRoutes.owned(server, uid, "video").add(item.getString("id"));
            }
            for (Object id : item.getJSONArray("courses")) {
                if (!ShopRoutes.owns(server, uid, "live", id)) {
                    ShopRoutes.owned(server, uid, "live").add(id);
                }
            }
        }
        return AppServer.ok("购买成功", null);
    }

    private static JSONObject courseOrder(AppServer server, JSONObject vip, String uid, String paySource, String kind, String ids) {
        JSONArray courses = courses(server, vip, kind, ids);
        JSONObject refusal = refuseCourses(server, uid, courses);
        if (refusal != null) {
            return refusal;
        }
        double rmb = 0;
        StringBuilder subject = new StringBuilder();
        JSONArray gives = new JSONArray();
        for (Object o : courses) {
            rmb += ((JSONObject) o).getDoubleValue("rmb");
            subject.append(subject.length() == 0 ? "" : "、").append(((JSONObject) o).getString("title"));
            gives.addAll(((JSONObject) o).getJSONArray("courses"));
        }
        return ShopRoutes.order(server, uid, paySource, subject.toString(), String.format("%.2f", rmb), gives);
    }

    // ---- check-in and lucky draw ----

    /** How many days in a row the user has checked in, ending today or, when not yet today, yesterday. */
    private static int streak(JSONObject vip, String uid) {
        LocalDate day = LocalDate.now();
        if (!signed(vip, uid, day)) {
            day = day.minusDays(1);
        }
        int days = 0;
        while (signed(vip, uid, day)) {
            days++;
            day = day.minusDays(1);
        }
        return days;
    }

    private static boolean signed(JSONObject vip, String uid, LocalDate day) {
        for (Object o : vip.getJSONArray("signs")) {
            JSONObject sign = (JSONObject) o;
            if (sign.getString("uid").equals(uid) && sign.getString("date").equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** The seven day icons: the days of this week's run that are done are lit. */
    private static JSONArray dayImages(int streak) {
        int done = streak == 0 ? 0 : (streak - 1) % 7 + 1;
        JSONArray images = new JSONArray();
        for (int i = 1; i <= 7; i++) {
            images.add("http://img.example/checkin/day" + i + (i <= done ? "_on" : "_off") + ".png");
        }
        return images;
    }

    private static JSONObject signInfo(AppServer server, JSONObject vip, String uid) {
        JSONObject wallet = wallet(vip, uid);
        if (wallet == null) {
            return AppServer.refuse("用户不存在");
        }
        int streak = streak(vip, uid);
        JSONObject data = new JSONObject();
        data.put("coin", wallet.getIntValue("coin"));
        data.put("avatar", server.findUser("uid", uid).getString("avatar"));
        data.put("sign_num", String.valueOf(streak));
        data.put("lucky_draw_num", wallet.getString("lucky_draw_num"));
        data.put("state", signed(vip, uid, LocalDate.now()) ? "1" : "0");
        data.put("required_coin", vip.getString("draw_coin"));
        data.put("lucky_draw_img", "http://img.example/checkin/wheel.png");
        data.put("consumption_img", "http://img.example/checkin/draw.png");
        // the ad for the user's role
        data.put("advertisement_dialog", vip.getJSONObject("checkin_ads").getJSONObject(server.findUser("uid", uid).getString("role")));
        data.put("lucky_draw_msg", "每次抽奖消耗" + vip.getString("draw_coin") + "金币，免费次数优先使用");
        data.put("sign_msg", "连续签到7天，金币和红包拿不停");
        data.put("image", dayImages(streak));
        return AppServer.ok("", data);
    }

    /** One check-in a day: it earns the coins of the run's day, or a red pack to open. */
    private static JSONObject signIn(AppServer server, JSONObject vip, String uid) {
        JSONObject wallet = wallet(vip, uid);
        if (wallet == null) {
            return AppServer.refuse("用户不存在");
        }
        if (signed(vip, uid, LocalDate.now())) {
            return AppServer.refuse("今天已经签到过了");
        }
        JSONObject sign = new JSONObject();
        sign.put("uid", uid);
        sign.put("date", LocalDate.now().toString());
        vip.getJSONArray("signs").add(sign);
        int streak = streak(vip, uid);
        JSONObject day = vip.getJSONArray("sign_days").getJSONObject((streak - 1) % 7);
        wallet.put("coin", wallet.getIntValue("coin") + day.getIntValue("coin"));
        wallet.put("envelope", day.getIntValue("redpack"));
        JSONObject data = new JSONObject();
        data.put("coin", wallet.getIntValue("coin"));
        data.put("lucky_draw_num", wallet.getIntValue("lucky_draw_num"));
        data.put("window", window("签到成功", day.getIntValue("redpack") > 0 ? "获得一个红包，点击拆开"
                : "获得" + day.getIntValue("coin") + "金币"));
        data.put("opportunity", day.getIntValue("redpack") > 0 ? 1 : 0);
        data.put("sign_num", streak);
        data.put("consumption_img", "http://img.example/checkin/draw.png");
        data.put("image", dayImages(streak));
        return AppServer.ok("签到成功", data);
    }

    private static JSONObject window(String title, String content) {
        JSONObject window = tip(title, null);
        window.put("notifyContent", content);
        window.put("img", "http://img.example/checkin/window.png");
        window.put("btn_img", "http://img.example/checkin/button.png");
        return window;
    }

    /** A free draw when the user has one, else it costs draw_coin coins; prizes come round in turn. */
    private static JSONObject luckyDraw(JSONObject vip, String uid) {
        JSONObject wallet = wallet(vip, uid);
        if (wallet == null) {
            return AppServer.refuse("用户不存在");
        }
        if (wallet.getIntValue("lucky_draw_num") > 0) {
            wallet.put("lucky_draw_num", wallet.getIntValue("lucky_draw_num") - 1);
        } else if (!spend(wallet, vip.getIntValue("draw_coin"))) {
            return AppServer.refuse("金币不足，无法抽奖");
        }
        JSONArray prizes = vip.getJSONArray("prizes");
        JSONObject prize = prizes.getJSONObject(wallet.getIntValue("draws") % prizes.size());
        wallet.put("draws", wallet.getIntValue("draws") + 1);
        wallet.put("coin", wallet.getIntValue("coin") + prize.getIntValue("coin"));
        JSONObject data = new JSONObject();
        data.put("lucky_draw_num", wallet.getIntValue("lucky_draw_num"));
        data.put("coin", wallet.getIntValue("coin"));
        data.put("is_lucky", prize.getIntValue("coin") > 0 ? "1" : "0");
        data.put("consumption_img", "http://img.example/checkin/draw.png");
        data.put("window", window(prize.getIntValue("coin") > 0 ? "恭喜中奖" : "很遗憾", prize.getString("title")));
        data.put("angle", prize.getIntValue("angle"));
        return AppServer.ok("", data);
    }

    private static JSONObject openEnvelope(JSONObject vip, String uid) {
        JSONObject wallet = wallet(vip, uid);
        if (wallet == null || wallet.getIntValue("envelope") == 0) {
            return AppServer.refuse(wallet == null ? "用户不存在" : "没有可拆的红包");
        }
        int coins = wallet.getIntValue("envelope");
        wallet.put("envelope", 0);
        wallet.put("coin", wallet.getIntValue("coin") + coins);
        JSONObject data = new JSONObject();
        data.put("coin", wallet.getIntValue("coin"));
        data.put("window", window("红包已拆开", "获得" + coins + "金币"));
        return AppServer.ok("", data);
    }
}
