/*
 * Assembles the script runtime's handler registry. Each call to get() resolves all twenty-one
 * injected providers once, creates a new SecondaryRegistry around the scope object, and registers
 * a fixed set of handler objects keyed by their class. Three handlers (encoding, reader wrapper
 * and crypto) also receive a name-to-function table that is filled in here, with keys taken from
 * numbered StringLookup entries; the other handlers get their dependencies through their
 * constructors. The registry and handlers are built afresh on every call, while whether the
 * dependencies are shared depends on the providers passed in.
 */
package app.factory;

import android.app.Application;
import android.util.ArrayMap;
import app.api.ByteSource;
import app.api.EntryInfo;
import app.api.MapFactory;
import app.auth.Tokens;
import app.capture.listener.Preferences;
import app.capture.listener.SoundPlayer;
import app.codec.Loader;
import app.data.DeviceInfo;
import data.repository.ItemRepository;
import app.fileutil.BaseConfig;
import app.fileutil.FileStore;
import app.fileutil.ResourceStorage;
import app.loader3.AdsManager;
import app.loader3.StorageService;
import app.parse.QueryParser;
import app.parse.core.Bindable;
import app.parse.core.ClassType;
import app.prefs.AppPrefs;
import app.prefs2.Settings2;
import app.registry.BaseRegistry;
import app.registry.SecondaryRegistry;
import app.scripting.CryptoFunctions;
import app.scripting.EncodingFunctions;
import app.scripting.JavaObjectWrapper;
import app.scripting.MathModule;
import app.scripting.NativeBindings;
import app.scripting.PageScriptFunctions;
import app.scripting.ReaderWrapper;
import app.scripting.ScriptApiHost;
import app.scripting.ScriptBindings;
import app.scripting.ScriptMap;
import app.scripting.StorageBridge;
import app.strings.StringLookup;
import inject.ValueProvider;

public final class ComponentGraphProvider implements ValueProvider {
    /**
     * Its value is cast to SoundPlayer and handed to the SecondaryRegistry constructor.
     */
    public final ScopeProvider scopeProvider;
    /**
     * Read through its application field, not through get(); the value is cast to Application and
     * given to StorageBridge and JavaObjectCreator.
     */
    public final Provider applicationProvider;
    public final ValueProvider<DeviceInfo> deviceInfoProvider;
    public final ValueProvider<ResourceStorage> resourceStorageProvider;
    public final ValueProvider<EntryInfo> entryInfoProvider;
    public final ValueProvider<AppPrefs> appPrefsProvider;
    public final ValueProvider<AdsManager> adsManagerProvider;
    /**
     * Supplies the loader3 KeyStore2, a different type from the capture.listener KeyStore2 that
     * keyStoreProvider yields. NativeBindings takes only the loader3 one, StorageBridge only the
     * capture.listener one, and ScriptApiHost takes both.
     */
    public final ValueProvider<app.loader3.KeyStore2> loaderKeyStoreProvider;
    public final ValueProvider<StringLookup> stringLookupProvider;
    public final ValueProvider<Settings2> settingsProvider;
    public final ValueProvider<FileStore> fileStoreProvider;
    public final Provider16 loaderProvider;
    public final ValueProvider<BaseConfig> baseConfigProvider;
    public final ValueProvider<ItemRepository> itemRepositoryProvider;
    public final Provider queryParserProvider;
    public final ValueProvider<StorageService> storageServiceProvider;
    public final PreferencesSource preferencesProvider;
    public final ClipboardSource keyStoreProvider;
    public final ValueProvider<Tokens> tokensProvider;
    public final ValueProvider<ByteSource> byteSourceProvider;
    public final Provider12 mapFactoryProvider;

