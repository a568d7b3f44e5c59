package ph.com.talribex.homefi.http;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import ph.com.talribex.homefi.App;
import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.http.request.RefreshTokenRequestBody;
import ph.com.talribex.homefi.http.request.RegistrationRequestBody;
import ph.com.talribex.homefi.http.response.ApiResponse;
import ph.com.talribex.homefi.http.response.AuthRequestInterceptor;
import ph.com.talribex.homefi.http.response.event.SessionEvent;

/**
 * Calls to the API server. Its address and this app's client id are the settings api_base_url and
 * api_client_id; request bodies are the http.request classes written as JSON.
 */
public class ApiClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Sends the stored access token with each call and refreshes it once on a 401.
     */
    public static OkHttpClient getBalanceClient() {
        return getClient().newBuilder().addInterceptor(new AuthRequestInterceptor()).build();
    }

    public static Request buildRefreshRequest(String refreshToken) {
        return post("token/refresh", new RefreshTokenRequestBody(setting(R.string.api_client_id), refreshToken));
    }

    public static Request buildBalanceRequest(String accessToken) {
        return new Request.Builder()
                .url(setting(R.string.api_base_url) + "balance")
                .header("X-Authorization", String.format("Bearer %s", accessToken))
                .build();
    }

    /**
     * Posts a SessionEvent with the reply's code and message, the whole reply as its data; -1 when
     * the server can't be reached, the HTTP code when the reply can't be read.
     */
    public static void requestLogin(String mobileNumber, String deviceId) {
        Request request = post("login",
                new RegistrationRequestBody(setting(R.string.api_client_id), mobileNumber, deviceId));
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EventBus.getDefault().post(new SessionEvent(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String reply = response.body().string();
                SessionEvent event;
                try {
                    ApiResponse apiResponse = new Gson().fromJson(reply, ApiResponse.class);
                    event = new SessionEvent(apiResponse.getCode(), apiResponse.getMessage());
                } catch (RuntimeException e) {
                    event = new SessionEvent(response.code(), null);
                }
                event.setData(reply);
                EventBus.getDefault().post(event);
            }
        });
    }

    private static Request post(String path, Object body) {
        return new Request.Builder()
                .url(setting(R.string.api_base_url) + path)
                .post(RequestBody.create(JSON, new Gson().toJson(body)))
                .build();
    }

    private static String setting(int resId) {
        return App.getInstance().getString(resId);
    }
}
