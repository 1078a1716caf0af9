// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The state of the profile, BI Club and menu endpoints for one Store: the sports dictionaries,
 * the employees' plans, advantages and results, the reports of errors in HR data, the BI Club
 * partners, the corporate systems, the wiki protocols and the indicative prices. Seeded once per
 * store; all methods are synchronized.
 */
public final class ProfileData {

    /** An entry of a dictionary (Dictionaries/{name}). */
    public static final class Entry {
        public final String id;
        public final String name;
        public boolean deleted;

        Entry(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A report of an error in an employee's HR data. */
    public static final class ErrorReport {
        public final String authorCode;
        public final String performerCode;
        public final String text;
        /** File name → bytes, in the order sent. */
        public final Map<String, byte[]> attachments = new LinkedHashMap<String, byte[]>();

        ErrorReport(String authorCode, String performerCode, String text) {
            this.authorCode = authorCode;
            this.performerCode = performerCode;
            this.text = text;
        }
    }

    /** A BI Club partner; cityIds refer to the club's cities. */
    public static final class Partner {
        public final String id;
        public final String name;
        public final String organization;
        public final String categoryId;
        public final List<String> cityIds;
        public final String activityField;
        public final String discount;
        public final String address;
        public final String web;
        public final String signDate;
        public final String expirationDate;

        Partner(String id, String name, String organization, String categoryId, List<String> cityIds, String activityField,
                String discount, String address, String web, String signDate, String expirationDate) {
            this.id = id;
            this.name = name;
            this.organization = organization;
            this.categoryId = categoryId;
            this.cityIds = cityIds;
            this.activityField = activityField;
            this.discount = discount;
            this.address = address;
            this.web = web;
            this.signDate = signDate;
            this.expirationDate = expirationDate;
        }
    }

    private static final Map<Store, ProfileData> ALL = new WeakHashMap<Store, ProfileData>();

    private final Map<String, List<Entry>> dictionaries = new LinkedHashMap<String, List<Entry>>();
    private final Map<String, List<Map<String, Object>>> plans = new LinkedHashMap<String, List<Map<String, Object>>>();
    private final Map<String, List<String>> advantages = new LinkedHashMap<String, List<String>>();
    private final Map<String, List<String[]>> results = new LinkedHashMap<String, List<String[]>>();
    private final List<ErrorReport> errorReports = new ArrayList<ErrorReport>();
    private final Map<String, String> categories = new LinkedHashMap<String, String>();
    private final Map<String, String> cities = new LinkedHashMap<String, String>();
    private final List<Partner> partners = new ArrayList<Partner>();
    /** Each: name, type, href, iconStreamId. */
    private final List<String[]> systems = new ArrayList<String[]>();
    /** Each: id, topic, createdDate. */
    private final List<String[]> protocols = new ArrayList<String[]>();
    /** Each: category, groupBy, name, unit, cost. */
    private final List<String[]> indicatives = new ArrayList<String[]>();

    private ProfileData() {
        seed();
    }

    /** The profile, club and menu state of a store, made and seeded on first use. */
    public static ProfileData of(Store store) {
        synchronized (ALL) {
            ProfileData data = ALL.get(store);
            if (data == null) {
                data = new ProfileData();
                ALL.put(store, data);
            }
            return data;
        }
    }

    // ---------------------------------------------------------------- dictionaries

    /** The entries of a dictionary, deleted ones only when asked; null for an unknown name. */
    public synchronized List<Entry> dictionary(String name, boolean includeDeleted) {
        for (Map.Entry<String, List<Entry>> e : dictionaries.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                List<Entry> out = new ArrayList<Entry>();
                for (Entry entry : e.getValue()) if (includeDeleted || !entry.deleted) out.add(entry);
                return out;
            }
        }
        return null;
    }

    public synchronized Entry findEntry(String dictionary, String id) {
        List<Entry> list = dictionary(dictionary, true);
        if (list == null || id == null) return null;
        for (Entry entry : list) if (entry.id.equals(id)) return entry;
        return null;
    }

    // ---------------------------------------------------------------- plans, advantages, results

    public synchronized List<Map<String, Object>> getPlans(String employeeCode) {
        List<Map<String, Object>> list = plans.get(employeeCode);
        return list == null ? new ArrayList<Map<String, Object>>() : new ArrayList<Map<String, Object>>(list);
    }

    public synchronized void addPlan(String employeeCode, long parentId, String parentTitle, String title, String description) {
        Map<String, Object> plan = new LinkedHashMap<String, Object>();
        plan.put("parentId", parentId);
        plan.put("parentTitle", parentTitle);
        plan.put("title", title);
        plan.put("description", description);
        List<Map<String, Object>> list = plans.get(employeeCode);
        if (list == null) plans.put(employeeCode, list = new ArrayList<Map<String, Object>>());
        list.add(plan);
    }

    public synchronized List<String> getAdvantages(String employeeCode) {
        List<String> list = advantages.get(employeeCode);
        return list == null ? new ArrayList<String>() : new ArrayList<String>(list);
    }

    public synchronized void addAdvantage(String employeeCode, String title) {
        List<String> list = advantages.get(employeeCode);
        if (list == null) advantages.put(employeeCode, list = new ArrayList<String>());
        list.add(title);
    }

    /** Each result is {title, value}. */
    public synchronized List<String[]> getResults(String employeeCode) {
        List<String[]> list = results.get(employeeCode);
        return list == null ? new ArrayList<String[]>() : new ArrayList<String[]>(list);
    }

