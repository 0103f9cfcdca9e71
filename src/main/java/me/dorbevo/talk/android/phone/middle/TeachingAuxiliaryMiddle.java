/*
 * Fetches the detail data for one book by its id, sending the id and a fixed platform value under
 * the TEACHING_AUXILIARY action code.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.TeachingAuxiliaryBean;

public class TeachingAuxiliaryMiddle extends BaseMiddle {

    public static final int TEACHING_AUXILIARY = 100;

    /**
     * Parameters arrive as context then activity, and are handed to the base constructor in its
     * own order, activity then context.
     */
    public TeachingAuxiliaryMiddle(Context context, BaseActivityIF baif) {
        super(baif, context);
    }

    public void getTeachingAuxiliaryData(int bookId){

        Map<String,String> map = new HashMap<>();
        // Concatenating with an empty string turns the int into decimal text, so book id 42 is
        // sent as "42".
        map.put("book_id", "" + bookId);
        map.put("app", "android");
        send("http://new.api.example/v3_7/book/detail", TEACHING_AUXILIARY, map, new TeachingAuxiliaryBean());
    }
}
