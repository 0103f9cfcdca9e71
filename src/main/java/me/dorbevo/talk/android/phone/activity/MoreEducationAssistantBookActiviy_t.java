/*
 * Lists the units of one teaching-aid book, lets the user download a unit, and opens a unit that
 * is already stored. Start-up reads the book id and category from the launching intent, asks
 * downloadMiddle for the unit list and builds the adapter. successFromMid fills units and sets
 * subject and paystate from the response. The adapter calls downloadStart and downloadStop, which
 * send work to one of two download managers chosen by subject. The managers report back through
 * the state callbacks, which redraw the list, and a finished download may show a notice dialog.
 * Tapping a row opens a screen chosen by subject, but only when the unit is already in the local
 * unit table.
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
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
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
import me.dorbevo.talk.android.phone.adapter.MoreBookExerciseDownloadAdapter_t;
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
import me.dorbevo.talk.android.phone.view.widget.CustomCircleProgress_t;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Serves as the adapter's download click listener and as the listener both download managers
 * report to; onResume registers it with each.
 */
public class MoreEducationAssistantBookActiviy_t extends BaseAppCompatActivity implements MoreBookExerciseDownloadAdapter_t.OnDownloadClickListener2, MDownloadManager.DownloadListener {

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
    @Nullable
    @Bind(R.id.maore_assistant_include)
    RelativeLayout rltitleback;
    @Bind(R.id.maore_assistant_listview)
    ListView maoreAssistantListview;
    @Bind(R.id.activity_more_education_assistant_book_catalog)
    RelativeLayout activityMoreEducationAssistantBookCatalog;


