/*
 * Shows a unit's parts as numbered checkpoint markers placed over a vertically scrolling map
 * image. toStart reads the book and unit IDs from the intent and loads the parts. It sizes and
 * measures the map, computes marker coordinates, adds extra top images when there are more than 14
 * parts, then draws one marker per part and scrolls to the bottom. Each marker's background shows
 * whether every sentence of its part is done, and onResume refreshes this. Tapping a marker opens
 * a dialog with the part's description and a button that starts the study screen for that part.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.db.mdao.MBookTypeSnetenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MPartDao;
import me.dorbevo.talk.newandroid.phone.R;

public class ChoiceCheckpointActivity extends BaseAppCompatActivity {

    @Bind(R.id.li_top_photo_view)
    LinearLayout liTopPhotoView;
    @Bind(R.id.sclv_checkpoint)
    ScrollView sclvCheckpoint;

    /**
     * Parts of the current unit in display order; marker i, its click handler and the dialog's
     * start button all use entry i. It stays empty when no unit ID was passed, so no markers are
     * drawn.
     */
    private List<PartBean> partBeans = new ArrayList<>();
    /**
     * Scratch list reused for each part's sentences in drawingPoint and onResume.
     */
    private List<BookTypeSentence> bookTypeSentences = new ArrayList<>();

    private MBookTypeSnetenceDao dao;
    private MPartDao partDao;
    /**
     * Marker coordinates scaled to the screen width; listY is counted up from the bottom of the
     * measured scroll content, so index 0 is the lowest point.
     */
    private Float[] listX;
    private Float[] listY;
    @Bind(R.id.li_all_view)
    FrameLayout liAllView;

    /**
     * Total height of the extra images added above the map. It stays zero unless addGroupImage
     * ran, and it is added to every marker's Y so the markers move down with the map.
     */
    private float viewHight;
    private int screenWidth;
    /**
     * Both default to -1 when the intent lacks the extra, which skips part loading and the book
     * time update.
     */
    private long bookid;
    private long unitid;
    @Bind(R.id.img_map_bg)
    ImageView imgMapbg;
    @Bind(R.id.img_back_icon)
    ImageView imgBackIcon;

    private Dialog dialog;

    @Override
    protected void toStart() {
        bookid = getIntent().getLongExtra("bookid", -1);
        unitid = getIntent().getLongExtra("unitid", -1);
        dao = new MBookTypeSnetenceDao(this);
        partDao = new MPartDao(this);
        if (unitid != -1) {
            partBeans = partDao.getPartsByUnitId(unitid);
        }


        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //得到屏幕宽度
        screenWidth = dm.widthPixels;

        // The map is sized to the full screen width so that the width-scaled coordinates below
        // line up with it.
        ViewGroup.LayoutParams params = imgMapbg.getLayoutParams();
        params.width = screenWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imgMapbg.setLayoutParams(params);
        imgMapbg.setMaxWidth(screenWidth);
        imgMapbg.setMaxHeight(screenWidth*10);


        // Measuring with unspecified specs gives the scroll content its natural height before
        // layout has run, and listY depends on that height.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        sclvCheckpoint.measure(w, h);


        // Checkpoint positions on the map, scaled to the screen width
        listX = new Float[]{screenWidth * 0.195F, screenWidth * 0.568F, screenWidth * 0.333F, screenWidth * 0.201F,
                screenWidth * 0.373F, screenWidth * 0.542F, screenWidth * 0.301F, screenWidth * 0.204F, screenWidth * 0.408F,
                screenWidth * 0.541F, screenWidth * 0.226F, screenWidth * 0.239F, screenWidth * 0.476F, screenWidth * 0.599F,
                screenWidth * 0.542F, screenWidth * 0.301F, screenWidth * 0.204F, screenWidth * 0.301F, screenWidth * 0.542F,};

        // Each Y is the content height minus a multiple of the screen width. For example, a width
        // of 1080 and a content height of 5000 give listY[0] = 5000 - 0.4 * 1080 = 4568. The last
        // four entries add fixed 240-pixel steps instead.
        listY = new Float[]{sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 0.4F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 0.58F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 0.83F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 1.05F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 1.26F * screenWidth,

                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 1.48F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 1.7F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 1.91F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 2.13F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 2.34F * screenWidth,

                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 2.56F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 2.78F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 3.0F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 3.22F * screenWidth,
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - 3.44F * screenWidth,

                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - (3.44F * screenWidth + 240),
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - (3.44F * screenWidth + 480),
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - (3.44F * screenWidth + 720),
                sclvCheckpoint.getChildAt(0).getMeasuredHeight() - (3.44F * screenWidth + 960),};


        // More than 14 parts: extend the map with extra images on top
        if (this.partBeans.size() > 14) {
            // k counts the extra images, one per 9 parts beyond 14. With 20 parts, 6 remain and
            // the loop stops at k = 1. With 30 parts, 16 remain and it stops at k = 2 because 18 >
            // 16. The loop caps k at 30.
            int k = 0;
            for (int i = 0; i < 30; i++) {
                k++;
                if (9 * k > partBeans.size() - 14)
                    break;
            }
            addGroupImage(k);
        }
        // Markers are drawn only after viewHight is set, because their Y includes it.
        drawingPoint();
        imgBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The short delay lets layout run first. Scrolling by the full content height then opens
        // the map at its bottom, where marker 1 sits.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sclvCheckpoint.scrollTo(0, sclvCheckpoint.getChildAt(0).getMeasuredHeight());
            }
        }, 10);

        final MBookDao bookDao = new MBookDao(this);
        // The book time is updated only for a book the DAO knows, and the update is posted to run
        // after toStart returns.
        if (bookid != -1 && bookDao.hasKey(bookid)) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    bookDao.updateBookTime(bookid);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void addGroupImage(int i) {
        // Clearing first keeps repeated calls from stacking images.
        liTopPhotoView.removeAllViews();
        for (int j = 0; j < i; j++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.mipmap.text02_icon);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // This replaces the params set just above with the map image's own params object, so
            // each image gets the map's screen-width, wrap-content sizing.
            ViewGroup.LayoutParams e = imgMapbg.getLayoutParams();
            e.width = screenWidth;
            e.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(e);
            imageView.setMaxWidth(screenWidth);
            imageView.setMaxHeight(screenWidth*10);
            // Adjusting view bounds keeps each image's aspect ratio at the screen width.
            imageView.setAdjustViewBounds(true);
            liTopPhotoView.addView(imageView);
        }
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // The column is measured unconstrained so that viewHight holds its total height right
        // away.
        liTopPhotoView.measure(w, h);
        int measuredHeight =
                liTopPhotoView.getMeasuredHeight();
        viewHight = measuredHeight;
    }

    private void drawingPoint() {
        for (int i = 0; i < partBeans.size(); i++) {

            bookTypeSentences = dao.getCentencesByPartId(partBeans.get(i).getPart_id());
            TextView tv_point = new TextView(this);
            // Marker IDs run from 0 to n-1 in part order.
            tv_point.setId(i);
            tv_point.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // A part counts as complete only if every sentence has isdone equal to 1. A null flag
            // counts as not done, and a part with no sentences counts as complete.
            boolean isdown = true;
            for (int j = 0; j < bookTypeSentences.size(); j++) {
                if (bookTypeSentences.get(j).getIsdone() != null && bookTypeSentences.get(j).getIsdone() == 1) {

                } else {
                    isdown = false;
                }
            }
            if (isdown) {
                tv_point.setBackgroundResource(R.mipmap.unit_complete_icon);
            } else {
                tv_point.setBackgroundResource(R.mipmap.unit_no_complete_icon);
            }
            tv_point.setText("" + (i + 1));

            if (i < 14) {
                // Subtracting a twelfth of the width (integer division) lifts the marker above its
                // point, and adding viewHight moves it down past the extra top images.
                tv_point.setY(listY[i] + viewHight - screenWidth / 12);
                tv_point.setX(listX[i]);
            } else {
                // Points beyond the 14th go upward in a zigzag over three columns
                int mi = i - 13;
                tv_point.setY((listY[13] + viewHight - screenWidth / 12) - mi * 240);
                int who = mi % 3;
                switch (who) {
                    case 0:
                        tv_point.setX(listX[14]);
                        break;
                    case 1:
                        tv_point.setX(listX[15]);
                        break;
                    case 2:
                        tv_point.setX(listX[16]);
                        break;
                }

            }
            tv_point.setTextSize(28);
            tv_point.setTextColor(ContextCompat.getColor(this,R.color.white));
            // The listener needs a final copy of i. On each tap it reloads the unit's parts and
            // shows that part's description with every # turned into a line break.
            final int finalI = i;
            tv_point.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String description = "";
                    if (partDao.getPartsByUnitId(unitid).get(finalI).getDescription() != null) {
                        description = partDao.getPartsByUnitId(unitid).get(finalI).getDescription().replace("#", "\n");
                    }
                    showDialog(description, finalI);
                }
            });
            // Markers are square, one sixth of the screen width on each side.
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
            tv_point.setGravity(Gravity.CENTER);
            tv_point.setLayoutParams(layoutparams);
            liAllView.addView(tv_point);

        }
    }

    private void showDialog(String description, final int pos) {
        // Each tap builds a new dialog and stores it in the field, which the button listeners then
        // dismiss.
        dialog = new Dialog(this, R.style.dialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.custom_dialog, null);
        dialog.setContentView(view);
        dialog.show();
        // Touching outside does not close the dialog; only the cancel or start button does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        ImageView img_begin_study = (ImageView) view.findViewById(R.id.img_begin_study);
        TextView tv_knowledge_points = (TextView) view.findViewById(R.id.tv_knowledge_points);
        ImageView img_cancel_dialog = (ImageView) view.findViewById(R.id.img_cancel_dialog);
        tv_knowledge_points.setText(description);
        // Scrolling movement lets long descriptions scroll inside the text view.
        tv_knowledge_points.setMovementMethod(ScrollingMovementMethod.getInstance());
        img_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        img_begin_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoiceCheckpointActivity.this, NewQuestionParsingActivity.class);
                // The part ID is passed to the study screen under the quiz_id key.
                long part_id = partBeans.get(pos).getPart_id();
                intent.putExtra("quiz_id", part_id);
                dialog.dismiss();
                startActivity(intent);


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, including the return from the study screen, child i of the marker layer
        // is treated as the marker for part i. Here a marker is only ever switched to complete,
        // never back.
        for (int i = 0; i < liAllView.getChildCount(); i++) {

            bookTypeSentences = dao.getCentencesByPartId(partBeans.get(i).getPart_id());
            boolean isdown = true;
            for (int j = 0; j < bookTypeSentences.size(); j++) {
                if (bookTypeSentences.get(j).getIsdone() != null && bookTypeSentences.get(j).getIsdone() == 1) {

                } else {
                    isdown = false;
                }
            }
            if (isdown) {
                final int finalI = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((TextView) liAllView.getChildAt(finalI)).setBackgroundResource(R.mipmap.unit_complete_icon);
                    }
                });

            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_checkpoint;
    }
}
