package app.ui2;

import app.ui.toggle.ToggleViewModel;
import app.util4.Job;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The background send of the contact and terms dialogs (kind 7), whose model is a ToggleViewModel:
 * the model's title and text go to the server. ResultHandler 12 then stops the model's loading and
 * shows the success; FailureHandler 7 shows the error.
 */
public final class SourceTask implements Job {

    /** The server call the dialogs' send uses. */
    public interface MessageService {
        @FormUrlEncoded
        @POST("contact")
        Call<ResponseBody> send(@Field("title") String title, @Field("text") String text);
    }

    public final int kind;
    public final ToggleViewModel model;

    public SourceTask(int kind, ToggleViewModel model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public void run() throws Exception {
        MessageService service = model.repository2.serviceFactory.create(MessageService.class);
        Response<ResponseBody> response = service.send(model.title, model.subtitle).execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
    }
}
