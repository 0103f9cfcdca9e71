/*
 * Issues three book requests through the inherited send: book details, type-8 practice data for
 * one unit, and a bookshelf sync. Each request has its own code, so the caller can tell the
 * replies apart. Each map carries the uid read from PreferencesUtils, under "uid" or "user_id"
 * depending on the endpoint.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.BookShelfBean;
import me.dorbevo.talk.android.phone.bean.BookType;
import me.dorbevo.talk.android.phone.bean.QueryBookInfoBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class QueryBookInfoMiddle extends BaseMiddle {
    public final static int BOOKINFO = 4903;
    /**
     * 获取书架（同步）
     */
    public final static int BOOKSHELF = 8362;
    /**
     * 获取type8数据
     */
    public final static int BOOKType8 = 8363;
    public QueryBookInfoMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    public void getBookInfo(int bookId) {
        Map params = new HashMap();
        params.put("uid", PreferencesUtils.getUid());
        params.put("bookId", bookId + "");
        send("http://new.api.app.example/v4_3_0/book/info", BOOKINFO, params, new QueryBookInfoBean());
    }

    public void getBookType8Info(Long unit) {
        Map params = new HashMap();
        params.put("user_id", PreferencesUtils.getUid());
        // unit + "" turns a null Long into the text "null" rather than throwing.
        params.put("unit_id", unit + "");
        send("http://new.api.app.example/v4_5_2/practice/download-for-type8", BOOKType8, params, new BookType());
    }

    /**
     * 书籍同步
     */
    public void bookSynchronization(List<String> bookType) {
        Map params = new HashMap();
        params.put("uid", PreferencesUtils.getUid());
        // The raw Map type is what lets a List be stored next to String values here; the list
        // itself goes into the map as one object.
        params.put("bookIds", bookType);
        // Logs the whole parameter map as JSON through fastjson before the request goes out.
        Log.i("msg==>>", JSON.toJSONString(params));
        send("http://new.api.app.example/v4_3_0/bookshelf/mine", BOOKSHELF, params, new BookShelfBean());
    }
}
