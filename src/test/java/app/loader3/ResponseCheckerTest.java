package app.loader3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import api.ApiService;
import app.data.OAuthError;
import app.error.BareCodedException;
import app.error.DetailedException;
import app.error.NetworkCodedException;
import app.error.ValidationCodedException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ServiceServer;

@RunWith(RobolectricTestRunner.class)
public class ResponseCheckerTest {
    final ResponseChecker checker = new ResponseChecker();

    static Response<Object> error(int code, String body) {
        return Response.error(code, ResponseBody.create(body, MediaType.get("application/json")));
    }

    static OAuthError detailsOf(Response<Object> response, ResponseChecker checker) {
        return assertThrows(DetailedException.class, () -> checker.checkResponse(response)).getInfo();
    }

    @Test
    public void aRefusedRefreshFromTheServerCarriesItsOAuthError() throws Exception {
        ServiceServer server = new ServiceServer(0);
        server.start();
        try {
            ApiService api = new Retrofit.Builder().baseUrl(server.baseUrl())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
            Response response = api.signIn("refresh_token", "unknown", "dev").execute();
            assertEquals("invalid_grant", detailsOf(response, checker).error);
            assertTrue(checker.checkResponse(api.getThreads(0).execute()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void statusCodesBecomeTheirExceptions() {
        assertThrows(BareCodedException.class, () -> checker.checkResponse(error(401, "")));
        assertThrows(ValidationCodedException.class, () -> checker.checkResponse(error(403, "")));
        assertEquals("Not Found", assertThrows(DetailedException.class, () -> checker.checkResponse(error(404, ""))).getMessage());
        assertThrows(NetworkCodedException.class, () -> checker.checkResponse(error(500, "")));
        assertThrows(NetworkCodedException.class, () -> checker.checkResponse(error(503, "")));
    }

    @Test
    public void errorBodiesThatAreNoOAuthJsonAreStillReported() {
        OAuthError described = detailsOf(error(400, "{\"error_description\":\"bad\"}"), checker);
        assertEquals(null, described.error);
        assertEquals("bad", described.errorDescription);
        OAuthError other = detailsOf(error(422, "{\"message\":\"x\"}"), checker);
        assertEquals("invalid_unknown", other.error);
        assertEquals("{\"message\":\"x\"}", other.errorDescription);
        assertEquals("invalid_cloudflare", detailsOf(error(400, "<html>CloudFlare ray</html>"), checker).error);
        OAuthError page = detailsOf(error(409, "not json"), checker);
        assertEquals("invalid_unknown", page.error);
        assertEquals("not json", page.errorDescription);
        assertEquals("", detailsOf(error(400, ""), checker).errorDescription);
    }

    @Test(expected = RuntimeException.class)
    public void noResponseFails() {
        checker.checkResponse(null);
    }
}
