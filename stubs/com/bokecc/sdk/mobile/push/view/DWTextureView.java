// Stand-in for the push SDK's DWTextureView, which no registry serves: the TextureView that shows
// the camera preview of a push.
package com.bokecc.sdk.mobile.push.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Camera preview surface; DWPushSession draws the preview into it.
 */
public class DWTextureView extends TextureView {
    public DWTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
