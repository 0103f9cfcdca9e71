package me.dorbevo.talk.android.phone.fragment;

import android.support.v4.app.Fragment;

import com.BRIMELOR.base.engine.BaseActivityIF;

/**
 * @描述 可以显示标题的Fragment的基类
 */
public abstract class BaseTitleFragment extends Fragment implements BaseActivityIF {

    /*
     * 获取FragmentTitle
     * */
    public abstract String getFragmentTitle();

}
