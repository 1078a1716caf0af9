// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.nio.charset.StandardCharsets;

/**
 * What a handler answers: status, content type and body bytes. JSON bodies are bare objects,
 * arrays or literals, with no envelope.
 */
public class StubResponse {
    public static final String JSON = "application/json; charset=utf-8";

    public final int status;
    public final String contentType;
    public final byte[] body;

    public StubResponse(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body == null ? new byte[0] : body;
    }

    /** 200 with the value as JSON. */
    public static StubResponse json(Object value) {
        return json(200, value);
    }

    public static StubResponse json(int status, Object value) {
        return new StubResponse(status, JSON, Json.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** An error body {"message": "..."}. */
    public static StubResponse message(int status, String message) {
        return json(status, new Json.Message(message));
    }

    /** 200 with raw bytes, e.g. an image. */
    public static StubResponse bytes(String contentType, byte[] bytes) {
        return new StubResponse(200, contentType, bytes);
    }
}
