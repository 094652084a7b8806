/*
 * Abstract binding that only holds view references for a layout with eight images, a vertical and
 * a horizontal scroll view, and a CustomRatingView. It declares no model field or setter, so
 * nothing in it reacts to data changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.customview.CustomRatingView;

public abstract class ScrollPanelBinding2 extends ViewDataBinding {

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final AppCompatImageView thirdImage;

    public final AppCompatImageView fourthImage;

    public final AppCompatImageView fifthImage;

    public final AppCompatImageView sixthImage;

    public final ScrollView verticalScroll;

    public final HorizontalScrollView horizontalScroll;

    public final AppCompatImageView seventhImage;

    public final AppCompatImageView eighthImage;

    public final CustomRatingView customView;

    /**
     * Parameter names and field names differ: middlePanel is stored as verticalScroll and
     * leftPanel as horizontalScroll. Callers must therefore pass the vertical scroll view before
     * the horizontal one.
     */
    public ScrollPanelBinding2(DataBindingComponent bindingComponent, View root, AppCompatImageView first, AppCompatImageView second, AppCompatImageView third, AppCompatImageView fourth, AppCompatImageView fifth, AppCompatImageView sixth, ScrollView middlePanel, HorizontalScrollView leftPanel, AppCompatImageView seventh, AppCompatImageView eighth, CustomRatingView customView) {
        super(0, root, bindingComponent);
        this.firstImage = first;
        this.secondImage = second;
        this.thirdImage = third;
        this.fourthImage = fourth;
        this.fifthImage = fifth;
        this.sixthImage = sixth;
        this.verticalScroll = middlePanel;
        this.horizontalScroll = leftPanel;
        this.seventhImage = seventh;
        this.eighthImage = eighth;
        this.customView = customView;
    }
}
