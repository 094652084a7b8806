package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import com.obrimex.mobile.customview.CustomRatingView;

/**
 * Holds eight image views, a vertical and a horizontal scroll panel and a rating view. It declares
 * no model field, unlike the sibling bindings.
 */
public abstract class ScrollPanelBinding2 extends Z.k_2 {

    public final AppCompatImageView first;

    public final AppCompatImageView second;

    public final AppCompatImageView third;

    public final AppCompatImageView fourth;

    public final AppCompatImageView fifth;

    public final AppCompatImageView sixth;

    public final ScrollView middlePanel;

    public final HorizontalScrollView leftPanel;

    public final AppCompatImageView seventh;

    public final AppCompatImageView eighth;

    public final CustomRatingView customView;

    public ScrollPanelBinding2(Z.e_2 bindingComponent, View root, AppCompatImageView first, AppCompatImageView second, AppCompatImageView third, AppCompatImageView fourth, AppCompatImageView fifth, AppCompatImageView sixth, ScrollView middlePanel, HorizontalScrollView leftPanel, AppCompatImageView seventh, AppCompatImageView eighth, CustomRatingView customView) {
        super(0, root, bindingComponent);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.middlePanel = middlePanel;
        this.leftPanel = leftPanel;
        this.seventh = seventh;
        this.eighth = eighth;
        this.customView = customView;
    }
}
