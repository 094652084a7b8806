package app.network;

import app.api.ByteReader;
import app.api.FlagChecker;
import app.auth.BearerAuthenticator;
import app.core.ValueSupplier;
import app.device.DeviceInfo;
import app.prefs.AppPrefs;
import app.serial.DateAdapter;
import app.tokens.Tokens;

import b3.j_2;
import b3.k_2;

import S8.A_2;
import S8.w_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import r8.q_2;
import r8.u_2;

public final class ApiClient {

    public final ByteReader storage;
    public final ResponseCache responseCache;
    public final j_2 moshi;
    public final FlagChecker sessionStore;
    public final AppPrefs environment;
    public final DeviceInfo deviceInfo;
    public final Tokens tokenProvider;
    public final A_2 retrofit;


    public ApiClient(AppPrefs environment, FlagChecker sessionStore, ByteReader storage, ResponseCache responseCache, ValueSupplier valueSupplier, Tokens tokens, DeviceInfo deviceInfo) {
        // The Date adapter must be registered before build, so every JSON converter using this
        // instance handles dates.
        k_2 builder = new k_2();
        builder.b(Date.class, new DateAdapter());
        builder.j = true;
        this.moshi = builder.a();

        this.environment = environment;
        this.sessionStore = sessionStore;
        this.storage = storage;
        this.responseCache = responseCache;
        tokenProvider = tokens;
        this.deviceInfo = deviceInfo;
        final w_2 platform = w_2.a;

        final ArrayList arrayList = new ArrayList();
        final ArrayList arrayList2 = new ArrayList();


        q_2.a_2 urlBuilder = new q_2.a_2();
        // The base URL must end in '/'; this is checked below.
        urlBuilder.b(null, "https://www.service.example/");

        final List list = arrayList2;

        q_2 baseUrl = urlBuilder.a();

        final List segments = baseUrl.f;

        // A URL ending in '/' parses to a last path segment of "", so any other last segment means
        // the slash is missing.
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException(
                    "baseUrl must end in /: " + baseUrl);

        } else {

            arrayList.add(new T8.a_2(this.moshi));
            BearerAuthenticator authenticator = new BearerAuthenticator(environment, valueSupplier);

            u_2.b_2 clientBuilder = null;
            try {
                clientBuilder = new u_2.b_2();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Timeouts of 60 and 30 seconds are set on the HTTP client.
                clientBuilder.t = s8.c_2.d(60L, timeUnit);
                clientBuilder.s = s8.c_2.d(30L, timeUnit);

                // The interceptor receives this client before the constructor finishes. It reads
                // the fields only at request time, and every field it uses is already assigned
                // above.
                AuthInterceptor interceptor = new AuthInterceptor(this);
                clientBuilder.d.add(interceptor);
                clientBuilder.m = authenticator;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            u_2 okHttpClient = new u_2(clientBuilder);
            Executor executor = platform.b();

            // Caller-supplied adapter factories, none here, come before the platform defaults.
            ArrayList adapterFactories = new ArrayList(list);
            adapterFactories.addAll(platform.a(executor));
            // The capacity covers the built-in converter, the added ones and the platform's. The
            // built-in converter comes first, then the JSON converter, then the platform defaults,
            // and earlier entries get the first choice of a type.
            ArrayList converters = new ArrayList(arrayList.size() + 1 + platform.d());
            S8.a_2 builtInConverter = new S8.a_2();
            builtInConverter.a = true;
            converters.add(builtInConverter);
            converters.addAll(arrayList);
            converters.addAll(platform.c());

            List converterList = Collections.unmodifiableList(converters);
            List adapterList = Collections.unmodifiableList(adapterFactories);
            this.retrofit = new A_2(okHttpClient, baseUrl, converterList, adapterList, executor);
        }
    }
}
