// Stand-in for the Mango image browser's ImageBrowsePresenter (com.jelly.mango.presenter), which
// no registry serves: the presenter of a browser screen. The app only creates it for its screen,
// which loads its images itself, so it holds the view and nothing more.
package com.jelly.mango.presenter;

import com.jelly.mango.view.ImageBrowseView;

public class ImageBrowsePresenter {

    private final ImageBrowseView view;

    public ImageBrowsePresenter(ImageBrowseView view) {
        this.view = view;
    }
}
