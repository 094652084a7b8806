/*
 * Abstract binding base that holds two icon-and-label view pairs and declares six variables for
 * subclasses to bind: an icon id, a label id, two click listeners, a title and a subtitle. The
 * constructor only stores the four views. The setters have no body here, so how each variable
 * reaches the views is decided entirely by the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public IconTextBinding(DataBindingComponent bindingComponent, View root,
                           AppCompatImageView primaryIcon, AppCompatTextView primaryLabel,
                           AppCompatImageView secondaryIcon, AppCompatTextView secondaryLabel) {
        super(0, root, bindingComponent);
        this.primaryIcon = primaryIcon;
        this.primaryLabel = primaryLabel;
        this.secondaryIcon = secondaryIcon;
        this.secondaryLabel = secondaryLabel;
    }

    /**
     * Each abstract setter has a public field of the same name further down; this class itself
     * never writes those fields.
     */
    public abstract void setIconId(@Nullable Integer iconId);

    public abstract void setLabelId(@Nullable Integer labelId);

    public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public Integer iconId;
    public Integer labelId;
    public View.OnClickListener firstClickListener;
    public View.OnClickListener secondClickListener;
    public String title;
    public String subtitle;
    /**
     * The four views are final and assigned in the constructor, so they are already in place
     * before any subclass setter runs.
     */
    @NonNull
    public final AppCompatImageView primaryIcon;
    @NonNull
    public final AppCompatTextView primaryLabel;
    @NonNull
    public final AppCompatImageView secondaryIcon;
    @NonNull
    public final AppCompatTextView secondaryLabel;
}
