/*
 * Shows the result of scanning an activation code for a teaching-aid book, and lets the user
 * submit the code or cancel. toStart colours the header by user role and reads the book id and key
 * from the intent. It decides whether the scan matches the earlier book choice, sets the result
 * text and button labels to fit, and then requests the book's units. onSuccess handles two server
 * replies: the unit data fills a hidden list under a header row, and the conversion-code reply
 * opens PurchaseFailedActivity and closes this screen. onClick uses isSame, key and book_id, which
 * toStart sets.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.TextBookDirectoryAdapter;
import me.dorbevo.talk.android.phone.bean.TeachingAuxiliaryBean;
import me.dorbevo.talk.android.phone.middle.ConversionCodeMiddle;
import me.dorbevo.talk.android.phone.middle.TeachingAuxiliaryMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.NoScrollListView;
import me.dorbevo.talk.newandroid.phone.R;

public class ConfirmActivationActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Kept from toStart; only its two extras, "bookid" and "key", are read.
     */
    Intent mIntent;
    /**
     * Header row inflated in toStart and filled and attached in onSuccess, so the request must not
     * be sent before it is inflated.
     */
    View view;
    /**
     * Numeric string from the intent, parsed for the unit request and sent unparsed with the
     * conversion code.
     */
    String book_id;
    String key;
    int state = 0;//state=0为未被展开，state=1为展开状态
    boolean isSame;//判断选择的教辅是否和扫描结果一致
    @Bind(R.id.unit_list)
    NoScrollListView unit_list;
    @Bind(R.id.face_state_img)
    ImageView face_state_img;
    @Bind(R.id.tv_result_hint)
    TextView tv_result_hint;@Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.is_shrinkage_img)
    ImageView is_shrinkage_img;
    @Bind(R.id.goback)
    ImageView goback;
    @Bind(R.id.activation_btn1)
    Button activation_btn1;
    @Bind(R.id.activation_btn2)
    Button activation_btn2;
    @Bind(R.id.tv_is_shrinkage)
    TextView tv_is_shrinkage;
    @Bind(R.id.is_shrinkage_rl)
    RelativeLayout is_shrinkage_rl;
    @Bind(R.id.title_student)
    RelativeLayout title_student;
    @Override
    protected void toStart() {
        // Role 1 gets the blue header and button; any other role value gets green.
        int role=PreferencesUtils.getUserInfo().getRole();
        if(role==1){
            title_student.setBackgroundResource(R.color.title_blue);
            activation_btn2.setBackgroundResource(R.drawable.back_login_button_blue);
        }else{
            title_student.setBackgroundResource(R.color.green);
            activation_btn2.setBackgroundResource(R.drawable.back_login_button_green);
        }
        title_tv.setText("确认激活");
        mIntent = getIntent();
        book_id = mIntent.getStringExtra("bookid");
        key = mIntent.getStringExtra("key");
        is_shrinkage_rl.setOnClickListener(this);
        goback.setOnClickListener(this);
        activation_btn2.setOnClickListener(this);
        activation_btn1.setOnClickListener(this);
        // The scan counts as a match if the global flag isConformTo is 1, or else if the intent's
        // book id equals GlobalParams.book_id; for example "12" and "12" match, "12" and "13" do
        // not.
        if (GlobalParams.isConformTo == 1) {
            face_state_img.setBackground(getResources().getDrawable(R.mipmap.successful_face));
            tv_result_hint.setText("扫描二维码成功");
            activation_btn1.setText("取消");
            activation_btn2.setText("确认激活");
            isSame = true;
        } else {
            if (book_id.equals(GlobalParams.book_id)) {
                face_state_img.setBackground(getResources().getDrawable(R.mipmap.successful_face));
                tv_result_hint.setText("扫描结果信息符合你之前选择的教辅信息");
                activation_btn1.setText("取消");
                activation_btn2.setText("确认激活");
                isSame = true;
            } else {
                // On a mismatch the two labels swap, so the confirm text sits on activation_btn1
                // and onClick follows isSame to keep each label tied to its action.
                face_state_img.setBackground(getResources().getDrawable(R.mipmap.failed_expression));
                tv_result_hint.setText("扫描结果信息不符合你之前选择的教辅信息，请确认信息");
                tv_result_hint.setTextColor(getResources().getColor(R.color.activation_fail));
                activation_btn1.setText("确认激活");
                activation_btn2.setText("取消");
                isSame = false;
            }
        }
        unit_list.setFocusable(false);
        // Inflated without a parent; it only joins the list as a header once the unit data
        // arrives.
        view = getLayoutInflater().inflate(R.layout.scan_results_top_item, null);
        TeachingAuxiliaryMiddle teachingAuxiliaryMiddle = new TeachingAuxiliaryMiddle( this,this);
        // book_id must be a decimal string, e.g. "12" becomes 12; the reply is handled in
        // onSuccess under TEACHING_AUXILIARY.
        teachingAuxiliaryMiddle.getTeachingAuxiliaryData(Integer.parseInt(book_id));
    }

    @Override
    public void onSuccess(Object o, int type) {
        super.onSuccess(o, type);
        // The type tells which of the two requests this reply answers.
        if (type == TeachingAuxiliaryMiddle.TEACHING_AUXILIARY) {
            TeachingAuxiliaryBean bean = (TeachingAuxiliaryBean) o;
            // Only status 1 with non-null data fills the list, and only the first data entry and
            // its first book are read; any other reply shows the server's message as a toast.
            if (bean.getData() != null && bean.getStatus() == 1) {
                ArrayList<String> unitlist = new ArrayList<>();
                // Unit names are copied in server order, one list row each.
                for (int i = 0; i < bean.getData().get(0).getUnit_list().size(); i++) {
                    unitlist.add(bean.getData().get(0).getUnit_list().get(i).getUnit_name());
                }
                ((TextView) view.findViewById(R.id.scan_title)).setText(bean.getData().get(0).getBook().get(0).getBook_name());
                // The header, holding the book name, is attached before the adapter is set.
                unit_list.addHeaderView(view);
                TextBookDirectoryAdapter mAdapter = new TextBookDirectoryAdapter(this, unitlist);
                unit_list.setAdapter(mAdapter);
                // Starts hidden to match state 0; the is_shrinkage_rl toggle shows it.
                unit_list.setVisibility(View.GONE);
            }else{
               UIUtils.showToastSafe(bean.getMsg());
            }
        }else if(type== ConversionCodeMiddle.CONVERSION_CODE){
            BaseBean baseBean=(BaseBean)o;
            Intent intent=new Intent(this,PurchaseFailedActivity.class);
            if(baseBean.getStatus()==1){
                intent.putExtra("state","1");
                GlobalParams.information=baseBean.getMsg();
                intent.putExtra("book_id",book_id);
            }else{
                intent.putExtra("state","0");
                GlobalParams.information=baseBean.getMsg();
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFailed(int state) {
        super.onFailed(state);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_activation;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback:
                finish();
                break;
            case R.id.is_shrinkage_rl:
                // State 0 means collapsed: a tap shows the list, changes the label and icon and
                // sets state 1; the next tap reverses all of it.
                if (state == 0) {
                    is_shrinkage_img.setBackground(getResources().getDrawable(R.mipmap.down_unfold));
                    tv_is_shrinkage.setText("收起扫描结果");
                    state = 1;
                    unit_list.setVisibility(View.VISIBLE);
                } else {
                    tv_is_shrinkage.setText("展开扫描结果");
                    is_shrinkage_img.setBackground(getResources().getDrawable(R.mipmap.up_tucked));
                    state = 0;
                    unit_list.setVisibility(View.GONE);
                }
                break;
            // When the scan matches, this button reads cancel and just closes; when it does not,
            // it carries the confirm label and submits key and book_id.
            case R.id.activation_btn1:
                if (isSame) {
                    finish();
                } else {
                    ConversionCodeMiddle conversionCodeMiddle = new ConversionCodeMiddle(ConfirmActivationActivity.this,this);
                    conversionCodeMiddle.submitConversionCode(key,book_id);
                }
                break;
            // The reverse of activation_btn1: it submits on a match and closes otherwise, matching
            // the labels set in toStart.
            case R.id.activation_btn2:
                if(isSame){
                    ConversionCodeMiddle conversionCodeMiddle=new ConversionCodeMiddle(ConfirmActivationActivity.this,this);
                    conversionCodeMiddle.submitConversionCode(key,book_id);
                }else{
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
