/*
 * Shows a student's exercise home screen: a horizontal strip of up to five locally stored books on
 * top, and below it a radio-button channel bar, tabs and a pager of exercise lists built from a
 * home-page request. Setup runs once per retained view: onCreateView binds views, creates the
 * adapter and wires listeners, then posts database seeding, a one-time book sync and a refresh of
 * the top list. Network replies arrive through onSuccess, keyed by type: the home-page payload
 * builds buttons, pages and tabs; type 8362 stores synced books; type 200 confirms a server-side
 * delete before local rows and files are removed. The app bar's collapse state drives tab text
 * colors and toolbar alpha.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.MoreBookActivity_t;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.activity.StudentTextbookChoseActivity;
import me.dorbevo.talk.android.phone.activity.StudentVideoActivity;
import me.dorbevo.talk.android.phone.activity.WatchRecordActivity_t;
import me.dorbevo.talk.android.phone.adapter.FragPageAdapter_t;
import me.dorbevo.talk.android.phone.adapter.StudentExerciseLocalAdapter;
import me.dorbevo.talk.android.phone.bean.BookShelfBean;
import me.dorbevo.talk.android.phone.bean.ExerciseBottomListBean;
import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.bean.BookBean;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.db.mdao.MCentenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.impl.AppBarStateChangeListener;
import me.dorbevo.talk.android.phone.manager.MDownloadManager;
import me.dorbevo.talk.android.phone.middle.ExerciseBottomListMiddle;
import me.dorbevo.talk.android.phone.middle.QueryBookInfoMiddle;
import me.dorbevo.talk.android.phone.utils.ColorUtil;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ResourcesDialogUtils;
import me.dorbevo.talk.android.phone.utils.StringUtil;
import me.dorbevo.talk.android.phone.utils.TimeUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.widget.ToSlideScrollView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * The fragment is also the click handler for the header views, the page-change listener of the
 * bottom pager and a ToSlideScrollView scroll callback; request results reach it through the
 * onSuccess and onFailed overrides.
 */
public class StudentExerciseFragment_t extends BaseFragment implements View.OnClickListener,ViewPager.OnPageChangeListener,ToSlideScrollView.OnScrollListener {

    /**
     * Root view kept across onCreateView calls; because setRetainInstance(true) keeps the fragment
     * instance alive, the same view is detached and handed back instead of being inflated again.
     */
    private View view;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    RelativeLayout headerLayout;
    CoordinatorLayout coordinatorlayout;
    TabLayout tabLayout;
    RadioGroup rgChannel;
    HorizontalScrollView hvChannel;
    View view_exercise;
    ViewPager Vp_exercise_bottom_list;
    TextView exercise_no_content_tv;
    private RecyclerView recycview_exercise_top;

    StudentExerciseLocalAdapter topadapter;
    /**
     * Books shown in the top strip, at most five; getBaseData clears and refills this same list
     * object, which was handed to the adapter in setData, and deleteExercise removes entries from
     * it on the main thread.
     */
    private List<BookBean> exercises;
    private FragPageAdapter_t fragPageAdapter;
    private List<Exercise_bottom_list_Fragmnet_t> fragmentList;
    /**
     * Builder and dialog for the delete confirmation, created on first use by createDialog and
     * reused afterwards.
     */
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * Loading dialog shown while the first-run book sync is pending; it is closed by the type 8362
     * reply or by onFailed.
     */
    private Dialog mDialog;
    /**
     * Last label read from the edit toggle in onClick.
     */
    String cancel = "";
    TextView tv_layout_exercise_head_search;
    LinearLayout ll_layout_exercise_head_search;
    LinearLayout ll_layout_exercise_head_back;
    private MDownloadManager downloadManager;

