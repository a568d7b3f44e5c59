/*
 * Gson-serialized JSON body made of a client id and a mobile number, the number written under the
 * msisdn key.
 */
package ph.com.talribex.homefi.http.request;

import com.google.gson.annotations.SerializedName;

public class ResendCodeRequestBody {

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("msisdn")
    private String mobileNumber;

    public ResendCodeRequestBody(String clientId, String mobileNumber) {
        this.clientId = clientId;
        this.mobileNumber = mobileNumber;
    }
}
