/*
 * AppRegistry collects a large set of collaborators and acts as a factory for script values. Each
 * new*Request method builds a value and stamps it with this registry as owner and session, the
 * shared defaults map, and the handler looked up by class in the map inherited from BaseRegistry.
 * The constructor stores its arguments and then hands one shared processor to both matchers and to
 * the frame source. registerModules fills the items list in a fixed order the first time
 * getOrCreateItems runs. The class also checks package signatures against a stored digest table,
 * empties an image index under its lock, and holds a Runnable that attaches the listener to a
 * chosen controller.
 */
package app.registry;

import clock.CacheClock;

import image.zoom.RandomPointProvider;
import image.zoom.ZoomState;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import app.ui2.ControllerRouter;
import app.ui2.DelayedTaskScheduler;
import app.ui2.ImageIndex;
import app.ui2.RetryingFrameSource;

import app.capture.listener.BitmapIo;
import app.capture.listener.CaptureControllerContract;
import app.capture.listener.FormViewBinder;
import app.capture.listener.Matcher2;
import app.capture.listener.MatchStrategy;
import app.capture.listener.Matrix2;
import app.capture.listener.OverlayItemStore;
import app.capture.listener.OverlayPanelContract;
import app.capture.listener.Preferences;
import app.capture.listener.PermissionChecker;
import app.capture.listener.SoundPlayer;
import app.capture.listener.WindowHost;

import app.fileutil.ResourceStorage;

import app.api.LayoutProvider;

import app.data.DeviceInfo;

import app.prefs.AppPrefs;

import app.loader3.AdsManager;
import app.loader3.ReportManager;

import app.prefs2.Settings2;

import app.query.builder.QueryBuilder;

import app.codegen.ScriptGenerator;

import app.nodes.NodeFactory;

import app.scripting.ColorValue;
import app.scripting.ClipboardFunctions;
import app.scripting.CameraModule;
import app.scripting.DiffInstaller;
import app.scripting.ScriptLibrary;
import app.scripting.ScriptMap;
import app.scripting.ImageHandle;
import app.scripting.ImageBindings;
import app.scripting.DateTimeValue;
import app.scripting.FindOptionsHolder;
import app.scripting.LayerBuilder;
import app.scripting.Marker;
import app.scripting.MathModule;
import app.scripting.MapSnapshotFunction;
import app.scripting.MultiFindOptions;
import app.scripting.NumberModule;
import app.scripting.OffsetOverlay;
import app.scripting.PathEditor;
import app.scripting.PathModule;
import app.scripting.PendingIntentFlags;
import app.scripting.PointOverlay;
import app.scripting.PositionFunctions;
import app.scripting.QueryFunction;
import app.scripting.RequestWrapper;
import app.scripting.RootNamespace;
import app.scripting.ScreenBounds;
import app.scripting.ScreenPoint;
import app.scripting.SessionRequest;
import app.scripting.Shape;
import app.scripting.SocketClient;
import app.scripting.SocketLibrary;
import app.scripting.StateFunctions;
import app.scripting.Stopwatch;
import app.scripting.StorageBindings;
import app.scripting.StorageFunctions;
import app.scripting.StyleValue;
import app.scripting.TemplateMatchLibrary;
import app.scripting.TextOverlayElement;
import app.scripting.TextScript;
import app.scripting.TimeSpanValue;
import app.scripting.TileLayer;
import app.scripting.UnsupportedFunction;
import app.scripting.ValueBag;
import app.scripting.ValueStore;
import app.scripting.Version;
import app.scripting.WaitModule;
import app.scripting.EntryCache;
import app.scripting.ToggleState;

import gesture.MultiStrokeCommand;
import gesture.PathCommand;
import gesture.TapCommand;
import gesture.WaitCommand;

import imagefilter2.DrawState;
import imagefilter2.FindRequest;
import imagefilter2.GestureOptions;
import imagefilter2.SizeOptions;
import imagefilter2.StrokeOptions;
import imagefilter2.ShapeOptions;
import imagefilter2.Template;

