package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.CustomStatusView;

import com.obrimex.mobile.R;

import app.session.SessionPresenter;

/**
 * The forum thread screen: the thread's header texts, its replies' list, the included reply
 * input, the reply and close buttons, and the view at the bottom of the list whose showing loads
 * the next page. Four observed fields.
 */
public abstract class ScreenBinding extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final CustomStatusView recycler;
    public final AppCompatTextView bottomView;
    public final SingleItemBinding includedBinding;
    public final RecyclerView recyclerView;
    public final AppCompatTextView idText;
    public final ProgressBar progressBar;
    public final AppCompatTextView replyButton;
    public final AppCompatTextView uploaderText;
    public final FloatingActionButton fab;
    public final AppCompatTextView timeText;
    public final AppCompatImageView closeImage;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView footerText;
    /** The thread's description, which the screen renders (no binding expression writes it). */
    public final AppCompatTextView contentView;

    public SessionPresenter model;

    public ScreenBinding(DataBindingComponent component, View root, CoordinatorLayout rootLayout, CustomStatusView recycler,
            AppCompatTextView bottomView, SingleItemBinding includedBinding, RecyclerView recyclerView,
            AppCompatTextView idText, ProgressBar progressBar, AppCompatTextView replyButton,
            AppCompatTextView uploaderText, FloatingActionButton fab, AppCompatTextView timeText,
            AppCompatImageView closeImage, AppCompatTextView firstLabel, AppCompatTextView secondLabel,
            AppCompatTextView descriptionText, AppCompatTextView footerText) {
        super(4, root, component);
        this.rootLayout = rootLayout;
        this.recycler = recycler;
        this.bottomView = bottomView;
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
        this.idText = idText;
        this.progressBar = progressBar;
        this.replyButton = replyButton;
        this.uploaderText = uploaderText;
        this.fab = fab;
        this.timeText = timeText;
        this.closeImage = closeImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.contentView = root.findViewById(R.id.forum_detail_content);
    }

    public abstract void setModel(SessionPresenter model);
}
