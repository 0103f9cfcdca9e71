package me.dorbevo.talk.android.phone.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 模考页面的懒加载基类：页面的视图已创建并且对用户可见时，才调用一次 fetchData 加载本页的题目
 */
public abstract class MockBaseFragment extends LazyFragment {

    private boolean isDataFetched;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // 第一页在创建视图前就已可见
        isUIVisible = isUIVisible || getUserVisibleHint();
        prepareFetchData();
    }

    @Override
    protected void lazyLoad() {
        prepareFetchData();
    }

    private void prepareFetchData() {
        if (isViewCreated && isUIVisible && !isDataFetched) {
            isDataFetched = true;
            fetchData();
        }
    }

    /**
     * 加载本页的数据，每个页面只调用一次
     */
    public abstract void fetchData();
}
