/*
 * Shows and edits three practice settings for one unit: a time value, a second time value and a
 * count, each behind a checkbox that hides its panel when checked. toStart reads the starting
 * values from the launching intent into fields, sets the initial checkbox and panel state, and
 * only then registers the checkbox listeners. onViewClicked steps the numbers within fixed bounds
 * and writes each change through mUnitDao. Leaving by the back arrow or the system back key
 * broadcasts the displayed times and both checkbox states under one action.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 练习界面更多设置
 */
public class ExerciseMoreSet extends BaseAppCompatActivity {

    /**
     * Set by the generated binder from these layout ids, and set back to null by its unbind.
     */
    @Bind(R.id.cb_time)
    CheckBox cbTime;
    @Bind(R.id.tv_exercise_time)
    TextView tvExerciseTime;
    @Bind(R.id.tv_look_time)
    TextView tvLookTime;
    @Bind(R.id.cb_count)
    CheckBox cbCount;
    @Bind(R.id.tv_listen_count)
    TextView tvListenCount;
    @Bind(R.id.rl_count)
    RelativeLayout rl_count;
    @Bind(R.id.ll_time)
    LinearLayout ll_time;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.tv_look_all_content)
    TextView tv_look_all_content;
    @Bind(R.id.head_layout)
    RelativeLayout head_layout;
    private MUnitDao mUnitDao;
    private int unitid;
    /**
     * Mirrors the number in tvListenCount. The click handlers update it together with the text,
     * and the cbCount listener writes it back into the view.
     */
    private int linsNun;
    /**
     * Taken from a long extra. Like the int fields below, it defaults to -1 when the intent lacks
     * the matching extra.
     */
    private Long allowTime;
    private int previewTime;
    private int timeLimit;
    private int numLimit;
    private int bookid;
    private int subject;

    @Override
    protected void toStart() {
        // The header and the bottom button share one colour: blue when the stored user role is 1,
        // green for any other role.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            tv_look_all_content.setBackgroundResource(R.color.title_blue);
            head_layout.setBackgroundResource(R.color.title_blue);
        } else {
            head_layout.setBackgroundResource(R.color.green);
            tv_look_all_content.setBackgroundResource(R.color.green);
        }
        titleTv.setText("更多设置");
        mUnitDao = new MUnitDao(ExerciseMoreSet.this);
        // Arrives as a long extra and is narrowed to int; it is the first argument of every
        // saveExerciseData call below.
        unitid = (int) getIntent().getLongExtra("unitid", -1);
        Log.e("time", unitid + "unitBean.getUnit_id()" + getIntent().getLongExtra("unitid", -1));
        allowTime = getIntent().getLongExtra("allowTime", -1);
        previewTime = getIntent().getIntExtra("previewTime", -1);
        linsNun = getIntent().getIntExtra("linsNun", -1);
        timeLimit = getIntent().getIntExtra("timeLimit", -1);
        numLimit = getIntent().getIntExtra("numLimit", -1);
        subject = getIntent().getIntExtra("subject", -1);
        bookid = getIntent().getIntExtra("bookid", -1);

        // A flag of 1 checks the box and hides the panel. Any other value, including the -1
        // default, unchecks it and shows the stored values.
        if (timeLimit == 1) {//时间不限制
            cbTime.setChecked(true);
            ll_time.setVisibility(View.GONE);

        } else {
            cbTime.setChecked(false);
            ll_time.setVisibility(View.VISIBLE);
            tvExerciseTime.setText(allowTime + "");
            tvLookTime.setText(previewTime + "");
        }

        if (numLimit == 1) {
            cbCount.setChecked(true);
            rl_count.setVisibility(View.GONE);
        } else {
            cbCount.setChecked(false);
            rl_count.setVisibility(View.VISIBLE);
            tvListenCount.setText(linsNun + "");
        }
        // Registered only after the initial setChecked calls above, so restoring the state from
        // the intent does not trigger a save.
        cbTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // Passes 1 in the fourth position when checked and 2 when unchecked, with an
                    // empty string and zeros elsewhere.
                    mUnitDao.saveExerciseData(unitid, "", 0, 1, 0, 0);
                    ll_time.setVisibility(View.GONE);
                } else {
                    mUnitDao.saveExerciseData(unitid, "", 0, 2, 0, 0);
                    ll_time.setVisibility(View.VISIBLE);
                    // Refills the panel from the fields rather than the intent, so values changed
                    // with the plus/minus buttons reappear when the panel is shown again.
                    tvExerciseTime.setText(allowTime + "");
                    tvLookTime.setText(previewTime + "");
                }
                Log.e("timeLimit", timeLimit + "==" + numLimit);
            }
        });
        cbCount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Same scheme as cbTime, but the flag goes in the fifth position: 1 when
                    // checked, 2 when unchecked.
                    mUnitDao.saveExerciseData(unitid, "", 0, 0, 1, 0);
                    rl_count.setVisibility(View.GONE);
                } else {
                    mUnitDao.saveExerciseData(unitid, "", 0, 0, 2, 0);
                    rl_count.setVisibility(View.VISIBLE);
                    tvListenCount.setText(linsNun + "");
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_more_set;
    }


    /**
     * One handler serves all eleven click targets wired in the binder. Each plus/minus case parses
     * the current text and checks a bound; if the check passes, it updates the text, the mirroring
     * field and the stored value together.
     */
    @OnClick({R.id.goback, R.id.iv_exeri_jian,
            R.id.iv_exeri_add, R.id.iv_look_jian,
            R.id.iv_look_add, R.id.iv_count_jian,
            R.id.iv_count_add, R.id.tv_look_all_content
            , R.id.tv_exercise_time, R.id.tv_look_time, R.id.tv_listen_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goback:
                // Sends the current times and both checkbox states to receivers registered for the
                // action below, then closes the screen; the count is not in this payload.
                Intent intent = new Intent();
                intent.putExtra("time", tvExerciseTime.getText().toString().trim());
                intent.putExtra("luyan", tvLookTime.getText().toString().trim());
                intent.putExtra("alltime", cbTime.isChecked());
                intent.putExtra("allnum", cbCount.isChecked());
                intent.setAction("dorbevo.detail.chang");
                sendBroadcast(intent);
                finish();
                break;
            case R.id.iv_exeri_jian:
                // Steps down by 5 only while the value exceeds 5, so 20 becomes 15 and 5 stays 5.
                // The new value goes in the string, second argument of saveExerciseData.
                int exerciseTimejian = Integer.parseInt(tvExerciseTime.getText().toString().trim());
                if (exerciseTimejian > 5) {
                    tvExerciseTime.setText(exerciseTimejian - 5 + "");
                    allowTime = (long) (exerciseTimejian - 5);
                    mUnitDao.saveExerciseData(unitid, "" + (exerciseTimejian - 5), 0, 0, 0, 0);
                }
                break;
            case R.id.iv_exeri_add:
                int exerciseTimeAdd = Integer.parseInt(tvExerciseTime.getText().toString().trim());
                // Steps up by 5 only while the value is below 120, so 115 becomes 120 and 120 is
                // left as is.
                if (exerciseTimeAdd < 120) {
                    tvExerciseTime.setText(exerciseTimeAdd + 5 + "");
                    allowTime = (long) (exerciseTimeAdd + 5);
                    mUnitDao.saveExerciseData(unitid, "" + (exerciseTimeAdd + 5), 0, 0, 0, 0);
                }
                break;
            case R.id.iv_look_jian:
                int exerciseLookjian = Integer.parseInt(tvLookTime.getText().toString().trim());
                // Same stepping by 5 for the second time value, bounded by 5 below and 30 above
                // (25 becomes 30, 30 stays). The new value goes in the third argument.
                if (exerciseLookjian > 5) {
                    tvLookTime.setText(exerciseLookjian - 5 + "");
                    previewTime = exerciseLookjian - 5;
                    mUnitDao.saveExerciseData(unitid, "", exerciseLookjian - 5, 0, 0, 0);
                }

                break;
            case R.id.iv_look_add:
                int exerciseLookAdd = Integer.parseInt(tvLookTime.getText().toString().trim());
                if (exerciseLookAdd < 30) {
                    tvLookTime.setText(exerciseLookAdd + 5 + "");
                    previewTime = exerciseLookAdd + 5;
                    mUnitDao.saveExerciseData(unitid, "", exerciseLookAdd + 5, 0, 0, 0);
                }
                break;
            case R.id.iv_count_jian:
                int exerciseLinscount = Integer.parseInt(tvListenCount.getText().toString().trim());
                // The count moves by 1 between 1 and 20: 2 becomes 1, 1 stays, and 19 becomes 20.
                // The new value goes in the sixth argument.
                if (exerciseLinscount > 1) {
                    tvListenCount.setText(exerciseLinscount - 1 + "");
                    linsNun = exerciseLinscount - 1;
                    mUnitDao.saveExerciseData(unitid, "", 0, 0, 0, exerciseLinscount - 1);
                }
                break;
            case R.id.iv_count_add:
                int exerciseLinscountadd = Integer.parseInt(tvListenCount.getText().toString().trim());
                if (exerciseLinscountadd < 20) {
                    tvListenCount.setText(exerciseLinscountadd + 1 + "");
                    linsNun = exerciseLinscountadd + 1;
                    mUnitDao.saveExerciseData(unitid, "", 0, 0, 0, exerciseLinscountadd + 1);
                }
                break;
            case R.id.tv_look_all_content:
                // Sets the shared static before starting StudentExerciseDownloadActivity, which
                // receives the book id and subject read in toStart.
                GlobalParams.have_to_pay = 2;
                Intent intent1 = new Intent(ExerciseMoreSet.this, StudentExerciseDownloadActivity.class);
                intent1.putExtra("bookid", bookid);
                intent1.putExtra("subject", subject);
                startActivity(intent1);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. The broadcast that follows carries the
        // same extras and action as the back arrow case.
        super.onBackPressed();
        Intent intent = new Intent();
        intent.putExtra("time", tvExerciseTime.getText().toString().trim());
        intent.putExtra("luyan", tvLookTime.getText().toString().trim());
        intent.putExtra("alltime", cbTime.isChecked());
        intent.putExtra("allnum", cbCount.isChecked());
        intent.setAction("dorbevo.detail.chang");
        sendBroadcast(intent);
    }
}
