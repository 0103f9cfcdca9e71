package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 按下时盖上一层半透明黑色遮罩的图片按钮，松开后恢复
 */
public class MaskableImageView extends AppCompatImageView {

    private static final int MASK_COLOR = Color.argb(0x55, 0, 0, 0);

    public MaskableImageView(Context context) {
        super(context);
    }

    public MaskableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed() && isClickable()) {
            setColorFilter(MASK_COLOR, PorterDuff.Mode.SRC_ATOP);
            if (getBackground() != null) {
                getBackground().setColorFilter(MASK_COLOR, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            clearColorFilter();
            if (getBackground() != null) {
                getBackground().clearColorFilter();
            }
        }
    }
}
