/*
 * Builds one of eight small objects from two dependency providers, chosen by kind, and creates a
 * new object on each get() call. Most cases cast one or both slots to a concrete provider class,
 * so the providers passed in must match the kind. There is only one constructor, so nothing ties a
 * kind value to the provider types given with it.
 */
package app.factory;

import app.capture.InAppReviewRequester;
import app.capture.ReviewPermissionRouter;
import app.capture.ReviewPromptGate;
import app.capture.listener.AnalyticsLogger;
import app.capture.listener.CaptureControllerContract;
import app.capture.listener.ClientConfig;
import app.capture2.FrameCaptureBridge;
import app.config.AppConfig;
import app.crypto.Cipher2;
import app.data.DeviceInfo;
import app.image.ImageLoader;
import app.logging.Logger2;
import app.nodes.NodeFactory;
import app.overlay.RouteItemBuilder;
import app.strings.DecoderPair;
import app.strings.StringTableFactory;
import app.strings.TableDecoder;
import app.timeout.RequestTimeoutInterceptor;
import app.ui2.LanguageChecker;
import app.ui2.TextMatcher;
import app.ui8.StateModel;
import image.zoom.ZoomState;
import pagination.VideoListAdapter;
import pagination.VideoPageAdapter;
import inject.ValueProvider;

public final class SwitchProviderG implements ValueProvider {
    /**
     * 0 builds ReviewPermissionRouter, 1 FrameCaptureBridge, 2 VideoPageAdapter, 3 StateModel, 4
     * LanguageChecker, 5 DecoderPair, 6 TextMatcher, and any other value RouteItemBuilder.
     */
    public final int kind;

    public final ValueProvider first;
    public final ValueProvider second;

    public SwitchProviderG(ValueProvider f, ValueProvider s, int kind) {
        this.kind = kind;
        
        first = f;
        second = s;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            return new ReviewPermissionRouter((InAppReviewRequester) ((FileIo) first).get(), (ReviewPromptGate) ((Provider12) second).get());
            case 1:
            return new FrameCaptureBridge((ClientConfig) ((Provider13) first).get(), (Logger2) second.get());
            case 2:
            // Unlike kind 1, here second is the Provider13 and first is used as a plain provider.
            return new VideoPageAdapter((AppConfig) first.get(), (VideoListAdapter) ((Provider13) second).get());
            case 3:
            {
                ZoomState zoomState = (ZoomState) ((Provider3) first).get();
                // still requested, although StateModel does not take it
                second.get();
                return new StateModel(zoomState);
            }
            case 4:
            return new LanguageChecker((Cipher2) ((BaseImageBinding) first).get(), (DeviceInfo) second.get());
            case 5:
            return new DecoderPair((StringTableFactory) ((Provider9) first).get(), (TableDecoder) ((Provider15) second).get());
            case 6:
            return new TextMatcher((AnalyticsLogger) ((Provider8) first).get(), (CaptureControllerContract) ((Provider6) second).get());
            default:
            // The ImageLoader is created here with 8 on every call instead of coming from a
            // provider.
            return new RouteItemBuilder((NodeFactory) first.get(), new ImageLoader(8), (RequestTimeoutInterceptor) ((Provider12) second).get());
        }
    }
}
