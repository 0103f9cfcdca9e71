/*
 * Builds a four-page swipeable guide. initView inflates one layout per page and decodes a drawable
 * into each page's ImageView, at a sample size worked out from the screen size, then hands the
 * pages to a ViewPager. A page-change listener keeps four indicator dots in step with the current
 * page and shows the button only on the last page. The button opens LoginActivity and closes the
 * guide. The back key exits through SystemApplation instead of closing just this screen, and init
 * makes the status and navigation bars transparent on Lollipop and later.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.MyViewPagerAdapter;
import me.dorbevo.talk.android.phone.utils.CacheUtils;
import me.dorbevo.talk.android.phone.utils.SystemApplation;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 学前引导界面
 */

public class GuideActivity extends BaseAppCompatActivity {
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    MyViewPagerAdapter adapter;
    @Bind(R.id.point1)
    TextView point1;
    @Bind(R.id.point2)
    TextView point2;
    @Bind(R.id.point3)
    TextView point3;
    @Bind(R.id.point4)
    TextView point5;
    /**
     * pages and pointViews are parallel lists, with page j paired with dot j, and onPageSelected
     * relies on both holding four entries.
     */
    List<View> pages;
    List<View> pointViews;
    @Bind(R.id.btn)
    Button btn;
    public String ANDROID_RESOURCE = "android.resource://";
    public String FOREWARD_SLASH = "/";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void toStart() {
        initView();
        // The CacheUtils write happens as soon as the guide opens, right after the pages are
        // built, not when the user reaches the last page or taps the button.
        CacheUtils.getInstance().putStringCache(this, "1", "isInstall");
    }

