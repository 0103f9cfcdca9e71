/*
 * Plays a teacher's live stream from the DWLive SDK in a TextureView, next to a public chat list
 * with a text and emoji input panel. toStart prepares the window, player, keyboard watcher, emoji
 * grid and chat list, then asks LiveDetailsMiddle for the room details. onSuccess passes the
 * returned ids to setData, which logs in; onLogin attaches the listener, document view and player
 * and starts playback on the current surface. The surface field is set and cleared by the
 * TextureView callbacks. Four booleans (isChat, isSoftInput, isEmoji, isEmojiShow) track the chat
 * panel, and onSoftKeyChange coordinates them whenever the keyboard opens or closes.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.utils.UIUtils;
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
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.adapter.WatchTeacherLiveAdapter;
import me.dorbevo.talk.android.phone.bean.TeacherLiveRoomDetails;
import me.dorbevo.talk.android.phone.cclive.adapter.EmojiAdapter;
import me.dorbevo.talk.android.phone.cclive.util.EmojiUtil;
import me.dorbevo.talk.android.phone.cclive.util.SoftKeyBoardState;
import me.dorbevo.talk.android.phone.middle.LiveDetailsMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.CancelOrOkDialog;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class WatchTeacherLiveActivity extends BaseAppCompatActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener {
    @Bind(R.id.textureview_phone_live_play)
    TextureView textureviewPcLivePlay;
    @Bind(R.id.doc_view)
    DocView docView;
    @Bind(R.id.img_open_chat)
    ImageView imgOpenChat;
    /**
     * Wraps the TextureView's SurfaceTexture. It is null until onSurfaceTextureAvailable runs and
     * again after onSurfaceTextureDestroyed.
     */
    Surface surface;
    @Bind(R.id.id_push_chat_input)
    EditText mChatInput;
    @Bind(R.id.id_push_chat_layout)
    RelativeLayout idPushChatLayout;
    @Bind(R.id.id_push_emoji_grid)
    GridView mEmojiGrid;
    @Bind(R.id.id_push_chat_emoji)
    ImageView mEmoji;
    @Bind(R.id.id_land_live_push_mask_layer)
    FrameLayout mMaskLayer;
    @Bind(R.id.tv_online_count)
    TextView tvOnlineCount;
    @Bind(R.id.phone_live_chat_list)
    RecyclerView phoneLiveChatList;

    /**
     * Read from the intent and sent with the room-details request. setData receives the live cid
     * from the response, not this field.
     */
    String liveCid;
    private WatchTeacherLiveAdapter adapter;
    /**
     * The same list instance is handed to the chat adapter, so onPublicChatMessage only appends to
     * it and notifies the adapter.
     */
    List<ChatMessage> list = new ArrayList<>();
    /**
     * Set when the emoji panel is requested while the keyboard is open. The grid is shown only
     * after the keyboard reports that it has closed.
     */
    private boolean isEmoji = false;
    /**
     * True while the emoji grid is visible. hideEmoji and the toggle in emoji() rely on it.
     */
    private boolean isEmojiShow = false;
    /**
     * Mirrors the latest keyboard state reported by SoftKeyBoardState.
     */
    private boolean isSoftInput = false;
    /**
     * True while the chat input layout is open. It makes hideChatLayot do nothing when the layout
     * is already closed.
     */
    private boolean isChat;
    private DWLivePlayer player;
    @Bind(R.id.iv_live_head)
    RoundedImageView ivLiveHead;
    @Bind(R.id.tv_live_teacher_name)
    TextView tvLiveTeacherName;
    private WindowManager wm;
    private View mRoot;
    private SoftKeyBoardState mSoftKeyBoardState;
    private DWLive dwLive;
    private InputMethodManager mInputMethodManager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_teacher_live;
    }

    /**
     * Order matters here. wm and player must exist before getVideoSizeParams reads the screen and
     * video sizes, and dealChatView must set mInputMethodManager before any keyboard call. The
     * adapter is also attached before the details request is sent.
     */
    @Override
    protected void toStart() {
        showMyprogressDialog();
        liveCid = getIntent().getStringExtra("liveCid");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        mRoot = this.getWindow().getDecorView().findViewById(android.R.id.content);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
        dwLive = DWLive.getInstance();
        initPlayer();
        dealChatView();
        textureviewPcLivePlay.setLayoutParams(getVideoSizeParams());
        // Watches the content root for keyboard show and hide, and forwards each change to
        // onSoftKeyChange.
        mSoftKeyBoardState = new SoftKeyBoardState(mRoot, false);
        mSoftKeyBoardState.setOnSoftKeyBoardStateChangeListener(new SoftKeyBoardState.OnSoftKeyBoardStateChangeListener() {
            @Override
            public void onChange(boolean b) {
                onSoftKeyChange(b);
            }
        });
        initEmoji();
        adapter = new WatchTeacherLiveAdapter(this, list);
        phoneLiveChatList.setLayoutManager(new LinearLayoutManager(this));
        phoneLiveChatList.setAdapter(adapter);
        new LiveDetailsMiddle(this, this).getNewLiveRoomMsg(liveCid);
    }

    /**
     * When the keyboard closes, a pending emoji request turns into a visible grid; with no request
     * pending, the whole chat layout closes. When the keyboard opens, the grid and the open-chat
     * button are hidden.
     */
    public void onSoftKeyChange(boolean isShow) {
        isSoftInput = isShow;
        if (!isSoftInput) {
            imgOpenChat.setVisibility(View.VISIBLE);
            if (isEmoji) {
                mEmojiGrid.setVisibility(View.VISIBLE);
                isEmojiShow = true;
                isEmoji = false;
            } else {
                hideChatLayot();
            }
        } else {
            hideEmoji();
            imgOpenChat.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the grid and restores the normal emoji icon, but only if the grid is showing.
     */
    public void hideEmoji() {
        if (isEmojiShow) {
            mEmojiGrid.setVisibility(View.GONE);
            isEmojiShow = false;
            mEmoji.setImageResource(R.mipmap.push_chat_emoji_normal);
        }
    }

    public void hideChatLayot() {
        if (isChat) {
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(300);
            mChatInput.setFocusableInTouchMode(false);
            idPushChatLayout.setVisibility(View.GONE);
            mChatInput.clearFocus();
            mMaskLayer.setVisibility(View.GONE);
            isChat = false;
        }
    }

    private void initPlayer() {
        textureviewPcLivePlay.setSurfaceTextureListener(this);
        player = new DWLivePlayer(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
    }

    /**
     * Registers the login listener with the four ids and then starts the login. On success the SDK
     * is given the chat listener, document view and player, and the stream starts on whatever
     * surface exists at that moment.
     */
    public void setData(String ccUserId, String courseLiveId, String uid, String liveCid) {
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                Log.i("result====>>>", "登录成功");
                dwLive.setDWLivePlayParams(myDWLiveListener, WatchTeacherLiveActivity.this, docView, player);
                dwLive.start(surface);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view is resized on the UI thread because it is a view change made
                        // from the login callback.
                        textureviewPcLivePlay.setLayoutParams(getVideoSizeParams());
                    }
                });
            }

            @Override
            public void onException(final DWLiveException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.showToastSafe(e.getLocalizedMessage());
                    }
                });
            }
        }, ccUserId, courseLiveId, uid, liveCid);
        DWLive.getInstance().startLogin();

    }

    /**
     * Whichever comes second, login or surface creation, decides what happens here. A player that
     * is already playing only needs the new surface, while one that is not playing makes dwLive
     * start the stream on it.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        //回调surface
        surface = new Surface(surfaceTexture);

        if (player.isPlaying()) {
            player.setSurface(surface);
        } else {
            dwLive.start(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            surface.release();
        }
        surface = null;
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * The only click entry point for the five bound views; the view id picks the action.
     */
    @OnClick({R.id.id_push_chat_send, R.id.id_push_chat_emoji, R.id.id_land_live_push_mask_layer, R.id.img_close_live, R.id.img_open_chat})
    void sendChat(View view) {
        switch (view.getId()) {
            case R.id.id_push_chat_send:
                sendMsg();
                break;
            case R.id.id_push_chat_emoji:
                emoji();
                break;
            case R.id.id_land_live_push_mask_layer:
                dismissAll();
                break;
            case R.id.img_close_live:
                // Stopping dwLive and nulling it before finish means later callbacks such as
                // onKickOut see null and skip a second stop.
                new CancelOrOkDialog(this, "停止观看直播？") {
                    @Override
                    public void ok() {
                        super.ok();
                        dwLive.stop();
                        dwLive = null;
                        finish();
                        dismiss();
                    }
                }.show();
                break;
            case R.id.img_open_chat:
                showChatLayout();
                break;
        }
    }

    /**
     * Back shows the same stop-watching confirmation as the close button. Returning false without
     * calling super keeps the activity open until the user confirms.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new CancelOrOkDialog(this, "停止观看直播？") {
                @Override
                public void ok() {
                    super.ok();
                    dwLive.stop();
                    dwLive = null;
                    finish();
                    dismiss();
                }
            }.show();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toggles between the emoji grid and the keyboard. Hiding the grid moves focus and the cursor
     * to the end of the text, then toggles the soft input back on.
     */
    void emoji() {
        if (isEmojiShow) {
            hideEmoji();
            mChatInput.requestFocus();
            mChatInput.setSelection(mChatInput.getEditableText().length());
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            showEmoji();
        }
    }

    /**
     * Trims the input and shows a toast when it is empty. Otherwise it sends the text as a public
     * chat, clears the field and keyboard, and closes the layout if it is open.
     */
    void sendMsg() {
        String s = mChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            UIUtils.showToastSafe("聊天内容不能为空");
            return;
        }
        DWLive.getInstance().sendPublicChatMsg(s);
        clearChatInput();
        if (idPushChatLayout.getVisibility() == View.VISIBLE) {
            hideChatLayot();
        }
    }

    public void clearChatInput() {
        mChatInput.setText("");
        hideKeyboard();
    }

    public void hideKeyboard() {
        hideEmoji();
        mInputMethodManager.hideSoftInputFromWindow(mChatInput.getWindowToken(), 0);
    }

    /**
     * With the keyboard up, the grid is deferred through isEmoji until onSoftKeyChange sees the
     * keyboard close, so the two panels never show together. The active icon is set in both cases.
     */
    public void showEmoji() {
        if (isSoftInput) {
            isEmoji = true;
            mChatInput.clearFocus();
            mInputMethodManager.hideSoftInputFromWindow(mChatInput.getWindowToken(), 0);
        } else {
            mEmojiGrid.setVisibility(View.VISIBLE);
            isEmojiShow = true;
        }
        mEmoji.setImageResource(R.mipmap.push_chat_emoji);
    }

    /**
     * A tap on the mask closes the keyboard, the chat layout and the emoji grid together.
     */
    void dismissAll() {
        mMaskLayer.setVisibility(View.GONE);
        if (isSoftInput) {
            mInputMethodManager.hideSoftInputFromWindow(mChatInput.getWindowToken(), 0);
        }
        hideChatLayot();
        hideEmoji();
    }

    /**
     * Maximum number of characters allowed in the chat input.
     */
    private short maxInput = 300;

    private void initEmoji() {
        mChatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = mChatInput.getText().toString();
                // Calling setText here fires this watcher again, but the text then has exactly
                // maxInput characters, so the check fails and the loop stops. A 305-character
                // paste, for example, is cut to its first 300 characters, and the cursor is placed
                // at 300.
                if (s.length() > maxInput) {
                    UIUtils.showToastSafe("内容已超限制大小");
                    mChatInput.setText(s.substring(0, maxInput));
                    mChatInput.setSelection(maxInput);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        EmojiAdapter adapter = new EmojiAdapter(this);
        adapter.bindData(EmojiUtil.imgs);
        mEmojiGrid.setAdapter(adapter);
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last cell of the emoji grid acts as a delete key. Every other index inserts
                // the emoji at that position.
                if (i == EmojiUtil.imgs.length - 1) {
                    EmojiUtil.deleteInputOne(mChatInput);
                } else {
                    EmojiUtil.addEmoji(WatchTeacherLiveActivity.this, mChatInput, i);
                }
            }
        });
    }
    /**
     * Opens the chat panel. It shows the mask that catches outside taps, focuses the input, raises
     * the keyboard, and hides the open-chat button.
     */
    private void showChatLayout() {
        isChat = true;
        mMaskLayer.setVisibility(View.VISIBLE);
        mChatInput.setFocusableInTouchMode(true);
        mChatInput.requestFocus();
        mInputMethodManager.showSoftInput(mChatInput, 0);
        idPushChatLayout.setVisibility(View.VISIBLE);
        imgOpenChat.setVisibility(View.GONE);
    }

    private void dealChatView() {
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Fits the video into the screen while keeping its aspect ratio, and falls back to 600 by 400
     * while the player still reports zero. A 600 by 400 video on a 1080 by 1920 screen fits, so
     * ratio is min(1.8, 4.8), which is 1.8, giving 1080 by 720. A 2000 by 1000 video on a 1000 by
     * 2000 screen does not fit, so ratio is max(2, 0.5), which is 2, giving 1000 by 500.
     */
    private LinearLayout.LayoutParams getVideoSizeParams() {
        int outWidth = wm.getDefaultDisplay().getWidth();
        int outHeight = wm.getDefaultDisplay().getHeight();
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        if (videoWidth == 0) {
            videoWidth = 600;
        }
        if (videoHeight == 0) {
            videoHeight = 400;
        }
        float ratio;
        if (videoWidth <= outWidth && videoHeight <= outHeight) {
            // video尺寸小于播放器尺寸则按比例放大
            ratio = Math.min(outWidth / (float) videoWidth, outHeight / (float) videoHeight);
            outWidth = (int) Math.ceil((float) videoWidth * ratio);
            outHeight = (int) Math.ceil((float) videoHeight * ratio);
        } else {
            ratio = Math.max((float) videoWidth / outWidth, (float) videoHeight / outHeight);
            outWidth = (int) Math.ceil((float) videoWidth / ratio);
            outHeight = (int) Math.ceil((float) videoHeight / ratio);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(outWidth, outHeight);
        params.gravity = Gravity.CENTER;
        return params;

    }

    /**
     * Playback starts as soon as the player reports that it is prepared.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        player.start();
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int videoWidth, int videoHeight, int i2, int i3) {
        // Zero sizes are skipped so the view is not resized to the fallback dimensions in the
        // middle of playback.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        textureviewPcLivePlay.setLayoutParams(getVideoSizeParams());
    }


    /**
     * Receives the SDK's room events. Every handler that touches views or the chat list does so
     * through runOnUiThread, and the empty handlers ignore their events.
     */
    private DWLiveListener myDWLiveListener = new DWLiveListener() {
        @Override
        public void onLiveStatus(DWLive.PlayStatus status) {
            switch (status) {
                case PREPARING:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToastSafe("直播尚未开始");
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPublicChatMessage(final ChatMessage chatMessage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Appends the message, then scrolls to the last row so the newest message
                    // stays in view.
                    list.add(chatMessage);
                    adapter.notifyDataSetChanged();
                    phoneLiveChatList.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            });
        }

        @Override
        public void onHistoryChatMessage(ArrayList<ChatMessage> arrayList) {

        }

        @Override
        public void onPrivateChat(PrivateChatInfo privateChatInfo) {

        }

        @Override
        public void onPrivateChatSelf(PrivateChatInfo privateChatInfo) {

        }

        @Override
        public void onQuestion(Question question) {

        }

        @Override
        public void onInitFinished(int i, List<QualityInfo> list) {

        }

        @Override
        public void onStreamEnd(boolean isEnd) {
            // The player is paused, stopped and reset, but not released, and the toast tells the
            // viewer that the stream has ended.
            if (player != null) {
                player.pause();
                player.stop();
                player.reset();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.showToastSafe("直播已结束！");
                }
            });
        }

        @Override
        public void onBanStream(String s) {

        }

        @Override
        public void onUnbanStream() {

        }

        @Override
        public void onUserCountMessage(final int i) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The empty-string concatenation turns the count into text.
                    // TextView.setText(int) would treat the number as a resource id.
                    tvOnlineCount.setText("" + i);
                }
            });
        }

        @Override
        public void onInformation(final String s) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.showToastSafe(s);
                }
            });
        }

        @Override
        public void onCustomMessage(String s) {

        }

        @Override
        public void onKickOut() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.showToastSafe("您已被踢出直播间");
                    // dwLive may already be null if the viewer confirmed the stop dialog first.
                    if (dwLive != null) {
                        dwLive.stop();
                        dwLive = null;
                    }
                    player.release();
                    finish();
                }
            });
        }

        @Override
        public void onSilenceUserChatMessage(ChatMessage chatMessage) {

        }

        @Override
        public void onStartLottery(String s) {

        }

        @Override
        public void onStopLottery(String s) {

        }

        @Override
        public void onLotteryResult(boolean b, String s, String s1, String s2) {

        }

        @Override
        public void onAnnouncement(boolean b, String s) {

        }

        @Override
        public void onQuestionnairePublish(QuestionnaireInfo questionnaireInfo) {

        }

        @Override
        public void onQuestionnaireStop(String s) {

        }

        @Override
        public void onVoteStart(int i, int i1) {

        }

        @Override
        public void onVoteResult(JSONObject jsonObject) {

        }

        @Override
        public void onVoteStop() {

        }

        @Override
        public void onAnswer(Answer answer) {

        }

        @Override
        public void onRollCall(int i) {

        }

        @Override
        public void onBroadcastMsg(String s) {

        }

        @Override
        public void onPublishQuestion(String s) {

        }

        @Override
        public void onNotification(String s) {

        }

        @Override
        public void onPrivateAnswerChatMessage(ChatMessage chatMessage) {

        }

        @Override
        public void onPrivateQuestionChatMessage(ChatMessage chatMessage) {

        }

        @Override
        public void isPlayedBack(boolean b) {

        }

        @Override
        public void onLivePlayedTime(int i) {

        }

        @Override
        public void onLivePlayedTimeException(Exception e) {

        }

        @Override
        public void onStatisticsParams(Map<String, String> map) {

        }

        @Override
        public void onException(DWLiveException e) {

        }
    };

    /**
     * Only the LIVE_DETAILS reply hides the progress dialog. Login starts only when the status is
     * 1, and the avatar load is skipped when the URL is empty.
     */
    @Override
    public void onSuccess(Object result, int business) {
        super.onSuccess(result, business);
        if (business == LiveDetailsMiddle.LIVE_DETAILS) {
            hideMyprogressDialog();
            TeacherLiveRoomDetails details = (TeacherLiveRoomDetails) result;
            if (details.getStatus() == 1) {
                setData(details.getData().getCc_user_id(), details.getData().getCourse_live_id(), PreferencesUtils.getUid(), details.getData().getLive_cid());
                tvLiveTeacherName.setText(details.getData().getName());
                if (!TextUtils.isEmpty(details.getData().getAvatar())){
                    Picasso.with(context).load(details.getData().getAvatar()).into(ivLiveHead);
                }
            }

        }
    }

    /**
     * Any failed request hides the progress dialog and shows a network-error toast.
     */
    @Override
    public void onFailed(int business) {
        super.onFailed(business);
        hideMyprogressDialog();
        UIUtils.showToastSafe("网络异常，请检查网络！");
    }
}
