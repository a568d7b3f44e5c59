/*
 * OkHttp interceptor that reads the access token from AppSettings and sends it as a bearer value
 * in the X-Authorization header on each request. On a 401 it refreshes the token pair once and
 * retries the request. The refresh is its own synchronous call through ApiClient. A usable reply
 * stores both new tokens in AppSettings and posts a TokenRefreshEvent with code 0 on the default
 * EventBus. When the refresh fails, the original 401 goes back to the caller.
 */
package ph.com.talribex.homefi.http.response;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request.Builder;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import ph.com.talribex.homefi.App;
import ph.com.talribex.homefi.settings.AppSettings;
import ph.com.talribex.homefi.http.ApiClient;
import ph.com.talribex.homefi.http.response.event.TokenRefreshEvent;

public class AuthRequestInterceptor implements Interceptor {

    private AppSettings appData;

    public AuthRequestInterceptor() {
        this.appData = AppSettings.getInstance(App.getInstance().getApplicationContext());
    }

    /**
     * Returns the HTTP code of the refresh call, or 0 when anything throws or when a successful
     * reply lacks either token, so intercept never sees 200 without both tokens stored.
     */
    private int refreshToken() {
        int code = 0;
        try {
            Response refreshResponse = ApiClient.getClient()
                    .newCall(ApiClient.buildRefreshRequest(appData.getRefreshToken()))
                    .execute();
            String returnedResponse = refreshResponse.body().string();
            code = refreshResponse.code();
            if(refreshResponse.isSuccessful()){
                ApiResponse response = new Gson().fromJson(returnedResponse, ApiResponse.class);
                if(!TextUtils.isEmpty(response.getAccessToken())&&!TextUtils.isEmpty(response.getRefreshToken())){
                    appData.setAccessToken(response.getAccessToken());
                    appData.setRefreshToken(response.getRefreshToken());
                    EventBus.getDefault().post(new TokenRefreshEvent(0,
                            response.getAccessToken()));
                }
                else throw new Exception("missing auth details");
            }
        }
        catch (Exception e){
            e.printStackTrace();
            code = 0;
        }
        return code;
    }
    /**
     * With no stored token the header is left off, so the first attempt goes out without
     * authorization.
     */
    private void setAuthHeader(Builder builder, String token) {
        if (token != null) {
            builder.header("X-Authorization", String.format("Bearer %s", token));
        }
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Builder builder = chain.request().newBuilder();
        String accessToken = appData.getAccessToken();

        //try the request with the stored token first
        setAuthHeader(builder, accessToken);
        Response response = chain.proceed(builder.build());

        //refresh token when response is 401
        if(response.code()==401){
            if(accessToken!=null){
                int refreshCode = refreshToken();
                if(refreshCode!=200) {
                    // A refresh that itself answered 401 posts no event here; any other failing
                    // code, 0 included, posts TokenRefreshEvent with code 1.
                    if(refreshCode!=401) {
                        EventBus.getDefault().post(new TokenRefreshEvent(1, null));
                    }
                    return response;
                }
            }
            //read the token from storage again, it may have been refreshed
            accessToken = appData.getAccessToken();
            if(accessToken!=null){
                setAuthHeader(builder, accessToken);
                // The builder still holds the old header; setting it again overwrites it before
                // the retry, and the 401 is closed so that the call can be made again.
                response.close();
                response = chain.proceed(builder.build());
            }
        }
        return response;
    }
}
