package me.dorbevo.talk.android.phone.holder;

/**
 * 列表条目 holder 的基类，DoExamAllBaseAdapter.changeItemState 按它接收各适配器自己的 holder
 */
public class BaseHolderView {
}
