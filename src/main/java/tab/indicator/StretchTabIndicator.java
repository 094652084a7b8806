/*
 * Moves the indicator's left and right edges from the start tab toward the end tab using two
 * different eased fractions, so the bar stretches and then contracts. Top and bottom are kept.
 */
package tab.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.animation2.AnimUtils;

public final class StretchTabIndicator extends com.google.android.material.tabs.a_2
{
    @Override
    public final void b(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator)
    {
        RectF startRect = com.google.android.material.tabs.a_2.a(tabLayout, startTab);
        RectF endRect = com.google.android.material.tabs.a_2.a(tabLayout, endTab);

        // The leading edge moves ahead of the trailing edge, depending on the direction of travel
        float leftFraction, rightFraction;
        if (startRect.left < endRect.left)
        {
            // At offset 0.5 the left fraction is 1-cos(π/4) ≈ 0.29 and the right is sin(π/4) ≈
            // 0.71, so the right edge leads when moving right. Both fractions are 0 at offset 0
            // and 1 at offset 1.
            leftFraction = (float)(1.0D - Math.cos(offset * Math.PI / 2));
            rightFraction = (float)Math.sin(offset * Math.PI / 2);
        }
        else
        {
            leftFraction = (float)Math.sin(offset * Math.PI / 2);
            rightFraction = (float)(1.0D - Math.cos(offset * Math.PI / 2));
        }

        // Each fraction is passed to lerpInt with that edge's start and end values, which are
        // truncated to int first.
        indicator.setBounds(AnimUtils.lerpInt(leftFraction, (int)startRect.left, (int)endRect.left), indicator.getBounds().top, AnimUtils.lerpInt(rightFraction, (int)startRect.right, (int)endRect.right), indicator.getBounds().bottom);
    }
}
