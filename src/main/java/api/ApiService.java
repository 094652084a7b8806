package api;

import app.data.model.LoginResponse;
import app.data.model.MacroDetail;
import app.data.model.MacroList;
import app.data.model.MacroListResponse;
import app.data.model.MacroSummary;
import app.data.model.ThreadDetail;
import app.data.model.ThreadEdit;
import app.data.model.ThreadSummaryList;
import app.data.model.UserProfile;
import app.prefs.AppPrefs;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's calls and their paths. The replacement server in stubs/ serves the same paths.
 */
public interface ApiService extends app.api.ApiService {

    /** grantType "refresh_token" sends the refresh token, "google" the Google id token. */
    @FormUrlEncoded
    @POST("auth/token")
    Call<LoginResponse> signIn(@Field("grant_type") String grantType, @Field("credential") String credential,
                               @Field("dev") String deviceId);

    @GET("account")
    Call<UserProfile> getProfile();

    /** The signed-in account takes the chosen name; a name another account holds is refused. */
    @FormUrlEncoded
    @POST("account/name")
    Call<UserProfile> setUsername(@Field("username") String username);

    /** The store: field is name, game or uploader; page counts from 0. */
    @GET("macros")
    Call<MacroListResponse> searchMacros(@Query("page") int page, @Query("field") String field, @Query("query") String query);

    @GET("macros/mine")
    Call<MacroList> getMyMacros(@Query("page") int page);

    @GET("macros/{id}")
    Call<MacroDetail> getMacro(@Path("id") int id);

    /** The same macro as the store's detail screen shows it (app.api.StoreCatalog.getSeries). */
    @GET("macros/{id}")
    Call<app.data.model.MacroDetail2> getMacroPage(@Path("id") int id);

    @GET("macros/{id}/file")
    Call<ResponseBody> downloadMacro(@Path("id") int id);

    /** Parts: body (the MacroDetail JSON), macroImage, filesMeta, uploadFile, uploadFileOriginal. */
    @POST("macros")
    Call<MacroSummary> uploadMacro(@Body MultipartBody body);

    @DELETE("macros/{id}")
    Call<ResponseBody> deleteMacro(@Path("id") int id);

    @GET("threads")
    Call<ThreadSummaryList> getThreads(@Query("page") int page);

    @GET("threads/{id}")
    Call<ThreadDetail> getThread(@Path("id") int id);

    @POST("threads")
    Call<ThreadDetail> saveThread(@Body ThreadEdit edit);

    @DELETE("threads/{id}")
    Call<ResponseBody> deleteThread(@Path("id") int id);

    /** A page (from 1) of a thread's comments, newest first. */
    @GET("threads/{id}/comments")
    Call<app.data.model.CommentResponse> getComments(@Path("id") int id, @Query("page") int page);

    @FormUrlEncoded
    @POST("threads/{id}/comments")
    Call<app.data.model.Comment> postComment(@Path("id") int id, @Field("content") String content);

    @POST("threads/{id}/like")
    Call<ResponseBody> likeThread(@Path("id") int id);

    @DELETE("threads/{id}/like")
    Call<ResponseBody> unlikeThread(@Path("id") int id);

    /** The users the account follows, a page from 0. */
    @GET("account/follows")
    Call<app.data.model.PagedList<app.data.model.UserSummary>> getFollows(@Query("page") int page);

    @DELETE("account/follows/{id}")
    Call<ResponseBody> unfollow(@Path("id") int userId);

    /** The store macros the account blocked, a page from 0. */
    @GET("account/blocks")
    Call<app.data.model.PagedList<app.data.model.MacroRef>> getBlocks(@Query("page") int page);

    /** Blocks a store user: the store no longer lists the user's macros to the account. */
    @FormUrlEncoded
    @POST("account/blocks/users")
    Call<ResponseBody> blockUser(@Field("username") String username);

    @DELETE("account/blocks/{id}")
    Call<ResponseBody> unblock(@Path("id") int macroId);

    /** The changelog, a page from 0, newest first, with the caller's last read time of each note. */
    @GET("notes")
    Call<app.data.model.ChangelogResponse> getNotes(@Query("page") int page);

    /** One changelog note as it is now; reading it marks it read for the caller. */
    @GET("notes/{id}")
    Call<app.data.model.ChangelogEntry> getNote(@Path("id") int id);

    /** The account's developer profile. */
    @GET("account/developer")
    Call<app.data.model.UploadStatus> getDeveloperProfile();

    /** Parts: body (the profile JSON) and, when one was picked, image (a PNG). */
    @POST("account/developer")
    Call<app.data.model.UploadStatus> saveDeveloperProfile(@Body MultipartBody body);

    /** Parts: body ({"dev": deviceId}) and uploadFile (the backup zip). */
    @POST("backups")
    Call<ResponseBody> uploadBackup(@Body MultipartBody body);

    @GET("backups/latest")
    Call<ResponseBody> downloadBackup();

    /** The account's backup slots and the backups in them. */
    @GET("backups")
    Call<app.data.model.BackupResponse> getBackups();

    /** One entry a backup, each with the answer's code. */
    @GET("backups/versions")
    Call<java.util.List<app.data.model.VersionRecord>> getBackupVersions();

    @DELETE("backups/{slot}")
    Call<ResponseBody> deleteBackup(@Path("slot") int slot);

    /** Sends a purchase for verification: requestId, purchaseToken, sku. */
    @FormUrlEncoded
    @POST("purchases/verify")
    Call<ResponseBody> verifyPurchase(@Field("requestId") String requestId, @Field("purchaseToken") String purchaseToken,
                                      @Field("sku") String sku);

    /** The install's first contact (app.api.InstallCheck): whether this install may use the app. */
    @FormUrlEncoded
    @POST("install")
    Call<com.google.gson.JsonObject> registerInstall(@Field("dev") String installId);

    /** A user's report on a macro or thread (app.api.ApiService.updateEntry sends it). */
    @FormUrlEncoded
    @POST("reports")
    Call<ResponseBody> report(@Field("sourceId") int sourceId, @Field("reason") int reason,
                              @Field("sourceType") int sourceType, @Field("text") String text);

    /** Sends the report and waits for the server; a refusal comes back as an HttpException. */
    @Override
    default void updateEntry(int sourceId, int reason, int sourceType, String text) throws IOException {
        Response<ResponseBody> response = report(sourceId, reason, sourceType, text).execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
    }

    /**
     * The calls as the app makes them: to the server the base-URL setting names (the property
     * "obrimex.server.url" that app.network.ApiClient reads too), with the session's token, read
     * anew for each request, as the bearer.
     */
    static ApiService connect(AppPrefs prefs) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = prefs.getToken();
            return chain.proceed(token == null ? chain.request()
                    : chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
        }).build();
        return new Retrofit.Builder().baseUrl(System.getProperty("obrimex.server.url", "https://www.service.example/"))
                .client(client).addConverterFactory(GsonConverterFactory.create(new Gson())).build()
                .create(ApiService.class);
    }
}
