/*
 * Shows the locally stored books as a three-column grid under a blue title bar and lets the user
 * open or delete them. toStart loads every book from MBookDao into the exercises list, builds the
 * adapter over it and sets up the title bar. The list, the adapter and deletePosition are shared
 * by the click handlers. Deleting runs in steps: the cancel icon records a position and opens a
 * confirm dialog, confirming sends a delete request through ExerciseBottomListMiddle, and
 * onSuccess then removes the book's unit rows, book row and unit files on a worker thread before
 * refreshing the grid on the main thread.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.MoreBookAdapter;
import me.dorbevo.talk.android.phone.adapter.StudentExerciseLocalAdapter;
import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.bean.BookBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.middle.ExerciseBottomListMiddle;
import me.dorbevo.talk.android.phone.utils.FileUtil;
import me.dorbevo.talk.newandroid.phone.R;

public class MoreBookActivity_t extends BaseAppCompatActivity {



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
    @Bind(R.id.title_student)
    RelativeLayout maore_assistant_include;
    @Bind(R.id.more_book_recyc)
    RecyclerView gvMoreBook;

    /**
     * Backs the grid; filled by getBaseData, shortened by deleteExercise and indexed by adapter
     * position in the click handlers.
     */
    private List<BookBean> exercises;
    /**
     * Builder and dialog are created on first use and reused for every later delete.
     */
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    GridLayoutManager mManagerLayout;
    MoreBookAdapter morebook;
    /**
     * Passed as the unitid extra when a book with id 0 is opened.
     */
    final long DEFAULT_UNIT = 100000;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_more_bokk_content;
    }

    @Override
    protected void toStart() {
        showMyprogressDialog();
        getBaseData();
        initRefreshView();//初始化
        initSetView();
        cleanMyprogressDialog();
    }

    private void initSetView() {
        titleRight.setVisibility(View.VISIBLE);
        more.setVisibility(View.VISIBLE);
        // The title bar background is set to the title_blue colour.
        maore_assistant_include.setBackgroundResource(R.color.title_blue);
        titleTv.setText("更多教辅书");
        more.setText("编辑");
    }

    private void initRefreshView() {
        mManagerLayout = new GridLayoutManager(this, 3);

        gvMoreBook.setLayoutManager(mManagerLayout);
        morebook = new MoreBookAdapter(exercises, this);
        gvMoreBook.setAdapter(morebook);
        morebook.setOnItemClickListener(new StudentExerciseLocalAdapter.OnItemRVClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                switch (view.getId()) {
                    case R.id.item_exercise_more_book_img:
                        // Book id 0 opens StudentVideoActivity with fixed extras; any other id
                        // opens WatchRecordActivity_t for that book with type "more1".
                        if (exercises.get(position).getBook_id() == 0) {
                            Intent startVideoIntent = new Intent(MoreBookActivity_t.this,
                                    StudentVideoActivity.class);
                            startVideoIntent.putExtra("source", "home");
                            startVideoIntent.putExtra("unitid", DEFAULT_UNIT);
                            startVideoIntent.putExtra("bookid", 0);
                            startVideoIntent.putExtra("subject", 0);
                            startActivity(startVideoIntent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(MoreBookActivity_t.this, WatchRecordActivity_t.class);
                            // The long id goes through its decimal string to an int, so it has to
                            // fit in an int; 12L becomes "12" and then 12.
                            intent.putExtra("bookid", Integer.parseInt(exercises.get(position).getBook_id() + ""));
                            intent.putExtra("type", "more1");
                            startActivity(intent);
                        }

                        break;
                    case R.id.item_exercise_more_book_iv_cancle:
                        // Only the position is stored here; the dialog's confirm button reads it
                        // when pressed.
                        deletePosition = position;
                        createDialog();
                        break;

                }

            }
        });
    }

    /**
     * Position of the book last chosen for deletion; read by the confirm button to send the
     * request and by onSuccess to delete locally.
     */
    int deletePosition = 0;

    @Override
    public void onSuccess(Object object, int requstCode) {
        super.onSuccess(object, requstCode);
        switch (requstCode) {
            // The single handled case is the book-delete request; local deletion starts only when
            // the returned status is 1, using the position recorded when the dialog opened.
            case ExerciseBottomListMiddle.DELECTBOOK:

                if (1 == ((BaseBean) object).getStatus()) {
                    hideMyprogressDialog();
                    deleteExercise(deletePosition);
                }

        }

    }

    @Override
    public void onFailed(int requstCode) {
        super.onFailed(requstCode);
    }

    /**
     * @see （得到基本数据 初始化业务操作类）
     */
    public void getBaseData() {
        exercises = new ArrayList<BookBean>();
        DaoFactory.getInstence(MoreBookActivity_t.this).reset(MoreBookActivity_t.this);
        DaoFactory.getInstence(MoreBookActivity_t.this).reset(MoreBookActivity_t.this);
        MBookDao mdao = new MBookDao(this);
        // Fills the list with every book row; when getAllData returns null the list stays empty.
        if (exercises != null) {
            exercises.removeAll(exercises);
            if (mdao.getAllData() != null) {
                exercises.addAll(mdao.getAllData());
            }
        }
        // updateData runs only once the adapter exists, that is on calls after initRefreshView.
        if (morebook != null) {
            morebook.updateData();

        }

    }

    @OnClick({R.id.goback, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goback:
                finish();
                break;
            case R.id.more:

                // The label text holds the edit state: while it reads "编辑" a tap switches it to
                // "取消" and turns delete mode on in the adapter, and the next tap reverses both.
                if (more.getText().toString().equals("编辑")) {
                    more.setText("取消");
                    morebook.isdelect(true);
                } else {
                    more.setText("编辑");
                    morebook.isdelect(false);
                }
                break;
        }
    }

    /**
     * @see 对话框
     */
    private void createDialog() {
        // Listeners are set once; they read deletePosition and exercises at click time, so the
        // reused dialog acts on the row chosen last.
        if (builder == null) {
            builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    showMyprogressDialog();
                    ExerciseBottomListMiddle ebay = new ExerciseBottomListMiddle(MoreBookActivity_t.this, MoreBookActivity_t.this);
                    // Sends the book id as a string; the answer returns through onSuccess with the
                    // DELECTBOOK code.
                    ebay.DelectBook(exercises.get(deletePosition).getBook_id() + "");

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
     * 删除练习
     */
    private void deleteExercise(final int position) {
        // A position at or past the end of the list is ignored.
        if (exercises.size() > position) {
            showMyprogressDialog();
            // Database and file work runs on a pool thread; the view update is posted back to the
            // main thread at the end.
            UIUtils.startTaskInThreadPool(new Runnable() {
                @Override
                public void run() {
                    MBookDao mBookDao = new MBookDao(MoreBookActivity_t.this);
                    final long bookid = exercises.get(position).getBook_id();
                    final MUnitDao mdao = new MUnitDao(MoreBookActivity_t.this);
                    final List<UnitBean> unitBeanList = mdao.getUnitListData(Integer.parseInt(bookid + ""));

                    // All unit rows are deleted inside one runInTx transaction; the book row and
                    // the unit files are removed after it.
                    DaoFactory.getInstence(MoreBookActivity_t.this).getSesson().runInTx(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < unitBeanList.size(); i++) {
                                mdao.deleteData(unitBeanList.get(i).getUnit_id());
                            }

                        }
                    });

                    mBookDao.deleteData(bookid);
                    // Files are deleted per unit id, from the unit list read before the rows were
                    // removed.
                    for (int i = 0; i < unitBeanList.size(); i++) {
                        FileUtil.deleteExercise(MoreBookActivity_t.this, unitBeanList.get(i).getUnit_id());
                    }
                    exercises.remove(position);
                    // Views may only be changed on the main thread, so hiding the progress dialog
                    // and refreshing the grid are posted there.
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            hideMyprogressDialog();
                            notifyTopListRecycyview();

                        }
                    });
                }
            });

        }
    }

    public void notifyTopListRecycyview() {
        // Once the last book is removed the edit button label returns to "编辑".
        if (exercises == null || exercises.size() == 0) {
            more.setText("编辑");

        }
        morebook.updateData();

    }

}
