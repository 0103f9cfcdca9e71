/*
 * Lists the units of one book, downloads them through the shared download manager and opens a
 * downloaded unit on the matching screen. `toStart` shows a progress dialog, builds the adapter
 * and requests the unit list; `successFromMid` (tag 8) fills the list, sets the adapter's buy
 * state and hides the dialog. Downloads are started only once the book's own row is stored
 * locally: if it is missing, the book info is fetched, `onSuccess(BOOKINFO)` saves it, and then
 * all units or the pending one are downloaded, depending on `isAll`. Every download-manager
 * callback just refreshes the adapter. `onResume` and `onPause` use `downloadManager` and
 * `downloadMiddle`, both created in `setData`.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BRIMELOR.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.MoreBookExerciseDownloadAdapter;
import me.dorbevo.talk.android.phone.adapter.StudentExerciseLocalAdapter;
import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadBean;
import me.dorbevo.talk.android.phone.bean.ExerciseBottomListBean;
import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadBean2;
import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadInfoBean;
import me.dorbevo.talk.android.phone.bean.QueryBookInfoBean;
import me.dorbevo.talk.android.phone.db.bean.BookBean;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.manager.MDownloadManager;
import me.dorbevo.talk.android.phone.manager.MDownloadTask;
import me.dorbevo.talk.android.phone.middle.ExerciseDownloadInfoMiddle;
import me.dorbevo.talk.android.phone.middle.ExerciseDownloadMiddle;
import me.dorbevo.talk.android.phone.middle.QueryBookInfoMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.StringUtil;
import me.dorbevo.talk.android.phone.utils.TimeUtils;
import me.dorbevo.talk.android.phone.view.DownLoadButton;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Acts as the download manager's state listener, as a view click listener, and as the adapter's
 * start/stop listener, which is passed to the adapter as `this`.
 */
public class MoreBookExerciseDownloadActivity extends BaseStudentActivity implements MDownloadManager.DownloadListener,View.OnClickListener,MoreBookExerciseDownloadAdapter.OnDownloadClickListener2 {

