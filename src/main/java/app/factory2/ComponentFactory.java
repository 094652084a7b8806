/*
 * Resolves screen and receiver components from the application's dependency graph, with one nested
 * final factory per component type overriding createComponent(Context). Every factory starts at
 * AppUtils.getEmmApplication(context). It then casts either the screen component to
 * AppComponent.ScreenComponent or the receiver component to AppComponent.ReceiverComponent. From
 * there it draws collaborators from that component's providers and accessors, from its
 * appComponent, from static AppComponent helpers, or from small objects built with new. Some
 * factories return a graph-built object as is; others assemble a tree first, the largest being the
 * condition router with six sub-objects. The factories keep no fields, so nothing carries over
 * between calls except what the graph holds.
 */
package app.factory2;

import android.content.Context;

import app.action2.ClickAction;
import app.action2.ImageAction;
import app.action2.SwipeAction;
import app.adapter.EmptyItemAdapter;
import app.adapter.ItemListAdapter;
import app.adapter.RadioAdapter;
import app.adapter.SectionAdapter;
import app.adapter.TabAdapter;
import app.alerts.AlertHelper;
import app.api2.CallbackSink;
import app.api2.UserSessionApi;
import app.billing.ui.BitFlags;
import app.binding.Binding;
import app.capture.CaptureConfig;
import app.capture.CaptureController2;
import app.capture.CropOverlayPresenter;
import app.capture.DeviceFormatter;
import app.capture.ImageSource;
import app.capture.NodeListBuilder;
import app.capture.PointOverlayPresenter;
import app.capture.ResourceProvider;
import app.capture.SelectionHelper;
import app.capture.ViewInflater;
import app.capture2.BooleanSettingHolder;
import app.capture2.CaptureModeHolder;
import app.capture2.DefaultListLoader;
import app.capture2.FrameCaptureBridge;
import app.capture2.ImageCaptureBridge;
import app.capture2.ImageLoader;
import app.capture2.ImageSaver;
import app.capture2.LayoutRenderer;
import app.capture2.MapSession;
import app.player.MenuPresenter;
import app.capture2.RequestRouterHolder;
import app.check.IntegrityCheck;
import app.core.ActionMenuController;
import app.core.AlternateOptionListPresenter;
import app.core.AppIconPresenter;
import app.core.AutoGainOperation;
import app.core.DetailPresenter;
import app.core.FilterOperation;
import app.core.ImageRequestOperation;
import app.core.ItemGridPresenter;
import app.core.ItemListPresenter;
import app.core.ListController;
import app.core.OptionListPresenter;
import app.core.OverlayPresenter;
import app.core.ProcessRequestOperation;
import app.core.ResourceItemProvider;
import app.core.ScanPresenter;
import app.core.ScreenMacroTask;
import app.core.SessionPresenter;
import app.core.ToneAdjustOperation;
import app.core.WhiteBalanceOperation;
import app.data.DeviceInfo;
import app.detail.BaseItemHolder;
import app.detail.CaptureTimeoutPresenter;
import app.detail.ColorItemHolder;
import app.detail.ColorPickerPresenter;
import app.detail.ComparisonBlock;
import app.detail.ConditionBase;
import app.detail.ConditionRouter;
import app.detail.ConfirmDialogPresenter;
import app.detail.CustomCondition;
import app.detail.DetailOverlayPresenter;
import app.detail.DetectionCondition;
import app.detail.DocumentScreen;
import app.detail.EditorPresenter;
import app.detail.ExpressionViewModel;
import app.detail.FallbackItemMenuController;
import app.detail.FieldListScreen;
import app.detail.FormPresenter;
import app.detail.FunctionCondition;
import app.detail.FunctionController;
import app.detail.GroupItemHolder;
import app.detail.ImageCondition;
import app.detail.ImageFormScreen;
import app.detail.ImageItemHolder;
import app.detail.ImagePresenter;
import app.detail.ImagePresenter2;
import app.detail.ItemHolder;
import app.detail.ItemMenuController;
import app.detail.ItemPresenter;
import app.detail.ListPresenter;
import app.detail.ListScreenPresenter;
import app.detail.NameEditor;
import app.detail.NodeListViewModel;
import app.detail.ObjectPresenter;
import app.detail.OptionPickerController;
import app.detail.ParameterBlock;
import app.detail.ParentPresenter;
import app.detail.RecordDetailPresenter;
import app.detail.ReportScreen;
import app.detail.SectionItemHolder;
import app.detail.SelectionPresenter;
import app.detail.SettingsController;
import app.detail.SettingsViewModel;
import app.detail.SizePresenter;
import app.detail.SubEditorPresenter;
import app.detail.TagListHolder;
import app.detail.TemplateFormScreen;
import app.detail.TextItemHolder;
import app.detail.TextPresenter;
import app.detail.ToggleController;
import app.detail.TypeSelectViewModel;
import app.detail.UploadPresenter;
import app.detail.ValueEditor;
import app.detail.ValueLabelViewModel;
import app.detail.ValueSlot;
import app.detail.VariableBlock;
import app.detail.WaitAppearBlock;
import app.detail.WaitCondition;
import app.events.EventBus;
import app.events.EventHub;
import app.capture.listener.FilterController;
import app.events.RecordStore;
import app.events.TaskRunner;
import app.capture.listener.WindowHost;
import app.exec.Executor;
import app.factory.AppComponent;
import app.factory.DelegateProvider;
import app.factory.ProviderFactory;
import app.fileutil.ResourceStorage;
import app.lazy.LazyReference;
import app.loader.CapturePresenter;
import app.logging.LogStore;
import app.logging.Logger2;
import app.media.CaptureBuffer;
import app.nodes.NodeFactory;
import app.nodes.NodeResolver;
import app.options.OptionSource;
import app.overlay.LazyValue;
import app.prefs2.Settings2;
import app.ui.AutoOffController;
import app.ui.MessageListPresenter;
import app.ui.ScreenOffPresenter;
import app.ui2.ActionPipeline;
import app.nodes.ActionRunner;
import app.ui2.ColorAdjustPipeline;
import app.ui2.RecordLoader;
import app.ui2.RequestBuilder;
import app.ui2.RequestHandler;
import app.ui2.RequestOptions;
import app.ui2.RequestRouter;
import app.ui2.EncryptedImageCodec;
import app.ui2.StateFiller;
import app.ui7.ViewFactory;
import app.util.AppUtils;
import image.zoom.CacheClock;
import image.zoom.DecodedResource;
import image.zoom.ViewMapper;

/**
 * Builds components for a context from the application's dependency graph.
 */
public abstract class ComponentFactory implements ViewFactory {

	/**
	 * Assembles a CapturePresenter from the screen component's executor, logger and session API,
	 * plus the app-level codec, message controller and capture controller, and a
	 * ColorAdjustPipeline made here. The result is returned as a CallbackSink, which compiles only
	 * because CapturePresenter is a CallbackSink subtype.
	 */
	public static final class CapturePresenterFactory extends ComponentFactory {