    /**
     * Only stores the providers; none is called until get(), so constructing this object never
     * builds any dependency.
     */
    public ComponentGraphProvider(ScopeProvider scope, Provider applicationProvider, ValueProvider deviceInfoProvider, ValueProvider resourceStorageProvider, ValueProvider entryInfoProvider, ValueProvider appPrefsProvider, ValueProvider adsManagerProvider, ValueProvider loaderKeyStoreProvider, ValueProvider stringLookupProvider, ValueProvider settingsProvider,
            ValueProvider fileStoreProvider, Provider16 loaderProvider, ValueProvider baseConfigProvider, ValueProvider itemRepositoryProvider, Provider queryParserProvider, ValueProvider storageServiceProvider, PreferencesSource preferencesProvider, ClipboardSource keyStoreProvider, ValueProvider tokensProvider, ValueProvider byteSourceProvider, Provider12 mapFactoryProvider) {
        scopeProvider = scope;
        this.applicationProvider = applicationProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.resourceStorageProvider = resourceStorageProvider;
        this.entryInfoProvider = entryInfoProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.adsManagerProvider = adsManagerProvider;
        this.loaderKeyStoreProvider = loaderKeyStoreProvider;
        this.stringLookupProvider = stringLookupProvider;
        this.settingsProvider = settingsProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.loaderProvider = loaderProvider;
        this.baseConfigProvider = baseConfigProvider;
        this.itemRepositoryProvider = itemRepositoryProvider;
        this.queryParserProvider = queryParserProvider;
        this.storageServiceProvider = storageServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.tokensProvider = tokensProvider;
        this.byteSourceProvider = byteSourceProvider;
        this.mapFactoryProvider = mapFactoryProvider;
    }

