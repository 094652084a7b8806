/*
 * Edits a find-image step: it loads the type 13 action, passes its success and fail groups, colour
 * template and click timing to the sub-tools, and keeps colour and template previews in step with
 * the session's resources. Frames are requested from the filter controller under one of three
 * random tokens. processImage hands each matching frame, cloned, to the crop or transform tool,
 * both of which have this presenter as listener. onImageCaptured and onColorPicked then add the
 * new resource to the session, make it the step's template and refresh the previews. onDone
 * disposes both loaders, detaches the capture tools and ends the child presenters.
 */
package app.detail;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import app.rx.CallbackCompletableObserver;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import org.opencv.core.Mat;

import app.action.Action;
import app.action.FindImageAction;
import app.action.ResourceAction;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.attributes.ImageItem;
import app.callback.ColorPickListener;
import app.callback.ImageCaptureListener;
import app.capture.CaptureController2;
import app.capture.ChoiceDialogController;
import app.capture.SpinnerChoiceController;
import app.capture.listener.ColorController;
import app.capture.listener.FilterController;
import app.capture2.CaptureModeHolder;
import app.capture2.FrameCaptureBridge;
import app.capture2.ImageCaptureBridge;
import app.capture2.MapPresenter;
import app.capture2.MapSession;
import app.callback.ErrorCallback;
import app.core.ActionTask;
import app.data.DeviceInfo;
import app.editor.PendingTask;
import app.macro.ui.FragmentClickListener;
import app.match.ActionTiming;
import app.model3.ItemScreen;
import app.model7.MediaType;
import app.model7.StepType;
import app.model7.TargetType;
import app.nodes.NodeFactory;
import app.model4.MacroRecord;
import app.screen.ScreenContext;
import app.task.TaskDispatcher;
import app.ui2.EncryptedImageCodec;
import app.util2.Utils2;
import image.zoom.ViewMapper;

public final class EditorPresenter extends ItemScreen implements FilterController.FrameListener, ColorController.DataSource, ColorController.ChangeListener, ColorController.ItemClickListener, ColorPickListener, ImageCaptureListener {
    public final FilterController filterController;
    public final EncryptedImageCodec imageProcessor;
    public final NodeFactory nodeFactory;
    public final DeviceInfo resources;
    public final ChoiceDialogController choiceController;
    public final CaptureController2 progress;
    public final SpinnerChoiceController listController;

    /**
     * Resources shown in the spinner; refreshColorItems empties and refills this same list rather
     * than replacing it, except when it is null.
     */
    public ArrayList<ImageItem> items;
    public final MapPresenter paintTool;
    public final FrameCaptureBridge cropTool;
    public final ImageCaptureBridge transformTool;
    public final MapPresenter maskTool;
    public final BaseFunction successPanel;
    public final BaseFunction failPanel;
    public final CaptureModeHolder toolState;
    public final MapSession stateHolder;

    public CallbackCompletableObserver imageSubscription;
    public CallbackCompletableObserver colorSubscription;

    public FindImageAction image;
    /**
     * Random per-instance tokens tag the frame requests this presenter makes, so processImage can
     * ignore frames requested under any other token; cropToken also goes to the crop tool as its
     * session tag.
     */
    public final String cropToken;
    public final String sampleToken;
    public final String fullToken;

    public final ViewMapper pointsHolder;
    public String colorLabel;
    public String templateLabel;
    public Bitmap templateBitmap;
    public Bitmap colorBitmap;

    /**
     * Picks where dispatchResult routes a null handler; it starts at GENERAL, which sends it to
     * the session's pause and retry.
     */
    public StepType status = StepType.GENERAL;

    public final UserSessionApi session;

