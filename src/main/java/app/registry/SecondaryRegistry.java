/*
 * SecondaryRegistry adds nine handlers to items, looked up by class in the inherited map.
 * checkHandlers requires seven of those to be present.
 */
package app.registry;

import app.capture.listener.SoundPlayer;

import app.scripting.CryptoFunctions;
import app.scripting.EncodingFunctions;
import app.scripting.JavaObjectWrapper;
import app.scripting.MathModule;
import app.scripting.NativeBindings;
import app.scripting.PageScriptFunctions;
import app.scripting.ReaderWrapper;
import app.scripting.ScriptApiHost;
import app.scripting.StorageBridge;

import java.util.Objects;

/**
 * Implementation of the secondary handler registry.
 */
public final class SecondaryRegistry extends BaseRegistry {
    
    public SecondaryRegistry(SoundPlayer parent) {
        super(parent);
    }
    
    @Override
    public final void registerModules() {
        // As in AppRegistry, a handler that was never put is added as null, and the order here is
        // the order of items.
        items.add(getHandler(EncodingFunctions.class));
        items.add(getHandler(NativeBindings.class));
        items.add(getHandler(ScriptApiHost.class));
        items.add(getHandler(StorageBridge.class));
        items.add(getHandler(ReaderWrapper.CreateReaderWrapperFunction.class));
        items.add(getHandler(CryptoFunctions.class));
        items.add(getHandler(PageScriptFunctions.class));
        items.add(getHandler(MathModule.class));
        items.add(getHandler(JavaObjectWrapper.JavaObjectFactory.class));
    }
    
    // Fails with a NullPointerException if any of these handlers is missing.
    public final void checkHandlers() {
        // MathModule and JavaObjectWrapper's factory are added to items but not checked here, so
        // they may still be null after this passes; call this only after the handlers have been
        // put.
        Objects.requireNonNull(this.getHandler(EncodingFunctions.class));
        Objects.requireNonNull(this.getHandler(NativeBindings.class));
        Objects.requireNonNull(this.getHandler(ScriptApiHost.class));
        Objects.requireNonNull(this.getHandler(StorageBridge.class));
        Objects.requireNonNull(this.getHandler(ReaderWrapper.CreateReaderWrapperFunction.class));
        Objects.requireNonNull(this.getHandler(CryptoFunctions.class));
        Objects.requireNonNull(this.getHandler(PageScriptFunctions.class));
    }
}
