/*
 * Gson target for a verification reply that holds an access token and the mobile number, the
 * number read from the msisdn key.
 */
package ph.com.talribex.homefi.http.response;

import com.google.gson.annotations.SerializedName;

public class VerificationResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("msisdn")
    private String mobileNumber;

    public String getAccessToken() {
        return accessToken;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}