		/**
		 * The Context serves only to reach the application through AppUtils.getEmmApplication; no
		 * other use of it is made in this method.
		 */
		@Override
		public final CallbackSink createComponent(Context context) {
			// The cast assumes the application's screen component is the generated
			// AppComponent.ScreenComponent; any other type fails with ClassCastException before
			// anything is built. The same cast opens every screen-based factory below, so a change
			// to that component type touches all of them.
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			// Objects reached through appComponent and objects reached through the screen
			// component's own provider fields are fetched separately, and the constructor call
			// below mixes both kinds.
			AppComponent appComponent = component.appComponent;
			// The image store is the value createCryptoHelper returns. CapturePresenter gets it
			// as its third argument, ahead of sessionApi.
			EncryptedImageCodec requestSender = appComponent.createCryptoHelper();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			FilterController messageController = appComponent.messageProvider.get();
			CaptureController2 captureController = appComponent.createUserSettings();
			// A fresh ColorAdjustPipeline is built on each call, so two presenters made by two
			// calls do not share one pipeline object.
			ColorAdjustPipeline colorAdjustPipeline = new ColorAdjustPipeline();
			return new CapturePresenter(executor, logger, requestSender, sessionApi, messageController, captureController, colorAdjustPipeline);
		}
	}

	/**
	 * Builds an AppIconPresenter from executor, logger, the DeviceInfo from
	 * appComponent.databaseProvider and a DefaultListLoader.
	 */
	public static final class AppIconPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			AppComponent appComponent = component.appComponent;
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			// newRetryPolicy is a static AppComponent method that takes the app component as an
			// explicit argument rather than being called on it; the comparison block factory
			// obtains its list loader the same way.
			DefaultListLoader listLoader = AppComponent.newRetryPolicy(appComponent);
			return new AppIconPresenter(executor, logger, deviceInfo, listLoader);
		}
	}

	/**
	 * DetailPresenter needs only the executor and the logger, both taken from the screen
	 * component's providers.
	 */
	public static final class DetailPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			return new DetailPresenter(executor, logger);
		}
	}

	/**
	 * Builds an OverlayPresenter around two overlay helpers that come from static AppComponent
	 * methods, plus the screen component's ViewMapper, executor, logger and session API.
	 */
	public static final class OverlayPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			ViewMapper viewMapper = component.viewMapperProvider.get();
			AppComponent appComponent = component.appComponent;
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			// The crop overlay comes from newContactStore and the point overlay from
			// newUploadTask; the image presenter factory gets its PointOverlayPresenter from that
			// same newUploadTask call.
			CropOverlayPresenter cropOverlayPresenter = AppComponent.newContactStore(appComponent);
			PointOverlayPresenter pointOverlayPresenter = AppComponent.newUploadTask(appComponent);
			return new OverlayPresenter(executor, logger, sessionApi, viewMapper, deviceInfo, cropOverlayPresenter, pointOverlayPresenter);
		}
	}

	/**
	 * Builds an ActionMenuController whose ActionPipeline is wired here from a second set of
	 * provider fetches. The session API and the IntegrityCheck are each requested twice, once for
	 * the controller and once for the pipeline. Whether both requests yield one object depends on
	 * how those providers are scoped.
	 */
	public static final class ActionMenuControllerFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			IntegrityCheck integrityCheck = component.integrityCheckProvider.get();
			EventHub eventHub = component.eventHubProvider.get();
			UserSessionApi pipelineSessionApi = component.sessionApiProvider.get();
			ActionRunner actionRunner = component.actionRunner();
			StateFiller stateFiller = component.stateFiller();
			NodeResolver nodeResolver = component.nodeResolver();
			DeviceInfo deviceInfo = component.appComponent.databaseProvider.get();
			IntegrityCheck pipelineIntegrityCheck = component.integrityCheckProvider.get();
			TaskRunner taskRunner = component.taskRunnerProvider.get();
			WindowHost windowHost = component.windowHostProvider.get();
			DelegateProvider delegateProvider = component.delegateProvider;
			// The pipeline takes the session API, action runner, state filler, node resolver,
			// integrity check, task runner and window host in that order. Its last argument is a
			// LazyReference built from the literal 8 and the component's delegateProvider field,
			// rather than an object pulled from that provider.
			ActionPipeline actionPipeline = new ActionPipeline(pipelineSessionApi, actionRunner, stateFiller, nodeResolver, pipelineIntegrityCheck, taskRunner, windowHost, new LazyReference(8, delegateProvider));
			// A new CaptureConfig per call, handed to the controller only and not to the pipeline.
			CaptureConfig captureConfig = new CaptureConfig();
			return new ActionMenuController(executor, logger, sessionApi, integrityCheck, eventHub, actionPipeline, captureConfig);
		}
	}

	/**
	 * Builds a ScanPresenter whose RequestBuilder pairs the codec from
	 * appComponent.createCryptoHelper with a RequestOptions created here; the options object is
	 * passed nowhere else.
	 */
	public static final class ScanPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			FilterController messageController = appComponent.messageProvider.get();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			EncryptedImageCodec requestSender = appComponent.createCryptoHelper();
			RequestOptions requestOptions = new RequestOptions();
			RequestBuilder requestBuilder = new RequestBuilder(requestSender, requestOptions);
			// The capture controller comes from createUserSettings, the same accessor the capture,
			// color picker, list screen and editor factories use.
			CaptureController2 captureController = appComponent.createUserSettings();
			return new ScanPresenter(executor, logger, sessionApi, messageController, deviceInfo, requestBuilder, captureController);
		}
	}

	/**
	 * Builds a ScreenMacroTask that needs two codec results: one passed to the task directly and
	 * one held inside a LayoutRenderer together with the app's ViewInflater. createCryptoHelper is
	 * called once for each, so the two may be separate objects.
	 */
	public static final class ScreenMacroTaskFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			FilterController messageController = appComponent.messageProvider.get();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			EncryptedImageCodec requestSender = appComponent.createCryptoHelper();
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			ViewInflater viewInflater = appComponent.viewInflater();
			// This second codec feeds only the LayoutRenderer; the first one reaches the task as
			// its sixth argument.
			EncryptedImageCodec rendererRequestSender = appComponent.createCryptoHelper();
			LayoutRenderer layoutRenderer = new LayoutRenderer(viewInflater, rendererRequestSender);
			ImageSource imageSource = AppComponent.newImageSource(appComponent);
			Logger2 loaderLogger = component.loggerProvider.get();
			// The ImageLoader pairs an ImageSource from the static AppComponent.newImageSource
			// with its own logger fetch, separate from the logger passed to the task.
			ImageLoader imageLoader = new ImageLoader(imageSource, loaderLogger);
			CaptureController2 captureController = appComponent.createUserSettings();
			// The task receives ten arguments, with the layout renderer and image loader placed
			// between the node factory and the capture controller.
			return new ScreenMacroTask(executor, logger, sessionApi, messageController, deviceInfo, requestSender, nodeFactory, layoutRenderer, imageLoader, captureController);
		}
	}

	/**
	 * ProcessRequestOperation and the image request operation below share one recipe: executor,
	 * logger, and the RequestHandler returned by the screen component's requestHandler() accessor.
	 * That accessor is called again on each factory call.
	 */
	public static final class ProcessRequestOperationFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			RequestHandler requestHandler = component.requestHandler();
			return new ProcessRequestOperation(executor, logger, requestHandler);
		}
	}

	/**
	 * Same three-part recipe as the process request factory above, producing an
	 * ImageRequestOperation.
	 */
	public static final class ImageRequestOperationFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			RequestHandler requestHandler = component.requestHandler();
			return new ImageRequestOperation(executor, logger, requestHandler);
		}
	}

	/**
	 * FilterOperation, ResourceItemProvider, ItemListPresenter and ItemGridPresenter are built
	 * from the same eleven arguments in the same order, each fetched fresh within its own factory.
	 * The node list builder, request router, state filler, action runner and node resolver come
	 * from screen component accessor methods, while DeviceInfo is reached through appComponent.
	 */
	public static final class FilterOperationFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			IntegrityCheck integrityCheck = component.integrityCheckProvider.get();
			EventHub eventHub = component.eventHubProvider.get();
			NodeListBuilder nodeListBuilder = component.nodeListBuilder();
			DeviceInfo deviceInfo = component.appComponent.databaseProvider.get();
			RequestRouter requestRouter = component.requestRouter();
			StateFiller stateFiller = component.stateFiller();
			ActionRunner actionRunner = component.actionRunner();
			NodeResolver nodeResolver = component.nodeResolver();
			// The four recipes match line for line and share no helper, so a change to their
			// common inputs, such as a new accessor on the screen component, has to be repeated in
			// each of these factories.
			return new FilterOperation(executor, logger, sessionApi, integrityCheck, eventHub, nodeListBuilder, deviceInfo, requestRouter, stateFiller, actionRunner, nodeResolver);
		}
	}

	/**
	 * Identical inputs to the filter operation factory, producing a ResourceItemProvider.
	 */
	public static final class ResourceItemProviderFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			IntegrityCheck integrityCheck = component.integrityCheckProvider.get();
			EventHub eventHub = component.eventHubProvider.get();
			NodeListBuilder nodeListBuilder = component.nodeListBuilder();
			DeviceInfo deviceInfo = component.appComponent.databaseProvider.get();
			RequestRouter requestRouter = component.requestRouter();
			StateFiller stateFiller = component.stateFiller();
			ActionRunner actionRunner = component.actionRunner();
			NodeResolver nodeResolver = component.nodeResolver();
			return new ResourceItemProvider(executor, logger, sessionApi, integrityCheck, eventHub, nodeListBuilder, deviceInfo, requestRouter, stateFiller, actionRunner, nodeResolver);
		}
	}

	/**
	 * Identical inputs again, producing an ItemListPresenter.
	 */
	public static final class ItemListPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			IntegrityCheck integrityCheck = component.integrityCheckProvider.get();
			EventHub eventHub = component.eventHubProvider.get();
			NodeListBuilder nodeListBuilder = component.nodeListBuilder();
			DeviceInfo deviceInfo = component.appComponent.databaseProvider.get();
			RequestRouter requestRouter = component.requestRouter();
			StateFiller stateFiller = component.stateFiller();
			ActionRunner actionRunner = component.actionRunner();
			NodeResolver nodeResolver = component.nodeResolver();
			return new ItemListPresenter(executor, logger, sessionApi, integrityCheck, eventHub, nodeListBuilder, deviceInfo, requestRouter, stateFiller, actionRunner, nodeResolver);
		}
	}

	/**
	 * Identical inputs again, producing an ItemGridPresenter; it differs from the list presenter
	 * factory only in the class it constructs.
	 */
	public static final class ItemGridPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			IntegrityCheck integrityCheck = component.integrityCheckProvider.get();
			EventHub eventHub = component.eventHubProvider.get();
			NodeListBuilder nodeListBuilder = component.nodeListBuilder();
			DeviceInfo deviceInfo = component.appComponent.databaseProvider.get();
			RequestRouter requestRouter = component.requestRouter();
			StateFiller stateFiller = component.stateFiller();
			ActionRunner actionRunner = component.actionRunner();
			NodeResolver nodeResolver = component.nodeResolver();
			return new ItemGridPresenter(executor, logger, sessionApi, integrityCheck, eventHub, nodeListBuilder, deviceInfo, requestRouter, stateFiller, actionRunner, nodeResolver);
		}
	}

	/**
	 * Builds an OptionListPresenter from ten inputs. It keeps the executor, logger, session API,
	 * IntegrityCheck, EventHub, node list builder and DeviceInfo of the factories above, drops
	 * their router, state filler, action runner and node resolver, and adds an AlertHelper, a
	 * ResourceProvider and a TaskRunner.
	 */
	public static final class OptionListPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			AppComponent appComponent = component.appComponent;
			// AlertHelper and ResourceProvider are accessor calls on appComponent rather than
			// provider fields, and they sit third and ninth in the constructor call.
			AlertHelper alertHelper = appComponent.alertHelper();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			IntegrityCheck integrityCheck = component.integrityCheckProvider.get();
			EventHub eventHub = component.eventHubProvider.get();
			NodeListBuilder nodeListBuilder = component.nodeListBuilder();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			ResourceProvider resourceProvider = appComponent.resourceProvider();
			TaskRunner taskRunner = component.taskRunnerProvider.get();
			return new OptionListPresenter(executor, logger, alertHelper, sessionApi, integrityCheck, eventHub, nodeListBuilder, deviceInfo, resourceProvider, taskRunner);
		}
	}

	/**
	 * Same ten inputs in the same order as the option list factory, producing an
	 * AlternateOptionListPresenter.
	 */
	public static final class AlternateOptionListPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			AppComponent appComponent = component.appComponent;
			AlertHelper alertHelper = appComponent.alertHelper();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			IntegrityCheck integrityCheck = component.integrityCheckProvider.get();
			EventHub eventHub = component.eventHubProvider.get();
			NodeListBuilder nodeListBuilder = component.nodeListBuilder();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			ResourceProvider resourceProvider = appComponent.resourceProvider();
			TaskRunner taskRunner = component.taskRunnerProvider.get();
			return new AlternateOptionListPresenter(executor, logger, alertHelper, sessionApi, integrityCheck, eventHub, nodeListBuilder, deviceInfo, resourceProvider, taskRunner);
		}
	}

	/**
	 * Builds an AutoGainOperation from executor, logger and the Settings2 that
	 * appComponent.sessionProvider supplies; the image action, swipe action and capture timeout
	 * factories read Settings2 from the same provider.
	 */
	public static final class AutoGainOperationFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			Settings2 settings = component.appComponent.sessionProvider.get();
			return new AutoGainOperation(executor, logger, settings);
		}
	}

	/**
	 * WhiteBalanceOperation and the tone adjust operation below take the same three inputs:
	 * executor, logger and session API.
	 */
	public static final class WhiteBalanceOperationFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			return new WhiteBalanceOperation(executor, logger, sessionApi);
		}
	}

	/**
	 * Same three inputs as the white balance factory, producing a ToneAdjustOperation.
	 */
	public static final class ToneAdjustOperationFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			return new ToneAdjustOperation(executor, logger, sessionApi);
		}
	}

	/**
	 * Builds a ListController with the executor, logger, session API, IntegrityCheck, EventHub and
	 * a CaptureConfig made here; the config is new on each call and reaches no other object.
	 */
	public static final class ListControllerFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			IntegrityCheck integrityCheck = component.integrityCheckProvider.get();
			EventHub eventHub = component.eventHubProvider.get();
			CaptureConfig captureConfig = new CaptureConfig();
			return new ListController(executor, logger, sessionApi, integrityCheck, eventHub, captureConfig);
		}
	}

	/**
	 * Builds a SessionPresenter that combines the list controller inputs with an AlertHelper from
	 * appComponent, the screen component's WindowHost and DeviceInfo. The AlertHelper goes third,
	 * ahead of the session API, while the window host and DeviceInfo close the argument list.
	 */
	public static final class SessionPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			AppComponent appComponent = component.appComponent;
			AlertHelper alertHelper = appComponent.alertHelper();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			IntegrityCheck integrityCheck = component.integrityCheckProvider.get();
			EventHub eventHub = component.eventHubProvider.get();
			CaptureConfig captureConfig = new CaptureConfig();
			WindowHost windowHost = component.windowHostProvider.get();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			return new SessionPresenter(executor, logger, alertHelper, sessionApi, integrityCheck, eventHub, captureConfig, windowHost, deviceInfo);
		}
	}

	/**
	 * Builds an ImageAction from executor, ViewMapper, Settings2, session API and the codec from
	 * createCryptoHelper; it passes no logger.
	 */
	public static final class ImageActionFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			ViewMapper viewMapper = component.viewMapperProvider.get();
			AppComponent appComponent = component.appComponent;
			Settings2 settings = appComponent.sessionProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			EncryptedImageCodec requestSender = appComponent.createCryptoHelper();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			return new ImageAction(executor, viewMapper, settings, sessionApi, requestSender);
		}
	}

	/**
	 * Builds a SwipeAction. Its argument order puts the ViewMapper and Settings2 ahead of the
	 * logger, and the NodeFactory from appComponent.nodeFactoryProvider last.
	 */
	public static final class SwipeActionFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			ViewMapper viewMapper = component.viewMapperProvider.get();
			AppComponent appComponent = component.appComponent;
			Settings2 settings = appComponent.sessionProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			return new SwipeAction(executor, viewMapper, settings, logger, sessionApi, nodeFactory);
		}
	}

	/**
	 * ClickAction receives only the executor, the ViewMapper and the session API.
	 */
	public static final class ClickActionFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			ViewMapper viewMapper = component.viewMapperProvider.get();
			Settings2 settings = component.appComponent.sessionProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			return new ClickAction(executor, viewMapper, sessionApi);
		}
	}

	/**
	 * Builds a ColorPickerPresenter from the codec, the message controller from
	 * appComponent.messageProvider and the capture controller from createUserSettings. The session
	 * API is fetched last and passed last.
	 */
	public static final class ColorPickerPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			AppComponent appComponent = component.appComponent;
			EncryptedImageCodec requestSender = appComponent.createCryptoHelper();
			FilterController messageController = appComponent.messageProvider.get();
			CaptureController2 captureController = appComponent.createUserSettings();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			return new ColorPickerPresenter(executor, logger, requestSender, messageController, captureController, sessionApi);
		}
	}

	/**
	 * Builds a CaptureTimeoutPresenter that takes the LogStore from appComponent.logStoreProvider
	 * in the slot where other factories pass a Logger2, alongside executor, Settings2 and session
	 * API.
	 */
	public static final class CaptureTimeoutPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			AppComponent appComponent = component.appComponent;
			LogStore logStore = appComponent.logStoreProvider.get();
			Settings2 settings = appComponent.sessionProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			return new CaptureTimeoutPresenter(executor, logStore, settings, sessionApi);
		}
	}

	/**
	 * TextPresenter takes the same kind of LogStore plus executor and session API.
	 */
	public static final class TextPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			LogStore logStore = component.appComponent.logStoreProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			return new TextPresenter(executor, logStore, sessionApi);
		}
	}

	/**
	 * Builds an ImagePresenter2 from executor, logger, session API, the codec from
	 * createCryptoHelper and a NodeFactory.
	 */
	public static final class ImagePresenter2Factory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			EncryptedImageCodec requestSender = appComponent.createCryptoHelper();
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			return new ImagePresenter2(executor, logger, sessionApi, requestSender, nodeFactory);
		}
	}

	/**
	 * Builds a SizePresenter with a CacheClock derived from device metrics. DeviceInfo is fetched
	 * twice: one goes to the presenter, and the other only supplies getMetrics() to the clock.
	 */
	public static final class SizePresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			DeviceInfo clockDeviceInfo = appComponent.databaseProvider.get();
			// getMetrics() is read once, at clock construction; the clock receives that result,
			// not the DeviceInfo itself.
			CacheClock cacheClock = new CacheClock(clockDeviceInfo.getMetrics());
			// factor is written after construction and before the clock is handed over, so
			// SizePresenter sees 1.0; without this line the clock would keep whatever value its
			// constructor set.
			cacheClock.factor = 1.0;
			return new SizePresenter(executor, logger, sessionApi, deviceInfo, cacheClock);
		}
	}

	/**
	 * Builds a NameEditor whose routing input is the RequestRouterHolder from the screen
	 * component's requestRouterHolder() accessor, placed between the logger and the session API.
	 */
	public static final class NameEditorFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			RequestRouterHolder requestRouterHolder = component.requestRouterHolder();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			return new NameEditor(executor, logger, requestRouterHolder, sessionApi);
		}
	}

	/**
	 * ItemHolder needs only the executor and the logger.
	 */
	public static final class ItemHolderFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			return new ItemHolder(executor, logger);
		}
	}

	/**
	 * Builds a ParentPresenter from executor, logger, NodeFactory, session API and a BitFlags
	 * created here with the literal arguments 3 and false; that flags object is new per call and
	 * passed nowhere else.
	 */
	public static final class ParentPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			NodeFactory nodeFactory = component.appComponent.nodeFactoryProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			BitFlags bitFlags = new BitFlags(3, false);
			return new ParentPresenter(executor, logger, nodeFactory, sessionApi, bitFlags);
		}
	}

	/**
	 * Builds a ConfirmDialogPresenter with an AlertHelper, a RequestRouterHolder and a MapSession
	 * made here. The MapSession is new per call, so presenters built by separate calls hold
	 * separate MapSession objects.
	 */
	public static final class ConfirmDialogPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			AlertHelper alertHelper = component.appComponent.alertHelper();
			RequestRouterHolder requestRouterHolder = component.requestRouterHolder();
			MapSession mapSession = new MapSession();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			return new ConfirmDialogPresenter(executor, logger, alertHelper, requestRouterHolder, mapSession, sessionApi);
		}
	}

	/**
	 * SelectionPresenter gets its own new MapSession besides the executor and the logger.
	 */
	public static final class SelectionPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Logger2 logger = component.loggerProvider.get();
			MapSession mapSession = new MapSession();
			return new SelectionPresenter(executor, logger, mapSession);
		}
	}

	/**
	 * Builds a SectionItemHolder with only the executor in its constructor, then stores a
	 * SectionAdapter in its adapter field. The adapter is made from a NodeFactory, the session API
	 * and the RecordStore from appComponent.recordStoreProvider.
	 */
	public static final class SectionItemHolderFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			AppComponent appComponent = component.appComponent;
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			RecordStore recordStore = appComponent.recordStoreProvider.get();
			SectionAdapter sectionAdapter = new SectionAdapter(nodeFactory, sessionApi, recordStore);
			SectionItemHolder sectionItemHolder = new SectionItemHolder(executor);
			// The adapter is set through the field after construction and before return. Any code
			// in the SectionItemHolder constructor therefore runs while adapter still holds its
			// default, but callers of this factory receive the holder with the adapter already in
			// place.
			sectionItemHolder.adapter = sectionAdapter;
			return sectionItemHolder;
		}
	}

	/**
	 * GroupItemHolder and the text, image, color and base item holders below need nothing but the
	 * executor, read in one chained expression without a named screen component local.
	 */
	public static final class GroupItemHolderFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			Executor executor = ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).executorProvider.get();
			return new GroupItemHolder(executor);
		}
	}

	/**
	 * Executor-only recipe, producing a TextItemHolder.
	 */
	public static final class TextItemHolderFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			Executor executor = ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).executorProvider.get();
			return new TextItemHolder(executor);
		}
	}

	/**
	 * Builds a TagListHolder and stores a RadioAdapter, made from a NodeFactory, in its tagAdapter
	 * field before returning it, in the same set-after-construction style as the section item
	 * holder.
	 */
	public static final class TagListHolderFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			NodeFactory nodeFactory = component.appComponent.nodeFactoryProvider.get();
			RadioAdapter radioAdapter = new RadioAdapter(nodeFactory);
			TagListHolder tagListHolder = new TagListHolder(executor);
			tagListHolder.tagAdapter = radioAdapter;
			return tagListHolder;
		}
	}

	/**
	 * Executor-only recipe, producing an ImageItemHolder.
	 */
	public static final class ImageItemHolderFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			Executor executor = ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).executorProvider.get();
			return new ImageItemHolder(executor);
		}
	}

	/**
	 * Executor-only recipe, producing a ColorItemHolder.
	 */
	public static final class ColorItemHolderFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			Executor executor = ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).executorProvider.get();
			return new ColorItemHolder(executor);
		}
	}

	/**
	 * Executor-only recipe, producing a BaseItemHolder.
	 */
	public static final class BaseItemHolderFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			Executor executor = ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).executorProvider.get();
			return new BaseItemHolder(executor);
		}
	}

	/**
	 * Builds a DocumentScreen from executor, session API, NodeFactory, logger, DeviceInfo, the
	 * EventBus from the screen component's eventBusProvider, a ResourceProvider and a
	 * SelectionHelper.
	 */
	public static final class DocumentScreenFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			Logger2 logger = component.loggerProvider.get();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			EventBus eventBus = component.eventBusProvider.get();
			ResourceProvider resourceProvider = appComponent.resourceProvider();
			// newSelectionHelper is a static AppComponent helper; the upload, wait-appear,
			// expression, parameter and value editor factories call it the same way, once per
			// factory call.
			SelectionHelper selectionHelper = AppComponent.newSelectionHelper(appComponent);
			return new DocumentScreen(executor, sessionApi, nodeFactory, logger, null, deviceInfo, eventBus, resourceProvider, selectionHelper);
		}
	}

	/**
	 * Builds a RecordDetailPresenter from executor, session API and the MenuPresenter returned by
	 * the screen component's menuPresenter() accessor.
	 */
	public static final class RecordDetailPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			DeviceInfo deviceInfo = component.appComponent.databaseProvider.get();
			MenuPresenter menuPresenter = component.menuPresenter();
			return new RecordDetailPresenter(executor, sessionApi, menuPresenter);
		}
	}

	/**
	 * Builds an UploadPresenter whose DecodedResource combines a CacheClock with a second
	 * NodeFactory fetch. The clock is derived from DeviceInfo metrics with its factor set to 1.0.
	 * The ResourceStorage comes from appComponent.tokenProvider, and the SelectionHelper from the
	 * static newSelectionHelper.
	 */
	public static final class UploadPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			Logger2 logger = component.loggerProvider.get();
			EventBus eventBus = component.eventBusProvider.get();
			ResourceStorage resourceStorage = appComponent.tokenProvider.get();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			CacheClock cacheClock = new CacheClock(deviceInfo.getMetrics());
			// As in the size presenter factory, factor is forced to 1.0 before the clock reaches
			// DecodedResource.
			cacheClock.factor = 1.0;
			NodeFactory resourceNodeFactory = appComponent.nodeFactoryProvider.get();
			// The first NodeFactory goes to the presenter itself; the one fetched just above is
			// used only inside DecodedResource.
			DecodedResource decodedResource = new DecodedResource(cacheClock, resourceNodeFactory);
			SelectionHelper selectionHelper = AppComponent.newSelectionHelper(appComponent);
			return new UploadPresenter(executor, sessionApi, nodeFactory, logger, eventBus, resourceStorage, decodedResource, selectionHelper);
		}
	}

	/**
	 * Builds a ListScreenPresenter from the codec, DeviceInfo, message controller and capture
	 * controller, the screen component's MenuPresenter, and a ColorAdjustPipeline created here, as
	 * in the capture presenter factory. The codec precedes the session API in this constructor.
	 */
	public static final class ListScreenPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			EncryptedImageCodec requestSender = appComponent.createCryptoHelper();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			FilterController messageController = appComponent.messageProvider.get();
			CaptureController2 captureController = appComponent.createUserSettings();
			MenuPresenter menuPresenter = component.menuPresenter();
			ColorAdjustPipeline colorAdjustPipeline = new ColorAdjustPipeline();
			return new ListScreenPresenter(executor, requestSender, sessionApi, deviceInfo, messageController, captureController, menuPresenter, colorAdjustPipeline);
		}
	}

	/**
	 * Builds an ImagePresenter with an EmptyItemAdapter over a NodeFactory and a
	 * FrameCaptureBridge over the app's ViewInflater. It also adds the point overlay from the
	 * static AppComponent.newUploadTask and the screen component's ViewMapper.
	 */
	public static final class ImagePresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			RequestRouterHolder requestRouterHolder = component.requestRouterHolder();
			AppComponent appComponent = component.appComponent;
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			EmptyItemAdapter emptyItemAdapter = new EmptyItemAdapter(nodeFactory);
			ViewInflater viewInflater = appComponent.viewInflater();
			FrameCaptureBridge frameCaptureBridge = new FrameCaptureBridge(viewInflater);
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			PointOverlayPresenter pointOverlayPresenter = AppComponent.newUploadTask(appComponent);
			ViewMapper viewMapper = component.viewMapperProvider.get();
			return new ImagePresenter(executor, sessionApi, requestRouterHolder, emptyItemAdapter, frameCaptureBridge, deviceInfo, pointOverlayPresenter, viewMapper);
		}
	}

	/**
	 * Returns whatever the screen component's overlayPresenter() accessor yields, with no assembly
	 * here.
	 */
	public static final class DetailOverlayPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			// The sub-editor factory below obtains its DetailOverlayPresenter from this same
			// accessor, so both depend on how the screen component builds it.
			return ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).overlayPresenter();
		}
	}

	/**
	 * Builds a SubEditorPresenter from a new CaptureModeHolder, a new MapSession, the
	 * accessor-built DetailOverlayPresenter and two ItemMenuController results from
	 * itemMenuController(). The two menu controllers come from separate calls and are passed last,
	 * first then second. Whether they are distinct objects depends on that accessor.
	 */
	public static final class SubEditorPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			CaptureModeHolder captureModeHolder = new CaptureModeHolder();
			DetailOverlayPresenter detailOverlayPresenter = component.overlayPresenter();
			ItemMenuController firstMenuController = component.itemMenuController();
			ItemMenuController secondMenuController = component.itemMenuController();
			MapSession mapSession = new MapSession();
			// The MapSession is created after the menu controllers but passed before the overlay
			// presenter, so constructor order, not fetch order, decides each slot.
			return new SubEditorPresenter(executor, sessionApi, nodeFactory, captureModeHolder, mapSession, detailOverlayPresenter, firstMenuController, secondMenuController);
		}
	}

	/**
	 * Builds an ItemPresenter with a DeviceFormatter over DeviceInfo and an ImageCaptureBridge
	 * over the ResourceProvider and a new CaptureBuffer. The bridge's session field is filled from
	 * the session API before the presenter receives the bridge.
	 */
	public static final class ItemPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			DeviceFormatter deviceFormatter = new DeviceFormatter(deviceInfo);
			ResourceProvider resourceProvider = appComponent.resourceProvider();
			CaptureBuffer captureBuffer = new CaptureBuffer();
			ImageCaptureBridge imageCaptureBridge = new ImageCaptureBridge(resourceProvider, captureBuffer);
			new CaptureBuffer();
			// The guard keeps getSession() from being called on a null session API. In that case
			// the bridge's session field keeps the value it already had, and ItemPresenter still
			// receives the null session API.
			if (sessionApi != null) {
				imageCaptureBridge.session = sessionApi.getSession();
			}
			return new ItemPresenter(executor, sessionApi, deviceFormatter, imageCaptureBridge);
		}
	}

	/**
	 * Builds an OptionPickerController with an OptionSource made here over the app's
	 * ResourceProvider.
	 */
	public static final class OptionPickerControllerFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			ResourceProvider resourceProvider = component.appComponent.resourceProvider();
			OptionSource optionSource = new OptionSource(resourceProvider);
			return new OptionPickerController(executor, sessionApi, optionSource);
		}
	}

	/**
	 * Builds a WaitAppearBlock from the same six inputs as the parameter block factory below, plus
	 * a LazyValue made from the literal 8 and the screen component's providerFactory field. The
	 * expression view model and value editor factories follow this same pattern.
	 */
	public static final class WaitAppearBlockFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			Logger2 logger = component.loggerProvider.get();
			EventBus eventBus = component.eventBusProvider.get();
			SelectionHelper selectionHelper = AppComponent.newSelectionHelper(appComponent);
			ProviderFactory providerFactory = component.providerFactory;
			return new WaitAppearBlock(executor, sessionApi, nodeFactory, logger, eventBus, selectionHelper, new LazyValue(8, providerFactory));
		}
	}

	/**
	 * Assembles a ConditionRouter from six sub-objects, built in the order detection, custom,
	 * variable, wait, base and image, and passed in that same order after the router's own
	 * executor. Every sub-object gets its own fresh set of fetches instead of sharing locals, so
	 * the executor provider is asked seven times in one call. Whether those fetches return shared
	 * objects is decided by the providers, not here.
	 */
	public static final class ConditionRouterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			// The detection, custom and wait conditions take the same six inputs in the same
			// order: executor, session API, DeviceInfo, ResourceProvider, NodeFactory, and the
			// Binding from the screen component's binding() accessor.
			Executor detectionExecutor = component.executorProvider.get();
			UserSessionApi detectionSessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			DeviceInfo detectionDeviceInfo = appComponent.databaseProvider.get();
			ResourceProvider detectionResourceProvider = appComponent.resourceProvider();
			NodeFactory detectionNodeFactory = appComponent.nodeFactoryProvider.get();
			Binding detectionBinding = component.binding();
			DetectionCondition detectionCondition = new DetectionCondition(detectionExecutor, detectionSessionApi, detectionDeviceInfo, detectionResourceProvider, detectionNodeFactory, detectionBinding);
			Executor customExecutor = component.executorProvider.get();
			UserSessionApi customSessionApi = component.sessionApiProvider.get();
			DeviceInfo customDeviceInfo = appComponent.databaseProvider.get();
			ResourceProvider customResourceProvider = appComponent.resourceProvider();
			NodeFactory customNodeFactory = appComponent.nodeFactoryProvider.get();
			Binding customBinding = component.binding();
			CustomCondition customCondition = new CustomCondition(customExecutor, customSessionApi, customDeviceInfo, customResourceProvider, customNodeFactory, customBinding);
			Executor variableExecutor = component.executorProvider.get();
			UserSessionApi variableSessionApi = component.sessionApiProvider.get();
			DeviceInfo variableDeviceInfo = appComponent.databaseProvider.get();
			ResourceProvider variableResourceProvider = appComponent.resourceProvider();
			NodeFactory variableNodeFactory = appComponent.nodeFactoryProvider.get();
			Binding variableBinding = component.binding();
			// VariableBlock takes those six inputs plus an ItemListAdapter built on yet another
			// NodeFactory fetch, separate from the one passed to the block itself.
			NodeFactory adapterNodeFactory = appComponent.nodeFactoryProvider.get();
			ItemListAdapter itemListAdapter = new ItemListAdapter(adapterNodeFactory);
			VariableBlock variableBlock = new VariableBlock(variableExecutor, variableSessionApi, variableDeviceInfo, variableResourceProvider, variableNodeFactory, variableBinding, itemListAdapter);
			Executor waitExecutor = component.executorProvider.get();
			UserSessionApi waitSessionApi = component.sessionApiProvider.get();
			DeviceInfo waitDeviceInfo = appComponent.databaseProvider.get();
			ResourceProvider waitResourceProvider = appComponent.resourceProvider();
			NodeFactory waitNodeFactory = appComponent.nodeFactoryProvider.get();
			Binding waitBinding = component.binding();
			WaitCondition waitCondition = new WaitCondition(waitExecutor, waitSessionApi, waitDeviceInfo, waitResourceProvider, waitNodeFactory, waitBinding);
			Executor baseExecutor = component.executorProvider.get();
			NodeFactory baseNodeFactory = appComponent.nodeFactoryProvider.get();
			Binding baseBinding = component.binding();
			// ConditionBase takes only executor, Binding and NodeFactory, with the binding placed
			// ahead of the node factory even though the node factory is fetched first.
			ConditionBase conditionBase = new ConditionBase(baseExecutor, baseBinding, baseNodeFactory);
			Executor imageExecutor = component.executorProvider.get();
			UserSessionApi imageSessionApi = component.sessionApiProvider.get();
			DeviceInfo imageDeviceInfo = appComponent.databaseProvider.get();
			NodeFactory imageNodeFactory = appComponent.nodeFactoryProvider.get();
			Binding imageBinding = component.binding();
			ViewInflater viewInflater = appComponent.viewInflater();
			EncryptedImageCodec requestSender = appComponent.createCryptoHelper();
			// ImageCondition drops the ResourceProvider and instead ends with a LayoutRenderer
			// built from the ViewInflater and a codec from createCryptoHelper, like the renderer
			// in the screen macro task factory.
			LayoutRenderer layoutRenderer = new LayoutRenderer(viewInflater, requestSender);
			ImageCondition imageCondition = new ImageCondition(imageExecutor, imageSessionApi, imageDeviceInfo, imageNodeFactory, imageBinding, layoutRenderer);
			return new ConditionRouter(executor, detectionCondition, customCondition, variableBlock, waitCondition, conditionBase, imageCondition);
		}
	}

	/**
	 * Returns the screen component's settingsController() result directly; the function controller
	 * factory calls the same accessor to get the SettingsController it wires in.
	 */
	public static final class SettingsControllerFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).settingsController();
		}
	}

	/**
	 * Builds a FunctionController from Binding, DeviceInfo, session API, the SettingsController
	 * and two ItemMenuController results. The session API is fetched fourth but passed second, so
	 * matching by position requires reading the constructor call, not the fetch list.
	 */
	public static final class FunctionControllerFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			Binding binding = component.binding();
			DeviceInfo deviceInfo = component.appComponent.databaseProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			SettingsController settingsController = component.settingsController();
			ItemMenuController firstMenuController = component.itemMenuController();
			ItemMenuController secondMenuController = component.itemMenuController();
			return new FunctionController(executor, sessionApi, binding, deviceInfo, settingsController, firstMenuController, secondMenuController);
		}
	}

	/**
	 * Builds a ComparisonBlock with a RecordLoader, a DefaultListLoader from newRetryPolicy as in
	 * the app icon factory, the executor and a ResourceProvider.
	 */
	public static final class ComparisonBlockFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			AppComponent appComponent = component.appComponent;
			ResourceProvider resourceProvider = appComponent.resourceProvider();
			FilterController filterController = appComponent.filterControllerProvider.get();
			// The RecordLoader wraps the FilterController from
			// appComponent.filterControllerProvider, a different provider field from the
			// messageProvider that other factories read their FilterController from.
			RecordLoader recordLoader = new RecordLoader(filterController);
			DefaultListLoader listLoader = AppComponent.newRetryPolicy(appComponent);
			return new ComparisonBlock(executor, resourceProvider, recordLoader, listLoader);
		}
	}

	/**
	 * ValueSlot takes only the executor and the session API.
	 */
	public static final class ValueSlotFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			return new ValueSlot(executor, sessionApi);
		}
	}

	/**
	 * ListPresenter takes executor, session API, DeviceInfo and ResourceProvider, the last two
	 * reached through appComponent.
	 */
	public static final class ListPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			ResourceProvider resourceProvider = appComponent.resourceProvider();
			return new ListPresenter(executor, sessionApi, deviceInfo, resourceProvider);
		}
	}

	/**
	 * ObjectPresenter is built from the executor alone.
	 */
	public static final class ObjectPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			Executor executor = ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).executorProvider.get();
			return new ObjectPresenter(executor);
		}
	}

	/**
	 * ValueLabelViewModel takes executor, session API and the app's ResourceProvider.
	 */
	public static final class ValueLabelViewModelFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			ResourceProvider resourceProvider = component.appComponent.resourceProvider();
			return new ValueLabelViewModel(executor, sessionApi, resourceProvider);
		}
	}

	/**
	 * TypeSelectViewModel is built from the executor alone.
	 */
	public static final class TypeSelectViewModelFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			Executor executor = ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).executorProvider.get();
			return new TypeSelectViewModel(executor);
		}
	}

	/**
	 * Builds a FunctionCondition with an ItemListAdapter over a NodeFactory and a new
	 * BooleanSettingHolder; the holder is made per call, as in the settings view model factory.
	 */
	public static final class FunctionConditionFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			ResourceProvider resourceProvider = appComponent.resourceProvider();
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			ItemListAdapter itemListAdapter = new ItemListAdapter(nodeFactory);
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			BooleanSettingHolder settingHolder = new BooleanSettingHolder();
			return new FunctionCondition(executor, sessionApi, resourceProvider, itemListAdapter, deviceInfo, settingHolder);
		}
	}

	/**
	 * Builds the longest constructor call here, eighteen arguments for EditorPresenter. It mixes
	 * app objects (capture controller, message controller, codec, NodeFactory, DeviceInfo,
	 * ViewInflater, ResourceProvider) with per-call helpers. The ImageSaver and ImageLoader each
	 * get their own ImageSource from newImageSource and their own logger fetch.
	 */
	public static final class EditorPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			CaptureController2 captureController = appComponent.createUserSettings();
			FilterController messageController = appComponent.messageProvider.get();
			EncryptedImageCodec requestSender = appComponent.createCryptoHelper();
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			DeviceInfo deviceInfo = appComponent.databaseProvider.get();
			ViewInflater viewInflater = appComponent.viewInflater();
			ResourceProvider resourceProvider = appComponent.resourceProvider();
			ImageSource saverImageSource = AppComponent.newImageSource(appComponent);
			Logger2 saverLogger = component.loggerProvider.get();
			ImageSaver imageSaver = new ImageSaver(saverImageSource, saverLogger);
			ImageSource loaderImageSource = AppComponent.newImageSource(appComponent);
			Logger2 loaderLogger = component.loggerProvider.get();
			ImageLoader imageLoader = new ImageLoader(loaderImageSource, loaderLogger);
			// Both ItemMenuController values and both RequestRouterHolder values come from
			// separate accessor calls. In the constructor the router holders follow the image
			// loader and precede the ViewMapper, while the menu controllers are fetched earlier
			// but passed last.
			ItemMenuController firstMenuController = component.itemMenuController();
			ItemMenuController secondMenuController = component.itemMenuController();
			RequestRouterHolder firstRouterHolder = component.requestRouterHolder();
			RequestRouterHolder secondRouterHolder = component.requestRouterHolder();
			ViewMapper viewMapper = component.viewMapperProvider.get();
			// CaptureModeHolder and MapSession are made new per call and passed right after the
			// ViewMapper.
			CaptureModeHolder captureModeHolder = new CaptureModeHolder();
			MapSession mapSession = new MapSession();
			return new EditorPresenter(executor, sessionApi, captureController, messageController, requestSender, nodeFactory, deviceInfo, viewInflater, resourceProvider, imageSaver, imageLoader, firstRouterHolder, secondRouterHolder, viewMapper, captureModeHolder, mapSession, firstMenuController, secondMenuController);
		}
	}

	/**
	 * Builds a NodeListViewModel with a TabAdapter over a NodeFactory.
	 */
	public static final class NodeListViewModelFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			NodeFactory nodeFactory = component.appComponent.nodeFactoryProvider.get();
			TabAdapter tabAdapter = new TabAdapter(nodeFactory);
			return new NodeListViewModel(executor, tabAdapter);
		}
	}

	/**
	 * Same seven-input recipe as the wait-appear block factory, producing an ExpressionViewModel.
	 */
	public static final class ExpressionViewModelFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			Logger2 logger = component.loggerProvider.get();
			EventBus eventBus = component.eventBusProvider.get();
			SelectionHelper selectionHelper = AppComponent.newSelectionHelper(appComponent);
			ProviderFactory providerFactory = component.providerFactory;
			return new ExpressionViewModel(executor, sessionApi, nodeFactory, logger, eventBus, selectionHelper, new LazyValue<>(8, providerFactory));
		}
	}

	/**
	 * The wait-appear recipe without the LazyValue: executor, session API, NodeFactory, logger,
	 * EventBus and a SelectionHelper from newSelectionHelper.
	 */
	public static final class ParameterBlockFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			Logger2 logger = component.loggerProvider.get();
			EventBus eventBus = component.eventBusProvider.get();
			SelectionHelper selectionHelper = AppComponent.newSelectionHelper(appComponent);
			return new ParameterBlock(executor, sessionApi, nodeFactory, logger, eventBus, selectionHelper);
		}
	}

	/**
	 * SettingsViewModel gets the executor and a new BooleanSettingHolder.
	 */
	public static final class SettingsViewModelFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			Executor executor = ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).executorProvider.get();
			BooleanSettingHolder settingHolder = new BooleanSettingHolder();
			return new SettingsViewModel(executor, settingHolder);
		}
	}

	/**
	 * Same seven-input recipe as the wait-appear block factory, producing a ValueEditor.
	 */
	public static final class ValueEditorFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			AppComponent.ScreenComponent component = (AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent();
			Executor executor = component.executorProvider.get();
			UserSessionApi sessionApi = component.sessionApiProvider.get();
			AppComponent appComponent = component.appComponent;
			NodeFactory nodeFactory = appComponent.nodeFactoryProvider.get();
			Logger2 logger = component.loggerProvider.get();
			EventBus eventBus = component.eventBusProvider.get();
			SelectionHelper selectionHelper = AppComponent.newSelectionHelper(appComponent);
			ProviderFactory providerFactory = component.providerFactory;
			return new ValueEditor(executor, sessionApi, nodeFactory, logger, eventBus, selectionHelper, new LazyValue(8, providerFactory));
		}
	}

	/**
	 * The toggle controller factory and the fallback menu, image form, template form, field list,
	 * form presenter and report factories below return a provider field's get() result cast to the
	 * concrete class. The cast throws ClassCastException if the provider yields another type, and
	 * the result is returned as a CallbackSink.
	 */
	public static final class ToggleControllerFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return (ToggleController) ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).toggleControllerProvider.get();
		}
	}

	/**
	 * Provider-backed recipe: get() on fallbackItemMenuControllerProvider, cast to
	 * FallbackItemMenuController.
	 */
	public static final class FallbackItemMenuControllerFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return (FallbackItemMenuController) ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).fallbackItemMenuControllerProvider.get();
		}
	}

	/**
	 * Provider-backed recipe: get() on imageFormScreenProvider, cast to ImageFormScreen.
	 */
	public static final class ImageFormScreenFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return (ImageFormScreen) ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).imageFormScreenProvider.get();
		}
	}

	/**
	 * Provider-backed recipe: get() on templateFormScreenProvider, cast to TemplateFormScreen.
	 */
	public static final class TemplateFormScreenFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return (TemplateFormScreen) ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).templateFormScreenProvider.get();
		}
	}

	/**
	 * Provider-backed recipe: get() on fieldListScreenProvider, cast to FieldListScreen.
	 */
	public static final class FieldListScreenFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return (FieldListScreen) ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).fieldListScreenProvider.get();
		}
	}

	/**
	 * Provider-backed recipe: get() on formPresenterProvider, cast to FormPresenter.
	 */
	public static final class FormPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return (FormPresenter) ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).formPresenterProvider.get();
		}
	}

	/**
	 * Provider-backed recipe: get() on reportScreenProvider, cast to ReportScreen.
	 */
	public static final class ReportScreenFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return (ReportScreen) ((AppComponent.ScreenComponent) AppUtils.getEmmApplication(context).getScreenComponent()).reportScreenProvider.get();
		}
	}

	/**
	 * From here on the factories read the receiver component instead of the screen component,
	 * casting it to AppComponent.ReceiverComponent; a receiver component of any other type fails
	 * that cast. ScreenOffPresenter comes from its screenOffPresenterProvider.
	 */
	public static final class ScreenOffPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return (ScreenOffPresenter) ((AppComponent.ReceiverComponent) AppUtils.getEmmApplication(context).getReceiverComponent()).screenOffPresenterProvider.get();
		}
	}

	/**
	 * AutoOffController comes from the receiver component's autoOffControllerProvider and is cast
	 * like the others.
	 */
	public static final class AutoOffControllerFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return (AutoOffController) ((AppComponent.ReceiverComponent) AppUtils.getEmmApplication(context).getReceiverComponent()).autoOffControllerProvider.get();
		}
	}

	/**
	 * MessageListPresenter comes from the receiver component's messageListPresenterProvider and is
	 * cast like the others.
	 */
	public static final class MessageListPresenterFactory extends ComponentFactory {

		@Override
		public final CallbackSink createComponent(Context context) {
			return (MessageListPresenter) ((AppComponent.ReceiverComponent) AppUtils.getEmmApplication(context).getReceiverComponent()).messageListPresenterProvider.get();
		}
	}
}
