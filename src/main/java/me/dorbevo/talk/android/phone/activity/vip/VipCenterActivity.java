/*
 * Shows the VIP purchase screen: the user's avatar, name and membership status, three selectable
 * paid plans and a trial offer, and sends the chosen plan to the pay screen. Two network replies
 * drive it through onSuccess. The plan list from VipMiddle fills the plan texts and is kept in
 * mVipV2MessageData, and the login reply from LiveLoginMiddle refreshes the shared VIP flags in
 * GlobalParams and preferences. updateUI redraws tile backgrounds, panels, status text and button
 * state from mCurrentChoose, the stored plan data and GlobalParams. Buying needs the agreement
 * checkbox ticked, and any return from the pay screen fetches the plan data again.
 */
package me.dorbevo.talk.android.phone.activity.vip;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.BRIMELOR.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.AgreementVipActivity;
import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.bean.VipV2MessageBean;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.middle.VipMiddle;
import me.dorbevo.talk.android.phone.utils.ImageLoaderOption;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

public class VipCenterActivity extends BaseAppCompatActivity {

    private VipMiddle mVipMiddle;
    /**
     * Stays null until a plan reply with at least four promotions arrives; index 3 of its
     * promotion list is the trial offer and indices 0 to 2 back the three tiles.
     */
    private VipV2MessageBean.DataBean mVipV2MessageData;
    /**
     * 0 means no tile is selected; 1, 2 and 3 name a tile and map to promotion indices 0, 1 and 2
     * through mCurrentChoose - 1.
     */
    private int mCurrentChoose = 0;

    @Bind(R.id.image_head) ImageView mImageViewHead;
    @Bind(R.id.text_name) TextView mTextViewName;
    @Bind(R.id.text_desc) TextView mTextViewDesc;
    @Bind(R.id.image_overdue) ImageView mImageViewOverdue;

    @Bind(R.id.layout_vip_choose1) RelativeLayout mLayoutVipChoose1;
    @Bind(R.id.layout_vip_choose2) RelativeLayout mLayoutVipChoose2;
    @Bind(R.id.layout_vip_choose3) RelativeLayout mLayoutVipChoose3;
    @Bind(R.id.text_choose_price1) TextView mTextViewChoosePrice1;
    @Bind(R.id.text_choose_price2) TextView mTextViewChoosePrice2;
    @Bind(R.id.text_choose_price3) TextView mTextViewChoosePrice3;
    @Bind(R.id.text_choose_duration1) TextView mTextViewChooseDuration1;
    @Bind(R.id.text_choose_duration2) TextView mTextViewChooseDuration2;
    @Bind(R.id.text_choose_duration3) TextView mTextViewChooseDuration3;
    @Bind(R.id.btn_experience) Button mButtonExperience;
    @Bind(R.id.btn_buy) Button mButtonBuy;

    @Bind(R.id.layout_experience) LinearLayout mLayoutExperience;
    @Bind(R.id.layout_buy) LinearLayout mLayoutBuy;

