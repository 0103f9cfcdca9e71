package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 模考录音时的声波条，与 LoudView 相同
 */
public class MockLoudView extends LoudView {

    public MockLoudView(Context context) {
        super(context);
    }

    public MockLoudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
