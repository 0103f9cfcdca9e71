/*
 * Runs the chat and interaction panel of a live session. It shows incoming chat, questions and
 * answers in one list through a shared LiveQaAdapter and sends chat and questions through the
 * DWLive singleton. It also opens dialogs for asking a question, answering a true/false or choice
 * vote, and viewing vote statistics. The host activity pushes events in through the public
 * methods; the chat callbacks and setNotice move onto the UI thread first. A dialog's mode is kept
 * in type and voteType, and the answers picked in it stay in judge_type, selectOption and
 * selectResult until showVotingResults reads and resets them. Keyboard and emoji-grid visibility
 * are coordinated by the isSoftInput, isEmoji and isEmojiShow flags, which a SoftKeyBoardState
 * listener drives.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BRIMELOR.utils.UIUtils;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.dorbevo.talk.android.phone.activity.LiveDetailsControllerActivity;
import me.dorbevo.talk.android.phone.cclive.adapter.EmojiAdapter;
import me.dorbevo.talk.android.phone.cclive.adapter.LiveQaAdapter;
import me.dorbevo.talk.android.phone.cclive.adapter.LiveStatisticalAdapter;
import me.dorbevo.talk.android.phone.cclive.module.ChatEntity;
import me.dorbevo.talk.android.phone.cclive.module.QuestionEntity;
import me.dorbevo.talk.android.phone.cclive.util.EmojiUtil;
import me.dorbevo.talk.android.phone.cclive.util.SoftKeyBoardState;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.FullyLinearLayoutManager;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the single click listener for the bound views and also for views inside the popup and
 * the dialogs; onClick dispatches on the view id.
 */
public class LiveStudentInteractionFragment extends Fragment implements View.OnClickListener, SocketQuestionnaireHandler.QuestionnaireListener {
    /**
     * Cached singleton; other methods call DWLive.getInstance() again and reach the same instance.
     */
    private DWLive dwLive = DWLive.getInstance();
    private Map<String, String> userInfoMap = new HashMap<>();
    /**
     * Set when the emoji grid is requested while the keyboard is open; the keyboard-closed
     * callback uses it to show the grid afterwards and then clears it.
     */
    private boolean isEmoji = false;
    /**
     * True only while the emoji grid is visible; hideEmoji does nothing unless it is set.
     */
    private boolean isEmojiShow = false;
    /**
     * Last keyboard state reported by the SoftKeyBoardState listener.
     */
    private boolean isSoftInput = false;

    @Bind(R.id.chat_container)
    RecyclerView mChatList;

    @Bind(R.id.id_push_chat_input)
    EditText mInput;

    @Bind(R.id.id_push_chat_emoji)
    ImageView mEmoji;

    @Bind(R.id.id_push_emoji_grid)
    GridView mEmojiGrid;

    @Bind(R.id.id_push_chat_send)
    Button idPushChatSend;

    @Bind(R.id.li_hand_put_questions)
    LinearLayout liPutQuestions;

    @Bind(R.id.li_live_lt_switch)
    LinearLayout liLiveLtSwitch;

    @Bind(R.id.tv_notice_content)
    TextView tvNoticeContent;

    @Bind(R.id.li_notive_big)
    ImageView liNotiveBig;

    @Bind(R.id.li_live_notice)
    LinearLayout liLiveNotice;

    @Bind(R.id.img_notice_fork)
    LinearLayout ImgNoticeFork;

    @Bind(R.id.rl_chat)
    RelativeLayout rlChat;

    /**
     * Seconds left in the scroll countdown; set to 4 when a drag ends and decremented by the timer
     * until it drops below zero.
     */
    private int recLen;


    @Bind(R.id.li_live_no_msg)
    LinearLayout liLiveNoMsg;
    private boolean isChat = false;
    /**
     * Last value passed to setState.
     */
    boolean live_state;
    /**
     * 底部软键盘的开启与关闭状态监听器
     */
    private SoftKeyBoardState mSoftKeyBoardState;
    /**
     * 键盘管理类
     */
    private InputMethodManager mImm;

