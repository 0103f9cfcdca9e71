/*
 * Shows one category's book list in a pull-to-refresh list whose header holds a watched-filter
 * checkbox and two sort buttons (hot, by grade). Refresh, load-more, row taps and the header
 * controls each check login first, and otherwise ask the host StudentHomeActivity to show its
 * login dialog. When the user is logged in, they update the shared filter fields readbook, Hot,
 * Age and curPage and send a request through ExerciseBottomListMiddle. Results return to onSuccess
 * or onFailed tagged HOMEPAGE, HOMESORT or HOMELOOKBOOK, and the tag decides whether
 * exercise_books is replaced or appended before the adapter is notified. The list view's hide and
 * show callbacks slide the header, and tapping a row opens WatchRecordActivity_t for that book.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.app.Activity;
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
import me.dorbevo.talk.android.phone.activity.WatchRecordActivity_t;
import me.dorbevo.talk.android.phone.adapter.Exercise_Home_BottomListAdapter;
import me.dorbevo.talk.android.phone.adapter.StudentExerciseLocalAdapter;
import me.dorbevo.talk.android.phone.bean.ExerciseBottomListBean;
import me.dorbevo.talk.android.phone.bean.ExerciseSortBean;
import me.dorbevo.talk.android.phone.middle.ExerciseBottomListMiddle;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.view.refreshview.CustomRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Feature:课程分类底部列表
 */

public class Exercise_bottom_list_Fragmnet_t extends BaseFragment {

    RadioButton exercise_head_body_hot_rb, exercise_head_body_age_rb;
    RadioGroup exercise_head_body_rg;
    CheckBox is_look_book;
    CustomRefreshView exercise_listview;
    /**
     * Page last requested. The refresh, checkbox and sort handlers reset it to 1 and load-more
     * increments it. onSuccess compares it with 1 to choose between replacing and appending the
     * list.
     */
    int curPage = 1;

    Exercise_Home_BottomListAdapter adapter;
    /**
     * One Intent is reused for every row tap; its target class and extras are overwritten before
     * each startActivity.
     */
    Intent its = new Intent();
    String name = "",greadcode;
    /**
     * Backing list handed to the adapter. onSuccess clears and refills it in place, then calls
     * notifyDataSetChanged.
     */
    List<ExerciseBottomListBean.DataBean.BooksBean> exercise_books = new ArrayList<>();
    ExerciseBottomListBean.DataBean bean;

    /**
     * Filter values sent as strings with each request. readbook is 0 or 1 from the checkbox. Hot
     * and Age take 0 or 1 from their own button, and 4 when the other sort button was used last.
     */
    int readbook = 0, Hot = 0, Age = 0;
    /**
     * Tap counters for the two sort buttons. Tapping one zeroes the other's counter, and reaching
     * 3 resets it to 0.
     */
    int ishot_click = 0, isage_click = 0;

