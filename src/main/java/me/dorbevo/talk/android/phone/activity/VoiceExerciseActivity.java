/*
 * Plays the example recording of one sentence per part in a unit's first lesson, with a seek bar,
 * elapsed and total time, and three rotating images that pause and resume with playback. toStart
 * reads the unit and book ids from the intent, restores the saved sentence index and playback
 * offset for that unit, counts a new exercise day, loads the sentences through initData and starts
 * the New_VoiceUtils player with a MyVoiceListener. Once playback starts, the handler reads the
 * player position every second to move the seek bar. The chooser dialog switches sentences. The
 * back key and the back button both save the offset and index for the unit, stop the player and
 * finish.
 */
package me.dorbevo.talk.android.phone.activity;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.VoiceExerciseBaseAdapter;
import me.dorbevo.talk.android.phone.bean.RecordFristBean;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.db.mdao.MCentenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MLessonDao;
import me.dorbevo.talk.android.phone.db.mdao.MPartDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.TimeUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.pictrueutil.UserFirstUse;
import me.dorbevo.talk.newandroid.phone.R;

public class VoiceExerciseActivity extends BaseAppCompatActivity {
    /**
     * Guide image handed to UserFirstUse.showView the first time this screen is shown.
     */
    public static final int[] imageResID = {R.mipmap.choose_class};
    @Bind(R.id.iv_voice_4)
    ImageView iv_voice_4;
    @Bind(R.id.iv_voice_3)
    ImageView iv_voice_3;
    @Bind(R.id.iv_voice_1)
    ImageView iv_voice_1;
    @Bind(R.id.iv_paly_pause)
    ImageView iv_paly_pause;
    @Bind(R.id.ll_choose)
    LinearLayout ll_choose;
    @Bind(R.id.seekbar_voice)
    SeekBar seekbar_voice;
    @Bind(R.id.tv_current_time)
    TextView tv_current_time;
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    @Bind(R.id.tv_le_name)
    TextView tv_le_name;
    @Bind(R.id.tv_cen_name)
    TextView tv_cen_name;
    @Bind(R.id.goback)
    ImageView goback;
    @Bind(R.id.activity_voice_exercise)
    LinearLayout activity_voice_exercise;
    /**
     * Message code the handler uses for its once-a-second progress update.
     */
    private final int PROGRESS = 817 ;
    private ObjectAnimator mCircleAnimator_1;
    private ObjectAnimator mCircleAnimator_2;
    private ObjectAnimator mCircleAnimator_3;
    private MUnitDao unitDao;
    private MCentenceDao centenceDao;
    private List<PartBean> listPartBean = new ArrayList<>();
    private List<CentenceBean> centences = new ArrayList<>();
    private Long unitid;
    private Long booid;
    /**
     * Saved sentence index read in toStart. MyVoiceListener.startVoice sets it to -1 after
     * applying the saved offset, so the offset is applied only once.
     */
    private int position;
    /**
     * Index into centences of the sentence now loaded in the player. It is saved on exit as the
     * unit's voice position.
     */
    private int playPosition = 0;
    private int pos;
    /**
     * Playback offset in milliseconds saved for this unit. startVoice seeks to it only while
     * position is not -1.
     */
    private int durationAll;

   /**
    * Each PROGRESS message copies the player position into the seek bar and the elapsed-time text,
    * then schedules the next one a second later. The loop keeps going until onDestroy removes the
    * handler's messages.
    */
   private Handler handler = new Handler(){
       @Override
       public void handleMessage(Message msg) {
           super.handleMessage(msg);
           int position ;
           switch (msg.what){
               case PROGRESS :
                   position = New_VoiceUtils.getInstance().getCurrentPosition();
                   seekbar_voice.setProgress(position);
                   tv_current_time.setText(stringForTime(position));
                   this.sendEmptyMessageDelayed(PROGRESS,1000);
                   break;

           }
       }
   };


