/*
 * Indicator that switches to the other tab's horizontal bounds halfway through a swipe and changes
 * its alpha over the swipe.
 */
package tab.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.animation2.AnimUtils;

public final class FadeTabIndicator extends com.google.android.material.tabs.a_2
{
    @Override
    public final void b(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator)
    {
        // Offsets below 0.5 use the start tab's rect and offsets from 0.5 on use the end tab's.
        // Only left and right are taken, and top and bottom stay as they were.
        RectF veview = com.google.android.material.tabs.a_2.a(tabLayout, offset < 0.5 ? startTab : endTab);

        float alphaProgress = offset < 0.5 ? AnimUtils.mapRange(1, 0, 0, 0.5f, offset): AnimUtils.mapRange(0, 1, 0.5f, 1, offset);

        indicator.setBounds((int)veview.left, indicator.getBounds().top, (int)veview.right, indicator.getBounds().bottom);
        // alphaProgress is multiplied by 255 and truncated, so 0.5 gives 127.
        indicator.setAlpha((int)(alphaProgress * 255));
    }
}
