package me.dorbevo.talk.android.phone.adapter;

import android.widget.BaseAdapter;

import me.dorbevo.talk.android.phone.holder.BaseHolderView;

/**
 * 作业列表适配器的基类：子类按条目状态刷新 holder，并接收录音机的原始数据
 */
public abstract class DoWorkListBaseAdapter extends BaseAdapter {

    /**
     * 按状态（1 未做、2 正在做、3 做完、4 做完又做）刷新条目
     */
    protected abstract void changeItemState(int state, BaseHolderView holder);

    /**
     * 录音中的一段原始数据
     */
    public abstract void onRecordingBuffer(byte[] data, int size);

    /**
     * 录音结束
     */
    public abstract void onRecordStop();
}
