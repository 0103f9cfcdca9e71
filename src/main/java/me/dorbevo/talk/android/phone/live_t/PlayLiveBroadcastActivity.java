/*
 * Runs a live video broadcast from the device camera with a public room chat and an emoji picker.
 * toStart sizes the preview surface and reads the share link, then initConfig sets up the push
 * session from the config in the intent and registers listeners for push status, room user count
 * and incoming chat, while a timer polls the room count every five seconds. Chat input moves
 * between keyboard, emoji grid and hidden through the flags isSoftInput, isEmoji and isEmojiShow,
 * which the keyboard listener, showEmoji, hideEmoji and onViewClicked all read and change.
 * Lifecycle calls are forwarded to the session, and leaving goes through an exit confirmation
 * dialog.
 */
package me.dorbevo.talk.android.phone.live_t;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.push.chat.exception.ChatMsgIllegalException;
import com.bokecc.sdk.mobile.push.chat.listener.OnChatMsgListener;
import com.bokecc.sdk.mobile.push.chat.listener.OnChatRoomListener;
import com.bokecc.sdk.mobile.push.chat.model.ChatMsg;
import com.bokecc.sdk.mobile.push.chat.model.ChatUser;
import com.bokecc.sdk.mobile.push.core.DWPushConfig;
import com.bokecc.sdk.mobile.push.core.DWPushSession;
import com.bokecc.sdk.mobile.push.core.listener.DWOnPushStatusListener;
import com.bokecc.sdk.mobile.push.tools.LogUtil;
import com.bokecc.sdk.mobile.push.view.DWTextureView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.android.phone.cclive.adapter.EmojiAdapter;
import me.dorbevo.talk.android.phone.cclive.module.ChatEntity;
import me.dorbevo.talk.android.phone.cclive.util.EmojiUtil;
import me.dorbevo.talk.android.phone.cclive.util.SoftKeyBoardState;
import me.dorbevo.talk.android.phone.live_t.adapter.ChatAdapter;
import me.dorbevo.talk.android.phone.utils.ImageLoaderOption;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ShareUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.android.phone.view.RoundAngleImageView;
import me.dorbevo.talk.newandroid.phone.R;

/***
 *
 * 老师直播页面
 *
 */
