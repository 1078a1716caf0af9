// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Uploaded files (suggestion images, questionnaire answer files, questionnaire covers) kept by
 * stream id, and served on GET api/Streams/{id}, where the app's Constants.buildStreamUrl points.
 * One instance per Store.
 */
public final class Streams {

    /** A 1x1 grey PNG: the seeded questionnaire covers. */
    static final byte[] SEED_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mO8e/fufwAIOgN2pVmTLgAAAABJRU5ErkJggg==");

    private static final Map<Store, Streams> INSTANCES = new WeakHashMap<Store, Streams>();

    private final Map<String, Store.Blob> blobs = new HashMap<String, Store.Blob>();
    private int next = 1;

    private Streams() {
    }

    /** The streams of that store. */
    public static synchronized Streams of(Store store) {
        Streams s = INSTANCES.get(store);
        if (s == null) {
            s = new Streams();
            INSTANCES.put(store, s);
        }
        return s;
    }

    /** Keeps the bytes and returns their new stream id. */
    public synchronized String put(byte[] bytes, String contentType) {
        String id = "stream-" + (next++);
        blobs.put(id, new Store.Blob(bytes, contentType == null ? "application/octet-stream" : contentType));
        return id;
    }

    public synchronized Store.Blob get(String id) {
        return blobs.get(id);
    }

    static void register(Router router, final Store store) {
        // Public: Picasso and plain URL connections load them without a token.
        router.addPublic("GET", "api/Streams/{id}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Store.Blob blob = of(store).get(request.param("id"));
                if (blob == null) throw HttpError.notFound("Файл не найден");
                return StubResponse.bytes(blob.contentType, blob.bytes);
            }
        });
    }
}
