/*
 * Shows the units of one supplementary book, lets the user download each unit, and opens the
 * matching practice screen for a unit that is already stored locally. The book id arrives in the
 * intent. toStart and onResume request the unit list through ExerciseDownloadMiddle, and
 * successFromMid fills the units list, the subject code and the pay state that the adapter draws
 * from. The adapter reports download clicks back through downloadStart and downloadStop, which
 * pass tasks to one of two download managers chosen by subject, and the managers' progress
 * callbacks redraw the rows. If the book record is missing locally, downloadStart first fetches
 * and stores it, and onSuccess then retries the same unit through the saved unit field.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.MoreBookExerciseDownloadAdapter;
import me.dorbevo.talk.android.phone.adapter.StudentExerciseLocalAdapter;
import me.dorbevo.talk.android.phone.bean.ExerciseBottomListBean;
import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadBean2;
import me.dorbevo.talk.android.phone.bean.GoldAwardBean;
import me.dorbevo.talk.android.phone.bean.QueryBookInfoBean;
import me.dorbevo.talk.android.phone.db.bean.BookBean;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.manager.MBookTypeDownloadManager;
import me.dorbevo.talk.android.phone.manager.MBookTypeDownloadTask;
import me.dorbevo.talk.android.phone.manager.MDownloadManager;
import me.dorbevo.talk.android.phone.manager.MDownloadTask;
import me.dorbevo.talk.android.phone.middle.ExerciseDownloadMiddle;
import me.dorbevo.talk.android.phone.middle.QueryBookInfoMiddle;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.StringUtil;
import me.dorbevo.talk.android.phone.view.widget.CustomCircleProgress;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Acts both as the adapter's download-click listener and as the download managers' progress
 * listener, so one object receives the clicks and the state changes they cause.
 */