    public synchronized void addResult(String employeeCode, String title, String value) {
        List<String[]> list = results.get(employeeCode);
        if (list == null) results.put(employeeCode, list = new ArrayList<String[]>());
        list.add(new String[]{title, value});
    }

    // ---------------------------------------------------------------- errors in HR data

    public synchronized ErrorReport addErrorReport(String authorCode, String performerCode, String text) {
        ErrorReport report = new ErrorReport(authorCode, performerCode, text);
        errorReports.add(report);
        return report;
    }

    public synchronized List<ErrorReport> getErrorReports() {
        return new ArrayList<ErrorReport>(errorReports);
    }

    // ---------------------------------------------------------------- BI Club

    public synchronized Map<String, String> getCategories() {
        return new LinkedHashMap<String, String>(categories);
    }

    public synchronized Map<String, String> getCities() {
        return new LinkedHashMap<String, String>(cities);
    }

    /** Partners of the category and city; an empty or null filter matches all. */
    public synchronized List<Partner> findPartners(String categoryId, String cityId) {
        List<Partner> out = new ArrayList<Partner>();
        for (Partner p : partners) {
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(p.categoryId)) continue;
            if (cityId != null && !cityId.isEmpty() && !p.cityIds.contains(cityId)) continue;
            out.add(p);
        }
        return out;
    }

    public synchronized Partner getPartner(String id) {
        for (Partner p : partners) if (p.id.equals(id)) return p;
        return null;
    }

    public synchronized void addPartner(Partner partner) {
        partners.add(partner);
    }

    // ---------------------------------------------------------------- menu

    /** Each: name, type, href, iconStreamId. */
    public synchronized List<String[]> getSystems() {
        return new ArrayList<String[]>(systems);
    }

    public synchronized void addSystem(String name, String type, String href) {
        systems.add(new String[]{name, type, href, ""});
    }

    /** Each: id, topic, createdDate. */
    public synchronized List<String[]> getProtocols() {
        return new ArrayList<String[]>(protocols);
    }

    public synchronized void addProtocol(String id, String topic, String createdDate) {
        protocols.add(new String[]{id, topic, createdDate});
    }

    /** Each: category, groupBy, name, unit, cost. */
    public synchronized List<String[]> getIndicatives() {
        return new ArrayList<String[]>(indicatives);
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        List<Entry> kinds = new ArrayList<Entry>();
        kinds.add(new Entry("sport-1", "Футбол"));
        kinds.add(new Entry("sport-2", "Плавание"));
        kinds.add(new Entry("sport-3", "Шахматы"));
        Entry curling = new Entry("sport-4", "Кёрлинг");
        curling.deleted = true;
        kinds.add(curling);
        dictionaries.put("EmployeesSportsKinds", kinds);
        dictionaries.put("EmployeesSportsLevels", new ArrayList<Entry>(Arrays.asList(
                new Entry("level-1", "Любитель"), new Entry("level-2", "Разряд"), new Entry("level-3", "Мастер спорта"))));

        addPlan("100002", 1, "Развитие", "Курс деловой переписки", "До конца квартала");
        addPlan("100002", 1, "Развитие", "Английский язык B2", "Занятия дважды в неделю");
        addPlan("100002", 2, "Проекты", "Запуск корпоративного портала", "Внутренние коммуникации");
        addAdvantage("100002", "Медицинская страховка");
        addAdvantage("100002", "Скидки BI Club");
        addResult("100002", "Вовлечённость сотрудников", "87%");
        addResult("100002", "Публикаций за квартал", "42");

        categories.put("cat-food", "Кафе и рестораны");
        categories.put("cat-health", "Здоровье");
        categories.put("cat-sport", "Спорт");
        cities.put("city-ast", "Астана");
        cities.put("city-ala", "Алматы");
        partners.add(new Partner("p-1", "Кофейня «Зерно»", "ТОО «Зерно»", "cat-food", Arrays.asList("city-ast"),
                "Общепит", "10", "Астана, пр. Мангилик Ел, 20", "zerno.example", "2024-01-15T00:00:00", "2026-12-31T00:00:00"));
        partners.add(new Partner("p-2", "Клиника «Здоровье+»", "ТОО «Здоровье плюс»", "cat-health", Arrays.asList("city-ast", "city-ala"),
                "Медицина", "15", "Алматы, ул. Абая, 5", "https://zdorovie.example", "2024-03-01T00:00:00", "2027-03-01T00:00:00"));
        partners.add(new Partner("p-3", "Фитнес-клуб «Пульс»", "ТОО «Пульс»", "cat-sport", Arrays.asList("city-ala"),
                "Спорт", "20", "Алматы, пр. Достык, 100", "https://puls.example", "2025-02-01T00:00:00", "2026-02-01T00:00:00"));

        addSystem("Портал BI Group", "Работа", "<p>https://portal.life.example/</p>");
        addSystem("Почта", "Работа", "https://mail.life.example/");
        addSystem("Продажи", "Дэшборды", "https://dash.life.example/sales");
        addSystem("Охрана труда", "Чек-листы", "https://check.life.example/safety");
        addSystem("Спартакиада", "Активности", "");

        addProtocol("pr-1", "Планёрка дирекции", "2026-12-01T10:00:00");
        addProtocol("pr-2", "Запуск нового жилого комплекса", "2026-12-08T15:00:00");

        indicatives.add(new String[]{"Материалы", "Бетон", "Бетон М300", "м3", "28000"});
        indicatives.add(new String[]{"Материалы", "Асфальт", "Асфальт мелкозернистый", "т", "21000"});
        indicatives.add(new String[]{"Машины и механизмы", "Краны", "Автокран 25 т", "маш.-ч", "15000"});
    }
}
