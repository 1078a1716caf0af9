// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One request as a handler sees it: path parameters, query, headers, body, and the signed-in
 * employee (null on public routes).
 */
public class StubRequest {
    private final String method;
    private final String path;
    private final Map<String, String> pathParams;
    private final Map<String, List<String>> query;
    private final Headers headers;
    private final byte[] body;
    private Employee employee;
    private String token;

    StubRequest(String method, String path, Map<String, String> pathParams,
            Map<String, List<String>> query, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.pathParams = pathParams;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    void setCaller(Employee employee, String token) {
        this.employee = employee;
        this.token = token;
    }

    public String method() {
        return method;
    }

    /** The decoded path without the leading '/', e.g. "api/Employees/Profile". */
    public String path() {
        return path;
    }

    /** A {name} segment of the route pattern. */
    public String param(String name) {
        return pathParams.get(name);
    }

    /** The first value of a query parameter (key matched case-insensitively), or null. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** All values of a repeated query parameter. */
    public List<String> queryAll(String name) {
        List<String> values = query.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** A required query parameter; 400 when it is missing or empty. */
    public String requireQuery(String name) {
        String value = query(name);
        if (value == null || value.isEmpty()) {
            throw HttpError.badRequest("Не указан параметр " + name);
        }
        return value;
    }

    /** A required integer query parameter; 400 when it is missing or not a number. */
    public int requireQueryInt(String name) {
        String value = requireQuery(name);
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw HttpError.badRequest("Параметр " + name + " должен быть числом");
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body parsed as JSON; 400 when it is not valid JSON of that shape. Null for an empty body. */
    public <T> T bodyJson(Class<T> type) {
        try {
            return Json.GSON.fromJson(bodyText(), type);
        } catch (JsonParseException e) {
            throw HttpError.badRequest("Некорректный JSON в теле запроса");
        }
    }

    /** The signed-in employee; null only on public routes. */
    public Employee employee() {
        return employee;
    }

    /** The bearer token the request carried; null only on public routes. */
    public String token() {
        return token;
    }
}
