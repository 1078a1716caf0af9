// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The menu's tools: corporate systems, BI Wiki meeting protocols and indicative prices.
 */
final class MenuApi {
    private MenuApi() {
    }

    static void register(Router router, Store store) {
        final ProfileData data = ProfileData.of(store);

        router.get("api/Systems", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (String[] s : data.getSystems()) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("name", s[0]);
                    m.put("type", s[1]);
                    m.put("href", s[2]);
                    m.put("iconStreamId", s[3]);
                    out.add(m);
                }
                return StubResponse.json(out);
            }
        });

        router.get("api/Wiki/Protocols", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (String[] p : data.getProtocols()) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("id", p[0]);
                    m.put("topic", p[1]);
                    m.put("createdDate", p[2]);
                    m.put("memberId", new ArrayList<Object>());
                    out.add(m);
                }
                return StubResponse.json(out);
            }
        });

        // {"groupByList": [...]}: the distinct groups of the indicative prices.
        router.get("api/Indicatives/Categories", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                TreeSet<String> groups = new TreeSet<String>();
                for (String[] i : data.getIndicatives()) groups.add(i[1]);
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("groupByList", new ArrayList<String>(groups));
                return StubResponse.json(m);
            }
        });

        // ?groupBy=A&groupBy=B → the prices of those groups (all when none is given).
        router.get("api/Indicatives", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<String> groups = request.queryAll("groupBy");
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                int n = 0;
                for (String[] i : data.getIndicatives()) {
                    n++;
                    if (!groups.isEmpty() && !groups.contains(i[1])) continue;
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("id", "ind-" + n);
                    m.put("category", i[0]);
                    m.put("groupBy", i[1]);
                    m.put("name", i[2]);
                    m.put("unit", i[3]);
                    m.put("cost", i[4]);
                    out.add(m);
                }
                return StubResponse.json(out);
            }
        });
    }
}
