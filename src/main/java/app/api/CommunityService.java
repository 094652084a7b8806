package app.api;

import app.data.model.ChangelogEntry;
import app.data.model.ChangelogResponse;
import app.data.model.Comment;
import app.data.model.CommentResponse;
import app.data.model.MacroRef;
import app.data.model.PagedList;
import app.data.model.ThreadDetail;
import app.data.model.ThreadEdit;
import app.data.model.ThreadSummaryList;
import app.data.model.UploadStatus;
import app.data.model.UserSummary;
import app.loader3.ResponseChecker;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The forum and the account's community lists (app.api.Provider) through the app's server calls
 * (api.ApiService): threads, their comments and likes, reports, the users the account follows and
 * the macros it blocked; and the changelog (RangeProvider): a page of notes, and one note as it is
 * now, which reading marks read; the account's developer profile (BitmapWriter). A failed answer throws as ResponseChecker says; otherwise it is null.
 */
public final class CommunityService implements Provider, RangeProvider, BitmapWriter {
    public final api.ApiService api;
    public final ResponseChecker responseChecker;
    /** The mode the last confirmed choice picked (PageIndexAction). */
    public volatile int mode;

    public CommunityService(api.ApiService api, ResponseChecker responseChecker) {
        this.api = api;
        this.responseChecker = responseChecker;
    }

    @Override
    public ThreadDetail fetchItem(int id) {
        return body(api.getThread(id));
    }

    /** A page of the forum's threads, from 0. */
    @Override
    public ThreadSummaryList findItemStatus(int page) {
        return body(api.getThreads(page));
    }

    /** Posts a new thread; the id the server gave it. */
    @Override
    public Integer insertRecord(ThreadEdit model) {
        ThreadDetail saved = body(api.saveThread(model));
        return saved == null ? null : saved.getId();
    }

    /** Saves the edit of the thread of the model's id. */
    @Override
    public void saveRecord(ThreadEdit model) {
        body(api.saveThread(model));
    }

    /** Likes the thread. */
    @Override
    public void selectIndex(int index) {
        body(api.likeThread(index));
    }

    /** Takes the like of the thread back. */
    @Override
    public void removeItem(int id) {
        body(api.unlikeThread(id));
    }

    /** Reports a thread or a macro. */
    @Override
    public void updateEntry(int id, int offset, int limit, String query) {
        try {
            api.updateEntry(id, offset, limit, query);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A page of the users the account follows, from 0. */
    @Override
    public PagedList<UserSummary> loadChapters(int id) {
        return body(api.getFollows(id));
    }

    /** A page of the macros the account blocked, from 0. */
    @Override
    public PagedList<MacroRef> loadTags(int id) {
        return body(api.getBlocks(id));
    }

    @Override
    public void unfollow(int userId) {
        body(api.unfollow(userId));
    }

    @Override
    public void onMessage(String username) {
        body(api.blockUser(username));
    }

    @Override
    public void unblock(int macroId) {
        body(api.unblock(macroId));
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** A page (from 1) of the thread's comments. */
    @Override
    public CommentResponse getStatus(int seriesId, int chapterId) {
        return body(api.getComments(seriesId, chapterId));
    }

    /** Posts the text as a comment under the thread; the comment's id. */
    @Override
    public Integer onStatusChanged(int status, int statusMessage, Integer arg2, String from) {
        Comment comment = body(api.postComment(status, from));
        return comment == null ? null : comment.getId();
    }

    @Override
    public void onStatusUpdated(int status, int statusMessage, Integer arg2, String from) {
        onStatusChanged(status, statusMessage, arg2, from);
    }

    /** The changelog's note of the id. */
    @Override
    public ChangelogEntry getStartRange(int index) {
        return body(api.getNote(index));
    }

    /** A page of the changelog's notes, from 0. */
    @Override
    public ChangelogResponse getEndRange(int index) {
        return body(api.getNotes(index));
    }

    /** The account's developer profile. */
    @Override
    public UploadStatus getBitmapOptions() {
        return body(api.getDeveloperProfile());
    }

    /** Sends the developer profile, with the picture when one was picked. */
    @Override
    public void writeBitmap(Bitmap bitmap, UploadStatus status) {
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("body", new Gson().toJson(status));
        if (bitmap != null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            parts.addFormDataPart("image", "image.png", RequestBody.create(png.toByteArray(), MediaType.get("image/png")));
        }
        body(api.saveDeveloperProfile(parts.build()));
    }

    @Override
    public Integer getStatusCode(int status, String statusString) {
        throw unknown("getStatusCode");
    }

    @Override
    public void setToken(String token) {
        throw unknown("setToken");
    }

    @Override
    public void setHeader(String key, String value) {
        throw unknown("setHeader");
    }

    @Override
    public void setLimit(int limit) {
        throw unknown("setLimit");
    }

    private <T> T body(Call<T> call) {
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return responseChecker.checkResponse(response) ? response.body() : null;
    }

    /** Members nothing in the program calls: what they send is not known. */
    private static UnsupportedOperationException unknown(String member) {
        return new UnsupportedOperationException("The community service's " + member + " is called by nothing in the program; its request is not known");
    }
}
