package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 像下拉框一样用的输入框：不能打字，点一下弹出全部选项，选中的项填进框里
 */
public class BetterSpinner extends AppCompatAutoCompleteTextView {

    public BetterSpinner(Context context) {
        this(context, null);
    }

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(null);
        setFocusable(false);
        setThreshold(0);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && getAdapter() != null && getAdapter().getCount() > 0) {
            if (isPopupShowing()) {
                dismissDropDown();
            } else {
                performFiltering("", 0);
                showDropDown();
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