    public EditorPresenter(ScreenContext context, UserSessionApi session, CaptureController2 progress, FilterController filterController, EncryptedImageCodec imageProcessor, NodeFactory nodeFactory, DeviceInfo resources, SpinnerChoiceController listController, ChoiceDialogController choiceController, FrameCaptureBridge cropTool, ImageCaptureBridge transformTool, MapPresenter paintTool, MapPresenter maskTool, ViewMapper pointsHolder, CaptureModeHolder toolState, MapSession stateHolder, BaseFunction successPanel, BaseFunction failPanel)
    {
        super(context);
        this.cropToken = UUID.randomUUID().toString();
        this.sampleToken = UUID.randomUUID().toString();
        this.fullToken = UUID.randomUUID().toString();
        UUID.randomUUID().toString();
        this.items = new ArrayList();
        this.session = session;
        this.progress = progress;
        this.filterController = filterController;
        this.imageProcessor = imageProcessor;
        this.nodeFactory = nodeFactory;
        this.resources = resources;
        this.listController = listController;
        this.choiceController = choiceController;
        this.cropTool = cropTool;
        this.transformTool = transformTool;
        this.paintTool = paintTool;
        this.maskTool = maskTool;
        this.pointsHolder = pointsHolder;
        this.toolState = toolState;
        this.stateHolder = stateHolder;
        this.successPanel = successPanel;
        this.failPanel = failPanel;
        filterController.addListener(this);
        cropTool.sessionTag = this.cropToken;
        cropTool.listener = this;
        transformTool.listener = this;
        listController.itemListener = this;
        listController.dismissListener = this;
        listController.preFilter = this;
        listController.updateItems(this.items);
        choiceController.setItemArray(resources.resources.getStringArray(2130903041));
        choiceController.itemListener = new TaskDispatcher(23, this);
        paintTool.clickListener = new FragmentClickListener(12, this);
    }

    /**
     * Rebuilds the spinner entries from the session's type 14 resources. Colours are always
     * eligible and images only while the step's template type is IMAGE; with no step loaded the
     * list stays empty. Each entry carries the resource id, its label and a colour bitmap, with
     * the name and perRef as extras 0 and 1. Returns false after notifying the adapter.
     */
    @Override
    public final boolean refreshColorItems(ColorController controller, List list, ArrayAdapter adapter) {
        if (this.items == null) this.items = new ArrayList();
        this.items.clear();
        if (this.image != null) {
            HashSet types = new HashSet();
            types.add(MediaType.COLOR);
            if (this.image.getTemplateType() == TargetType.IMAGE) types.add(MediaType.IMAGE);

            Iterator iterator = this.session.getState().getActions().iterator();

            while (iterator.hasNext()) {
                Action action = (Action) iterator.next();
                if (action.getType() == 14) {
                    ResourceAction resource = (ResourceAction) action;
                    if (types.contains(resource.getResourceType())) {
                        ArrayList target = this.items;
                        ImageItem item = new ImageItem(resource.getResourceId(), FlowUtils.buildLabel(resource, false), FlowUtils.createColorBitmap(resource));
                        item.putExtra(0, resource.getResourceName());
                        item.putExtra(1, resource.getPerRef());
                        target.add(item);
                    }
                }
            }
        }

        if (adapter != null) adapter.notifyDataSetChanged();

        ArrayList loaded = this.items;
        MacroRecord record = this.session.getSession();
        // The loader is built only when the session has a record to supply the relative path;
        // otherwise the field becomes null.
        this.colorSubscription = record == null ? null : FlowUtils.createImageLoader(this.imageProcessor, record.getRelativePath(), loaded);
        return false;
    }