    /**
     * Both are read from the intent in `setData`. `subject` selects the screen a downloaded unit
     * opens on, and `bookid` keys every server request and the local book row.
     */
    private int subject,bookid;
    private List<ExerciseDowanloadBean2.DataBean.UnitListBean> units;
    private MoreBookExerciseDownloadAdapter adapter;
    private ExerciseDowanloadBean.DataEntity.UnitListEntity unit;
    public static Handler handler;
    /**
     * Intent flag; when true, the unlock control downloads everything whatever `paystate` and
     * `price` are.
     */
    boolean isSuccess;
    private int category;
    /**
     * Server value from the unit-list response. "0" means unpaid and "1" paid; it is also parsed
     * as an int for the adapter, so it must be numeric text.
     */
    String paystate="0";
    /**
     * Set only by the unlock-all path. It makes `onSuccess(BOOKINFO)` download every unit instead
     * of only the adapter's pending one.
     */
    private boolean isAll;
    /**
     * Defaults to 0.01 when the intent has no "price". A missing extra therefore counts as priced,
     * not free.
     */
    private double price;
    private MDownloadManager downloadManager;
    private ProgressDialog progressDialog;
    MUnitDao unitDao;
    ExerciseDowanloadBean dowanloadBean;
    private ExerciseDowanloadInfoBean dowanloadInfoBean;
    private ExerciseDownloadMiddle downloadMiddle;
    private ExerciseDownloadInfoMiddle downloadInfoMiddle;
    /**
     * Unit ids gathered from each unit-list response, used to count how many units already have
     * rows in the unit table.
     */
    List<Long>list;
    /**
     * Charge state of the last unit in the most recent non-empty list.
     */
    private int charge_state;

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the download manager pause its work while the screen is hidden; `onResume` reverses
        // this.
        downloadManager.onPause();
    }

    @Override
    protected void toStart() {
        // The unit DAO must exist before any row click or list response uses it. The dialog is
        // shown before `setData` sends the request so that `successFromMid` can hide it.
        unitDao=new MUnitDao(context);
        showMyprogressDialog();
        initView();
        setData();
        setListeners();
    }

    @Override
    public void initView() {
        // Defaults to -1 when absent, and is passed unchanged into each `MDownloadTask`.
        category =getIntent().getIntExtra("category",-1);
        titleTv.setText("教辅目录");
        PreferencesUtils.getUserInfo().getRole();
    }

    @Override
    public void setData() {
        downloadManager = MDownloadManager.getInstence(this);
        bookid =getIntent().getIntExtra("bookid",0);
        subject = getIntent().getIntExtra("subject", 0);
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        // Example: no "price" extra gives 0.01, so with `paystate` "0" the unlock control opens
        // the purchase screen instead of downloading.
        price = getIntent().getDoubleExtra("price", 0.01d);
        units =new ArrayList<>();
        // The adapter receives `units` and this activity as its download listener.
        // `successFromMid` clears and refills `units`, then notifies the adapter.
        adapter = new MoreBookExerciseDownloadAdapter(this, units, this, 0);
        maoreAssistantListview.setAdapter(adapter);
        adapter.setOnItemClickListener(new StudentExerciseLocalAdapter.OnItemRVClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 10000: a charged unit of a book not yet bought, which opens the purchase screen
                if (position == 10000) {
                    Intent intent = new Intent(MoreBookExerciseDownloadActivity.this, TeachingAuxiliaryActivity.class);
                    intent.putExtra("bookid", bookid);
                    startActivity(intent);
                } else {
                    // Any other row click is forwarded to the ListView's own item listener set in
                    // `setListeners`, with the position reused as the id.
                    maoreAssistantListview.getOnItemClickListener().onItemClick(maoreAssistantListview, view, position, position);
                }
            }
        });
        list=new ArrayList<>();
        downloadMiddle=new ExerciseDownloadMiddle(this,this);
        downloadInfoMiddle=new ExerciseDownloadInfoMiddle(this);
        // The first fetch of the unit list; its result arrives in `successFromMid` with tag 8. The
        // book id is also stored globally for other screens.
        downloadMiddle.getDownloadList(bookid+"");
        GlobalParams.book_id=bookid+"";
        getLayoutInflater();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the list on every resume so that pay state and stored units reflect changes
        // made on other screens, such as a purchase.
        downloadMiddle.getDownloadList(bookid+"");
        downloadManager.onResume(this);
        // Re-registers this activity for download events, since the manager is a shared instance.
        downloadManager.setListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListeners() {
        maoreAssistantListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only units that already have a row in the local unit table open; other rows do
                // nothing. The position indexes the last server list, the same items placed in
                // `units`.
                if (unitDao.hasKey(dowanloadBean.getData().getUnit_list().get(position).getUnit_id())) {
                    Intent intent;
                    // The subject code picks the target screen, and every branch then gets the
                    // same `bookid`, "source" and `unitid` extras below.
                    if (subject == 4) {
                        //习题
                        DoExamActivity.choosesThreeItem.clear();
                        // These static selection lists on the exam screens are emptied so that the
                        // opened unit starts with no answers carried over.
                        DoExamActivity.choosesSix.clear();
                        DoExamActivity.choosesFive.clear();
                        DoExamActivity.choosesSeven.clear();
                        DoExamActivity.choosesFourItem.clear();
                        DoExamActivity.choosesEight.clear();
                        ExamCatalogActivity.submitTask.clear();
                        intent =new Intent(MoreBookExerciseDownloadActivity.this, ExamCatalogActivity.class);
                        MUnitDao dao = new MUnitDao(MoreBookExerciseDownloadActivity.this);
                        // The stored unit row supplies the practice id and the textbook subject,
                        // which the server list does not provide here.
                        UnitBean unitBean = (UnitBean) dao.getDataById(dowanloadBean.getData().getUnit_list().get(position).getUnit_id());
                        intent.putExtra("unitid", unitBean.getUnit_id().longValue());
                        intent.putExtra("practice_id", unitBean.getPractice_id());
                        intent.putExtra("subject", StringUtil.getIntegerNotnull(unitBean.getTextbook_subject()));
                        GlobalParams.isWorkType = 1;
                        StudentWorkFragment.job_status = 0;
                    }else if(subject == 5){
                        intent = new Intent(MoreBookExerciseDownloadActivity.this, MockExamDetailsActivity.class);
                    }else if(subject == 7){
                        intent =new Intent(MoreBookExerciseDownloadActivity.this, VoiceExerciseActivity.class);
                    }else {
                        intent = new Intent(MoreBookExerciseDownloadActivity.this, StudentVideoActivity.class);
                        intent.putExtra("subject",subject);
                    }
                    // `bookid` is sent as a long, for example 12 becomes 12L, and "source" marks
                    // the entry as coming from downloads.
                    intent.putExtra("bookid", Long.parseLong(bookid+""));
                    intent.putExtra("source", "download");
                    intent.putExtra("unitid", dowanloadBean.getData().getUnit_list().get(position).getUnit_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void successFromMid(Object... objects) {
        super.successFromMid(objects);
        // Only responses tagged 8, the unit list, are handled; `objects[1]` must hold an Integer
        // for this cast.
        if ((int)objects[1]==8){
            dowanloadBean =(ExerciseDowanloadBean)objects[0];
            if (dowanloadBean.getStatus()==1&&dowanloadBean!=null){
                // Takes charge_state from the last unit. An empty unit list keeps the previous value.
                if (!dowanloadBean.getData().getUnit_list().isEmpty()) {
                    this.charge_state =dowanloadBean.getData().getUnit_list().get(dowanloadBean.getData().getUnit_list().size()-1).getCharge_state();
                }
                // Read on every response, so a later refetch can change the unlock behaviour in
                // `onClick`.
                paystate =dowanloadBean.getData().getPaystate();
                Log.i("msg",""+(dowanloadBean.getData().getUnit_list().size()-1));
                if (paystate.equals("0") && (price != 0.0d) || paystate.equals("1") || isSuccess) {
                }else {
                    if (price==0.0){
                    }
                }
                // Example: `paystate` "1" gives button state 1. Text that is not a number would
                // throw here.
                adapter.setButtonState(Integer.parseInt(paystate));
                // Empties the list before refilling it, so the refetch in `onResume` replaces rows
                // instead of appending them.
                units.removeAll(units);
                units.addAll(dowanloadBean.getData().getUnit_list());
                for (int i=0;i<dowanloadBean.getData().getUnit_list().size();i++){
                    list.add(dowanloadBean.getData().getUnit_list().get(i).getUnit_id());
                }
                // After 500 ms, counts how many of the collected unit ids already have rows in the
                // unit table.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int count=0;
                        for (int i=0;i<list.size();i++){
                            if (unitDao.hasKey(list.get(i))){
                                count++;
                            }
                        }
                    }
                },500);
                adapter.notifyDataSetChanged();
                if (charge_state ==1||charge_state ==2){
                }else {
                }
            }else {
                // A status other than 1 shows the server's message. The dialog is still hidden
                // below.
                UIUtils.showToastSafe(dowanloadBean.getMsg());
            }
            // Hidden only for tag 8 responses; other tags leave the dialog as it is.
            hideMyprogressDialog();
        }
    }

    @Override
    public void failedFrom(Object... objects) {
        super.failedFrom(objects);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Unpaid and priced opens the purchase screen. Paid, flagged as bought, or free
            // downloads everything. If the book row is not yet saved, its info is fetched first
            // and the download resumes in onSuccess(BOOKINFO).
            case R.id.unlock_all_content:
                // Example: `paystate` "0" with the default price 0.01 leads to the purchase
                // screen. With price 0.0, the next branch downloads everything instead.
                if (paystate.equals("0") && (price != 0.0d)){
                    intent =new Intent(this, TeachingAuxiliaryActivity.class);
                    intent.putExtra("bookid",bookid);
                    startActivity(intent);
                }else if (paystate.equals("1") || isSuccess || (price == 0.0d)) {
                    // The book row must exist before unit tasks are queued; when it does, all
                    // units are downloaded at once.
                    if (new MBookDao(context).hasKey(bookid)){
                        adapter.allDownload();
                    }else {
                        showMyprogressDialog();
                        // Marks that the `BOOKINFO` reply should call `allDownload` rather than
                        // `startDownload`.
                        isAll=true;
                        new QueryBookInfoMiddle(this,this).getBookInfo(bookid);
                    }
                }
                break;
            case R.id.title_left:
                Intent intent0 = new Intent();
                // The result is set before either branch finishes the activity, so the caller
                // always sees RESULT_OK when a branch closes it.
                setResult(RESULT_OK, intent0);
                // A value of 1 returns to the home screen with flag "3"; a value of 2 only closes
                // this screen. Any other value leaves the screen open.
                if (GlobalParams.have_to_pay == 1) {
                    intent = new Intent(this, StudentHomeActivity.class);
                    intent.putExtra("flag", "3");
                    startActivity(intent);
                    this.finish();
                } else if (GlobalParams.have_to_pay == 2) {
                    this.finish();
                }
                break;
        }
    }

    @Override
    public void stateChange(DownloadBean downloadBean) {
        // Maps the download id to its row index in the adapter, then picks a button state from the
        // download state.
        int i = adapter.getPosition(downloadBean.getDownload_id());

        if (i < maoreAssistantListview.getFirstVisiblePosition() && i > maoreAssistantListview.getLastVisiblePosition()) {
            // the row's button is never looked up, so it stays null
            DownLoadButton downLoadButton = null;
            if (downloadBean.getDownload_state() == MDownloadTask.STATE_DOWNLOADING) {
                downLoadButton.setPercent(downloadBean.getDownload_progress());
            } else if (downloadBean.getDownload_state() == MDownloadTask.STATE_NOTDOWN) {
                downLoadButton.setComment();
            } else if (downloadBean.getDownload_state() == MDownloadTask.STATE_WAITTING) {
                downLoadButton.setWaitting();
            } else if (downloadBean.getDownload_state() == MDownloadTask.STATE_DOWNLOADFAIL) {
                downLoadButton.setFail();
            }
        }
    }

    @Override
    public void stateWaitting(DownloadBean downloadBean) {

        adapter.notifyDataSetChanged();
    }

    @Override
    public void stateError(DownloadBean downloadBean) {

        adapter.notifyDataSetChanged();
    }

    @Override
    public void stateStart(DownloadBean downloadBean) {

        adapter.notifyDataSetChanged();
    }

    @Override
    public void stateFinish(DownloadBean downloadBean, List<CentenceBean> list) {
        Log.i("stateFinish", "stateFinish========>>");
        MUnitDao dao = new MUnitDao(context);
        int count=0;
        for (int i=0;i<this.list.size();i++){
            if (dao.hasKey(this.list.get(i).longValue())){
                count++;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stateStop(DownloadBean downloadBean) {
        Log.i("stateStop", "stateFinish========>>");

        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_education_assistant_book_catalog;
    }


    /**
     * Creates the dialog once and reuses it on later calls. The Cancel button is rebound on each
     * call so that it stops the task whose id was passed last.
     */
    private void showProgress(final long dialogid) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes every key, including Back, so only the Cancel button
                    // closes the dialog.
                    return true;
                }
            });
        }
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


                downloadManager.stopTask(dialogid);
            }
        });
        progressDialog.setMessage("正在连接网络...");
        progressDialog.setProgress(0);
        progressDialog.show();
    }

    @Override
    public void downloadStop(long dowanloadBean) {
        // Called by the adapter; the value passed is a download task id, which goes straight to
        // the manager.
        downloadManager.stopTask(dowanloadBean);
    }


    @Override
    public void downloadStart(ExerciseDowanloadBean2.DataBean.UnitListBean unitListBean) {
        // Units are queued once the book's own row is stored; before that the book info is fetched
        // and the download goes on in onSuccess(BOOKINFO).
        if (new MBookDao(context).hasKey(bookid)) {
            // Each task carries the unit id and name plus this screen's `subject` and `category`.
            downloadManager.addTask(new MDownloadTask(this, unitListBean.getUnit_id(), unitListBean.getUnit_name(), subject, category));
        } else {
            showMyprogressDialog();
            new QueryBookInfoMiddle(this, this).getBookInfo(bookid);
        }
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        super.onSuccess(object, requestCode);
        // The dialog is hidden for every request code, before the result is checked.
        hideMyprogressDialog();
        switch (requestCode){
            case QueryBookInfoMiddle.BOOKINFO: {
                QueryBookInfoBean bean = (QueryBookInfoBean) object;
                // A failed status or missing data saves nothing and starts no download.
                if (bean.getStatus()==1&&bean.getData()!=null){

                    MBookDao dao =new MBookDao(context);

                    SimpleDateFormat data=new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat time=new SimpleDateFormat("HH:mm:ss");
                    Date d = new Date(System.currentTimeMillis());

                    BookBean book=new BookBean();
                    // Only the first book in the reply is used, and its id text is trimmed and
                    // parsed as a long.
                    ExerciseBottomListBean.DataBean.BooksBean info = bean.getData().getBooks().get(0);
                    book.setBook_id(Long.parseLong(info.getId().trim()));
                    book.setBook_images(info.getImages()==null?"":info.getImages());
                    book.setBook_name(info.getName());
                    book.setType_code(info.getType_code()+"");
                    book.setGrade_code(info.getGrade_code());
                    // Built from two TimeUtils results, one for today's date in "yyyy-MM-dd" and
                    // one for the clock time in "HH:mm:ss", joined with `+` and stored as text.
                    book.setStudy_time(TimeUtils.getSecondsFromDate(data.format(d))+ TimeUtils.formatTurnSecond(time.format(d))+"");
                    // Updates the book row if one already exists, otherwise inserts it.
                    if (dao.hasKey(bookid)){
                        dao.upBookData(book);
                    }else {
                        dao.addData(book);
                    }
                    // This resumes whichever path requested the book info: unlock-all sets
                    // `isAll`, while a single-unit start leaves it unchanged.
                    if (isAll){
                        adapter.allDownload();
                    }else {
                        adapter.startDownload();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
        hideMyprogressDialog();
        // Shows the network-error toast for any request code.
        UIUtils.showToastSafe("网络异常，请检查您的网络");
    }
    @Bind(R.id.goback)
    ImageView goback;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.image_teach)
    ImageView imageTeach;
    @Bind(R.id.title_right)
    RelativeLayout titleRight;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.maore_assistant_listview)
    ListView maoreAssistantListview;
    @Bind(R.id.activity_more_education_assistant_book_catalog)
    RelativeLayout activityMoreEducationAssistantBookCatalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base activity's `onCreate` has run.
        ButterKnife.bind(this);
    }

    /**
     * Bound to both back controls by the binder; neither case takes any action.
     */
    @OnClick({R.id.goback, R.id.tv_go_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goback:
                break;
            case R.id.tv_go_back:
                break;
        }
    }
}
