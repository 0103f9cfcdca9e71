package me.dorbevo.talk.android.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.prompt.dialog.MyProgressDialog;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 页面基类：设置布局、绑定控件，然后依次调用 init 与 toStart；网络请求的结果回到 onSuccess / onFailed
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements BaseActivityIF {
    protected Context context;

    /**
     * 标题栏的标题，布局里没有 title_tv 时为 null
     */
    @Nullable
    @Bind(R.id.title_tv)
    TextView title_tv;
    /**
     * 子类布局里的返回按钮，由子类的绑定填入
     */
    View goback;
    View goback1;

    private MyProgressDialog myProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (title_tv != null && setTitle() != null) {
            title_tv.setText(setTitle());
        }
        init();
        toStart();
    }

    /**
     * @return 页面的布局
     */
    protected abstract int getLayoutId();

    /**
     * 布局绑定后开始页面的工作
     */
    protected abstract void toStart();

    /**
     * @return 标题栏的标题，null 时不设置
     */
    protected String setTitle() {
        return null;
    }

    /**
     * 在 toStart 之前调用，用于窗口设置
     */
    public void init() {
    }

    @Override
    public void onSuccess(Object object, int tag) {
        hideMyprogressDialog();
    }

    @Override
    public void onFailed(int tag) {
        failed(tag);
    }

    /**
     * 请求失败：子类可重写，默认关闭加载框
     */
    public void failed(int tag) {
        hideMyprogressDialog();
    }

    @Override
    public void successFromMid(Object... objects) {
        hideMyprogressDialog();
    }

    @Override
    public void failedFrom(Object... objects) {
        hideMyprogressDialog();
    }

    public void showMyprogressDialog() {
        if (myProgressDialog == null) {
            myProgressDialog = MyProgressDialog.createProgressDialog(this, "加载中...");
        }
        if (!isFinishing() && !myProgressDialog.isShowing()) {
            myProgressDialog.show();
        }
    }

    /**
     * 显示带提示文字的加载框
     */
    public void showMyprogressDialog(String msg) {
        cleanMyprogressDialog();
        myProgressDialog = MyProgressDialog.createProgressDialog(this, msg);
        if (!isFinishing()) {
            myProgressDialog.show();
        }
    }

    /**
     * 关闭并放开加载框，下次重新创建
     */
    public void cleanMyprogressDialog() {
        hideMyprogressDialog();
        myProgressDialog = null;
    }

    public void hideMyprogressDialog() {
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideMyprogressDialog();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