    View headLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_exercise_frag, container, false);
        InitView(view);
        return view;
    }

    /**
     * Builds the list and sends the first request. It runs from onCreateView, before
     * onActivityCreated attaches the header listeners.
     */
    private void InitView(View view) {
        exercise_head_body_rg = (RadioGroup) view.findViewById(R.id.exercise_head_body_rg);
        is_look_book = (CheckBox) view.findViewById(R.id.is_look_book);
        // This runs before any listener is attached to the checkbox, so it does not trigger a
        // request.
        is_look_book.setChecked(false);
        exercise_head_body_hot_rb = (RadioButton) view.findViewById(R.id.exercise_head_body_hot_rb);
        exercise_head_body_age_rb = (RadioButton) view.findViewById(R.id.exercise_head_body_age_rb);
        exercise_listview = (CustomRefreshView) view.findViewById(R.id.exercise_listview);
        headLayout = (RelativeLayout) view.findViewById(R.id.layout_exercise_head_bodyid);

        // The arguments must carry a Serializable "bean"; without it, bean.getCode() below throws
        // NullPointerException.
        bean = (ExerciseBottomListBean.DataBean) getArguments().getSerializable("bean");
        name = getArguments().getString("name");
        greadcode = bean.getCode();
        exercise_listview.setItemCount(3);
        exercise_listview.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new Exercise_Home_BottomListAdapter(exercise_books, getActivity());
        exercise_listview.setAdapter(adapter);
        //首次排列
        new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet_t.this, getActivity()).getHomePageSort(name, ""+greadcode, "" + readbook, "" + Hot, "" + Age, "" + curPage);
        // Refresh and load-more use the six-argument request with name first and curPage last. The
        // current readbook, Hot and Age values therefore carry over to every page.
        exercise_listview.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // The same login gate appears in every handler. The cast requires the host
                // activity to be a StudentHomeActivity, or a ClassCastException follows.
                if(UserUtil.isLogin()){
                    curPage = 1;
                    new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet_t.this, getActivity()).getHomePageSort(name, ""+greadcode, "" + readbook, "" + Hot, "" + Age, "" + curPage);
                }else{
                    ((StudentHomeActivity)getActivity()).showLoginDialog();
                }

            }

            @Override
            public void onLoadMore() {
                if(UserUtil.isLogin()){
                    // Incremented before the request, so onSuccess sees curPage above 1 and
                    // appends the results instead of replacing the list.
                    curPage++;
                    Activity activity = getActivity();
                    new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet_t.this, activity).getHomePageSort(name, ""+greadcode, "" + readbook, "" + Hot, "" + Age, "" + curPage);
                }else{
                    ((StudentHomeActivity)getActivity()).showLoginDialog();
                }
            }

            // The hide and show callbacks only move the header; they change no list data or
            // filters.
            @Override
            public void onHide() {
                Exercise_bottom_list_Fragmnet_t.this.onHideF();
            }

            @Override
            public void onShow() {
                Exercise_bottom_list_Fragmnet_t.this.onShowF();
            }
        });
        exercise_listview.setRefreshEnable(true);
        exercise_listview.setLoadMoreEnable(true);
        adapter.setOnItemClickListener(new StudentExerciseLocalAdapter.OnItemRVClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Only taps on the three row areas open a book; any other view id falls through
                // the switch and does nothing.
                switch (v.getId()) {
                    case R.id.item_exercise_bottom_list_rl1:
                    case R.id.item_exercise_bottom_list_rl2:
                    case R.id.item_exercise_bottom_list_rl3:
                        if(UserUtil.isLogin()){
                            its.setClass(getActivity(), WatchRecordActivity_t.class);
                            // The item id is a string and must parse as an int, or
                            // Integer.parseInt throws NumberFormatException.
                            its.putExtra("bookid",Integer.parseInt(exercise_books.get(position).getId()));
                            its.putExtra("type","more2");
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
        super.onActivityCreated(savedInstanceState);
        // Toggling the watched filter resets curPage to 1 and requests the literal page "1", so
        // the page-1 branch of onSuccess replaces the list.
        is_look_book.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(UserUtil.isLogin()){
                    curPage = 1;
                    if (isChecked) {
                        is_look_book.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.is_check_blue), null, null, null);
                    /*已看*/
                        readbook = 1;
                        // The dialog shown here is hidden at the start of onSuccess.
                        showMyprogressDialog();
                        new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet_t.this, getActivity()).getHomePageLookBook("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1");

                    } else {
                        is_look_book.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.no_check), null, null, null);
                /*未看*/
                        readbook = 0;
                        showMyprogressDialog();
                        new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet_t.this, getActivity()).getHomePageLookBook("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1");
                    }
                }else{
                    ((StudentHomeActivity)getActivity()).showLoginDialog();
                }

            }
        });
		/*初始化更多按钮中的对应选择*/
        exercise_head_body_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(UserUtil.isLogin()){
                    curPage = 1;
                    switch (checkedId) {
                        // Tap 1 sends Hot 0, tap 2 flips it and sends 1, and tap 3 greys both
                        // buttons and sends 0 with count 0.
                        case R.id.exercise_head_body_hot_rb:        /*热门*/
                            ishot_click++;
                            isage_click = 0;
                            if (ishot_click >= 3) {
                                ishot_click = 0;
                                Hot = 0;
                                exercise_head_body_hot_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.hot_grey), null, null, null);
                                exercise_head_body_hot_rb.setTextColor(getResources().getColor(R.color.grey));
                                exercise_head_body_age_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.press_age_grey), null, null, null);
                                showMyprogressDialog();
                                Age = 4;
                                // After the reset, the count passed here is 0, while the other
                                // branch passes 1 or 2.
                                new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet_t.this, getActivity()).getHomePageSort("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1", ishot_click);
                                exercise_head_body_age_rb.setTextColor(getResources().getColor(R.color.grey));
                                // A checked RadioButton ignores further taps. Unchecking it lets
                                // the next tap on the same button check it again and reach this
                                // listener.
                                exercise_head_body_hot_rb.setChecked(false);

                            } else {
                                exercise_head_body_hot_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.hot_blue), null, null, null);
                                exercise_head_body_hot_rb.setTextColor(getResources().getColor(R.color.title_blue));
                                exercise_head_body_age_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.press_age_grey), null, null, null);
                                showMyprogressDialog();
                                Age = 4;
                                if (ishot_click == 1) {
                                    Hot = 0;
                                }
                                // A repeated tap toggles Hot before the request, so later pages
                                // keep the value that this request sent.
                                if (ishot_click > 1) {
                                    Hot += 1;
                                    Hot = Hot % 2;
                                }
                                new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet_t.this, getActivity()).getHomePageSort("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1", ishot_click);
                                exercise_head_body_age_rb.setTextColor(getResources().getColor(R.color.grey));
                                exercise_head_body_hot_rb.setChecked(false);
                            }
                            break;
                        case R.id.exercise_head_body_age_rb:        /*按年级*/
                            // The age branch has no first-tap reset. From the start, taps send Age
                            // 0, then 1, then 0 with count 0. Right after a hot tap has left Age
                            // at 4, the first age tap sends 4 and the second sends (4+1)%2 = 1.
                            isage_click++;
                            ishot_click = 0;
                            // Hot is set to 4 on every age tap, including the third-tap reset.
                            Hot = 4;
                            if (isage_click >= 3) {
                                isage_click = 0;
                                Age = 0;
                                exercise_head_body_age_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.press_age_grey), null, null, null);
                                exercise_head_body_age_rb.setTextColor(getResources().getColor(R.color.grey));
                                exercise_head_body_hot_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.hot_grey), null, null, null);
                                exercise_head_body_hot_rb.setTextColor(getResources().getColor(R.color.grey));
                                showMyprogressDialog();
                                new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet_t.this, getActivity()).getHomePageSort("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1", isage_click);
                                exercise_head_body_age_rb.setChecked(false);

                            } else {
                                exercise_head_body_age_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.press_age_blue), null, null, null);
                                exercise_head_body_age_rb.setTextColor(getResources().getColor(R.color.title_blue));
                                exercise_head_body_hot_rb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.hot_grey), null, null, null);
                                exercise_head_body_hot_rb.setTextColor(getResources().getColor(R.color.grey));
                                showMyprogressDialog();
                                // A repeated tap flips Age between 0 and 1 before it is sent.
                                if (isage_click > 1) {
                                    Age += 1;
                                    Age = Age % 2;
                                }
                                new ExerciseBottomListMiddle(Exercise_bottom_list_Fragmnet_t.this, getActivity()).getHomePageSort("" + greadcode, "" + readbook, "" + Hot, "" + Age, "1", isage_click);
                                // Unchecked for the same reason as the hot button, so repeated
                                // taps keep advancing isage_click.
                                exercise_head_body_age_rb.setChecked(false);
                            }
                            break;
                        default:
                            break;
                    }
                }else{
                    ((StudentHomeActivity)getActivity()).showLoginDialog();
                }

            }

        });
    }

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
     * Slides the header up by the full screen height over 800 ms with accelerating motion. The
     * null check covers calls made before InitView has set headLayout.
     */
    public void onHideF() {
        int height = getResources().getDisplayMetrics().heightPixels;
        if (null != headLayout) {
            headLayout.animate().translationY(-height).setDuration(800).setInterpolator(new AccelerateInterpolator(2)).start();
        }
    }


    public void onShowF() {
        if (null != headLayout) {
            // Returns the header to its laid-out position with a decelerating 800 ms animation.
            headLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
        }
    }

    @Override
    public void onSuccess(Object data, int code) {
        super.onSuccess(data, code);
        // Hides the dialog shown by the checkbox and sort handlers, whatever the result code.
        hideMyprogressDialog();
        if (code == ExerciseBottomListMiddle.HOMEPAGE) {       //获得首页：分类筛选列表
            // HOMEPAGE results replace the whole list and always stop further loading, so it
            // is never paged.
            ExerciseSortBean bean = (ExerciseSortBean) data;
            if (bean.getData() != null) {
                if (exercise_books != null) {
                    exercise_books.clear();
                }
                exercise_books.addAll(bean.getData());
                if (exercise_books.isEmpty()) {
                    exercise_listview.setEmptyView("没有数据了~~~");
                }
                if (exercise_listview.getLoadMoreEnable()) {
                    exercise_listview.complete();
                    exercise_listview.onNoMore();
                }
                // Logs the whole list as JSON at error level on every HOMEPAGE result.
                Log.e("ImgLoad", JSON.toJSONString(exercise_books));
                adapter.notifyDataSetChanged();

            }
        }
        // HOMESORT results count only with status 1 and non-null data. Page 1 replaces the
        // list, and later pages stop the load-more spinner and append.
        if (code == ExerciseBottomListMiddle.HOMESORT) {
            ExerciseSortBean bean = (ExerciseSortBean) data;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                if (curPage == 1) {
                    exercise_books.clear();
                    exercise_listview.complete();
                } else {
                    exercise_listview.stopLoadingMore();
                }
                exercise_books.addAll(bean.getData());

                // The check uses the total list size, not this page's count. If page 1 returns 8
                // items, loading stops. If page 1 returns 10 and page 2 returns 3, the size is 13
                // and load-more stays on.
                if (exercise_books.size() < 9) {
                    exercise_listview.onNoMore();
                }
                adapter.notifyDataSetChanged();
            } else {
                // When status is not 1 or data is null, page 1 leaves an empty list. On a later
                // page, the loaded items stay but loading is turned off.
                if (curPage == 1) {
                    if (exercise_books != null) {
                        exercise_books.clear();
                    }
                }
                exercise_listview.complete();
                exercise_listview.onNoMore();
                adapter.notifyDataSetChanged();
            }
        }

        // HOMELOOKBOOK results follow the same replace-or-append and fewer-than-9 rules as HOMESORT.
        if (code == ExerciseBottomListMiddle.HOMELOOKBOOK) {
            ExerciseSortBean bean = (ExerciseSortBean) data;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                if (curPage == 1) {
                    exercise_books.clear();
                    exercise_listview.complete();
                } else {
                    exercise_listview.stopLoadingMore();
                }
                exercise_books.addAll(bean.getData());

                if (exercise_books.size() < 9) {
                    exercise_listview.onNoMore();
                }
                adapter.notifyDataSetChanged();
            } else {
                if (curPage == 1) {
                    if (exercise_books != null) {
                        exercise_books.clear();
                    }
                }
                exercise_listview.complete();
                exercise_listview.onNoMore();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(int code) {
        super.onFailed(code);
        // Stops the refresh and turns off load-more. curPage is not rolled back, so a later
        // load-more asks for the page after the failed one.
        exercise_listview.complete();
        exercise_listview.onNoMore();
    }
}
