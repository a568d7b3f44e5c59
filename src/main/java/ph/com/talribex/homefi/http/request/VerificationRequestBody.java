/*
 * Gson-serialized JSON body that pairs a client id and a mobile number (sent as msisdn) with a
 * one-time pin sent under the otp_pin key.
 */
package ph.com.talribex.homefi.http.request;

import com.google.gson.annotations.SerializedName;

public class VerificationRequestBody {

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("msisdn")
    private String mobileNumber;

    @SerializedName("otp_pin")
    private String pin;

    public VerificationRequestBody(String clientId, String mobileNumber, String pin) {
        this.clientId = clientId;
        this.mobileNumber = mobileNumber;
        this.pin = pin;
    }
}