public class MoreEducationAssistantBookActiviy extends BaseAppCompatActivity implements MoreBookExerciseDownloadAdapter.OnDownloadClickListener2, MDownloadManager.DownloadListener{
    @Bind(R.id.maore_assistant_listview)
    ListView maoreAssistantListview;
    @Bind(R.id.goback)
    ImageView goback;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.more)
    TextView more;
    @Bind(android.support.design.R.id.image)
    ImageView image;
    @Bind(R.id.image_teach)
    ImageView imageTeach;
    @Bind(R.id.title_right)
    RelativeLayout titleRight;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.activity_more_education_assistant_book_catalog)
    RelativeLayout activityMoreEducationAssistantBookCatalog;
    /**
     * Passed to the adapter in setListData; successFromMid clears and refills this same list in
     * place rather than assigning a new one.
     */
    private List<ExerciseDowanloadBean2.DataBean.UnitListBean> units;
    /**
     * Read from the intent extra "bookid", with 0 when absent. It is passed to the list request,
     * the book lookup and every activity started from here.
     */
    private int bookid;
    private int category;
    MoreBookExerciseDownloadAdapter adaper;
    MUnitDao unitDao;
    ExerciseDowanloadBean2 dowanloadBean;
    private ExerciseDownloadMiddle downloadMiddle;
    /**
     * Type code of the book, parsed from the server's type_code, and 0 until the unit list
     * arrives. It picks the target activity in NewIntentActivity and the download manager: 8 goes
     * to the book-type manager, anything else to MDownloadManager.
     */
    int subject = 0;
    /**
     * The unit most recently passed to downloadStart, kept so that onSuccess can restart it once
     * the book info is stored.
     */
    private ExerciseDowanloadBean2.DataBean.UnitListBean unit;
    private MDownloadManager downloadManager;
    private MBookTypeDownloadManager booktypedownloadManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_education_assistant_book_catalog;
    }

    @Override
    protected void toStart() {
        // initView must run first: it creates the units list, the DAO and the download managers
        // that setListData and the later callbacks use.
        initView();
        setListData();
        setListeners();
    }


    private void setListeners() {
        maoreAssistantListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {

                NewIntentActivity(position);
            }
        });
    }

    List<Long> list;
    /**
     * Pay state as a string, "0" until the unit list arrives; setListData parses it into the
     * button state the new adapter receives.
     */
    String paystate = "0";


    /**
     * 根据点击item的位置进入相应页面
     *
     * @param position
     */
    public void NewIntentActivity(final int position) {
        // A unit opens only when the local unit table already holds its id; otherwise the click
        // does nothing. position indexes the server's unit list in dowanloadBean, so the rows must
        // be in that list's order.
        if (!unitDao.hasKey(dowanloadBean.getData().getUnit_list().get(position).getUnit_id())) {

        } else {
            Intent intent = null;
            // The subject code picks the target screen. Values other than 4, 5, 7 and 8 fall
            // through to the video screen, which also receives the subject.
            if (subject == 4) {
                //先清空
                DoExamActivity.choosesThreeItem.clear();
                DoExamActivity.choosesSix.clear();
                DoExamActivity.choosesFive.clear();
                DoExamActivity.choosesSeven.clear();
                DoExamActivity.choosesFourItem.clear();
                DoExamActivity.choosesEight.clear();
                ExamCatalogActivity.submitTask.clear();

                intent = new Intent(MoreEducationAssistantBookActiviy.this, ExamCatalogActivity.class);
                // The stored unit row is read back to supply its practice id and textbook subject
                // to the exam screen.
                unitDao = new MUnitDao(MoreEducationAssistantBookActiviy.this);
                UnitBean unitBean = unitDao.getDataById(dowanloadBean.getData().getUnit_list().get(position).getUnit_id());
                intent.putExtra("unitid", unitBean.getUnit_id().longValue());
                intent.putExtra("practice_id", unitBean.getPractice_id());
                intent.putExtra("subject", StringUtil.getIntegerNotnull(unitBean.getTextbook_subject()));
                // Static state shared with the work screens is set here before the exam catalog
                // starts.
                GlobalParams.isWorkType = 1;
                StudentWorkFragment.job_status = 0;
            } else if (subject == 5) {

                // 模拟考试
               intent = new Intent(MoreEducationAssistantBookActiviy.this, MockExamDetailsActivity.class);

            } else if (subject == 7) {
                //口试考点
                intent = new Intent(MoreEducationAssistantBookActiviy.this, VoiceExerciseActivity.class);
            } else if(subject == 8){//背诵课文和重难点一体化读

                intent = new Intent(MoreEducationAssistantBookActiviy.this, StudyAndMemorySectionActivity.class);
            } else {
              intent = new Intent(MoreEducationAssistantBookActiviy.this, StudentVideoActivity.class);
                intent.putExtra("subject",subject);
            }
            // bookid becomes a long through its decimal string, so this extra is a long: 37
            // becomes 37L.
            intent.putExtra("bookid", Long.parseLong(bookid + ""));
            // Every target screen gets source "download" and the unit id from the server list,
            // whatever the subject.
            intent.putExtra("source", "download");
            intent.putExtra("unitid", dowanloadBean.getData().getUnit_list().get(position).getUnit_id());
            startActivity(intent);
        }
    }

    private void setListData() {
        // Builds a new adapter on each call from the current units and pay state; paystate must
        // hold an integer string, or parseInt throws.
        adaper = new MoreBookExerciseDownloadAdapter(this, units, this,Integer.parseInt(paystate));
        maoreAssistantListview.setAdapter(adaper);
        adaper.setOnItemClickListener(new StudentExerciseLocalAdapter.OnItemRVClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only clicks on the row's more_next_cicle view are handled. Position 10000
                // arrives from the adapter in place of a row index and opens the unlock popup
                // instead of a unit.
                if (view.getId() == R.id.more_next_cicle) {
                    if (position == 10000) {
                        showPoPwindow();
                    } else {
                        NewIntentActivity(position);
                    }
                }
            }
        });
    }


    private void initView() {
        // Both managers come from getInstence with this activity; onResume later registers this
        // activity as their listener.
        downloadManager = MDownloadManager.getInstence(this);
        booktypedownloadManager = MBookTypeDownloadManager.getInstence(this);
        titleTv.setText("教辅目录");

        downloadMiddle = new ExerciseDownloadMiddle(this, this);
        bookid = getIntent().getIntExtra("bookid", 0);
        // The progress dialog shown here is hidden in successFromMid when the unit list returns.
        showMyprogressDialog();
        downloadMiddle.getNewDownloadList(bookid + "");

        units = new ArrayList<>();

        list = new ArrayList<>();
        // A missing category extra gives -1; it is forwarded unchecked into every download task.
        category = getIntent().getIntExtra("category", -1);
        unitDao = new MUnitDao(context);
    }


    @OnClick({R.id.goback, R.id.title_tv})
    public void onViewClicked(View view) {
        // goback closes the screen; a click on the title is bound but does nothing.
        switch (view.getId()) {
            case R.id.goback:
                this.finish();
                break;
            case R.id.title_tv:
                break;
        }
    }

    @Override
    public void successFromMid(Object... obj) {
        super.successFromMid(obj);
        // obj[0] is the payload and obj[1] the request type. The dialog is hidden for every type,
        // but only EXERCISE_DOWNLOAD (the unit list) is handled.
        int type = (int) obj[1];
        hideMyprogressDialog();
        if (type == ExerciseDownloadMiddle.EXERCISE_DOWNLOAD) {
            dowanloadBean = (ExerciseDowanloadBean2) obj[0];
            Log.e("MoreBookActiviy", dowanloadBean.toString());
            // Only status 1 with non-null data changes anything; any other reply leaves subject,
            // pay state and units as they were.
            if (dowanloadBean.getStatus() == 1) {
                if (dowanloadBean.getData() != null) {
                    // type_code must be an integer string, or parseInt throws; for example "8"
                    // later sends downloads to the book-type manager.
                    subject = Integer.parseInt(dowanloadBean.getData().getType_code());
                    adaper.setBookType(subject);
                    paystate = dowanloadBean.getData().getPaystate() + "";
                    if (units != null) {
                        units.clear();
                    }
                    // Rows come straight from the server list in its order, which is the order
                    // NewIntentActivity indexes by position.
                    units.addAll(dowanloadBean.getData().getUnit_list());
                    // The existing adapter is updated in place with the new pay state and type
                    // code rather than being rebuilt.
                    adaper.setButtonState(Integer.parseInt(paystate));
                    adaper.setType_code(subject);
                }
            }
        }


    }

    //使用PopupWindow
    PopupWindow checkinPop;
    ImageView unlockbook_pop_vip_pro_x;
    Button unlockbook_pop_pop_check_N;
    Button unlockbook_pop_pop_check_Y;

    /**
     * Inflates the unlock popup afresh on every call and stores it in checkinPop. All three of its
     * buttons dismiss it, and only the confirm button then opens the book screen through
     * NewIntent.
     */
    public void showPoPwindow() {
        View view = this.getLayoutInflater().inflate(R.layout.popup_unlockbook, null);
        unlockbook_pop_vip_pro_x = (ImageView) view
                .findViewById(R.id.unlockbook_pop_vip_pro_x);
        unlockbook_pop_pop_check_N = (Button) view
                .findViewById(R.id.unlockbook_pop_pop_check_N);
        unlockbook_pop_pop_check_Y = (Button) view
                .findViewById(R.id.unlockbook_pop_pop_check_Y);

        unlockbook_pop_vip_pro_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkinPop.dismiss();
            }
        });
        unlockbook_pop_pop_check_Y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkinPop.dismiss();
                NewIntent(bookid);
            }
        });

        unlockbook_pop_pop_check_N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkinPop.dismiss();
            }
        });

        // WRAP_CONTENT in both directions, so the popup takes the size of its own layout.
        checkinPop = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together let a tap outside close the popup, which runs
        // the dismiss listener that restores the window.
        checkinPop.setFocusable(true);

        checkinPop.setAnimationStyle(R.style.popwin_anim_styleInOut);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        cd.setAlpha(8);
        checkinPop.setBackgroundDrawable(cd);
        // The BitmapDrawable is the background that stays, replacing the ColorDrawable set just
        // before.
        checkinPop.setBackgroundDrawable(new BitmapDrawable());
        checkinPop.setOutsideTouchable(true);
        // 设置菜单显示的模式
        checkinPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown centred over the root layout of this screen.
        checkinPop.showAtLocation(activityMoreEducationAssistantBookCatalog, Gravity.CENTER, 0, 0);
        // 设置背景透明度变化
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0.1 darkens the activity window behind the popup; the dismiss listener sets
        // it back to 1.
        lp.alpha = 0.1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        checkinPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景透明度变化
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void downloadStart(ExerciseDowanloadBean2.DataBean.UnitListBean unit) {
        this.unit = unit;
        MBookDao mBookDao = new MBookDao(context);
        // Units are queued only when the book's own record is already stored. Otherwise the book
        // info is fetched, and this unit is queued when it comes, in onSuccess(BOOKINFO).
        if (mBookDao.hasKey(bookid)) {
            // Subject 8 units go to the book-type manager and every other subject to
            // MDownloadManager; downloadStop picks the manager by the same test, so a task is
            // stopped in the manager that holds it.
            if(subject == 8){
                booktypedownloadManager.addTask(new MBookTypeDownloadTask(this, unit.getUnit_id(), unit.getUnit_name(), subject,category));
            }else {
                downloadManager.addTask(new MDownloadTask(this, unit.getUnit_id(), unit.getUnit_name(), subject,category));
            }


        } else {
            showMyprogressDialog();
            // QueryBookInfoMiddle answers through onSuccess with tag BOOKINFO.
            new QueryBookInfoMiddle(this, this).getBookInfo(bookid);

        }

    }

    @Override
    public void downloadStop(long unitId) {
        if (subject == 8) {
            booktypedownloadManager.stopTask(unitId);
        } else {
            downloadManager.stopTask(unitId);
        }
    }


    /**
     * Start, waiting and error only redraw the list; stop does nothing.
     */
    @Override
    public void stateStart(DownloadBean downloadBean) {
        adaper.notifyDataSetChanged();

    }

    @Override
    public void stateStop(DownloadBean downloadBean) {

    }

    @Override
    public void stateWaitting(DownloadBean downloadBean) {
        adaper.notifyDataSetChanged();
    }


    @Override
    public void stateError(DownloadBean downloadBean) {
        adaper.notifyDataSetChanged();
    }

    @Override
    public void stateChange(DownloadBean bean) {

        // Finds the row for the download id and that row's progress view from the adapter.
        int start = adaper.getPosition(bean.getDownload_id());
        CustomCircleProgress button = adaper.getButton(start);
        // A row between the first and last visible positions is updated by download_state: 4 sets
        // End, 3 leaves the view as it is, and 1 sets the progress and the starting status. A row
        // off screen gets its progress and the starting status only if the adapter still holds a
        // view for it.
        if (start >= maoreAssistantListview.getFirstVisiblePosition() && start <= maoreAssistantListview.getLastVisiblePosition()) {
            if(bean.getDownload_state() == 4){//下载完成
                button.setStatus(CustomCircleProgress.Status.End);
            }else if(bean.getDownload_state() == 3){

            }else if(bean.getDownload_state() == 1){
                // Only progress above 1 is written; at 0 or 1 the view keeps its previous value
                // and just switches to the starting status.
                if(bean.getDownload_progress() > 1){
                    button.setProgress(bean.getDownload_progress());
                }
                button.setStatus(CustomCircleProgress.Status.starting);
            }
        } else {
            if (button != null) {
                button.setProgress(bean.getDownload_progress());
                button.setStatus(CustomCircleProgress.Status.starting);
            }
        }
        // The whole list is redrawn after every change, whether the row is visible or not.
        adaper.notifyDataSetChanged();




    }

    @Override
    public void stateFinish(DownloadBean bean, List<CentenceBean> temp) {
        adaper.notifyDataSetChanged();
        // When the server data sets is_notify to 1, every finished download shows the notify
        // dialog.
        if (dowanloadBean.getData().getIs_notify() == 1) {
            showDiag();
        }
    }

    @Override
    protected void onResume() {
        // Every return to the screen rebuilds the adapter, requests the unit list again and
        // registers this activity as listener on both download managers.
        super.onResume();
        setListData();
        setListeners();
        showMyprogressDialog(); //从前台切换到下载页面判断更新状态
        downloadMiddle.getNewDownloadList(bookid + "");
        downloadManager.onResume(this);
        downloadManager.setListener(this);
        booktypedownloadManager.setListener(this);
        booktypedownloadManager.onResume(this);
        downloadManager.onResume(this);
    }

    private void showDiag() {

        // Fills the notify dialog from the notify block of dowanloadBean; the close image and the
        // button image both just dismiss it.
        final Dialog dialog = new Dialog(this, R.style.dialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.tuisong_dialog, null);
        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                d.dismiss();
            }
        });
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView content = (TextView) view.findViewById(R.id.tv_content_notify);
        TextView bottomContent = (TextView) view.findViewById(R.id.bottom_content);
        ImageView jinbImage = (ImageView) view.findViewById(R.id.iv_jinb);
        ImageView btnImage = (ImageView) view.findViewById(R.id.iv_btn);
        ImageView dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // An empty bottom text hides its view instead of leaving a blank line.
        if (TextUtils.isEmpty(dowanloadBean.getData().getNotify().getBottom_content())) {
            bottomContent.setVisibility(View.GONE);
        } else {
            bottomContent.setVisibility(View.VISIBLE);
            bottomContent.setText(dowanloadBean.getData().getNotify().getBottom_content());
        }
        ViewGroup.LayoutParams params = jinbImage.getLayoutParams();

        int width = dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // The image height follows the display width at a ratio of 2.52: a 1080-pixel-wide display
        // gives 1080 / 2.52 = 428.57, truncated to 428.
        params.height = (int) (width / 2.52);
        jinbImage.setLayoutParams(params);
        // The image loads only when a URL is given, and PicassoRoundTransform rounds its corners
        // with a radius of 20.
        if (!TextUtils.isEmpty(dowanloadBean.getData().getNotify().getImg())) {
            Picasso.with(this).load(dowanloadBean.getData().getNotify().getImg()).transform(new PicassoRoundTransform(20)).into(jinbImage);
        }
        PicassoUtils.show(this, dowanloadBean.getData().getNotify().getBtn_img(), btnImage);
        title.setText(dowanloadBean.getData().getNotify().getTitle());
        content.setText(dowanloadBean.getData().getNotify().getNotifyContent());
        btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    @Override
    public void onSuccess(Object result, int tag) {
        super.onSuccess(result, tag);
        if (tag == 915) {
            if (((GoldAwardBean) result).getStatus() == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
            }
        } else if (tag == QueryBookInfoMiddle.BOOKINFO) {
            // The book info that downloadStart asked for: the book is stored, then the unit is
            // queued.
            QueryBookInfoBean bean = (QueryBookInfoBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                // Only the first book of the reply is stored. Its id string is trimmed and then
                // parsed as a long, so " 37 " gives 37.
                ExerciseBottomListBean.DataBean.BooksBean info = bean.getData().getBooks().get(0);
                BookBean book = new BookBean();
                book.setBook_id(Long.parseLong(info.getId().trim()));
                // A null image path is stored as an empty string.
                book.setBook_images(info.getImages() == null ? "" : info.getImages());
                book.setBook_name(info.getName());
                book.setType_code(info.getType_code() + "");
                book.setGrade_code(info.getGrade_code());
                MBookDao bookDao = new MBookDao(context);
                bookDao.addData(book);
                bookDao.updateBookTime(book.getBook_id());
                // downloadStart now finds the book in MBookDao, so it queues the saved unit
                // instead of fetching the book again.
                downloadStart(unit);
            }
        }
    }

    void NewIntent(int bookid) {
        // Opens TeachingAuxiliaryActivity with the book id as an int extra, whereas
        // NewIntentActivity passes it as a long.
        Intent intent = new Intent(context, TeachingAuxiliaryActivity.class);
        intent.putExtra("bookid", bookid);
        context.startActivity(intent);
    }


    /**
     * Picasso transformation that clips a bitmap to a rectangle with rounded corners of the given
     * radius.
     */
    class PicassoRoundTransform implements Transformation {
        private int radius;

        /**
         * 构造方法
         *
         * @param radius 角的弧度
         */
        public PicassoRoundTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();

            // The output has the source's size and config. The source is recycled before
            // returning, as Picasso expects when a transformation returns a new bitmap.
            Bitmap bitmaps = Bitmap.createBitmap(width, height,
                    source.getConfig());

            Paint paint = new Paint();
            Canvas canvas = new Canvas(bitmaps);

            paint.setAntiAlias(true);//防止锯齿
            //创建着色器
            BitmapShader bitmapShader = new BitmapShader(source,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            //给着色器配置paint
            paint.setShader(bitmapShader);
            // The rounded rectangle is drawn with the bitmap shader, so the image is painted only
            // inside the rounded shape.
            RectF rectF = new RectF(new Rect(0, 0, width, height));

            //第二个和第三个参数分别是x,y轴上的圆角半径
            canvas.drawRoundRect(rectF, radius, radius, paint);

            paint.setFilterBitmap(true);
            // SRC_IN then draws the source again only where the rounded shape already has pixels,
            // so the corners stay transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(source, 0, 0, paint);

            source.recycle();//释放Bitmap
            return bitmaps;
        }

        @Override
        public String key() {
            // The key includes the radius so that Picasso caches results for different radii
            // separately; radius 20 gives "round : radius = 20".
            return "round : radius = " + radius;
        }

    }


}
