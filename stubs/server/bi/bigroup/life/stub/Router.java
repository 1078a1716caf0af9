// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps method + path pattern to a handler. Patterns are written without a leading '/', e.g.
 * "api/Employees/{code}/Avatar"; a {name} segment matches any one segment. Literal segments
 * match case-insensitively. When several routes match, the one with the most literal segments
 * wins, so "api/Employees/Profile" beats "api/Employees/{code}".
 *
 * Routes need a signed-in caller unless added as public.
 */
public class Router {

    public interface Handler {
        StubResponse handle(StubRequest request);
    }

    static final class Route {
        final String method;
        final String[] segments;
        final boolean needsAuth;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, boolean needsAuth, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.needsAuth = needsAuth;
            this.handler = handler;
            int n = 0;
            for (String s : segments) if (!isParam(s)) n++;
            this.literals = n;
        }

        Map<String, String> match(List<String> path) {
            if (path.size() != segments.length) return null;
            Map<String, String> params = new HashMap<String, String>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (isParam(s)) {
                    params.put(s.substring(1, s.length() - 1), path.get(i));
                } else if (!s.equalsIgnoreCase(path.get(i))) {
                    return null;
                }
            }
            return params;
        }
    }

    /** Result of {@link #find}: a route with its parameters, or why there is none. */
    static final class Match {
        final Route route;
        final Map<String, String> params;
        /** Methods allowed on the path when the path exists but not for this method. */
        final Set<String> allowed;

        Match(Route route, Map<String, String> params, Set<String> allowed) {
            this.route = route;
            this.params = params;
            this.allowed = allowed;
        }
    }

    private final List<Route> routes = new ArrayList<Route>();

    /** Adds a route that needs "Authorization: Bearer &lt;token&gt;". */
    public synchronized Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(), pattern, true, handler));
        return this;
    }

    /** Adds a route that anyone may call. */
    public synchronized Router addPublic(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(), pattern, false, handler));
        return this;
    }

    public Router get(String pattern, Handler handler) {
        return add("GET", pattern, handler);
    }

    public Router post(String pattern, Handler handler) {
        return add("POST", pattern, handler);
    }

    public Router put(String pattern, Handler handler) {
        return add("PUT", pattern, handler);
    }

    public Router delete(String pattern, Handler handler) {
        return add("DELETE", pattern, handler);
    }

    synchronized Match find(String method, List<String> path) {
        Route best = null;
        Map<String, String> bestParams = null;
        Set<String> allowed = new LinkedHashSet<String>();
        for (Route r : routes) {
            Map<String, String> params = r.match(path);
            if (params == null) continue;
            if (!r.method.equals(method)) {
                allowed.add(r.method);
                continue;
            }
            if (best == null || r.literals > best.literals) {
                best = r;
                bestParams = params;
            }
        }
        if (best != null) return new Match(best, bestParams, Collections.<String>emptySet());
        return new Match(null, null, allowed);
    }

    static boolean isParam(String segment) {
        return segment.length() > 2 && segment.startsWith("{") && segment.endsWith("}");
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<String>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }
}
