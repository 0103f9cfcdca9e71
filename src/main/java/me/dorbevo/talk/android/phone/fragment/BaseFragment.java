package me.dorbevo.talk.android.phone.fragment;

import android.app.Fragment;
import android.view.View;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.prompt.dialog.MyProgressDialog;

/**
 * 页面 Fragment 的基类：网络请求的结果回到 onSuccess / onFailed（收起加载框），
 * 子类按需覆盖 initView / setData / setListeners
 */
public class BaseFragment extends Fragment implements BaseActivityIF {

    private MyProgressDialog myProgressDialog;

    /**
     * 找控件、设初始状态
     */
    public void initView(View view) {
    }

    /**
     * 填数据、发请求
     */
    public void setData() {
    }

    /**
     * 设监听
     */
    public void setListeners() {
    }

    @Override
    public void onSuccess(Object object, int tag) {
        hideMyprogressDialog();
    }

    @Override
    public void onFailed(int tag) {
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
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog == null) {
            myProgressDialog = MyProgressDialog.createProgressDialog(getActivity(), "加载中...");
        }
        if (!myProgressDialog.isShowing()) {
            myProgressDialog.show();
        }
    }

    public void hideMyprogressDialog() {
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideMyprogressDialog();
        super.onDestroyView();
    }
}