    @Override
    public Object get() {
        // Every dependency is resolved first, with one get() call each, before the registry
        // exists; a provider that throws here ends the call before any handler is registered.
        SoundPlayer globalScope = (SoundPlayer) scopeProvider.get();
        Application application = (Application) applicationProvider.application;
        DeviceInfo deviceInfoSnapshot = deviceInfoProvider.get();
        ResourceStorage resourceStorage = resourceStorageProvider.get();
        EntryInfo entryInfo = entryInfoProvider.get();
        AppPrefs appPrefs = appPrefsProvider.get();
        AdsManager adsManager = adsManagerProvider.get();
        app.loader3.KeyStore2 loaderKeyStore = loaderKeyStoreProvider.get();
        StringLookup stringLookup = stringLookupProvider.get();
        Settings2 settings2 = settingsProvider.get();
        FileStore fileStore = fileStoreProvider.get();
        Loader loader = (Loader) loaderProvider.get();
        BaseConfig baseConfig = baseConfigProvider.get();
        ItemRepository itemRepository = itemRepositoryProvider.get();
        QueryParser queryParser = (QueryParser) queryParserProvider.get();
        StorageService storageService = storageServiceProvider.get();
        Preferences preferences = (Preferences) preferencesProvider.get();
        // This is the capture.listener KeyStore2, not the loader3 one resolved above; the fully
        // qualified names keep the two apart.
        app.capture.listener.KeyStore2 keyStore2 = (app.capture.listener.KeyStore2) keyStoreProvider.get();
        Tokens tokens = tokensProvider.get();
        ByteSource byteSource = byteSourceProvider.get();
        MapFactory mapFactory = (MapFactory) mapFactoryProvider.get();
        // The registry is created before any handler because NativeBindings needs a status request
        // from it. Handlers are registered one by one under their class object, and this registry
        // is the value get() returns.
        BaseRegistry baseRegistry = new SecondaryRegistry(globalScope);
        baseRegistry.putHandler(ScriptMap.MapPrototype.class, new ScriptMap.MapPrototype(stringLookup));
        // EncodingFunctions takes its own name from lookup entry 254. Both tables are assigned
        // before any entry is added because the puts below go through the fields; aliases stays an
        // empty ArrayMap created with capacity 0.
        EncodingFunctions encodingFunctions = new EncodingFunctions(stringLookup.lookup(254), stringLookup);
        encodingFunctions.aliases = new ArrayMap<>(0);
        java.util.Map<String, Object> functionMap = new ArrayMap<>();
        encodingFunctions.functions = functionMap;
        // The keys below come from the instance's own strings field. Each function object is
        // stored under the same string it is constructed with, and most also receive a
        // back-reference to encodingFunctions.
        StringLookup lookup = encodingFunctions.strings;
        functionMap.put(lookup.lookup(133), new EncodingFunctions.BytesToStringFunction(lookup.lookup(133), encodingFunctions));
        encodingFunctions.functions.put(lookup.lookup(134), new EncodingFunctions.UuidFromLongsFunction(lookup.lookup(134), encodingFunctions));
        encodingFunctions.functions.put(lookup.lookup(135), new EncodingFunctions.IntBytesDecoder(lookup.lookup(135), encodingFunctions));
        encodingFunctions.functions.put(lookup.lookup(136), new EncodingFunctions.LongBytesDecoder(lookup.lookup(136), encodingFunctions));
        encodingFunctions.functions.put(lookup.lookup(137), new EncodingFunctions.DoubleBytesDecoder(lookup.lookup(137), encodingFunctions));
        // These three ScriptBindings functions take only their name and no back-reference, yet
        // they are stored in the same table as the encoding functions.
        encodingFunctions.functions.put(lookup.lookup(138), new ScriptBindings.StopFunction(lookup.lookup(138)));
        encodingFunctions.functions.put(lookup.lookup(139), new ScriptBindings.AbortFunction(lookup.lookup(139)));
        encodingFunctions.functions.put(lookup.lookup(140), new ScriptBindings.WaitFunction(lookup.lookup(140)));
        encodingFunctions.functions.put(lookup.lookup(141), new EncodingFunctions.BytesToArrayFunction(lookup.lookup(141), encodingFunctions));
        encodingFunctions.functions.put(lookup.lookup(142), new EncodingFunctions.Base64EncodeFunction(lookup.lookup(142), encodingFunctions));
        encodingFunctions.functions.put(lookup.lookup(447), new EncodingFunctions.Base64DecodeFunction(lookup.lookup(447), encodingFunctions));
        // Appending "9" to entry 133 gives a key that differs from the plain entry-133 key used by
        // BytesToStringFunction, so both entries stay in the map.
        encodingFunctions.functions.put(lookup.lookup(133) + "9", new EncodingFunctions.ByteDecoder(lookup.lookup(133) + "9", encodingFunctions));
        // When it is registered, its function table is already complete.
        baseRegistry.putHandler(EncodingFunctions.class, encodingFunctions);
        // newStatusRequest() is called on the registry being built, so the registry has to exist
        // before this constructor runs; the twelve arguments follow the constructor's fixed order.
        NativeBindings nativeBindings = new NativeBindings(stringLookup, deviceInfoSnapshot, resourceStorage, appPrefs, adsManager, loaderKeyStore, settings2, storageService, preferences, baseRegistry.newStatusRequest(), tokens, byteSource);
        baseRegistry.putHandler(NativeBindings.class, nativeBindings);
        ScriptApiHost scriptApiHost = new ScriptApiHost(stringLookup, resourceStorage, appPrefs, adsManager, loaderKeyStore, keyStore2, loader);
        baseRegistry.putHandler(ScriptApiHost.class, scriptApiHost);
        // StorageBridge takes the widest set of dependencies, including the Application and the
        // MapFactory.
        StorageBridge storageBridge = new StorageBridge(stringLookup, resourceStorage, entryInfo, keyStore2, fileStore, baseConfig, appPrefs, adsManager, itemRepository, loader, deviceInfoSnapshot, application, mapFactory);
        baseRegistry.putHandler(StorageBridge.class, storageBridge);
        // The reader wrapper fills a single members table and sets no aliases. Every member is
        // built with null as its second argument, whereas the encoding and crypto functions
        // receive their owner. Its keys reuse entries 133 to 140 from the encoding table, plus
        // 254, 255 and 444, but each table is a separate map, so the same key names a different
        // function in each.
        ClassType createReaderWrapperFunction = new ReaderWrapper.CreateReaderWrapperFunction(stringLookup.lookup(452), stringLookup);
        java.util.Map<String, Bindable> readerWrapperFunctionMap = new ArrayMap<>();
        createReaderWrapperFunction.members = readerWrapperFunctionMap;
        readerWrapperFunctionMap.put(stringLookup.lookup(133), new ReaderWrapper.ReaderPathFunction(stringLookup.lookup(133), null));
        createReaderWrapperFunction.members.put(stringLookup.lookup(134), new ReaderWrapper.ReaderSourceIdFunction(stringLookup.lookup(134), null));
        createReaderWrapperFunction.members.put(stringLookup.lookup(135), new ReaderWrapper.ReaderSourceFunction(stringLookup.lookup(135), null));
        createReaderWrapperFunction.members.put(stringLookup.lookup(136), new ReaderWrapper.ReaderMaxFunction(stringLookup.lookup(136), null));
        createReaderWrapperFunction.members.put(stringLookup.lookup(137), new ReaderWrapper.ReaderPageCountFunction(stringLookup.lookup(137), null));
        createReaderWrapperFunction.members.put(stringLookup.lookup(138), new ReaderWrapper.ReaderChapterFunction(stringLookup.lookup(138), null));
        createReaderWrapperFunction.members.put(stringLookup.lookup(139), new ReaderWrapper.ReaderSecondaryFunction(stringLookup.lookup(139), null));
        createReaderWrapperFunction.members.put(stringLookup.lookup(140), new ReaderWrapper.ReaderTitleFunction(stringLookup.lookup(140), null));
        createReaderWrapperFunction.members.put(stringLookup.lookup(254), new ReaderWrapper.ReaderDoubleFunction(stringLookup.lookup(254), null));
        createReaderWrapperFunction.members.put(stringLookup.lookup(255), new ReaderWrapper.FormatIntFunction(stringLookup.lookup(255), null));
        createReaderWrapperFunction.members.put(stringLookup.lookup(444), new ReaderWrapper.ReaderTypeFunction(stringLookup.lookup(444), null));
        // Registered under CreateReaderWrapperFunction.class even though the local is declared as
        // ClassType, so a lookup by the concrete class finds it.
        baseRegistry.putHandler(ReaderWrapper.CreateReaderWrapperFunction.class, createReaderWrapperFunction);
        // Follows the same pattern as the encoding table: the name comes from entry 256, aliases
        // are empty, a fresh functions map is set before the puts, and seven operations keyed by
        // entries 133 to 139 each hold a back-reference to cryptoFunctions.
        CryptoFunctions cryptoFunctions = new CryptoFunctions(stringLookup.lookup(256), stringLookup);
        cryptoFunctions.aliases = new ArrayMap<>(0);
        java.util.Map<String, Object> cryptoFunctionMap = new ArrayMap<>();
        cryptoFunctions.functions = cryptoFunctionMap;
        StringLookup strings = cryptoFunctions.strings;
        cryptoFunctionMap.put(strings.lookup(133), new CryptoFunctions.DecryptBytes(strings.lookup(133), cryptoFunctions));
        cryptoFunctions.functions.put(strings.lookup(134), new CryptoFunctions.DecodeString(strings.lookup(134), cryptoFunctions));
        cryptoFunctions.functions.put(strings.lookup(135), new CryptoFunctions.EncryptBytes(strings.lookup(135), cryptoFunctions));
        cryptoFunctions.functions.put(strings.lookup(136), new CryptoFunctions.DecryptBytesAt(strings.lookup(136), cryptoFunctions));
        cryptoFunctions.functions.put(strings.lookup(137), new CryptoFunctions.XorBytes(strings.lookup(137), cryptoFunctions));
        cryptoFunctions.functions.put(strings.lookup(138), new CryptoFunctions.HashString(strings.lookup(138), cryptoFunctions));
        cryptoFunctions.functions.put(strings.lookup(139), new CryptoFunctions.DigestBytes(strings.lookup(139), cryptoFunctions));
        baseRegistry.putHandler(CryptoFunctions.class, cryptoFunctions);
        // The only handler that uses the QueryParser.
        PageScriptFunctions pageScriptFunctions = new PageScriptFunctions(stringLookup, queryParser);
        baseRegistry.putHandler(PageScriptFunctions.class, pageScriptFunctions);
        MathModule mathModule = new MathModule(stringLookup);
        baseRegistry.putHandler(MathModule.class, mathModule);
        JavaObjectWrapper.JavaObjectCreator javaObjectCreator = new JavaObjectWrapper.JavaObjectCreator(stringLookup, application);
        baseRegistry.putHandler(JavaObjectWrapper.JavaObjectCreator.class, javaObjectCreator);
        // The concrete object is a SecondaryRegistry, which TripleProvider relies on when it casts
        // this result.
        return baseRegistry;
    }
}
