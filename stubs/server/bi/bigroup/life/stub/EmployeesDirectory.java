// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The employees area's state beside the Store: the employees' events (history), the greetings
 * sent to colleagues, the internal vacancies and the replies to them. One per Store
 * ({@link #of}); all methods are synchronized.
 *
 * It also seeds three more employees whose birthdays lie before, on and after the day the server
 * starts, so that each birthday list has someone.
 */
public final class EmployeesDirectory {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** An event of an employee's career, as the history list shows it. */
    public static final class Event {
        public String employmentType;
        public String eventType;
        public String employeeName;
        public String position;
        public String organization;
        public String department;
        public String eventDate;
        public String employeeCode;
    }

    /** A greeting one employee sent to another. */
    public static final class Greeting {
        public final String fromCode;
        public final String toCode;
        public final String text;
        public final String date;

        Greeting(String fromCode, String toCode, String text, String date) {
            this.fromCode = fromCode;
            this.toCode = toCode;
            this.text = text;
            this.date = date;
        }
    }

    /** An internal vacancy with its details. */
    public static final class Vacancy {
        public String id;
        public String jobPosition;
        public String companyName;
        public String departmentName;
        public String city;
        public String salary;
        public int income;
        public String createDate;
        public String planedCloseDate;
        public String reason;
        public String initiator;
        public String responsibleHr;
        public String requirements;
        public String responsibilities;
    }

    /** A file attached to a vacancy reply. */
    public static final class ReplyFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        ReplyFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /**
     * A reply to a vacancy: the sender applies (isMyCabinet true) or recommends someone (false),
     * with an optional letter and files.
     */
    public static final class Reply {
        public final String id;
        public final String vacancyId;
        public final String senderCode;
        public final String employeeCode;
        public final String message;
        public final boolean isMyCabinet;
        public final List<ReplyFile> files;

        Reply(String id, String vacancyId, String senderCode, String employeeCode, String message,
              boolean isMyCabinet, List<ReplyFile> files) {
            this.id = id;
            this.vacancyId = vacancyId;
            this.senderCode = senderCode;
            this.employeeCode = employeeCode;
            this.message = message;
            this.isMyCabinet = isMyCabinet;
            this.files = Collections.unmodifiableList(new ArrayList<ReplyFile>(files));
        }
    }

    private static final Map<Store, EmployeesDirectory> DIRECTORIES = new WeakHashMap<Store, EmployeesDirectory>();

    private final List<Event> events = new ArrayList<Event>();
    private final List<Greeting> greetings = new ArrayList<Greeting>();
    private final Map<String, Vacancy> vacancies = new LinkedHashMap<String, Vacancy>();
    private final List<Reply> replies = new ArrayList<Reply>();

    private EmployeesDirectory() {
    }

    /** The directory of the store, made and seeded on first use. */
    public static EmployeesDirectory of(Store store) {
        synchronized (DIRECTORIES) {
            EmployeesDirectory d = DIRECTORIES.get(store);
            if (d == null) {
                d = new EmployeesDirectory();
                d.seed(store, LocalDate.now());
                DIRECTORIES.put(store, d);
            }
            return d;
        }
    }

    // ---------------------------------------------------------------- events

    /** The events, newest first. */
    public synchronized List<Event> getEvents() {
        List<Event> out = new ArrayList<Event>(events);
        Collections.sort(out, (a, b) -> b.eventDate.compareTo(a.eventDate));
        return out;
    }

    public synchronized void addEvent(Event e) {
        events.add(e);
    }

    // ---------------------------------------------------------------- greetings

    public synchronized Greeting addGreeting(String fromCode, String toCode, String text) {
        Greeting g = new Greeting(fromCode, toCode, text, LocalDateTime.now().withNano(0).format(DATE_TIME));
        greetings.add(g);
        return g;
    }

    /** The greetings sent to the employee, oldest first. */
    public synchronized List<Greeting> getGreetings(String toCode) {
        List<Greeting> out = new ArrayList<Greeting>();
        for (Greeting g : greetings) if (g.toCode.equals(toCode)) out.add(g);
        return out;
    }

    // ---------------------------------------------------------------- vacancies

    public synchronized List<Vacancy> getVacancies() {
        return new ArrayList<Vacancy>(vacancies.values());
    }

    public synchronized Vacancy getVacancy(String id) {
        return id == null ? null : vacancies.get(id);
    }

    public synchronized void addVacancy(Vacancy v) {
        vacancies.put(v.id, v);
    }

    public synchronized Reply addReply(String vacancyId, String senderCode, String employeeCode, String message,
                                       boolean isMyCabinet, List<ReplyFile> files) {
        Reply r = new Reply("R-" + (replies.size() + 1), vacancyId, senderCode, employeeCode, message, isMyCabinet, files);
        replies.add(r);
        return r;
    }

    /** The replies to the vacancy, oldest first. */
    public synchronized List<Reply> getReplies(String vacancyId) {
        List<Reply> out = new ArrayList<Reply>();
        for (Reply r : replies) if (r.vacancyId.equals(vacancyId)) out.add(r);
        return out;
    }

    /** Whether the employee has applied to the vacancy (a reply of their own, not a recommendation). */
    public synchronized boolean hasApplied(String vacancyId, String employeeCode) {
        for (Reply r : replies) {
            if (r.vacancyId.equals(vacancyId) && r.isMyCabinet && r.senderCode.equals(employeeCode)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- seed

    private void seed(Store store, LocalDate today) {
        Employee ceo = store.getEmployee("100001");
        Employee lean = store.getEmployee("100004");
        Employee hr = store.getEmployee("100003");

        MonthDay now = MonthDay.from(today);
        LocalDate pastDay = today.getDayOfMonth() > 1
                ? today.withDayOfMonth(Math.max(1, today.getDayOfMonth() - 3)) : today.minusDays(1);
        LocalDate futureDay = today.getDayOfMonth() < today.lengthOfMonth()
                ? today.withDayOfMonth(Math.min(today.lengthOfMonth(), today.getDayOfMonth() + 3)) : today.plusDays(1);

        Employee today1 = new Employee("100007", "sadykova", "aigul2024", "Садыкова", "Айгуль", "Ерлановна");
        today1.position = "Юрист";
        today1.department = "Юридический департамент";
        today1.birthDate = birthDate(1992, now);
        add(store, today1, ceo, ceo, "a.sadykova@life.example", "+7 (7172) 55-10-07", "+7 701 555 10 07");

        Employee past = new Employee("100008", "omarov", "daniyar2024", "Омаров", "Данияр", "Серикович");
        past.position = "Прораб";
        past.department = "Строительное управление";
        past.birthDate = birthDate(1987, MonthDay.from(pastDay));
        add(store, past, ceo, lean, "d.omarov@life.example", "+7 (7172) 55-10-08", "+7 705 555 10 08");

        Employee future = new Employee("100009", "lee", "marina2024", "Ли", "Марина", "Игоревна");
        future.position = "Дизайнер интерьеров";
        future.department = "Архитектурное бюро";
        future.birthDate = birthDate(1996, MonthDay.from(futureDay));
        add(store, future, ceo, lean, "m.lee@life.example", "+7 (7172) 55-10-09", "");
        today1.hr(iin(today1, "400714"), "Не замужем", "Женский", "0", "Астана, ул. Акмешит 3, кв. 54", "8 лет", "18.02.2025", "18.02.2026");
        today1.education("Высшее", "Казахский гуманитарно-юридический университет", "2014", "Юриспруденция");
        today1.movement(today1.position, today1.company, "2017-03-01T00:00:00", null);
        past.hr(iin(past, "300816"), "Женат", "Мужской", "1", "Астана, ул. Жубанова 22, кв. 3", "14 лет", "25.03.2025", "25.03.2026");
        past.education("Среднее специальное", "Астанинский строительный колледж", "2007", "Строительство и эксплуатация зданий");
        past.movement(past.position, past.company, "2011-05-01T00:00:00", null);
        future.hr(iin(future, "400917"), "Не замужем", "Женский", "0", "Астана, ул. Туран 37, кв. 80", "4 года", "07.04.2025", "07.04.2026");
        future.education("Высшее", "Казахская головная архитектурно-строительная академия", "2019", "Дизайн");
        future.movement(future.position, future.company, "2021-08-01T00:00:00", null);

        event(store, "100009", "Приём на работу", "Постоянная", today.minusDays(2));
        event(store, "100008", "Перевод", "Постоянная", today.minusDays(9));
        event(store, "100005", "Повышение", "Постоянная", today.minusDays(20));
        event(store, "100007", "Приём на работу", "Постоянная", today.minusDays(45));
        event(store, "100004", "Перевод", "Постоянная", today.minusDays(90));
        event(store, "100006", "Повышение", "Постоянная", today.minusDays(180));

        Vacancy v1 = vacancy("V-001", "Инженер ПТО", "BI Group", "Строительное управление", "Астана", "от 450 000 тг", 450000);
        v1.reason = "Расширение штата";
        v1.requirements = "Высшее техническое образование, опыт работы от 2 лет";
        v1.responsibilities = "Ведение исполнительной документации, приёмка работ";
        v1.initiator = lean.getFullname();
        v1.responsibleHr = hr.getFullname();
        v1.createDate = today.minusDays(10).atStartOfDay().format(DATE_TIME);
        v1.planedCloseDate = today.plusDays(30).atStartOfDay().format(DATE_TIME);
        addVacancy(v1);

        Vacancy v2 = vacancy("V-002", "Бухгалтер", "BI Development", "Финансовый департамент", "Алматы", "от 350 000 тг", 350000);
        v2.reason = "Замена сотрудника";
        v2.requirements = "Знание 1С, опыт работы от 1 года";
        v2.responsibilities = "Учёт первичной документации, сверка с контрагентами";
        v2.initiator = store.getEmployee("100006").getFullname();
        v2.responsibleHr = hr.getFullname();
        v2.createDate = today.minusDays(5).atStartOfDay().format(DATE_TIME);
        v2.planedCloseDate = today.plusDays(20).atStartOfDay().format(DATE_TIME);
        addVacancy(v2);

        Vacancy v3 = vacancy("V-003", "Android-разработчик", "BI Group", "Департамент информационных технологий", "Астана", "по договорённости", 0);
        v3.reason = "Новый проект";
        v3.requirements = "Java, Android SDK, опыт от 3 лет";
        v3.responsibilities = "Разработка мобильного приложения для сотрудников";
        v3.initiator = store.getEmployee("100005").getFullname();
        v3.responsibleHr = hr.getFullname();
        v3.createDate = today.minusDays(1).atStartOfDay().format(DATE_TIME);
        v3.planedCloseDate = today.plusDays(45).atStartOfDay().format(DATE_TIME);
        addVacancy(v3);
    }

    private static String birthDate(int year, MonthDay day) {
        // A 29 February birthday needs a leap year.
        return LocalDate.of(year, day.getMonth(), Math.min(day.getDayOfMonth(), day.getMonth().length(year % 4 == 0)))
                .atStartOfDay().format(DATE_TIME);
    }

    /** An IIN: the birth date as yyMMdd, then the given digits. */
    private static String iin(Employee e, String rest) {
        return e.birthDate.substring(2, 4) + e.birthDate.substring(5, 7) + e.birthDate.substring(8, 10) + rest;
    }

    private static void add(Store store, Employee e, Employee administrative, Employee functional,
                            String email, String workPhone, String mobilePhone) {
        e.company = "BI Group";
        e.email = email;
        e.workPhoneNumber = workPhone;
        e.mobilePhoneNumber = mobilePhone;
        e.administrativeChiefCode = administrative.code;
        e.functionalChiefCode = functional.code;
        store.addEmployee(e);
    }

    private void event(Store store, String code, String eventType, String employmentType, LocalDate date) {
        Employee e = store.getEmployee(code);
        Event ev = new Event();
        ev.employeeCode = e.code;
        ev.employeeName = e.getFullname();
        ev.position = e.position;
        ev.department = e.department;
        ev.organization = e.company;
        ev.eventType = eventType;
        ev.employmentType = employmentType;
        ev.eventDate = date.atTime(9, 0).format(DATE_TIME);
        events.add(ev);
    }

    private static Vacancy vacancy(String id, String position, String company, String department, String city,
                                   String salary, int income) {
        Vacancy v = new Vacancy();
        v.id = id;
        v.jobPosition = position;
        v.companyName = company;
        v.departmentName = department;
        v.city = city;
        v.salary = salary;
        v.income = income;
        return v;
    }
}
