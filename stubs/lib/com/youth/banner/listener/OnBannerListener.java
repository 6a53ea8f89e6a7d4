// Stand-in for youth Banner 1.4 (not served): told which page (0-based index into setImages' list)
// was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
