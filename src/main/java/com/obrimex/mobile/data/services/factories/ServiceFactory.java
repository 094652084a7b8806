/*
 * Builds the gson used for request and response bodies and two service objects through
 * createRetrofit: the first without an extra client argument, the second with a
 * ServiceAuthenticator built from the first. createRetrofit checks the fixed base URL, puts the
 * gson-based converter between the platform's converters, and attaches a RequestInterceptor that
 * receives this factory. The order of the constructor's steps matters because createRetrofit reads
 * gson.
 */
package com.obrimex.mobile.data.services.factories;

import com.bumptech.glide.f_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import db.PendingPurchaseStore;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import je.s_2;
import je.w_2;

import ke.c_2;

import kf.d0_2;
import kf.z;

import store.Credentials;
import store.Storage;

import presenter.ContextMenuPresenter;

import api.ApiService;

import auth.ServiceAuthenticator;

import interceptor.RequestInterceptor;

public final class ServiceFactory {

    public final Gson gson;
    public final d0_2 retrofit;

    public final Credentials credentials;
    public final PendingPurchaseStore settings;
    public final Storage storage;

    public ServiceFactory(final PendingPurchaseStore sharedPreferences, final Storage iStorage,
                          final ContextMenuPresenter contextMenuPresenter,
                          final Credentials providedCredentials) {
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapter(Date.class, new GsonUtcDateAdapter());

        builder.j = true;
        // gson must be set before either createRetrofit call, because createRetrofit passes it to
        // Objects.requireNonNull, which would otherwise throw NullPointerException with "gson ==
        // null".
        gson = builder.create();

        settings = sharedPreferences;
        storage = iStorage;
        // These are set before createRetrofit runs because each RequestInterceptor made there
        // receives this factory mid-construction; retrofit is still unassigned at that point.
        credentials = providedCredentials;

        // A plain client is built first to create the API used for authentication
        final d0_2 basicRetrofit = createRetrofit(null);

        retrofit = createRetrofit(new ServiceAuthenticator(basicRetrofit.b(ApiService.class),
                sharedPreferences, contextMenuPresenter, providedCredentials));
    }

    /**
     * httpClient is optional: null leaves the builder's m field untouched, and any other value
     * replaces it.
     */
    public final d0_2 createRetrofit(je.b_2 httpClient) {
        final z platform = z.a;
        final List adapterFactories = new ArrayList<>();
        final List converterFactories = new ArrayList<>();

        final s_2.a_2 urlBuilder = new s_2.a_2();
        urlBuilder.c(null, "https://www.app.example/");

        final s_2 baseUrl = urlBuilder.a();

        List<String> pathSegments = baseUrl.f;
        // The last path segment must be empty, meaning the URL ends in a slash; otherwise
        // createRetrofit throws IllegalArgumentException.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(new lf.a_2(Objects.requireNonNull(gson, "gson == null")));

        w_2.b_2 clientBuilder;
        try {
            clientBuilder = new w_2.b_2();
            clientBuilder.t = c_2.d(60L);
            clientBuilder.s = c_2.d(30L);
            clientBuilder.d.add(new RequestInterceptor(this));

            if (Objects.nonNull(httpClient)) clientBuilder.m = httpClient;
        } catch (Exception e) {
            // Any exception while configuring the builder is rethrown unchecked.
            throw new RuntimeException(e);
        }

        final w_2 client = new w_2(clientBuilder);

        final Executor executor = platform.b();
        final List adapterFactories2 = new ArrayList<>(adapterFactories);

        adapterFactories2.addAll(platform.a(executor));
// Make a defensive copy of the converters.
        final List converterFactories2 = new ArrayList<>(1
                + converterFactories.size() + platform.d());
        // The capacity equals the three groups added next, in this order: kf.a_2 first, then the
        // gson-based lf.a_2, then platform.c().
        converterFactories2.add(new kf.a_2());
        converterFactories2.addAll(converterFactories);
        converterFactories2.addAll(platform.c());

        // Both lists are wrapped unmodifiable, so nothing can be added to them through the
        // returned object's references.
        return new d0_2(client, baseUrl,
                Collections.unmodifiableList(converterFactories2),
                Collections.unmodifiableList(adapterFactories2));
    }


    /**
     * Writes dates with a numeric UTC offset, and reads into java.util.Date, java.sql.Timestamp or
     * java.sql.Date depending on the requested type.
     */
    public static class ISO8601DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // With a UTC formatter the z pattern prints the zone name UTC, which the replacement
            // turns into +00:00.
            String dateFormatAsString = format.format(date).replaceAll("UTC", "+00:00");

            return new JsonPrimitive(dateFormatAsString);
        }

        @Override public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
                 {
            // Objects and arrays are rejected with y5.o; only a JSON primitive reaches the parser.
            if (!(jsonElement instanceof JsonPrimitive)) {
                throw new y5.o("The date should be a string value");
            }

            Date date = null;
            try {
                date = f_2.F(jsonElement.getAsString());
            } catch (ParseException e) {
                // A ParseException is wrapped in com.google.gson.p_2 together with the text that
                // failed.
                throw new com.google.gson.p_2(jsonElement.getAsString(), e);
            }
            // The parsed instant is copied by millisecond value into the requested type, and any
            // type other than these three throws IllegalArgumentException.
            if (type == Date.class) {
                return date;
            } else if (type == Timestamp.class) {
                return new Timestamp(date.getTime());
            } else if (type == java.sql.Date.class) {
                return new java.sql.Date(date.getTime());
            } else {
                throw new IllegalArgumentException(getClass() + " cannot deserialize to " + type);
            }
        }
    }


}