    /**
     * Fixed ids for the built-in sample unit, lesson and part; unit 100000 is also passed as
     * unitid when the sample book is opened, and setDataBase skips units with this id when it
     * collects textbook ids to sync.
     */
    private final long DEFAULT_LESSONID = 100000;
    private final long DEFAULT_PARTID = 100000;
    private final long DEFAULT_UNIT = 100000;
    /**
     * Base id of the sample sentences; the i-th string pair gets 1000000 + i.
     */
    private final long DEFAULT_CENTENCEID = 1000000 ;
    private IntentFilter filter;
    /**
     * Refreshes the practice-day text and the top book list each time the fragment returns. When
     * the database-change flag is set, an extra refresh is posted to run after this callback; the
     * direct getBaseData call below runs in every case and clears that flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUiData();
        if (GlobalParams.exerciseDatabaseChange) {
            Handler handler=new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getBaseData();
                }
            });
        }
        getBaseData();

    }
    private boolean isTitleMiddleMeasured;
    private boolean isHeadImageMeasured;
    private boolean isHeadViewMeasured;
    private boolean canImageChange;
    int headerHeight;

    @Override
    public void onPause() {
        super.onPause();
        canImageChange = false;
    }

    /**
     * For a logged-in user, builds the practice-day text and spans it from index 7 to one before
     * the end: with 12 days the string has 10 characters and the span covers indices 7 and 8, the
     * day value. Role 1 gets one background color and other roles another; the foreground is white
     * either way. The progress-change flag is cleared whether or not a user is logged in.
     */
    private void setUiData() {

        if (UserUtil.isLogin()) {

            String s = "您已累计练习了" + UserUtil.getExerciseDay(getActivity()) + "天";
            SpannableStringBuilder builder = new SpannableStringBuilder(s);

            if (PreferencesUtils.getUserInfo().getRole() == 1) {
                builder.setSpan(new BackgroundColorSpan(ColorUtil.getResourceColor(getActivity(), R.color.title_blue)), 7, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new BackgroundColorSpan(ColorUtil.getResourceColor(getActivity(), R.color.student_title_bg)), 7, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            builder.setSpan(new ForegroundColorSpan(ColorUtil.getResourceColor(getActivity(), R.color.white)), 7, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        GlobalParams.exerciseProgressChange = false;
    }



    /**
     * Retaining the instance keeps fields such as view, exercises and the dialogs across
     * configuration changes, and onCreateView relies on this to reuse its view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * On a repeat call the retained view is first removed from its old parent, because a view that
     * still has a parent cannot be added to a new container. On the first call the order matters:
     * initView binds the views setData needs for the adapter, setListeners uses the bound views,
     * and setDataBase posts work that relies on the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
        } else {
            view =inflater.inflate(R.layout.fragment_student_exercise, null);
            initView(view);
            setData();
            setListeners();
            setDataBase();
        }
        return view;
    }

    /**
     * Requests the home-page channel data each time the activity is created; the reply reaches
     * onSuccess with type ExerciseBottomListMiddle.HOMEPAGE and rebuilds the channel buttons,
     * pages and tabs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new ExerciseBottomListMiddle(this, getActivity()).getHomePageData();
    }

    /**
     * The work is posted to a handler created on the main thread, so it runs after onCreateView
     * has returned the view. On the first run, marked by a stored preference flag, it shows a
     * loading dialog and requests a sync for the textbook ids of the stored units, skipping the
     * sample unit. That reply lands in onSuccess as type 8362. The sample exercise is then seeded
     * and the top list refreshed in either case.
     */
    private void setDataBase() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                MUnitDao unitDao = new MUnitDao(getActivity());
                MBookDao bookDao = new MBookDao(getActivity());
                List<UnitBean> list = unitDao.getAllData();
                // The flag is set before the request is sent, so this block runs at most once for
                // as long as the preference is kept.
                if (!PreferencesUtils.get430First()) {
                    PreferencesUtils.set430First();
                    mDialog = ResourcesDialogUtils.getInstance().createLoadingDialog(getActivity(), "资源同步中...");
                    List<String> unit_names = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Each unit contributes its textbook id, so a book with several units
                        // appears repeatedly; removeDuplicateWithOrder collapses the repeats
                        // before the request.
                        if (list.get(i).getUnit_id() != DEFAULT_UNIT) {
                            unit_names.add(list.get(i).getTextbook_id()+"");
                        }
                    }
                    QueryBookInfoMiddle middle = new QueryBookInfoMiddle(StudentExerciseFragment_t.this, getActivity());
                    //请求数据
                    middle.bookSynchronization(removeDuplicateWithOrder(unit_names));
                }
                setDefaultExercise();
                getBaseData();
            }
        });
    }

    /**
     * 去除重复的元素
     *
     * @param list
     */
    public List<String> removeDuplicateWithOrder(List<String> list) {
        // HashSet.add returns false for a value already seen, so only first occurrences are copied
        // and their order is kept: ["3", "5", "3", "7"] becomes ["3", "5", "7"]. A null list
        // throws when iterator() is called.
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    //数据更新调用
    public void getBaseData() {
        DaoFactory.getInstence(getActivity()).reset(getActivity());
        MBookDao bookDao = new MBookDao(getActivity());
        // The list is left alone until setData has created it. More than five stored books turns
        // on the adapter's has-more flag, and only the first five are copied: with 7 books,
        // indices 0 to 4 are shown and hasMore is true. getAllData is called again for each check
        // and each index.
        if (exercises != null) {
            exercises.removeAll(exercises);
            if (bookDao.getAllData() != null) {
                if (bookDao.getAllData().size() > 5) {
                    topadapter.setHasMore(true);
                } else {
                    topadapter.setHasMore(false);
                }
                for (int i = 0; i < bookDao.getAllData().size(); i++) {
                    if (i < 5)
                        exercises.add(bookDao.getAllData().get(i));
                }
            }
        }
        if (topadapter != null) {
            notifyTopListRecycyview();
        }
        // Once cleared, the next onResume skips its posted extra refresh unless the flag is set
        // again.
        GlobalParams.exerciseDatabaseChange = false;
    }

    /**
     * Seeds one sample unit, lesson and part, fills them with sentences built from two string
     * arrays and bundled mp3 assets, and then stores the sample book. It returns at once if a unit
     * with the sample id is already stored, and it does nothing when the preference says the
     * sample was already loaded.
     */
    private void setDefaultExercise() {
        MUnitDao unitDao = new MUnitDao(getActivity());
        if (unitDao.hasKey(DEFAULT_UNIT)) {
            return;
        }
        if (!UserUtil.getDefaultExerciseLoad(getActivity())) {
            final MCentenceDao centenceDao = new MCentenceDao(getActivity());
            UnitBean unitBean = new UnitBean();
            unitBean.setUnit_id(DEFAULT_UNIT);
            unitBean.setUnit_name(StringUtil.getResourceString(getActivity(), R.string.default_exercise_unitone));
            unitBean.setTextbook_subject(0);
            unitBean.setInsert_time(System.currentTimeMillis());

            LessonBean lessonBean = new LessonBean();
            lessonBean.setUnitBean(unitBean);
            lessonBean.setLesson_id(DEFAULT_LESSONID);
            lessonBean.setLesson_name(getActivity().getString(R.string.default_exercise_lessonone));

            PartBean partBean = new PartBean();
            partBean.setPart_id(DEFAULT_PARTID);
            partBean.setPart_name(getActivity().getString(R.string.default_exercise_partone));
            partBean.setLessonBean(lessonBean);

            final List<CentenceBean> list = new ArrayList<>();
            String[] chinese = getActivity().getResources().getStringArray(R.array.defaultexercise_chinese);
            String[] english = getActivity().getResources().getStringArray(R.array.defaultexercise_english);

            // Pairs are read up to the length of the shorter array; pair i uses asset
            // test(i+1).mp3, so i = 0 copies test1.mp3 into the sample unit's exercise folder and
            // gets sentence id 1000000.
            for (int i = 0; i < chinese.length && i < english.length; i++) {
                CentenceBean centenceBean = new CentenceBean();
                centenceBean.setCentence_id(DEFAULT_CENTENCEID + i);

                String filepath = FileUtil.getExerciseExamplePath(getActivity(), unitBean.getUnit_id()) + "test" + (i + 1) + ".mp3";
                InputStream assetMp3file;
                try {
                    assetMp3file = getActivity().getAssets().open("test" + (i + 1) + ".mp3");
                    FileUtil.copySdcardFile(assetMp3file, filepath);
                    centenceBean.setUrl_exemple(filepath);
                    centenceBean.setChines(chinese[i]);
                    centenceBean.setEnglish(english[i]);
                    centenceBean.setPartBean(partBean);
                    list.add(centenceBean);
                    // An IOException while opening or copying skips only that sentence; after a
                    // successful copy, the transaction writes the list as built so far and marks
                    // the sample as loaded.
                    DaoFactory.getInstence(getActivity()).getSesson().runInTx(new Runnable() {
                        @Override
                        public void run() {
                            centenceDao.addListData(list);
                            UserUtil.saveDefaultExerciseLoad(getActivity(), true);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the loop however many copies succeeded. It adds book id 0, which the item
            // click handler treats as the sample book.
            saveBookExamoles();
        }
    }

    @Override
    public void initView(View view) {

        toolbar = (Toolbar) view.findViewById(R.id.AppFragment_Toolbar);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        coordinatorlayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorlayout);
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        tabLayout.setSelectedTabIndicatorColor(0xFF9ED04B);
        headerLayout = (RelativeLayout) view.findViewById(R.id.ssss);

        headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, so headerHeight always holds the latest measured
                // height.
                headerHeight=headerLayout.getHeight();

            }
        });
        rgChannel = (RadioGroup) view.findViewById(R.id.fragment_exercise_radiogroup);
        hvChannel = (HorizontalScrollView) view.findViewById(R.id.hvChannel);
        Vp_exercise_bottom_list = (ViewPager) view.findViewById(R.id.Vp_exercise_bottom_list);

        exercise_no_content_tv = (TextView) view.findViewById(R.id.exercise_no_content_tv);

        tv_layout_exercise_head_search = (TextView) view.findViewById(R.id.tv_layout_exercise_head_search);
        ll_layout_exercise_head_search = (LinearLayout) view.findViewById(R.id.ll_layout_exercise_head_search);
        ll_layout_exercise_head_back = (LinearLayout) view.findViewById(R.id.ll_layout_exercise_head_back);
        ll_layout_exercise_head_back.setBackgroundResource(R.color.title_blue);
        ll_layout_exercise_head_search.setBackgroundResource(R.color.graph_background1);
        view_exercise = view.findViewById(R.id.view_exercise);
        view_exercise.setBackgroundResource(R.color.title_blue);

        //设置最新练习横向滑动
        recycview_exercise_top = (RecyclerView) view.findViewById(R.id.recycview_exercise_top);
        // A horizontal layout with 8 px on each side of every item leaves 16 px between
        // neighbouring books in the top strip.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycview_exercise_top.setLayoutManager(manager);
        recycview_exercise_top.addItemDecoration(new SpacesItemDecoration(8));

    }


    @Override
    public void setData() {
        downloadManager = MDownloadManager.getInstence(getActivity());
        //最新练习横向滑动
        exercises = Collections.synchronizedList(new ArrayList<BookBean>());
        // The list is still empty here, so the has-more flag starts false; getBaseData sets it
        // once books are loaded.
        topadapter = new StudentExerciseLocalAdapter(getActivity(), exercises, exercises.size() > 5 ? true : false);
        recycview_exercise_top.setAdapter(topadapter);
        topadapter.setOnItemClickListener(new StudentExerciseLocalAdapter.OnItemRVClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                switch (view.getId()) {
                    case R.id.ll_item:
                        // Book id 0 is the sample book stored by saveBookExamoles. It opens the
                        // video screen with unit 100000, the sample unit id, and needs no login.
                        // Other books open their watch record when the user is logged in and the
                        // host's login dialog otherwise, and that cast requires the host to be
                        // StudentHomeActivity.
                        if (exercises.get(position).getBook_id() == 0) {
                            Intent intent = new Intent(getActivity(), StudentVideoActivity.class);
                            intent.putExtra("source", "home");
                            intent.putExtra("unitid", Long.parseLong("100000"));
                            intent.putExtra("bookid", 0);
                            intent.putExtra("subject", 0);
                            startActivity(intent);
                        } else {
                            //判断是否登陆
                            if (UserUtil.isLogin()) {
                                Intent intent = new Intent(getActivity(), WatchRecordActivity_t.class);
                                // The long id is converted to an int through its decimal text,
                                // which throws NumberFormatException for ids outside the int
                                // range.
                                intent.putExtra("bookid", Integer.parseInt(exercises.get(position).getBook_id() + ""));
                                intent.putExtra("type", "more1");
                                startActivity(intent);
                            } else {
                                ((StudentHomeActivity) getActivity()).showLoginDialog();
                            }
                        }
                        if (position >= 0 && position < exercises.size()) {
                        }
                        break;
                    case R.id.tips:
                        if (UserUtil.isLogin()) {
                            Intent intent = new Intent(getActivity(), MoreBookActivity_t.class);
                            startActivity(intent);
                        } else {
                            ((StudentHomeActivity) getActivity()).showLoginDialog();
                        }
                        break;
                    // Only records the position; deletion starts after the dialog is confirmed and
                    // the server reply reports success.
                    case R.id.iv_cancle:
                        deletePosition = position;
                        createDialog();
                        break;
                }
            }
        });
    }
    @Override
    public void setListeners() {
        ll_layout_exercise_head_search.setOnClickListener(this);
        tv_layout_exercise_head_search.setOnClickListener(this);
        view.findViewById(R.id.civ_head).setOnClickListener(this);


        rgChannel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This works because onSuccess gives each channel button its index as its id, so
                // checked id 2 selects page 2.
                Vp_exercise_bottom_list.setCurrentItem(checkedId);
            }
        });
        Vp_exercise_bottom_list.setOnPageChangeListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                Log.d("STATE", state.name());
                // When expanded, colors switch to grey and the title color only if they are not
                // already set, so repeated expanded callbacks do not redo setTab; when collapsed,
                // both colors become white and the tabs are redrawn at the current position.
                if (state == State.EXPANDED) {
                    //展开状态
                    if (selectTextColor!=R.color.grey){
                        selectTextColor=R.color.grey;
                        unselectTextColor=R.color.title_color;
                        setTab(selectPosition);
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    selectTextColor=R.color.white;
                    unselectTextColor= R.color.white;
                    setTab(selectPosition);
                }
            }

            @Override
            public void onStateChangedScoll(AppBarLayout appBarLayout, int verticalOffset) {
                 // Alpha follows how far the bar has scrolled: an offset of -150 with a total
                 // range of 300 gives 0.5, so an opaque title color is drawn at alpha 127.
                 toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.title_color),Math.abs(verticalOffset * 1.0f)/appBarLayout.getTotalScrollRange()));

            }
        });



    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exericise_edit:
            case R.id.ll_layout_exercise_head_search:
            case R.id.iv_exericise_add_: {
                // Logged-in users go to textbook selection with request code 0; everyone else gets
                // the host's login dialog.
                if (UserUtil.isLogin()) {
                    Intent intent = new Intent(getActivity(), StudentTextbookChoseActivity.class);
                    startActivityForResult(intent, 0);
                } else {
                    ((StudentHomeActivity) getActivity()).showLoginDialog();
                }
            }
            break;
            case R.id.iv_exericise_delete: {
                // The clicked view's tag must hold an Integer position, or the cast throws.
                deletePosition = (int) v.getTag();
                createDialog();
            }
            break;
            case R.id.civ_head: {
                // Logged-out users are sent to login, and logged-in users whose role is not 1 go
                // to the personal screen; for role 1 the click does nothing.
                if (!UserUtil.isLogin() || PreferencesUtils.getUserInfo().getRole() != 1) {
                    if (!UserUtil.isLogin()) {
                        ((StudentHomeActivity) getActivity()).gotoLogin(v);

                    } else {
                        ((StudentHomeActivity) getActivity()).toPerCentence();
                    }
                }
            }
            break;
            case R.id.li_search: {
                Intent intent = new Intent(getActivity(), StudentTextbookChoseActivity.class);
                startActivityForResult(intent, 9);
            }
            break;
            case R.id.tv_layout_exercise_head_search: {
                // If the current text equals the edit label, it switches to the cancel label and
                // turns the adapter's delete mode on; any other text restores the edit label and
                // turns delete mode off.
                cancel = tv_layout_exercise_head_search.getText().toString();
                if (cancel.equals("编辑")) {
                    tv_layout_exercise_head_search.setText("取消");
                    topadapter.isdelect(true);
                } else {
                    tv_layout_exercise_head_search.setText("编辑");
                    topadapter.isdelect(false);

                }
            }
            break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            boolean isUpdateUI = data.getBooleanExtra("change", false);
        }
    }

    /**
     * The database and file work runs on a pool thread; the position is checked against the
     * current size first, and the list entry is removed on the main thread only after the rows and
     * files are gone.
     */
    private void deleteExercise(final int position) {

        if (exercises.size() > position) {
            showMyprogressDialog();
            final long bookid = exercises.get(position).getBook_id();
            final String typeCode = exercises.get(position).getType_code();
            UIUtils.startTaskInThreadPool(new Runnable() {
                @Override
                public void run() {
                    final MBookDao bookDao = new MBookDao(getActivity());
                    final MUnitDao unitDao = new MUnitDao(getActivity());
                    // The units are read once before the transaction, so the same list drives both
                    // row deletion and file deletion; the book id must fit in an int for this
                    // parse.
                    final List<UnitBean> unitBeanList = unitDao.getUnitListData(Integer.parseInt(bookid + ""));
                    DaoFactory.getInstence(getActivity()).getSesson().runInTx(new Runnable() {
                        @Override
                        public void run() {

                            int code = Integer.parseInt(typeCode);
                            // Books with type code 8 have their units removed through
                            // deleteBookTypeData and all others through deleteData; a type code
                            // that is not numeric throws here.
                            if (code == 8) {
                                for (int i = 0; i < unitBeanList.size(); i++) {
                                    unitDao.deleteBookTypeData(unitBeanList.get(i).getUnit_id());
                                }
                            } else {
                                for (int i = 0; i < unitBeanList.size(); i++) {
                                    unitDao.deleteData(unitBeanList.get(i).getUnit_id());
                                }
                            }
                        }
                    });
                    // The book row and the unit files are removed outside the transaction.
                    bookDao.deleteData(bookid);
                    for (int i = 0; i < unitBeanList.size(); i++) {
                        FileUtil.deleteExercise(getActivity(),unitBeanList.get(i).getUnit_id());
                    }
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The entry is found by book id rather than by the saved position,
                            // because the list may have been refilled while the pool thread ran.
                            for (int i = 0; i < exercises.size(); i++) {
                                if (exercises.get(i).getBook_id() == bookid) {
                                    exercises.remove(i);
                                    break;
                                }
                            }
                            hideMyprogressDialog();
                            notifyTopListRecycyview();
                        }
                    });

                }
            });
        }
    }

    /**
     * The builder and dialog are created once. The confirm handler reads deletePosition at click
     * time, so it uses the position stored just before show(). Confirming only sends the delete
     * request; local removal waits for the type 200 reply in onSuccess.
     */
    private void createDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    new ExerciseBottomListMiddle(StudentExerciseFragment_t.this, getActivity()).DelectBook(exercises.get(deletePosition).getBook_id() + "");
                }
            }).setMessage("\n是否删除练习\n");
        }
        if (alertDialog == null) {
            alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
        }
        alertDialog.show();
    }


    /**
     * Position of the book waiting for deletion. It is set by an item's cancel icon or by a delete
     * view's tag, and it is read both on confirmation and when the server reply arrives.
     */
    private int deletePosition;

    //共用数据更新
    public void notifyTopListRecycyview() {

        // An empty list shows the no-content text, resets the toggle label and leaves delete mode,
        // so the next added book starts in normal mode; updateData is called only when there is
        // something to show.
        if (exercises == null || exercises.size() == 0) {
            exercise_no_content_tv.setVisibility(View.VISIBLE);
            tv_layout_exercise_head_search.setText("编辑");
            topadapter.isdelect(false);
        } else {
            exercise_no_content_tv.setVisibility(View.GONE);
            topadapter.updateData();

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the radio buttons in step with a swiped page.
        setTab(position);
    }

    /**
     * Channel selected first after the home-page data arrives.
     */
    int initPosition = 0;
    /**
     * Last position passed to setTab, reused when the app bar changes state.
     */
    int selectPosition;

    /**
     * 设置选中效果
     *
     * @param position 选中的位置
     */
    private void setTab(int position) {
        // Every button is reset to 15 sp in selectTextColor, then the chosen one is checked and
        // drawn at 18 sp in unselectTextColor; a position with no button stops after the reset.
        selectPosition=position;

        for (int i = 0; i < rgChannel.getChildCount(); i++) {
            RadioButton rb = (RadioButton) rgChannel.getChildAt(i);
            rb.setChecked(false);
            rb.setTextColor(getResources().getColor(selectTextColor));
            rb.setTextSize(15);
        }
        RadioButton rb = (RadioButton) rgChannel.getChildAt(position);
        if (rb == null) {
            return;
        }
        rb.setChecked(true);
        rb.setTextColor(getResources().getColor(unselectTextColor));
        rb.setTextSize(18);
        int l = rb.getLeft();
        int width = rb.getMeasuredWidth();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int rbwidth = outMetrics.widthPixels;
        // Scrolls so the button's centre sits at the screen's centre: left 400, width 100 and a
        // 1080 px screen give 400 + 50 - 540 = -90.
        l += width / 2 - rbwidth / 2;
        hvChannel.smoothScrollTo(l, 0);
    }

    @Override
    public void onSuccess(Object result, int type) {
        super.onSuccess(result, type);
        if (type == ExerciseBottomListMiddle.HOMEPAGE) {
            ExerciseBottomListBean singleClass = (ExerciseBottomListBean) result;
            List<ExerciseBottomListBean.DataBean> dataBeen = singleClass.getData();
            if (dataBeen != null) {
                // Old buttons are removed first, so a repeated reply does not stack duplicates.
                rgChannel.removeAllViews();
                for (int i = 0; i < singleClass.getData().size(); i++) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.layout_exercise_rb, null);
                    radioButton.setId(i);
                    radioButton.setText(singleClass.getData().get(i).getName());
                    radioButton.setTextSize(15);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT);
                    if (i == 0) {
                        params.leftMargin = 30;
                    }
                    if (i == singleClass.getData().size()) {
                        params.leftMargin = 30;
                    }
                    if (i != 0 || i != singleClass.getData().size()) {
                        params.rightMargin = 30;
                        params.leftMargin = 30;
                    }
                    rgChannel.addView(radioButton, params);
                    rgChannel.check(0);
                    setTab(initPosition);
                }
                // One page per channel, each given its channel bean and name; the page count
                // matches the button count because both loops run over the same data list.
                fragmentList = new ArrayList<>(singleClass.getData().size());
                for (int i = 0; i < singleClass.getData().size(); i++) {
                    Exercise_bottom_list_Fragmnet_t fragment = new Exercise_bottom_list_Fragmnet_t();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (Serializable) singleClass.getData().get(i));
                    bundle.putString("name", singleClass.getData().get(i).getName());
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
                fragPageAdapter = new FragPageAdapter_t(getFragmentManager(), fragmentList);
                Vp_exercise_bottom_list.setAdapter(fragPageAdapter);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                // setupWithViewPager creates the tabs from the adapter's pages, which is why
                // setTabView can fetch a tab for every data index.
                tabLayout.setupWithViewPager(Vp_exercise_bottom_list);
                setTabView(singleClass.getData());
            }
        } else if (8362 == type) {
            ResourcesDialogUtils.getInstance().closeDialog(mDialog);
            BookShelfBean bookShelfBean = (BookShelfBean) result;
            if (bookShelfBean.getStatus() == 1) {
                if (bookShelfBean.getData() != null) {
                    MBookDao bookDao = new MBookDao(getActivity());
                    for (int i = 0; i < bookShelfBean.getData().getBooks().size(); i++) {
                        BookBean bean = new BookBean();
                        bean.setBook_id(Long.parseLong(bookShelfBean.getData().getBooks().get(i).getId()));
                        bean.setGrade_code(bookShelfBean.getData().getBooks().get(i).getGrade_code() + "");
                        bean.setType_code(bookShelfBean.getData().getBooks().get(i).getType_code() + "");
                        bean.setBook_images(bookShelfBean.getData().getBooks().get(i).getImages());
                        bean.setBook_name(bookShelfBean.getData().getBooks().get(i).getName());
                        bookDao.addData(bean);
                    }
                    getBaseData();
                }
            }
        } else if (200 == type) {
            // Reply to the delete request sent from the confirmation dialog; status 1 removes the
            // book locally at deletePosition.
            BaseBean bean = (BaseBean) result;
            Log.e("ImgLoad", JSON.toJSONString(bean));
            if (1 == bean.getStatus()) {
                deleteExercise(deletePosition);
            }
        }
    }
    /*
         * tabLayout自定义view
         */
    StudentExerciseFragment_t.ViewHolder holder;
    /**
     * Gives each tab a custom text view, with the first tab starting at 18 sp. The listener then
     * draws the selected tab at 18 sp and unselected tabs at 16 sp, and moves the pager to the
     * selected tab's position.
     */
    private void setTabView(List<ExerciseBottomListBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tablayout_view);
            holder = new StudentExerciseFragment_t.ViewHolder(tabAt.getCustomView());
            holder.tvTabName.setText(data.get(i).getName());
            if (i == 0) {
                //第一个tab被选中
                holder.tvTabName.setTextSize(18);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //通过tab.getCustomView()获取当前tab的布局返回值为View,得到TextView并操作
                holder = new StudentExerciseFragment_t.ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);//设置该tab被选中
                holder.tvTabName.setTextSize(18);
                Vp_exercise_bottom_list.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //通过tab.getCustomView()获取当前tab的布局返回值为View,得到TextView并操作
                holder = new StudentExerciseFragment_t.ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(false);//取消该tab的选中
                holder.tvTabName.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    //子布局
    class ViewHolder {
        TextView tvTabName;
        /**
         * Looks up the text view inside a tab's custom layout; if that view is absent,
         * findViewById yields null.
         */
        public ViewHolder(View view) {
            tvTabName = (TextView) view.findViewById(R.id.tv_tabview);

        }
    }
    /**
     * 保存默认课本
     */
    private void saveBookExamoles() {
        //课本数据走本地保存
        MBookDao bookDao = new MBookDao(getActivity());
        // Book id 0 marks the sample book that item clicks open as a video. Its study time is the
        // sum of what TimeUtils returns for the current date formatted as yyyy-MM-dd and for the
        // time of day formatted as HH:mm:ss.
        BookBean bean = new BookBean();
        bean.setBook_id(Long.parseLong("0"));
        bean.setGrade_code("0");
        bean.setType_code("0");
        bean.setBook_name("Unit 1 Welcome to Dorbevo!");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
        Date d = new Date(System.currentTimeMillis());
        String curr_time1 = "";
        String curr_time2 = "";
        long seconds = 0;
        curr_time1 = sdf1.format(d);
        curr_time2 = sdf2.format(d);
        seconds = TimeUtils.getSecondsFromDate(curr_time1) + TimeUtils.formatTurnSecond(curr_time2);
        bean.setStudy_time(seconds + "");

        bookDao.addData(bean);
    }

    /**
     * Closes the sync loading dialog on any failed request, not only on a failed sync.
     */
    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
        ResourcesDialogUtils.getInstance().closeDialog(mDialog);
    }

    /**
     * Only logs the reported scroll offset.
     */
    @Override
    public void onScroll(int t) {
        Log.e("scrollY",""+t);
    }



/**
 * Adds the given spacing in pixels to the left and right of every item; top and bottom stay zero.
 */
class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space = 0;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
    }
}
    /*
     *
     * @param argb  色值
     * @param alpha 透明度 0~1
     * @return 颜色值 ARGB
     */
    public int changeAlpha(int argb,float alpha) {
        // Keeps the red, green and blue channels and scales the existing alpha: 0.5 on an opaque
        // color gives (int)(0.5 * 255) = 127, and 0 makes the color fully transparent.
        int red = Color.red(argb);
        int green = Color.green(argb);
        int blue = Color.blue(argb);
        return Color.argb((int) (alpha * Color.alpha(argb)), red, green,blue);
    }
    /**
     * Resource ids of the tab text colors used by setTab: every button gets selectTextColor and
     * the checked one gets unselectTextColor; the app bar listener swaps them between the expanded
     * and collapsed values.
     */
    int selectTextColor=R.color.grey;
    int unselectTextColor=R.color.title_color;

}