    /**
     * Bound by a library's id rather than one from the app's R class.
     */
    @Bind(com.jelly.mango.R.id.checkbox) CheckBox mCheckBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void toStart() {
        // The status bar colour is set only from Lollipop on, where setStatusBarColor exists, and
        // any exception there is swallowed so setup continues.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_vip0));
            }
        } catch (Exception e) {
        }

        mVipMiddle = new VipMiddle(this, this);
        showMyprogressDialog();
        // The plan request is only sent here, so the updateUI below draws with no plan data: all
        // tiles unselected, the buy panel shown and, for a non-VIP, the end date with the overdue
        // mark. The progress dialog stays up until onSuccess or onFailed hides it.
        mVipMiddle.vipV2Message();

        updateUI();
        // When no user info is stored, the avatar and name views keep whatever the layout gives
        // them.
        if (PreferencesUtils.getUserInfo() != null) {
            ImageLoader.getInstance().displayImage(PreferencesUtils.getUserInfo().getAvatar(), mImageViewHead, ImageLoaderOption.getOptions());
            mTextViewName.setText(PreferencesUtils.getUserInfo().getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes VIP status, when user info is stored, each time the screen comes back to the
        // front, including after the pay screen closes. The reply arrives in onSuccess as LOGIN.
        if (PreferencesUtils.getUserInfo() != null) {
            new LiveLoginMiddle(this, this).liveloginV39(PreferencesUtils.getUserInfo().getUid(), Utils.getAPPInfo(this));
        }
    }

    @OnClick(R.id.image_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.layout_check_read)
    public void onClickCheckRead() {
        // Lets a tap anywhere on the row toggle the box; setChecked fires the checked listener,
        // which refreshes the two buttons.
        mCheckBox.setChecked(!mCheckBox.isChecked());
    }

    @OnClick(R.id.text_agreement)
    public void onClickAgreement() {
        Intent intent = new Intent(this, AgreementVipActivity.class);
        intent.putExtra("version", "v2019");
        startActivity(intent);
    }

    @OnClick({R.id.layout_vip_choose1, R.id.layout_vip_choose2, R.id.layout_vip_choose3})
    public void onClickVipChoose(View view) {
        // Tapping the selected tile again clears the selection, and tapping another tile moves it.
        // For example, with mCurrentChoose at 2, tapping tile 2 gives 0, and then tapping tile 3
        // gives 3.
        switch (view.getId()) {
            case R.id.layout_vip_choose1:
                if (mCurrentChoose != 1) {
                    mCurrentChoose = 1;
                } else {
                    mCurrentChoose = 0;
                }
                break;
            case R.id.layout_vip_choose2:
                if (mCurrentChoose != 2) {
                    mCurrentChoose = 2;
                } else {
                    mCurrentChoose = 0;
                }
                break;
            case R.id.layout_vip_choose3:
                if (mCurrentChoose != 3) {
                    mCurrentChoose = 3;
                } else {
                    mCurrentChoose = 0;
                }
                break;
        }
        updateUI();
    }

    @OnCheckedChanged(com.jelly.mango.R.id.checkbox)
    public void onCheckedChangedCheckbox() {
        updateButtonState();
    }

    @OnClick(R.id.btn_experience)
    public void onClickExperience() {
        // Buys the trial plan at promotion index 3. Whenever mVipV2MessageData is set it has at
        // least four entries, so get(3) is in range once the null check passes. When no plan data
        // has arrived, the tap does nothing.
        if (mVipV2MessageData != null && mVipV2MessageData.getPromotion() != null && mVipV2MessageData.getPromotion().get(3) != null) {
            jumpToPayActivity(mVipV2MessageData.getPromotion().get(3).getVip_type(), mVipV2MessageData.getPromotion().get(3).getPrice());
        }
    }

    @OnClick(R.id.btn_buy)
    public void onClickBuy() {
        // A chosen tile maps to index mCurrentChoose - 1, so choice 2 buys promotion 1. With no
        // tile chosen, a centred custom toast from toast_vip_choose is shown instead. With a tile
        // chosen but no plan data, nothing happens.
        if(1 <= mCurrentChoose && mCurrentChoose <= 3){
            if (mVipV2MessageData != null && mVipV2MessageData.getPromotion() != null && mVipV2MessageData.getPromotion().get(mCurrentChoose - 1) != null) {
                jumpToPayActivity(mVipV2MessageData.getPromotion().get(mCurrentChoose - 1).getVip_type(), mVipV2MessageData.getPromotion().get(mCurrentChoose - 1).getPrice());
            }
        } else {
            View layout = getLayoutInflater().inflate(R.layout.toast_vip_choose, null);
            Toast toast = new Toast(this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }

    private void jumpToPayActivity(int vip_type, String price) {
        // Both callers check mVipV2MessageData for null first; title and content stay empty
        // strings when the reply carries no message.
        String title = "";
        String content = "";
        if (mVipV2MessageData.getMessage() != null) {
            title = mVipV2MessageData.getMessage().getTitle();
            content = mVipV2MessageData.getMessage().getContent();
        }
        Intent intent = new Intent(this, VipV2PayActivity.class);
        intent.putExtra("viptype", vip_type);
        intent.putExtra("price", price);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // Request code 1000 is the value onActivityResult matches to reload the plans.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the pay screen reloads the plan data, whatever resultCode says. No
        // progress dialog is shown for this reload. VIP status is refreshed separately by
        // onResume, which the platform runs after this callback.
        if (requestCode == 1000) {
            mVipMiddle.vipV2Message();
        }
    }

    private void updateButtonState() {
        // Both buttons follow only the checkbox; updateUI calls this last, so switching panels
        // never leaves a button enabled while the agreement is unticked.
        if (mCheckBox.isChecked()) {
            mButtonExperience.setEnabled(true);
            mButtonBuy.setEnabled(true);
        } else {
            mButtonExperience.setEnabled(false);
            mButtonBuy.setEnabled(false);
        }
    }

    private void updateUI() {
        if (mCurrentChoose == 1) {
            mLayoutVipChoose1.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_check));
            mLayoutVipChoose2.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_uncheck));
            mLayoutVipChoose3.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_uncheck));
        } else if (mCurrentChoose == 2) {
            mLayoutVipChoose1.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_uncheck));
            mLayoutVipChoose2.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_check));
            mLayoutVipChoose3.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_uncheck));
        } else if (mCurrentChoose == 3) {
            mLayoutVipChoose1.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_uncheck));
            mLayoutVipChoose2.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_uncheck));
            mLayoutVipChoose3.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_check));
        } else {
            mLayoutVipChoose1.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_uncheck));
            mLayoutVipChoose2.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_uncheck));
            mLayoutVipChoose3.setBackground(getResources().getDrawable(R.drawable.bg_vip_choose_uncheck));
        }

        // The trial panel replaces the buy panel only for a non-VIP with no tile chosen and a
        // positive discount. Choosing any tile switches to the buy panel, and clearing the choice
        // switches back.
        if (GlobalParams.isVip == 0 && mCurrentChoose == 0 && mVipV2MessageData != null && mVipV2MessageData.getDiscount() > 0) {
            mLayoutExperience.setVisibility(View.VISIBLE);
            mLayoutBuy.setVisibility(View.GONE);
        } else {
            mLayoutExperience.setVisibility(View.GONE);
            mLayoutBuy.setVisibility(View.VISIBLE);
        }

        // Stays empty when no end time is known, so the description line can be blank; otherwise
        // the end time is formatted as year-month-day hours:minutes:seconds after a fixed label.
        String vipDateText = "";
        if (GlobalParams.vipDate != null && GlobalParams.vipDate.getEnd_time() != null) {
            vipDateText = String.format("VIP截止：%s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(GlobalParams.vipDate.getEnd_time()));
        }

        // For a non-VIP, a positive discount shows the promotional line and hides the overdue
        // mark; otherwise the end date shows with the overdue mark. A VIP always sees the end date
        // without the mark.
        if (GlobalParams.isVip == 0) {
            if (mVipV2MessageData != null && mVipV2MessageData.getDiscount() > 0) {
                mTextViewDesc.setText("开通伴读VIP，享受更多尊贵特权");
                mImageViewOverdue.setVisibility(View.GONE);
            } else {
                mTextViewDesc.setText(vipDateText);
                mImageViewOverdue.setVisibility(View.VISIBLE);
            }
        } else {
            mTextViewDesc.setText(vipDateText);
            mImageViewOverdue.setVisibility(View.GONE);
        }

        updateButtonState();
    }

    @Override
    public void onSuccess(Object o, int which) {
        // which identifies the request the reply belongs to; the progress dialog is hidden for
        // every reply.
        hideMyprogressDialog();
        switch (which) {
            case LiveLoginMiddle.LOGIN: {
                final LiveLoginBean bean = (LiveLoginBean) o;
                hideMyprogressDialog();
                // Status 1 counts as success. isVip is copied to GlobalParams and preferences, and
                // the first vip_date entry, when present, becomes the stored VIP record; an empty
                // vip_date list clears that record. saveLiveUserInfo is called only when an entry
                // exists.
                if (bean.getStatus() == 1) {
                    GlobalParams.is_bd_pay = true;
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        GlobalParams.isVip = bean.getData().get(0).getIsVip();
                        PreferencesUtils.setVip(bean.getData().get(0).getIsVip());
                        if (bean.getData().get(0).getVip_date().size() > 0) {
                            GlobalParams.vipDate = bean.getData().get(0).getVip_date().get(0);
                            PreferencesUtils.saveVipInfo(bean.getData().get(0).getVip_date().get(0));
                            PreferencesUtils.setVipClass(bean.getData().get(0).getVip_date().get(0).getVip_class());
                            PreferencesUtils.setVipWays(bean.getData().get(0).getVip_date().get(0).getVip_ways());
                            PreferencesUtils.saveLiveUserInfo(bean);
                        } else {
                            GlobalParams.vipDate = null;
                            PreferencesUtils.saveVipInfo(null);
                            PreferencesUtils.setVipClass("");
                            PreferencesUtils.setVipWays("");
                        }
                    }
                } else {
                    Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
                }
                // Runs on failure too, so the screen reflects whatever GlobalParams holds after
                // this reply.
                updateUI();
            }
            break;

            case VipMiddle.VIP_V2_MESSAGE: {
                VipV2MessageBean bean = (VipV2MessageBean) o;
                if (bean != null) {
                    if (bean.getStatus() == 1) {
                        if (bean.getData() != null && bean.getData().getPromotion() != null) {
                            // A list shorter than four is skipped with no message, leaving earlier
                            // data and texts in place, because the trial button needs index 3.
                            if (bean.getData().getPromotion().size() >= 4) {
                                mVipV2MessageData = bean.getData();
                                List<VipV2MessageBean.DataBean.PromotionBean> promotionBeanList = mVipV2MessageData.getPromotion();
                                if (promotionBeanList.get(0) != null) {
                                    // The raw price string is wrapped in the currency sign and
                                    // unit; for example, a price of "30" shows as ￥30元.
                                    mTextViewChoosePrice1.setText(String.format("￥%s元", promotionBeanList.get(0).getPrice()));
                                    mTextViewChooseDuration1.setText(promotionBeanList.get(0).getTime());
                                }
                                if (promotionBeanList.get(1) != null) {
                                    mTextViewChoosePrice2.setText(String.format("￥%s元", promotionBeanList.get(1).getPrice()));
                                    mTextViewChooseDuration2.setText(promotionBeanList.get(1).getTime());
                                }
                                if (promotionBeanList.get(2) != null) {
                                    mTextViewChoosePrice3.setText(String.format("￥%s元", promotionBeanList.get(2).getPrice()));
                                    mTextViewChooseDuration3.setText(promotionBeanList.get(2).getTime());
                                }
                                if (promotionBeanList.get(3) != null) {
                                    // The trial button text carries both the price and the time of
                                    // promotion 3.
                                    mButtonExperience.setText(String.format("支付%s元，体验%s", promotionBeanList.get(3).getPrice(), promotionBeanList.get(3).getTime()));
                                }
                                updateUI();
                            }
                        } else {
                            UIUtils.showToastSafe("数据异常");
                        }
                    } else {
                        UIUtils.showToastSafe(bean.getMsg());
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onFailed(int which) {
        // On failure only the dialog is hidden; plan texts, selection and stored data stay as they
        // were.
        super.onFailed(which);
        hideMyprogressDialog();
    }
}
