/*
 * Holds the client id and refresh token that Gson writes out as the client_id and refresh_token
 * keys of a JSON request body.
 */
package ph.com.talribex.homefi.http.request;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequestBody {

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("refresh_token")
    private String refreshToken;

    public RefreshTokenRequestBody(String clientId, String refreshToken) {
        this.clientId = clientId;
        this.refreshToken = refreshToken;
    }
}
