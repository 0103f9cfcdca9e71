/*
 * Shows a course-category screen: it fetches the category list, builds one MyFragment page per
 * category in a ViewPager, ties the pager to one of two tab strips, and keeps a shopping-cart
 * badge counted. The user's role, read from preferences, picks the theme, header colour, visible
 * layout block and tab strip, and the same role test must agree in getLayoutId, toStart and
 * onSuccess so the strip that gets attached is the one that was coloured. Both network calls
 * report back through onSuccess and onFailed, told apart by request code: 1001 for categories and
 * 6 for the cart. Other code can call location, addNum and overAnimation to animate an item into
 * the cart and bump its count.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.sina.weibo.sdk.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.TabFragmentAdapter;
import me.dorbevo.talk.android.phone.bean.ClassificationMoreBean;
import me.dorbevo.talk.android.phone.bean.GetAddCarInfoBean;
import me.dorbevo.talk.android.phone.fragment.LiveFragment2;
import me.dorbevo.talk.android.phone.fragment.MyFragment;
import me.dorbevo.talk.android.phone.middle.ClassificationMoreMiddle;
import me.dorbevo.talk.android.phone.middle.GetBroadcastCarInforMiddle;
import me.dorbevo.talk.android.phone.utils.DialogUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 功能：课程分类
 */
