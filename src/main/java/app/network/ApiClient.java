/*
 * Builds the app's HTTP stack once: a lenient Gson with a Date adapter, an OkHttp client with
 * timeouts, an auth interceptor and a bearer authenticator, and a Retrofit instance that converts
 * JSON with that Gson. The base URL comes from a system property with a default, and it must end
 * in a slash. AuthInterceptor reads the collaborators stored here on every request.
 */
package app.network;

import app.api.ByteReader;
import app.api.FlagChecker;
import app.auth.BearerAuthenticator;
import app.data.Provider;
import app.secrets.SecretStore;
import app.prefs.AppPrefs;
import app.serial.DateAdapter;
import app.tokens.Tokens;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiClient {

    /** The system property that points the client at another server, such as the one in stubs/. */
    public static final String BASE_URL_PROPERTY = "obrimex.server.url";

    public final ByteReader storage;
    public final ResponseCache responseCache;
    public final Gson moshi;
    public final FlagChecker sessionStore;
    public final AppPrefs environment;
    public final SecretStore deviceInfo;
    public final Tokens tokenProvider;
    public final Retrofit retrofit;
    /** The same Retrofit instance, under the name the service providers read it by. */
    public final Retrofit serviceFactory;


    public ApiClient(AppPrefs environment, FlagChecker sessionStore, ByteReader storage, ResponseCache responseCache, Provider valueSupplier, Tokens tokens, SecretStore deviceInfo) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        // Lenient parsing accepts JSON that strict mode rejects, such as unquoted names or
        // single-quoted strings.
        builder.setLenient();
        this.moshi = builder.create();

        this.environment = environment;
        this.sessionStore = sessionStore;
        this.storage = storage;
        this.responseCache = responseCache;
        tokenProvider = tokens;
        this.deviceInfo = deviceInfo;
        // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
        // URL.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, "https://www.service.example/"));

        final List segments = baseUrl.pathSegments();

        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException(
                    "baseUrl must end in /: " + baseUrl);

        } else {

            // OkHttp consults the authenticator when a response demands credentials, separately
            // from the interceptor that adds headers up front.
            BearerAuthenticator authenticator = new BearerAuthenticator(environment, valueSupplier);

            OkHttpClient.Builder clientBuilder = null;
            try {
                clientBuilder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // A read may wait up to 60 seconds and a connect up to 30 before the call fails
                // with a timeout.
                clientBuilder.readTimeout(60L, timeUnit);
                clientBuilder.connectTimeout(30L, timeUnit);

                // The interceptor keeps this instance and reads its fields when requests run, and
                // those fields are all assigned above.
                AuthInterceptor interceptor = new AuthInterceptor(this);
                clientBuilder.addInterceptor(interceptor);
                clientBuilder.authenticator(authenticator);
            } catch (Exception e) {
                // Any setup failure is rethrown unchecked, so construction fails instead of going
                // on with a null builder.
                throw new RuntimeException(e);
            }
            OkHttpClient okHttpClient = clientBuilder.build();
            // The built-in converters come first, then the JSON converter, then the platform's
            // defaults; earlier entries get the first choice of a type.
            this.retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(this.moshi)).build();
            this.serviceFactory = this.retrofit;
        }
    }
}