public class PlayLiveBroadcastActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_push_gl_surface)
    DWTextureView idPushGlSurface;
    @Bind(R.id.iv_image_switch)
    ImageView ivImageSwitch;
    @Bind(R.id.iv_image_flash)
    ImageView ivImageFlash;
    @Bind(R.id.btn_sendMsg)
    ImageButton btnSendMsg;
    @Bind(R.id.btn_notice_stu)
    Button btnNoticeStu;
    @Bind(R.id.tch_headImg)
    RoundAngleImageView tchHeadImg;
    @Bind(R.id.tch_name)
    TextView tchName;
    @Bind(R.id.tch_number)
    TextView tchNumber;
    @Bind(R.id.id_push_chat_send)
    Button idPushChatSend;
    @Bind(R.id.id_push_chat_emoji)
    ImageView mEmoji;
    @Bind(R.id.id_push_chat_content)
    EditText idPushChatContent;
    @Bind(R.id.id_chat_input_layout)
    RelativeLayout idChatInputLayout;
    @Bind(R.id.id_chat_send_input_layout)
    RelativeLayout mChatInputLayout;

    @Bind(R.id.id_push_root)
    View mRoot;
    @Bind(R.id.id_push_chat_list)
    RecyclerView mChatList;
    @Bind(R.id.id_push_temp_frame)
    FrameLayout mFrameLayout;
    @Bind(R.id.id_push_emoji_grid)
    GridView mEmojiGrid;
    @Bind(R.id.id_push_mask_layer)
    FrameLayout mMaskLayer;
    @Bind(R.id.id_push_chat_layout)
    LinearLayout mChatLayout;

    // 聊天相关变量
    private DWPushSession mPushSession; // 推流直播类
    private InputMethodManager mInputMethodManager; // 键盘管理类
    /**
     * True while the keyboard-state listener reports the soft keyboard as shown; dismissChatLayout
     * also resets it.
     */
    private boolean isSoftInput = false;
    private ArrayList<ChatEntity> mChatEntities; // 消息集合
    private ChatAdapter mChatAdapter;
    /**
     * Set by showEmoji when it must first close the keyboard; the keyboard listener sees it on
     * hide, shows the emoji grid instead of closing the chat panel, and clears it.
     */
    private boolean isEmoji = false;
    /**
     * True while the emoji grid is visible; hideEmoji acts only when it is set.
     */
    private boolean isEmojiShow = false;
    /**
     * Recipient used by sendChatMsg; null sends to the whole room, and showChatLayout resets it to
     * null each time the panel opens.
     */
    private ChatUser mTo;
    /**
     * While false, a hidden keyboard brings the chat list back unless the emoji grid took its
     * place.
     */
    private boolean isPrivateChatMsg = false;
    private SoftKeyBoardState mSoftKeyBoardState;
    /**
     * Room-count poller; onDestroy cancels and nulls it, and the count listener drops updates once
     * it is null.
     */
    private Timer mRoomTimer;

    /**
     * Link handed to the share call of the notify-students button; empty until toStart reads the
     * "url" extra.
     */
    public String h5_url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_live_broadcast;
    }


    /**
     * The preview surface is resized before initConfig attaches the session to it, and the
     * room-count timer starts last, after mPushSession exists, so its first poll can reach the
     * session.
     */
    @Override
    protected void toStart() {

        getAndroiodScreenProperty();

        h5_url = getIntent().getStringExtra("url");

        initConfig();

        getRoomCount();

    }

    /**
     * Polls at once and then every 5000 ms on the timer's own thread; the poll only asks the
     * session, and the number arrives later through onRoomUserCountUpdate registered in
     * initConfig. The null check skips polls while no session is set.
     */
    private void getRoomCount(){
        mRoomTimer = new Timer();
        mRoomTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(mPushSession != null){
                    mPushSession.getRoomUserCount();
                }
            }
        },0, 5*1000);
    }

    /**
     * Sets up the header, the push session and its listeners, the chat list and the emoji grid;
     * the "cc_demo_push_config" extra must hold a DWPushConfig, because its fields are read
     * directly.
     */
    private void initConfig() {

        tchName.setText(getIntent().getStringExtra("RoomName"));

        ImageLoader.getInstance().displayImage(PreferencesUtils.getUserInfo().getAvatar(), tchHeadImg, ImageLoaderOption.getOptions());

        //设置屏幕长亮
        pushConfig();
        //变量初始设置，初始化配置
        final DWPushConfig config = (DWPushConfig) getIntent().getSerializableExtra("cc_demo_push_config");

        // An orientation of 1 selects portrait; any other value, including 0, gives landscape.
        if (config.orientation == 1) {
            // 竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        //设备初始化
        mPushSession = DWPushSession.getInstance();
        // The texture view and beauty settings are applied before prepare and start, which take
        // the same config; the status listener only logs the config message and toasts on success,
        // and its other callbacks are empty.
        mPushSession.setTextureView(idPushGlSurface);
        mPushSession.setBeautifulLevel(2,2,2);
        mPushSession.openBeauty();
        mPushSession.prepare(config);
        mPushSession.start(config, new DWOnPushStatusListener() {
            @Override
            public void onConfigMessage(String message) {
                LogUtil.i("xx", "liveid [ " + message + " ]");
            }

            @Override
            public void onReconnect() {

            }

            @Override
            public void onSuccessed() {
                ToastUtil.show("成功");
            }

            @Override
            public void onFailed(String s) {
            }

            @Override
            public void onClosed(int i) {

            }

            @Override
            public void onDisconnected() {
            }
        });
        mPushSession.setOnChatRoomListener(new OnChatRoomListener() {
            @Override
            public void onRoomUserCountUpdate(final int roomUserCount) {
                // Updates that arrive after onDestroy has nulled the timer are dropped, so the
                // header is not touched once the screen is going away.
                if(mRoomTimer == null){
                    return;
                }
                tchNumber.setText(roomUserCount + "");
            }
        });
        mChatInputLayout.setVisibility(View.GONE);
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // content layout会随状态改变
        mSoftKeyBoardState = new SoftKeyBoardState(mRoot, false);
        // Tracks the soft keyboard on mRoot. On hide, a pending emoji switch shows the grid in the
        // keyboard's place and otherwise the chat panel closes; on show, the emoji grid and the
        // chat list are both hidden.
        mSoftKeyBoardState.setOnSoftKeyBoardStateChangeListener(
                new SoftKeyBoardState.OnSoftKeyBoardStateChangeListener() {
                    @Override
                    public void onChange(boolean hasFocus) {
                        isSoftInput = hasFocus;
                        if (!isSoftInput) {
                            // 键盘已隐藏
                            if (isEmoji) {
                                mEmojiGrid.setVisibility(View.VISIBLE);
                                isEmojiShow = true;
                                isEmoji = false;
                            } else {
                                dismissChatLayout();
                            }
                            // The chat list returns only when no emoji grid is showing; right
                            // after the emoji switch above isEmojiShow is true, so the list stays
                            // hidden.
                            if (!isPrivateChatMsg && !isEmojiShow) {
                                mChatList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            hideEmoji();
                            mChatList.setVisibility(View.GONE);
                        }
                    }
                });

        // Only public messages reach the list: each is converted with no recipient, so the entity
        // is marked non-private; private messages are ignored and errors are shown as a toast.
        mPushSession.setOnChatMsgListener(new OnChatMsgListener() {
            @Override
            public void onReceivedPublic(ChatUser user, ChatMsg msg, boolean isSelf) {
                // 接收welcome以及聊天消息
                updateChat(getChatEntity(user, null, msg, isSelf));
            }

            @Override
            public void onReceivedPrivate(ChatUser from, ChatUser to, ChatMsg msg,
                                          boolean isSelf) {

            }

            @Override
            public void onError(String s) {
                ToastUtil.show(s);
            }
        });

        // The adapter holds this same list object, so updateChat only has to add to it and notify.
        mChatEntities = new ArrayList<ChatEntity>();
        mChatList.setLayoutManager(new LinearLayoutManager(this));
        mChatAdapter = new ChatAdapter(this);
        mChatAdapter.setChatEntities(mChatEntities);
        mChatList.setAdapter(mChatAdapter);

        EmojiAdapter adapter = new EmojiAdapter(this);
        adapter.bindData(EmojiUtil.imgs);
        mEmojiGrid.setAdapter(adapter);
        // The grid's last cell acts as backspace and every other position inserts the matching
        // entry of EmojiUtil.imgNames; if imgs held 20 entries, position 19 deletes and positions
        // 0 to 18 insert.
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == EmojiUtil.imgs.length - 1) {
                    deleteInputOne(idPushChatContent);
                } else {
                    addEmoji(idPushChatContent, position);
                }
            }
        });
    }


    /**
     * Does nothing when the grid is already hidden; otherwise hides it, resets the button icon,
     * and restores the chat list only if the keyboard is also down, since the keyboard listener
     * keeps the list hidden while the keyboard is up.
     */
    public void hideEmoji() {
        if (isEmojiShow) {
            mEmojiGrid.setVisibility(View.GONE);
            isEmojiShow = false;
            mEmoji.setImageResource(R.mipmap.push_chat_emoji_normal);
            if (!isSoftInput) {
                mChatList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inserts the emoji's name at the cursor, reparses the whole text into emoji spans, then moves
     * the cursor past the insert. For "abcd" with the cursor at 2 and a name of length 8, the text
     * becomes "ab", the name, then "cd", and the cursor lands at 10.
     */
    public void addEmoji(EditText editText, int position) {
        String emojiStr = EmojiUtil.imgNames[position];
        int index = editText.getSelectionStart();
        String inputStr = editText.getText().toString();
        String preStr = inputStr.substring(0, index);
        String endStr = inputStr.substring(index, inputStr.length());
        SpannableString spannableSend =
                new SpannableString(preStr + emojiStr + endStr);
        editText.setText(EmojiUtil.parseFaceMsg(PlayLiveBroadcastActivity.this, spannableSend));
        editText.setSelection(index + emojiStr.length());
    }

    /**
     * Acts as backspace: removes one character before the cursor, or a whole emoji token when the
     * 8 characters ending at the cursor start with "[em2_" and match EmojiUtil.pattern. Empty text
     * or a cursor at 0 removes nothing.
     */
    public void deleteInputOne(final EditText editText) {
        Editable editable = editText.getText();
        int len = editable.length();

        if (len <= 0) {
            return;
        }

        int end = editText.getSelectionStart();
        int start;

        if (end == 0) {
            return;
        } else {
            start = end - 1;
        }

        String deleteContent = editable.toString().substring(0, end);

        // Example: "ab" followed by an 8-character token with the cursor at 10; lastIndexOf gives
        // 2 and 2+8 equals 10, so characters 2 to 9 are tested and, on a match, removed in one
        // step. With no "[em2_" lastIndexOf is -1, and -1+8=7 never equals end here because end is
        // at least 8.
        if (deleteContent.length() >= 8) {
            int length = 8;
            int index = deleteContent.lastIndexOf("[em2_");
            if ((index + length) == end) {
                CharSequence sb = editable.toString().substring(index, index + length);
                Matcher m = EmojiUtil.pattern.matcher(sb);

                if (m.find()) {
                    editable.delete(end - length, end);
                } else {
                    editable.delete(start, end);
                }
            } else {
                editable.delete(start, end);
            }
        } else {
            editable.delete(start, end);
        }
    }

    /**
     * Appends, refreshes the whole list and scrolls to the new last item; with 5 entries it
     * scrolls to index 4.
     */
    public void updateChat(ChatEntity chatEntity) {
        mChatEntities.add(chatEntity);
        mChatAdapter.notifyDataSetChanged();
        mChatList.smoothScrollToPosition(mChatAdapter.getItemCount()-1);
    }

    /**
     * Hides the chat panel and drops input focus, and clears isSoftInput directly rather than
     * waiting for the keyboard listener to report the change.
     */
    private void dismissChatLayout() {
        mFrameLayout.setVisibility(View.GONE);
        idPushChatContent.setFocusableInTouchMode(false);
        idPushChatContent.clearFocus();
        mFrameLayout.setVisibility(View.GONE);
        mChatLayout.setVisibility(View.INVISIBLE);
        isSoftInput = false;
    }

    public void pushConfig() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }



    @Override
    public void onSuccess(Object object, int what) {
        super.onSuccess(object, what);

    }

    @Override
    public void onFailed(int what) {
        super.onFailed(what);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPushSession.onResume();
    }


    @Override
    protected void onPause() {
        // Besides pausing the session, the mask and any open emoji grid are closed, so the screen
        // comes back without them.
        super.onPause();
        mPushSession.onPause();
        mMaskLayer.setVisibility(View.GONE);
        hideEmoji();
    }

    /**
     * The timer is cancelled first so no poll can reach the session once it is stopped and
     * released; the three session calls then run in stop, release, destroy order.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mRoomTimer != null){
            mRoomTimer.cancel();
            mRoomTimer = null;
        }
        mPushSession.stop();
        mPushSession.release();
        mPushSession.onDestory();
    }


    /**
     * Handles all seven clickable views wired in the view binder, picking the action by view id.
     */
    @OnClick({R.id.iv_image_switch, R.id.iv_image_flash, R.id.btn_sendMsg, R.id.btn_notice_stu,
            R.id.id_push_chat_send, R.id.id_push_chat_emoji, R.id.id_push_mask_layer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image_switch:
                //切换摄像头
                mPushSession.switchCamera();
                break;
            case R.id.iv_image_flash:
                //退出直播间
                showDialog();
                break;
            case R.id.btn_sendMsg:
                showChatLayout();
                break;
            // Passes h5_url and the trimmed room name to the share helper.
            case R.id.btn_notice_stu:
                //通知学生
                ShareUtils.wechatShareLiveRoom(this,0,h5_url,tchName.getText().toString().trim());
                break;
            case R.id.id_push_chat_send:
                // The text is trimmed, so whitespace-only input counts as empty and only shows a
                // toast; otherwise the message is sent and the panel, emoji grid and keyboard are
                // all closed.
                final String content = idPushChatContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("输入信息不能为空");
                } else {
                    sendChatMsg(content, mTo);
                    dismissChatLayout();
                    hideEmoji();
                    mInputMethodManager.hideSoftInputFromWindow(idPushChatContent.getWindowToken(),
                            0);
                }
                break;
            case R.id.id_push_chat_emoji:
                // Toggles between emoji grid and keyboard: an open grid is hidden and the keyboard
                // forced open, otherwise showEmoji takes over.
                if (isEmojiShow) {
                    mEmojiGrid.setVisibility(View.GONE);
                    isEmojiShow = false;
                    mEmoji.setImageResource(R.mipmap.push_chat_emoji_normal);
                    mInputMethodManager.showSoftInput(idPushChatContent,
                            InputMethodManager.SHOW_FORCED);
                } else {
                    showEmoji();
                }
                break;
            // A tap on the mask closes everything: the mask itself, the keyboard if it is up, the
            // chat panel and the emoji grid.
            case R.id.id_push_mask_layer:
                mMaskLayer.setVisibility(View.GONE);
                if (isSoftInput) {
                    mInputMethodManager.hideSoftInputFromWindow(
                            mChatLayout.getWindowToken(), 0);
                }
                mChatLayout.setVisibility(View.GONE);
                hideEmoji();
                break;
        }
    }

    /**
     * While the keyboard is up the grid is not shown yet: isEmoji is set and the keyboard hidden,
     * and the keyboard listener shows the grid once the hide is reported. Otherwise the grid
     * appears at once and the chat list is hidden. Either way the mask goes up so a tap on it
     * closes the panel.
     */
    public void showEmoji() {
        if (isSoftInput) {
            isEmoji = true;
            mInputMethodManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager
                    .hideSoftInputFromWindow(idPushChatContent.getWindowToken(), 0);
        } else {
            mEmojiGrid.setVisibility(View.VISIBLE);
            isEmojiShow = true;
        }
        if (!isSoftInput) {
            mChatList.setVisibility(View.GONE);
        }
        mMaskLayer.setVisibility(View.VISIBLE);
        mEmoji.setImageResource(R.mipmap.push_chat_emoji);
    }

    /**
     * A null recipient sends to the whole room; the input box is cleared in both cases, even when
     * the session rejected the message, because the rejection is caught inside the helpers.
     */
    public void sendChatMsg(String content, ChatUser to) {
        boolean isToAll = to == null;
        if (isToAll) {
            sendChatMsgToAll(content);
        } else {
            sendChatMsgToOne(to.getUserId(), to.getUserName(), content);
        }
        idPushChatContent.setText("");
    }

    /**
     * A rejected message raises ChatMsgIllegalException, whose message is shown as a toast and not
     * rethrown.
     */
    private void sendChatMsgToAll(String content) {
        try {
            mPushSession.sendChatMsgToAll(content);
        } catch (ChatMsgIllegalException e) {
            ToastUtil.show(e.getMsg());
        }
    }

    private void sendChatMsgToOne(String uid, String uname, String content) {
        try {
            mPushSession.sendMsgToOne(uid, uname, content);
        } catch (ChatMsgIllegalException e) {
            ToastUtil.show(e.getMsg());
        }
    }

    /**
     * Opens the chat panel for a public message: the recipient is reset, the input is made
     * focusable and focused, and only then is the keyboard requested for it.
     */
    private void showChatLayout() {
        mTo = null;
        mFrameLayout.setVisibility(View.VISIBLE);
        mChatLayout.setVisibility(View.VISIBLE);
        idPushChatContent.setFocusableInTouchMode(true);
        idPushChatContent.requestFocus();
        mChatInputLayout.setVisibility(View.VISIBLE);
        mInputMethodManager.showSoftInput(idPushChatContent, 0);
    }

    /**
     * Copies sender fields from user and text and time from chatMsg; a null toUser marks the entry
     * public and fills the three recipient fields with empty strings. isPublisher carries the
     * isSelf flag from the chat callback.
     */
    private ChatEntity getChatEntity(ChatUser user, ChatUser toUser, ChatMsg chatMsg,
                                     boolean isPublisher) {
        ChatEntity entity = new ChatEntity();
        entity.setUserId(user.getUserId());
        entity.setUserName(user.getUserName());
        entity.setPrivate(toUser != null);
        entity.setReceiveUserId(toUser != null ? toUser.getUserId() : "");
        entity.setReceivedUserName(toUser != null ? toUser.getUserName() : "");
        entity.setReceiveUserAvatar(toUser != null ? toUser.getUserAvatar() : "");
        entity.setPublisher(isPublisher);
        entity.setMsg(chatMsg.getMsg());
        entity.setTime(chatMsg.getTime());
        entity.setUserAvatar(user.getUserAvatar());
        return entity;
    }

    /**
     * Builds an exit confirmation from the exit_dialog layout; touches outside do not dismiss it,
     * confirming closes the dialog and finishes the activity, and cancelling only closes the
     * dialog.
     */
    public void showDialog() {
        View dialog_view = LayoutInflater.from(PlayLiveBroadcastActivity.this).inflate(R.layout.exit_dialog, null);
        ((TextView) dialog_view.findViewById(R.id.msg)).setText("确定退出直播?");
        final AlertDialog dialog = new AlertDialog.Builder(PlayLiveBroadcastActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
        dialog.setView(dialog_view);
        dialog.setCanceledOnTouchOutside(false);
        dialog_view.findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog_view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Consumes every key event by returning true and opens the exit dialog for each, whichever key
     * was pressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        showDialog();
        return true;
    }

    /**
     * Reads display metrics, sets the preview surface height from the screen width in dp, and logs
     * the values; the surface's layout params are cast to FrameLayout.LayoutParams, so its parent
     * must be a FrameLayout.
     */
    public void getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;// 屏幕宽度（像素）
        int screenHeight = dm.heightPixels;// 屏幕高度（像素）
        float density = dm.density;// 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        int densityDpi = dm.densityDpi;// 屏幕密度dpi（120 / 160 / 240）
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度

        int screenWidthDip = (int) (screenWidth / density);// 屏幕宽度(dp)
        // Sizes in dp are pixel counts divided by density and truncated to int; for example 1920
        // px at density 3.0 gives 640 dp.
        int screenHeightDip = (int) (screenHeight / density);// 屏幕高度(dp)
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) idPushGlSurface
                .getLayoutParams();

        // The height is 1.7 times the screen width in dp. For example, 1080 px wide at density 3.0
        // gives 360 dp, so the height is 612 dp, set as 1836 px.
        layoutParams.height = (int)(screenWidthDip * 1.7 * density);
        idPushGlSurface.setLayoutParams(layoutParams);

        Log.d("h_bl", "屏幕宽度（像素）：" + screenWidth);
        Log.d("h_bl", "屏幕高度（像素）：" + screenHeight);
        Log.d("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.d("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        Log.d("h_bl", "屏幕宽度（dp）：" + screenWidthDip);
        Log.d("h_bl", "屏幕高度（dp）：" + screenHeightDip);
    }
}