    public void initView() {
        // The button starts hidden, and only the page listener makes it visible, on the last page.
        btn.setVisibility(View.INVISIBLE);
        pages = new ArrayList<>();
        pointViews = new ArrayList<View>();
        pointViews.add(point1);
        pointViews.add(point2);
        pointViews.add(point3);
        pointViews.add(point5);

        View view1 = LayoutInflater.from(this).inflate(R.layout.imagelayout, null);
        //压缩图片
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource only fills opts.outWidth and opts.outHeight
        // and returns no bitmap, so this first pass measures the image without allocating its
        // pixels.
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.guide1, opts);
        ImageView imageView = (ImageView) view1.findViewById(R.id.iv1);
        imageView.setImageBitmap(bitmap);
        int bitmapWidth = opts.outWidth;
        int bitmapHeight = opts.outHeight;
        // Integer division truncates: for example 2500/1080 gives 2, and an image smaller than the
        // screen in one dimension gives a ratio of 0 there.
        int widthRatio = bitmapWidth / width;
        int heightRatio = bitmapHeight / height;
        int zoomRatio = 1;
        //高度比例更大且宽度比例大于1时，按高度比例缩放
        if (heightRatio > widthRatio && widthRatio > 1) {
            zoomRatio = heightRatio;
        }
        //宽度比例更大且高度比例大于1时，按宽度比例缩放
        else if (widthRatio > heightRatio && heightRatio > 1) {
            zoomRatio = widthRatio;
        }
        // An inSampleSize of n decodes about one pixel in n along each side. Turning
        // inJustDecodeBounds back off makes the second decode produce the real bitmap, which
        // replaces the empty result set on the ImageView above.
        opts.inSampleSize = zoomRatio;
        opts.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.guide1, opts);
        imageView.setImageBitmap(bmp);
        pages.add(view1);
        // The next three pages repeat the same measure, ratio and decode steps, each with its own
        // layout and ImageView id.
        View view2 = LayoutInflater.from(this).inflate(R.layout.imagelayout2, null);
        //压缩图片
        WindowManager wm1 = this.getWindowManager();
        int width1 = wm1.getDefaultDisplay().getWidth();
        int height1 = wm1.getDefaultDisplay().getHeight();
        BitmapFactory.Options opts1 = new BitmapFactory.Options();
        opts1.inJustDecodeBounds = true;
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.guide2, opts1);
        ImageView imageView1 = (ImageView) view2.findViewById(R.id.iv2);
        imageView1.setImageBitmap(bitmap1);
        int bitmapWidth1 = opts1.outWidth;
        int bitmapHeight1 = opts1.outHeight;
        int widthRatio1 = bitmapWidth1 / width1;
        int heightRatio1 = bitmapHeight1 / height1;
        int zoomRatio1 = 1;
        //高度比例更大且宽度比例大于1时，按高度比例缩放
        if (heightRatio1 > widthRatio1 && widthRatio1 > 1) {
            zoomRatio1 = heightRatio1;
        }
        //宽度比例更大且高度比例大于1时，按宽度比例缩放
        else if (widthRatio1 > heightRatio1 && heightRatio1 > 1) {
            zoomRatio1 = widthRatio1;
        }
        opts1.inSampleSize = zoomRatio1;
        opts1.inJustDecodeBounds = false;
        Bitmap bmt = BitmapFactory.decodeResource(getResources(), R.drawable.guide2, opts1);
        imageView1.setImageBitmap(bmt);
        pages.add(view2);
        View view3 = LayoutInflater.from(this).inflate(R.layout.imagelayout3, null);
        //压缩图片
        WindowManager wm2 = this.getWindowManager();
        int width2 = wm2.getDefaultDisplay().getWidth();
        int height2 = wm2.getDefaultDisplay().getHeight();
        BitmapFactory.Options opts2 = new BitmapFactory.Options();
        opts2.inJustDecodeBounds = true;
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.guide4, opts2);
        ImageView imageView2 = (ImageView) view3.findViewById(R.id.iv3);
        imageView2.setImageBitmap(bitmap2);
        int bitmapWidth2 = opts2.outWidth;
        int bitmapHeight2 = opts2.outHeight;
        int widthRatio2 = bitmapWidth2 / width2;
        int heightRatio2 = bitmapHeight2 / height2;
        int zoomRatio2 = 1;
        //高度比例更大且宽度比例大于1时，按高度比例缩放
        if (heightRatio2 > widthRatio2 && widthRatio2 > 1) {
            zoomRatio2 = heightRatio2;
        }
        //宽度比例更大且高度比例大于1时，按宽度比例缩放
        else if (widthRatio2 > heightRatio2 && heightRatio2 > 1) {
            zoomRatio2 = widthRatio2;
        }
        opts2.inSampleSize = zoomRatio2;
        opts2.inJustDecodeBounds = false;
        Bitmap bmt1 = BitmapFactory.decodeResource(getResources(), R.drawable.guide4, opts2);
        imageView2.setImageBitmap(bmt1);

        pages.add(view3);
        View view4 = LayoutInflater.from(this).inflate(R.layout.imagelayout4, null);
        //压缩图片
        WindowManager wm3 = this.getWindowManager();
        int width3 = wm3.getDefaultDisplay().getWidth();
        int height3 = wm3.getDefaultDisplay().getHeight();
        BitmapFactory.Options opts3 = new BitmapFactory.Options();
        opts3.inJustDecodeBounds = true;
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.guide4, opts3);
        ImageView imageView3 = (ImageView) view4.findViewById(R.id.iv4);
        imageView3.setImageBitmap(bitmap3);
        int bitmapWidth3 = opts3.outWidth;
        int bitmapHeight3 = opts3.outHeight;
        int widthRatio3 = bitmapWidth3 / width3;
        int heightRatio3 = bitmapHeight3 / height3;
        int zoomRatio3 = 1;
        //高度比例更大且宽度比例大于1时，按高度比例缩放
        if (heightRatio3 > widthRatio3 && widthRatio3 > 1) {
            zoomRatio3 = heightRatio3;
        }
        //宽度比例更大且高度比例大于1时，按宽度比例缩放
        else if (widthRatio3 > heightRatio3 && heightRatio3 > 1) {
            zoomRatio3 = widthRatio3;
        }
        opts3.inSampleSize = zoomRatio3;
        opts3.inJustDecodeBounds = false;
        Bitmap bmt2 = BitmapFactory.decodeResource(getResources(), R.drawable.guide5, opts3);
        imageView3.setImageBitmap(bmt2);
        pages.add(view4);
        adapter = new MyViewPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        // Dims the first dot's background to alpha 100 out of 255. The listener is attached after
        // setAdapter, so page 0 gets no onPageSelected call at start, and the dots' starting look
        // comes from the layout and this alpha change rather than from the listener.
        point1.getBackground().setAlpha(100);

        viewPager.setOnPageChangeListener((new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is repainted on each selection, green for the selected index and white
                // for the rest. The loop bound is pages.size(), so pointViews.get(j) would throw
                // if pointViews held fewer entries than pages.
                for (int j = 0; j < pages.size(); j++) {
                    if (j == position) {
                        pointViews.get(j).setBackgroundResource(R.drawable.green_point);
                    } else {
                        pointViews.get(j).setBackgroundResource(R.drawable.white_point);
                    }
                }
                // Index 3 is the last of the four pages, so the button appears only there and is
                // hidden again when the user swipes back.
                if (position == 3) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        }));
    }


    @OnClick(R.id.btn)
    public void click() {
        // Calling finish() after starting LoginActivity removes the guide from the back stack, so
        // pressing back on the login screen does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default handling that would only finish
        // this activity never runs, and SystemApplation.exit(true) is called instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SystemApplation.getInstance().exit(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void init() {
        // The window calls below need API 21, so older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //清除半透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //布局延伸到状态栏和导航栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the status and navigation bar
            // colors below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏的颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            // 设置导航栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

}