    private ExerciseDownloadMiddle downloadMiddle;
    private MBookTypeDownloadManager booktypedownloadManager;
    /**
     * The unit whose download is waiting for the book-info request; downloadStart sets it and
     * onSuccess passes it back to downloadStart.
     */
    private ExerciseDowanloadBean2.DataBean.UnitListBean unit;
    private MDownloadManager downloadManager;
    /**
     * The latest list response, null until the first successful result tagged 8;
     * NewIntentActivity, stateFinish and showDiag read its data.
     */
    ExerciseDowanloadBean2 dowanloadBean;
    private List<ExerciseDowanloadBean2.DataBean.UnitListBean> units;
    /**
     * Book id from the launching intent, 0 when the extra is absent; the list request gets it as
     * text, NewIntent as an int and NewIntentActivity as a long.
     */
    private int bookid;
    PopupWindow checkinPop;
    MoreBookExerciseDownloadAdapter_t adaper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_education_assistant_book_catalog;
    }


    @Override
    protected void toStart() {

        //下载管理
        initView();
        setListData();
        setListeners();


    }

    private void setListeners() {
        // The row position is used directly as an index into the response's unit list.
        maoreAssistantListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                NewIntentActivity(i);

            }
        });
    }




    /**
     * Does nothing unless the unit at position i is in the local unit table, and it indexes
     * dowanloadBean, so a list response must already be held. Subjects 4, 5, 7 and 8 each open
     * their own screen, and any other value, including 0 before a response, opens the video screen
     * with subject attached. Every branch then gets the book id as a long, the source tag and the
     * unit id.
     */
    public void NewIntentActivity(int i) {
        if (unitDao.hasKey(dowanloadBean.getData().getUnit_list().get(i).getUnit_id())) {
            Intent intent;
            if (subject == 4) {
                // Static selections held by DoExamActivity and ExamCatalogActivity are emptied
                // before the exam catalog opens, so state left by an earlier unit is not carried
                // into this one.
                DoExamActivity.choosesThreeItem.clear();
                DoExamActivity.choosesSix.clear();
                DoExamActivity.choosesFive.clear();
                DoExamActivity.choosesSeven.clear();
                DoExamActivity.choosesFourItem.clear();
                DoExamActivity.choosesEight.clear();
                ExamCatalogActivity.submitTask.clear();
                intent = new Intent(this, ExamCatalogActivity.class);
                unitDao = new MUnitDao(MoreEducationAssistantBookActiviy_t.this);
                // The stored unit row supplies the practice id and subject; the hasKey check above
                // means the row exists.
                UnitBean unitBean = (UnitBean) unitDao.getDataById(dowanloadBean.getData().getUnit_list().get(i).getUnit_id());
                // The "unitid" extra is put again below from the response list, and that later
                // value replaces this one.
                intent.putExtra("unitid", unitBean.getUnit_id().longValue());
                intent.putExtra("practice_id", unitBean.getPractice_id());
                intent.putExtra("subject", StringUtil.getIntegerNotnull(unitBean.getTextbook_subject()));
                GlobalParams.isWorkType = 1;
                StudentWorkFragment.job_status = 0;
            } else if (subject == 5) {
                intent = new Intent(this, MockExamDetailsActivity.class);
            } else if (subject == 7) {
                intent = new Intent(this, VoiceExerciseActivity.class);
            } else if (subject == 8) {
                intent = new Intent(this, StudyAndMemorySectionActivity.class);
            } else {
                intent = new Intent(this, StudentVideoActivity.class);
                intent.putExtra("subject", subject);
            }


            // Sent as a long here, while NewIntent sends the same id as an int, so each receiving
            // screen must read the type it is given.
            intent.putExtra("bookid", Long.parseLong(bookid + ""));
            intent.putExtra("source", "download");
            intent.putExtra("unitid", dowanloadBean.getData().getUnit_list().get(i).getUnit_id());
            startActivity(intent);
        }
    }


    /**
     * Builds a new adapter over units with the current pay state and installs it. onResume calls
     * this again, so each resume replaces the adapter and its item listener.
     */
    private void setListData() {
        adaper = new MoreBookExerciseDownloadAdapter_t(this, units, this, Integer.parseInt(paystate));
        maoreAssistantListview.setAdapter(adaper);
        adaper.setOnItemClickListener(new StudentExerciseLocalAdapter.OnItemRVClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Only taps on the circle button are handled. A position of exactly 10000 shows
                // the unlock pop-up, and any other position opens that row.
                if (view.getId() == R.id.more_next_cicle) {
                    if (postion == 10000) {
                        showPoPwindow();
                    } else {
                        NewIntentActivity(postion);
                    }

                }
            }
        });
    }

    MUnitDao unitDao;
    /**
     * Book type code from the list response. Until it arrives it is 0, which takes the default
     * branch in NewIntentActivity and the general manager in downloadStart.
     */
    int subject = 0;
    /**
     * Pay state kept as text and parsed with Integer.parseInt for the adapter, so it must stay
     * numeric; it is "0" before any response.
     */
    String paystate = "0";

    /**
     * Gets both manager instances, sets the title bar, starts the first list request behind a
     * progress dialog that successFromMid hides, and creates the lists and DAO.
     */
    private void initView() {
        downloadManager = MDownloadManager.getInstence(this);
        booktypedownloadManager = MBookTypeDownloadManager.getInstence(this);
        titleTv.setText("教辅目录");
        rltitleback.setBackgroundResource(R.color.title_blue);
        downloadMiddle = new ExerciseDownloadMiddle(this, this);
        bookid = getIntent().getIntExtra("bookid", 0);
        showMyprogressDialog();
        downloadMiddle.getNewDownloadList(bookid + "");
        units = new ArrayList<>();
        list = new ArrayList<>();
        // category is -1 when the extra is absent, and that value is passed on to every download
        // task.
        category = getIntent().getIntExtra("category", -1);
        unitDao = new MUnitDao(context);
    }

    private int category;
    private int charge_state;
    private double price;
   boolean isSuccess;
    /**
     * Receives the taps the binder wires up: goback finishes the activity, and a tap on the title
     * does nothing.
     */
    @OnClick({R.id.goback, R.id.title_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_tv:
                break;
            case R.id.goback:
                finish();
                break;

        }
    }
    List<Long> list;

    /**
     * objs[1] is the request tag and objs[0] the response. The progress dialog is hidden for any
     * tag, but only tag 8 with status 1 and non-null data changes the screen.
     */
    @Override
    public void successFromMid(Object... objs) {
        super.successFromMid(objs);
        final int fromWhere = (int) objs[1];
        hideMyprogressDialog();

        if (fromWhere == 8) {
            dowanloadBean = (ExerciseDowanloadBean2) objs[0];
            if (dowanloadBean.getStatus() == 1) {
                if (dowanloadBean.getData() != null) {
                    // type_code must be a numeric string, or parseInt throws before the adapter is
                    // updated.
                    subject = Integer.parseInt(dowanloadBean.getData().getType_code());
                    adaper.setBookType(subject);

                    paystate = dowanloadBean.getData().getPaystate() + "";
                    // Clearing before addAll stops repeated responses, such as the one requested
                    // on each resume, from doubling the rows.
                    if (units != null) {
                        units.clear();
                    }
                    units.addAll(dowanloadBean.getData().getUnit_list());
                    adaper.setButtonState(Integer.parseInt(paystate));
                    adaper.setType_code(subject);
                }
            }

        }
    }

    ImageView unlockbook_pop_vip_pro_x;
    Button unlockbook_pop_pop_check_Y, unlockbook_pop_pop_check_N;
    ImageView unlockbook_pop_pop_header;

    /**
     * Builds the unlock pop-up anew on each call and keeps it in checkinPop, which all three
     * button handlers dismiss. Confirm also opens the book's teaching-aid screen through
     * NewIntent; close and cancel only dismiss it.
     */
    public void showPoPwindow() {

        View unlockbook_pop_view = getLayoutInflater().inflate(R.layout.popup_unlockbook, null);
        unlockbook_pop_vip_pro_x = (ImageView) unlockbook_pop_view.findViewById(R.id.unlockbook_pop_vip_pro_x);
        unlockbook_pop_pop_check_N = (Button) unlockbook_pop_view.findViewById(R.id.unlockbook_pop_pop_check_N);
        unlockbook_pop_pop_check_Y = (Button) unlockbook_pop_view.findViewById(R.id.unlockbook_pop_pop_check_Y);
        unlockbook_pop_pop_header = (ImageView) unlockbook_pop_view.findViewById(R.id.unlockbook_pop_pop_header);
        unlockbook_pop_pop_header.setBackgroundResource(R.mipmap.loca_blue);
        unlockbook_pop_pop_check_Y.setBackgroundResource(R.drawable.shape_unlockbook_pop2_blue);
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
        // Wrap-content size, focusable and touchable outside, so a tap outside the pop-up
        // dismisses it.
        checkinPop = new PopupWindow(unlockbook_pop_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        checkinPop.setFocusable(true);
        checkinPop.setAnimationStyle(R.style.popwin_anim_styleInOut);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        dw.setAlpha(8);
        checkinPop.setBackgroundDrawable(dw);
        // A PopupWindow needs a background drawable for outside taps to dismiss it on older
        // platform versions.
        checkinPop.setBackgroundDrawable(new BitmapDrawable());
        checkinPop.setOutsideTouchable(true);
        checkinPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        checkinPop.showAtLocation(activityMoreEducationAssistantBookCatalog, Gravity.CENTER, 0, 0);

        // The activity window is dimmed to alpha 0.1 while the pop-up shows, and the dismiss
        // listener below restores alpha to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = 0.1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        checkinPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();

                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

    }

    @Override
    public void onSuccess(Object o, int fromWhere) {
        super.onSuccess(o, fromWhere);
        if (fromWhere == 915) {
            GoldAwardBean bean = (GoldAwardBean) o;
            if (bean.getStatus() == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        } else if (fromWhere == QueryBookInfoMiddle.BOOKINFO) {
            // The book info that downloadStart asked for: the book is stored, then the unit is
            // queued.
            QueryBookInfoBean bean = (QueryBookInfoBean) o;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                // Only the first book in the response is used. Its id is trimmed before being
                // parsed as a long, and a null image becomes an empty string.
                ExerciseBottomListBean.DataBean.BooksBean info = bean.getData().getBooks().get(0);
                BookBean book = new BookBean();
                book.setBook_id(Long.parseLong(info.getId().trim()));
                book.setBook_images(info.getImages() == null ? "" : info.getImages());
                book.setBook_name(info.getName());
                book.setType_code(info.getType_code() + "");
                book.setGrade_code(info.getGrade_code());
                MBookDao bookDao = new MBookDao(context);
                bookDao.addData(book);
                bookDao.updateBookTime(book.getBook_id());
                // Calling downloadStart again with the saved unit lets it take the queuing branch
                // now that a book row has been added.
                downloadStart(unit);
            }
        }
    }

    /**
     * Opens the teaching-aid screen for the book, passing bookid as an int extra.
     */
    void NewIntent(int bookid) {
        Intent intent = new Intent(context, TeachingAuxiliaryActivity.class);
        intent.putExtra("bookid", bookid);
        context.startActivity(intent);
    }

    /**
     * Queues the unit only once its book is stored locally. Subject 8 goes to the book-type
     * manager and every other subject to the general one, and each task carries the unit id, unit
     * name, subject and category.
     */
    @Override
    public void downloadStart(ExerciseDowanloadBean2.DataBean.UnitListBean unit) {
        this.unit = unit;
        MBookDao bookDao = new MBookDao(context);
        if (bookDao.hasKey(bookid)) {
            if (subject == 8) {
                booktypedownloadManager.addTask(new MBookTypeDownloadTask(this, unit.getUnit_id(), unit
                        .getUnit_name(), subject, category));
            } else {
                downloadManager.addTask(new MDownloadTask(this, unit.getUnit_id(), unit
                        .getUnit_name(), subject, category));
            }
        } else {
            // The book is unknown locally, so its info is requested instead. The unit is kept in
            // this.unit and queued when the info comes, in onSuccess(BOOKINFO).
            showMyprogressDialog();
            new QueryBookInfoMiddle(this, this).getBookInfo(bookid);
        }


    }

    /**
     * Uses the same subject test as downloadStart, so the stop reaches the manager that would have
     * queued the task.
     */
    @Override
    public void downloadStop(long id) {
        if (subject == 8) {
            booktypedownloadManager.stopTask(id);
        } else {
            downloadManager.stopTask(id);
        }
    }

    /**
     * Finds the row for the download through the adapter. When the row is on screen, state 1 sets
     * the progress and the starting status and state 4 sets the end status. For a row off screen
     * with a non-null button, the status becomes starting and the progress is copied only when it
     * is above 1. The list is redrawn in every case.
     */
    @Override
    public void stateChange(DownloadBean download) {

        int position = adaper.getPosition(download.getDownload_id());
        CustomCircleProgress_t button = adaper.getButton(position);
        // A row counts as on screen when its position lies between the ListView's first and last
        // visible positions, both included.
        if (position >= maoreAssistantListview.getFirstVisiblePosition() && position <= maoreAssistantListview.getLastVisiblePosition()) {
            if (download.getDownload_state() == 1) {
                button.setProgress(download.getDownload_progress());
                button.setStatus(CustomCircleProgress_t.Status.starting);
            } else if (download.getDownload_state() == 4) {
                button.setStatus(CustomCircleProgress_t.Status.End);
            } else if (download.getDownload_state() == 3) {
            } else if (download.getDownload_state() == 7) {

            }
        } else {
            if (button != null) {
                if (download.getDownload_progress() > 1) {
                    button.setProgress(download.getDownload_progress());
                }
                button.setStatus(CustomCircleProgress_t.Status.starting);
            }
        }
        adaper.notifyDataSetChanged();
    }

    @Override
    public void stateStop(DownloadBean download) {

    }

    /**
     * Only redraws the list, as stateError and stateStart below also do.
     */
    @Override
    public void stateWaitting(DownloadBean download) {
        adaper.notifyDataSetChanged();
    }

    @Override
    public void stateError(DownloadBean download) {
        adaper.notifyDataSetChanged();
    }

    @Override
    public void stateStart(DownloadBean download) {//点击下载 状态开始开始
        adaper.notifyDataSetChanged();
    }

    /**
     * Redraws the list, then shows the notice dialog when the held list response has is_notify
     * equal to 1.
     */
    @Override
    public void stateFinish(DownloadBean download, final List<CentenceBean> list) {

        adaper.notifyDataSetChanged();
        if (dowanloadBean.getData().getIs_notify() == 1) {
            showDiag();
        }

    }

    /**
     * A Picasso transformation that rounds the image corners by radius pixels. key() includes the
     * radius, so Picasso caches each radius separately.
     */
    class PicassoRoundTransform implements Transformation {//设置圆角的图片

        private int radius;

        public PicassoRoundTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int widthLight = source.getWidth();
            int heightLight = source.getHeight();

            Bitmap output = Bitmap.createBitmap(widthLight, heightLight,
                    source.getConfig());
            Paint paintColor = new Paint();
            paintColor.setAntiAlias(true);
            paintColor.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

            RectF rectF = new RectF(new Rect(0, 0, widthLight, heightLight));

            Canvas canvas = new Canvas(output);
            canvas.drawRoundRect(rectF, radius, radius, paintColor);
            paintColor.setFilterBitmap(true);
            paintColor.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(source, 0, 0, paintColor);
            source.recycle();

            return output;
        }

        @Override
        public String key() {
            return "round : radius = " + radius;
        }
    }


    /**
     * Rebuilds the adapter and listener, sends the list request again behind the progress dialog
     * and registers this activity with both managers, so returning to the screen shows current
     * units and download states.
     */
    @Override
    protected void onResume() {

        super.onResume();
        setListData();
        setListeners();

        //获取教辅列表
        showMyprogressDialog();
        downloadMiddle.getNewDownloadList(bookid + "");
        downloadManager.onResume(this);
        booktypedownloadManager.setListener(this);//设置监听事件
        booktypedownloadManager.onResume(this);
        downloadManager.setListener(this);//设置监听事件
        adaper.notifyDataSetChanged();

    }








    /**
     * Shows a notice dialog built from the held response's notify data: a title, text, a bottom
     * line hidden when empty, a rounded image and a button image. Outside taps do not close it,
     * and both the close icon and the button just dismiss it.
     */
    private void showDiag() {
        final Dialog dialog = new Dialog(this, R.style.dialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.tuisong_dialog, null);
        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content_notify = (TextView) view.findViewById(R.id.tv_content_notify);
        TextView bottom_content = (TextView) view.findViewById(R.id.bottom_content);
        ImageView iv_jinb = (ImageView) view.findViewById(R.id.iv_jinb);
        ImageView iv_btn = (ImageView) view.findViewById(R.id.iv_btn);
        ImageView iv_dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);


        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (TextUtils.isEmpty(dowanloadBean.getData().getNotify().getBottom_content())) {
            bottom_content.setVisibility(View.GONE);
        } else {
            bottom_content.setVisibility(View.VISIBLE);
            bottom_content.setText(dowanloadBean.getData().getNotify().getBottom_content());
        }


        ViewGroup.LayoutParams lp = iv_jinb.getLayoutParams();
        // The image height follows the display width divided by 2.52, so a display 1080 px wide
        // gives 1080 / 2.52 = 428.57, truncated to 428 px.
        lp.height = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() / 2.52);
        iv_jinb.setLayoutParams(lp);


        // The rounded image, with corner radius 20, is loaded only when an image URL is given.
        if (!TextUtils.isEmpty(dowanloadBean.getData().getNotify().getImg())) {
            Picasso.with(this)
                    .load(dowanloadBean.getData().getNotify().getImg())
                    .transform(new PicassoRoundTransform(20))
                    .into(iv_jinb);
        }


        PicassoUtils.show(this, dowanloadBean.getData().getNotify().getBtn_img(), iv_btn);

        tv_title.setText(dowanloadBean.getData().getNotify().getTitle());

        tv_content_notify.setText(dowanloadBean.getData().getNotify().getNotifyContent());


        iv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
