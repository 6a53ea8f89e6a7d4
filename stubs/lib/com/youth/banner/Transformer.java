// Stand-in for youth Banner 1.4 (not served): the page animations Banner.setBannerAnimation takes.
// DepthPage: the page leaving to the left slides away as usual, the page on the right rises from
// behind it, growing and fading in.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1f || position > 1f) {
                page.setAlpha(0f);
            } else if (position <= 0f) {
                // The current page and the one moving out to the left keep their usual motion.
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                // The page coming in from the right stays put behind, growing and fading in.
                page.setAlpha(1f - position);
                page.setTranslationX(page.getWidth() * -position);
                float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