    /**
     * Called with the colour and/or point chosen on a frame. Whatever the outcome, a session with
     * exactly one page is reset afterwards: on the cancel path directly, and otherwise in the
     * finally block, which also covers the early return after a point update.
     */
    @Override
    public final void onColorPicked(boolean cancelled, Integer color, Point start, Point end, String description, Integer mode) {
        MapPresenter paintTool = this.paintTool;
        UserSessionApi session = this.session;
        if(cancelled) {
            if (session.getPageCount() == 1) session.reset();

        } else {
            boolean pointRequested = false;
            boolean colorRequested;
            // Mode 1 picks a color, mode 2 a point, mode 3 both.
            if (mode != null && (mode == 1 || mode == 3)) colorRequested = true;
            else colorRequested = false;

            int pointFlag;
            if (mode != null && (mode == 2 || mode == 3)) pointFlag = 1;
            else pointFlag = 0;

            try {
                if (colorRequested && color != null) {
                    NodeFactory factory = this.nodeFactory;
                    Pattern pattern = Utils2.uuidPattern;
                    Object[] args = new Object[1];
                    args[0] = color;
                    // The colour prints as eight hex digits of its unsigned 32-bit value:
                    // 0xFF00FF00 (the Integer -16711936) becomes "#FF00FF00".
                    ResourceAction node = factory.createColorNode(String.format("#%08X", args));
                    node.getCoordCounter().setPoints(start, end);
                    node.setDescription(description);
                    // The node is added to the session first; updatePreviews then looks the id up
                    // through the session.
                    session.addCookie(node);
                    FindImageAction current = this.image;
                    if(current != null) {
                        current.setTemplateValue(node.getResourceId());
                        this.updatePreviews();
                    }
                }

                pointRequested = pointFlag != 0;
                // Mode 2 or 3 with a start point moves the paint tool's point and signals property
                // 67; a colour-only pick or a null start skips this.
                if(pointRequested && start != null) {
                    FlowUtils.updatePoint(paintTool, start, this.pointsHolder);

                    paintTool.notifyPropertyChanged(67);
                    return;
                }

            } finally {
                if (session.getPageCount() == 1) session.reset();
            }
        }
    }

    /**
     * Stores a captured image region as a session resource and makes it the step's template. Every
     * path resets the session and releases the frame, the success path in its finally block.
     */
    @Override
    public final void onImageCaptured(boolean cancelled, Mat frame, ResourceAction resource, Rect area, Point origin) {
        UserSessionApi session = this.session;
        if (!cancelled && resource != null) {
            try {
                resource.getCoordCounter().setRect(area, origin);
                session.addCookie(resource);
                FindImageAction current = this.image;
                if (current != null) {
                    // The captured resource becomes the step's template, in the slot its type reads
                    // (an image step's identity, a colour step's colour).
                    current.setTemplateValue(resource.getResourceId());
                    this.updatePreviews();
                }
            } finally {
                session.reset();
                if (frame != null) {
                    frame.release();
                }
            }
            return;
        }
        session.reset();
        if (frame != null) {
            frame.release();
        }
    }

    /**
     * Returns false for frames under a foreign token and true for all three own tokens, even when
     * nothing is done. With a loaded step and a non-empty frame, the frame is cloned before it is
     * handed on, so the receiving tool holds its own copy; otherwise the session is reset.
     */
    @Override
    public final boolean processImage(String token, Mat frame, Rect area, Point origin) {
        boolean isCrop = this.cropToken.equals(token);
        if(!isCrop && !this.sampleToken.equals(token) && !this.fullToken.equals(token)) {
            return false;
        }

        if(this.image != null && frame != null && !frame.empty()) {
            if(this.cropToken.equals(token)) {
                frame = frame.clone();
                this.cropTool.requestCapture(frame, area, origin);
            } else {
                ImageCaptureBridge bridge;
                if(this.sampleToken.equals(token)) {
                    frame = frame.clone();
                    FindImageAction current = this.image;
                    byte captureMode;
                    // Sample capture mode is 3 when the step's template is a colour and 1
                    // otherwise; the full-frame token always uses 2.
                    if((current == null ? TargetType.IMAGE : current.getTemplateType()) == TargetType.COLOR) captureMode = 3;
                    else captureMode = 1;

                    bridge = this.transformTool;
                    bridge.requestCapture(frame, area, origin, null, null, captureMode);
                } else {
                    frame = frame.clone();
                    bridge = this.transformTool;
                    bridge.requestCapture(frame, area, origin, null, null, 2);
                }
            }
            return true;
        }

        this.session.reset();
        return true;
    }

