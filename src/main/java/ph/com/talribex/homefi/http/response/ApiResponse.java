/*
 * Gson target for a JSON reply that carries a numeric code, a message and an access and refresh
 * token pair, with the tokens read from snake_case keys.
 */
package ph.com.talribex.homefi.http.response;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    private int code;

    private String message;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Prints only the two tokens on separate lines, leaving code and message out; a token that is
     * absent prints as null.
     */
    @Override
    public String toString() {
        return "accessToken: "+this.accessToken+"\nrefreshToken:"+this.refreshToken;
    }
}
