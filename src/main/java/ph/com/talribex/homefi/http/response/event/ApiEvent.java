package ph.com.talribex.homefi.http.response.event;

/**
 * Result of a server call posted on the event bus: a status code, a message and, on success, the
 * server's reply.
 */
public class ApiEvent {

    private final int statusCode;
    private final String message;
    private String data;

    public ApiEvent(int code, String message) {
        this.statusCode = code;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
