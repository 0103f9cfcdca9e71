/*
 * Builds practice-area requests: the home page, a book's details, the paged sort listings and
 * removal of a book from the shelf. Each reads the uid from PreferencesUtils. The three sort
 * methods fix the page size at 9 and remove the hot or grade filter by rule before sending, with
 * replies tagged HOMELOOKBOOK or HOMESORT.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.BookDetails;
import me.dorbevo.talk.android.phone.bean.ExerciseBottomListBean;
import me.dorbevo.talk.android.phone.bean.ExerciseSortBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class ExerciseBottomListMiddle extends BaseMiddle {

    public ExerciseBottomListMiddle(BaseActivityIF activity, Context context) {
        super(activity, context);
    }

    /**
     * Request codes that tag each reply; both getHomePageSort overloads share HOMESORT.
     */
    public final static int DELECTBOOK= 200;
    public final static int HOMESORT = 201;
    public final static int HOMELOOKBOOK = 202;
    public final static int HOMEPAGE = 601;
    public final static int BOOKDETAIL = 602;
    public void getHomePageData(){
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUid());
        send("http://api.app.example/v4_5_2/practice/index",HOMEPAGE,map,new ExerciseBottomListBean());
    };
    public void getWatchBookInfo(String bid){
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUid());
        map.put("bid", bid);
        send("http://api.app.example/v4_5_2/practice/details",BOOKDETAIL,map,new BookDetails());
    };
    public void getHomePageLookBook(String category_code,String read,String hot,String grade,String page_num){
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUid());
        map.put("category_code", category_code);
        map.put("read", read);
        map.put("hot", hot);
        map.put("grade", grade);
        map.put("pageSize","9");
        map.put("curPage",page_num);
        // When hot and grade are both "4", both keys are removed. Any other pair removes only
        // grade, so hot "4" with grade "2" sends hot "4" and no grade. A null hot or grade throws
        // NullPointerException at these equals calls.
        if (hot.equals("4")&&grade.equals("4")){
            if (hot.equals("4"))
                map.remove("hot");
            if (grade.equals("4"))
                map.remove("grade");
        }else {
            map.remove("grade");
        }
        Log.e("ImgLoad",map.toString());
        send("http://api.app.example/v4_5_2/practice/sort",HOMELOOKBOOK,map,new ExerciseSortBean());
    };
    /**
     * 首页排序
     */
    public void getHomePageSort(String category_code,String read,String hot,String grade,String page_num,int type){
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUid());
        map.put("category_code", category_code);
        map.put("read", read);
        map.put("hot", hot);
        map.put("grade", grade);
        map.put("pageSize","9");
        map.put("curPage",page_num);
        // type 0 always drops grade and keeps hot. Any other type drops each of hot and grade
        // whose value is "4", so type 1 with hot "4" and grade "3" sends grade "3" only.
        if (type==0){
            map.remove("grade");
        }else {
            if (hot.equals("4"))
                map.remove("hot");
            if (grade.equals("4"))
                map.remove("grade");
        }
        Log.e("ImgLoad",map.toString());
        send("http://api.app.example/v4_5_2/practice/sort",HOMESORT,map,new ExerciseSortBean());
    };
    /**
     * 首页排序
     */
    public void getHomePageSort(String url,String category_code,String read,String hot,String grade,String page_num){
        Map<String, String> map = new HashMap<>();
        // A null uid is sent as an empty string here, while the other methods put whatever
        // PreferencesUtils returns.
        map.put("uid", PreferencesUtils.getUid() == null ? "" : PreferencesUtils.getUid());
        map.put("category_code", category_code);
        map.put("read", read);
        map.put("hot", hot);
        map.put("grade", grade);
        map.put("pageSize","9");
        map.put("curPage",page_num);
        // When both are "0", grade is dropped and hot "0" is kept. Otherwise any filter equal to
        // "4" is dropped, as in the other overload.
        if (hot.equals("0")&&grade.equals("0")){
            map.remove("grade");
        }else {
            if (hot.equals("4"))
                map.remove("hot");
            if (grade.equals("4"))
                map.remove("grade");
        }

        // The url argument only selects the endpoint: "推荐" picks the recommendation sort, and any
        // other value is replaced by the plain sort URL.
        if (url.equals("推荐")){
            url = "http://api.app.example/v4_5_2/practice/sort-for-recommend";
        }else {
             url = "http://api.app.example/v4_5_2/practice/sort";

        }
        Log.e("url-page",url+"--data"+map.toString());
        send(url,HOMESORT,map,new ExerciseSortBean());
    };
    /**
     * 删除关在书架上的书
     */
    public void DelectBook(String book_id){
        Map<String, String> map = new HashMap<>();
        map.put("uid",PreferencesUtils.getUid());
        map.put("bookId",book_id);
        send("http://api.app.example/v4_3_0/bookshelf/delete-my-book",DELECTBOOK,map,new BaseBean());
    }
}
