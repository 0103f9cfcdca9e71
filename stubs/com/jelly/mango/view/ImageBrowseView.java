// Stand-in for the Mango image browser's ImageBrowseView (com.jelly.mango.view), which no
// registry serves: what the browser screen offers its presenter.
package com.jelly.mango.view;

import android.content.Context;
import android.content.Intent;

import com.jelly.mango.MultiplexImage;

import java.util.List;

public interface ImageBrowseView {

    /** Show these images, starting at position. */
    void setImageBrowse(List<MultiplexImage> images, int position);

    /** The position now shown. */
    int getPosition();

    /** The intent the screen was started with. */
    Intent getDataIntent();

    Context getMyContext();
}
