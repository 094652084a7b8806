/*
 * Presents one gesture setting by forwarding every GestureSetting getter and setter to a delegate
 * taken from the bundle given to applyArguments. With no delegate, getters return fixed defaults
 * and setters do nothing. The run mode, text and pin mode setters forward only a changed value and
 * then raise a property change. applyArguments also collects the bound action's tree into
 * layerPack. layerPack's field descriptors feed both the preview lookup and the search store's
 * item list. Item taps from the store change the action id and call refreshPreview.
 */
package app.capture2;

import app.action.Action;

import app.client.ApiClientFactory;

import app.attributes.AttributeBundle;
import app.attributes.ClassDescriptor;
import app.attributes.FlowUtils;

import app.core.ValueSupplier;

import app.billing.ui.BitFlags;

import app.editor.PendingTask;

import app.ui2.EncryptedImageCodec;

import app.capture.ViewInflater;

import android.graphics.Bitmap;
import android.view.View;

import callbacks.ErrorCallback;

import com.obrimex.mobile.R;

import app.data.DeviceInfo;

import app.screen.ScreenContext;

import app.node.GestureSetting;

import java.util.Iterator;
import java.util.Objects;

import app.match.BaseAction;
import app.match.PointAction;
import app.match.RegionAction;

import app.model7.LocatorType;
import app.model7.PinMode;
import app.model7.RunMode;

import app.nodes.NodeFactory;

import app.model3.ScreenBase;

import app.api2.UserSessionApi;

import app.util2.AppUtils;
import app.util2.Utils2;

public final class MapPresenter extends ScreenBase implements GestureSetting {
    /**
     * Set from bundle entry 1 in applyArguments; layerPack is derived from it.
     */
    public Action mapRef;
    public String statusMessage;
    public GestureSetting delegate;
    public Bitmap preview;
    /**
     * Null until applyArguments runs. hasEnabledEntry and refreshPreview treat null as having no
     * entries.
     */
    public ClassDescriptor layerPack;
    public View.OnClickListener clickListener;
    public final BitFlags throttle = new BitFlags(3, false);
    public final UserSessionApi session;
    public final ViewInflater hub;
    public final SearchResultsLoader store;
    public final DeviceInfo context;
    public final EncryptedImageCodec settings;
    public final NodeFactory registry3;

    public MapPresenter(ScreenContext screenContext, DeviceInfo context, UserSessionApi api, EncryptedImageCodec settings, NodeFactory registry, SearchResultsLoader store, ViewInflater hub) {
        super(screenContext);
        this.context = context;
        this.session = api;
        this.settings = settings;
        this.registry3 = registry;
        this.store = store;
        this.hub = hub;
        // Messages from the store go to the screen context, and queries come from a ValueSupplier
        // of kind 4 on this presenter. Item events go to onItemEvent, and items are loaded by an
        // ItemListLoader that reads this presenter's layerPack.
        store.messageSink = screenContext;
        store.queryProvider = new ValueSupplier(4, this);
        CallbackDispatcher callback = new CallbackDispatcher(0, this);
        store.host.itemListener = callback::onItemEvent;
        store.dataSource = new ItemListLoader(this, context, api);
    }

    /**
     * Forwarded with no change check and no notification.
     */
    @Override
    public final void setValue(int value) {
        GestureSetting gestureDelegate = delegate;
        if (gestureDelegate == null) {
            return;
        }
        gestureDelegate.setValue(value);
    }

    @Override
    public final RunMode getRunMode() {
        GestureSetting gestureDelegate = delegate;
        return gestureDelegate == null ? RunMode.NORMAL : gestureDelegate.getRunMode();
    }

    @Override
    public final PinMode getPinMode() {
        GestureSetting gestureDelegate = delegate;
        return gestureDelegate == null ? PinMode.FIXED : gestureDelegate.getPinMode();
    }

    @Override
    public final int getValue() {
        GestureSetting gestureDelegate = delegate;
        return gestureDelegate == null ? 0 : gestureDelegate.getValue();
    }

    @Override
    public final String getText() {
        GestureSetting gestureDelegate = delegate;
        return gestureDelegate == null ? null : gestureDelegate.getText();
    }

    public final void release() {
        this.store.release();
    }

    @Override
    public final void setRunMode(RunMode mode) {
        // With no delegate, getRunMode reports NORMAL, so setting NORMAL is a no-op. Any mode
        // is ignored while no delegate is bound.
        GestureSetting gestureDelegate = delegate;
        if (gestureDelegate == null || getRunMode() == mode) {
            return;
        }
        gestureDelegate.setRunMode(mode);
        notifyChanged(68);
    }

    @Override
    public final void setText(String text) {
        GestureSetting gestureDelegate = delegate;
        // getText here returns the delegate's text, so property 332 is raised only after a real
        // change.
        if (gestureDelegate != null && !Objects.equals(getText(), text)) {
            delegate.setText(text);
            notifyChanged(332);
        }
    }

    @Override
    public final void setPinMode(PinMode mode) {
        GestureSetting gestureDelegate = delegate;
        // A pin mode is applied only when it differs and isLocationValid accepts the current text.
        // For example, a POINT action whose text does not parse as a point keeps its pin mode.
        if (gestureDelegate == null || gestureDelegate.getPinMode() == mode || !isLocationValid()) {
            return;
        }
        delegate.setPinMode(mode);
        notifyChanged(262);
    }

