package me.dorbevo.talk.android.phone.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * ViewPager 中的分页 Fragment：页面真正显示给用户时才加载数据，且只加载一次
 */
public abstract class BasePageFragment extends Fragment {
    private boolean isViewInitiated;
    private boolean isVisibleToUser;
    private boolean isDataInitiated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    /**
     * 加载本页数据，页面第一次可见时调用
     */
    public abstract void fetchData();

    private void prepareFetchData() {
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }
}