    /**
     * True only when the template type is IMAGE yet the first template identity resolves to a
     * COLOR resource in the session; an unknown identity or any other template type gives false.
     */
    public final boolean isColorSelected() {
        FindImageAction current = this.image;
        boolean selected = false;
        if(current != null && current.getTemplateType() == TargetType.IMAGE) {
            String identity = this.image.getFirstTemplateIdentity();
            ResourceAction resource = this.session.getCookieJar(identity);
            if(resource == null) {
                return false;
            }

            if(resource.getResourceType() == MediaType.COLOR) selected = true;
        }

        return selected;
    }

    /**
     * Only type 13 actions are taken as the edited step. The success and fail panels each get an
     * opcode 65 bundle for their group with key 19 set to null. The paint tool gets the step's
     * colour template, the mask tool gets the step itself, and the shared map session gets the
     * step's click timing and the step.
     */
    @Override
    public final void onItemLoaded(Action action) {
        if(action != null && action.getType() == 13) {
            this.image = (FindImageAction)action;
            AttributeBundle successArgs = AttributeBundle.ofOpcode(65, this.image.getSuccessGroup(), null);

            successArgs.put(19, null);
            this.successPanel.setSuccessHandler(successArgs);
            AttributeBundle args = AttributeBundle.ofOpcode(65, this.image.getFailGroup(), null);

            args.put(19, null);
            this.failPanel.setSuccessHandler(args);
            args = AttributeBundle.ofTypeNode(this.image.getColorTemplate(), (Action)this.image);
            this.paintTool.setSuccessHandler(args);
            args = AttributeBundle.ofTypeNode(this.image, (Action)this.image);
            this.maskTool.setSuccessHandler(args);
            this.toolState.captureView = this.image;
            ActionTiming timing = this.image.getClickParam();
            FindImageAction current = this.image;
            MapSession mapSession = this.stateHolder;
            mapSession.tileSource = timing;
            mapSession.mapRef = current;
        }

    }

    @Override
    public final Action getItem() {
        return this.image;
    }

    @Override
    public final String getItemTitle() {
        FindImageAction current = this.image;
        return current == null ? null : current.getDescription();
    }

    @Override
    public final void setItemTitle(String title) {
        FindImageAction current = this.image;
        if(current != null && !Objects.equals(current.getDescription(), title)) {
            current.setDescription(title);
        }

    }

    /**
     * A null bundle first routes the result through dispatchResult; previews are refreshed for any
     * bundle.
     */
    @Override
    public final void setSuccessHandler(AttributeBundle bundle) {
        super.setSuccessHandler(bundle);
        if(bundle == null) {
            this.dispatchResult();
        }

        this.updatePreviews();
    }

    public final void refreshToolIcons() {
        this.notifyPropertyChanged(301);
        this.notifyPropertyChanged(303);
        this.notifyPropertyChanged(305);
        this.notifyPropertyChanged(306);
        this.notifyPropertyChanged(53);
    }

    /**
     * Stores the title of the chosen spinner entry as the step's template value; an index at or
     * past the list's end, or no loaded step, is ignored.
     */
    @Override
    public final void onItemSelected(int idx, Object value) {
        if(idx < this.items.size() && this.image != null) {
            ImageItem item = (ImageItem)this.items.get(idx);
            this.image.setTemplateValue(item.title);
            this.updatePreviews();
        }
    }

