/*
 * Shows a full-screen pager of images that arrive in the starting intent under "images", with an
 * "n/total" counter and a back button. toStart hides the status bar, looks up the pager and hint
 * views, creates the presenter, stores the list in the static images field and opens it at index
 * 0. setImageBrowse builds the adapter once and registers this activity as the page listener. Each
 * selected page updates the adapter, the counter and any MyMango.imageSelectListener, which
 * onDestroy clears. Butter Knife binds the back button in onCreate, and a click on it finishes the
 * activity.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jelly.mango.MultiplexImage;
import com.jelly.mango.adapter.ViewPageAdapter;
import com.jelly.mango.presenter.ImageBrowsePresenter;
import com.jelly.mango.view.ImageBrowseView;

import java.util.List;

import me.dorbevo.talk.android.phone.utils.MyMango;
import me.dorbevo.talk.newandroid.phone.R;

public class MyImageBrowseActivity extends BaseAppCompatActivity implements ViewPager.OnPageChangeListener, ImageBrowseView {

    private ViewPager vp;
    private TextView hint;
    private ViewPageAdapter adapter;
    public static List<MultiplexImage> images;
    ImageBrowsePresenter presenter;

    @Override
    protected void toStart() {
        HideStatusbar();
        // initView must run before setImageBrowse, because setImageBrowse uses vp and hint.
        initView();
        loadPresenter();
        images = getDataIntent().getParcelableArrayListExtra("images");
        setImageBrowse(images, 0);

    }

    private void initView() {
        vp = (ViewPager) findViewById(R.id.viewPager);
        hint = (TextView) findViewById(R.id.hint);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void setImageBrowse(List<MultiplexImage> imageList, int position) {
        // Only the first call with a non-empty list builds the adapter, and later calls do
        // nothing. With a null or empty list the pager gets no adapter and no page listener, so
        // the page callbacks below never fire.
        if (adapter == null) {
            if (imageList == null || imageList.size() == 0) {
                return;
            }
            adapter = new ViewPageAdapter(this, imageList);
            vp.setAdapter(adapter);
            vp.setCurrentItem(position);
            vp.addOnPageChangeListener(this);
            adapter.setPosition(position);
            // The counter is 1-based. For example, position 0 in a list of 5 images shows "1/5".
            hint.setText((position + 1) + "/" + imageList.size());

        }


    }

    @Override
    public int getPosition() {
        return adapter.getPosition();
    }

    @Override
    public Intent getDataIntent() {
        return getIntent();
    }

    @Override
    public void onPageSelected(int position) {
        adapter.setPosition(position);
        // This reads the static list, which toStart filled with the same list that was passed to
        // setImageBrowse.
        hint.setText((position + 1) + "/" + images.size());
        //用户手势滑动后选中对应的图片
        if (MyMango.imageSelectListener != null)
            MyMango.imageSelectListener.select(position);
    }

    public void loadPresenter() {
        presenter = new ImageBrowsePresenter(this);
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is the idle state. When the pager settles on a page other than the adapter's
        // previous position, the adapter updates the photo view at that previous position.
        if (state == 0 && adapter.getPrePosition() != vp.getCurrentItem()) {
            //当中途移动放弃时，这时位置超过一半 位于屏幕中间
            adapter.updatePhotoView(adapter.getPrePosition());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static listener keeps later page changes from reaching a listener that was
        // set for this browser.
        MyMango.imageSelectListener = null;
    }

    /**
     * On API 21 and up, content is laid out behind a transparent status bar. On API 19 and 20 the
     * translucent-status flag is used, and below 19 nothing changes.
     */
    private void HideStatusbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Bind(R.id.btn_phto_tback)
    Button btnPhtoTback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_yyk_browse;
    }

    @OnClick({R.id.btn_phto_tback})
    public void onViewClicked(View view) {
        // Only the back button id is handled.
        switch (view.getId()) {
            case R.id.btn_phto_tback:
                finish();
                break;
        }
    }
}
