// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The BI Club: partner categories and cities, the partners filtered by both, and a partner's
 * details.
 */
final class BiClubApi {
    private BiClubApi() {
    }

    static void register(Router router, Store store) {
        final ProfileData data = ProfileData.of(store);

        router.get("api/BiClub/Categories", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Map.Entry<String, String> c : data.getCategories().entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("id", c.getKey());
                    m.put("name", c.getValue());
                    out.add(m);
                }
                return StubResponse.json(out);
            }
        });

        router.get("api/BiClub/Cities", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                return StubResponse.json(cities(data, null));
            }
        });

        // ?page&perPage&categoryId&cityId; page and perPage 0 (the app always sends them so) mean
        // the whole list, an empty or missing filter matches all.
        router.get("api/BiClub/Partners", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<ProfileData.Partner> found = data.findPartners(request.query("categoryId"), request.query("cityId"));
                int page = parse(request.query("page"));
                int perPage = parse(request.query("perPage"));
                if (perPage > 0) {
                    int from = Math.min(found.size(), page * perPage);
                    found = found.subList(from, Math.min(found.size(), from + perPage));
                }
                Map<String, String> cityNames = data.getCities();
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (ProfileData.Partner p : found) {
                    Map<String, Object> m = common(p);
                    m.put("activityTypeId", p.categoryId);
                    StringBuilder names = new StringBuilder();
                    for (String id : p.cityIds) {
                        if (names.length() > 0) names.append(", ");
                        names.append(cityNames.get(id));
                    }
                    m.put("cities", names.toString());
                    out.add(m);
                }
                return StubResponse.json(out);
            }
        });

        router.get("api/BiClub/Partners/{id}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                ProfileData.Partner p = data.getPartner(request.param("id"));
                if (p == null) throw HttpError.notFound("Партнёр не найден");
                Map<String, Object> m = common(p);
                Map<String, Object> type = new LinkedHashMap<String, Object>();
                type.put("id", p.categoryId);
                type.put("name", data.getCategories().get(p.categoryId));
                m.put("activityType", type);
                // The details' cities are {"id","name"}, unlike the Cities list ({"Id","Name"}).
                List<Map<String, Object>> names = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> c : cities(data, p.cityIds)) {
                    Map<String, Object> city = new LinkedHashMap<String, Object>();
                    city.put("id", c.get("Id"));
                    city.put("name", c.get("Name"));
                    names.add(city);
                }
                m.put("cities", names);
                return StubResponse.json(m);
            }
        });
    }

    private static Map<String, Object> common(ProfileData.Partner p) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("organization", p.organization);
        m.put("activityField", p.activityField);
        m.put("web", p.web);
        m.put("discount", p.discount);
        m.put("signDate", p.signDate);
        m.put("expirationDate", p.expirationDate);
        m.put("address", p.address);
        return m;
    }

    /** The club's cities as the app's Cities ({"Id","Name"}), all or only the given ids. */
    private static List<Map<String, Object>> cities(ProfileData data, List<String> ids) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, String> c : data.getCities().entrySet()) {
            if (ids != null && !ids.contains(c.getKey())) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("Id", c.getKey());
            m.put("Name", c.getValue());
            out.add(m);
        }
        return out;
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw HttpError.badRequest("Параметры страницы должны быть числами");
        }
    }
}
