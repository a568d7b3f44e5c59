/*
 * ApiEvent that AuthRequestInterceptor posts with code 0 and the new token, or with 1 and null.
 */
package ph.com.talribex.homefi.http.response.event;

public class TokenRefreshEvent extends ApiEvent {

    public TokenRefreshEvent(int code, String message) {
        super(code, message);
    }
}
