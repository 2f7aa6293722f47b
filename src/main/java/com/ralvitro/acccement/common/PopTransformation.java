/*
 * Page transformer that pins every page in place and shows only pages within half a page of
 * centre, shrinking them as they move away.
 */
package com.ralvitro.acccement.common;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PopTransformation implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        // At exactly ±0.5 neither branch runs, and visibility stays as it was.
        if (Math.abs(position) < 0.5) {
            page.setVisibility(View.VISIBLE);
            page.setScaleX(1 - Math.abs(position));
            page.setScaleY(1 - Math.abs(position));

        } else if (Math.abs(position) > 0.5){
            page.setVisibility(View.GONE);
        }

    }

}
