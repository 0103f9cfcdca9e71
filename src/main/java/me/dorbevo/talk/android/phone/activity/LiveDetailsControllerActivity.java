/*
 * Plays either a live class stream or a recorded replay in a TextureView, with a drawing document
 * view beside it and two tab pages below. The intent extra isRecord picks the mode: "0" shows only
 * a cover image, "3" is replay through DWLiveReplay and an IjkMediaPlayer, and any other value is
 * live through DWLive and a DWLivePlayer. Most methods branch on this value. toStart builds the
 * views, controllers and player, and initView wires the listeners. setData or setDataRecord log
 * into the SDK, and the login callback hands over the listener, player and document view and
 * starts playback on the current surface. Room and replay callbacks are mostly passed to the
 * interaction fragment through runOnUiThread. Touch gestures seek, change volume or change
 * brightness, and two timers refresh the replay clock and watch the network.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayAnswerMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQuestionMsg;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.LivePayBean;
import me.dorbevo.talk.android.phone.cclive.adapter.MyLiveSwitchCircuitry;
import me.dorbevo.talk.android.phone.cclive.controller.BottomController;
import me.dorbevo.talk.android.phone.cclive.controller.ControllerManager;
import me.dorbevo.talk.android.phone.cclive.controller.TopController;
import me.dorbevo.talk.android.phone.cclive.manage.ReplayPlayerManager;
import me.dorbevo.talk.android.phone.cclive.module.QuestionEntity;
import me.dorbevo.talk.android.phone.cclive.util.DensityUtil;
import me.dorbevo.talk.android.phone.fragment.LiveDetailsExplainFragemnt;
import me.dorbevo.talk.android.phone.fragment.LiveStudentInteractionFragment;
import me.dorbevo.talk.android.phone.utils.BitmapUtil;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.DragViewGroup;
import me.dorbevo.talk.android.phone.view.ZiViewPager;
import me.dorbevo.talk.newandroid.phone.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * One instance serves as the listener for the TextureView's surface, for both players' prepare,
 * info, size and completion events, and for the header buttons' clicks. Each of those callbacks
 * therefore starts by deciding from isRecord which player it concerns. The IPagerNavigator methods
 * at the end do nothing.
 */
