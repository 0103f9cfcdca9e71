/*
 * Shows a membership page whose top area switches between a trial offer and a current or expired
 * membership card, with a list of service descriptions below it. toStart binds the views, picks a
 * first layout from the GlobalParams VIP fields, and requests member data; onResume requests it
 * again each time the page returns. onSuccess dispatches on the request code: the VipMessageBean
 * response fills the page and sets vipMessageBean, canTry, vip_classId and name, while other
 * responses reload after a trial request, look up a group key, or refresh the VIP globals and
 * preferences. The trial popups read vipMessageBean and lList, so they work only after a
 * successful message response.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.LevelChooseAdapter;
import me.dorbevo.talk.android.phone.adapter.VipServiceAdapter;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.bean.VipGroupBean;
import me.dorbevo.talk.android.phone.bean.VipMessageBean;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.middle.VipMiddle;
import me.dorbevo.talk.android.phone.utils.ImageLoaderOption;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.TimeUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.MyScrollList;
import me.dorbevo.talk.newandroid.phone.R;

public class VipIndexActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Built over mList itself, so clearing and refilling mList and then notifying the adapter is
     * enough to refresh the service list.
     */
    VipServiceAdapter service_adapter;
    @Bind(R.id.vip_service_list)
    MyScrollList vip_service_list;
    @Bind(R.id.myscroll)
    ScrollView myscroll;
    @Bind(R.id.service_logo_im)
    ImageView service_logo_im;
    @Bind(R.id.enter_btn)
    LinearLayout enter_btn;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.open_end_time)
    TextView open_end_time;
    @Bind(R.id.open_start_time)
    TextView open_start_time;
    @Bind(R.id.open_time_tip)
    TextView open_time_tip;
    @Bind(R.id.vip_type)
    TextView vip_type;
    @Bind(R.id.probation_btn)
    Button probation_btn;
    @Bind(R.id.open_name_tx)
    TextView open_name_tx;
    @Bind(R.id.open_status_iv)
    ImageView open_status_iv;
    @Bind(R.id.open_head_im)
    ImageView open_head_im;
    @Bind(R.id.probation_level_rl)
    RelativeLayout probation_level_rl;
    @Bind(R.id.probation_level_tv)
    TextView probation_level_tv;
    @Bind(R.id.probation_top_rl)
    RelativeLayout probation_top_rl;
    @Bind(R.id.open_top_rl)
    RelativeLayout open_top_rl;
    @Bind(R.id.enter_rl)
    RelativeLayout enter_rl;
    @Bind(R.id.vip_qq_ll)
    LinearLayout vip_qq_ll;
    @Bind(R.id.probation_tip)
    TextView probation_tip;

    /**
     * The content entries of every vipIntroduce item, flattened into one list and rebuilt on each
     * successful message response.
     */
    ArrayList<VipMessageBean.ListEntity.vipIntroduceEntity.contentEntity> mList;
    /**
     * Grade options shown in the level popup; the first entry becomes the default choice when the
     * list is filled.
     */
    ArrayList<VipMessageBean.ListEntity.gradeEntity> lList;
    /**
     * The last message response with status 1; it stays null until one arrives, and probationPop
     * and vipTry read data.get(0) from it.
     */
    VipMessageBean vipMessageBean;
    ListView level_list;
    LevelChooseAdapter level_adapter;
    PopupWindow levelChoosePop;
    PopupWindow probationPop;
    /**
     * Read from the first vipMessage entry: 0 selects the trial layout, while 1, 2 and any other
     * value each choose a different card style in onSuccess.
     */
    int canTry;
    @Bind(R.id.img_vip_expire)
    ImageView img_vip_expire;
    @Bind(R.id.img_guiding_picture)
    ImageView img_guiding_picture;
    @Bind(R.id.rl_guiding_picture)
    RelativeLayout rl_guiding_picture;
    @Bind(R.id.img_guiding_konw)
    ImageView img_guiding_konw;
    /**
     * Set from the first grade, from a choice in the level popup, or from the response's
     * "vip_classId"; vipTry sends it and the group lookup matches against it.
     */
    String vip_classId;
    /**
     * Set only when the user-data JSON is parsed in onSuccess, and passed as the "name" extra when
     * enter_btn opens OpenBDServiceActivity.
     */
    String name;

    /**
     * Picks the theme by role, with 1 getting one style and any other role the other, then returns
     * the page layout. Android applies setTheme only to views inflated after it, so the choice
     * takes effect only if this runs before the layout is inflated.
     */
    @Override
    protected int getLayoutId() {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            setTheme(com.jelly.mango.R.style.AppTheme);
        } else {
            setTheme(R.style.AppTheme1);
        }
        return R.layout.activity_vip_index;
    }

    @Override
    protected void toStart() {
        ButterKnife.bind(this);
        // These two must come after ButterKnife.bind, because attaching listeners there made them
        // clickable. They stay disabled until a response with canTry 0 turns them back on, which
        // keeps the popups from opening before vipMessageBean and lList are filled.
        probation_btn.setClickable(false);
        probation_level_rl.setClickable(false);
        mList = new ArrayList<>();
        lList = new ArrayList<>();
        service_adapter = new VipServiceAdapter(this, mList);
        vip_service_list.setAdapter(service_adapter);
        vip_service_list.setFocusable(false);
        // First layout before any response arrives. If isVip is 0 and there is no end time, the
        // trial area is shown; the guiding overlay appears only while the stored flag is false,
        // and the flag is written before showing it, so it appears once. If isVip is 0 with an end
        // time, or isVip is any non-zero value, the card area is shown and the overlay is hidden.
        // onSuccess can later change all of these.
        if (GlobalParams.isVip == 0) {
            if (GlobalParams.vipDate == null || GlobalParams.vipDate.getEnd_time() == null) {
                probation_top_rl.setVisibility(View.VISIBLE);
                open_top_rl.setVisibility(View.GONE);
                if (!PreferencesUtils.getGuiding()) {
                    PreferencesUtils.setGuiding(true);
                    img_guiding_picture.setVisibility(View.VISIBLE);
                    rl_guiding_picture.setVisibility(View.VISIBLE);
                }
                enter_rl.setVisibility(View.GONE);
            } else {
                probation_top_rl.setVisibility(View.GONE);
                open_top_rl.setVisibility(View.VISIBLE);
                img_guiding_picture.setVisibility(View.GONE);
                rl_guiding_picture.setVisibility(View.GONE);
                enter_rl.setVisibility(View.VISIBLE);
            }
        } else {
            if (GlobalParams.vipDate == null || GlobalParams.vipDate.getEnd_time() == null) {
                probation_top_rl.setVisibility(View.GONE);
                img_guiding_picture.setVisibility(View.GONE);
                rl_guiding_picture.setVisibility(View.GONE);
                open_top_rl.setVisibility(View.VISIBLE);
                enter_rl.setVisibility(View.VISIBLE);
            } else {
                probation_top_rl.setVisibility(View.GONE);
                img_guiding_picture.setVisibility(View.GONE);
                rl_guiding_picture.setVisibility(View.GONE);
                open_top_rl.setVisibility(View.VISIBLE);
                enter_rl.setVisibility(View.VISIBLE);
            }
        }

        // Requests member data for the current user; the page text, card style and service list
        // are filled from the VipMessageBean result in onSuccess.
        new VipMiddle(this, this).vipMessage(UserUtil.getUerInfo(this).getUid(), Utils.getAPPInfo(this));
    }

    /**
     * Only tells the adapter to redraw; mList has already been rebuilt by the caller.
     */
    private void set_vip_probation_view() {
        service_adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new popup on every call, listing lList through a fresh LevelChooseAdapter and shown
     * across the bottom of the screen. It is only reachable once probation_level_rl has been made
     * clickable, which happens after lList may have been filled.
     */
    private void chooseLevelPop() {
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.popup_choose, null);
        level_list = (ListView) popupView.findViewById(R.id.list);
        level_adapter = new LevelChooseAdapter(this, lList);
        level_list.setAdapter(level_adapter);
        level_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped grade updates the label, replaces vip_classId, which vipTry later
                // sends, and closes the popup. A null item leaves everything unchanged and keeps
                // the popup open.
                VipMessageBean.ListEntity.gradeEntity gradeEntity = (VipMessageBean.ListEntity.gradeEntity) level_adapter.getItem(position);
                if (gradeEntity != null) {
                    probation_level_tv.setText(gradeEntity.getTitle());
                    vip_classId = gradeEntity.getContent();
                    levelChoosePop.dismiss();
                }
            }
        });
        level_adapter.notifyDataSetChanged();
        levelChoosePop = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        levelChoosePop.setFocusable(true);
        levelChoosePop.setBackgroundDrawable(new BitmapDrawable());
        levelChoosePop.setAnimationStyle(R.style.popwin_anim_style);
        levelChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        levelChoosePop.showAtLocation(probation_level_rl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Expects vipMessageBean to be set. It is reached only from probation_btn, which becomes
     * clickable only after a message response with status 1 and canTry 0 has stored it.
     */
    private void probationPop() {
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.popup_vip_probation, null);
        TextView title_tx = (TextView) popupView.findViewById(R.id.title_tx);
        TextView content_tx = (TextView) popupView.findViewById(R.id.content_tx);
        Button check_btn = (Button) popupView.findViewById(R.id.check_btn);
        ImageView vip_pro_x = (ImageView) popupView.findViewById(R.id.vip_pro_x);
        // The activity is the listener for both popup buttons, so their clicks land in the
        // vip_pro_x and check_btn cases of onClick, which act on the probationPop field assigned
        // below.
        vip_pro_x.setOnClickListener(this);
        check_btn.setOnClickListener(this);
        if (vipMessageBean.getData().get(0).getMustKnow() != null && vipMessageBean.getData().get(0).getMustKnow().size() > 0) {
            title_tx.setText(vipMessageBean.getData().get(0).getMustKnow().get(0).getTitle());
            // Turns each two-character backslash-n sequence in the text into a real line break, so
            // content "a\nb" written with a literal backslash shows as two lines.
            content_tx.setText(vipMessageBean.getData().get(0).getMustKnow().get(0).getContent().replace("\\n", "\n"));
        }
        probationPop = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        probationPop.setFocusable(true);
        probationPop.setBackgroundDrawable(new BitmapDrawable());
        probationPop.setOutsideTouchable(true);
        probationPop.setAnimationStyle(R.style.popwin_anim_style);
        probationPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        probationPop.showAtLocation(probation_level_rl, Gravity.CENTER, 0, 0);
        // Dims the whole activity window to alpha 0.4 while the popup is shown. The dismiss
        // listener restores it to 1.0, and it runs however the popup closes: the X, the confirm
        // button, or a touch outside.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        probationPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    @OnClick({R.id.goback, R.id.vip_qq_ll, R.id.probation_level_rl, R.id.probation_btn, R.id.goback1
            , R.id.enter_btn, R.id.img_guiding_konw, R.id.img_guiding_picture})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback:
                finish();
                break;
            case R.id.vip_qq_ll:
                new VipMiddle(this, this).qqGroupMessage(UserUtil.getUerInfo(this).getUid(), Utils.getAPPInfo(this));
                break;
            case R.id.probation_level_rl:
                chooseLevelPop();
                break;
            case R.id.probation_btn:
                probationPop();
                break;
            case R.id.goback1:
                finish();
                break;
            case R.id.enter_btn:
                Intent open = new Intent(this, OpenBDServiceActivity.class);
                open.putExtra("name", name);
                // Opens the purchase page with request code 110; when the user comes back,
                // onResume requests the member data again.
                startActivityForResult(open, 110);
                break;
            case R.id.img_guiding_konw:
                img_guiding_picture.setVisibility(View.GONE);
                rl_guiding_picture.setVisibility(View.GONE);
                break;
            case R.id.vip_pro_x:
                probationPop.dismiss();
                break;
            // Sends the trial request before closing; closing fires the dismiss listener, which
            // restores the window alpha.
            case R.id.check_btn:
                vipTry();
                probationPop.dismiss();
                break;
        }
    }

    /**
     * Sends the trial request only when the stored response's first canTry is 0. It uses
     * vip_classId, which is either the default first grade or the one picked in the level popup.
     */
    public void vipTry() {
        if (vipMessageBean.getData().get(0).getVipMessage().get(0).getCanTry() == 0) {
            new VipMiddle(this, this).tryVip(UserUtil.getUerInfo(this).getUid(), vip_classId, Utils.getAPPInfo(this));
        }
    }

    /**
     * Each branch casts result to the bean type for its request code; codes not listed here fall
     * through with no action. A status other than 1 shows the response's msg as a long toast.
     */
    @Override
    public void onSuccess(Object result, int requestCode) {
        if (requestCode == 1006) {
            VipMessageBean vipMessageBean = (VipMessageBean) result;
            if (vipMessageBean.getStatus() == 1) {
                this.vipMessageBean = vipMessageBean;
                // Each successful message load also sends a separate login request through
                // LiveLoginMiddle.
                new LiveLoginMiddle(this, this).liveloginV39(PreferencesUtils.getUserInfo().getUid(), Utils.getAPPInfo(this));
                canTry = vipMessageBean.getData().get(0).getVipMessage().get(0).getCanTry();
                // canTry 0 shows the trial area, hides the card, the enter row and the QQ row, and
                // enables the two trial controls that toStart disabled.
                if (canTry == 0) {
                    probation_top_rl.setVisibility(View.VISIBLE);
                    open_top_rl.setVisibility(View.GONE);
                    enter_rl.setVisibility(View.GONE);
                    vip_qq_ll.setVisibility(View.GONE);
                    probation_btn.setClickable(true);
                    probation_level_rl.setClickable(true);
                    probation_tip.setText(vipMessageBean.getData().get(0).getTip());
                    if (vipMessageBean.getData().get(0).getGrade() != null && vipMessageBean.getData().get(0).getGrade().size() > 0) {
                        lList.clear();
                        lList.addAll(vipMessageBean.getData().get(0).getGrade());
                        // Defaults to the first grade so vipTry has a class id even if the user
                        // never opens the level popup.
                        vip_classId = lList.get(0).getContent();
                        probation_level_tv.setText(lList.get(0).getTitle());
                    }
                } else {
                    // The avatar is loaded only when a non-empty user name is stored, so a user
                    // without a name keeps the layout's default head image and name text.
                    if (PreferencesUtils.getUserInfo() != null) {
                        if (!TextUtils.isEmpty(PreferencesUtils.getUserInfo().getName())) {
                            open_name_tx.setText(PreferencesUtils.getUserInfo().getName());
                            ImageLoader.getInstance().displayImage(PreferencesUtils.getUserInfo().getAvatar(), open_head_im, ImageLoaderOption.getOptions());
                        }
                    }
                    probation_top_rl.setVisibility(View.GONE);
                    open_top_rl.setVisibility(View.VISIBLE);
                    enter_rl.setVisibility(View.VISIBLE);
                    // The literal string "false" means there is no user data and the card fields
                    // are left as they are; any other string is parsed, and a null parse result
                    // also skips the card fill.
                    if (!"false".equals(vipMessageBean.getData().get(0).getVipMessage().get(0).getUserMessage())) {
                        JSONObject jsonObject = JSONObject.parseObject(vipMessageBean.getData().get(0).getVipMessage().get(0).getUserMessage());
                        if (jsonObject != null) {
                            // canTry 1 shows the open background with the trial-card name and
                            // hides the QQ row. canTry 2 shows the open background with the
                            // membership-card name and shows the QQ row. Any other value shows the
                            // closed background and the expiry badge, and vip_ways 0 or non-zero
                            // picks which expired-card name to show.
                            if (canTry == 1) {
                                name = "开通B.D.博士";
                                open_top_rl.setBackgroundResource(R.mipmap.vip_bg_open);
                                open_status_iv.setImageResource(R.mipmap.info_teacher_status1);
                                vip_qq_ll.setVisibility(View.GONE);
                                open_time_tip.setText("体验卡剩余时间:");
                                vip_type.setText(R.string.vip_probation_card_name);
                                img_vip_expire.setVisibility(View.GONE);
                                enter_btn.setBackgroundResource(R.mipmap.vip_enter_2);
                            } else if (canTry == 2) {
                                name = "续费B.D.博士";
                                open_top_rl.setBackgroundResource(R.mipmap.vip_bg_open);
                                open_status_iv.setImageResource(R.mipmap.info_teacher_status1);
                                vip_qq_ll.setVisibility(View.VISIBLE);
                                open_time_tip.setText("尊享卡剩余时间:");
                                vip_type.setText(R.string.vip_open_card_name);
                                img_vip_expire.setVisibility(View.GONE);
                                enter_btn.setBackgroundResource(R.mipmap.vip_enter_1);
                            } else {
                                name = "开通B.D.博士";
                                img_guiding_picture.setVisibility(View.GONE);
                                rl_guiding_picture.setVisibility(View.GONE);
                                img_vip_expire.setVisibility(View.VISIBLE);
                                open_top_rl.setBackgroundResource(R.mipmap.vip_bg_close);
                                open_status_iv.setImageResource(R.mipmap.info_teacher_status0);
                                if (jsonObject.getIntValue("vip_ways") == 0) {
                                    vip_qq_ll.setVisibility(View.GONE);
                                    open_time_tip.setText("体验卡剩余时间:");
                                    vip_type.setText(R.string.vip_probation_card_name_over);
                                    enter_btn.setBackgroundResource(R.mipmap.vip_enter_2);
                                } else {
                                    vip_qq_ll.setVisibility(View.GONE);
                                    open_time_tip.setText("尊享卡剩余时间:");
                                    vip_type.setText(R.string.vip_open_card_name_over);
                                    enter_btn.setBackgroundResource(R.mipmap.vip_enter_2);
                                }
                            }
                            // Replaces any grade-based vip_classId with the user's own class and
                            // stores it in preferences, so the QQ group lookup matches this class.
                            vip_classId = jsonObject.getString("vip_classId");
                            PreferencesUtils.setVipClass(vip_classId);
                            Date start_time = jsonObject.getDate("create_time");
                            Date end_time = jsonObject.getDate("end_time");
                            // Both counts come from TimeUtil.getIntervalDays measured from
                            // create_time, so they share one unit. Progress is used*100/all with
                            // integer division: with 30 in all and 12 used it is 40, and with 7
                            // used it is 23. When used reaches or passes all, or all is 0, the
                            // check fails and the bar shows 100, which also avoids dividing by
                            // zero.
                            int all_ms = TimeUtil.getIntervalDays(start_time, end_time);
                            int used_ms = TimeUtil.getIntervalDays(start_time, new Date());
                            // The pattern prints a four-digit year, then the zero-padded month and
                            // day, separated by dots.
                            SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
                            open_start_time.setText(sf.format(start_time));
                            open_end_time.setText(sf.format(end_time));
                            int present = 100;
                            if (all_ms > used_ms) {
                                present = used_ms * 100 / all_ms;
                            }
                            progressBar.setProgress(present);
                        }
                    }
                }
                // Rebuilt on every successful response, whatever canTry is. Each introduce item
                // adds all of its content entries, so items with 3 and 2 entries give 5 rows.
                mList.clear();
                if (vipMessageBean.getData().get(0).getVipIntroduce() != null && vipMessageBean.getData().get(0).getVipIntroduce().size() > 0) {
                    for (int i = 0; i < vipMessageBean.getData().get(0).getVipIntroduce().size(); i++) {
                        mList.addAll(vipMessageBean.getData().get(0).getVipIntroduce().get(i).getContent());
                    }
                }
                set_vip_probation_view();
            } else {
                Toast.makeText(this, vipMessageBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1003) {
            BaseBean info = (BaseBean) result;
            if (info.getStatus() == 1) {
                // After a successful trial request the member data is requested again, so the page
                // switches to the card layout that the new response describes.
                new VipMiddle(this, this).vipMessage(UserUtil.getUerInfo(this).getUid(), Utils.getAPPInfo(this));
            } else {
                Toast.makeText(this, info.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1004) {
            VipGroupBean info = (VipGroupBean) result;
            if (info.getStatus() == 1) {
                // The first entry whose class_id equals vip_classId supplies the key. If no entry
                // matches, the list is empty, or the key is null or empty, a toast is shown
                // instead of opening QQ.
                String key = "";
                if (info.getData() != null && info.getData().size() > 0) {
                    for (VipGroupBean.ListEntity listEntity : info.getData()) {
                        if (vip_classId.equals(listEntity.getClass_id())) {
                            key = listEntity.getKey_android();
                            break;
                        }
                    }
                }
                if (key == null || "".equals(key)) {
                    Toast.makeText(this, "您的班级未开通qq群", Toast.LENGTH_LONG).show();
                } else {
                    joinQQGroup(key);
                }
            } else {
                Toast.makeText(this, info.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1002) {
            // Copies isVip and the first vip_date entry into GlobalParams and preferences; toStart
            // reads the GlobalParams values the next time the page starts. An empty vip_date list
            // resets them to null and empty strings, and an empty data list leaves everything
            // unchanged.
            LiveLoginBean info = (LiveLoginBean) result;
            if (info.getStatus() == 1) {
                if (info.getData() != null && info.getData().size() > 0) {
                    GlobalParams.isVip = info.getData().get(0).getIsVip();
                    PreferencesUtils.setVip(info.getData().get(0).getIsVip());
                    if (info.getData().get(0).getVip_date().size() > 0) {
                        GlobalParams.vipDate = info.getData().get(0).getVip_date().get(0);
                        PreferencesUtils.saveVipInfo(info.getData().get(0).getVip_date().get(0));
                        PreferencesUtils.setVipClass(info.getData().get(0).getVip_date().get(0).getVip_class());
                        PreferencesUtils.setVipWays(info.getData().get(0).getVip_date().get(0).getVip_ways());
                    } else {
                        GlobalParams.vipDate = null;
                        PreferencesUtils.saveVipInfo(null);
                        PreferencesUtils.setVipClass("");
                        PreferencesUtils.setVipWays("");
                    }
                }
            } else {
                Toast.makeText(this, info.getMsg(), Toast.LENGTH_LONG).show();
            }
        }

    }

    // Opens the QQ group join page for the given group key
    public boolean joinQQGroup(String key) {
        // The group key is appended unencoded to the end of an already URL-encoded inner address.
        // If no installed app handles this scheme, startActivity throws, and the catch shows a
        // toast and returns false.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(this, "未安装手Q或安装的版本不支持！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Returns long2 minus long1 when both are non-negative and long2 is not smaller; otherwise
     * returns 0. For example (3, 10) gives 7, while (10, 3) and (-1, 5) both give 0.
     */
    public int getIntervalTimes(int long1, int long2) {
        int a;
        if (long1 < 0 || long2 < 0 || long2 < long1) {
            return 0;
        } else {
            a = long2 - long1;
            if (a > long2) {
                return 0;
            } else {
                return a;
            }
        }
    }

    /**
     * Requests the member data on every return to the foreground, for example after coming back
     * from OpenBDServiceActivity, so the card and progress reflect any change made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new VipMiddle(this, this).vipMessage(UserUtil.getUerInfo(this).getUid(), Utils.getAPPInfo(this));
    }
}