    /**
     * Refreshes two previews from session lookups. The colour text gives the colour preview only
     * when it names a COLOR resource. The first template identity gives a colour bitmap and label,
     * an asynchronous load for an IMAGE resource, or cleared fields; the icons are refreshed right
     * away except on the image path.
     */
    public final void updatePreviews() {
        if(this.image == null) return;
        String identity = this.image.getColorText();
        ResourceAction resource = this.session.getCookieJar(identity);
        if(resource != null && resource.getResourceType() == MediaType.COLOR) {
            this.colorBitmap = FlowUtils.createColorBitmap(resource);
            this.colorLabel = FlowUtils.buildLabel(resource, false);
        } else {
            this.colorBitmap = null;
            this.colorLabel = null;
        }

        identity = this.image.getFirstTemplateIdentity();
        resource = this.session.getCookieJar(identity);
        if(resource != null && resource.getResourceType() == MediaType.COLOR) {
            this.templateBitmap = FlowUtils.createColorBitmap(resource);
            this.templateLabel = FlowUtils.buildLabel(resource, false);
            this.refreshToolIcons();
        } else if(resource != null && resource.getResourceType() == MediaType.IMAGE) {
            // Image templates are loaded asynchronously.
            this.imageSubscription = FlowUtils.subscribeAndObserve(new PendingTask(this, 2, resource), new ActionTask(8, this), new ErrorCallback(7));
        } else {
            this.templateBitmap = null;
            this.templateLabel = null;
            this.refreshToolIcons();
        }
    }

    /**
     * Drops the step, disposes both loaders if present, stops listening for frames, detaches the
     * crop and transform tools and ends the four child presenters.
     */
    @Override
    public final void onDone() {
        this.image = null;
        if(this.imageSubscription != null) {
            DisposableHelper.dispose(this.imageSubscription);
        }
        if(this.colorSubscription != null) {
            DisposableHelper.dispose(this.colorSubscription);
        }

        this.filterController.removeListener(this);
        this.cropTool.unregister();
        this.transformTool.unregister();
        this.successPanel.onDone();
        this.failPanel.onDone();
        this.paintTool.onDone();
        this.maskTool.onDone();
    }

    /**
     * Compares by getVal: SUCCESS clears the success panel's handler, FAIL the fail panel's, and
     * any other status pauses and then retries the session.
     */
    public final void dispatchResult() {
        if(this.status.getVal() == StepType.SUCCESS.getVal()) {
            this.successPanel.setSuccessHandler((AttributeBundle)null);
        } else if(this.status.getVal() == StepType.FAIL.getVal()) {
            this.failPanel.setSuccessHandler((AttributeBundle)null);
        } else {
            this.session.pause();
            this.session.retry();
        }

    }

    /**
     * A null type or the current type changes nothing; a real change stores it and signals
     * properties 274 and 7.
     */
    public final void setImageType(app.model7.TargetType type) {
        FindImageAction current = this.image;
        if(current != null) {
            if(type != null) {
                TargetType currentType = this.image.getTemplateType();
                if(currentType == type) {
                    return;
                }

                this.image.setTemplateType(type);
                this.notifyPropertyChanged(274);
                this.notifyPropertyChanged(7);
            }

        }
    }

    /**
     * Stops the progress indicator and releases the session before asking the filter controller
     * for a frame. A null scale is replaced by FlowUtils.computeScale from the session and device
     * info. processImage acts only on this presenter's three tokens.
     */
    public final void applyAdjustment(String token, int mode, Double scale) {
        this.progress.setRunning(false);
        SessionApi session = this.session;
        session.release();
        double value;
        if(scale == null) value = FlowUtils.computeScale(session, this.resources);
        else {
            value = scale.doubleValue();
        }

        this.filterController.requestFrame(value, mode, token);
    }

    /**
     * Stores the name through the find parameter's timeout setter and signals property 317, only
     * when a step is loaded and the name differs from the current value.
     */
    public final void setColorSpace(String name) {
        FindImageAction current = this.image;
        if(current != null) {
            String currentName = current.getFindParam().getTimeout();
            if(!Objects.equals(currentName, name)) {
                this.image.getFindParam().setTimeout(name);
                this.notifyPropertyChanged(317);
            }

        }
    }

    /**
     * Any change to the spinner items disposes a still-running colour loader; the list and flag
     * are not used.
     */
    @Override
    public final void onItemsChanged(List list, boolean changed) {
        if(this.colorSubscription != null && !this.colorSubscription.isDisposed()) {
            CallbackCompletableObserver subscription = this.colorSubscription;
            DisposableHelper.dispose(subscription);
        }
    }
}
