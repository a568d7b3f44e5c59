/*
 * ApiEvent subtype that passes its code and message straight to the parent.
 */
package ph.com.talribex.homefi.http.response.event;

public class SessionEvent extends ApiEvent {

    public SessionEvent(int code, String message) {
        super(code, message);
    }
}
