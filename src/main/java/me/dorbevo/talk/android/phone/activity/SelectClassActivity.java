/*
 * Screen for choosing a different grade. On start it requests the grade list, marks the entry
 * matching the user's current grade as selected and shows the list in a grid. Confirming in a
 * dialog sends a change request. Both requests answer through onSuccess, which tells them apart by
 * request code. A successful change writes the new grade into the stored user info and closes the
 * screen. onChangState compares the chosen id in cid with the current grade and toggles the
 * confirm button.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;

import me.dorbevo.talk.android.phone.adapter.RelectClassBaseAdapter;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.bean.RelectClassBean;
import me.dorbevo.talk.android.phone.middle.RelectClassMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

public class SelectClassActivity extends BaseStudentActivity implements RelectClassBaseAdapter.OnChangStateListener {

    @Bind(R.id.gv_relect_class)
    MyGridView gv_relect_class;
    @Bind(R.id.tv_des)
    TextView tv_des;
    @Bind(R.id.now_class)
    TextView now_class;
    @Bind(R.id.btn_sure)
    ImageView btn_sure;
    private DetailNew detail;//课程详情内容
    private LoginBean.DataEntity uerInfo;
    /**
     * Public and static, so it outlives any one instance and can be read or set from outside this
     * class. It holds the grade id that a successful change saves.
     */
    public static String cid;
    private RelectClassBean relectClassBean;
    private String class_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reelect_class;
    }

    @Override
    protected void toStart() {
        uerInfo = UserUtil.getUerInfo(this);
        title_tv.setText("重选年段");
        // The progress dialog opened here is closed at the end of onSuccess, whichever request
        // code arrives.
        showMyprogressDialog();
        relectClassMiddle = new RelectClassMiddle(SelectClassActivity.this, this);
        relectClassMiddle.relect();
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData() {
    }

    RelectClassMiddle relectClassMiddle;

    @Override
    public void onSuccess(Object o, int reqcode) {
        super.onSuccess(o, reqcode);
        BaseBean baseBean1 = (BaseBean) o;
        switch (reqcode) {
            case RelectClassMiddle.CHANGCLASS:
                if (baseBean1.getStatus() == 1) {//切换年级成功
                    // Reloads the stored user info instead of reusing the copy from toStart, then
                    // writes the chosen cid into it and into the saved VIP class before finishing.
                    uerInfo = PreferencesUtils.getUserInfo();
                    uerInfo.setCid(cid);
                    PreferencesUtils.setVipClass(cid);
                    uerInfo.setClass_name(class_name);
                    PreferencesUtils.saveUserInfo(uerInfo);//切换成功
                    finish();
                } else {
                    ToastUtil.show(baseBean1.getMsg());//* 换班失败
                    Log.e("uid", uerInfo.getUid() + "");
                }
                break;
            case RelectClassMiddle.RELECTCLASS:
                relectClassBean = (RelectClassBean) o;
                if (relectClassBean.getStatus() == 1) {
                    for (int i = 0; i < relectClassBean.getData().getClassMessage().size(); i++) {
                        // The current grade id is trimmed before comparison but each entry's cid
                        // is not. On a match the entry is marked selected and the button is
                        // disabled, so the unchanged grade cannot be submitted. If several entries
                        // match, the last one's values remain.
                        if (relectClassBean.getData().getNowClass().trim().equals(relectClassBean.getData().getClassMessage().get(i).getCid())) {//当前年级高亮显示
                            relectClassBean.getData().getClassMessage().get(i).setSelect(true);
                            cid = relectClassBean.getData().getClassMessage().get(i).getCid();
                            class_name = relectClassBean.getData().getClassMessage().get(i).getGrade_name();
                            now_class.setText("当前年段：" + class_name);//当前年级描述
                            btn_sure.setImageResource(R.mipmap.quxiao_select);
                            btn_sure.setClickable(false);
                        }
                    }
                    // The adapter receives this activity as its OnChangStateListener, which is how
                    // onChangState gets called.
                    gv_relect_class.setAdapter(new RelectClassBaseAdapter(this, relectClassBean, this));
                    tv_des.setText(relectClassBean.getData().getChangeTip());//提示文字
                }
                break;
        }
        hideMyprogressDialog();
    }


    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure://重选 确定
                showDiag();
                break;
        }

    }

    /**
     * The dialog message reuses the change tip, so relectClassBean must already be loaded by the
     * RELECTCLASS response. Touching outside does not close it; only confirm or cancel does.
     * Confirm fires the change request, whose result arrives as CHANGCLASS.
     */
    private void showDiag() {
        View view = LayoutInflater.from(SelectClassActivity.this).inflate(R.layout.exit_dialog, null);
        AlertDialog diag = new AlertDialog.Builder(SelectClassActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
        diag.setView(view);
        diag.setCanceledOnTouchOutside(false);//取消点击外部消失
        view.findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relectClassMiddle.change();
                diag.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.msg)).setText(relectClassBean.getData().getChangeTip());//重选年级提示
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diag.dismiss();
            }
        });
        diag.show();
    }

    @Override
    public void onChangState() {
        // Both sides are trimmed, so for example a nowClass of "7 " and a cid of "7" match: the
        // button is disabled and shows the cancel image. Any other cid enables it with the confirm
        // image.
        if (relectClassBean.getData().getNowClass().trim().equals(cid.trim())) {// 重新选择后动态变化切换环班按钮文字
            btn_sure.setImageResource(R.mipmap.quxiao_select);
            btn_sure.setClickable(false);
        } else {
            btn_sure.setImageResource(R.mipmap.queren_select);
            btn_sure.setClickable(true);
        }
    }
}
