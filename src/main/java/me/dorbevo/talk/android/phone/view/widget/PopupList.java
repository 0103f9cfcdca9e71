package me.dorbevo.talk.android.phone.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 长按列表行时在手指上方弹出的一排文字按钮（如“下载”“删除记录”）
 */
public class PopupList {

    public interface PopupListListener {
        /**
         * 返回 false 时不弹出
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        /**
         * @param position 点击的是第几个按钮
         */
        void onPopupListClick(View contextView, int contextPosition, int position);

        void popupDiss();
    }

    private final Context context;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public PopupList(Context context) {
        this.context = context;
        paddingLeft = paddingRight = dp(16);
        paddingTop = paddingBottom = dp(8);
    }

    /**
     * 每个按钮文字的内边距（px）
     */
    public void setTextPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * 在 (rawX, rawY) 的上方弹出
     *
     * @param anchorView      长按的行
     * @param contextPosition 行的位置
     */
    public void showPopupListWindow(final View anchorView, final int contextPosition, float rawX, float rawY,
                                    List<String> popupItemList, final PopupListListener listener) {
        if (listener != null && !listener.showPopupList(anchorView, anchorView, contextPosition)) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#cc000000"));
        background.setCornerRadius(dp(6));
        content.setBackgroundDrawable(background);

        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < popupItemList.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(popupItemList.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onPopupListClick(anchorView, contextPosition, position);
                    }
                }
            });
            content.addView(item);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.popupDiss();
                }
            }
        });
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (int) rawX - content.getMeasuredWidth() / 2;
        int y = (int) rawY - content.getMeasuredHeight() - dp(8);
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, Math.max(0, x), Math.max(0, y));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
