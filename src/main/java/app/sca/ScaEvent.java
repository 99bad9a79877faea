package app.sca;

/**
 * Posted on the event bus when the strong customer authentication screen finishes: the URL of the
 * request that asked for it, how it ended, and the payload to send when the request runs again.
 */
public class ScaEvent {
    public enum Type { SUCCESS, ERROR }

    private final String url;
    private final Type type;
    private final String payload;

    public ScaEvent(String url, Type type, String payload) {
        this.url = url;
        this.type = type;
        this.payload = payload;
    }

    public String getUrl() {
        return url;
    }

    public Type getType() {
        return type;
    }

    public String getPayload() {
        return payload;
    }
}
