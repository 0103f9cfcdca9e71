// The stand-in server's paths for the exercise tab, books by grade, my books, one book (see AppServer).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class BookRoutes {

    static void register(AppServer server) {
        JSONObject books = server.store.getJSONObject("books");
        server.route("/v4_5_2/practice/index", params -> AppServer.ok("", books.getJSONArray("categories")));
        server.route("/v4_5_2/practice/sort", params -> sort(server, params, false));
        server.route("/v4_5_2/practice/sort-for-recommend", params -> sort(server, params, true));
        server.route("/v4_5_2/practice/details", params -> details(server, params));
        server.route("/v4_3_0/book/info", params -> info(server, params));
        server.route("/v4_3_0/bookshelf/mine", params -> shelf(server, params));
        server.route("/v4_3_0/bookshelf/delete-my-book", params -> deleteFromShelf(server, params));
    }

    /** A book of data.json by id, or null. */
    static JSONObject book(AppServer server, String id) {
        return AppServer.find(server.store.getJSONObject("books").getJSONArray("list"), "id", id);
    }

    /** The user's list under one key of the books section ("shelves", "read", "unlocked"); made on first use. */
    static JSONArray userList(AppServer server, String key, String uid) {
        JSONObject lists = server.store.getJSONObject("books").getJSONObject(key);
        if (!lists.containsKey(uid)) {
            lists.put(uid, new JSONArray());
        }
        return lists.getJSONArray(uid);
    }

    /** Whether the user may use every unit of the book: it is free or the user has unlocked it. */
    static boolean isOpen(AppServer server, JSONObject book, String uid) {
        return book.getDoubleValue("price_state") == 0 || userList(server, "unlocked", uid).contains(book.getString("id"));
    }

    /** A book as the lists show it. */
    private static JSONObject listed(JSONObject book) {
        JSONObject item = new JSONObject();
        for (String field : new String[]{"id", "name", "images", "grade_code", "type_code"}) {
            item.put(field, book.get(field));
        }
        item.put("price_state", book.getDoubleValue("price_state") == 0 ? "0" : "1");
        return item;
    }

    /**
     * One page of a category's books: category_code is the grade ("0" all grades), read=1 keeps the
     * books the user has opened, hot=1 puts the most studied first, grade=0/1 sorts by grade up or
     * down; pageSize and curPage pick the page.
     */
    private static JSONObject sort(AppServer server, Map<String, String> params, boolean recommended) {
        String category = params.getOrDefault("category_code", "0");
        JSONArray read = userList(server, "read", params.getOrDefault("uid", ""));
        List<JSONObject> found = new ArrayList<>();
        for (Object o : server.store.getJSONObject("books").getJSONArray("list")) {
            JSONObject book = (JSONObject) o;
            if ((recommended ? book.getIntValue("recommend") == 1 : category.equals("0") || category.equals(book.getString("grade_code")))
                    && (!"1".equals(params.get("read")) || read.contains(book.getString("id")))) {
                found.add(book);
            }
        }
        if ("1".equals(params.get("hot"))) {
            found.sort(Comparator.comparingInt((JSONObject b) -> b.getIntValue("click_times")).reversed());
        } else if ("0".equals(params.get("grade")) || "1".equals(params.get("grade"))) {
            Comparator<JSONObject> byGrade = Comparator.comparingInt(b -> b.getIntValue("grade_code"));
            found.sort("1".equals(params.get("grade")) ? byGrade.reversed() : byGrade);
        }
        int size = Integer.parseInt(params.getOrDefault("pageSize", "9"));
        int page = Integer.parseInt(params.getOrDefault("curPage", "1"));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            data.add(listed(found.get(i)));
        }
        return AppServer.ok("", data);
    }

    /** One book for its page: price, whether the user has it unlocked; counts the visit. */
    private static JSONObject details(AppServer server, Map<String, String> params) {
        JSONObject book = book(server, params.get("bid"));
        if (book == null || server.findUser("uid", params.get("uid")) == null) {
            return AppServer.refuse("没有这本书");
        }
        book.put("click_times", book.getIntValue("click_times") + 1);
        JSONArray read = userList(server, "read", params.get("uid"));
        if (!read.contains(book.getString("id"))) {
            read.add(book.getString("id"));
        }
        JSONObject data = new JSONObject();
        for (String field : new String[]{"name", "images", "grade_code", "click_times", "price", "price_state"}) {
            data.put(field, book.get(field));
        }
        data.put("open_state", isOpen(server, book, params.get("uid")) ? "1" : "0");
        return AppServer.ok("", data);
    }

    /** One book by id, which the user's shelf then holds (the app asks before it downloads a unit). */
    private static JSONObject info(AppServer server, Map<String, String> params) {
        JSONObject book = book(server, params.get("bookId"));
        if (book == null || server.findUser("uid", params.get("uid")) == null) {
            return AppServer.refuse("没有这本书");
        }
        JSONArray shelf = userList(server, "shelves", params.get("uid"));
        if (!shelf.contains(book.getString("id"))) {
            shelf.add(book.getString("id"));
        }
        return books(List.of(book));
    }

    /** The books on the user's shelf, for a device that syncs its book table. */
    private static JSONObject shelf(AppServer server, Map<String, String> params) {
        if (server.findUser("uid", params.get("uid")) == null) {
            return AppServer.refuse("请先登录");
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object id : userList(server, "shelves", params.get("uid"))) {
            found.add(book(server, (String) id));
        }
        return books(found);
    }

    private static JSONObject books(List<JSONObject> found) {
        JSONArray list = new JSONArray();
        for (JSONObject book : found) {
            list.add(listed(book));
        }
        JSONObject data = new JSONObject();
        data.put("books", list);
        return AppServer.ok("", data);
    }

    /** Takes a book off the user's shelf (a book that only the device holds goes too). */
    private static JSONObject deleteFromShelf(AppServer server, Map<String, String> params) {
        if (server.findUser("uid", params.get("uid")) == null) {
            return AppServer.refuse("请先登录");
        }
        userList(server, "shelves", params.get("uid")).remove(params.get("bookId"));
        return AppServer.ok("删除成功", null);
    }
}
