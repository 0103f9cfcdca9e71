/*
 * Text view that, after each global layout, sets its line count to fit its measured height and
 * then either turns on end ellipsizing or shrinks the text by one pixel. Shrinking changes the
 * layout, which fires another global layout, so the size steps down 1 px per pass. It stops once
 * the last line, plus 100 px, fits the content width and all the text is laid out.
 */
package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class MultilineTextView extends TextView implements ViewTreeObserver.OnGlobalLayoutListener {
    private boolean calculatedLines = false;

    public MultilineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the listener from being registered twice, since the
        // constructor already added it.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        // Posting defers the work until the current layout pass has finished.
        post(new Runnable() {
            @Override
            public void run() {
                // Integer division: a measured height of 100 px with a 24 px line height gives 4
                // lines.
                int mLineCount = getMeasuredHeight() / getLineHeight();//重新计算行数
                if (getMaxLines() != mLineCount || getMinLines() != mLineCount) {
                    setLines(mLineCount);//设置行数
                }

                Layout layout = getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        float lineWidth = layout.getLineWidth(lines - 1)+100;
                        float with = getWidth()-getPaddingLeft()-getPaddingRight();
                        // 最后一行留有余量且文字已全部显示时设置省略号，否则字号减小1px
                        if (!(lineWidth > with) && layout.getLineEnd(lines - 1) >= getText().toString().length()) {
                            setEllipsize(TextUtils.TruncateAt.END);
                        }else{
                            float textSize =getTextSize()-1;
                            if (textSize > 0) {
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                            }

                        }
                    }
                }
            }
        });
    }
}