    @Override
    public final void applyArguments(AttributeBundle bundle) {
        if (bundle == null) {
            return;
        }
        // Bundle entries 13 and 1 are cast without checks. If the delegate ends up null,
        // refreshPreview shows an empty result.
        this.delegate = (GestureSetting) bundle.get(13);
        this.mapRef = (Action) bundle.get(1);
        this.layerPack = FlowUtils.collectTree(this.mapRef);
        refreshPreview();
    }

    @Override
    public final BaseAction getAction() {
        GestureSetting gestureDelegate = delegate;
        // With no delegate, each call returns a new PointAction, so changes made to it are not
        // kept.
        return gestureDelegate == null ? new PointAction() : gestureDelegate.getAction();
    }

    public final String getPrimaryLabel() {
        GestureSetting gestureDelegate = delegate;
        // Both offsets come only from a PointAction. Any other action type, or no delegate, gives
        // null.
        if (gestureDelegate == null || !(gestureDelegate.getAction() instanceof PointAction)) {
            return null;
        }
        return ((PointAction) delegate.getAction()).getOffsetX();
    }

    public final String getSecondaryLabel() {
        GestureSetting gestureDelegate = delegate;
        if (gestureDelegate == null || !(gestureDelegate.getAction() instanceof PointAction)) {
            return null;
        }
        return ((PointAction) delegate.getAction()).getOffsetY();
    }

    /**
     * Title and URL read the RegionAction's width and height strings. hasMedia makes both casts
     * hold.
     */
    public final String getMediaTitle() {
        if (!hasMedia()) {
            return null;
        }
        return ((RegionAction) delegate.getAction()).getWidth();
    }

    public final String getMediaUrl() {
        if (!hasMedia()) {
            return null;
        }
        return ((RegionAction) delegate.getAction()).getHeight();
    }

    public final boolean hasMedia() {
        GestureSetting action = delegate;
        return action != null && (action.getAction() instanceof RegionAction);
    }

    /**
     * Returns true as soon as any field descriptor is accessible. It returns false with no
     * layerPack or no accessible field.
     */
    public final boolean hasEnabledEntry() {
        if (this.layerPack != null) {
            Iterator<ClassDescriptor.MemberDescriptor> iterator = layerPack.fields.values().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isAccessible()) return true;
            }
        }
        return false;
    }

    public final boolean isLocationValid() {
        GestureSetting gestureDelegate = delegate;
        if (gestureDelegate == null) {
            return false;
        }
        // REGION text must parse as a rectangle and POINT text as a point. Any other locator type
        // is invalid.
        if (gestureDelegate.getAction().getType() == LocatorType.REGION) {
            return Utils2.parseRect(getText()) != null;
        } else if (delegate.getAction().getType() == LocatorType.POINT) {
            String text = getText();
            return text != null && AppUtils.parsePoint(text) != null;
        } else {
            return false;
        }
    }

    public final void refreshPreview() {
        GestureSetting gestureDelegate = delegate;
        // There are three outcomes. An accessible descriptor for the action id hands a PendingTask
        // of kind 4 to subscribeAndObserve, with an ErrorCallback of kind 7, and leaves the
        // current preview unchanged. A missing or inaccessible descriptor shows the not-found
        // string. No delegate, no layerPack or a blank id clears both preview and message.
        if (gestureDelegate != null && layerPack != null) {
            String id = gestureDelegate.getAction().getId();
            if (!Utils2.isBlank(id)) {
                ClassDescriptor.MemberDescriptor descriptor = layerPack.fields.get(id);
                if (descriptor != null && descriptor.isAccessible()) {
                    app.attributes.FlowUtils.subscribeAndObserve(new PendingTask(this, 4, descriptor), new ApiClientFactory(), new ErrorCallback(7));
                    return;
                } else {
                    showResult(null, this.context.resources.getString(R.string.not_found_value));
                    return;
                }
            }
        }
        showResult(null, null);
    }

    /**
     * Properties 211 and 85 are raised on every call, even when the values are unchanged.
     */
    public final void showResult(Bitmap mapBitmap, String debugInfo) {
        this.preview = mapBitmap;
        this.statusMessage = debugInfo;
        notifyChanged(211);
        notifyChanged(85);
    }

    public final void setPrimaryLabel(String label) {
        GestureSetting action = delegate;
        // The label setters change only a PointAction and only when the value differs, and raise
        // no property change.
        if (action != null && (action.getAction() instanceof PointAction) && !Objects.equals(getPrimaryLabel(), label)) {
            ((PointAction) delegate.getAction()).setOffsetX(label);
        }
    }

    public final void setSecondaryLabel(String label) {
        GestureSetting action = delegate;
        if (action != null && (action.getAction() instanceof PointAction) && !Objects.equals(getSecondaryLabel(), label)) {
            ((PointAction) delegate.getAction()).setOffsetY(label);
        }
    }

    public final void shiftValue(int flag) {
        GestureSetting action = delegate;
        if (action == null) {
            return;
        }
        // Replaces the value with toggleBits applied to the current value and flag, without
        // notifying.
        action.setValue(Utils2.toggleBits(action.getValue(), flag));
    }
}
