package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;

import me.dorbevo.talk.android.phone.utils.pictrueutil.PinchImageView;

/**
 * 可双指缩放、拖动查看的图片（参考答案图片），缩放由 PinchImageView 完成
 */
public class ZoomImageView extends PinchImageView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