public class LiveDetailsControllerActivity extends BaseStudentActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, View.OnClickListener, IPagerNavigator {
    /**
     * These are the gestureFlag values set in onScroll, and 0 means
     * no gesture is active.
     */
    private static final int GESTURE_MODIFY_BRIGHT = 3;
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    private static final int GESTURE_MODIFY_VOLUME = 2;
    /**
     * Scroll distance in dp, converted with DensityUtil.dp2px, that a single onScroll event must
     * reach before the volume moves by one step.
     */
    private static final float STEP_VOLUME = 2.0f;
    /**
     * Created in regToWx during toStart and used by shareWx. It is null until toStart has run.
     */
    public IWXAPI API;
    @Bind({R.id.app_video_brightness})
    TextView app_video_brightness;
    @Bind({R.id.app_video_brightness_icon})
    ImageView app_video_brightness_icon;
    @Bind({R.id.app_video_volume})
    TextView app_video_volume;
    @Bind({R.id.app_video_volume_icon})
    ImageView app_video_volume_icon;
    private AudioManager audiomanager;
    @Bind({R.id.li_live_bottom})
    View bottomView;
    ControllerManager controllerManager;
    /**
     * Stream count reported by onInitFinished. It is passed with list_ to the circuit switch
     * adapter when the popup opens.
     */
    int count;
    /**
     * Replay position in ms, saved by onPause when nonzero. onPrepared seeks back to it, so a
     * replay that was paused in the background continues where it stopped.
     */
    long currentPosition;
    /**
     * Music stream level, from 0 to maxVolume. Each volume scroll re-reads it and writes it back
     * through AudioManager.
     */
    private int currentVolume;
    View docLayout;
    DocView docView;
    long duration;
    private DWLive dwLive;
    @Bind({R.id.fl_my_live})
    FrameLayout fl_my_live;
    @Bind({R.id.brightness})
    LinearLayout brightnessPanel;
    /**
     * height and width are the small window's natural size, and sp_h is the title bar's. All three
     * are measured once in toStart and later feed setwh, setReset and the portrait title layout.
     */
    private int height;
    @Bind({R.id.img_back_icon})
    ImageView imgBackIcon;
    @Bind({R.id.img_back_live})
    ImageView imgBackLive;
    @Bind({R.id.img_circuit_switch})
    ImageView imgCircuitSwitch;
    @Bind({R.id.img_full_screen})
    ImageView imgFullScreen;
    @Bind({R.id.img_live_enlarge})
    RelativeLayout imgLiveEnlarge;
    @Bind({R.id.img_my_live_camera})
    ImageView imgMyLiveCamera;
    @Bind({R.id.img_not_beginning_live})
    ImageView imgNotBeginningLive;
    /**
     * True while img_live_enlarge has swapped the video and the document between rl_wycg and
     * rl_wycg2. A second click swaps them back.
     */
    private boolean isDocumentShow;
    private boolean isFirst;
    private boolean isFull;
    /**
     * True while the pager is on page 0. The keyboard-hiding layout listener in onResume acts only
     * then.
     */
    private boolean isHide;
    /**
     * Last network state seen by the replay network timer. It shares its name with the
     * isNetworkConnected() method, which asks the system each time it is called.
     */
    boolean isNetworkConnected;
    /**
     * Mode string from the intent: "0" is cover only, "3" is replay, and anything else is live. It
     * is null until toStart reads it, so every equals call on it must run after that point.
     */
    String isRecord;
    @Bind({R.id.li_live})
    LinearLayout li_live;
    @Bind({R.id.layout_shift_layout})
    DragViewGroup linearSaveShare;
    /**
     * Quality descriptions from onInitFinished, created empty in initView. Its size sets the width
     * of the circuit switch popup.
     */
    List<String> list_;
    LiveDetailsExplainFragemnt liveDetailsFragemnt;
    LiveStudentInteractionFragment liveStudentInteraction;
    /**
     * Set true on a PLAYING status and false on PREPARING; each change is copied into the
     * interaction fragment.
     */
    boolean live_state;
    private FragmentPagerAdapter mAdapter;
    private FrameLayout mContainer;
    private GestureDetector mGestureDetector;
    private View mRoot;
    TextureView mTextureView;
    private int maxVolume;
    @Bind({R.id.magic_indicator7})
    MagicIndicator pagerLiveTitle;
    @Bind({R.id.pc_portrait_progressBar})
    ProgressBar pcPortraitProgressBar;
    DWLivePlayer player;
    @Bind({R.id.replay_player_control_layout})
    RelativeLayout playerControlLayout;
    /**
     * Size of the touch area, filled by the global layout listener in initView. onScroll uses the
     * width to split the area into volume and brightness zones and the height to scale brightness
     * changes.
     */
    private int playerHeight;
    public IjkMediaPlayer playerRecord;
    private int playerWidth;
    private PopupWindow popupWindow;
    /**
     * Pending restart posted when replay buffering starts; buffering end removes it from the
     * handler.
     */
    Runnable reconnectRunnable;
    @Bind({R.id.replay_play_control_bottom})
    View replayPlayControlBottom;
    @Bind({R.id.replay_play_control_top})
    View replayPlayControlTop;
    ReplayPlayerManager replayPlayerManager;
    @Bind({R.id.rl_live_title})
    RelativeLayout rlLiveTitle;
    @Bind({R.id.rl_textureview})
    RelativeLayout rlTextureview;
    @Bind({R.id.rl_wycg})
    RelativeLayout rl_wycg;
    @Bind({R.id.rl_wycg2})
    RelativeLayout rl_wycg2;
    @Bind({R.id.rl_pc_portrait_layout})
    RelativeLayout rootView;
    int screenHeight;
    int screenWidth;
    /**
     * Replay position and accumulated horizontal scroll, both set at onDown. parseVideoScroll
     * seeks relative to the drag's starting position, so one drag moves steadily away from where
     * it began.
     */
    private long scrollCurrentPosition;
    private long scrollTotalDistance;
    @Bind({R.id.sheng})
    LinearLayout volumePanel;
    SimplePagerTitleView simplePagerTitleView;
    private int sp_h;
    public PopupWindow sucessPop;
    /**
     * Wraps the TextureView's SurfaceTexture. It is null before the texture becomes available and
     * after it is destroyed, and every start and setSurface call passes it as it stands.
     */
    Surface surface;
    MyLiveSwitchCircuitry switch_data;
    TimerTask timerTask;
    private TimerTask timerTaskNetwork;
    @Bind({R.id.ll_top})
    View topView;
    @Bind({R.id.view_pager_live})
    ZiViewPager viewPagerLive;
    @Bind({R.id.volumeLayout})
    LinearLayout volumeLayout;
    private int width;
    private WindowManager windowManager;
    private List<Fragment> mFragments = new ArrayList();
    /**
     * Set by onResume when it has already restarted playback on an existing surface. This stops
     * onSurfaceTextureAvailable from starting it a second time.
     */
    boolean isOnResumeStart = false;
    /**
     * Whether the draggable small window is shown; it starts true to match the window being made
     * visible in initView.
     */
    private boolean isSmallWindow = true;
    private int from = 0;
    /**
     * Both this initializer and toStart take the SDK's shared instance.
     */
    private DWLiveReplay dwLiveReplay = DWLiveReplay.getInstance();
    /**
     * Set on every onDown. The first onScroll of a drag picks the gesture and clears this flag, so
     * that choice holds for the rest of the drag.
     */
    private boolean firstScroll = false;
    private int gestureFlag = 0;
    /**
     * Starting brightness for brightness drags, -1 until it is first read from the window. After
     * the first brightness drag it keeps its value.
     */
    private float mBrightness = -1.0f;
    private final float STEP_PROGRESS = 2.0f;
    /**
     * Cleared after onResume has shown a pending share dialog.
     */
    public boolean isShow = true;
    /**
     * Two tab titles. Their count sets the number of tabs, and onUserCountMessage rewrites the
     * stored title view with the viewer count appended.
     */
    String[] list_Title = new String[]{"详情介绍", "学员互动"};
    /**
     * True from the replay's onPrepared until onPause. While it is true, a newly available surface
     * does not restart the replay.
     */
    boolean isPrepared = false;
    /**
     * Live room callbacks, handed to DWLive in setData's login callback. Most handlers post to the
     * UI thread before touching views or the interaction fragment; several are empty.
     */
    private DWLiveListener myDWLiveListener = new DWLiveListener() {
        public void onAnswer(final Answer answer) {
        LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                    LiveDetailsControllerActivity.this. liveStudentInteraction.addAnswer(answer);
                }
            });
        }

        public void onQuestion(final Question question) {
        LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                    // Only questions whose time is "0" reach the fragment. Questions carrying any
                    // other time value are dropped here.
                    if (question.getTime().equals("0")) {
                        LiveDetailsControllerActivity.this.liveStudentInteraction.addQuestion(question);
                    }
                }
            });
        }

        public void onPublishQuestion(final String questionText) {
        LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                    LiveDetailsControllerActivity.this.liveStudentInteraction.showQuestion(questionText);
                }
            });
        }

        public void onLiveStatus(DWLive.PlayStatus status) {
        final DWLive.PlayStatus playStatus = status;
        LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                // On PLAYING the progress bar is shown and stays up until the player's onPrepared
                // hides it. On PREPARING it is hidden because nothing will load. Any other status
                // changes nothing.
                switch (playStatus) {
                    case PLAYING:
                        live_state = true;
                        if (liveStudentInteraction != null)
                            liveStudentInteraction.setState(true);
                        UIUtils.showToastSafe("直播中");
                        pcPortraitProgressBar.setVisibility(View.VISIBLE);
                        break;
                    case PREPARING:
                        live_state = false;
                        if (liveStudentInteraction != null)
                            liveStudentInteraction.setState(false);
                        pcPortraitProgressBar.setVisibility(View.GONE);
                        UIUtils.showToastSafe("直播未开始");
                        break;
                    default:
                        break;
                }
            }
        });
        }

        // The player is paused, stopped and reset, and the document drawing is cleared and hidden.
        // The screen then falls back to the cover image with a back button, the same layout
        // initView uses for mode "0".
        public void onStreamEnd(boolean isEnd) {
        LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                    if (LiveDetailsControllerActivity.this.docView != null) {
                        LiveDetailsControllerActivity.this.docView.clearDrawInfo();
                        LiveDetailsControllerActivity.this.docView.setVisibility(View.GONE);
                    }
                    if (LiveDetailsControllerActivity.this.player != null) {
                        LiveDetailsControllerActivity.this.player.pause();
                        LiveDetailsControllerActivity.this.player.stop();
                        LiveDetailsControllerActivity.this.player.reset();
                    }
                    linearSaveShare.setVisibility(View.GONE);
                    imgNotBeginningLive.setVisibility(View.VISIBLE);
                    imgBackIcon.setVisibility(View.VISIBLE);
                    UIUtils.showToastSafe("直播已结束！");
                    pcPortraitProgressBar.setVisibility(View.GONE);
                }
            });
        }

        public void onPublicChatMessage(final ChatMessage message) {
        LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                    LiveDetailsControllerActivity.this.liveStudentInteraction.onPublicChatMessage(message);
                }
            });
        }

        public void onSilenceUserChatMessage(final ChatMessage chatMessage) {
        LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                    LiveDetailsControllerActivity.this.liveStudentInteraction.onSilenceUserChatMessage(chatMessage);
                }
            });
        }

        public void onPrivateQuestionChatMessage(ChatMessage message) {
        }

        public void onPrivateAnswerChatMessage(ChatMessage message) {
        }

        // Rewrites whichever title view simplePagerTitleView last held, keeping the tab label in
        // step with the room's viewer count.
        public void onUserCountMessage(final int count) {
            LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    LiveDetailsControllerActivity.this.simplePagerTitleView.setText("学员互动(" + count + ")");
                }
            });
        }

        public void onNotification(String content) {
            Log.i("onNotification", JSON.toJSONString(content));
        }

        public void onCustomMessage(String message) {
        }

        public void onBroadcastMsg(String msg) {
            LiveDetailsControllerActivity.this.liveStudentInteraction.onBroadcastMsg(msg);
        }

        public void onBanStream(String msg) {
        }

        public void onUnbanStream() {
        }

        public void onInformation(String info) {
            Log.i("onInformation", JSON.toJSONString(info));
        }

        public void onException(DWLiveException e) {
        }

        // Replaces list_ with each quality's description in order and stores count. Both are read
        // only when the circuit popup opens, so the popup reflects the most recent call. Example:
        // two qualities give a list_ of size 2 and a popup 0.45 of the screen wide.
        public void onInitFinished(int count, List<QualityInfo> qualityInfoList) {
            LiveDetailsControllerActivity.this.list_.clear();
            for (int i = 0; i < qualityInfoList.size(); i++) {
                LiveDetailsControllerActivity.this.list_.add(i, qualityInfoList.get(i).getDesc());
            }
            LiveDetailsControllerActivity.this.count = count;
        }

        // Being removed from the room shows a toast and closes the activity.
        public void onKickOut() {
            LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(LiveDetailsControllerActivity.this.getApplicationContext(), "您已被踢出直播间", Toast.LENGTH_SHORT).show();
                    LiveDetailsControllerActivity.this.finish();
                }
            });
        }

        public void onHistoryChatMessage(ArrayList<ChatMessage> arrayList) {
        }

        public void onAnnouncement(boolean isShow, String notice) {
            LiveDetailsControllerActivity.this.liveStudentInteraction.setNotice(notice);
        }

        public void onLotteryResult(boolean isWinning, String name, String giftName, String giftAddress) {
        }

        // voteType 0 with exactly two options opens a "judge" dialog, and voteType 0 with any
        // other count opens a "radio" dialog. voteType 1 opens "multiselect", and other types open
        // nothing. Example: voteType 0 with optionCounts 4 gives "radio".
        public void onVoteStart(final int optionCounts, final int voteType) {
            LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (voteType == 0) {
                        if (optionCounts == 2) {
                            LiveDetailsControllerActivity.this.liveStudentInteraction.initDialog("judge", optionCounts);
                        } else {
                            LiveDetailsControllerActivity.this.liveStudentInteraction.initDialog("radio", optionCounts);
                        }
                    } else if (voteType == 1) {
                        LiveDetailsControllerActivity.this.liveStudentInteraction.initDialog("multiselect", optionCounts);
                    }
                }
            });
        }

        public void onVoteStop() {
            LiveDetailsControllerActivity.this.liveStudentInteraction.dissDialog();
        }

        public void onVoteResult(final JSONObject result) {
            LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    LiveDetailsControllerActivity.this.liveStudentInteraction.showVotingResults(result);
                }
            });
        }

        public void onRollCall(int timeOut) {
        }

        public void onLivePlayedTimeException(Exception e) {
        }

        public void onLivePlayedTime(int liveId) {
        }

        public void onStartLottery(String name) {
        }

        public void onStopLottery(String name) {
        }

        public void isPlayedBack(boolean isTrue) {
        }

        public void onStatisticsParams(Map<String, String> map) {
        }

        public void onQuestionnairePublish(QuestionnaireInfo info) {
            LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }

        public void onQuestionnaireStop(String name) {
        }

        public void onPrivateChat(PrivateChatInfo privateChatInfo) {
        }

        public void onPrivateChatSelf(PrivateChatInfo privateChatInfo) {
        }
    };
    /**
     * Set by onCompletion. setSeekPosition uses it to restart a finished replay after seeking.
     */
    boolean isComplete = false;
    /**
     * Scratch buffer for onQuestionAnswer, emptied at the start of each question while its answers
     * are joined.
     */
    String answer = "";
    /**
     * Replay callbacks, registered in setDataRecord's login callback. Question and chat sets are
     * converted to QuestionEntity lists before they are posted to the fragment.
     */
    private DWLiveReplayListener myDWLiveReplayListener = new DWLiveReplayListener() {
        // Builds one "question" entity per ReplayQAMsg in the set's iteration order, plus a map
        // from question id to that question's answers. i counts the entities added so far, so
        // data.get(i) is always the question being processed. A question without answers gets no
        // map entry.
        public void onQuestionAnswer(TreeSet<ReplayQAMsg> treeSet) {
            final ArrayList<QuestionEntity> data = new ArrayList<>();
            final HashMap<String, String> rs = new HashMap<>();
            int i = 0;
            for (ReplayQAMsg msg : treeSet) {
                LiveDetailsControllerActivity.this.answer = "";
                ReplayQuestionMsg questionMsg = msg.getReplayQuestionMsg();
                QuestionEntity question = new QuestionEntity();
                question.setUserId(questionMsg.getQuestionUserId());
                question.setQuestionUserName(questionMsg.getQuestionUserName());
                question.setContent(questionMsg.getContent());
                question.setUserRole("qa");
                question.setTime(questionMsg.getTime());
                question.setType("question");
                question.setQuestionId(questionMsg.getQuestionId());
                question.setUserAvatar(questionMsg.getQuestionUserAvatar());
                data.add(question);
                // answers to one question are joined with '#'
                for (ReplayAnswerMsg answerMsg : msg.getReplayAnswerMsgs()) {
                    if (TextUtils.isEmpty( LiveDetailsControllerActivity.this.answer)) {
                        LiveDetailsControllerActivity.this.answer = answerMsg.getContent();
                    } else {
                        LiveDetailsControllerActivity.this.answer += "#" + answerMsg.getContent();
                    }
                    // The put inside the loop overwrites the entry each time. Example: answers "a"
                    // then "b" to question q1 leave the map with q1 mapped to "a#b".
                    rs.put(data.get(i).getQuestionId(), LiveDetailsControllerActivity.this.answer);
                }
                i++;
            }
            // The question list is posted before the answer map, so the fragment has the questions
            // by the time the answers arrive.
            LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    LiveDetailsControllerActivity.this.liveStudentInteraction.onQuestionAnswer(data);
                }
            });
            LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    LiveDetailsControllerActivity.this.liveStudentInteraction.addReplaAnswer(rs);
                }
            });
        }

        public void onPageInfoList(ArrayList<ReplayPageInfo> arrayList) {
        }

        // Each chat message is mapped through getReplayChatEntity, keeping the set's order.
        public void onChatMessage(TreeSet<ReplayChatMsg> treeSet) {
            final ArrayList<QuestionEntity> data = new ArrayList<>();
            for (ReplayChatMsg msg : treeSet) {
                data.add(LiveDetailsControllerActivity.this.getReplayChatEntity(msg));
            }
            LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    LiveDetailsControllerActivity.this.liveStudentInteraction.onChatMessage(data);
                }
            });
        }

        public void onInitFinished() {
        }

        public void onException(DWLiveException e) {
        }
    };
    /**
     * Main-looper handler used only for the buffering restart. onDestroy removes everything
     * pending on it.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    boolean isOnPause = false;
    private View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Each Timer runs its tasks on its own background thread: timer runs the replay clock and
     * timerNetwork runs the connectivity check. onDestroy cancels both.
     */
    Timer timer = new Timer();
    private Timer timerNetwork = new Timer();

    /**
     * Turns touches on the player area into controller toggles, play/pause or full screen, and
     * scroll gestures. It is fed by the touch listeners set in initView, which also clear
     * gestureFlag and hide the overlay on ACTION_UP.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        private MyGestureListener() {
        }

        /**
         * A single tap shows or hides the top and bottom controllers registered in initController.
         */
        public boolean onSingleTapUp(MotionEvent e) {
            LiveDetailsControllerActivity.this.controllerManager.switchState();
            return true;
        }

        /**
         * A double tap toggles play/pause in replay mode; in live mode it toggles full screen.
         */
        public boolean onDoubleTap(MotionEvent e) {
            if (LiveDetailsControllerActivity.this.isRecord.equals("3")) {
                LiveDetailsControllerActivity.this.replayPlayerManager.changePlayerStatus();
            } else {
                LiveDetailsControllerActivity.this.setLiveFull();
            }
            return true;
        }

        /**
         * The touch listener passes every event here and itself returns true, so scrolls still
         * arrive even though this returns false. In replay the drag's starting position and the
         * duration are captured for parseVideoScroll.
         */
        public boolean onDown(MotionEvent e) {
            LiveDetailsControllerActivity.this.firstScroll = true;
            if (LiveDetailsControllerActivity.this.isRecord.equals("3")) {
                LiveDetailsControllerActivity.this.scrollTotalDistance = 0;
                LiveDetailsControllerActivity.this.scrollCurrentPosition = LiveDetailsControllerActivity.this.playerRecord.getCurrentPosition();
                LiveDetailsControllerActivity.this.duration = LiveDetailsControllerActivity.this.playerRecord.getDuration();
            }
            return false;
        }

        /**
         * Zones are decided from e1, the drag's starting point. Example: with playerWidth 1000, a
         * start x above 600 selects volume and one below 400 selects brightness. A vertical drag
         * starting between 400 and 600 selects nothing. A mostly horizontal first step selects
         * progress, which seeks only in replay.
         */
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float oldX = e1.getX();
            float oldY = e1.getY();
            int y = (int) e2.getRawY();
            // horizontal swipe seeks, vertical swipe on the right changes volume, on the left brightness
            if (LiveDetailsControllerActivity.this.firstScroll) {
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    LiveDetailsControllerActivity.this.gestureFlag = GESTURE_MODIFY_PROGRESS;
                } else if (((double) oldX) > (((double) LiveDetailsControllerActivity.this.playerWidth) * 3.0d) / 5.0d) {
                    LiveDetailsControllerActivity.this.volumeLayout.setVisibility(View.VISIBLE);
                    LiveDetailsControllerActivity.this.volumePanel.setVisibility(View.VISIBLE);
                    LiveDetailsControllerActivity.this.brightnessPanel.setVisibility(View.GONE);
                    LiveDetailsControllerActivity.this.gestureFlag = GESTURE_MODIFY_VOLUME;
                } else if (((double) oldX) < (((double) LiveDetailsControllerActivity.this.playerWidth) * 2.0d) / 5.0d) {
                    LiveDetailsControllerActivity.this.volumeLayout.setVisibility(View.VISIBLE);
                    LiveDetailsControllerActivity.this.volumePanel.setVisibility(View.GONE);
                    LiveDetailsControllerActivity.this.brightnessPanel.setVisibility(View.VISIBLE);
                    LiveDetailsControllerActivity.this.gestureFlag = GESTURE_MODIFY_BRIGHT;
                }
                LiveDetailsControllerActivity.this.firstScroll = false;
            }
            if (LiveDetailsControllerActivity.this.gestureFlag == GESTURE_MODIFY_PROGRESS) {
                if (LiveDetailsControllerActivity.this.isRecord.equals("3")) {
                    LiveDetailsControllerActivity.this.parseVideoScroll(distanceX);
                }
            } else if (LiveDetailsControllerActivity.this.gestureFlag == GESTURE_MODIFY_VOLUME) {
                // The current level is re-read so that hardware key changes are respected.
                LiveDetailsControllerActivity.this.currentVolume = LiveDetailsControllerActivity.this.audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    // distanceY is positive when the finger moves up. Each event reaching
                    // STEP_VOLUME dp in pixels moves the level by one step, within 0 to maxVolume,
                    // and slower movement changes nothing. Example: maxVolume 15 and level 7
                    // moving up gives 8, shown as 53% after integer division.
                    if (distanceY >= ((float) DensityUtil.dp2px(LiveDetailsControllerActivity.this, LiveDetailsControllerActivity.STEP_VOLUME))) {
                        if (LiveDetailsControllerActivity.this.currentVolume < LiveDetailsControllerActivity.this.maxVolume) {
                            LiveDetailsControllerActivity.this.currentVolume++;
                        }
                        LiveDetailsControllerActivity.this.app_video_volume_icon.setImageResource(R.drawable.ic_volume_up_white_36dp);
                    } else if (distanceY <= ((float) (-DensityUtil.dp2px(LiveDetailsControllerActivity.this, LiveDetailsControllerActivity.STEP_VOLUME))) && LiveDetailsControllerActivity.this.currentVolume > 0) {
                        LiveDetailsControllerActivity.this.currentVolume--;
                        if (LiveDetailsControllerActivity.this.currentVolume == 0) {
                            LiveDetailsControllerActivity.this.app_video_volume_icon.setImageResource(R.drawable.ic_volume_off_white_36dp);
                        }
                    }
                    LiveDetailsControllerActivity.this.app_video_volume.setText(((LiveDetailsControllerActivity.this.currentVolume * 100) / LiveDetailsControllerActivity.this.maxVolume) + "%");
                    LiveDetailsControllerActivity.this.audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, LiveDetailsControllerActivity.this.currentVolume, 0);
                }
            } else if (LiveDetailsControllerActivity.this.gestureFlag == GESTURE_MODIFY_BRIGHT) {
                // The window's starting value is read once. A negative value, which means no
                // override is set, or a zero value starts the drag from 0.5.
                if (LiveDetailsControllerActivity.this.mBrightness < 0.0f) {
                    LiveDetailsControllerActivity.this.mBrightness = LiveDetailsControllerActivity.this.getWindow().getAttributes().screenBrightness;
                    if (LiveDetailsControllerActivity.this.mBrightness <= 0.0f) {
                        LiveDetailsControllerActivity.this.mBrightness = 0.5f;
                    }
                    if (LiveDetailsControllerActivity.this.mBrightness < 0.01f) {
                        LiveDetailsControllerActivity.this.mBrightness = 0.01f;
                    }
                }
                WindowManager.LayoutParams attributes = LiveDetailsControllerActivity.this.getWindow().getAttributes();
                // The change is (oldY - y) / playerHeight added to the stored base, clamped to
                // 0.01 through 1. Example: base 0.5, oldY 600, y 400 and playerHeight 800 give
                // 0.75, shown as 75%. The base is not updated, so each event sets the level from
                // the same starting point.
                attributes.screenBrightness = LiveDetailsControllerActivity.this.mBrightness + (oldY - ((float) y)) / ((float) LiveDetailsControllerActivity.this.playerHeight);
                if (attributes.screenBrightness > 1.0f) {
                    attributes.screenBrightness = 1.0f;
                } else if (attributes.screenBrightness < 0.01f) {
                    attributes.screenBrightness = 0.01f;
                }
                LiveDetailsControllerActivity.this.getWindow().setAttributes(attributes);
                LiveDetailsControllerActivity.this.app_video_brightness.setText(((int) (attributes.screenBrightness * 100.0f)) + "%");
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Must run after toStart has set isRecord and created the player views. It builds the two-page
     * pager. Mode "0" locks paging and shows only the cover; every other mode wires the buttons,
     * reads the music stream range and routes touches through the gesture detector.
     */
    public void initView() {
        this.list_ = new ArrayList();
        this.imgBackIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LiveDetailsControllerActivity.this.finish();
            }
        });
        this.mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            public int getCount() {
                return LiveDetailsControllerActivity.this.mFragments.size();
            }

            public Fragment getItem(int position) {
                return LiveDetailsControllerActivity.this.mFragments.get(position);
            }
        };
        // Page 0 is the detail fragment and page 1 the interaction fragment. isHide and the tab
        // click indices depend on this order.
        this.liveDetailsFragemnt = new LiveDetailsExplainFragemnt();
        this.liveStudentInteraction = new LiveStudentInteractionFragment();
        this.mFragments.add(this.liveDetailsFragemnt);
        this.mFragments.add(this.liveStudentInteraction);
        this.viewPagerLive.setAdapter(this.mAdapter);
        if (this.isRecord.equals("0")) {
            this.viewPagerLive.setScroll(false);
            this.linearSaveShare.setVisibility(View.GONE);
            this.imgNotBeginningLive.setVisibility(View.VISIBLE);
            this.imgBackIcon.setVisibility(View.VISIBLE);
        } else {
            this.viewPagerLive.setScroll(true);
            this.imgNotBeginningLive.setVisibility(View.GONE);
            this.imgBackIcon.setVisibility(View.GONE);
            this.imgFullScreen.setOnClickListener(this);
            this.imgLiveEnlarge.setOnClickListener(this);
            this.imgMyLiveCamera.setOnClickListener(this);
            this.imgCircuitSwitch.setOnClickListener(this);
            this.imgBackLive.setOnClickListener(this);
            this.rlLiveTitle.setOnClickListener(this);
            this.audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            this.maxVolume = this.audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            this.currentVolume = this.audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
            this.mGestureDetector = new GestureDetector(this, new MyGestureListener());
            // Width and height are 0 until layout, so the touch area is measured once the first
            // layout pass completes. Replay measures playerControlLayout; live measures rootView,
            // the view shown in its place.
            this.playerControlLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    if (LiveDetailsControllerActivity.this.isRecord.equals("3")) {
                        LiveDetailsControllerActivity.this.playerControlLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        LiveDetailsControllerActivity.this.playerWidth = LiveDetailsControllerActivity.this.playerControlLayout.getWidth();
                        LiveDetailsControllerActivity.this.playerHeight = LiveDetailsControllerActivity.this.playerControlLayout.getHeight();
                        return;
                    }
                    LiveDetailsControllerActivity.this.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    LiveDetailsControllerActivity.this.playerWidth = LiveDetailsControllerActivity.this.rootView.getWidth();
                    LiveDetailsControllerActivity.this.playerHeight = LiveDetailsControllerActivity.this.rootView.getHeight();
                }
            });
            if (this.isRecord.equals("3")) {
                this.playerControlLayout.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        // On ACTION_UP, clearing the flag lets the next drag pick its
                        // gesture again, and the overlay is hidden.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            LiveDetailsControllerActivity.this.gestureFlag = 0;
                            LiveDetailsControllerActivity.this.volumeLayout.setVisibility(View.GONE);
                        }
                        LiveDetailsControllerActivity.this.mGestureDetector.onTouchEvent(event);
                        return true;
                    }
                });
            } else {
                // Live mode gets the same touch handling on rootView, because playerControlLayout
                // is hidden in that mode.
                this.rootView.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            LiveDetailsControllerActivity.this.gestureFlag = 0;
                            LiveDetailsControllerActivity.this.volumeLayout.setVisibility(View.GONE);
                        }
                        LiveDetailsControllerActivity.this.mGestureDetector.onTouchEvent(event);
                        return true;
                    }
                });
            }
            // The small window starts visible, matching isSmallWindow's initial true.
            this.linearSaveShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the cover image shown while nothing is playing.
     */
    public void setImg(String imgurl) {
        Picasso.with(this.context).load(imgurl).into(this.imgNotBeginningLive);
    }

    /**
     * Live login. The parameters and a listener go to DWLive, then startLogin runs. Only a
     * successful login hands the room listener, document view and player to DWLive and starts it
     * on surface. When the player is not playing, onSurfaceTextureAvailable calls start again with
     * each new surface.
     */
    public void setData(String userId, final String token, final String liveId, final String roomId) {
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                Log.i("result====>>>", "登录成功");
                LiveDetailsControllerActivity.this.dwLive.setDWLivePlayParams(LiveDetailsControllerActivity.this.myDWLiveListener, LiveDetailsControllerActivity.this, LiveDetailsControllerActivity.this.docView, LiveDetailsControllerActivity.this.player);
                LiveDetailsControllerActivity.this.dwLive.start(LiveDetailsControllerActivity.this.surface);
            }

            public void onException(final DWLiveException e) {
                LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        UIUtils.showToastSafe(e.getLocalizedMessage());
                    }
                });
            }
        }, userId, token, liveId, roomId);
        DWLive.getInstance().startLogin();
    }

    /**
     * In full screen the tabs and pages are hidden.
     */
    private void setLiveFull() {
        // Only the requested orientation and the tab visibility change here.
        // onConfigurationChanged resizes the views and sets or clears FLAG_FULLSCREEN once the
        // rotation takes effect.
        if (this.isFull) {
            this.isFull = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.pagerLiveTitle.setVisibility(View.VISIBLE);
            this.viewPagerLive.setVisibility(View.VISIBLE);
            return;
        }
        this.isFull = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.pagerLiveTitle.setVisibility(View.GONE);
        this.viewPagerLive.setVisibility(View.GONE);
    }

    /**
     * Builds the tab strip in adjust mode so the two titles share the width. The selected color
     * and the indicator color depend on the stored user role: role 1 gets one color and any other
     * role the other. Tab clicks move the pager only outside mode "0".
     */
    private void initMagicIndicator7() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator7);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                return LiveDetailsControllerActivity.this.list_Title.length;
            }

            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built on each call and stored in the field, so after
                // building the field holds the most recently created one. onUserCountMessage
                // rewrites that view's text.
                LiveDetailsControllerActivity.this.simplePagerTitleView = new ColorFlipPagerTitleView(LiveDetailsControllerActivity.this);
                LiveDetailsControllerActivity.this.simplePagerTitleView.setText(LiveDetailsControllerActivity.this.list_Title[index]);
                LiveDetailsControllerActivity.this.simplePagerTitleView.setTextSize(15.0f);
                LiveDetailsControllerActivity.this.simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                if (PreferencesUtils.getUserInfo().getRole() ==  1) {
                    LiveDetailsControllerActivity.this.simplePagerTitleView.setSelectedColor(Color.parseColor("#3bade5"));
                } else {
                    LiveDetailsControllerActivity.this.simplePagerTitleView.setSelectedColor(Color.parseColor("#9ED04B"));
                }
                LiveDetailsControllerActivity.this.simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!LiveDetailsControllerActivity.this.isRecord.equals("0")) {
                            LiveDetailsControllerActivity.this.viewPagerLive.setCurrentItem(index);
                        }
                    }
                });
                return LiveDetailsControllerActivity.this.simplePagerTitleView;
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight((float) UIUtil.dip2px(context, 4.0d));
                indicator.setLineWidth((float) UIUtil.dip2px(context, 70.0d));
                indicator.setRoundRadius((float) UIUtil.dip2px(context, 3.0d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                if (PreferencesUtils.getUserInfo().getRole() ==  1) {
                    indicator.setColors(Color.parseColor("#3bade5"));
                } else {
                    indicator.setColors(Color.parseColor("#9ED04B"));
                }
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, this.viewPagerLive, this);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        this.viewPagerLive.restHeiht(position);
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Configuration orientation 2 is landscape, so any other reported value counts as portrait
     * here.
     */
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation != 2;
    }

    public void hindSoftKeyboard() {
        this.liveStudentInteraction.hindSoftKeyboard();
    }

    /**
     * Applies the theme before returning the layout id. It only takes effect if called before the
     * layout is inflated from that id.
     */
    protected int getLayoutId() {
        setTheme(R.style.AppTheme6);
        return R.layout.activity_live_details_administration;
    }

    /**
     * Setup entry point: EventBus registration, the pager listener, API registration, and then
     * isRecord is read. Everything after that read branches on the mode, so the read must stay
     * ahead of initMagicIndicator7, initController and initView.
     */
    protected void toStart() {
        EventBus.getDefault().register(this);
        // onPageScrolled reports the left page of the current pair, so isHide is true from the
        // moment a drag starts on page 0 until page 1 is fully reached.
        this.viewPagerLive.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                if (position == 0) {
                    LiveDetailsControllerActivity.this.isHide = true;
                } else {
                    LiveDetailsControllerActivity.this.isHide = false;
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    LiveDetailsControllerActivity.this.isHide = true;
                } else {
                    LiveDetailsControllerActivity.this.isHide = false;
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        regToWx();
        this.isRecord = getIntent().getStringExtra("isRecord");
        this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        initMagicIndicator7();
        // makeMeasureSpec(0, 0) means size 0 with UNSPECIFIED mode, so measure yields each view's
        // natural size before any layout. The small window's size and the title's height are kept
        // from this pass.
        int w = View.MeasureSpec.makeMeasureSpec(0, 0);
        int h = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.linearSaveShare.measure(w, h);
        this.rlLiveTitle.measure(w, h);
        this.height =  this.linearSaveShare.getMeasuredHeight();
        this.width =  this.linearSaveShare.getMeasuredWidth();
        this.sp_h =  this.rlLiveTitle.getMeasuredHeight();
        this.linearSaveShare.setwh(this.width, this.height);
        // The screen size is read once, in the current orientation, and onConfigurationChanged
        // swaps the two values for landscape.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        this. linearSaveShare.setScreen(this.screenWidth, this.screenHeight);
        // setStatusBarColor requires FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
        initController();
        this.dwLive = DWLive.getInstance();
        this.dwLiveReplay = DWLiveReplay.getInstance();
        // FLAG_KEEP_SCREEN_ON keeps the screen lit during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The TextureView goes into rl_wycg and the DocView into rl_wycg2; img_live_enlarge later
        // swaps them. The TextureView reports to this activity when its surface appears.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.mTextureView = new TextureView(this);
        this.docView = new DocView(this);
        this.docView.setClickable(true);
        this.mTextureView.setSurfaceTextureListener(this);
        this.mTextureView.setLayoutParams(layoutParams);
        this.docView.setLayoutParams(layoutParams);
        this.rl_wycg.addView(this.mTextureView);
        this.rl_wycg2.addView(this.docView);
        this. linearSaveShare.setReset(this.width);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.rlLiveTitle.getLayoutParams();
        params.width = this.screenWidth;
        params.height = this.sp_h;
        this.rlLiveTitle.setLayoutParams(params);
        // Exactly one of player and playerRecord is created here and the other stays null; later
        // code chooses between them by isRecord. Mode "0" takes the live branch and also creates a
        // DWLivePlayer.
        if (this.isRecord.equals("3")) {
            this.rootView.setVisibility(View.GONE);
            this.playerControlLayout.setVisibility(View.VISIBLE);
            this.mRoot = getWindow().getDecorView().findViewById(android.R.id.content);
            this.replayPlayerManager = new ReplayPlayerManager(this, this.playerControlLayout, this.mRoot);
            initPlayer();
            this.pagerLiveTitle.setVisibility(View.VISIBLE);
        } else {
            this.rootView.setVisibility(View.VISIBLE);
            this.playerControlLayout.setVisibility(View.GONE);
            this.player = new DWLivePlayer(this);
            this.player.setOnPreparedListener(this);
            this.player.setOnVideoSizeChangedListener(this);
        }
        if (this.isRecord.equals("0")) {
            this.pagerLiveTitle.setVisibility(View.GONE);
        }
        initView();
    }

    /**
     * Called whenever the TextureView gets a new texture. If onResume already restarted playback,
     * nothing more happens. Otherwise a playing player just moves to the new surface, and an idle
     * one is started through the SDK. A replay that is prepared but paused is left alone.
     */
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.surface = new Surface(surface);
        if (this.isOnResumeStart) {
        } else if (this.isRecord.equals("3")) {
            if (this.playerRecord.isPlaying()) {
                this.playerRecord.setSurface(this.surface);
            } else if (!this.isPrepared) {
                this.dwLiveReplay.start(this.surface);
            }
        } else if (this.player.isPlaying()) {
            this.player.setSurface(this.surface);
        } else {
            this.dwLive.start(this.surface);
        }
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself. Once the field
     * is nulled, start calls pass null until a new texture arrives.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        this.surface = null;
        return false;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * In replay this starts playback and restores the position saved by onPause. It shows the
     * controls and starts the one-second clock and the network watch. isNetworkConnected is preset
     * to true, so only a later drop followed by recovery triggers a restart. In live mode it
     * simply starts and hides the progress bar.
     */
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (this.isRecord.equals("3")) {
            this.isPrepared = true;
            this.playerRecord.start();
            // Position 0 means nothing was saved, so a fresh replay starts from the beginning
            // without seeking.
            if (this.currentPosition > 0) {
                this.playerRecord.seekTo(this.currentPosition);
            }
            this.pcPortraitProgressBar.setVisibility(View.GONE);
            this.playerControlLayout.setVisibility(View.VISIBLE);
            if (this.replayPlayerManager != null) {
                this.replayPlayerManager.onPrepared();
                this.replayPlayerManager.setDurationTextView(this.playerRecord.getDuration());
            }
            this.replayPlayerManager.changePlayIconStatus(this.playerRecord.isPlaying());
            startTimerTask();
            this.isNetworkConnected = true;
            startNetworkTimer();
            return;
        }
        this.player.start();
        this.pcPortraitProgressBar.setVisibility(View.GONE);
    }

    /**
     * Zero sizes are skipped, because getVideoSizeParams would otherwise fall back to a default
     * 600 by 400 frame.
     */
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        if (width != 0 && height != 0) {
            this.mTextureView.setLayoutParams(getVideoSizeParams());
        }
    }

    /**
     * Outside mode "0", playback is restarted here if a surface already exists, and
     * isOnResumeStart records that it happened. Without a surface, starting is left to
     * onSurfaceTextureAvailable. A pending share from GlobalParams is shown once and cleared. The
     * layout listener is replaced rather than added again on each resume.
     */
    protected void onResume() {
        super.onResume();
        if (!this.isRecord.equals("0")) {
            this.isOnResumeStart = false;
            if (this.isRecord.equals("3")) {
                if (this.surface != null) {
                    this.dwLiveReplay.start(this.surface);
                    this.isOnResumeStart = true;
                }
            } else if (this.surface != null) {
                this.dwLive.start(this.surface);
                this.isOnResumeStart = true;
            }
        }
        if (GlobalParams.share != null) {
            showDiag(GlobalParams.share);
            GlobalParams.share = null;
            this.isShow = false;
        }
        getWindow().getDecorView().getHeight();
        if (this.layoutChangeListener != null) {
            getWindow().getDecorView().removeOnLayoutChangeListener(this.layoutChangeListener);
        }
        // hide the soft keyboard when the visible window frame changes
        this.layoutChangeListener = new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                LiveDetailsControllerActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Returns early when both bottoms are nonzero and the decor's bottom is not below
                // the visible frame. Example: a bottom of 1920 with a visible frame ending at
                // 1200, as when the keyboard is up, gives 720 and continues, and on page 0 the
                // fragment hides its keyboard.
                if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 0) {
                    return;
                }
                LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (LiveDetailsControllerActivity.this.isHide) {
                            LiveDetailsControllerActivity.this.liveStudentInteraction.hindSoftKeyboard();
                        }
                    }
                });
            }
        };
        getWindow().getDecorView().addOnLayoutChangeListener(this.layoutChangeListener);
    }

    /**
     * Stops and releases whichever player the mode created and calls onDestroy on the SDK objects.
     * It then drops those references, removes any pending restart and cancels both timers.
     * EventBus is unregistered before super.onDestroy.
     */
    protected void onDestroy() {
        if (!this.isRecord.equals("0")) {
            if (this.isRecord.equals("3")) {
                if (this.timerTask != null) {
                    this.timerTask.cancel();
                }
                if (this.playerRecord != null) {
                    if (this.playerRecord != null) {
                        this.playerRecord.pause();
                        this.playerRecord.stop();
                        this.playerRecord.release();
                    }
                    this.dwLiveReplay.onDestroy();
                }
            } else {
                if (this.player != null) {
                    this.player.pause();
                    this.player.stop();
                    this.player.release();
                }
                this.dwLive.onDestroy();
            }
        }
        if (this.dwLive != null) {
            this.dwLive.onDestroy();
        } else if (this.dwLiveReplay != null) {
            this.dwLiveReplay.onDestroy();
        }
        if (this.surface != null) {
            this.surface = null;
        }
        if (this.player != null) {
            this.player = null;
        }
        if (this.playerRecord != null) {
            this.playerRecord = null;
        }
        this.handler.removeCallbacksAndMessages(null);
        this.timer.cancel();
        this.timerNetwork.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only replay mode saves state here. isPrepared is cleared so the next surface or resume
     * restarts the SDK, and the position is kept unless it reads 0. The SDK, the clock and the
     * network watch are then stopped. Live mode changes nothing apart from isFirst.
     */
    protected void onPause() {
        super.onPause();
        if (!this.isRecord.equals("0")) {
            this.isFirst = false;
            if (this.isRecord.equals("3")) {
                this.isPrepared = false;
                this.isOnPause = true;
                if (this.playerRecord != null) {
                    this.playerRecord.pause();
                    if (this.playerRecord.getCurrentPosition() != 0) {
                        this.currentPosition = this.playerRecord.getCurrentPosition();
                    }
                }
                this.dwLiveReplay.stop();
                stopTimerTask();
                stopNetworkTimer();
            }
        }
    }

    /**
     * Full-screen share popup anchored on fl_my_live, filled from the share bean. Every way of
     * closing it runs onDismiss, which calls setJumpLive on the detail fragment. The share button
     * sets payType to 12 before calling shareWx.
     */
    private void showDiag(LivePayBean.DataBean.Share share) {
        View bottomPaybtnDismiss = LayoutInflater.from(this).inflate(R.layout.pop_deman_play, null);
        this.sucessPop = new PopupWindow(bottomPaybtnDismiss, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.sucessPop.setFocusable(true);
        this.sucessPop.setBackgroundDrawable(new BitmapDrawable());
        this.sucessPop.setAnimationStyle(R.style.popwin_anim_style);
        this.sucessPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.sucessPop.showAtLocation(this.fl_my_live, Gravity.CENTER, 0, 0);
        ImageView click_success = (ImageView) bottomPaybtnDismiss.findViewById(R.id.view_score_top);
        TextView title = (TextView) bottomPaybtnDismiss.findViewById(R.id.title);
        TextView content = (TextView) bottomPaybtnDismiss.findViewById(R.id.tv_content);
        ImageView popClose = (ImageView) bottomPaybtnDismiss.findViewById(R.id.img_popup_fork);
        ImageView share_btn = (ImageView) bottomPaybtnDismiss.findViewById(R.id.btn_share_contest);
        PicassoUtils.show(this, share.getImg(), click_success, R.mipmap.pic_no);
        PicassoUtils.show(this, share.getBtn_img(), share_btn);
        title.setText(share.getTitle());
        content.setText(share.getNotifyContent());
        popClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LiveDetailsControllerActivity.this.sucessPop.dismiss();
            }
        });
        share_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GlobalParams.payType = 12;
                LiveDetailsControllerActivity.this.shareWx();
            }
        });
        this.sucessPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                LiveDetailsControllerActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        LiveDetailsControllerActivity.this.liveDetailsFragemnt.setJumpLive();
                    }
                });
            }
        });
    }

    /**
     * Safe to call before any popup exists; it does nothing then.
     */
    public void setDismiss() {
        if (this.sucessPop != null) {
            this.sucessPop.dismiss();
        }
    }

    /**
     * EventBus delivers Bundle events here on the main thread. Any Bundle carrying the "sucess"
     * key closes the share popup if one was created.
     */
    public void onEventMainThread(Bundle event) {
        if (event.getString("sucess") != null && this.sucessPop != null) {
            this.sucessPop.dismiss();
        }
    }

    /**
     * Creates the API object with signature checking enabled and registers the app. shareWx relies
     * on this having run in toStart.
     */
    public void regToWx() {
        this.API = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        this.API.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Sends a web page message whose link carries the stored live series id, with a fixed title
     * and an icon thumbnail. req.scene selects where the message is sent, and the current time in
     * ms serves as the transaction id.
     */
    public void shareWx() {
        String sharemsg = "http://api.example/share/live?series_id=" + PreferencesUtils.getLiveSID() + "&type=1";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = sharemsg;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "我在示例课堂参加了视频课程，你也快来吧";
        msg.description = "";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.dorbevo3);
        // shrink large thumbnails before sharing
        if (thumb.getWidth() * thumb.getHeight() > 32768) {
            thumb = BitmapUtil.zoomImage(this, thumb, 64.0d, 64.0d);
        }
        msg.thumbData = Utils.bmpToByteArray(thumb, true);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = 1;
        this.API.sendReq(req);
    }

    /**
     * Fits the video into the screen width and a height limit: one third of the display in
     * portrait, the full height in landscape. The aspect ratio is kept, scaling down when too
     * large and up otherwise. Example: 1080x1920 portrait gives a 640 limit; a 1280x720 video
     * scales by 1.185 to 1080x608.
     */
    private RelativeLayout.LayoutParams getVideoSizeParams() {
        int w;
        int h;
        int maxHeight;
        int screen_width = this.windowManager.getDefaultDisplay().getWidth();
        if (isPortrait()) {
            maxHeight = this.windowManager.getDefaultDisplay().getHeight() / 3;
        } else {
            maxHeight = this.windowManager.getDefaultDisplay().getHeight();
        }
        if (this.isRecord.equals("3")) {
            w = this.playerRecord.getVideoWidth();
            h = this.playerRecord.getVideoHeight();
        } else {
            w = this.player.getVideoWidth();
            h = this.player.getVideoHeight();
        }
        if (w == 0) {
            w = 600;
        }
        if (h == 0) {
            h = 400;
        }
        if (w > screen_width || h > maxHeight) {
            float max = Math.max(((float) w) / ((float) screen_width), ((float) h) / ((float) maxHeight));
            screen_width = (int) Math.ceil((double) (((float) w) / max));
            maxHeight = (int) Math.ceil((double) (((float) h) / max));
        } else {
            float min = Math.min(((float) screen_width) / ((float) w), ((float) maxHeight) / ((float) h));
            screen_width = (int) Math.ceil((double) (((float) w) * min));
            maxHeight = (int) Math.ceil((double) (((float) h) * min));
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screen_width, maxHeight);
        params.addRule(13);
        return params;
    }

    /**
     * Replay registers its own top and bottom control views, and live registers topView and
     * bottomView. A single tap toggles whichever pair was registered.
     */
    private void initController() {
        if (this.isRecord.equals("3")) {
            this.controllerManager = new ControllerManager();
            this.controllerManager.addController(new TopController(this.replayPlayControlTop)).addController(new BottomController(this.replayPlayControlBottom)).startWorking();
            return;
        }
        this.controllerManager = new ControllerManager();
        this.controllerManager.addController(new TopController(this.topView)).addController(new BottomController(this.bottomView)).startWorking();
    }

    /**
     * Handles every header button registered in initView. Clicks on rl_live_title are consumed
     * without effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_full_screen:
                setLiveFull();
                return;
            case R.id.img_live_enlarge:
                if (this.isDocumentShow) {
                    // A view can have only one parent, so both views are removed before either is
                    // added to the other container.
                    this.rl_wycg2.removeView(this.mTextureView);
                    this.rl_wycg.removeView(this.docView);
                    this.rl_wycg.addView(this.mTextureView);
                    this.rl_wycg2.addView(this.docView);
                    this.isDocumentShow = false;
                    return;
                }
                this.rl_wycg.removeView(this.mTextureView);
                this.rl_wycg2.removeView(this.docView);
                this.rl_wycg2.addView(this.mTextureView);
                this.rl_wycg.addView(this.docView);
                this.isDocumentShow = true;
                return;
            case R.id.rl_live_title:
                return;
            case R.id.img_circuit_switch:
                initPopupWindow();
                return;
            case R.id.img_my_live_camera:
                if (this.isSmallWindow) {
                    this.isSmallWindow = false;
                    this.imgMyLiveCamera.setBackgroundResource(R.mipmap.camera_off);
                    this.linearSaveShare.setVisibility(View.GONE);
                    return;
                }
                this.isSmallWindow = true;
                this.linearSaveShare.setVisibility(View.VISIBLE);
                this.imgMyLiveCamera.setBackgroundResource(R.mipmap.camera_on);
                return;
            case R.id.img_back_live:
                // In full screen, Back on this button returns to portrait. Otherwise it stops the
                // live SDK and closes the activity.
                if (isFullScreen()) {
                    this.isFull = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return;
                }
                this.dwLive.stop();
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Portrait restores the title size measured in toStart and shows the tabs. Landscape makes the
     * title area fill the rotated screen and hides the tabs. Example: a 1080x1920 screen gives a
     * 1920 by 1080 title area, and the small window resets to 1080 minus its height.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LinearLayout.LayoutParams params;
        // screenWidth and screenHeight were read in toStart, so landscape swaps them. FLAG_FULLSCREEN
        // is read by isFullScreen and Back handling.
        if (this.isRecord.equals("3")) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                params = (LinearLayout.LayoutParams) this.rlLiveTitle.getLayoutParams();
                params.width = this.screenWidth;
                params.height = this.sp_h;
                this.rlLiveTitle.setLayoutParams(params);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.mTextureView.setLayoutParams(getVideoSizeParams());
                this.pagerLiveTitle.setVisibility(View.VISIBLE);
                this.viewPagerLive.setVisibility(View.VISIBLE);
                // The replay manager receives true for portrait and false for landscape.
                this.replayPlayerManager.onConfiChanged(true);
                this.linearSaveShare.setScreen(this.screenWidth, this.screenHeight);
                this. linearSaveShare.setReset(this.width);
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params = (LinearLayout.LayoutParams) this.rlLiveTitle.getLayoutParams();
                params.width = this.screenHeight;
                params.height = this.screenWidth;
                this.rlLiveTitle.setLayoutParams(params);
                this.linearSaveShare.setScreen(this.screenHeight, this.screenWidth);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.mTextureView.setLayoutParams(getVideoSizeParams());
                this.replayPlayerManager.onConfiChanged(false);
                this.pagerLiveTitle.setVisibility(View.GONE);
                this.viewPagerLive.setVisibility(View.GONE);
                this. linearSaveShare.setReset(this.screenWidth - this.height);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params = (LinearLayout.LayoutParams) this.rlLiveTitle.getLayoutParams();
            params.width = this.screenWidth;
            params.height = this.sp_h;
            this.rlLiveTitle.setLayoutParams(params);
            this.pagerLiveTitle.setVisibility(View.VISIBLE);
            this.viewPagerLive.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.mTextureView.setLayoutParams(getVideoSizeParams());
            this. linearSaveShare.setReset(this.width);
            this.linearSaveShare.setScreen(this.screenWidth, this.screenHeight);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params = (LinearLayout.LayoutParams) this.rlLiveTitle.getLayoutParams();
            params.width = this.screenHeight;
            params.height = this.screenWidth;
            this.rlLiveTitle.setLayoutParams(params);
            this.linearSaveShare.setScreen(this.screenHeight, this.screenWidth);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.mTextureView.setLayoutParams(getVideoSizeParams());
            this.pagerLiveTitle.setVisibility(View.GONE);
            this.viewPagerLive.setVisibility(View.GONE);
            this.linearSaveShare.setReset(this.screenWidth - this.height);
        }
    }

    /**
     * Popup width follows the number of qualities: 0 gives 0.15 of the screen, 1 gives 0.3, 2
     * gives 0.45, and n of 3 or more gives 0.15 times (n + 1). Example: a 1080 screen with 3
     * qualities gives 648 px. The adapter receives list_, count and the current surface.
     */
    protected void initPopupWindow() {
        int linearPram;
        View contentView = getLayoutInflater().inflate(R.layout.pop_live_circuit_switch, null);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rcy_circuit_switch);
        if (this.list_.size() == 0) {
            linearPram = (int) (((double) this.screenWidth) * 0.15d);
        } else if (this.list_.size() == 1) {
            linearPram = (int) (((double) this.screenWidth) * 0.3d);
        } else if (this.list_.size() == 2) {
            linearPram = (int) (((double) this.screenWidth) * 0.45d);
        } else {
            linearPram = (int) (((double) this.screenWidth) * 0.15d * (this.list_.size() + 1));
        }
        this.popupWindow = new PopupWindow(contentView, linearPram, -2, true);
        this.popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        this.switch_data = new MyLiveSwitchCircuitry(this, this.list_, this.count, this.surface);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(this.switch_data);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.update();
        int mYOffset = 50;
        if (Build.VERSION.SDK_INT >= 21) {
            mYOffset = 65;
        }
        this.popupWindow.showAtLocation(getWindow().getDecorView(), 53, 0, mYOffset);
    }

    /**
     * Only valid after initPopupWindow has created the popup.
     */
    public void setPopDismiss() {
        this.popupWindow.dismiss();
    }

    /**
     * Replay login, mirroring setData. Only a successful login registers the replay listener,
     * playerRecord and docView and starts on surface. Login failures are ignored.
     */
    public void setDataRecord(final String userId, final String sessionId, final String liveId, final String recordId, final String fileName, final String params) {
        this.dwLiveReplay.setLoginParams(new DWLiveReplayLoginListener() {
            public void onException(DWLiveException e) {
            }

            public void onLogin(TemplateInfo templateInfo) {
                LiveDetailsControllerActivity.this.dwLiveReplay.setReplayParams(LiveDetailsControllerActivity.this.myDWLiveReplayListener, LiveDetailsControllerActivity.this, LiveDetailsControllerActivity.this.playerRecord, LiveDetailsControllerActivity.this.docView);
                LiveDetailsControllerActivity.this.dwLiveReplay.start(LiveDetailsControllerActivity.this.surface);
            }
        }, false, userId, sessionId, liveId, recordId, fileName, params);
        DWLiveReplay.getInstance().startLogin();
    }

    public String getIsRecord() {
        return this.isRecord;
    }

    /**
     * Created only in replay mode. The accurate-seek option serves the scroll seek and the seek
     * bar, and buffering percentages go straight to the replay manager.
     */
    private void initPlayer() {
        this.playerRecord = new IjkMediaPlayer();
        this.playerRecord.setOption(4, "enable-accurate-seek", 1);
        this.playerRecord.setOnPreparedListener(this);
        this.playerRecord.setOnInfoListener(this);
        this.playerRecord.setOnVideoSizeChangedListener(this);
        this.playerRecord.setOnCompletionListener(this);
        this.playerRecord.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                LiveDetailsControllerActivity.this.replayPlayerManager.setBufferPercent(percent);
            }
        });
    }

    public void onCompletion(IMediaPlayer mp) {
        this.isComplete = true;
    }

    /**
     * Each buffering start posts a new restart and keeps only the newest reference. Buffering end
     * removes that one. Returning false leaves the player's own info handling in place.
     */
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // restart the replay if buffering lasts longer than 10 seconds
        if (what == IjkMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            this.reconnectRunnable = new Runnable() {
                public void run() {
                    LiveDetailsControllerActivity.this.dwLiveReplay.stop();
                    LiveDetailsControllerActivity.this.dwLiveReplay.start(LiveDetailsControllerActivity.this.surface);
                }
            };
            this.handler.postDelayed(this.reconnectRunnable, 10000);
        } else if (what == IjkMediaPlayer.MEDIA_INFO_BUFFERING_END && this.reconnectRunnable != null) {
            this.handler.removeCallbacks(this.reconnectRunnable);
        }
        return false;
    }

    /**
     * Chat entries reuse QuestionEntity with type "selfType" and a fixed question id of "1",
     * carrying the sender's own role.
     */
    private QuestionEntity getReplayChatEntity(ReplayChatMsg replayChatMsg) {
        QuestionEntity question = new QuestionEntity();
        question.setUserId(replayChatMsg.getUserId());
        question.setQuestionUserName(replayChatMsg.getUserName());
        question.setContent(replayChatMsg.getContent());
        question.setUserRole(replayChatMsg.getUserRole());
        question.setType("selfType");
        question.setTime(replayChatMsg.getTime());
        question.setQuestionId("1");
        question.setUserAvatar(replayChatMsg.getAvatar());
        return question;
    }

    /**
     * The seek target is read from replayPlayerManager.progress. If the replay had finished, it
     * restarts and the play icon is updated.
     */
    public void setSeekPosition(int progress) {
        this.playerRecord.seekTo((long) this.replayPlayerManager.progress);
        if (this.isComplete) {
            this.playerRecord.start();
            this.isComplete = false;
            this.replayPlayerManager.setPlayingStatusIcon();
        }
    }

    public void setPlayerStatus(boolean isPlay) {
        if (isPlay) {
            this.playerRecord.start();
        } else {
            this.playerRecord.pause();
        }
    }

    public void setScreenStatus(boolean isLandscape) {
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Cancels any earlier task first, so only the newest clock task stays scheduled. It pushes the
     * position to the manager immediately and then every 1000 ms.
     */
    private void startTimerTask() {
        stopTimerTask();
        this.timerTask = new TimerTask() {
            public void run() {
                LiveDetailsControllerActivity.this.replayPlayerManager.setCurrentTime(LiveDetailsControllerActivity.this.playerRecord.getCurrentPosition());
            }
        };
        this.timer.schedule(this.timerTask, 0, 1000);
    }

    private void stopTimerTask() {
        if (this.timerTask != null) {
            this.timerTask.cancel();
        }
    }

    /**
     * The field holds the last state seen, so only a change from offline to online restarts the
     * replay. Staying online, or staying offline, does nothing.
     */
    private void startNetworkTimer() {
        if (this.timerTaskNetwork != null) {
            this.timerTaskNetwork.cancel();
        }
        // restart the replay once the network comes back
        this.timerTaskNetwork = new TimerTask() {
            public void run() {
                if (LiveDetailsControllerActivity.this.isNetworkConnected()) {
                    if (!LiveDetailsControllerActivity.this.isNetworkConnected) {
                        LiveDetailsControllerActivity.this.dwLiveReplay.stop();
                        LiveDetailsControllerActivity.this.dwLiveReplay.start(LiveDetailsControllerActivity.this.surface);
                        LiveDetailsControllerActivity.this.isNetworkConnected = true;
                    }
                } else if (LiveDetailsControllerActivity.this.isNetworkConnected) {
                    LiveDetailsControllerActivity.this.isNetworkConnected = false;
                }
            }
        };
        this.timerNetwork.schedule(this.timerTaskNetwork, 0, 1000);
    }

    private void stopNetworkTimer() {
        if (this.timerTaskNetwork != null) {
            this.timerTaskNetwork.cancel();
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and that case counts as
     * disconnected.
     */
    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public boolean isFullScreen() {
        // FLAG_FULLSCREEN is set and cleared in onConfigurationChanged.
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Live in full screen returns to portrait, and replay in full screen lets the manager toggle
     * the screen. Otherwise both SDKs are stopped and the activity finishes.
     */
    public void onBackPressed() {
        if (this.isRecord.equals("3") || !isFullScreen()) {
            if (this.isRecord.equals("3") && isFullScreen()) {
                this.replayPlayerManager.changeScreenStatus();
            } else {
                if (this.dwLive != null) {
                    this.dwLive.stop();
                }
                if (this.dwLiveReplay != null) {
                    this.dwLiveReplay.stop();
                }
                finish();
            }
        } else {
            this.isFull = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. Example: density 1.5 and 3 dp give
     * 4.5 + 0.5, which is 5.
     */
    public int dip2px(float dpValue) {
        return (int) ((context.getResources().getDisplayMetrics().density * dpValue) + 0.5f);
    }

    /**
     * distanceX is positive when the finger moves left, so a rightward drag makes the total
     * negative and seeks forward. Example: a 1080 screen gives 810; a 405 px drag right on a
     * 600000 ms video moves 300000 ms past the start. The result is clamped to between 0 and the
     * duration.
     */
    private void parseVideoScroll(float seekTime) {
        this.scrollTotalDistance = (long) (((float) this.scrollTotalDistance) + seekTime);
        long duration = this.playerRecord.getDuration();
        // a swipe across three quarters of the screen covers the whole video
        float scrollWidth = ((float) this.windowManager.getDefaultDisplay().getWidth()) * 0.75f;
        long seekPosition = this.scrollCurrentPosition - this.scrollTotalDistance * duration / (long) scrollWidth;
        if (seekPosition < 0) {
            seekPosition = 0;
        } else if (seekPosition > duration) {
            seekPosition = duration;
        }
        this.playerRecord.seekTo(seekPosition);
        this.replayPlayerManager.setSeekBar(seekPosition, duration);
    }

    public void setListeners() {
    }

    public void setData() {
    }

    /**
     * These IPagerNavigator hooks do nothing. The visible tab strip is the CommonNavigator built
     * in initMagicIndicator7.
     */
    public void onAttachToMagicIndicator() {
    }

    public void onDetachFromMagicIndicator() {
    }

    public void notifyDataSetChanged() {
    }

}
