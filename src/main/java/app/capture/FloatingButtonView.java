package app.capture;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;


import app.capture.listener.OverlayHost;
import app.capture.listener.ViewFactory;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.editor.SessionPresenter;
import app.logging.Logger2;
import app.macro.ui.ButtonClickListener;
import app.overlay2.OverlayVisibilityController;
import app.photo.DragLinearLayout;
import app.photo.GestureFlexboxLayout;
import app.photo.TouchImageView;
import app.tracking.PrimaryMetricsFactory;
import app.ui.binding.ImageItemBinding;
import app.ui2.RetryScheduler;
import app.util.AppUtils;
import bindings.BindingFactory;
import panel.ExpandablePanel;
import app.overlay.OverlayPanel;

/**
 * Builds the edit mode's floating panel and menu button. The fields are typed Object and
 * createView casts them back to what the constructor was given. (The shrinker had merged
 * Material's calendar style into this class as a second constructor; Material keeps its own.)
 */
public final class FloatingButtonView implements ViewFactory {
    public Object binding;
    public final Object colors;
    public final Object overlayHost;
    public final Object overlayState;
    public final Object resourcesHolder;
    public final Object settings;
    public final Object themeData;
    public final Object windowContext;

    public FloatingButtonView(OverlayHost overlayHost, WindowHost windowContext, ExpandablePanel overlayState, OverlayVisibilityController resourcesHolder, Logger2 settings, PrimaryMetricsFactory themeData, RetryScheduler colors) {
        this.overlayHost = overlayHost;
        this.windowContext = windowContext;
        this.overlayState = overlayState;
        this.resourcesHolder = resourcesHolder;
        this.settings = settings;
        this.themeData = themeData;
        this.colors = colors;
    }

    @Override // app.capture.listener.ViewFactory
    public View createView(LifecycleOwner owner) {
        // The binding must be inflated and given its owner and item before bindChildViews walks
        // its views.
        this.binding = (ImageItemBinding) BindingFactory.inflate(((WindowHost) this.windowContext).getLayoutInflater(), 2131493058, null, false);
        ((ImageItemBinding) this.binding).setLifecycleOwner(owner);
        ((ImageItemBinding) this.binding).setItem((SessionPresenter) ((OverlayHost) this.overlayHost));
        AppUtils.bindChildViews(((ImageItemBinding) this.binding).root, (PrimaryMetricsFactory) this.themeData, 20);
        View view = ((ImageItemBinding) this.binding).root;
        ExpandablePanel icon = (ExpandablePanel) this.overlayState;
        icon.view = view;
        View inflated = icon.host.getLayoutInflater().inflate(2131493059, null, false);
        icon.contentView = inflated;
        AppCompatImageView emulatorIcon = (AppCompatImageView) inflated.findViewById(2131298038);
        // The icon resource follows the device's night mode. The same view id is looked up again
        // below for the animation.
        if (icon.device.isNightMode()) {
            emulatorIcon.setImageResource(2131230873);
        } else {
            emulatorIcon.setImageResource(2131230874);
        }
        icon.buildParams();
        // & binds tighter than |, so this clears bit 8 and sets bit 32. For example, 8 becomes 32
        // and 45 becomes 37.
        icon.windowParams.flags = icon.windowParams.flags & -9 | 32;
        // The return value is ignored here. The params are fetched again for addToWindow below.
        icon.getLayoutParams();
        GestureFlexboxLayout layout = (GestureFlexboxLayout) icon.view;
        OverlayPanel.SwipeSideListener listener = new OverlayPanel.SwipeSideListener(icon);
        layout.gestureDetector = new GestureDetector(layout.getContext(), listener);
        // The drag listener and the swipe detector refer to each other. The detector is built from
        // the drag listener, and the drag listener's gestureListener is set afterwards.
        OverlayPanel.DragTouchListener onTouchListener = new OverlayPanel.DragTouchListener(icon, icon.contentView);
        OverlayPanel.SwipeGestureListener listener2 = new OverlayPanel.SwipeGestureListener(icon, onTouchListener, icon.contentView);
        GestureDetector detector = new GestureDetector(icon.contentView.getContext(), listener2);
        onTouchListener.gestureListener = new OverlayPanel.GestureDetectorTouchListener(detector);
        icon.contentView.setOnTouchListener(new OverlayPanel.GestureDetectorTouchListener(detector));
        // setSystemGestureExclusionRects exists only from API 29, so older devices skip the
        // exclusion rects.
        if(Build.VERSION.SDK_INT >= 29) {
            icon.contentView.setSystemGestureExclusionRects(icon.touchRegions);
        }
        icon.view.setVisibility(8);
        icon.contentView.setVisibility(8);
        // Both views get visibility 8 before contentView is added, so adding it to the window does
        // not change what shows.
        icon.addToWindow(icon.contentView, icon.getLayoutParams());
        // The view is looked up again on the content view after it is added. The animation starts
        // only if the id is present.
        View pulseIcon = (AppCompatImageView) icon.contentView.findViewById(2131298038);
        if(pulseIcon != null) {
            pulseIcon.startAnimation(AnimationUtils.loadAnimation(pulseIcon.getContext(), 2130772018));
        }
        OverlayVisibilityController visibilityController = (OverlayVisibilityController)this.resourcesHolder;
        Context context = visibilityController.host.getLayoutInflater().getContext();
        // The drag layout holds one square button whose width and height both come from dimension
        // 2131166032. It too has visibility 8 before it is added to the window.
        DragLinearLayout dragLayout = new DragLinearLayout(context);
        TouchImageView imageView2 = new TouchImageView(context);
        imageView2.apply(visibilityController.settings.getOrCreate(70));
        DeviceInfo deviceInfo = visibilityController.deviceInfo;
        int size = deviceInfo.resources.getDimensionPixelSize(2131166032);
        int padding = deviceInfo.resources.getDimensionPixelSize(2131166050);
        imageView2.setBackgroundResource(2131230849);
        imageView2.setImageResource(2131230943);
        imageView2.setOnClickListener(new ButtonClickListener(11, visibilityController));
        imageView2.setPadding(padding, padding, padding, padding);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        dragLayout.setVisibility(8);
        dragLayout.addView(imageView2);
        visibilityController.view = dragLayout;
        WindowManager.LayoutParams buildParams = visibilityController.buildParams();
        visibilityController.addToWindow(dragLayout, buildParams);
        // The binding root is returned, while the other two views were attached to the window
        // directly.
        return ((ImageItemBinding)this.binding).root;
    }
}
