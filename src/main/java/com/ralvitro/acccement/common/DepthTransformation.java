/*
 * Page transformer for a ViewPager: pages at or left of the centre stay at full size, and pages
 * entering from the right fade and shrink in place.
 */
package com.ralvitro.acccement.common;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthTransformation implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if(position < -1){
            page.setAlpha(0);

        }else if(position <=0){
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);

        } else if(position <=1){
            // Counter-translation keeps the page fixed. At position 0.25 it shifts by -0.25×width,
            // with alpha and scale 0.75.
            page.setTranslationX(-position*page.getWidth());
            page.setAlpha(1-Math.abs(position));
            page.setScaleX(1-Math.abs(position));
            page.setScaleY(1-Math.abs(position));
        }else {
            page.setAlpha(0);
        }
    }
}
