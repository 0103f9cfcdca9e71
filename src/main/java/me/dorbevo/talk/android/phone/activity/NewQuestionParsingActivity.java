/*
 * Shows the sentences of one quiz part on a full-screen landscape screen. Each sentence has an
 * audio prompt, optional picture hints, a reference answer and an analysis video that is unlocked
 * by spending a key. toStart loads the sentences for the quiz_id extra from the local database and
 * feeds a horizontal strip. setView(position) changes the shared index, which every click handler
 * and callback reads. Playing a sentence's audio to the end marks it done in the database and in
 * map, which enables the answer and gold-lock buttons. onSuccess treats request code 1005 as the
 * video-status reply and 1003 as the unlock reply.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.MultiplexImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.adapter.NewQuestionParsingAdapter;
import me.dorbevo.talk.android.phone.bean.AnalysisVideoBean;
import me.dorbevo.talk.android.phone.bean.BeanTest;
import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.mdao.MBookTypeSnetenceDao;
import me.dorbevo.talk.android.phone.impl.IPlayerListener;
import me.dorbevo.talk.android.phone.manager.ThreadManager;
import me.dorbevo.talk.android.phone.middle.CoinPurchaseKeyMiddle;
import me.dorbevo.talk.android.phone.utils.MyMango;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.CancelOrOkDialog;
import me.dorbevo.talk.android.phone.view.MaskableImageView;
import me.dorbevo.talk.android.phone.view.StatedMediaPlay;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;

public class NewQuestionParsingActivity extends BaseAppCompatActivity {
    @Bind(R.id.img_see_pdf)
    MaskableImageView imgSeePdf;
    @Bind(R.id.img_play_analysis_mp4)
    MaskableImageView imgPlayAnalysisMp4;
    @Bind(R.id.see_view_picture)
    MaskableImageView seeViewPicture;
    @Bind(R.id.img_answer_bubble)
    ImageView imgAnswerbubble;
    @Bind(R.id.img_bubble_two)
    ImageView imgBubbleTwo;
    @Bind(R.id.img_silvery_lock)
    MaskableImageView imgSilveryLock;
    @Bind(R.id.img_gold_lock)
    MaskableImageView imgGoldLock;
    @Bind(R.id.rcy_small_section)
    RecyclerView rcySmallSection;
    @Bind(R.id.img_left)
    MaskableImageView imgLeft;
    @Bind(R.id.img_right)
    MaskableImageView img_right;
    @Bind(R.id.tv_key_num)
    TextView tvKeyNum;
    @Bind(R.id.tv_problem_content)
    TextView tvProblemContent;
    @Bind(R.id.img_play_mp3_path)
    MaskableImageView imgPlayMp3Path;
    @Bind(R.id.play_mp3_progress)
    ProgressBar playMp3Progress;
    @Bind(R.id.pro_guang_two)
    ImageView proGuangTwo;
    @Bind(R.id.pro_guang_video)
    ImageView proGuangVideo;
    @Bind(R.id.tl_picture_question)
    RelativeLayout ltTipsOne;
    @Bind(R.id.rl_play_view)
    RelativeLayout ltTipsTwo;

    private int screenWidth;
    /**
     * Rows for the current quiz part. Positions in this list are the keys of map, and the same
     * positions are used to index the server's sentence list.
     */
    private List<BookTypeSentence> bookTypeSentences=new ArrayList<>();
    private MBookTypeSnetenceDao dao;
    private NewQuestionParsingAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Current sentence position, shared by the completion listener, every click case and
     * onSuccess; it changes only in setView.
     */
    private int index=0;
    private long quiz_id;
    private StatedMediaPlay statedMediaPlay;
    private String mp3Path;
    /**
     * Audio length in whole seconds, used as the progress bar maximum so each one-second tick of
     * runnable adds one step; for example, 12,400 ms gives 12.
     */
    private int times;
    private Dialog dialog;
    /**
     * Upper bound checked by runnable's loop. Progress is never below 0, so setting this to -1
     * ends the loop at its next check; every stop path does this.
     */
    private int progressBarMax;
    /**
     * getImageUrl clears and refills this same list instance, the one passed to MyMango.setImages
     * in toStart.
     */
    private List<MultiplexImage> images=new ArrayList<>();
    private List<String> imageurls=new ArrayList<>();
    private List<List<String>> imagelist=new ArrayList<>();
  private   List<BeanTest> beanTests=new ArrayList<>();

    //解析的集合
    private AnalysisVideoBean analysisVideoBean;

    /**
     * Per-position flag telling whether the audio has been heard to the end. toStart seeds it
     * false for every position whatever the stored lock state is; a true flag enables the answer
     * button and the gold lock.
     */
    private Map<Integer,Boolean> map=new HashMap<>();
    /**
     * Only completion is acted on; the other player events are ignored.
     */
    private IPlayerListener iPlayerListener=new IPlayerListener() {
        @Override
        public void onPreparing(String path) {
        }

        @Override
        public void onPrepared(String path) {

        }

        @Override
        public void onPlay(String path) {

        }

        @Override
        public void onPause(String path) {

        }

        @Override
        public void onStopped(String path) {

        }

        @Override
        public void onComplete(String path) {
            //音频播放完毕
            playMp3Progress.setProgress(0);
            imgPlayMp3Path.setBackgroundResource(R.mipmap.playback_problem_icon);

            // Only the first completion at a position writes to the database and starts the glow;
            // a replay just resets the bar and the play button.
            if (!map.get(index)) {
                map.put(index,true);
                BookTypeSentence bookTypeSentence = bookTypeSentences.get(index);
                //将本地的数据库的锁的状态改变
                bookTypeSentence.setLock_state(1);
                // The sentence is stored as unlocked and done (lock_state 1, isdone 1) through
                // upBookData.
                bookTypeSentence.setIsdone(1);
                dao.upBookData(bookTypeSentence);
                //更改为可点击的状态
                imgSeePdf.setClickable(true);
                imgSilveryLock.setImageResource(R.mipmap.finger_icon);
                imgAnswerbubble.setVisibility(View.GONE);
                proGuangTwo.setVisibility(View.VISIBLE);

                // The same glow setup as in setView, loaded from img_animation with a linear
                // interpolator.
                Animation animation = AnimationUtils.loadAnimation(NewQuestionParsingActivity.this, R.anim.img_animation);
                animation.setInterpolator(new LinearInterpolator());
                proGuangTwo.startAnimation(animation);
            }

        }

        @Override
        public void onError(String path, int what, int extra) {

        }
    };
    /**
     * Runs on a ThreadManager worker and adds one step per second until progress reaches the bound
     * it read at start. With times = 12 the bar fills in about 12 seconds unless progressBarMax is
     * set to -1 first.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            progressBarMax=playMp3Progress.getMax();
            while (progressBarMax>playMp3Progress.getProgress()) {
                try {
                    Thread.sleep(1000);
                    int progress=playMp3Progress.getProgress();
                    playMp3Progress.setProgress(progress+1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // The full-screen and keep-screen-on window flags are applied here, before the layout id
        // is returned.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        return R.layout.activity_video_parsing;
    }

    @Override
    protected void toStart() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        playMp3Progress.setProgress(0);
        // The null check keeps one player with one registered listener even if toStart runs again.
        if(statedMediaPlay==null){
            statedMediaPlay = new StatedMediaPlay();
            statedMediaPlay.addPlayListener(iPlayerListener);
        }
        // This progress dialog is hidden by hideMyprogressDialog in onSuccess or onFailed.
        showMyprogressDialog();
        dao = new MBookTypeSnetenceDao(this);
        // When the extra is absent the default -1 is returned; finish() is then requested and no
        // sentences are loaded.
        quiz_id=getIntent().getLongExtra("quiz_id",-1);
        if(quiz_id!=-1){
            //获取相同id的数据
            bookTypeSentences=dao.getCentencesByPartId(quiz_id);
        }else
            finish();
        MyMango.setImages(images);
        imgFit();

        // The adapter receives this activity and the loaded list.
        adapter=new NewQuestionParsingAdapter(this,bookTypeSentences);
        for (int i = 0; i < bookTypeSentences.size(); i++) {
            map.put(i,false);
        }

        // img_left and img_right compare the adapter position with this manager's fully visible
        // item positions.
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcySmallSection.setLayoutManager(linearLayoutManager);
        rcySmallSection.setAdapter(adapter);

        // Shows the locked state for position 0, since index starts at 0 and every map entry
        // starts false.
        imgSilveryLock.setImageResource(R.mipmap.silver_key_icon);
        imgAnswerbubble.setVisibility(View.VISIBLE);
        proGuangTwo.clearAnimation();
        proGuangTwo.setVisibility(View.INVISIBLE);
        imgSeePdf.setClickable(false);

        // img_path holds a JSON array of picture addresses; for example, a two-element array
        // yields two images and shows the picture-hint area. Malformed JSON is only logged and the
        // area's visibility stays as it was.
        try {
            JSONArray img_path=new JSONArray(bookTypeSentences.get(index).getImg_path());
            if(img_path.length()>0){
                getImageUrl(img_path);
                ltTipsOne.setVisibility(View.VISIBLE);
            }else
                ltTipsOne.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The picture-hint view is handled here instead of in onClick. Each tap opens the MyMango
     * viewer at the first image with a no-op selection listener, and any exception from opening it
     * is only logged.
     */
    private void imgFit() {

        //图片适应
        seeViewPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyMango.setPosition(0);
                MyMango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {

                    }
                });
                try {
                    MyMango.open(NewQuestionParsingActivity.this);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 设置View进行相应改变  position 为小部分的position
     */
    public void setView(int position) {
        // The progress thread and the audio are stopped, and the button and bar reset, before
        // index moves, so nothing from the previous sentence keeps running.
        progressBarMax=-1;
        if(statedMediaPlay!=null&&statedMediaPlay.isPlaying()){
            statedMediaPlay.stop();
        }
        imgPlayMp3Path.setBackgroundResource(R.mipmap.playback_problem_icon);
        playMp3Progress.setProgress(0);
        index=position;
        // The unlock and video flags are read only when a status-1 server reply has arrived, at
        // the same position as the local list; otherwise only the text is set.
        if(analysisVideoBean!=null&&analysisVideoBean.getStatus()==1)
            changeView(analysisVideoBean.getData().getSentences().get(position).getIs_unlock(),analysisVideoBean.getData().getSentences().get(position).getIs_video(),bookTypeSentences.get(position).getContent());
        else
            tvProblemContent.setText(bookTypeSentences.get(position).getContent());
        // The new sentence's audio path and duration are prepared so the next play uses them for
        // the bar maximum.
        mp3Path=bookTypeSentences.get(position).getMp3_path();
        times=Math.round(statedMediaPlay.getMp3Duration(mp3Path)/1000);
        // Restores the state for this position from map: heard shows the finger icon, the glow and
        // a clickable answer; not heard shows the silver key and the bubble and clears the glow.
        if(map.get(index))
        {
            imgSilveryLock.setImageResource(R.mipmap.finger_icon);
            imgAnswerbubble.setVisibility(View.GONE);
            proGuangTwo.setVisibility(View.VISIBLE);
            imgSeePdf.setClickable(true);
            Animation animation = AnimationUtils.loadAnimation(NewQuestionParsingActivity.this, R.anim.img_animation);
            animation.setInterpolator(new LinearInterpolator());
            proGuangTwo.startAnimation(animation);
        }else
        {
            imgSilveryLock.setImageResource(R.mipmap.silver_key_icon);
            imgAnswerbubble.setVisibility(View.VISIBLE);
            proGuangTwo.setVisibility(View.GONE);
            proGuangTwo.clearAnimation();
            imgSeePdf.setClickable(false);
        }
        // The picture-hint refresh is the same as in toStart, applied to the new index.
        try {
            JSONArray img_path=new JSONArray(bookTypeSentences.get(index).getImg_path());
            if(img_path.length()>0){
                getImageUrl(img_path);
                ltTipsOne.setVisibility(View.VISIBLE);
            }else
                ltTipsOne.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Per the code's own comments, is_video "0" means no analysis video, so its area is hidden,
     * and is_unlock "1" means already unlocked, so the video glows and the gold lock and bubble
     * are hidden.
     */
    private void changeView(String is_unlock, String is_video,String content) {
        if (is_video.equals("0")) {
            //无相关视频的解析
            imgPlayAnalysisMp4.setClickable(true);
            ltTipsTwo.setVisibility(View.GONE);
        } else
            ltTipsTwo.setVisibility(View.VISIBLE);

        if (is_unlock.equals("1")) {
            //已经是解锁的状态,设置光亮效果

            Animation animation = AnimationUtils.loadAnimation(NewQuestionParsingActivity.this, R.anim.img_animation);
            animation.setInterpolator(new LinearInterpolator());
            proGuangVideo.startAnimation(animation);
            proGuangVideo.setVisibility(View.VISIBLE);
            imgBubbleTwo.setVisibility(View.GONE);
            imgGoldLock.setVisibility(View.INVISIBLE);
        } else {
            //未解锁的状态
            proGuangVideo.setVisibility(View.INVISIBLE);
            imgGoldLock.setVisibility(View.VISIBLE);
            imgBubbleTwo.setVisibility(View.VISIBLE);
            proGuangVideo.clearAnimation();
        }
        tvProblemContent.setText(content);
        // Setting the text view as selected lets a marquee ellipsize scroll, if the layout sets
        // one.
        tvProblemContent.setSelected(true);
    }

    /**
     * 获取最新的钥匙数量
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The key count is read from preferences on every start and resume, so it shows the new
        // count after returning from the key purchase screen.
        tvKeyNum.setText("剩余:"+ PreferencesUtils.getKeyNum());
        // Video status is requested only while a player exists and is not playing.
        if(statedMediaPlay!=null&&!statedMediaPlay.isPlaying()){
            CoinPurchaseKeyMiddle coinPurchaseKeyMiddle=new CoinPurchaseKeyMiddle(this,this);
            coinPurchaseKeyMiddle.getVideoMsg(quiz_id);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        tvKeyNum.setText("剩余:"+PreferencesUtils.getKeyNum());
    }

    @OnClick({R.id.img_back, R.id.img_add_key, R.id.img_see_pdf, R.id.img_play_analysis_mp4, R.id.img_gold_lock, R.id.img_left, R.id.img_right, R.id.img_play_mp3_path})
    void onClick(View view) {
        // Each case here matches one id in the @OnClick list; the binder routes clicks from all
        // eight views to this method.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_play_mp3_path:
                //播放音频

                if(!statedMediaPlay.isPlaying()) {
                    statedMediaPlay.play(mp3Path);
                    playMp3Progress.setMax(times);
                    playMp3Progress.setProgress(0);
                    imgPlayMp3Path.setBackgroundResource(R.mipmap.suspend_play_icon);
                    //开启新的线程来进行progress
                    ThreadManager.getManager().post(1, runnable);
                }
                else
                {
                    statedMediaPlay.stop();
                    progressBarMax=-1;
                    imgPlayMp3Path.setBackgroundResource(R.mipmap.playback_problem_icon);
                }
                break;
            case R.id.img_gold_lock:
                // The gold lock reacts only after this position's audio was heard. With at least
                // one key it asks for confirmation; otherwise it offers the purchase screen, after
                // stopping the audio and the bar.
                if(map.get(index)){
                    if(PreferencesUtils.getKeyNum()>=1)
                    showDiag();
                    else
                    {
                     new CancelOrOkDialog(this,"钥匙不足，请您购买钥匙"){
                         @Override
                         public void ok() {
                             super.ok();
                             progressBarMax=-1;
                             if(statedMediaPlay!=null&&statedMediaPlay.isPlaying()){
                                 statedMediaPlay.stop();
                             }
                             imgPlayMp3Path.setBackgroundResource(R.mipmap.playback_problem_icon);
                             playMp3Progress.setProgress(0);
                             NewQuestionParsingActivity.this.startActivity(new Intent(NewQuestionParsingActivity.this,GoldChangeActivity.class));
                             dismiss();
                         }
                     }.show();
                    }

                }
                break;
            case R.id.img_right:
                // setPos(true) is called only while getPos() is below the last index (positions
                // 0–3 for 5 sentences). The strip scrolls only when the current position is at or
                // past the last fully visible item.
                if (adapter.getPos() < (bookTypeSentences.size() - 1)) {
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() <= adapter.getPos()) {
                        adapter.setPos(true);
                        rcySmallSection.scrollToPosition(adapter.getPos());
                    } else
                        adapter.setPos(true);

                }
                break;
            case R.id.img_left:
                // This mirrors img_right: nothing happens at position 0, and the strip scrolls
                // only when the current position is at or before the first fully visible item.
                if (adapter.getPos() > 0) {
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= adapter.getPos()) {
                        adapter.setPos(false);
                        rcySmallSection.scrollToPosition(adapter.getPos());
                    } else
                        adapter.setPos(false);

                }
                break;
            case R.id.img_see_pdf:
                //提示参考答案
                progressBarMax=-1;
                if(statedMediaPlay!=null&&statedMediaPlay.isPlaying()){
                    statedMediaPlay.stop();
                }
                imgPlayMp3Path.setBackgroundResource(R.mipmap.playback_problem_icon);
                playMp3Progress.setProgress(0);

                Intent intent = new Intent(this, ReferenceAnswerActivity.class);
                intent.putExtra("pdf_path",bookTypeSentences.get(index).getPdf_path());
                startActivity(intent);
                break;
            case R.id.img_add_key:
                // The same stop-and-reset happens before the key purchase screen opens.
                progressBarMax=-1;
                if(statedMediaPlay!=null&&statedMediaPlay.isPlaying()){
                    statedMediaPlay.stop();
                }
                imgPlayMp3Path.setBackgroundResource(R.mipmap.playback_problem_icon);
                playMp3Progress.setProgress(0);
                startActivity(new Intent(this,GoldChangeActivity.class));
                break;
            case R.id.img_play_analysis_mp4:
                //播放相应的解析
                if(analysisVideoBean.getData().getSentences().get(index).getIs_unlock().equals("1"))
                        {
                            progressBarMax=-1;
                            if(statedMediaPlay!=null&&statedMediaPlay.isPlaying()){
                                statedMediaPlay.stop();
                            }
                            imgPlayMp3Path.setBackgroundResource(R.mipmap.playback_problem_icon);
                            playMp3Progress.setProgress(0);
                            Intent intent1=new Intent(this, PlayVideoAnalysisActivity.class);
                            intent1.putExtra("md5_code",bookTypeSentences.get(index).getMd5_code());
                            intent1.putExtra("video_teacher",bookTypeSentences.get(index).getVideo_teacher());
                            intent1.putExtra("video_title",bookTypeSentences.get(index).getVideo_title());
                            intent1.putExtra("knowledge_points",bookTypeSentences.get(index).getKnowledge_points());
                            startActivity(intent1);}
                break;
        }
    }

    /**
     * 提示消耗一把钥匙
     */
    private void showDiag() {
        // The confirmation dialog for spending one key. Unlock shows the progress dialog and sends
        // the sentence's booktype_id as a string. This dialog stays open until a status-1 reply in
        // the 1003 branch of onSuccess dismisses it.
        dialog = new Dialog(this, R.style.dialogStyle);
        View view= LayoutInflater.from(this).inflate(R.layout.tuisong_dialog3,null);
        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        Display d= getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

        Button btn_unlock= (Button) view.findViewById(R.id.btn_unlock);
        Button btn_cancel= (Button) view.findViewById(R.id.btn_cancel_dialog);
        ImageView imageView = (ImageView)view.findViewById(R.id.iv_jinb);
        imageView.setImageResource(R.mipmap.unlock_illustrations_title);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image height is 30% of the display height, for example 324 px on a display 1080 px
        // high.
        lp.height= (int) (d.getHeight()*0.3);
        imageView.setLayoutParams(lp);

        btn_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyprogressDialog();
                CoinPurchaseKeyMiddle coinPurchaseKeyMiddle=new CoinPurchaseKeyMiddle(NewQuestionParsingActivity.this,NewQuestionParsingActivity.this);
                coinPurchaseKeyMiddle.ResourceUnlock(bookTypeSentences.get(index).getBooktype_id()+"");
            }



        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Width is derived from the height because the screen is landscape: a display 1080 px high
        // gives a dialog 702 px wide.
        p.width = (int) (d.getHeight() * 0.65);    //宽度设置为屏幕高度的0.65
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // On destroy, progressBarMax = -1 ends the progress thread, and a player that is still
        // playing is stopped.
        progressBarMax=-1;
        if(statedMediaPlay!=null&&statedMediaPlay.isPlaying()){
            statedMediaPlay.stop();
            statedMediaPlay=null;
        }
        //销毁的时候要把音频资源释放掉
    }

    @Override
    public void onSuccess(Object obj, int requestCode) {
        super.onSuccess(obj, requestCode);
        // The 1005 reply is kept in analysisVideoBean for later clicks and for setView. On status
        // 1 it refreshes the video area for the current index and recomputes the duration;
        // otherwise the server message is shown.
        if (requestCode == 1005) {
            //获取解析mp4视频返回的msg
            analysisVideoBean = (AnalysisVideoBean)obj;
            if(analysisVideoBean.getStatus()==1){
                changeView(analysisVideoBean.getData().getSentences().get(index).getIs_unlock(), analysisVideoBean.getData().getSentences().get(index).getIs_video(),bookTypeSentences.get(index).getContent());
                mp3Path=bookTypeSentences.get(index).getMp3_path();
                times=Math.round(statedMediaPlay.getMp3Duration(mp3Path)/1000);
            } else
            {
                UIUtils.showToastSafe(analysisVideoBean.getMsg());
            }
        }
        else if(requestCode==1003)
        {
            // On status 1 the dialog closes, the stored key count drops by one locally and is
            // shown, and the analysis video opens. The server message is shown either way.
            BaseBean baseBean= (BaseBean) obj;
            if (baseBean.getStatus()==1) {
                dialog.dismiss();
                PreferencesUtils.saveKeyNum(PreferencesUtils.getKeyNum()-1);
                tvKeyNum.setText("剩余:"+PreferencesUtils.getKeyNum());
                Intent intent=new Intent(this, PlayVideoAnalysisActivity.class);
                intent.putExtra("md5_code",bookTypeSentences.get(index).getMd5_code());
                intent.putExtra("video_teacher",bookTypeSentences.get(index).getVideo_teacher());
                intent.putExtra("video_title",bookTypeSentences.get(index).getVideo_title());
                intent.putExtra("knowledge_points",bookTypeSentences.get(index).getKnowledge_points());
                startActivity(intent);
            }
            UIUtils.showToastSafe(baseBean.getMsg());
        }
        // Runs for every request code, including unmatched ones, so the dialog from toStart or the
        // unlock button is always hidden.
        hideMyprogressDialog();
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
        // Any failed request hides the progress dialog and shows a generic network error toast.
        hideMyprogressDialog();
        UIUtils.showToastSafe("网络异常");
    }

    /**
     * Counts non-overlapping matches, because each search resumes after the end of the last match:
     * "aaaa" with key "aa" gives 2, not 3.
     */
    public static int getKeyTime(String text, String key) {
        int count = 0;
        int startIndex = 0;
        while (true) {
            int index = text.indexOf(key, startIndex);
            if (index == -1)
                break;
            else {
                startIndex = index + key.length();
                count++;
            }
        }
        return count;
    }
    public void getImageUrl(JSONArray jsonArray)
    {
        // The list is cleared first so only the current sentence's pictures remain. An element
        // that fails to read is logged and skipped, and the rest are still added.
        images.clear();
        for (int i=0;i<jsonArray.length();i++)
        {
            try {
                images.add(new MultiplexImage(jsonArray.get(i).toString(), null,1));
            } catch (JSONException e) {
                e.printStackTrace();
            }}
    }}