    LiveQaAdapter liveQaAdapter;
    /**
     * 整个功能模块的最外层 View
     */
    private View mRoot;
    /**
     * Tag of the dialog most recently opened by initDialog. choiceQuestion and the choice submit
     * branch on it, so both rely on initDialog having run first.
     */
    private String type;
    /**
     * Index 0–4 of the single-choice answer, or -1 for none. It keeps its value after submit so
     * setOtherResult can show it, and setOtherResult then resets it.
     */
    private int selectOption = -1;
    /**
     * 0 for the true button, 1 for the false button, -1 for no choice; setOtherResult resets it in
     * its two-option branch.
     */
    private int judge_type = -1;
    Button btnJudgeSubmit;
    RadioButton imgSelectFalse, imgSelectTrue;
    /**
     * Indices ticked in multiselect mode, collected in ascending order at submit and cleared by
     * setOtherResult.
     */
    ArrayList<Integer> selectResult;
    RadioButton imgLiveDialogA, imgLiveDialogB, imgLiveDialogC, imgLiveDialogD, imgLiveDialogE, imgLiveDialogF; //控制A-E投票的按钮
    /**
     * Set to 0 by the radio dialog and to 1 by the multiselect dialog; the judge and statistics
     * dialogs leave it unchanged, so showVotingResults parses results by the last choice mode that
     * was opened.
     */
    private int voteType = -1;//投票模式: 单选模式 、多选模式，判卷模式
    //投票、判卷用参数
    int correntOption;
    /**
     * Correct indices as strings, split out of the results JSON array.
     */
    String[] correntOptions;
    LiveStatisticalAdapter myAdapter;
    /**
     * One list shared with each new LiveStatisticalAdapter; showVotingResults clears it and
     * refills it in place.
     */
    ArrayList<VoteSingleStatisics> voteStatisices;
    Dialog mDialog;
    PopupWindow payMenuPopu;
    /**
     * 80% of the display width, computed in toStart and applied to every dialog.
     */
    int screenWidth;
    Timer timer;
    int screenHeight;
    boolean isNoticeShow;
    TextView tvMyLiveAnswer, tvRightAnswer;
    ImageView imgQaJudge, imgQaJudge2;
    HashMap<String, Boolean> map;
    /**
     * Keys "0" to "4" mark whether A to E are ticked. initDialog puts all five as false for the
     * choice modes, and choiceQuestion, setBackground and the submit all unbox these values, so
     * each key must be present.
     */
    HashMap<String, Boolean> multiselect_map;
    private boolean hasLoadedHistoryChat;//聊天记录是否已加载
    private boolean isScroolTop = false;//用户正在滚动列表，暂停自动滚动到底部
    /**
     * The input's original key listener, saved so setState(true) can restore typing after it has
     * been turned off by a null listener.
     */
    private KeyListener defaultKeyListener;
    /**
     * Kept so initChatView can remove the previous watcher before adding a new one; without that,
     * every setState(true) would stack one more watcher.
     */
    private TextWatcher chatWatcher;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before toStart, because toStart reads the bound views straight away.
        View inflate = inflater.inflate(R.layout.direct_seeding_interface_layout, container, false);
        ButterKnife.bind(this, inflate);
        toStart();
        return inflate;
    }

    /**
     * Enforced by the text watcher in initChatView, which cuts longer input back to this many
     * characters.
     */
    private short maxInput = 300; //输入内容最大长度
    /**
     * Letters for indices 0–4, read through getVoteOptionString.
     */
    String[] voteNumbers = new String[]{"A", "B", "C", "D", "E"};

    /**
     * Sets up the panel once the views are bound. The steps run in dependency order: the key
     * listener is saved, the adapter is created, and then the listeners are attached.
     */
    private void toStart() {
        // Role 1 selects the blue button background; any other role selects the green one.
        // initDialog makes the same split.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            idPushChatSend.setBackgroundResource(R.drawable.back_login_button_blue);
        } else {
            idPushChatSend.setBackgroundResource(R.drawable.back_login_button_green);
        }
        // The empty-state view stays until the first content arrives and setShow swaps it for the
        // list.
        liLiveNoMsg.setVisibility(View.VISIBLE);
        mChatList.setVisibility(View.GONE);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplayMetrics = getResources().getDisplayMetrics();
        // For example, a width of 1080 px gives 864 px.
        screenWidth = (int) (mDisplayMetrics.widthPixels * 0.8);
        screenHeight = mDisplayMetrics.heightPixels;
        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        hasLoadedHistoryChat = false;
        mRoot = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        // This must run before the "3" check below can null the listener, or setState(true) would
        // have nothing to restore.
        defaultKeyListener = mInput.getKeyListener();
        // initChat creates liveQaAdapter, which every message and question method uses afterwards.
        initChat();
        initChatView();
        initListeners();
        onSoftInputChange();
        //---------------------------------
        multiselect_map = new HashMap<>();
        map = new HashMap<>();
        voteStatisices = new ArrayList<>();
        selectResult = new ArrayList<>();
        //-----------------
        if (getReview().equals("3")) {
            mInput.setKeyListener(null);
            mEmoji.setClickable(false);
        }
        // A drag pauses auto-scrolling to new messages, and when the list settles a countdown
        // turns auto-scrolling back on.
        mChatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This only counts down after a drag. Any earlier countdown is cancelled, so
                    // each settle starts a fresh timer.
                    if (isScroolTop){
                        recLen = 4;
                        if (timer != null) {
                            timer.cancel();
                            timer.purge();
                            timer = null;
                        }
                        timer = new Timer();
                        // The Timer fires on its own thread, so each tick posts to the UI thread
                        // before touching recLen, timer or the flag.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // With recLen starting at 4 and ticks at 1 s, 2 s and so
                                        // on, the values go 3, 2, 1, 0, -1, and the fifth tick
                                        // cancels the timer and resumes auto-scroll, about five
                                        // seconds after the list stops.
                                        recLen--;
                                        if (recLen < 0) {
                                            if (timer != null)
                                                timer.cancel();
                                            isScroolTop = false;
                                        }
                                    }
                                });
                            }
                        }, 1000, 1000);
                    }
                } else if(newState == RecyclerView.SCROLL_STATE_DRAGGING)isScroolTop =true;
            }
        });
    }

    /**
     * true restores the saved key listener, rebuilds the chat input listeners and re-enables the
     * emoji button; false removes the key listener so the field takes no typed input, and disables
     * the button.
     */
    public void setState(boolean isState) {
        this.live_state = isState;
        if (live_state) {
            mInput.setKeyListener(defaultKeyListener);
            initChatView();
            mEmoji.setClickable(true);
        } else {
            mInput.setKeyListener(null);
            mEmoji.setClickable(false);
        }
    }

    private void initListeners() {
        // The bound controls route to onClick; the popup and dialog controls register themselves
        // in showPopupPay and initDialog.
        idPushChatSend.setOnClickListener(this);
        mEmoji.setOnClickListener(this);
        liPutQuestions.setOnClickListener(this);
        liLiveLtSwitch.setOnClickListener(this);
        liNotiveBig.setOnClickListener(this);
        ImgNoticeFork.setOnClickListener(this);
    }

    public void initChat() {
        // A vertical list whose adapter is created once here and kept for the fragment's life.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mChatList.setLayoutManager(linearLayoutManager);
        liveQaAdapter = new LiveQaAdapter(getActivity());
        mChatList.setAdapter(liveQaAdapter);
        mChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Returning false leaves the touch to the RecyclerView, so scrolling still works.
                return false;
            }
        });
    }

    public void initChatView() {
        // Touching the input closes the emoji grid. Returning false still lets the EditText take
        // focus and open the keyboard.
        mInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideEmoji();
                return false;
            }
        });
        if (chatWatcher != null)
            mInput.removeTextChangedListener(chatWatcher);
        // The watcher switches between the send and question buttons and caps the length.
        chatWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable editable) {
                String tmpStr = mInput.getText().toString();
                // One character keeps the question button; from two characters on, the send button
                // replaces it.
                if (tmpStr.length() > 1) {
                    idPushChatSend.setVisibility(View.VISIBLE);
                    liPutQuestions.setVisibility(View.GONE);
                } else {
                    idPushChatSend.setVisibility(View.GONE);
                    liPutQuestions.setVisibility(View.VISIBLE);
                }
                // For example, pasting 305 characters leaves the first 300 and puts the cursor at
                // the end. setText runs this watcher again, but 300 is not over the limit, so it
                // stops there.
                if (tmpStr.length() > maxInput) {
                    UIUtils.showToastSafe("内容已超限制大小");
                    String newStr = tmpStr.substring(0, maxInput);
                    mInput.setText(newStr);
                    mInput.setSelection(maxInput);
                }
            }
        };
        mInput.addTextChangedListener(chatWatcher);
        // A new emoji adapter is attached on every call, over the EmojiUtil.imgs table.
        EmojiAdapter emojiAdapter = new EmojiAdapter(getActivity());
        emojiAdapter.bindData(EmojiUtil.imgs);
        mEmojiGrid.setAdapter(emojiAdapter);
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell of the grid deletes one unit from the input; every other cell
                // inserts the emoji at that position.
                if (position == (EmojiUtil.imgs.length - 1)) {
                    EmojiUtil.deleteInputOne(mInput);
                } else {
                    EmojiUtil.addEmoji(getActivity(), mInput, position);
                }
            }
        });
    }

    /**
     * The callback may arrive off the UI thread, so the work is posted there, and it is skipped
     * when the fragment is detached. The sender's id and name are also recorded in userInfoMap.
     */
    public void onPublicChatMessage(final ChatMessage chatMessage) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addChatEntity(getChatEntity(chatMessage));
                    setShow();
                    userInfoMap.put(chatMessage.getUserId(), chatMessage.getUserName());
                }
            });
        }
    }

    /**
     * Same path as public messages, but it does not record the sender.
     */
    public void onSilenceUserChatMessage(final ChatMessage chatMessage) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setShow();
                addChatEntity(getChatEntity(chatMessage));
            }
        });

    }

    public void dissDialog() {
        if (mDialog != null)
            mDialog.dismiss();
    }


    /**
     * Does nothing unless the grid is showing. The list is made visible again only when the
     * keyboard is closed.
     */
    public void hideEmoji() {
        if (isEmojiShow) {
            mEmojiGrid.setVisibility(View.GONE);
            isEmojiShow = false;
            mEmoji.setBackgroundResource(R.mipmap.push_chat_emoji_normal);
            if (isSoftInput == false) {
                mChatList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Copies the SDK message into the adapter's entity. The publisher flag is set when the sender
     * id equals the current viewer's id, so the viewer's own messages are marked.
     */
    private ChatEntity getChatEntity(ChatMessage chatMessage) {
        ChatEntity chat = new ChatEntity();
        chat.setUserId(chatMessage.getUserId());
        chat.setUserName(chatMessage.getUserName());
        chat.setPrivate(!chatMessage.isPublic());
        chat.setUserRole(chatMessage.getUserRole());
        if (chatMessage.getUserId().equals(dwLive.getViewer().getId())) {
            chat.setPublisher(true);
        } else {
            chat.setPublisher(false);
        }
        chat.setMsg(chatMessage.getMessage());
        chat.setTime(chatMessage.getTime());
        chat.setUserAvatar(chatMessage.getAvatar());
        setShow();
        return chat;
    }

    /**
     * Adds the entity, makes sure the list is visible and follows to the newest item unless the
     * user is scrolling.
     */
    public void addChatEntity(ChatEntity chatEntity) {
        liveQaAdapter.add(chatEntity);
        setShow();
        setsmoothScrollTo();
    }
    /**
     * Scrolls to the last index; with 10 items that is position 9.
     */
    private void setsmoothScrollTo(){
        if (isScroolTop == false){
            mChatList.smoothScrollToPosition(liveQaAdapter.getItemCount() - 1);
        }
    }
    public void addQuestion(Question question) {
        setShow();
        liveQaAdapter.addQuestion(question);
        setsmoothScrollTo();
    }

    /**
     * Only logs the JSON; nothing is added to the list.
     */
    public void showQuestion(String json) {
        Log.i("question2", "" + json);
    }

    public void addAnswer(Answer answer) {
        // Only answers whose receive time equals "0" are added.
        if (answer.getReceiveTime().equals("0")) {
            liveQaAdapter.addAnswerData(answer);
        }
    }

    @Override
    public void onSubmitResult(boolean success, String message) {

    }

    /**
     * Hides the empty-state view and shows the list; calling it repeatedly has no further effect.
     */
    public void setShow() {
        liLiveNoMsg.setVisibility(View.GONE);
        mChatList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_push_chat_send:
                // The input is trimmed, so whitespace alone counts as empty.
                String message = mInput.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    UIUtils.showToastSafe("聊天内容不能为空");
                    return;
                } else {
                    // The message goes to the SDK as public chat, then the input is cleared and
                    // the keyboard hidden.
                    DWLive.getInstance().sendPublicChatMsg(message);
                    clearChatInput();
                }
                break;
            case R.id.id_push_chat_emoji:
                // If the grid is open, the code closes it, focuses the input with the cursor at
                // the end and toggles the keyboard. showEmoji then acts on whatever isSoftInput
                // holds at that moment, and when the keyboard later reports open, the listener
                // hides the grid.
                if (isEmojiShow) {
                    //取消表情栏
                    hideEmoji();
                    //打开键盘
                    mInput.requestFocus();
                    mInput.setSelection(mInput.getEditableText().length());
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    showEmoji();
                } else {
                    showEmoji();
                }
                break;
            case R.id.li_live_lt_switch:
                // Opens the popup whose items select the list filter below.
                showPopupPay();
                break;
            case R.id.li_hand_put_questions://提问
                // Nothing happens when getReview returns "3". Before the stream starts, a toast is
                // shown instead of the dialog.
                if (!getReview().equals("3")) {
                    if (DWLive.getInstance().getPlayStatus() == DWLive.PlayStatus.PREPARING) {
                        UIUtils.showToastSafe("直播未开始，无法提问");
                    } else
                        initDialog("question", 0);
                }
                break;
            case R.id.img_notice_fork:
                // Collapses the notice panel to its small icon; li_notive_big expands it again.
                isNoticeShow = false;
                liLiveNotice.setVisibility(View.GONE);
                liNotiveBig.setVisibility(View.VISIBLE);
                break;
            case R.id.li_notive_big:
                liNotiveBig.setVisibility(View.GONE);
                liLiveNotice.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_live_all_content://显示全部信息
                // Filter 0, 1 or 2 is passed to the adapter. These ids exist only inside the
                // popup, so payMenuPopu is set when they arrive.
                liveQaAdapter.setShow(0);
                payMenuPopu.dismiss();
                break;
            case R.id.tv_live_lt_content://显示聊天信息
                liveQaAdapter.setShow(1);
                payMenuPopu.dismiss();
                break;
            case R.id.tv_live_qa_content://显示问答信息
                liveQaAdapter.setShow(2);
                payMenuPopu.dismiss();
                break;
            case R.id.tv_live_cancel:
                payMenuPopu.dismiss();
                break;
            case R.id.img_select_true:
                // The true and false buttons are kept mutually exclusive by hand, and the pick is
                // recorded as 0 or 1.
                judge_type = 0;
                imgSelectTrue.setChecked(true);
                imgSelectFalse.setChecked(false);
                break;
            case R.id.img_select_false:
                judge_type = 1;
                imgSelectTrue.setChecked(false);
                imgSelectFalse.setChecked(true);
                break;
            case R.id.btn_judge_submit: //提交判卷结果
                if (judge_type == -1) {
                    UIUtils.showToastSafe("请选择一个答案");
                } else {
                    // Sends judge_type as the vote result; when it is -1, only a toast is shown.
                    DWLive.getInstance().sendVoteResult(judge_type);
                }
                mDialog.dismiss();
                break;
            //-----------------单选模式/多选模式----------
            case R.id.img_live_dialog_a:
                // Each letter button updates multiselect_map and the checked states through
                // choiceQuestion.
                choiceQuestion("A");
                break;
            case R.id.img_live_dialog_b:
                choiceQuestion("B");
                break;
            case R.id.img_live_dialog_c:
                choiceQuestion("C");
                break;
            case R.id.img_live_dialog_d:
                choiceQuestion("D");
                break;
            case R.id.img_live_dialog_e:
                choiceQuestion("E");
                break;
            case R.id.btn_chose_sumbit: //单选或多选模式提交按钮使用
                // In radio mode only one entry is true, so the scan finds its index; for example,
                // C ticked sends 2. If none is ticked, selectOption keeps -1 and a toast is shown.
                if (type.equals("radio")) {
                    for (int i = 0; i < multiselect_map.size(); i++) {
                        if (multiselect_map.get("" + i) == true)
                            selectOption = i;
                    }
                    if (selectOption == -1) {
                        UIUtils.showToastSafe("请至少选中一个答案");
                    } else {
                        DWLive.getInstance().sendVoteResult(selectOption);
                    }

                } else if (type.equals("multiselect")) {
                    // Indices are collected in ascending order; for example, A and C ticked sends
                    // [0, 2]. The list is sent even when it is empty.
                    selectResult.clear();
                    for (int i = 0; i < 5; i++)
                        if (multiselect_map.get("" + i) == true)
                            selectResult.add(i);
                    DWLive.getInstance().sendVoteResult(selectResult);
                } else {
                    // Any other type sends selectOption as it stands.
                    DWLive.getInstance().sendVoteResult(selectOption);
                }
                mDialog.dismiss();
                break;
            case R.id.img_vote_fork: //关闭弹窗
                mDialog.dismiss();
                break;
        }
    }


    /**
     * Emptying the text runs the watcher, which brings back the question button.
     */
    public void clearChatInput() {
        mInput.setText("");
        hideKeyboard();
    }

    /**
     * Uses the InputMethodManager cached in toStart and also closes the emoji grid.
     */
    public void hideKeyboard() {
        hideEmoji();
        mImm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }

    /**
     * With the keyboard open, the grid is not shown yet: isEmoji is set and the keyboard is
     * hidden, and the keyboard-closed callback shows the grid. With the keyboard closed, the grid
     * is shown at once.
     */
    public void showEmoji() {
        if (isSoftInput) {
            isEmoji = true;
            mInput.clearFocus();
            mImm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        } else {
            mEmojiGrid.setVisibility(View.VISIBLE);
            isEmojiShow = true;
        }
        mEmoji.setBackgroundResource(R.mipmap.push_chat_emoji);
    }

    private void onSoftInputChange() {
        // Watches the root content view for keyboard changes and keeps isSoftInput up to date.
        mSoftKeyBoardState = new SoftKeyBoardState(mRoot, false);
        mSoftKeyBoardState.setOnSoftKeyBoardStateChangeListener(new SoftKeyBoardState.OnSoftKeyBoardStateChangeListener() {
            @Override
            public void onChange(boolean isOpen) {
                isSoftInput = isOpen;
                // On close, a pending emoji request opens the grid; otherwise the input loses
                // focus. On open, the grid is hidden so the two never share the space.
                if (!isSoftInput) {
                    if (isEmoji) {
                        mEmojiGrid.setVisibility(View.VISIBLE);
                        isEmojiShow = true;
                        isEmoji = false;
                    } else {
                        hideChatLayout();
                    }
                } else {
                    hideEmoji();
                }
            }
        });
    }

    /**
     * Its only effect on the screen is to clear focus from the chat input.
     */
    public void hideChatLayout() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        mInput.clearFocus();
    }

    /**
     * Builds a fresh dialog on every call and dismisses the previous one. It stores the tag in
     * type and rebinds the dialog views into the fields, so later clicks and setOtherResult act on
     * the newest dialog. optionType only matters for the choice modes.
     */
    public void initDialog(String tag, int optionType) {
        if (null != mDialog)
            mDialog.dismiss();
        type = tag;
        mDialog = new Dialog(getActivity(), Utils.getStyle());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.put_questions_dialog, null);
        LinearLayout layoutPutQuestions = (LinearLayout) view.findViewById(R.id.li_put_questions_dialog);//输入提问
        LinearLayout layoutJudge = (LinearLayout) view.findViewById(R.id.li_live_dialog_judge);//判断题
        LinearLayout layoutChoice = (LinearLayout) view.findViewById(R.id.li_live_doalog_choice);//选择
        LinearLayout layoutVoteStatistics = (LinearLayout) view.findViewById(R.id.li_live_statistical_result);//投票统计
        TextView titleLeft = (TextView) view.findViewById(R.id.live_left_line);
        TextView titleRight = (TextView) view.findViewById(R.id.live_right_line);
        Button btnPutQuestions = (Button) view.findViewById(R.id.btn_put_questions_dialog);//提交
        Button btnChosenText = (Button) view.findViewById(R.id.btn_chose_sumbit);//提交
        ImageView imgChange = (ImageView) view.findViewById(R.id.img_vote_fork);
        ImageView imgTitle = (ImageView) view.findViewById(R.id.img_qa_title_bg);
        imgQaJudge = (ImageView) view.findViewById(R.id.img_qa_judge);
        imgQaJudge2 = (ImageView) view.findViewById(R.id.img_qa_judge2);
        tvVoteCount = (TextView) view.findViewById(R.id.tv_vote_count);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.live_statistical_list);//统计列表
        //-----------投票统计适配器---------
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        // The adapter gets the shared voteStatisices list, which showVotingResults fills after
        // this call.
        myAdapter = new LiveStatisticalAdapter(getActivity(), voteStatisices);
        recyclerView.setAdapter(myAdapter);
        //----------选择题----------------------
        imgLiveDialogA = (RadioButton) view.findViewById(R.id.img_live_dialog_a);
        imgLiveDialogB = (RadioButton) view.findViewById(R.id.img_live_dialog_b);
        imgLiveDialogC = (RadioButton) view.findViewById(R.id.img_live_dialog_c);
        imgLiveDialogD = (RadioButton) view.findViewById(R.id.img_live_dialog_d);
        imgLiveDialogE = (RadioButton) view.findViewById(R.id.img_live_dialog_e);
        imgLiveDialogF = (RadioButton) view.findViewById(R.id.img_live_dialog_f);
        //----------判断题----------------------
        imgSelectTrue = (RadioButton) view.findViewById(R.id.img_select_true);
        btnJudgeSubmit = (Button) view.findViewById(R.id.btn_judge_submit);
        imgSelectFalse = (RadioButton) view.findViewById(R.id.img_select_false);
        //----------判卷结果-------------------------------
        tvMyLiveAnswer = (TextView) view.findViewById(R.id.tv_my_live_answer);
        tvRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
        // Role 1 gets the blue resource variants; any other role gets the green ones.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            imgChange.setBackgroundResource(R.mipmap.teacher_blue_fork);
            titleLeft.setBackgroundResource(R.color.title_blue);
            titleRight.setBackgroundResource(R.color.title_blue);
            btnJudgeSubmit.setBackgroundResource(R.drawable.back_login_button_blue);
            btnChosenText.setBackgroundResource(R.drawable.back_login_button_blue);
            btnPutQuestions.setBackgroundResource(R.drawable.back_login_button_blue);
            imgSelectTrue.setBackgroundResource(R.drawable.radiobtn_live_true_teacher);
            imgSelectFalse.setBackgroundResource(R.drawable.radiobtn_live_false_teacher);
            imgLiveDialogA.setBackgroundResource(R.drawable.radiobtn_live_chose_teacher);
            imgLiveDialogB.setBackgroundResource(R.drawable.radiobtn_live_chose_b_teacher);
            imgLiveDialogC.setBackgroundResource(R.drawable.radiobtn_live_chose_c_teacher);
            imgLiveDialogD.setBackgroundResource(R.drawable.radiobtn_live_chose_d_teacher);
            imgLiveDialogE.setBackgroundResource(R.drawable.radiobtn_live_chose_e_teacher);
        } else {
            imgChange.setBackgroundResource(R.mipmap.fork_green);
            btnJudgeSubmit.setBackgroundResource(R.drawable.back_login_button_green);
            titleLeft.setBackgroundResource(R.color.green);
            titleRight.setBackgroundResource(R.color.green);
            btnPutQuestions.setBackgroundResource(R.drawable.back_login_button_green);
            btnChosenText.setBackgroundResource(R.drawable.back_login_button_green);
            imgSelectTrue.setBackgroundResource(R.drawable.radiobtn_live_true);
            imgSelectFalse.setBackgroundResource(R.drawable.radiobtn_live_false);
            imgLiveDialogA.setBackgroundResource(R.drawable.radiobtn_live_chose);
            imgLiveDialogB.setBackgroundResource(R.drawable.radiobtn_live_chose_b);
            imgLiveDialogC.setBackgroundResource(R.drawable.radiobtn_live_chose_c);
            imgLiveDialogD.setBackgroundResource(R.drawable.radiobtn_live_chose_d);
            imgLiveDialogE.setBackgroundResource(R.drawable.radiobtn_live_chose_e);
        }

        //-----------------------------------------
        btnChosenText.setOnClickListener(this);
        imgLiveDialogA.setOnClickListener(this);
        imgLiveDialogB.setOnClickListener(this);
        imgLiveDialogC.setOnClickListener(this);
        imgLiveDialogD.setOnClickListener(this);
        imgLiveDialogE.setOnClickListener(this);
        imgSelectTrue.setOnClickListener(this);
        imgSelectFalse.setOnClickListener(this);
        btnJudgeSubmit.setOnClickListener(this);
        imgChange.setOnClickListener(this);
        //--------------------------
        final EditText editDetailSuggest = (EditText) view.findViewById(R.id.edt_put_questions_dialog);
        switch (tag) {
            case "question":
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    imgTitle.setBackgroundResource(R.mipmap.put_questions_icon_teacher);
                } else {
                    imgTitle.setBackgroundResource(R.mipmap.put_questions_icon);
                }
                // The focus and keyboard request is delayed 300 ms, so it runs after
                // mDialog.show() later in this method.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) editDetailSuggest.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                        editDetailSuggest.requestFocus();
                        inputMethodManager.showSoftInput(editDetailSuggest, 0);
                    }
                }, 300);

                layoutPutQuestions.setVisibility(View.VISIBLE);
                layoutChoice.setVisibility(View.GONE);
                layoutJudge.setVisibility(View.GONE);
                layoutVoteStatistics.setVisibility(View.GONE);
                btnPutQuestions.setOnClickListener(new View.OnClickListener() {//提交
                    @Override
                    public void onClick(View view) {
                        String content = editDetailSuggest.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            UIUtils.showToastSafe("输入信息不能为空");
                        } else {
                            // The dialog closes only when sending succeeds; on a JSONException the
                            // trace is printed and the dialog stays open.
                            try {
                                dwLive.sendQuestionMsg(content);
                                mDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case "judge":
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    imgTitle.setBackgroundResource(R.mipmap.put_doubt_icon_teacher);
                } else {
                    imgTitle.setBackgroundResource(R.mipmap.put_doubt_icon);
                }
                layoutJudge.setVisibility(View.VISIBLE);
                layoutPutQuestions.setVisibility(View.GONE);
                layoutChoice.setVisibility(View.GONE);
                layoutVoteStatistics.setVisibility(View.GONE);

                break;
            case "radio":
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    imgTitle.setBackgroundResource(R.mipmap.put_doubt_icon_teacher);
                } else {
                    imgTitle.setBackgroundResource(R.mipmap.put_doubt_icon);
                }
                // Radio mode: all five answer flags are reset to false before the choices show, so
                // earlier picks do not carry over.
                voteType = 0;
                multiselect_map.clear();
                for (int i = 0; i < 5; i++)
                    multiselect_map.put("" + i, false);
                numberControl(optionType);
                layoutPutQuestions.setVisibility(View.GONE);
                layoutChoice.setVisibility(View.VISIBLE);
                layoutJudge.setVisibility(View.GONE);
                layoutVoteStatistics.setVisibility(View.GONE);
                break;
            case "multiselect":
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    imgTitle.setBackgroundResource(R.mipmap.put_doubt_icon_teacher);
                } else {
                    imgTitle.setBackgroundResource(R.mipmap.put_doubt_icon);
                }
                // Same as radio, but submit sends every ticked index.
                voteType = 1;
                multiselect_map.clear();
                for (int i = 0; i < 5; i++)
                    multiselect_map.put("" + i, false);
                numberControl(optionType);
                layoutPutQuestions.setVisibility(View.GONE);
                layoutChoice.setVisibility(View.VISIBLE);
                layoutJudge.setVisibility(View.GONE);
                layoutVoteStatistics.setVisibility(View.GONE);
                break;
            case "statistics":
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    imgTitle.setBackgroundResource(R.mipmap.put_statistics_icon_teacher);
                } else {
                    imgTitle.setBackgroundResource(R.mipmap.put_statistics_icon);
                }

                layoutPutQuestions.setVisibility(View.GONE);
                layoutChoice.setVisibility(View.GONE);
                layoutJudge.setVisibility(View.GONE);
                layoutVoteStatistics.setVisibility(View.VISIBLE);
                break;

        }
        // The width is set to 80% of the display before show, then gravity and screenWidth are
        // applied after show; both values come from the display width.
        mDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (dm.widthPixels * 0.8); //宽度
        mDialog.getWindow().setAttributes(p);
        mDialog.show();
        WindowManager.LayoutParams mParams;
        mParams = mDialog.getWindow().getAttributes();
        mParams.gravity = Gravity.CENTER_VERTICAL;
        mParams.width = screenWidth;
        mDialog.getWindow().setAttributes(mParams);
    }

    /**
     * 3 removes D, E and F from the layout. 4 shows D and leaves E and F invisible but still
     * taking space. Other values keep the inflated visibility.
     */
    private void numberControl(int optionType) {
        switch (optionType) {
            case 3:
                imgLiveDialogD.setVisibility(View.GONE);
                imgLiveDialogE.setVisibility(View.GONE);
                imgLiveDialogF.setVisibility(View.GONE);
                break;
            case 4:
                imgLiveDialogD.setVisibility(View.VISIBLE);
                imgLiveDialogE.setVisibility(View.INVISIBLE);
                imgLiveDialogF.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * In radio mode the chosen letter is set and the other four cleared; for example, B gives only
     * "1" true. In multiselect mode the letter's flag flips. Both paths end by syncing the
     * buttons.
     */
    private void choiceQuestion(String name) {
        switch (name) {
            case "A":
                if (type.equals("radio")) {
                    multiselect_map.put("0", true);
                    for (int i = 0; i < 5; i++)
                        if (i != 0)
                            multiselect_map.put("" + i, false);
                } else {
                    if (multiselect_map.get("0") == true)
                        multiselect_map.put("0", false);
                    else
                        multiselect_map.put("0", true);
                }
                break;
            case "B":
                if (type.equals("radio")) {
                    multiselect_map.put("1", true);
                    for (int i = 0; i < 5; i++)
                        if (i != 1)
                            multiselect_map.put("" + i, false);
                } else {
                    if (multiselect_map.get("1") == true)
                        multiselect_map.put("1", false);
                    else
                        multiselect_map.put("1", true);
                }

                break;
            case "C":
                if (type.equals("radio")) {
                    multiselect_map.put("2", true);
                    for (int i = 0; i < 5; i++)
                        if (i != 2)
                            multiselect_map.put("" + i, false);
                } else {
                    if (multiselect_map.get("2") == true)
                        multiselect_map.put("2", false);
                    else
                        multiselect_map.put("2", true);
                }

                break;
            case "D":
                if (type.equals("radio")) {
                    multiselect_map.put("3", true);
                    for (int i = 0; i < 5; i++)
                        if (i != 3)
                            multiselect_map.put("" + i, false);
                } else {
                    if (multiselect_map.get("3") == true)
                        multiselect_map.put("3", false);
                    else
                        multiselect_map.put("3", true);
                }

                break;
            case "E":
                if (type.equals("radio")) {
                    multiselect_map.put("4", true);
                    for (int i = 0; i < 5; i++)
                        if (i != 4)
                            multiselect_map.put("" + i, false);
                } else {
                    if (multiselect_map.get("4") == true)
                        multiselect_map.put("4", false);
                    else
                        multiselect_map.put("4", true);
                }

                break;
        }
        setBackground();
    }

    /**
     * Copies the five flags into the checked state of buttons A to E.
     */
    private void setBackground() {
        imgLiveDialogA.setChecked(multiselect_map.get("0"));
        imgLiveDialogB.setChecked(multiselect_map.get("1"));
        imgLiveDialogC.setChecked(multiselect_map.get("2"));
        imgLiveDialogD.setChecked(multiselect_map.get("3"));
        imgLiveDialogE.setChecked(multiselect_map.get("4"));
    }

    TextView tvVoteCount;

    /**
     * The statistics dialog is opened first because the result views that setOtherResult writes to
     * are bound by initDialog.
     */
    public void showVotingResults(JSONObject obj) {
        initDialog("statistics", 0);

        try {
            // In multiselect mode with an array, for example [2,0], the brackets are stripped and
            // the string split into "2" and "0"; otherwise correctOption is read as one int.
            if (voteType == 1 && obj.optJSONArray("correctOption") != null) {
                String option = obj.getJSONArray("correctOption").toString();
                correntOptions = option.substring(1, option.length() - 1).split(",");
            } else {
                correntOption = obj.getInt("correctOption");
            }
            JSONArray statisics = obj.getJSONArray("statisics");
            // The list is refilled in place because the new adapter holds this same list object.
            voteStatisices.clear();
            for (int i = 0; i < statisics.length(); i++) {
                voteStatisices.add(new VoteSingleStatisics(statisics.getJSONObject(i)));
            }
            myAdapter.add(voteStatisices);
            setOtherResult();
            // Uses answerCount when the JSON has it; otherwise the option counts are summed, for
            // example 3 and 5 give 8.
            if (obj.has("answerCount"))
                tvVoteCount.setText("回答结束，共" + obj.getInt("answerCount") + "人回答。");
            else {
                int totalCount = 0;
                for (VoteSingleStatisics entity : voteStatisices) {
                    totalCount += entity.getCount();
                }
                tvVoteCount.setText("回答结束，共" + totalCount + "人回答。");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps 0 to 4 to A to E; any other index, including -1 for no answer, gives a space.
     */
    private String getVoteOptionString(int index) {
        String result;
        if (index <= -1 || index >= 5)
            result = " ";
        else
            result = voteNumbers[index];
        return result;
    }

    /**
     * Empty input shows the "no notice" text; otherwise the notice panel is expanded and the HTML
     * rendered, both on the UI thread.
     */
    public void setNotice(final String html) {
        if (TextUtils.isEmpty(html)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvNoticeContent.setText("暂无公告");
                }
            });
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    liNotiveBig.setVisibility(View.GONE);
                    liLiveNotice.setVisibility(View.VISIBLE);
                    tvNoticeContent.setText(Html.fromHtml(html));
                }
            });
        }
    }

    private void setOtherResult() {
        // Exactly two options selects the true/false display: one icon shows the user's pick (0
        // gives a check, anything else a cross) and the other shows the correct option, then
        // judge_type resets.
        if (voteStatisices.size() == 2) {//此时为判断题样式
            imgQaJudge.setVisibility(View.VISIBLE);
            imgQaJudge2.setVisibility(View.VISIBLE);
            if (judge_type == 0)
                imgQaJudge.setBackgroundResource(R.mipmap.check_mark_yellow);
            else
                imgQaJudge.setBackgroundResource(R.mipmap.fork_qa_yellow);
            if (correntOption == 0)//correnOption=0 为正确答案
                imgQaJudge2.setBackgroundResource(R.mipmap.check_mark_green);
            else
                imgQaJudge2.setBackgroundResource(R.mipmap.fork_qa_green);
            judge_type = -1;
        } else {
            imgQaJudge.setVisibility(View.GONE);
            imgQaJudge2.setVisibility(View.GONE);
            // The answer text is built from selectResult in multiselect mode or from selectOption
            // otherwise; for example, [0, 2] gives "AC". Both are then reset for the next vote.
            String myAnswer = "您的答案：";
            if (voteType == 1) {
                for (int i = 0; i < selectResult.size(); i++) {
                    myAnswer += getVoteOptionString(selectResult.get(i));
                }
            } else
                myAnswer += getVoteOptionString(selectOption);
            tvMyLiveAnswer.setText(myAnswer);
            selectOption = -1;
            selectResult.clear();
            String rightAnswer = "正确答案：";
            // The correct indices are parsed, sorted ascending and turned into letters, so "2","0"
            // gives "AC". An empty array splits to one empty string, which is skipped, so no
            // letters are added.
            if (voteType == 1) {
                if (correntOptions.length > 0) {
                    ArrayList<Integer> sortList = new ArrayList<>();
                    for (int i = 0; i < correntOptions.length; i++) {
                        if (!correntOptions[i].isEmpty())
                            sortList.add(Integer.valueOf(correntOptions[i]));
                    }
                    Collections.sort(sortList, new Comparator<Integer>() {
                        @Override
                        public int compare(Integer o1, Integer o2) {
                            if (o1.intValue() >= o2.intValue())
                                return 1;
                            else return -1;
                        }
                    });
                    for (Integer item : sortList) {
                        rightAnswer += getVoteOptionString(item);
                    }

                }
            } else {
                rightAnswer += getVoteOptionString(correntOption);
            }
            tvRightAnswer.setText(rightAnswer);

        }
    }

    private void showPopupPay() {
        // Each popup item routes to onClick by its id. The window behind is dimmed to 0.6 alpha
        // while the popup is shown at the bottom, and restored to 1 on dismiss.
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_my_live_switch, null);
        TextView tvLiveAll = (TextView) view.findViewById(R.id.tv_live_all_content);
        TextView tvLiveLt = (TextView) view.findViewById(R.id.tv_live_lt_content);
        TextView tvLiveQa = (TextView) view.findViewById(R.id.tv_live_qa_content);
        Button btnLiveCancel = (Button) view.findViewById(R.id.tv_live_cancel);
        tvLiveAll.setOnClickListener(this);
        tvLiveLt.setOnClickListener(this);
        tvLiveQa.setOnClickListener(this);
        btnLiveCancel.setOnClickListener(this);
        darkenBackground(0.6f);
        payMenuPopu = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        payMenuPopu.setBackgroundDrawable(new PaintDrawable());
        payMenuPopu.setAnimationStyle(R.style.popwin_anim_style);
        payMenuPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        payMenuPopu
                .showAtLocation(mChatList, Gravity.BOTTOM, 0, 0);
        payMenuPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * 改变背景透明度
     *
     * @param bgAlpha
     */
    private void darkenBackground(Float bgAlpha) {
        // Changes the alpha of the host activity's whole window and turns on FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    public void clearQaInfo() {
        // Delegates the reset to the adapter's resetQaInfos.
        liveQaAdapter.resetQaInfos();
    }

    /**
     * Shows the list and hands the batch of entities to the adapter's addReplayMsg.
     */
    public void onChatMessage(ArrayList<QuestionEntity> questionEntities) {
        setShow();
        liveQaAdapter.addReplayMsg(questionEntities);
    }

    public void onQuestionAnswer(ArrayList<QuestionEntity> questionEntities) {
        setShow();
        liveQaAdapter.addReplayQuestion(questionEntities);
    }

    public void addReplaAnswer(HashMap<String, String> map) {
        liveQaAdapter.addReplaAnswer(map);
    }

    public void onBroadcastMsg(String msg) {

    }

    public String getReview() {
        // The host must be a LiveDetailsControllerActivity, or this cast throws; the returned
        // string drives the "3" checks above.
        return ((LiveDetailsControllerActivity) getActivity()).getIsRecord();
    }

    /**
     * 统计结果实体类
     */
    public final static class VoteSingleStatisics {
        int count; // 作答该选项人数
        int option; //选项号
        String percent; //所占比例

        public int getCount() {
            return count;
        }

        public int getOption() {
            return option;
        }

        public String getPercent() {
            return percent;
        }

        /**
         * Reads count, option and percent in that order. When a key is missing, the error is
         * logged and that field and the ones after it keep their defaults, 0 or null.
         */
        public VoteSingleStatisics(JSONObject source) {
            try {
                this.count = source.getInt("count");
                this.option = source.getInt("option");
                this.percent = source.getString("percent");
            } catch (JSONException e) {
                Log.e("demo", e.getLocalizedMessage());
            }
        }
    }

    public void hindSoftKeyboard() {
        // Hides the keyboard with a freshly looked-up manager, without touching the emoji grid.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scroll countdown so no tick runs after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
