package me.dorbevo.talk.android.phone.view.mydialogfragment;

/**
 * 对话框布局加载后回调，用来给控件赋值和设置点击
 */
public interface ViewConvertListener {
    void convertView(ViewHolder holder, BaseDialog dialog);
}
