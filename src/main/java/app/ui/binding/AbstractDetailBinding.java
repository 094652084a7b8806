/*
 * Declares the view references of a detail layout made of image views, text views, three barriers
 * and a group, all final and non-null once constructed. DetailBinding supplies them from its
 * mapped view array and, in its bind pass, fills in the ids that the barriers and the group
 * reference.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierMiddle;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTop;
    @NonNull
    public final AppCompatImageView imageAvatar;
    @NonNull
    public final AppCompatImageView imageBadge;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatImageView imageStar;
    @NonNull
    public final AppCompatImageView imageCheck;
    @NonNull
    public final AppCompatImageView imageArrow;
    @NonNull
    public final AppCompatImageView imageExtra;

    /**
     * Arguments arrive in a different order from the field declarations (icon first, then the
     * three barriers, then badge and avatar), so a subclass must pass each view in this parameter
     * order. Swapping two arguments of the same type still compiles but binds the wrong view; for
     * example, DetailBinding passes slot 3 as barrierTop and slot 2 as barrierMiddle.
     */
    public AbstractDetailBinding(DataBindingComponent DataBindingComponent, View view, AppCompatImageView imageIcon2, Barrier barrierTop2, Barrier barrierMiddle2, Barrier barrierBottom2, AppCompatImageView imageBadge2, AppCompatImageView imageAvatar2, Group group2, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView countText, AppCompatImageView imageStar, AppCompatImageView imageCheck, AppCompatImageView imageArrow, AppCompatImageView imageExtra) {
        super(0, view, DataBindingComponent);
        // Each assignment only stores a reference and touches no view, so clearing tags and
        // setting referenced ids is left to the subclass after this constructor returns.
        this.imageIcon = imageIcon2;
        this.barrierTop = barrierTop2;
        this.barrierMiddle = barrierMiddle2;
        this.barrierBottom = barrierBottom2;
        this.imageBadge = imageBadge2;
        this.imageAvatar = imageAvatar2;
        this.group = group2;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
        this.imageStar = imageStar;
        this.imageCheck = imageCheck;
        this.imageArrow = imageArrow;
        this.imageExtra = imageExtra;
    }
}
