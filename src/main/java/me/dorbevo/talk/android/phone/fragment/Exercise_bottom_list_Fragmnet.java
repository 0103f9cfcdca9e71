/*
 * Lists the books for one grade in a pull-to-refresh, load-more list, under a header that filters
 * on whether a book has been read and sorts by hot or by age. The grade bean and a name come from
 * the fragment arguments. Each user action stores its choice in readbook, Hot, Age and curPage and
 * sends those values through ExerciseBottomListMiddle. Responses return to onSuccess under ids
 * 601, 201 or 202, which clear or extend exercise_books, refresh the adapter and set the list's
 * loading and no-more state. Every user action first checks login and otherwise asks the host
 * activity to show its login dialog.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.activity.WatchRecordActivity;
import me.dorbevo.talk.android.phone.adapter.Exercise_Home_BottomListAdapter;
import me.dorbevo.talk.android.phone.adapter.StudentExerciseLocalAdapter;
import me.dorbevo.talk.android.phone.bean.ExerciseBottomListBean;
import me.dorbevo.talk.android.phone.bean.ExerciseSortBean;
import me.dorbevo.talk.android.phone.middle.ExerciseBottomListMiddle;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.view.refreshview.CustomRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

public class Exercise_bottom_list_Fragmnet extends BaseFragment{

    RadioGroup exercise_head_body_rg;
    CheckBox is_look_book;
    RadioButton exercise_head_body_hot_rb,exercise_head_body_age_rb;
    CustomRefreshView exercise_listview;
    Exercise_Home_BottomListAdapter adapter;
    /**
     * Grade data read from the fragment arguments; only its code is used, as the grade value sent
     * with every request.
     */
    ExerciseBottomListBean.DataBean bean;
    String  greadcode;
    View headBodyLayout;
    /**
     * Page number for paged requests: refresh and every filter or sort change set it to 1, only
     * onLoadMore raises it, and onSuccess reads it to choose between replacing the list and
     * appending to it.
     */
    int curPage=1;
    /**
     * One Intent is reused for every item click; each click sets the same class and overwrites the
     * same two extras, so no earlier click's values remain.
     */
    Intent its=new Intent();
    /**
     * Label from the fragment arguments; it goes with refresh and load-more requests and picks one
     * of the two branches of the 201 response handling.
     */
    String name="";
  /**
   * Books currently shown. Every response changes this one list in place, by clear and addAll, and
   * then tells the adapter, instead of assigning a new list.
   */
  List<ExerciseBottomListBean.DataBean.BooksBean> exercise_books=new ArrayList<ExerciseBottomListBean.DataBean.BooksBean>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_exercise_frag, container, false);
        InitView(view);
        return view;
    }
    private void InitView(View view) {
        exercise_head_body_rg= (RadioGroup) view.findViewById(R.id.exercise_head_body_rg);
        is_look_book = (CheckBox) view.findViewById(R.id.is_look_book);
        is_look_book.setChecked(false);
        exercise_head_body_hot_rb= (RadioButton) view.findViewById(R.id.exercise_head_body_hot_rb);
        exercise_head_body_age_rb= (RadioButton) view.findViewById(R.id.exercise_head_body_age_rb);
        exercise_listview= (CustomRefreshView) view.findViewById(R.id.exercise_listview);
        headBodyLayout = (RelativeLayout) view.findViewById(R.id.layout_exercise_head_bodyid);
        // The fragment must be created with arguments holding a serializable "bean" and a "name"
        // string; without arguments getArguments() returns null and this line throws.
        bean= (ExerciseBottomListBean.DataBean) getArguments().getSerializable("bean");
        name=getArguments().getString("name");
        Log.e("Freamurl", name);
        greadcode=bean.getCode();
        exercise_listview.setItemCount(3);//设置每个item的个数
        exercise_listview.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new Exercise_Home_BottomListAdapter(exercise_books,getActivity());
        exercise_listview.setAdapter(adapter);
        // The first request below reads readbook, Hot and Age while they still hold their initial
        // value of 0, even though they are declared further down; Java runs all field initializers
        // before any method.
        curPage=1;
        //请求网络
        new ExerciseBottomListMiddle(this, getActivity()).getHomePageSort(name, "" + greadcode, "" + readbook, "" + Hot, "" + Age, "" + curPage);
        //列表初始监听
        exercise_listview.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {//刷新
                // Refresh reloads page 1 with the current readbook, Hot and Age, so a pull to
                // refresh keeps whatever filter and sort the header last set. When logged out,
                // every action here casts the host to StudentHomeActivity, so the fragment must
                // sit inside that activity.
                if (UserUtil.isLogin()){
                    curPage=1;
                    new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet.this, getActivity()).getHomePageSort(name, "" + greadcode, "" + readbook, "" + Hot, "" + Age, "" + curPage);
                }else{
                    ((StudentHomeActivity)getActivity()).showLoginDialog();
                }
            }

            @Override
            public void onLoadMore() {//加载更多
                if (UserUtil.isLogin()){
                    // The page advances only once at least 9 books are loaded; with fewer, the
                    // same page is asked for again. After a first page of 9 the size is 9 and
                    // curPage becomes 2; after that the size stays at 9 or more, so each further
                    // load-more moves on one page.
                    if (exercise_books != null && exercise_books.size() >= 9) {
                        curPage++;
                    }
                    Log.e("Freamurl",curPage+"page");
                    new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet.this, getActivity()).getHomePageSort(name, "" + greadcode, "" + readbook, "" + Hot, "" + Age, "" + curPage);
                }else{
                    ((StudentHomeActivity)getActivity()).showLoginDialog();
                }
            }

            @Override
            public void onHide() {
                // The list's onHide and onShow callbacks slide the header away and back again.
                onHideF();
            }

            @Override
            public void onShow() {
                onShowF();
            }
        });
        exercise_listview.setRefreshEnable(true);
        exercise_listview.setLoadMoreEnable(true);
        adapter.setOnItemClickListener(new StudentExerciseLocalAdapter.OnItemRVClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // All three row ids open the same record screen, and the book is picked by the
                // adapter position alone, whichever of the three was tapped.
                switch (view.getId()){
                    case R.id.item_exercise_bottom_list_rl1:
                    case R.id.item_exercise_bottom_list_rl2:
                    case R.id.item_exercise_bottom_list_rl3:
                        if (UserUtil.isLogin()){
                            its.setClass(getActivity(), WatchRecordActivity.class);
                            // The book id is held as a string and parsed here; a non-numeric id
                            // makes parseInt throw NumberFormatException.
                            its.putExtra("bookid", Integer.parseInt(exercise_books.get(position).getId()));
                            its.putExtra("type", "more2");
                            startActivity(its);
                        }else{
                            ((StudentHomeActivity)getActivity()).showLoginDialog();
                        }
                        break;
                }
            }
        });
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The listeners are attached here, after onCreateView, so InitView's setChecked(false) on
        // the checkbox runs before any listener exists and sends no request.
        super.onActivityCreated(savedInstanceState);
        is_look_book.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (UserUtil.isLogin()) {
                    //是否读完此书
                    curPage = 1;
                    // Checking sets readbook to 1 and unchecking sets it to 0, then page 1 is
                    // asked for again with the current Hot and Age. Because curPage was reset just
                    // above, a paged response in onSuccess replaces the list instead of appending
                    // to it.
                    if (b) {
                        is_look_book.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.is_check), null, null, null);
                        readbook = 1;
                        showMyprogressDialog();
                        new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet.this, getActivity()).getHomePageLookBook("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1");
                    } else {
                        is_look_book.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.no_check), null, null, null);
                        readbook = 0;
                        showMyprogressDialog();
                        new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet.this, getActivity()).getHomePageLookBook("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1");
                    }
                }else{
                    ((StudentHomeActivity)getActivity()).showLoginDialog();
                }
            }
        });
        exercise_head_body_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (UserUtil.isLogin()){
                    curPage=1;
                    // Each tap resets curPage and asks for page 1 through the overload that also
                    // takes the current tap count of the button pressed.
                    switch (checkedId) {
                        case R.id.exercise_head_body_hot_rb:
                            ishot_click++;
                            isage_click=0;
                            // The third tap in a row cancels the hot sort: the count goes back to
                            // 0, Hot becomes 0, both buttons turn grey and the request carries tap
                            // count 0. Taps then start again from the first.
                            if(ishot_click>=3){//取消
                                ishot_click=0;
                                Hot = 0;
                                exercise_head_body_hot_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.hot_grey), null, null, null);
                                exercise_head_body_hot_rb.setTextColor(getResources().getColor(R.color.grey));
                                exercise_head_body_age_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.press_age_grey), null, null, null);
                                showMyprogressDialog();
                                Age = 4;
                                new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet.this, getActivity()).getHomePageSort("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1",ishot_click);
                                exercise_head_body_age_rb.setTextColor(getResources().getColor(R.color.grey));
                                // Unchecking lets the next tap on this button check it again; a
                                // RadioButton that is already checked ignores taps, so the group
                                // would not call this listener a second time.
                                exercise_head_body_hot_rb.setChecked(false);
                                break;
                            }
                            //点击反应
                            exercise_head_body_hot_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.hot_green), null, null, null);
                            exercise_head_body_hot_rb.setTextColor(getResources().getColor(R.color.green));
                            exercise_head_body_age_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.press_age_grey), null, null, null);
                            showMyprogressDialog();
                            Age=4;
                            // A repeated tap toggles Hot before the request, so repeated taps send
                            // 0, 1, 0. After an age tap has set Hot to 4, the next hot tap sends 4
                            // and the one after it sends (4+1)%2 = 1.
                            if (ishot_click > 1) {
                                Hot += 1;
                                Hot = Hot % 2;
                            }
                            new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet.this,getActivity()).getHomePageSort("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1",ishot_click);
                            exercise_head_body_age_rb.setTextColor(getResources().getColor(R.color.grey));
                            exercise_head_body_hot_rb.setChecked(false);
                            break;
                        case R.id.exercise_head_body_age_rb:
                            // Choosing age zeroes the hot tap count and sets Hot to 4, so the next
                            // hot tap starts its cycle again from the first tap.
                            isage_click++;
                            ishot_click=0;
                            Hot = 4;//热度取消
                            // The third age tap in a row cancels: Age becomes 0, both buttons turn
                            // grey and the request still carries Hot 4. From a fresh start, three
                            // taps send Age 0, then 1, then 0 with tap count 0.
                            if(isage_click>=3){//取消
                                isage_click=0;
                                Age = 0;
                                exercise_head_body_age_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.press_age_grey), null, null, null);
                                exercise_head_body_age_rb.setTextColor(getResources().getColor(R.color.grey));
                                exercise_head_body_hot_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.hot_grey), null, null, null);
                                exercise_head_body_hot_rb.setTextColor(getResources().getColor(R.color.grey));
                                showMyprogressDialog();
                                new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet.this,getActivity()).getHomePageSort("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1",isage_click);
                                exercise_head_body_age_rb.setChecked(false);
                                break;
                            }
                            //反应点击
                            exercise_head_body_age_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.press_age_green), null, null, null);
                            exercise_head_body_age_rb.setTextColor(getResources().getColor(R.color.green));
                            exercise_head_body_hot_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.hot_grey), null, null, null);
                            exercise_head_body_hot_rb.setTextColor(getResources().getColor(R.color.grey));
                            showMyprogressDialog();
                            // As with hot, a repeated tap flips Age between 0 and 1 before it is
                            // sent. After a hot tap has set Age to 4, the next age tap sends 4 and
                            // the one after it sends 1.
                            if (isage_click > 1) {
                                Age += 1;
                                Age = Age % 2;
                            }
                            new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet.this,getActivity()).getHomePageSort("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1",isage_click);
                            exercise_head_body_age_rb.setChecked(false);
                            break;
                    }
                }else{
                    ((StudentHomeActivity)getActivity()).showLoginDialog();
                }
            }
        });
    }
    /**
     * 1 while the read checkbox is checked and 0 otherwise; it is sent with every request.
     */
    int readbook=0;
    /**
     * Hot and Age are sent as strings with every request. Repeated taps flip them between 0 and 1,
     * a cancelling third tap sets them to 0, and choosing the other sort sets them to 4.
     */
    int Hot=0;
    int Age=0;
    /**
     * Consecutive taps on each sort button, holding 0 to 2 between taps; the third tap resets the
     * count to 0, and a tap on the other button also zeroes it.
     */
    int ishot_click=0;
    int isage_click=0;

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * 动画的隐藏和显示
     */
    public void onHideF(){
        // Moving up by the full screen height takes the header off the screen, over 800 ms on an
        // accelerating curve.
        int height = getResources().getDisplayMetrics().heightPixels;
        // Nothing happens if no header view was found in the layout.
        if (headBodyLayout != null) {
            headBodyLayout.animate().translationY(-height).setDuration(800)
                    .setInterpolator(new AccelerateInterpolator(2)).start();
        }
    }
    public void onShowF(){
        if (headBodyLayout != null) {
            // A translationY of 0 puts the header back at its laid-out position, slowing down over
            // the same 800 ms.
            headBodyLayout.animate().translationY(0).
                    setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
        }
    }
    @Override
    public void onSuccess(Object object, int id) {
        super.onSuccess(object, id);
        // The progress dialog shown by the header actions is hidden for every successful response,
        // whatever its id.
        hideMyprogressDialog();
        // Response 601 is handled as one whole result, not as a page: the list is replaced, and
        // when load-more is on, complete() and onNoMore() are called so no further page is asked
        // for.
        if (id==601){
            ExerciseSortBean bean= (ExerciseSortBean) object;
            if (bean.getData()!=null){
                if (exercise_books!=null){
                    exercise_books.clear();
                }
                exercise_books.addAll(bean.getData());
                if (exercise_books.isEmpty()){
                    // An empty result shows a message in the list instead of an empty view.
                    exercise_listview.setEmptyView("没有数据了~~~");
                }
                if (exercise_listview.getLoadMoreEnable()) {
                    exercise_listview.complete();
                    exercise_listview.onNoMore();
                }
                Log.e("ImgLoad", JSON.toJSONString(exercise_books));
                adapter.notifyDataSetChanged();
            }
        }
        if (id==201){
            // The name argument picks the branch. Both branches follow the same paging rule; they
            // differ in how the adapter is told about the change and in which loading calls run.
            if (name.equals("边学边记")) {
                ExerciseSortBean bean = (ExerciseSortBean) object;
                if (bean.getStatus()==1&&bean.getData()!=null){
                    // Page 1 replaces the list and calls complete(); later pages keep the list,
                    // append to it and call stopLoadingMore().
                    if (curPage == 1) {
                        exercise_books.clear();
                        exercise_listview.complete();
                    }else{
                        exercise_listview.stopLoadingMore();
                    }
                    exercise_books.addAll(bean.getData());
                    // The check uses the total size after appending, not the size of this page. A
                    // first page of 5 gives 5 and calls onNoMore; a second page of 3 after 9 gives
                    // 12 and leaves load-more on.
                    if (exercise_books.size()<9){
                        exercise_listview.onNoMore();
                    }
                    adapter.update(exercise_books);
                    Log.e("Freamurl2", "" + exercise_books.size() + curPage);
                }else {
                    if (curPage==1&&exercise_books!=null){
                        exercise_books.clear();
                    }
                    exercise_listview.complete();
                    exercise_listview.onNoMore();
                    adapter.update(exercise_books);
                    Log.e("Freamurl3", "" + exercise_books.size() + curPage);
                }
            }else {
            ExerciseSortBean bean = (ExerciseSortBean) object;
                if (bean.getStatus()==1&&bean.getData()!=null){
                    if (curPage == 1) {
                        exercise_books.clear();
                        exercise_listview.complete();
                    }else{
                        exercise_listview.stopLoadingMore();
                    }
                    exercise_books.addAll(bean.getData());
                    if (exercise_books.size()<9){
                        exercise_listview.complete();
                        exercise_listview.onNoMore();
                        exercise_listview.stopLoadingMore();
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    if (curPage==1&&exercise_books!=null){
                        exercise_books.clear();
                    }
                    exercise_listview.complete();
                    exercise_listview.onNoMore();
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Response 202 follows the same paging rule as 201: page 1 replaces the list, later pages
        // append, and a total below 9 calls onNoMore.
        if (id==202){
            ExerciseSortBean bean = (ExerciseSortBean) object;
            if (bean.getStatus()==1&&bean.getData()!=null){
                if (curPage == 1) {
                    exercise_books.clear();
                    exercise_listview.complete();
                }else{
                    exercise_listview.stopLoadingMore();
                }
                exercise_books.addAll(bean.getData());
                if (exercise_books.size()<9){
                    exercise_listview.onNoMore();
                }
                adapter.notifyDataSetChanged();
            }else {
                if (curPage==1&&exercise_books!=null){
                    exercise_books.clear();
                }
                exercise_listview.complete();
                exercise_listview.onNoMore();
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onFailed(int id) {
        super.onFailed(id);
        // A failed request calls complete() and onNoMore() on the list, whatever its id, so no
        // further page is asked for.
        exercise_listview.complete();
        exercise_listview.onNoMore();
    }
}
