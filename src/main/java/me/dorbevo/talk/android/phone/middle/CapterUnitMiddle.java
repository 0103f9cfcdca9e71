/*
 * Requests textbook data for a class: a book's units, the class's book list, and removing a book
 * from the class. Each response is tagged with its request code. A response goes first to the base
 * handler and is then checked for status 1, which decides between successFromMid and failedFrom.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.BookInfoBean;
import me.dorbevo.talk.android.phone.bean.ListBookBean;

public class CapterUnitMiddle extends BaseMiddle {

    public static final int BOOKINFO_CODE = 20;
    public static final int LIST_TEXTBOOK = 221;
    public static final int DELETE_TEXTBOOK = 222;

    public CapterUnitMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    /**
     * The caller supplies the bean to fill, and the result arrives under BOOKINFO_CODE.
     */
    public void getBookInfo(String bookid, BookInfoBean bookInfoBean) {
        Map<String, String> params = new HashMap<>();
        params.put("book_id", bookid);
        send("http://api.talkapp.example/book/unitsofbook", BOOKINFO_CODE, params, bookInfoBean);
    }

    //获取课本列表
    public void getBookList(String uid, String classid) {

        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("cid", classid);
        send("http://api.talkapp.example/v4/class/booklist", LIST_TEXTBOOK, params, new ListBookBean());

    }

    public void getDeleteBook(String uid, String classId, String bookid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("cid", classId);
        params.put("book_id", bookid);
        send("http://api.talkapp.example/v4/class/deletebook", DELETE_TEXTBOOK, params, new BaseBean());

    }


    @Override
    public void success(Object res, int identify) {
        // The base handler has already called activity.onSuccess, so the activity hears about each
        // response twice: once there and once below.
        super.success(res, identify);
        BaseBean baseBean = (BaseBean) res;
        // Only status 1 counts as success; any other value, such as 0, goes to failedFrom with the
        // same request code.
        if (baseBean.getStatus() == 1) {
            activity.successFromMid(baseBean, identify);
        } else {
            activity.failedFrom(identify);
        }
    }

    @Override
    public void failed(int identify) {
        // A network failure reaches the activity twice: as onFailed from the base handler and as
        // failedFrom here.
        super.failed(identify);
        activity.failedFrom(identify);
    }

}
