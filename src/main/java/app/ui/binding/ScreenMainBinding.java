package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.CustomStatusView;

import app.presenter2.PlaybackPresenter;

/**
 * The store's macro page: the macro's image, name, counts, uploader and developer, its details
 * sheet, the load, like and action buttons, the comments' list with the included comment input,
 * and the offline notice. Four observed fields.
 */
public abstract class ScreenMainBinding extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final MaterialButton actionButton;
    public final AppCompatTextView hintTextAlt;
    public final SingleItemBinding toolbarBinding;
    public final AppCompatTextView commentCount;
    public final RecyclerView itemList;
    public final ProgressBar loadingProgress;
    public final AppCompatTextView secondaryButton;
    public final MaterialButton developerButton;
    public final AppCompatTextView developerLabel;
    public final AppCompatImageView developerIcon;
    public final MaterialButton uploaderFilterButton;
    public final AppCompatTextView developerName;
    public final AppCompatTextView downloadCount;
    public final AppCompatTextView uploaderName;
    public final AppCompatImageView macroImage;
    public final MaterialButton loadButton;
    public final FloatingActionButton likeButton;
    public final AppCompatTextView likeCount;
    public final AppCompatTextView macroName;
    public final AppCompatTextView statusText;
    public final AppCompatTextView statusHint;
    public final CustomStatusView bottomSheet;
    public final AppCompatTextView offlineTitle;
    public final AppCompatTextView offlineMessage;
    public final AppCompatTextView gameName;
    public final AppCompatTextView minVersion;
    public final AppCompatTextView reputation;
    public final AppCompatTextView updateDate;
    public final AppCompatTextView uploaderNameDetail;
    public final AppCompatTextView version;

    public PlaybackPresenter viewModel;

    public ScreenMainBinding(DataBindingComponent component, View root,
            CoordinatorLayout rootLayout, MaterialButton actionButton, AppCompatTextView hintTextAlt, SingleItemBinding toolbarBinding, AppCompatTextView commentCount, RecyclerView itemList, ProgressBar loadingProgress, AppCompatTextView secondaryButton, MaterialButton developerButton, AppCompatTextView developerLabel, AppCompatImageView developerIcon, MaterialButton uploaderFilterButton, AppCompatTextView developerName, AppCompatTextView downloadCount, AppCompatTextView uploaderName, AppCompatImageView macroImage, MaterialButton loadButton, FloatingActionButton likeButton, AppCompatTextView likeCount, AppCompatTextView macroName, AppCompatTextView statusText, AppCompatTextView statusHint, CustomStatusView bottomSheet, AppCompatTextView offlineTitle, AppCompatTextView offlineMessage, AppCompatTextView gameName, AppCompatTextView minVersion, AppCompatTextView reputation, AppCompatTextView updateDate, AppCompatTextView uploaderNameDetail, AppCompatTextView version) {
        super(4, root, component);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.hintTextAlt = hintTextAlt;
        this.toolbarBinding = toolbarBinding;
        this.commentCount = commentCount;
        this.itemList = itemList;
        this.loadingProgress = loadingProgress;
        this.secondaryButton = secondaryButton;
        this.developerButton = developerButton;
        this.developerLabel = developerLabel;
        this.developerIcon = developerIcon;
        this.uploaderFilterButton = uploaderFilterButton;
        this.developerName = developerName;
        this.downloadCount = downloadCount;
        this.uploaderName = uploaderName;
        this.macroImage = macroImage;
        this.loadButton = loadButton;
        this.likeButton = likeButton;
        this.likeCount = likeCount;
        this.macroName = macroName;
        this.statusText = statusText;
        this.statusHint = statusHint;
        this.bottomSheet = bottomSheet;
        this.offlineTitle = offlineTitle;
        this.offlineMessage = offlineMessage;
        this.gameName = gameName;
        this.minVersion = minVersion;
        this.reputation = reputation;
        this.updateDate = updateDate;
        this.uploaderNameDetail = uploaderNameDetail;
        this.version = version;
    }

    public abstract void setViewModel(PlaybackPresenter viewModel);
}
