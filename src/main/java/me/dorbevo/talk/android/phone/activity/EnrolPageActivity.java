/*
 * Runs a contest enrolment form: it shows the contest picture, lets the user pick a region and a
 * grade, checks the typed details and submits them. Contest data arrives through the launching
 * Intent in toStart. The grade dialog maps a chosen row of list to the id at the same index of
 * num_list, and the region popup fills province, city, country, code and receivingAddress. onClick
 * starts either the region request or the submission, and onSuccess handles both replies by
 * request code, opening the region popup or moving on to the payment page or the student home. A
 * stored VIP setting read in toStart decides which of those two pages follows a successful
 * submission.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.ClassSetDialogAdapter;
import me.dorbevo.talk.android.phone.bean.AreaBean;
import me.dorbevo.talk.android.phone.bean.ContestBean;
import me.dorbevo.talk.android.phone.fragment.DorbeVoDoctorFragment;
import me.dorbevo.talk.android.phone.middle.EnrolSubmitMiddle;
import me.dorbevo.talk.android.phone.middle.RegistMiddle;
import me.dorbevo.talk.android.phone.utils.PhoneFormatCheckUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.ChangeAddressPopwindow;
import me.dorbevo.talk.newandroid.phone.R;

public class EnrolPageActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * These three are the starting selection handed to the region popup, and each pick in the
     * popup overwrites them with the chosen names.
     */
    private String province = "广东";
    private String city = "深圳";
    private String country = "福田区";
    /**
     * Holds the chosen region as "province/city/country". It is set only by the popup callback,
     * and at submission it is put in front of the typed street address.
     */
    private String receivingAddress;
    private String contestMsg;
    private String payMsg;
    private String contestDetail;
    /**
     * This stays null until a grade row is picked in showDialog, and until then the submit check
     * refuses the form.
     */
    String competition_id; //选择比赛的id
    String img_path; //图片的路径
    String code; //地区编码
    @Bind(R.id.img_background_picture)
    ImageView img_background_picture; //背景图片
    @Bind(R.id.li_choice_enroll_city)
    LinearLayout li_choice_enroll_city;  //选择地区
    @Bind(R.id.tv_choice_enroll_city)
    TextView tv_choice_enroll_city;   //显示地区的文本框
    @Bind(R.id.img_transparence)
    ImageView img_transparence;   //透明度的显示
    @Bind(R.id.li_selection_year)
    LinearLayout li_selection_year;   //选择年级
    @Bind(R.id.btn_submit_data)
    Button btn_submit_data;   //提交报名表
    @Bind(R.id.ed_enrol_name)
    EditText ed_enrol_name;   //选手姓名
    @Bind(R.id.tv_enroll_grade)
    TextView tv_enroll_grade; //选择年级
    @Bind(R.id.ed_enrol_user_phone)
    EditText ed_enrol_user_phone;   //选手联系方式
    @Bind(R.id.ed_user_school)
    EditText ed_user_school;   //选手所在的学校
    @Bind(R.id.ed_receiving_address)
    EditText ed_receiving_address;  //选手地址
    @Bind(R.id.ed_teacher_name)
    EditText ed_teacher_name;   //老师名字
    @Bind(R.id.ed_teacher_phone)
    EditText ed_teacher_phone;  //老师的电话
    @Bind(R.id.btn_title_left_image)
    ImageView btn_title_left_image; //还回上一页面
    @Bind(R.id.title_right)
    TextView title_right; //比赛规则
    @Bind(R.id.tv_state_hint)
    TextView ttvStateHint;
    private int role = 1; //角色
    /**
     * This static field is set to the current instance in toStart and keeps pointing to it until
     * another instance starts.
     */
    public static Activity mActivity;
    private boolean isAlreadySignUp = false;
    private boolean isFree = false; //为true时提交后进入支付页面
    /**
     * Set true after a successful submission on the non-payment path. Because it is static, the
     * flag outlives this activity.
     */
    public static boolean isSumbit = false;  //是否已经提交试用


    /**
     * These hold the grade labels and their competition ids, index for index. toStart replaces
     * both with the lists from the Intent.
     */
    ArrayList<String> list = new ArrayList<>();
    ArrayList<String> num_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enrol_page;
    }

    @Override
    protected void toStart() {
        mActivity = this;

        // A stored value of "1" makes the button read as a final submit and shows the hint. isFree
        // false then sends a successful submission to the student home. Any other value leads to
        // the payment page.
        if (PreferencesUtils.getVipWays().equals("1")) {
            btn_submit_data.setText("点击提交");
            ttvStateHint.setVisibility(View.VISIBLE);
            isFree = false;
        } else {
            btn_submit_data.setText("下一步");
            ttvStateHint.setVisibility(View.GONE);
            isFree = true;
        }

        //获取设备像素
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置背景和屏幕高度一半的透明度
        ViewGroup.LayoutParams para = img_transparence.getLayoutParams();
        // For example, a screen 1920 pixels tall gives the overlay image a height of 960 pixels,
        // half the display.
        para.height = dm.heightPixels / 2;
        img_transparence.setLayoutParams(para);
        li_choice_enroll_city.setOnClickListener(this);
        li_selection_year.setOnClickListener(this);
        btn_submit_data.setOnClickListener(this);
        btn_title_left_image.setOnClickListener(this);
        title_right.setOnClickListener(this);
        //接收传过来的比赛信息
        Intent intent = getIntent();
        payMsg = intent.getStringExtra("payMsg");
        contestMsg = intent.getStringExtra("contestMsg");

        // The launching screen must pass both lists with equal lengths, because showDialog indexes
        // num_list by the row picked from list.
        list = intent.getStringArrayListExtra("list");
        num_list = intent.getStringArrayListExtra("num_list");
        img_path = intent.getStringExtra("img_path"); //传过来的图片加载出来
        contestDetail = intent.getStringExtra("contestDetail");
        Log.i("num_list", JSON.toJSONString(num_list));
        // Picasso shows enrol_icon while the picture loads and also when loading fails.
        Picasso.with(this).load(img_path).placeholder(R.mipmap.enrol_icon).error(R.mipmap.enrol_icon).into(img_background_picture);


    }

    //打开地区选择
    public void selectArea(List<AreaBean.Province> data) {
        // Opens the region popup at the bottom of the screen, built from the province tree in the
        // area reply, with the last chosen province, city and district preselected.
        ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(
                EnrolPageActivity.this, data, province, city, country);
        mChangeAddressPopwindow.showAtLocation(li_choice_enroll_city, Gravity.BOTTOM, 0, 0);
        mChangeAddressPopwindow
                .setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {

                    @Override
                    public void onClick(String province, String city, String country, String code) {
                        // The picked values become the preselection for the next popup. For
                        // example, picking 广东, 深圳, 福田区 stores receivingAddress as "广东/深圳/福田区" and
                        // shows "广东 深圳 福田区".
                        EnrolPageActivity.this.province = province;
                        EnrolPageActivity.this.city = city;
                        EnrolPageActivity.this.country = country;
                        EnrolPageActivity.this.code = code;
                        Log.i("code", code);
                        receivingAddress = province + "/" + city + "/" + country;
                        tv_choice_enroll_city.setText(province + " " + city + " " + country);
                        // An empty code is still stored, so the area_code check at submission
                        // rejects the form until a region with a code is picked. The toast tells
                        // the user now.
                        if ("".equals(code)) {
                            Toast.makeText(EnrolPageActivity.this, "获取地址编码失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the contest rules page, passing state "1" and the contest detail text received
            // in toStart.
            case R.id.title_right:
                Intent title_right = new Intent(this, ContestWebview.class);
                title_right.putExtra("state", "1");
                title_right.putExtra("contestDetail", contestDetail);
                startActivity(title_right);
                break;
            case R.id.btn_title_left_image:
                finish();
                break;
            //选择年级
            case R.id.li_selection_year:
                showDialog();
                break;
            //选择地区
            case R.id.li_choice_enroll_city:
                // onSuccess hides this progress dialog when the reply with request code 10
                // arrives.
                showMyprogressDialog("正在获取地址信息");
                new RegistMiddle(this, this).getArea();
                break;
            //提交报名表
            case R.id.btn_submit_data:
                String name = ed_enrol_name.getText().toString().trim(); //用户名字
                String phone = ed_enrol_user_phone.getText().toString().trim(); //用户联系的方式
                String area_code = code; //地区代码
                String school = ed_user_school.getText().toString().trim(); //学校的名字
                // The typed street text is appended right after the region path with no separator,
                // so "广东/深圳/福田区" plus "Road 1" gives "广东/深圳/福田区Road 1".
                String address = receivingAddress + ed_receiving_address.getText().toString().trim(); //详细地址
                String teacher_name = ed_teacher_name.getText().toString().trim(); //老师的名字
                String teacher_phone = ed_teacher_phone.getText().toString().trim();//老师的联系方式

                // All seven values must be non-empty after trimming. competition_id must also be
                // set.
                if (!TextUtils.isEmpty(competition_id) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(area_code) &&
                        !TextUtils.isEmpty(school) && !TextUtils.isEmpty((address)) && !TextUtils.isEmpty(teacher_name)
                        && !TextUtils.isEmpty(teacher_phone)) {

                    // Both the player's number and the teacher's number must pass isPhoneLegal.
                    // The progress dialog shown after the request starts is hidden in onSuccess on
                    // the SUBMITENROLL reply.
                    if (PhoneFormatCheckUtils.isPhoneLegal(phone) && PhoneFormatCheckUtils.isPhoneLegal(teacher_phone)) {
                        EnrolSubmitMiddle submitMiddle = new EnrolSubmitMiddle(this, this);
                        submitMiddle.sumbitEnrolInforMation(competition_id, name, phone, area_code, school, address, teacher_name, teacher_phone);
                        showMyprogressDialog();
                    } else {
                        UIUtils.showToastSafe("请您确认手机号码是否输入正确~");
                    }
                } else {
                    UIUtils.showToastSafe("请您把信息补充完整之后再提交");
                }

                break;
        }
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        // The result for request code 10 is read as an AreaBean. The popup opens only when its
        // status is 1, but the progress dialog is hidden either way.
        if (requestCode == 10) {
            AreaBean area = (AreaBean) result;
            if (area.getStatus() == 1) {
                selectArea(area.getData());
            }
            hideMyprogressDialog();

            //提交信息
        } else if (requestCode == EnrolSubmitMiddle.SUBMITENROLL) {
            // The reply's message is shown as a toast whether or not the status is 1.
            ContestBean order = (ContestBean) result;
            hideMyprogressDialog();
            if (order.getStatus() == 1) {
                UIUtils.showToastSafe(order.getMsg());
                // When isFree is true, the payment page gets the competitor from the reply plus
                // the contest id and both texts, and this page stays open underneath. Otherwise
                // the sign-up flags are set, and the student home opens with flag "6" before this
                // page finishes.
                if (isFree) {
                    Intent intent = new Intent(this, OralContestPayActivity.class);
                    //下单返回的参数和比赛介绍和支付介绍
                    intent.putExtra("competitor", order.getData().getCompetitor());
                    intent.putExtra("competition_id", competition_id);
                    intent.putExtra("contestMsg", contestMsg);
                    intent.putExtra("payMsg", payMsg);
                    startActivity(intent);
                } else {
                    isSumbit = true;
                    Intent intent = new Intent(this, StudentHomeActivity.class);
                    intent.putExtra("flag", "6");
                    DorbeVoDoctorFragment.isAlreadySignUp = true;
                    startActivity(intent);
                    finish();
                }
            } else {
                UIUtils.showToastSafe(order.getMsg());
            }
        }

    }


    /**
     * Shows a dark dialog of grade labels that a touch outside does not close. Tapping a row sets
     * the grade text and competition_id from the same index and then dismisses the dialog. For
     * example, tapping row 2 shows list.get(2) and stores num_list.get(2).
     */
    private void showDialog() {
        //加载class_set_dialog布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.class_set_dialog, null);
        final AlertDialog mChooseMoneyDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
        mChooseMoneyDialog.setView(view);
        mChooseMoneyDialog.setCanceledOnTouchOutside(false);

        ListView lv_class_set = (ListView) view.findViewById(R.id.lv_class_set);
        lv_class_set.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_enroll_grade.setText(list.get(position));
                competition_id = num_list.get(position);
                Log.i("num_list", competition_id);
                mChooseMoneyDialog.dismiss();
            }
        });
        lv_class_set.setAdapter(new ClassSetDialogAdapter(this, list));
        mChooseMoneyDialog.show();
    }
}
