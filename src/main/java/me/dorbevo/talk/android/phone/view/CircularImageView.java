package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 圆形头像，可以加一圈彩色描边（排行榜前三名）
 */
public class CircularImageView extends RoundedImageView {

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }

    /**
     * 描边宽 2dp，或不描边
     */
    public void setHasBorder(boolean hasBorder) {
        setBorderWidth(hasBorder ? 2 * getResources().getDisplayMetrics().density : 0f);
    }
}
