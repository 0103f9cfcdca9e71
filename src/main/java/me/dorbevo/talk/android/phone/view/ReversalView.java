package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.dorbevo.talk.android.phone.utils.Animation3DUtil;
import me.dorbevo.talk.android.phone.utils.WorkCatalogUtils;

/**
 * 朗读得分区：设置分数后从评价图翻到分数，点一下在两者之间来回翻转
 */
public class ReversalView extends RelativeLayout {
    private final ImageView image;
    private final TextView text;

    public ReversalView(Context context) {
        this(context, null);
    }

    public ReversalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.parseColor("#9ed04b"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        text.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(image, lp);
        addView(text, new LayoutParams(lp));
        text.setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.getVisibility() == VISIBLE) {
                    Animation3DUtil.getInstance().flip(ReversalView.this, text, image);
                } else {
                    Animation3DUtil.getInstance().flip(ReversalView.this, image, text);
                }
            }
        });
    }

    /**
     * 显示分数（一位小数）和它对应的评价图
     */
    public void setDoubleScore(Double score) {
        double value = score == null ? 0 : score;
        text.setText(String.valueOf(Math.round(value * 10) / 10.0));
        image.setImageResource(WorkCatalogUtils.getScoreImage((int) value));
        image.setVisibility(VISIBLE);
        text.setVisibility(GONE);
        Animation3DUtil.getInstance().flip(this, image, text);
    }
}
