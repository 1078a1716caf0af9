// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The HTTP server, bound to 127.0.0.1. The site base is {@link #getBaseUrl()}; the main API is
 * under getBaseUrl() + "api/". Answers are JSON (application/json; charset=utf-8) unless a route
 * serves a file.
 *
 * Errors: unknown path 404, known path with another method 405, missing or unknown bearer token
 * 401, bad input 400; each with the body {"message": "..."}.
 */
public class StubServer {
    private final Store store;
    private final Router router = new Router();
    private final HttpServer server;
    private final ExecutorService executor;
    private volatile boolean verbose;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        AccountApi.register(router, store);
        EmployeesApi.register(router, store);

        // account and notifications
        AccountNotificationsApi.register(router, store);

        // feed and news
        FeedApi.register(router, store);

        // suggestions and questionnaires
        SuggestionsApi.register(router, store);

        // office documents and vacation
        OfficeApi.register(router, store);

        // service desk, tasks and boards
        TasksApi.register(router, store);

        // employees
        EmployeesDirectoryApi.register(router, store);

        // profile, club and menu
        ProfileApi.register(router, store);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final AtomicInteger n = new AtomicInteger();
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /** Starts a server with a freshly seeded store on the port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, Store.seeded());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the app's site base. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** "http://127.0.0.1:PORT/api/", the main API base. */
    public String getApiUrl() {
        return getBaseUrl() + "api/";
    }

    public Store getStore() {
        return store;
    }

    /** The router, so that more endpoints can be added. */
    public Router getRouter() {
        return router;
    }

    /** Prints one line per request to stdout. */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ------------------------------------------------------------------ dispatch

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String rawPath = exchange.getRequestURI().getRawPath();
        StubResponse response;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            List<String> segments = decodePath(rawPath);
            Router.Match match = router.find(method, segments);
            if (match.route == null) {
                if (!match.allowed.isEmpty()) {
                    exchange.getResponseHeaders().set("Allow", join(match.allowed));
                    response = StubResponse.message(405, "Method not allowed");
                } else {
                    response = StubResponse.message(404, "Not found");
                }
            } else {
                StubRequest request = new StubRequest(method, join(segments, "/"), match.params,
                        parseQuery(exchange.getRequestURI().getRawQuery()),
                        exchange.getRequestHeaders(), body);
                if (match.route.needsAuth) authenticate(request);
                response = match.route.handler.handle(request);
            }
        } catch (HttpError e) {
            response = StubResponse.message(e.getStatus(), e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = StubResponse.message(500, "Внутренняя ошибка сервера: " + e);
        }
        if (verbose) {
            System.out.println(method + " " + exchange.getRequestURI() + " -> " + response.status);
        }
        write(exchange, response);
    }

    private void authenticate(StubRequest request) {
        String header = request.header("Authorization");
        if (header == null || header.trim().isEmpty()) {
            throw HttpError.unauthorized("Требуется авторизация");
        }
        header = header.trim();
        if (!header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw HttpError.unauthorized("Требуется авторизация по токену (Bearer)");
        }
        String token = header.substring(7).trim();
        Employee e = store.employeeForToken(token);
        if (e == null) {
            throw HttpError.unauthorized("Сессия недействительна, войдите снова");
        }
        request.setCaller(e, token);
    }

    private static void write(HttpExchange exchange, StubResponse response) throws IOException {
        try {
            if (response.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", response.contentType);
            }
            boolean noBody = response.body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(response.status, noBody ? -1 : response.body.length);
            if (!noBody) {
                OutputStream out = exchange.getResponseBody();
                out.write(response.body);
                out.flush();
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static List<String> decodePath(String rawPath) {
        List<String> out = new ArrayList<String>();
        if (rawPath == null) return out;
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) out.add(decode(s.replace("+", "%2B")));
        }
        return out;
    }

    /** Query keys are matched case-insensitively; repeated keys keep all their values. */
    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> out = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
        if (rawQuery == null || rawQuery.isEmpty()) return out;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> values = out.get(key);
            if (values == null) {
                values = new ArrayList<String>();
                out.put(key, values);
            }
            values.add(value);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            throw HttpError.badRequest("Некорректная кодировка URL");
        }
    }

    private static String join(Iterable<String> parts) {
        return join(parts, ", ");
    }

    private static String join(Iterable<String> parts, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) sb.append(sep);
            sb.append(p);
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ main

    /** Runs the server on args[0] (default 8080) until the process is killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final StubServer s = start(port);
        s.setVerbose(true);
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                s.stop();
            }
        }));
        System.out.println("Stub server for bi.bigroup.life");
        System.out.println("Base URL: " + s.getBaseUrl());
        System.out.println("API URL:  " + s.getApiUrl());
        System.out.println("Logins (login / password / employee code / roles):");
        for (Employee e : s.getStore().getEmployees()) {
            System.out.println("  " + e.login + " / " + e.password + " / " + e.code + " / " + e.roles
                    + "  " + e.getFullname());
        }
        System.out.flush();
    }
}