public class ClassificationMoreActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.tablayout1)
    TabLayout tablayouttwo;
    @Bind(R.id.tablayout)
    TabLayout tablayoutone;
    @Bind(R.id.classification_view)
    View classification_view;
    @Bind(R.id.classification_title_name)
    TextView classification_title_name;
    @Bind(R.id.li_top)
    LinearLayout li_top;
    @Bind(R.id.li_buttom)
    LinearLayout li_buttom;
    @Bind(R.id.title_student)
    RelativeLayout title_student;
    private TabLayout tablayout;
    /**
     * Tab titles, kept index-aligned with fragments so title i labels page i.
     */
    private ArrayList<String> mTitiles;
    private List<Fragment> fragments;
    /**
     * Grade value read from the launching intent's "nj" extra, 0 when absent.
     */
    int nj;
    private ClassificationMoreBean bean;
    private RelativeLayout rl_classification_more_car;
    private ViewPager viewPager;
    private ImageView imageCar;//购物车图标
    private TextView tv_addNum;
    /**
     * Count shown on the cart badge; set from the server on each cart response and raised by one
     * per addNum call.
     */
    private int addNum;
    private ImageView img_schedule_back;

    @Override
    protected int getLayoutId() {
        // The theme is picked from the role before the layout id is returned; role 1 gets the
        // library AppTheme, every other role AppTheme1.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            setTheme(com.jelly.mango.R.style.AppTheme);
        } else {
            setTheme(R.style.AppTheme1);
        }
        return R.layout.activity_classification_more;
    }

    @Override
    protected void toStart() {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            li_buttom.setVisibility(View.VISIBLE);
            title_student.setBackgroundResource(R.color.title_blue);
        } else {
            li_top.setVisibility(View.VISIBLE);
            title_student.setBackgroundResource(R.color.green);
        }
        showMyprogressDialog();
        // The cart count is only requested when a live uid is stored; an empty uid skips the
        // request.
        if(!PreferencesUtils.getLiveUid().equals("")){
            new GetBroadcastCarInforMiddle(ClassificationMoreActivity.this,this).getCarInfors(PreferencesUtils.getLiveUid());
        }
        nj = getIntent().getIntExtra("nj", 0);
        tv_addNum = (TextView) findViewById(R.id.tv_schedule_addNum);
        imageCar = (ImageView) findViewById(R.id.img_schedule_car);
        rl_classification_more_car = (RelativeLayout) findViewById(R.id.rl_classification_more_car);
        img_schedule_back = (ImageView) findViewById(R.id.img_schedule_back);
        img_schedule_back.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 50 keeps up to 50 pages on each side of the current one alive, so category
        // pages are not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(50);
        classification_title_name.setText(LiveFragment2.gradeName);
        if (PreferencesUtils.getUserInfo().getRole() == 1){
            tablayouttwo.setTabTextColors(Color.BLACK, getResources().getColor(R.color.title_blue));
        }else{
            tablayoutone.setTabTextColors(Color.BLACK,getResources().getColor(R.color.green));
        }
        initData();
        rl_classification_more_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtil.isLogin()) {
                    // Since && binds tighter than ||, the profile dialog appears for a role-2 user
                    // whose class is "请补充", or for any role whose school is "请补充"; otherwise the
                    // cart opens.
                    if (PreferencesUtils.getUserInfo().getRole() == 2 && PreferencesUtils.getTrueClass().equals("请补充") || PreferencesUtils.getSchool().equals("请补充")) {
                        DialogUtils.showMsgDialog(ClassificationMoreActivity.this);
                    } else {
                        Intent intent = new Intent(ClassificationMoreActivity.this,
                                ShoppingCartActivity.class);
                        startActivity(intent);
                    }
                } else {
                    DialogUtils.showLoginDialog(ClassificationMoreActivity.this);
                }

            }
        });
    }

    private void initData() {
        getRegionList();
    }

    public void getRegionList() {
        new ClassificationMoreMiddle(this, ClassificationMoreActivity.this).getClassification();
    }


    @Override
    public void onSuccess(Object object, int requestCode) {
        super.onSuccess(object, requestCode);
        hideMyprogressDialog();
        // Category response: each entry becomes a MyFragment whose "text" argument is its type_id
        // as a string, with its type_name as the tab title; two entries give two pages and two
        // tabs, in list order.
        if (requestCode == 1001) {
            classification_view.setVisibility(View.VISIBLE);
            bean = (ClassificationMoreBean) object;
            if (bean.getStatus() == 1) {
                fragments = new ArrayList<Fragment>();
                mTitiles = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    Fragment fragment = new MyFragment();
                    mTitiles.add(bean.getData().get(i).getType_name());
                    Bundle bundle = new Bundle();
                    bundle.putString("text", bean.getData().get(i).getType_id() + "");
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                // The adapter is set before setupWithViewPager so the tab strip can read the page
                // titles from it.
                viewPager.setAdapter(new TabFragmentAdapter(fragments, mTitiles, getSupportFragmentManager(),ClassificationMoreActivity.this));
                if (PreferencesUtils.getUserInfo().getRole() == 1){
                    tablayouttwo.setupWithViewPager(viewPager);
                }else{
                    tablayoutone.setupWithViewPager(viewPager);
                }
            } else if (bean.getStatus() == 0) {
                Toast.makeText(ClassificationMoreActivity.this, "暂无课程", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 6) {//购物车数量
            GetAddCarInfoBean bean = (GetAddCarInfoBean) object;
            if (bean != null && bean.getStatus() == 1) {
                addNum=bean.data.size();
                if(addNum==0){
                    tv_addNum.setVisibility(View.GONE);
                }else{
                    tv_addNum.setVisibility(View.VISIBLE);
                    tv_addNum.setText(addNum+"");
                }
            } else if (bean != null && bean.getStatus() == 0) {
                addNum=0;
                tv_addNum.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
        // Any failed request, category or cart, shows the same network toast and closes the
        // progress dialog.
        UIUtils.showToast(context, "网络异常，请检查网络！", 0);
        hideMyprogressDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_schedule_back:
                finish();
                break;
        }
    }

    /**
     * 获得购物车Img的位置
     */
    public int[] location() {
        // Filled with x then y of the cart icon in window coordinates.
        int[] location = new int[2];
        imageCar.getLocationInWindow(location);
        return location;
    }
    public void addNum(){
        tv_addNum.setVisibility(View.VISIBLE);
        // Pre-increment updates the count before showing it: with addNum at 3 the badge reads 4.
        tv_addNum.setText((++addNum)+"");
    }
    public void overAnimation(Animation animation) {
        int[] location = new int[2];
        imageCar.getLocationInWindow(location);
        // Moves the cart block 10 pixels down over 400 ms, then back once because of REVERSE with
        // one repeat, and does not keep the end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 10);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setFillAfter(false);
        translateAnimation.setDuration(400);
        rl_classification_more_car.startAnimation(translateAnimation);
    }

    @Override
    protected void onResume() {
        // Refreshes the cart count each time the screen comes back to the front, such as after
        // leaving ShoppingCartActivity, under the same live-uid check as toStart.
        super.onResume();
        if(!PreferencesUtils.getLiveUid().equals("")){
            new GetBroadcastCarInforMiddle(ClassificationMoreActivity.this,this).getCarInfors(PreferencesUtils.getLiveUid());
        }
    }

}