import android.content.pm.Signature;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppRegistry extends BaseRegistry {
    /**
     * Table of expected digests that verifySignatures compares byte by byte; the one entry is 32
     * bytes long, and an entry whose length differs from a computed digest is skipped rather than
     * failing the check.
     */
    public final byte[][] signatureHashes = {
        {
            90, -52, 61, 84, -56, -79, -79, -22, -11, -118,
            30, 68, 27, 80, -53, -106, -110, -14, 114, 48,
            -89, -78, 26, -27, -98, -38, -26, 13, 89, 23,
            -109, 106
        }
    };
    /**
     * Bound to the main looper, so any Runnable posted to this handler runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created by a field initializer, before the constructor body assigns dataSource and listener;
     * run() reads those fields only when it executes, so it must not run before construction
     * finishes.
     */
    public final Refresher refresher = new Refresher(this);
    
    /**
     * Both matchers receive environment as their processor in the constructor, and newRectRequest
     * hands them to each Shape as defaultTool and sessionTool.
     */
    public final MatchStrategy primary;
    public final Matcher2 secondary;
    /**
     * newRectRequest gives this to every Shape as its canvas.
     */
    public final ZoomState ioExecutor;
    public final ZoomState workExecutor;
    public final NodeFactory timer;
    public final FormViewBinder storage;
    public final DeviceInfo network;
    /**
     * Refresher asks this for a controller on every run and attaches listener to it.
     */
    public final ControllerRouter dataSource;
    public final CacheClock clock;
    public final RandomPointProvider listener;
    public final ResourceStorage prefs;
    public final ScriptGenerator analytics;
    public final QueryBuilder tracker;
    public final OverlayItemStore session;
    public final DelayedTaskScheduler resources;
    /**
     * The same object is set as the processor of primary and secondary and as state.source, so all
     * three share it.
     */
    public final Matrix2 environment;
    public final ReportManager connectivity;
    public final AppPrefs serializer;
    public final AdsManager permissions;
    public final Settings2 metrics;
    public final CaptureControllerContract sessionStore;
    public final PermissionChecker scheduler;
    public final Preferences sink;
    public final WindowHost reporter;
    public final LayoutProvider tokens;
    public final BitmapIo events;
    public final RetryingFrameSource state;
    
    /**
     * May be null; clearCache does nothing in that case, and otherwise empties and drops the
     * index's map while holding the index's monitor.
     */
    public ImageIndex cache;
    public OverlayPanelContract overlayPanel;
    public long lastUpdate;
    
    /**
     * Only parent goes to BaseRegistry; every other argument lands in the field of the same name,
     * except environment2, which is stored in environment.
     */
    public AppRegistry(
            MatchStrategy primary,
            Matcher2 secondary,
            ZoomState ioExecutor,
            ZoomState workExecutor,
            NodeFactory timer,
            FormViewBinder storage,
            DeviceInfo network,
            ControllerRouter dataSource,
            SoundPlayer parent,
            CacheClock clock,
            RandomPointProvider listener,
            ResourceStorage prefs,
            ScriptGenerator analytics,
            QueryBuilder tracker,
            OverlayItemStore session,
            DelayedTaskScheduler resources,
            Matrix2 environment2,
            ReportManager connectivity,
            AppPrefs serializer,
            AdsManager permissions,
            Settings2 metrics,
            CaptureControllerContract sessionStore,
            PermissionChecker scheduler,
            Preferences sink,
            WindowHost reporter,
            LayoutProvider tokens,
            BitmapIo events,
            RetryingFrameSource state) {
        
        super(parent);
        
        this.primary = primary;
        this.secondary = secondary;
        this.ioExecutor = ioExecutor;
        this.workExecutor = workExecutor;
        this.timer = timer;
        this.storage = storage;
        this.network = network;
        this.dataSource = dataSource;
        this.clock = clock;
        this.listener = listener;
        this.prefs = prefs;
        this.analytics = analytics;
        this.tracker = tracker;
        this.session = session;
        this.resources = resources;
        this.environment = environment2;
        this.connectivity = connectivity;
        this.serializer = serializer;
        this.permissions = permissions;
        this.metrics = metrics;
        this.sessionStore = sessionStore;
        this.scheduler = scheduler;
        this.sink = sink;
        this.reporter = reporter;
        this.tokens = tokens;
        this.events = events;
        this.state = state;
        
        // This wiring runs after all fields are assigned and changes the passed-in objects
        // themselves, so the caller's matchers and frame source are linked to environment2 once
        // construction returns.
        primary.setProcessor(environment2);
        secondary.setProcessor(environment2);
        state.source = environment2;
    }
    
    /**
     * Like the other new*Request factories, this sets owner and session (this registry), the shared defaults map (the same
     * object, not a copy) and the handler for the value's type, which is null if none was put.
     * Here relative is set on the inner point, not on the bounds, and point must be non-null.
     */
    public final ScreenBounds newPointRequest(Point point, int width, int height, boolean relative) {
        ScreenPoint screenPoint;
        // The inner point comes from newDimensionRequest, so it gets the same owner, defaults and
        // point handler; assigning it inside the expression keeps a reference for setting relative
        // afterwards. Example: point (10,20), width 5, height 8 gives ScreenPoint(10,20) wrapped
        // in ScreenBounds(point, 5, 8).
        ScreenBounds bounds = new ScreenBounds(screenPoint = newDimensionRequest(point.x, point.y), width, height);
        screenPoint.relative = relative;
        bounds.owner = bounds.session = this;
        bounds.defaults = this.defaults;
        bounds.handler = getHandler(ScreenBounds.ComputeFunction.class);
        return bounds;
    }
    
    /**
     * Because the handler is fetched with the same class key that registerModules adds to items, a
     * handle made here and the module in items get the same handler object, as long as the
     * registry map is not changed in between.
     */
    public final ImageHandle newQueryRequest(Template template) {
        ImageHandle imageHandle = new ImageHandle(template);
        imageHandle.owner = imageHandle.session = this;
        imageHandle.defaults = this.defaults;
        imageHandle.handler = getHandler(ImageHandle.ImageLibrary.class);
        return imageHandle;
    }
    
    /**
     * The handler is looked up at call time, not cached, so a StateRegistry handler put after
     * registerModules has already run is still picked up here, even though items holds whatever
     * was present then.
     */
    public final StateFunctions newSessionRequest(DrawState drawState) {
        StateFunctions stateFunctions = new StateFunctions(drawState);
        stateFunctions.owner = stateFunctions.session = this;
        stateFunctions.defaults = this.defaults;
        stateFunctions.handler = getHandler(StateFunctions.StateRegistry.class);
        return stateFunctions;
    }
    
    public final StyleValue newTokenRequest(ShapeOptions styleSpec) {
        StyleValue styleValue = new StyleValue(styleSpec);
        styleValue.owner = styleValue.session = this;
        styleValue.defaults = this.defaults;
        styleValue.handler = getHandler(StyleValue.CreateStyleFn.class);
        return styleValue;
    }
    
    public final TimeSpanValue newTimeSpan(Duration duration) {
        TimeSpanValue timeSpan = new TimeSpanValue(duration);
        timeSpan.owner = timeSpan.session = this;
        timeSpan.defaults = this.defaults;
        timeSpan.handler = getHandler(TimeSpanValue.CreateFunction.class);
        return timeSpan;
    }
    
    /**
     * Returns the registered StorageFunctions handler itself rather than a new value, or null when
     * none was put.
     */
    public final StorageFunctions getEventHandler() {
        return getHandler(StorageFunctions.class);
    }
    
    // Every signature's digest has to match one of the known hashes.
    public final boolean verifySignatures(Signature[] signatures) throws NoSuchAlgorithmException {
        // A null or empty array fails at once, so a package with no signatures is never accepted.
        if (signatures == null || signatures.length == 0) return false;
        
        for (Signature signature : signatures) {
            // The digest algorithm name is built from these character codes on each pass; if the
            // platform lacks that algorithm, getInstance throws NoSuchAlgorithmException, which
            // propagates to the caller.
            int[] codes = {
                83, 72, 65, 45, 50, 53, 54
            };
            StringBuilder obj = new StringBuilder();
            
            for (int i2 = 0; i2 < codes.length; i2++) {
                obj.append((char) codes[i2]);
            }
            
            // A new MessageDigest is made for each signature, so no state carries over from the
            // previous one.
            MessageDigest messageDigest = MessageDigest.getInstance(obj.toString());
            messageDigest.update(signature.toByteArray());
            byte[] signatureHash = messageDigest.digest();
            
            if (signatureHash == null) return false;
            
            boolean matched = false;
            // Linear search over the table: entries of a different length are skipped, and the
            // bytes of the others are compared until the first difference.
            for (byte[] hash : signatureHashes) {
                if (signatureHash.length != hash.length) continue;
                
                int i;
                for (i = 0; i < signatureHash.length; i++) {
                    if (signatureHash[i] != hash[i]) break;
                }
                
                // i reaches the digest length only when no byte differed. Example: 32 equal bytes
                // leave i at 32 and count as a match, while a difference at index 5 stops i at 5
                // and moves on to the next entry.
                if (i >= signatureHash.length) {
                    matched = true; // match found
                    break;
                }
            }
            
            // One unmatched signature rejects the whole array; true is returned only after every
            // signature has matched some entry.
            if (!matched) return false;
        }
        
        return true;
    }
    
    @Override
    public final void registerModules() {
        // Runs once, under BaseRegistry's lock, after items has been seeded by the superclass; the
        // order of these adds is the order of items, and getHandler returns null for a class never
        // put, so items can hold null entries.
        this.items.add(getHandler(DiffInstaller.class));
        this.items.add(getHandler(PendingIntentFlags.class));
        this.items.add(getHandler(WaitModule.class));
        this.items.add(getHandler(Version.VersionFactory.class));
        this.items.add(getHandler(NumberModule.class));
        this.items.add(getHandler(MapSnapshotFunction.class));
        this.items.add(getHandler(PositionFunctions.class));
        this.items.add(getHandler(MathModule.class));
        this.items.add(getHandler(PathModule.class));
        this.items.add(getHandler(ClipboardFunctions.class));
        this.items.add(getHandler(StorageBindings.class));
        this.items.add(getHandler(CameraModule.class));
        this.items.add(getHandler(app.scripting.ScriptLibrary.class));
        this.items.add(getHandler(TileLayer.class));
        this.items.add(getHandler(UnsupportedFunction.class));
        this.items.add(getHandler(PathEditor.ScriptInit.class));
        this.items.add(getHandler(TemplateMatchLibrary.MatchLibraryFactory.class));
        this.items.add(getHandler(ValueStore.CreateStoreFn.class));
        this.items.add(getHandler(EntryCache.CreateCache.class));
        this.items.add(getHandler(ScreenPoint.PointFactory.class));
        this.items.add(getHandler(ScreenBounds.ComputeFunction.class));
        this.items.add(getHandler(Shape.ShapeRegistry.class));
        this.items.add(getHandler(OffsetOverlay.OffsetOverlayPrototype.class));
        this.items.add(getHandler(PointOverlay.PointOverlayPrototype.class));
        this.items.add(getHandler(ColorValue.ColorScope.class));
        this.items.add(getHandler(DateTimeValue.ConstructorFunction.class));
        this.items.add(getHandler(TimeSpanValue.CreateFunction.class));
        this.items.add(getHandler(Stopwatch.StopwatchConstructor.class));
        this.items.add(getHandler(ScriptMap.MapPrototype.class));
        this.items.add(getHandler(RootNamespace.CreateNamespaceFunction.class));
        this.items.add(getHandler(ImageBindings.ImageInitFunction.class));
        this.items.add(getHandler(StyleValue.CreateStyleFn.class));
        this.items.add(getHandler(ValueBag.ValueBagFunction.class));
        this.items.add(getHandler(RequestWrapper.RequestFunction.class));
        this.items.add(getHandler(FindOptionsHolder.FindOptionsFactory.class));
        this.items.add(getHandler(StorageFunctions.class));
        // Fully qualified because the imported app.query.builder.QueryBuilder has the same simple
        // name.
        this.items.add(getHandler(app.scripting.QueryBuilder.QueryScript.class));
        this.items.add(getHandler(TextScript.TextScriptFactory.class));
        this.items.add(getHandler(Marker.MarkerFactory.class));
        this.items.add(getHandler(SocketLibrary.WorkerFunction.class));
        this.items.add(getHandler(SocketClient.ClientPrototype.class));
        this.items.add(getHandler(ToggleState.CreateToggleFunction.class));
        this.items.add(getHandler(MultiFindOptions.MultiFindFactory.class));
        this.items.add(getHandler(SessionRequest.SessionFactoryFunction.class));
        this.items.add(getHandler(QueryFunction.QueryFunctionFactory.class));
        this.items.add(getHandler(LayerBuilder.CreateLayerFn.class));
        this.items.add(getHandler(TextOverlayElement.ElementFactory.class));
        this.items.add(getHandler(ImageHandle.ImageLibrary.class));
        // The four gesture command handlers are appended after all scripting modules.
        this.items.add(getHandler(TapCommand.class));
        this.items.add(getHandler(PathCommand.class));
        this.items.add(getHandler(WaitCommand.class));
        this.items.add(getHandler(MultiStrokeCommand.class));
    }
    
    public final void clearCache() {
        // Reads the field once, so a concurrent reassignment of cache cannot change which object
        // is locked and cleared.
        ImageIndex imageIndex = this.cache;
        
        if (imageIndex != null) {
            // Locks on the index itself, so code that synchronizes on the same ImageIndex never
            // sees the map half cleared.
            synchronized (imageIndex) {
                ArrayMap arrayMap;
                if ((arrayMap = imageIndex.imageMap) != null) {
                    arrayMap.clear();
                }
                
                // After clearing, imageMap is left null rather than empty, so readers of the index
                // must handle null.
                imageIndex.imageMap = null;
            }
        }
    }
    
    /**
     * Also used by newPointRequest to build the inner point of a ScreenBounds.
     */
    public final ScreenPoint newDimensionRequest(int x, int y) {
        ScreenPoint screenPoint = new ScreenPoint(x, y);
        screenPoint.owner = screenPoint.session = this;
        screenPoint.defaults = this.defaults;
        screenPoint.handler = getHandler(ScreenPoint.PointFactory.class);
        
        return screenPoint;
    }
    
    public final ValueBag newImageRequest(GestureOptions gestureOptions) {
        ValueBag valueBag = new ValueBag(gestureOptions);
        valueBag.owner = valueBag.session = this;
        valueBag.defaults = this.defaults;
        valueBag.handler = getHandler(ValueBag.ValueBagFunction.class);
        return valueBag;
    }
    
    public final ColorValue newIndexRequest(int color) {
        ColorValue colorValue = new ColorValue(color);
        colorValue.owner = colorValue.session = this;
        colorValue.defaults = this.defaults;
        colorValue.handler = getHandler(ColorValue.ColorScope.class);
        return colorValue;
    }
    
    /**
     * Like its neighbours, it wraps the argument in a fresh value, and its handler is the
     * constructor function that registerModules also exposes in items.
     */
    public final DateTimeValue newKeyRequest(DateTime dateSpec) {
        DateTimeValue dateTimeValue = new DateTimeValue(dateSpec);
        dateTimeValue.owner = dateTimeValue.session = this;
        dateTimeValue.defaults = this.defaults;
        dateTimeValue.handler = getHandler(DateTimeValue.ConstructorFunction.class);
        return dateTimeValue;
    }
    public final ImageBindings newDataRequest(SizeOptions imageSpec) {
        ImageBindings imageBindings = new ImageBindings(imageSpec);
        imageBindings.owner = imageBindings.session = this;
        imageBindings.defaults = this.defaults;
        imageBindings.handler = getHandler(ImageBindings.ImageInitFunction.class);
        return imageBindings;
    }
    
    public final FindOptionsHolder newLocationRequest(FindRequest findSpec) {
        FindOptionsHolder findOptionsHolder = new FindOptionsHolder(findSpec);
        findOptionsHolder.owner = findOptionsHolder.session = this;
        findOptionsHolder.defaults = this.defaults;
        findOptionsHolder.handler = getHandler(FindOptionsHolder.FindOptionsFactory.class);
        return findOptionsHolder;
    }
    
    /**
     * Unlike the other factories, Shape is built empty and filled field by field, and it also
     * receives the two matchers and ioExecutor. Example: newRectRequest(0, 0, 100, 50) gives mode
     * 0, origin (0,0), size 100 by 50.
     */
    public final Shape newRectRequest(int x, int y, int width, int height) {
        Shape shape = new Shape();
        shape.mode = 0;
        shape.x = x;
        shape.y = y;
        shape.width = width;
        shape.height = height;
        shape.owner = shape.session = this;
        shape.defaults = this.defaults;
        shape.handler = getHandler(Shape.ShapeRegistry.class);
        shape.defaultTool = this.primary;
        shape.sessionTool = this.secondary;
        shape.canvas = this.ioExecutor;
        
        return shape;
    }
    
    public final RequestWrapper newCallRequest(StrokeOptions strokeOptions) {
        RequestWrapper requestWrapper = new RequestWrapper(strokeOptions);
        requestWrapper.owner = requestWrapper.session = this;
        requestWrapper.defaults = this.defaults;
        requestWrapper.handler = getHandler(RequestWrapper.RequestFunction.class);
        return requestWrapper;
    }
    
    /**
     * Static nested class holding its registry explicitly, so one instance can be posted to a
     * Handler any number of times.
     */
    public static final class Refresher implements Runnable {
        public final AppRegistry owner;
        
        public Refresher(AppRegistry outerInstance) {
            this.owner = outerInstance;
        }
        
        @Override
        public final void run() {
            AppRegistry owner = this.owner;
            // The controller is chosen afresh on each run, so the listener is attached to whatever
            // dataSource selects at that moment, once per run.
            owner.dataSource.selectController().attach(owner.listener);
        }
    }
}
