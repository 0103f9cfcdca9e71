/*
 * Lists a user's textbook download records page by page and deletes one record by unit id, tagging
 * each request with its own action code. Results go back to the activity: success forwards the
 * result object together with its action code, and failure forwards only the failure type.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.DownLoadRecordEntity;

/**
 * 教材下载记录
 */

public class TextBookDownLoadRecordMiddle extends BaseMiddle {

    /**
     * The distinct values 706 and 708 let the activity tell a list result from a delete result
     * when successFromMid receives the action.
     */
    public static final int TEXT_BOOK_DOWNLOAD_RECORD = 706;
    public static final int DEL_DOWNLOAD_RECORD = 708;

    public TextBookDownLoadRecordMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    public TextBookDownLoadRecordMiddle(BaseActivityIF baif) {
        super(baif);
    }

    public void getDownloadRecord(String uid, int pageNo, int pageSize)
    {
        Map<String,String>  params=new HashMap<>();
        params.put("user_id",uid);
        // Page number and size become decimal strings, so pageNo 2 and pageSize 20 are sent as "2"
        // and "20".
        params.put("curPage",pageNo+"");
        params.put("pageSize",pageSize+"");
        send("http://new.api.example/v3_9/download/downloadlist",TEXT_BOOK_DOWNLOAD_RECORD,params,new DownLoadRecordEntity());
    }

    public void delDownloadRecord(String uid,String unitId)
    {
        Map<String,String>  params=new HashMap<>();
        params.put("user_id",uid);
        params.put("unit_id",unitId);
        // The delete reply is read into a plain BaseBean rather than a DownLoadRecordEntity.
        send("http://new.api.example/v3_7/download/deletedownloadrecord",DEL_DOWNLOAD_RECORD,params,new BaseBean());
    }

    @Override
    public void success(Object object,int action) {
        activity.successFromMid(object,action);
    }

    @Override
    public void failed(int type) {
        activity.failedFrom(type);
    }
}
