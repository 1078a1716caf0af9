// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The server's whole state, in memory. All methods are synchronized, since the HTTP server
 * handles requests on several threads. Later work adds feeds, tasks, chats etc. here.
 */
public class Store {

    /** A stored binary file, e.g. an avatar. */
    public static final class Blob {
        public final byte[] bytes;
        public final String contentType;

        public Blob(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** A push token registered through api/Account/FCMToken. */
    public static final class PushToken {
        public final String token;
        public final int platform;

        public PushToken(String token, int platform) {
            this.token = token;
            this.platform = platform;
        }
    }

    public static final String DEFAULT_APP_VERSION = "3.7.6";

    private final SecureRandom random = new SecureRandom();
    /** Employee code → employee, in insertion order. */
    private final Map<String, Employee> employees = new LinkedHashMap<String, Employee>();
    /** Lower-cased login → employee code. */
    private final Map<String, String> logins = new HashMap<String, String>();
    /** Issued token → employee code. */
    private final Map<String, String> tokens = new HashMap<String, String>();
    /** Employee code → push tokens of that employee's devices. */
    private final Map<String, List<PushToken>> pushTokens = new HashMap<String, List<PushToken>>();
    /** Employee code → avatar. */
    private final Map<String, Blob> avatars = new HashMap<String, Blob>();
    private String appVersion = DEFAULT_APP_VERSION;

    /** A store seeded with the company's employees. */
    public static Store seeded() {
        Store store = new Store();
        store.seed();
        return store;
    }

    // ---------------------------------------------------------------- employees

    public synchronized void addEmployee(Employee e) {
        if (e.code == null || e.login == null) {
            throw new IllegalArgumentException("code and login are required");
        }
        String key = e.login.toLowerCase(Locale.ROOT);
        String owner = logins.get(key);
        if (owner != null && !owner.equals(e.code)) {
            throw new IllegalArgumentException("login already taken: " + e.login);
        }
        Employee old = employees.put(e.code, e);
        if (old != null) logins.remove(old.login.toLowerCase(Locale.ROOT));
        logins.put(key, e.code);
    }

    public synchronized Employee getEmployee(String code) {
        return code == null ? null : employees.get(code);
    }

    public synchronized Employee findByLogin(String login) {
        if (login == null) return null;
        String code = logins.get(login.trim().toLowerCase(Locale.ROOT));
        return code == null ? null : employees.get(code);
    }

    public synchronized List<Employee> getEmployees() {
        return new ArrayList<Employee>(employees.values());
    }

    // ---------------------------------------------------------------- sign-in and tokens

    /**
     * Checks the login (case-insensitive) and the password (exact). Returns the employee, or
     * null when either is wrong.
     */
    public synchronized Employee authenticate(String login, String password) {
        Employee e = findByLogin(login);
        if (e == null || password == null || !password.equals(e.password)) return null;
        return e;
    }

    /** Issues a new random token for the employee. Earlier tokens stay valid. */
    public synchronized String issueToken(String employeeCode) {
        if (!employees.containsKey(employeeCode)) {
            throw new IllegalArgumentException("no employee " + employeeCode);
        }
        byte[] raw = new byte[32];
        String token;
        do {
            random.nextBytes(raw);
            StringBuilder sb = new StringBuilder(64);
            for (byte b : raw) sb.append(String.format("%02x", b & 0xff));
            token = sb.toString();
        } while (tokens.containsKey(token));
        tokens.put(token, employeeCode);
        return token;
    }

    /** The employee a token was issued to, or null for an unknown token. */
    public synchronized Employee employeeForToken(String token) {
        if (token == null) return null;
        String code = tokens.get(token);
        return code == null ? null : employees.get(code);
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    // ---------------------------------------------------------------- push tokens

    /**
     * Registers a device's push token for an employee. A token belongs to one device, so it is
     * first taken away from whoever had it before.
     */
    public synchronized void registerPushToken(String employeeCode, String token, int platform) {
        for (List<PushToken> list : pushTokens.values()) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).token.equals(token)) list.remove(i);
            }
        }
        List<PushToken> list = pushTokens.get(employeeCode);
        if (list == null) {
            list = new ArrayList<PushToken>();
            pushTokens.put(employeeCode, list);
        }
        list.add(new PushToken(token, platform));
    }

    public synchronized List<PushToken> getPushTokens(String employeeCode) {
        List<PushToken> list = pushTokens.get(employeeCode);
        return list == null ? Collections.<PushToken>emptyList() : new ArrayList<PushToken>(list);
    }

    // ---------------------------------------------------------------- avatars

    public synchronized void setAvatar(String employeeCode, byte[] bytes, String contentType) {
        avatars.put(employeeCode, new Blob(bytes.clone(), contentType));
    }

    public synchronized Blob getAvatar(String employeeCode) {
        return employeeCode == null ? null : avatars.get(employeeCode);
    }

    // ---------------------------------------------------------------- settings

    public synchronized String getAppVersion() {
        return appVersion;
    }

    public synchronized void setAppVersion(String version) {
        this.appVersion = version;
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        String company = "BI Group";

        Employee ceo = new Employee("100001", "seitkali", "arman2024", "Сейткали", "Арман", "Нурланович");
        ceo.position = "Генеральный директор";
        ceo.department = "Дирекция";
        ceo.birthDate = "1975-03-21T00:00:00";
        ceo.roles.add("TOP7");
        add(ceo, company, "a.seitkali@life.example", "+7 (7172) 55-10-01", "+7 701 555 10 01");

        Employee pr = new Employee("100002", "ivanova", "anna2024", "Иванова", "Анна", "Сергеевна");
        pr.position = "Менеджер по внутренним коммуникациям";
        pr.department = "Департамент по связям с общественностью";
        pr.birthDate = "1990-04-12T00:00:00";
        pr.roles.addAll(Arrays.asList("PR", "MODERATOR"));
        chiefs(pr, ceo, ceo);
        add(pr, company, "a.ivanova@life.example", "+7 (7172) 55-10-02", "+7 701 555 10 02");

        Employee hr = new Employee("100003", "akhmetova", "dinara2024", "Ахметова", "Динара", "Болатовна");
        hr.position = "HR бизнес-партнёр";
        hr.department = "Департамент по управлению персоналом";
        hr.birthDate = "1988-11-05T00:00:00";
        hr.roles.add("HR");
        chiefs(hr, ceo, ceo);
        add(hr, company, "d.akhmetova@life.example", "+7 (7172) 55-10-03", "+7 702 555 10 03");

        Employee lean = new Employee("100004", "petrov", "igor2024", "Петров", "Игорь", "Викторович");
        lean.position = "Инженер по бережливому производству";
        lean.department = "Дирекция производственной системы";
        lean.birthDate = "1985-07-30T00:00:00";
        lean.roles.add("LEAN");
        chiefs(lean, ceo, ceo);
        add(lean, company, "i.petrov@life.example", "+7 (7172) 55-10-04", "+7 705 555 10 04");

        Employee dev = new Employee("100005", "nurlanov", "erlan2024", "Нурланов", "Ерлан", "Маратович");
        dev.position = "Инженер-программист";
        dev.department = "Департамент информационных технологий";
        dev.birthDate = "1994-01-17T00:00:00";
        chiefs(dev, ceo, lean);
        add(dev, company, "e.nurlanov@life.example", "+7 (7172) 55-10-05", "+7 707 555 10 05");

        Employee acc = new Employee("100006", "kim", "olga2024", "Ким", "Ольга", "Владимировна");
        acc.position = "Главный бухгалтер";
        acc.department = "Финансовый департамент";
        acc.birthDate = "1982-09-09T00:00:00";
        chiefs(acc, ceo, ceo);
        add(acc, company, "o.kim@life.example", "+7 (7172) 55-10-06", "+7 777 555 10 06");

        ceo.hr("750321300127", "Женат", "Мужской", "3", "Астана, ул. Сыганак 10, кв. 15", "26 лет", "14.02.2025", "14.02.2026");
        ceo.education("Высшее", "Казахский национальный технический университет", "1997", "Промышленное и гражданское строительство");
        ceo.movement("Заместитель генерального директора", company, "2005-06-01T00:00:00", "2011-12-31T00:00:00");
        ceo.movement(ceo.position, company, "2012-01-01T00:00:00", null);
        pr.hr("900412400215", "Замужем", "Женский", "1", "Астана, пр. Мангилик Ел 20, кв. 48", "11 лет", "03.03.2025", "03.03.2026");
        pr.education("Высшее", "Евразийский национальный университет им. Л.Н. Гумилёва", "2012", "Журналистика");
        pr.movement(pr.position, company, "2016-09-01T00:00:00", null);
        hr.hr("881105400318", "Замужем", "Женский", "2", "Астана, ул. Кенесары 40, кв. 7", "13 лет", "20.01.2025", "20.01.2026");
        hr.education("Высшее", "Карагандинский государственный университет им. Е.А. Букетова", "2010", "Психология");
        hr.movement(hr.position, company, "2014-04-01T00:00:00", null);
        lean.hr("850730300412", "Женат", "Мужской", "2", "Астана, ул. Достык 5, кв. 112", "16 лет", "10.04.2025", "10.04.2026");
        lean.education("Высшее", "Карагандинский государственный технический университет", "2007", "Технология машиностроения");
        lean.movement("Мастер участка", company, "2009-02-01T00:00:00", "2015-08-31T00:00:00");
        lean.movement(lean.position, company, "2015-09-01T00:00:00", null);
        dev.hr("940117300519", "Холост", "Мужской", "0", "Астана, ул. Сарайшык 7, кв. 31", "7 лет", "05.05.2025", "05.05.2026");
        dev.education("Высшее", "Евразийский национальный университет им. Л.Н. Гумилёва", "2015", "Информационные системы");
        dev.movement(dev.position, company, "2018-07-01T00:00:00", null);
        acc.hr("820909400611", "Замужем", "Женский", "2", "Астана, ул. Бейбитшилик 18, кв. 9", "20 лет", "12.03.2025", "12.03.2026");
        acc.education("Высшее", "Казахский экономический университет им. Т. Рыскулова", "2004", "Учёт и аудит");
        acc.movement(acc.position, company, "2013-02-01T00:00:00", null);
    }

    private static void chiefs(Employee e, Employee administrative, Employee functional) {
        e.administrativeChiefCode = administrative.code;
        e.functionalChiefCode = functional.code;
    }

    private void add(Employee e, String company, String email, String workPhone, String mobilePhone) {
        e.company = company;
        e.email = email;
        e.workPhoneNumber = workPhone;
        e.mobilePhoneNumber = mobilePhone;
        addEmployee(e);
    }

    // ---------------------------------------------------------------- notifications

    /** Each employee's in-app notifications (kept by AccountNotificationsApi). */
    private final AccountNotificationsApi.Notifications notifications = new AccountNotificationsApi.Notifications();

    /**
     * Adds a notification for the employee: eventType is one of the app's NotificationEnums codes
     * (10 task created, 20 questionnaire, 30/31/32 task status/executor/due date, 40 suggestion),
     * entityId the task's, questionnaire's or suggestion's id, authorName who caused it.
     */
    public synchronized void addNotification(String employeeCode, int eventType, String entityId, String message,
            String authorName) {
        notifications.add(employeeCode, eventType, entityId, message, authorName);
    }

    /** The employee's notifications, newest first. */
    public synchronized List<?> getNotifications(String employeeCode) {
        return notifications.of(employeeCode);
    }

    /** Forgets one of the employee's notifications; false when the employee has none with that id. */
    public synchronized boolean removeNotification(String employeeCode, String id) {
        return notifications.remove(employeeCode, id);
    }
}
