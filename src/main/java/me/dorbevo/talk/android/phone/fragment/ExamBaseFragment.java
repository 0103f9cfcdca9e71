/*
 * Base for exam fragments that defers loading until the fragment is both visible and its activity
 * is created. onActivityCreated and setUserVisibleHint each set their flag and call
 * prepareFetchData, so whichever arrives second triggers fetchData. After each fetch it sets
 * isDataInitiated and sends message 1 to DoExamActivity.handler. The dialog helpers forward to the
 * host activity, and the callback methods are empty defaults for subclasses.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.BRIMELOR.base.engine.BaseActivityIF;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.android.phone.activity.DoExamActivity;

/**
 * Fetches data lazily once the fragment is both visible and its view is created.
 */
public abstract class ExamBaseFragment extends Fragment implements BaseActivityIF {

    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    int i = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before the check; the check fails until both this flag and the visibility
        // flag are true.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData(boolean ft) {
        // isDataInitiated is not checked here, so each call made while both flags are true fetches
        // again and sends the message again.
        if (isVisibleToUser && isViewInitiated) {
            fetchData();
            isDataInitiated = true;
            DoExamActivity.handler.sendEmptyMessage(1);
            return true;
        }
        return false;
    }

    public abstract void fetchData();

    /**
     * Does nothing when the fragment is detached; otherwise the host must be a
     * BaseAppCompatActivity, because the activity is cast to that type.
     */
    public void showMyprogressDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseAppCompatActivity) activity).showMyprogressDialog();
        }
    }

    public void hideMyprogressDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseAppCompatActivity) activity).hideMyprogressDialog();
        }
    }

    @Override
    public void onSuccess(Object data, int code) {

    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void successFromMid(Object... object) {

    }

    @Override
    public void failedFrom(Object... object) {

    }
}
