/*
 * Shows the stages of one competition as a list. The list is reloaded on every onResume through
 * DorbeVoDoctorMiddle. onSuccess handles action 87 by replacing the rows and refreshing the
 * adapter, and on the first successful reply it also adds an optional banner header and
 * confirm-info footer. getView picks each row's icon, button text, clickability and visibility
 * from its blacklist, lock, result and stage fields. It also stores the row bean in the tags of
 * the clickable views. ViewHolder.onClick reads that bean back and opens one of three screens: the
 * result web page, ExamCatalogActivity (directly or after FaceVerifyActivity returns with request
 * 1001), or the payment screen. mBdGameBean is shared by the adapter and every click path and
 * always holds the latest reply.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.competition.FaceVerifyActivity;
import me.dorbevo.talk.android.phone.bean.DorbeVoDoctorPaperInfoBean;
import me.dorbevo.talk.android.phone.bean.StateListBean;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.middle.DorbeVoDoctorMiddle;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.newandroid.phone.R;

public class BDGameActivity extends BaseStudentActivity {
    @Bind(R.id.tv_go_back)
    TextView mTvGoBack;
    @Bind(R.id.more)
    TextView mMore;
    @Bind(R.id.title_right)
    View mRight;
    @Bind(R.id.listview)
    ListView listView;
    private BdListAdapter adapter;
    private final int REQUESTCODE = 110;
    private String mGpId;
    private String mCpIid;//竞赛
    /**
     * Latest successful stage-list reply. getView reads row beans from this object, while getCount
     * uses listBeen. Both are filled from the same reply before notifyDataSetChanged, so they stay
     * in step.
     */
    private StateListBean mBdGameBean;
    /**
     * Passed in as the "bean" extra. Only need_face and the apply record's user_face are read,
     * both when a start button is pressed.
     */
    private DorbeVoDoctorPaperInfoBean.DataBean.ConpetitionBean mConpetitionBean;
    private String TAG = getClass().getSimpleName();
    /**
     * Becomes true after the first successful reply, so repeated onResume reloads add no more
     * headers or footers. A later reply never adds them, even if the first reply had no image or
     * address.
     */
    private boolean mPne = false;
    /**
     * Backs getCount. It is cleared and refilled in place, so the adapter keeps the same list
     * instance.
     */
    private List<StateListBean.DataBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Static, and replaced with a new instance each time initView runs.
     */
    public static IWXAPI API;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bd_game;
    }

    @Override
    public void setListeners() {
    }


    @Override
    public void initView() {
        // The ids come from the launching Intent. Only mCpIid is sent with the request; the ids
        // used for exams are later taken from the reply.
        mCpIid = getIntent().getStringExtra("cp_id");
        mGpId = getIntent().getStringExtra("gp_id");
        mConpetitionBean = (DorbeVoDoctorPaperInfoBean.DataBean.ConpetitionBean) getIntent().getSerializableExtra("bean");
        //初始化标题
        title_tv.setText("伴读竞赛");
        mMore.setText("大赛详情");
        mRight.setVisibility(View.VISIBLE);
        // A new adapter is installed whenever initView runs, including through toStart. It reads
        // the same listBeen, so existing rows stay visible after notifyDataSetChanged.
        listView.setAdapter(adapter = new BdListAdapter());
        regToWx();
    }


    @Override
    public void setData() {
        //请求状态列表
        DorbeVoDoctorMiddle middle = new DorbeVoDoctorMiddle(this, this);
        // The middle object calls back into this activity, and onSuccess handles action 87. Since
        // onResume calls this, the list reloads every time the screen returns to the front.
        middle.getPaperInfoMessae(mCpIid);
    }


    public void regToWx() {
        // The same app id is passed to both createWXAPI and registerApp.
        API = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);
        API.registerApp("YOUR_WX_APP_ID");
    }


    @Override
    public void onSuccess(Object t, int actionId) {
        super.onSuccess(t, actionId);
        // 87: 状态列表请求
        if (((BaseBean) t).getStatus() == 1 && actionId == 87) {
            // The reply is cast only when its status is 1 and the action is 87. Other actions, or
            // replies with another status, leave the rows unchanged.
            mBdGameBean = (StateListBean) t;
            // Clear then addAll replaces the rows. Without the clear, each resume would append the
            // same stages again.
            listBeen.clear();
            listBeen.addAll(mBdGameBean.getData().getList());
            if (!mPne) {
                // The header is added only when cp_img is non-empty. The same drawable is used as
                // placeholder and error image, so a failed load looks like the default banner.
                if (!TextUtils.isEmpty(mBdGameBean.getData().getCp_img())) {
                    View viewHead = View.inflate(this, R.layout.item_head_bd, null);
                    ImageView mRisKydsTitle = (ImageView) viewHead.findViewById(R.id.riv_kyds_title);
                    Picasso.with(this).load(mBdGameBean.getData().getCp_img()).error(R.mipmap.riv_kyds_title).placeholder(R.mipmap.riv_kyds_title).into(mRisKydsTitle);
                    listView.addHeaderView(viewHead);
                }
                if (!TextUtils.isEmpty(mBdGameBean.getData().getCp_address())) {
                    View viewFoot = View.inflate(this, R.layout.item_footer_bd, null);
                    listView.addFooterView(viewFoot);
                    viewFoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BDGameActivity.this, SkipWebView.class);
                            // The address is read from mBdGameBean at click time, not when the
                            // footer was added, so a tap uses the newest reply.
                            intent.putExtra("url", mBdGameBean.getData().getCp_address());
                            intent.putExtra("title", "确认信息");
                            startActivity(intent);

                        }
                    });
                }
                mPne = true;
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void toStart() {
        // Reruns the same intent parsing, title setup, adapter install and registration as the
        // first initView.
        initView();
    }

    /*
     * 大赛详情
     * */
    @OnClick(R.id.more)
    public void onClick(View v) {
        // Uses cp_detail from the last response, and does nothing until the stage list has loaded.
        if (v.getId() == R.id.more && mBdGameBean != null) {
            // cp_detail is read from the latest reply at tap time.
            Intent intent = new Intent(BDGameActivity.this, SkipWebView.class);
            intent.putExtra("url", mBdGameBean.getData().getCp_detail());
            intent.putExtra("title", "大赛详情");
            startActivity(intent);
        }
    }

    /**
     * Sets the global work type to 2 and the fragment's job_status to 0 before opening the exam
     * catalog. cid and gid come from the latest reply, not the launching Intent. It is reached
     * either straight from the start button or after face verification succeeds.
     */
    private void jumpToExam(String sid) {
        GlobalParams.isWorkType = 2;
        StudentWorkFragment.job_status = 0;
        Intent intent = new Intent(BDGameActivity.this, ExamCatalogActivity.class);
        intent.putExtra("cid", mBdGameBean.getData().getCp_id());
        intent.putExtra("sid", sid);
        intent.putExtra("gid", mBdGameBean.getData().getGp_id());
        startActivity(intent);
    }

    private void doFaceVerify(String sid) {
        // Shows a toast and stops when there is no apply record or its user_face is null or empty,
        // so the verify screen never opens without a reference face.
        if (mConpetitionBean.getApply() == null || mConpetitionBean.getApply().getUser_face() == null || mConpetitionBean.getApply().getUser_face().isEmpty()) {
            ToastUtil.show("数据异常，请联系客服");
            return;
        }

        Intent intent = new Intent(this, FaceVerifyActivity.class);
        intent.putExtra("cid", mBdGameBean.getData().getCp_id());
        intent.putExtra("sid", sid);
        intent.putExtra("face", mConpetitionBean.getApply().getUser_face());
        // Request code 1001 is matched in onActivityResult. That method reads "sid" back from the
        // result Intent rather than keeping it here.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1001 continues to the exam. A cancelled verification
        // does nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            jumpToExam(data.getStringExtra("sid"));
        }
    }

    /**
     * The row count comes from listBeen, and each row's data comes from mBdGameBean at the same
     * position.
     */
    class BdListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A reused row keeps its holder in the tag, so lookups by id happen once per inflated
            // row.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(BDGameActivity.this).inflate(R.layout.item_bd_game, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The reply's list is indexed directly. Header and footer positions are handled by the
            // ListView's wrapping adapter and never reach here.
            StateListBean.DataBean.ListBean listBean = mBdGameBean.getData().getList().get(position);
            holder.mTvTitle.setText(listBean.getTitle());
            holder.mTvName.setText(listBean.getName());
            holder.mTvTime.setText("考试时间：" + listBean.getStart() + " - " + listBean.getEnd());
            // Several rules are joined with a newline after each one: ["A","B"] gives "A\nB\n".
            // One rule is shown as-is ("A"). A null or empty list gives "".
            String sum = "";
            if (listBean.getRule() != null && listBean.getRule().size() != 0) {
                //多条规则逐行拼接
                if (listBean.getRule().size() > 1) {
                    for (String str : listBean.getRule()) {
                        sum += str + "\n";
                    }
                } else {
                    sum = listBean.getRule().get(0);
                }

            }
            holder.mTvCcondition.setText(sum);
            if (TextUtils.isEmpty(listBean.getImg())) {
                PicassoUtils.show(BDGameActivity.this, "http:xxx", holder.mRivBg, R.color.dialog_but_selected_background);
            } else {
                PicassoUtils.show(BDGameActivity.this, listBean.getImg(), holder.mRivBg);
            }
            //将每个item的信息存放在id控件的tag里
            holder.mBtnStartAnswer.setTag(listBean);
            //将每个item的信息存放在Cans控件的tag里
            holder.mBtnCans.setTag(listBean);
            //将每个item的信息存放在ll_item控件的tag里
            holder.mLlItem.setTag(listBean);
            //加载数据初始化状态
            holder.mBtnStartAnswer.setClickable(true);
            // Clickability, backgrounds and score visibility are reset on every bind. Recycled
            // rows would otherwise keep a previous row's greyed, unclickable buttons or its score.
            holder.mBtnStartAnswer.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);
            holder.mBtnCans.setClickable(true);
            holder.mBtnCans.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);
            holder.mTvScore.setVisibility(View.GONE);

            // A black value of 0 means the row is not blacklisted. It then goes into the locked or
            // unlocked branch; any other value uses the blacklist layout at the end.
            if (listBean.getBlack() == 0) {//非黑名单
                if (TextUtils.isEmpty(listBean.getImg())) {
                    PicassoUtils.show(BDGameActivity.this, "http:xxx", holder.mRivBg, R.color.dialog_but_selected_background);
                } else {
                    PicassoUtils.show(BDGameActivity.this, listBean.getImg(), holder.mRivBg, R.color.dialog_but_selected_background);
                }
                if (listBean.getLock_status() == 1) {//锁定状态
                    holder.mIvLogo.setImageResource(R.mipmap.bss);
                    // The argument order is start button, state icon, condition text, logo, pay
                    // button. Locked rows hide the start button and state icon and show the
                    // conditions, the lock logo and the pay button.
                    setVisibleState(holder, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                    //按钮改变颜色 并且点击无效
                    if (listBean.getIsCharge().equals("1")) {//需要付费
                        // The pay button is greyed and made unclickable only for a charged stage
                        // that cannot be paid. For example, isCharge "1" with can_pay 0 disables
                        // it, while can_pay 1 leaves it active.
                        if (listBean.getCan_pay() != 1) {
                            holder.mBtnCans.setClickable(false);
                            holder.mBtnCans.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                        }
                    }
                } else { //未锁定
                    if (listBean.getResult().equals("1")) {//已出结果
                        // For the last stage the logo shows the homework's prize: "1", "2", "3",
                        // "4", or another icon for any other value. For earlier stages it shows
                        // the promoted or eliminated icon from be_promoted.
                        if (listBean.getLastStage() == 1) {
                            if (listBean.getHomework() != null) {
                                if (listBean.getHomework().getPrize().equals("1")) {
                                    holder.mIvLogo.setImageResource(R.mipmap.ydj);
                                } else if (listBean.getHomework().getPrize().equals("2")) {
                                    holder.mIvLogo.setImageResource(R.mipmap.edj);
                                } else if (listBean.getHomework().getPrize().equals("3")) {
                                    holder.mIvLogo.setImageResource(R.mipmap.sdj);
                                } else if (listBean.getHomework().getPrize().equals("4")) {
                                    holder.mIvLogo.setImageResource(R.mipmap.ccj);
                                } else {
                                    holder.mIvLogo.setImageResource(R.mipmap.taot);
                                }
                            }
                        } else {//是否晋级 0-未晋级 1-晋级
                            if (listBean.getBe_promoted().equals("1")) {
                                holder.mIvLogo.setImageResource(R.mipmap.jinjj);
                            } else if (listBean.getBe_promoted().equals("0")) {
                                holder.mIvLogo.setImageResource(R.mipmap.taot);
                            }
                        }
                        // ViewHolder.onClick compares against this exact label to choose the
                        // result paths. Changing the text here without changing it there breaks
                        // both the row tap and the button tap.
                        holder.mBtnStartAnswer.setText("查看结果");
                        setVisibleState(holder, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    } else {//未出结果
                        // Stage status 0 shows a greyed, unclickable start button. Status 1 lets
                        // the user answer when homework_status is 1. Status 2 waits for results.
                        if (listBean.getStage_status() == 0) {
                            holder.mBtnStartAnswer.setText("开始答题");
                            holder.mIvLogo.setImageResource(R.mipmap.wd);
                            holder.mBtnStartAnswer.setClickable(false);
                            holder.mBtnStartAnswer.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                        } else if (listBean.getStage_status() == 1) {
                            if (listBean.getHomework_status() == 1) {//可以作答
                                if (listBean.getHomework() != null) {
                                    if (listBean.getHomework().getIs_done().equals("1")) {//已作答  is_done： 0 - 未 作答，1 - 已 作答
                                        holder.mBtnStartAnswer.setText("再来一次，把分数刷到爆");
                                        holder.mIvLogo.setImageResource(R.mipmap.xsfs);
                                        holder.mTvScore.setVisibility(View.VISIBLE);
                                        // The best score is shown with the suffix: max_score 85
                                        // displays "85分".
                                        holder.mTvScore.setText(listBean.getHomework().getMax_score() + "分");
                                    } else {//未作答
                                        holder.mBtnStartAnswer.setText("开始答题");
                                        holder.mIvLogo.setImageResource(R.mipmap.wd);
                                        holder.mTvScore.setVisibility(View.GONE);
                                    }
                                } else {
                                    holder.mBtnStartAnswer.setText("开始答题");
                                    holder.mIvLogo.setImageResource(R.mipmap.wd);
                                    holder.mTvScore.setVisibility(View.GONE);
                                }
                            } else {//不能答题
                                holder.mBtnStartAnswer.setText("开始答题");
                                holder.mIvLogo.setImageResource(R.mipmap.wd);
                                holder.mBtnStartAnswer.setClickable(false);
                                holder.mBtnStartAnswer.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                            }
                        } else if (listBean.getStage_status() == 2) {//等待结果
                            if (listBean.getHomework() != null) {
                                if (listBean.getHomework().getIs_done().equals("1")) {//已作答  is_done： 0 - 未 作答，1 - 已 作答
                                    holder.mIvLogo.setImageResource(R.mipmap.xsfs);
                                    holder.mTvScore.setVisibility(View.VISIBLE);
                                    holder.mTvScore.setText(listBean.getHomework().getMax_score() + "分");
                                } else {//未作答
                                    holder.mTvScore.setVisibility(View.GONE);
                                    holder.mIvLogo.setImageResource(R.mipmap.wd);
                                }
                            } else {
                                holder.mTvScore.setVisibility(View.GONE);
                                holder.mIvLogo.setImageResource(R.mipmap.wd);
                            }
                            // While waiting for results the button is always disabled, whether or
                            // not the homework was done.
                            holder.mBtnStartAnswer.setText("等待结果");
                            holder.mBtnStartAnswer.setClickable(false);
                            holder.mBtnStartAnswer.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                        }
                        // Every unlocked row, with or without results, shows the start button and
                        // logo and hides the state icon, the conditions and the pay button.
                        setVisibleState(holder, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    }
                }
            } else {//黑名单
                // Blacklisted rows show the state icon and the conditions, and hide the start
                // button, logo and pay button. Their tags are still set, but the hidden buttons
                // take no taps.
                PicassoUtils.show(BDGameActivity.this, "http:xxx", holder.mRivBg, R.color.dialog_but_selected_background);
                holder.mIvState.setImageResource(R.mipmap.hss);
                setVisibleState(holder, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
            }

            return convertView;
        }
    }

    /**
     * The five visibility values apply in a fixed order: start button, state icon, condition text,
     * logo, pay button.
     */
    private void setVisibleState(ViewHolder holder, int one, int two, int three, int four, int five) {
        holder.mBtnStartAnswer.setVisibility(one);
        holder.mIvState.setVisibility(two);
        holder.mTvCcondition.setVisibility(three);
        holder.mIvLogo.setVisibility(four);
        holder.mBtnCans.setVisibility(five);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes row statuses after returning from the exam, payment or result
        // screens.
        setData();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields and attaches the click listeners. The
     * handler can use mBtnStartAnswer because the holder always belongs to the row whose bean is
     * in the tag.
     */
    class ViewHolder {
        @Bind(R.id.btn_start_answer)
        Button mBtnStartAnswer;
        @Bind(R.id.btn_cans)
        Button mBtnCans;
        @Bind(R.id.iv_state)
        ImageView mIvState;
        @Bind(R.id.iv_logo)
        ImageView mIvLogo;
        @Bind(R.id.tv_condition)
        TextView mTvCcondition;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_score)
        TextView mTvScore;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.riv_bg)
        RoundedImageView mRivBg;
        @Bind(R.id.ll_item)
        LinearLayout mLlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_item, R.id.btn_start_answer,
                R.id.btn_cans})
        public void onClick(View view) {
            //取出存放在控件tag里的item信息
            StateListBean.DataBean.ListBean listBean = (StateListBean.DataBean.ListBean) view.getTag();
            // The tag was set in getView, so the bean always belongs to the row currently shown by
            // this holder.
            switch (view.getId()) {
                case R.id.ll_item:
                    // A row tap opens the exam catalog in details mode only when the start button
                    // is visible, shows the result label, and the row's result is "1". Any other
                    // row tap does nothing.
                    if (mBtnStartAnswer.getText().toString().equals("查看结果") && mBtnStartAnswer.getVisibility() == View.VISIBLE && listBean.getResult().equals("1")) {//已出结果
                        if (listBean.getHomework() != null) {
                            GlobalParams.isWorkType = 2;
                            StudentWorkFragment.job_status = 0;
                            Intent intent = new Intent(BDGameActivity.this, ExamCatalogActivity.class);
                            intent.putExtra("cid", mBdGameBean.getData().getCp_id());
                            intent.putExtra("sid", listBean.getId());
                            intent.putExtra("gid", mBdGameBean.getData().getGp_id());
                            intent.putExtra("url", listBean.getResult_url());
                            intent.putExtra("details", true);//查看试卷详情标志
                            startActivity(intent);
                        } else {
                            ToastUtil.show("数据异常，请联系客服");
                        }
                    }
                    break;
                case R.id.btn_start_answer:
                    // The result label opens the result page in a web view. Otherwise the row
                    // needs homework data, and need_face 1 sends the user through face
                    // verification first. Buttons that getView made unclickable never reach this
                    // handler.
                    if (mBtnStartAnswer.getText().toString().equals("查看结果")) {
                        //查看结果
                        Intent intent = new Intent(BDGameActivity.this, SkipWebView.class);
                        intent.putExtra("url", listBean.getResult_url());
                        intent.putExtra("title", "查看结果");
                        startActivity(intent);
                    } else {
                        if (listBean.getHomework() != null) {
                            if (mConpetitionBean.getNeed_face() == 1) {
                                doFaceVerify(listBean.getId());
                            } else {
                                jumpToExam(listBean.getId());
                            }
                        } else {
                            ToastUtil.show("数据异常，请联系客服");
                        }
                    }
                    break;
                case R.id.btn_cans://付费
                    // The payment screen gets source code 5001 and the stage id. The list
                    // refreshes when onResume runs on return.
                    Intent intent = new Intent(BDGameActivity.this, AllBDPayActivity.class);
                    intent.putExtra("acSourceName", 5001);
                    intent.putExtra("st_id", listBean.getId());
                    startActivity(intent);
                    break;
            }
        }
    }

    public enum State {
        TAOTAI,//淘汰
        WEIDA,//未答
        JINJI,//晋级
        FIRST, //第一名
        SECOND, //第二名
        THIRDLY, //第三名
        PARTICIPATION//参与奖
    }
}
