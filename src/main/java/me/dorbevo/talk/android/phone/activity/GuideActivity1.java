/*
 * Shows a five-page guide in a ViewPager whose inner adapter inflates each page layout from the
 * layouts array when the pager asks for it. toStart fills that array before creating the adapter,
 * because getCount and instantiateItem read it. It then registers a listener that highlights one
 * of five dots per page and, on the last page, shows the button and hides the dot row. The button
 * opens LoginActivity and ends the guide, and the back key exits through SystemApplation.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import me.dorbevo.talk.android.phone.utils.CacheUtils;
import me.dorbevo.talk.android.phone.utils.SystemApplation;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 学前引导界面
 */

public class GuideActivity1 extends BaseAppCompatActivity {


    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.point1)
    TextView point1;
    @Bind(R.id.point2)
    TextView point2;
    @Bind(R.id.point3)
    TextView point3;
    @Bind(R.id.point4)
    TextView point4;
    @Bind(R.id.point5)
    TextView point5;
    @Bind(R.id.llayout)
    LinearLayout llayout;

    //引导页的布局
    private int[] layouts;
    //继承pagerAdapter的适配器
    private MyViewPagerAdapter myViewPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void toStart() {
        // The array has five entries, so valid page positions are 0 to 4, and the listener's
        // hard-coded 4 and its switch cases assume this length.
        layouts = new int[]{R.layout.imagelayout, R.layout.imagelayout2, R.layout.imagelayout3,
                R.layout.imagelayout4, R.layout.imagelayout5};
        changeStatusBarColor();
        // This is written when the guide opens, before the user reaches the last page.
        CacheUtils.getInstance().putStringCache(this, "1", "isInstall");
        //实例化适配器
        myViewPagerAdapter = new MyViewPagerAdapter();
        // The adapter created here is the inner MyViewPagerAdapter declared below, which takes no
        // constructor arguments and reads layouts directly.
        viewpager.setAdapter(myViewPagerAdapter);
        //添加监听
        viewpager.addOnPageChangeListener(viewPagerPageChangeListener);
    }


    /**
     * Unlike GuideActivity's init, only the status bar color is changed here, and the navigation
     * bar and layout flags are left as they are.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏的颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * 监听事件
     */
    android.support.v4.view.ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        //选中的页面i
        @Override
        public void onPageSelected(int i) {

            // Position 4 is the last of the five layouts: the button replaces the dot row there,
            // and swiping back restores the row and hides the button again.
            if (i == 4) {
                btn.setVisibility(View.VISIBLE);
                llayout.setVisibility(View.GONE);
            } else {
                btn.setVisibility(View.INVISIBLE);
                llayout.setVisibility(View.VISIBLE);
            }

            // Each case paints exactly one dot green and the other four white, and a position
            // outside 0 to 4 matches no case and leaves the dots unchanged.
            switch (i) {
                case 0:
                    point1.setBackgroundResource(R.drawable.green_point);
                    point2.setBackgroundResource(R.drawable.white_point);
                    point3.setBackgroundResource(R.drawable.white_point);
                    point4.setBackgroundResource(R.drawable.white_point);
                    point5.setBackgroundResource(R.drawable.white_point);
                    break;
                case 1:
                    point1.setBackgroundResource(R.drawable.white_point);
                    point2.setBackgroundResource(R.drawable.green_point);
                    point3.setBackgroundResource(R.drawable.white_point);
                    point4.setBackgroundResource(R.drawable.white_point);
                    point5.setBackgroundResource(R.drawable.white_point);
                    break;
                case 2:
                    point1.setBackgroundResource(R.drawable.white_point);
                    point2.setBackgroundResource(R.drawable.white_point);
                    point3.setBackgroundResource(R.drawable.green_point);
                    point4.setBackgroundResource(R.drawable.white_point);
                    point5.setBackgroundResource(R.drawable.white_point);
                    break;
                case 3:
                    point1.setBackgroundResource(R.drawable.white_point);
                    point2.setBackgroundResource(R.drawable.white_point);
                    point3.setBackgroundResource(R.drawable.white_point);
                    point4.setBackgroundResource(R.drawable.green_point);
                    point5.setBackgroundResource(R.drawable.white_point);
                    break;
                case 4:
                    point1.setBackgroundResource(R.drawable.white_point);
                    point2.setBackgroundResource(R.drawable.white_point);
                    point3.setBackgroundResource(R.drawable.white_point);
                    point4.setBackgroundResource(R.drawable.white_point);
                    point5.setBackgroundResource(R.drawable.green_point);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @OnClick(R.id.btn)
    public void click() {
        startActivity(new Intent(this, LoginActivity.class));
        // Calling finish() keeps the guide off the back stack once the login screen starts.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed and exits the application through SystemApplation instead of
        // just closing this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SystemApplation.getInstance().exit(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


//定义一个继承pagerAdapter的适配器

    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        /**
         * The pager requests each page here and releases it in destroyItem. Each page's key object
         * is its own root view, which isViewFromObject matches by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with attachToRoot false and then calling addView attaches the view exactly
            // once. position indexes layouts directly, so it must stay below layouts.length.
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view pairs with the addView in instantiateItem, so pages the pager
            // releases leave the container.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
