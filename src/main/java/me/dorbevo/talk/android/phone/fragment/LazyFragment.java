/*
 * Records in isUIVisible whether the fragment is visible and calls the subclass's lazyLoad each
 * time it becomes visible; isViewCreated is left to subclasses.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.support.v4.app.Fragment;

/**
 * Feature:抽象类，懒加载方式
 */

public abstract class LazyFragment extends Fragment {
    protected boolean isViewCreated;
    protected boolean isUIVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            isUIVisible = true;
            lazyLoad();
        }else{
            isUIVisible = false;
        }
    }
    protected abstract void lazyLoad();

}
