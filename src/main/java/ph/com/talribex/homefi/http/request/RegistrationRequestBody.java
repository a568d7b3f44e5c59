/*
 * Carries a client id, mobile number and device id as a Gson-serialized JSON body, with the mobile
 * number written under the msisdn key rather than its field name.
 */
package ph.com.talribex.homefi.http.request;

import com.google.gson.annotations.SerializedName;

public class RegistrationRequestBody {

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("msisdn")
    private String mobileNumber;

    @SerializedName("device_id")
    private String deviceId;

    public RegistrationRequestBody(String clientId, String mobileNumber, String deviceId) {
        this.clientId = clientId;
        this.mobileNumber = mobileNumber;
        this.deviceId = deviceId;
    }
}