    /**
     * 把毫米转换成：1:20:30这里形式
     */
    public String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        // Example: 3725000 ms gives 3725 s, so 5 seconds, 2 minutes and 1 hour, which prints as
        // "1:02:05". 65000 ms has no hours and prints as "01:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);//前缀归零
        if (hours > 0) {//如果有小时
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Acts only when the stored exercise time and now fall on different days, as decided by
     * TimeUtil; the day count goes up by one, the last stored time becomes now and the global
     * change flag is set.
     */
    private void setTimeData(long oldTimeMillis, long newTimeMillis) {
        boolean isSameDay = TimeUtil.isSameDayOfMillis(oldTimeMillis, newTimeMillis);
        if (!isSameDay) {
            UserUtil.saveExerciseDay(this, UserUtil.getExerciseDay(this) + 1);
            UserUtil.saveExerciseTime(this, newTimeMillis);
            GlobalParams.exerciseProgressChange = true;

        }

    }

    /**
     * Builds centences from the first sentence of each part of the unit's first lesson, so
     * centences.get(i) belongs to listPartBean.get(i). The unit must have at least one lesson and
     * every part at least one sentence, or a get call throws. The saved index position must also
     * lie within centences.
     */
    private void initData() {
        List<UnitBean> listUnit = new ArrayList<>();
        List<LessonBean> lessons = new ArrayList<>();

        unitDao = new MUnitDao(this);
        centenceDao = new MCentenceDao(this);

        listUnit.addAll(unitDao.getAllData());

        UnitBean unitBean = null;
        // The intent must carry a "source" extra. For "download" the unit is looked up by unitid.
        // Otherwise the intent's "pos" is an index into the full unit list.
        if (getIntent().getStringExtra("source").equals( "download")  ) {
            unitBean = (UnitBean) unitDao.getDataById(unitid);
        } else {
            pos = getIntent().getIntExtra("pos", -1);
            unitBean = listUnit.get(pos);
        }
        MLessonDao mLessonDao = new MLessonDao(this);
        lessons.addAll(mLessonDao.getLessonsByUnitid(unitBean.getUnit_id()));

        MPartDao partDao = new MPartDao(this);
        LessonBean lessonBean = lessons.get(0);
        listPartBean.addAll(partDao.getPartsByLessonid(lessonBean.getLesson_id()));
        for (int i = 0; i < listPartBean.size(); i++) {
            centences.add(centenceDao.getCentencesByPartId(listPartBean.get(i).getPart_id()).get(0));
        }
        tv_le_name.setText(centences.get(position).getPartBean().getPart_name());
        tv_cen_name.setText(centences.get(position).getPartBean().getLessonBean().getUnitBean().getUnit_name());
    }

    /**
     * Each animator turns its image through 360 degrees at a constant speed and restarts without
     * end (a repeat count of -1). iv_voice_1 takes 5 seconds per turn, and the other two take 3
     * seconds. This must run before pauseAnimation, resumeAnimation or onDestroy touch the
     * animators.
     */
    private void setAnimation() {
        mCircleAnimator_1 = ObjectAnimator.ofFloat(iv_voice_1, "rotation", 0, 360);
        mCircleAnimator_1.setDuration(5000);
        mCircleAnimator_1.setInterpolator(new LinearInterpolator());
        mCircleAnimator_1.setRepeatCount(-1);
        mCircleAnimator_1.setRepeatMode(ObjectAnimator.RESTART);
        mCircleAnimator_1.start();

        mCircleAnimator_2 = ObjectAnimator.ofFloat(iv_voice_4, "rotation", 0, 360);
        mCircleAnimator_2.setDuration(3000);
        mCircleAnimator_2.setInterpolator(new LinearInterpolator());
        mCircleAnimator_2.setRepeatCount(-1);
        mCircleAnimator_2.setRepeatMode(ObjectAnimator.RESTART);
        mCircleAnimator_2.start();

        mCircleAnimator_3 = ObjectAnimator.ofFloat(iv_voice_3, "rotation", 0, 360);
        mCircleAnimator_3.setDuration(3000);
        mCircleAnimator_3.setInterpolator(new LinearInterpolator());
        mCircleAnimator_3.setRepeatCount(-1);
        mCircleAnimator_3.setRepeatMode(ObjectAnimator.RESTART);
        mCircleAnimator_3.start();
    }
    /**
     * Animator pause and resume exist from API 19 on. They keep each image's current angle, so the
     * turn goes on from where it stopped.
     */
    @TargetApi(19)
    private void pauseAnimation() {
        mCircleAnimator_1.pause();
        mCircleAnimator_2.pause();
        mCircleAnimator_3.pause();
    }
    @TargetApi(19)
    private void resumeAnimation() {
        mCircleAnimator_1.resume();
        mCircleAnimator_2.resume();
        mCircleAnimator_3.resume();
    }


    /**
     * Opens a dark list dialog of all sentences that cannot be dismissed by touching outside it.
     * The adapter gets the current index and whether the player is playing, and the list scrolls
     * to that index.
     */
    public void showDialog(  ) {
        View view = LayoutInflater.from(this).inflate(R.layout.voice_choose_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        ListView lv_voice = (ListView) view.findViewById(R.id.lv_voice);
        lv_voice.setAdapter(new VoiceExerciseBaseAdapter(this, centences, playPosition, New_VoiceUtils.getInstance().isPlaying()));
        lv_voice.setSelection(playPosition);
        lv_voice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking another sentence starts its example file and updates both titles. Once
                // position is -1, the saved offset is not reapplied. Picking the current sentence
                // only resumes it when paused. Either way the dialog closes.
                if (playPosition != position) {
                    New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(centences.get(position).getUrl_exemple()), new MyVoiceListener());
                    playPosition = position;
                    tv_le_name.setText(centences.get(position).getPartBean().getPart_name());
                    tv_cen_name.setText(centences.get(position).getPartBean().getLessonBean().getUnitBean().getUnit_name());
                } else {
                    if (!New_VoiceUtils.getInstance().isPlaying()) {
                        New_VoiceUtils.getInstance().continueVoice();
                        iv_paly_pause.setImageResource(R.mipmap.voice_pasu);
                        resumeAnimation();
                    }

                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * The play/pause button toggles the shared player. Icon voice_pasu shows while playing and
     * voice_play while paused, and the animators follow the same state.
     */
    @TargetApi(19)
    @OnClick({R.id.ll_choose, R.id.iv_paly_pause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose:
                showDialog();
                break;
            case R.id.iv_paly_pause:
                if (New_VoiceUtils.getInstance().isPlaying()) {
                    New_VoiceUtils.getInstance().pauseVoice();
                    iv_paly_pause.setImageResource(R.mipmap.voice_play);
                    pauseAnimation();
                } else {
                    New_VoiceUtils.getInstance().continueVoice();
                    iv_paly_pause.setImageResource(R.mipmap.voice_pasu);
                    resumeAnimation();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_exercise;
    }

    /**
     * Reads the ids with -1 as the default. The per-unit preference keys are the unit id as text,
     * for example unit 12 uses the key "12". playPosition must be set before initData and playback
     * start, because both index centences with it.
     */
    @Override
    protected void toStart() {
        unitid = getIntent().getLongExtra("unitid", -1L);
        position = PreferencesUtils.getVoicePosition(unitid + "");
        booid = getIntent().getLongExtra("bookid", -1L);
        final MBookDao mBookDao = new MBookDao(this);
        if (booid != -1) {
            if (mBookDao.hasKey(booid)) {
                // The book time update is posted to a new main-thread Handler, so it runs after
                // toStart returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mBookDao.updateBookTime(booid);
                    }
                });
            }
        }
        setTimeData(UserUtil.getExerciseTime(VoiceExerciseActivity.this), System.currentTimeMillis());
        playPosition = position;
        durationAll = PreferencesUtils.getVoiceDuration(unitid + "");
        initData();
        // Starts the saved sentence from its beginning. The saved offset is applied later, in
        // MyVoiceListener.startVoice, once the player reports its duration.
        New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(centences.get(position).getUrl_exemple()), new MyVoiceListener());
        setAnimation();
        seekbar_voice.setOnSeekBarChangeListener(new VoiceSeekBarChangeListener());

        showFirstUseGuides();

        // Same steps as the back key: save the offset and index for this unit, stop the player and
        // finish.
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.setVoiceDuration(unitid+"",New_VoiceUtils.getInstance().getCurrentPosition());
                PreferencesUtils.setVoicePosition(unitid+"",playPosition);
                New_VoiceUtils.getInstance().stopVoice();
                finish();
            }
        });
    }
    /**
     * Only drags by the user seek the player. The handler's own setProgress calls pass fromUser as
     * false, so they do not seek back into the player.
     */
    class VoiceSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Each step of the drag seeks the player and shows the paused look.
            // onStopTrackingTouch brings back the playing look if the player is still playing.
            if (fromUser) {
                New_VoiceUtils.getInstance().getMediaPlay().seekTo(progress);
                pauseAnimation();
                iv_paly_pause.setImageResource(R.mipmap.voice_play);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (New_VoiceUtils.getInstance().isPlaying()) {
                resumeAnimation();
                iv_paly_pause.setImageResource(R.mipmap.voice_pasu);
            }
        }
    }

    /**
     * Gets the player's start and end events for the sentence being played.
     */
    class MyVoiceListener implements New_VoiceUtils.VoiceListener {
        @Override
        public void startVoice(String url) {
            int duration = New_VoiceUtils.getInstance().getMediaPlay().getDuration();
            // The maximum is the duration in milliseconds, so seek bar progress and player
            // position use the same unit.
            seekbar_voice.setMax(duration);
            tvDuration.setText(stringForTime(duration));
            handler.sendEmptyMessage(PROGRESS);
            iv_paly_pause.setImageResource(R.mipmap.voice_pasu);
            // The first start after toStart jumps to the saved offset. Setting position to -1
            // makes later starts begin at zero.
            if (position!=-1){
                New_VoiceUtils.getInstance().getMediaPlay().seekTo(durationAll);
                position=-1;
            }
        }

        @Override
        public void endVoice(String url) {
            // At the end the player rewinds to zero and the screen shows paused. A later play tap
            // continues from the start.
            New_VoiceUtils.getInstance().getMediaPlay().seekTo(0);
            pauseAnimation();
            iv_paly_pause.setImageResource(R.mipmap.voice_play);
        }

        @Override
        public void error(Exception e) {

        }
    }


    /**
     * Runs 300 ms later on the activity's handler, so a screen destroyed before then drops it. The
     * guide shows only while the saved voice_exercise flag is false, and the flag is then saved as
     * true so it shows once.
     */
    private void showFirstUseGuides() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecordFristBean mRecordFristBean = PreferencesUtils.getRecordFristInfo();
                boolean isFirst = mRecordFristBean.isVoice_exercise();
                if (!isFirst) {
                    //当前用户第一次使用APP显示的图片提示
                    UserFirstUse.showView(VoiceExerciseActivity.this, imageResID);
                    //更新保存状态
                    mRecordFristBean.setVoice_exercise(true);
                    PreferencesUtils.setRecordFristInfo(mRecordFristBean);
                }
            }
        }, 300);
    }

    /**
     * Back saves the playback offset and sentence index for this unit, stops the player and
     * finishes. The event then also goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                PreferencesUtils.setVoiceDuration(unitid+"",New_VoiceUtils.getInstance().getCurrentPosition());
                PreferencesUtils.setVoicePosition(unitid+"",playPosition);
                New_VoiceUtils.getInstance().stopVoice();
                finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and runnable, which ends the progress loop
        // and any pending first-use guide.
        handler.removeCallbacksAndMessages(null);
        mCircleAnimator_1.cancel();
        mCircleAnimator_2.cancel();
        mCircleAnimator_3.cancel();
        super.onDestroy();
    }
}
