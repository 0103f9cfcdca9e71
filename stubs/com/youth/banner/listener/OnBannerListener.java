// Stand-in for the banner library's OnBannerListener, which no registry serves: told which page of
// a Banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
