// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The employees tab: the directory and its search, an employee's card, the birthdays, the
 * history of events, greetings, the organization structure and the internal vacancies with their
 * replies. State beyond the Store's employees is in {@link EmployeesDirectory}.
 */
final class EmployeesDirectoryApi {

    /** Shape of the app's Employee (directory rows, cards, birthdays and history events). */
    static final class EmployeeJson {
        String code;
        String fullname;
        String firstname;
        String login;
        String birthDate;
        String jobPosition;
        String company;
        String companyName;
        String departmentName;
        String email;
        String workPhoneNumber;
        String mobilePhoneNumber;
        String administrativeChiefName;
        String administrativeChiefCode;
        String functionalChiefName;
        String functionalChiefCode;
        String employmentType;
        String eventType;
        String employeeName;
        String position;
        String organization;
        String department;
        String eventDate;
        String employeeCode;
        Boolean isBirthdayToday;
        Boolean hasAvatar;
    }

    /** Shape of the app's EmployeeOrganization. */
    static final class OrganizationJson {
        String id;
        String personId;
        String code;
        String fio;
        String position;
    }

    /** Shape of the app's Vacancy (list row). */
    static final class VacancyJson {
        String id;
        String city;
        String jobPosition;
        String companyName;
        String createDate;
        String departmentName;
        String salary;
    }

    /** Shape of the app's VacancyInfo (transliterated keys, as the app reads them). */
    static final class VacancyInfoJson {
        String city;
        String pozitsiya;
        String organizaticya;
        String dataOtkrytiya;
        String podrazdelenie;
        String trebovaniya;
        String obyazannosti;
        String responsibleHr;
        String ssylka;
        String reason;
        String initiator;
        String planedCloseDate;
        boolean isOffered;
        int predpolagaemyyDokhod;
    }

    /** Body of a greeting (the app's DobCongrats). */
    static final class CongratsJson {
        String congratulationText;
    }

    private EmployeesDirectoryApi() {
    }

    static void register(Router router, final Store store) {
        final EmployeesDirectory directory = EmployeesDirectory.of(store);

        // ?text=&page=&perPage= → a page (from 1) of the employees by name; text filters by name,
        // position, department, phone or e-mail.
        router.get("api/Employees", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<Employee> found = filter(store.getEmployees(), request.query("text"));
                sortByName(found);
                return StubResponse.json(cards(store, page(found, request)));
            }
        });

        // api/Employees/Search (?role=&text=, EmployeesRepository.searchHREmployees) is served by
        // OfficeApi.

        router.get("api/Employees/{code}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                return StubResponse.json(card(store, existing(store, request.param("code"))));
            }
        });

        // ?type=0|1|2 → birthdays of this calendar year before today, today, after today; in
        // calendar order.
        router.get("api/Employees/Birthdays", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                int type = request.requireQueryInt("type");
                if (type < 0 || type > 2) throw HttpError.badRequest("Параметр type должен быть 0, 1 или 2");
                MonthDay today = MonthDay.now();
                List<Employee> found = new ArrayList<Employee>();
                for (Employee e : store.getEmployees()) {
                    MonthDay birthday = birthday(e);
                    if (birthday == null) continue;
                    int cmp = birthday.compareTo(today);
                    if ((type == 0 && cmp < 0) || (type == 1 && cmp == 0) || (type == 2 && cmp > 0)) found.add(e);
                }
                Collections.sort(found, new Comparator<Employee>() {
                    @Override
                    public int compare(Employee a, Employee b) {
                        return birthday(a).compareTo(birthday(b));
                    }
                });
                return StubResponse.json(cards(store, found));
            }
        });

        // ?page=&perPage= → a page of the events, newest first; the employee's code and name also
        // stand as code and fullname, which the greeting from the list reads.
        router.get("api/Employees/History", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<EmployeeJson> out = new ArrayList<EmployeeJson>();
                for (EmployeesDirectory.Event ev : page(directory.getEvents(), request)) {
                    EmployeeJson j = new EmployeeJson();
                    j.employmentType = ev.employmentType;
                    j.eventType = ev.eventType;
                    j.employeeName = ev.employeeName;
                    j.position = ev.position;
                    j.organization = ev.organization;
                    j.department = ev.department;
                    j.eventDate = ev.eventDate;
                    j.employeeCode = ev.employeeCode;
                    j.code = ev.employeeCode;
                    j.fullname = ev.employeeName;
                    out.add(j);
                }
                return StubResponse.json(out);
            }
        });

        // Body {"congratulationText"} → keeps the caller's greeting to the employee.
        router.post("api/Employees/{code}/Congratulations", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Employee to = existing(store, request.param("code"));
                CongratsJson body = request.bodyJson(CongratsJson.class);
                String text = body == null || body.congratulationText == null ? "" : body.congratulationText.trim();
                if (text.isEmpty()) throw HttpError.badRequest("Текст поздравления пуст");
                EmployeesDirectory.Greeting g = directory.addGreeting(request.employee().code, to.code, text);
                return StubResponse.json(g);
            }
        });

        // ?employeeCode= → [that employee's entry]; ?functionalHeadId=<personId> → the employees
        // under that head (withChildren=true, depth levels down; depth 1 = direct subordinates).
        router.get("api/Employees/Organization", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                String code = request.query("employeeCode");
                String headId = request.query("functionalHeadId");
                List<OrganizationJson> out = new ArrayList<OrganizationJson>();
                if (code != null && !code.isEmpty()) {
                    Employee e = store.getEmployee(code);
                    if (e != null) out.add(organization(e));
                } else if (headId != null && !headId.isEmpty()) {
                    Employee head = byPersonId(store, headId);
                    if (head == null) throw HttpError.notFound("Руководитель не найден");
                    boolean withChildren = "true".equalsIgnoreCase(request.query("withChildren"));
                    int depth = request.query("depth") == null ? 1 : request.requireQueryInt("depth");
                    if (withChildren) subordinates(store, head, Math.max(1, depth), out);
                } else {
                    throw HttpError.badRequest("Не указан employeeCode или functionalHeadId");
                }
                return StubResponse.json(out);
            }
        });

        router.get("api/Vacancies", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<VacancyJson> out = new ArrayList<VacancyJson>();
                for (EmployeesDirectory.Vacancy v : directory.getVacancies()) {
                    VacancyJson j = new VacancyJson();
                    j.id = v.id;
                    j.city = v.city;
                    j.jobPosition = v.jobPosition;
                    j.companyName = v.companyName;
                    j.createDate = v.createDate;
                    j.departmentName = v.departmentName;
                    j.salary = v.salary;
                    out.add(j);
                }
                return StubResponse.json(out);
            }
        });

        // The vacancy's details; isOffered tells whether the caller has applied already.
        router.get("api/Vacancies/{code}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                EmployeesDirectory.Vacancy v = vacancy(directory, request.param("code"));
                VacancyInfoJson j = new VacancyInfoJson();
                j.ssylka = v.id;
                j.pozitsiya = v.jobPosition;
                j.organizaticya = v.companyName;
                j.podrazdelenie = v.departmentName;
                j.city = v.city;
                j.dataOtkrytiya = v.createDate;
                j.planedCloseDate = v.planedCloseDate;
                j.reason = v.reason;
                j.initiator = v.initiator;
                j.responsibleHr = v.responsibleHr;
                j.trebovaniya = v.requirements;
                j.obyazannosti = v.responsibilities;
                j.predpolagaemyyDokhod = v.income;
                j.isOffered = directory.hasApplied(v.id, request.employee().code);
                return StubResponse.json(j);
            }
        });

        // multipart/form-data: employeeCode, message, isMyCabinet (text parts) and files (file
        // parts, any number) → keeps the reply: an application (isMyCabinet true) or a
        // recommendation (false).
        router.post("api/Vacancies/{vacancyId}/Replies", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                EmployeesDirectory.Vacancy v = vacancy(directory, request.param("vacancyId"));
                Multipart body = Multipart.of(request);
                String employeeCode = body.text("employeeCode");
                if (employeeCode == null || employeeCode.trim().isEmpty()) {
                    throw HttpError.badRequest("Не указан код сотрудника");
                }
                existing(store, employeeCode.trim());
                String flag = body.text("isMyCabinet");
                if (flag == null || !(flag.trim().equalsIgnoreCase("true") || flag.trim().equalsIgnoreCase("false"))) {
                    throw HttpError.badRequest("Параметр isMyCabinet должен быть true или false");
                }
                String message = body.text("message");
                List<EmployeesDirectory.ReplyFile> files = new ArrayList<EmployeesDirectory.ReplyFile>();
                for (Multipart.Part p : body.all("files")) {
                    files.add(new EmployeesDirectory.ReplyFile(p.fileName, p.contentType, p.bytes));
                }
                EmployeesDirectory.Reply r = directory.addReply(v.id, request.employee().code, employeeCode.trim(),
                        message == null ? "" : message, Boolean.parseBoolean(flag.trim()), files);
                return StubResponse.json(Collections.singletonMap("id", r.id));
            }
        });
    }

    // ---------------------------------------------------------------- helpers

    private static Employee existing(Store store, String code) {
        Employee e = store.getEmployee(code);
        if (e == null) throw HttpError.notFound("Сотрудник не найден");
        return e;
    }

    private static EmployeesDirectory.Vacancy vacancy(EmployeesDirectory directory, String id) {
        EmployeesDirectory.Vacancy v = directory.getVacancy(id);
        if (v == null) throw HttpError.notFound("Вакансия не найдена");
        return v;
    }

    /** The employees whose data contains the text (all for a null or empty text). */
    static List<Employee> filter(List<Employee> employees, String text) {
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<Employee> out = new ArrayList<Employee>();
        for (Employee e : employees) {
            if (!needle.isEmpty() && !matches(e, needle)) continue;
            out.add(e);
        }
        return out;
    }

    private static boolean matches(Employee e, String needle) {
        for (String s : new String[]{e.getFullname(), e.position, e.department, e.email,
                e.workPhoneNumber, e.mobilePhoneNumber}) {
            if (s != null && s.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    private static void sortByName(List<Employee> employees) {
        Collections.sort(employees, new Comparator<Employee>() {
            @Override
            public int compare(Employee a, Employee b) {
                return a.getFullname().compareTo(b.getFullname());
            }
        });
    }

    /** ?page= (from 1, default 1) and ?perPage= (default 20) of the list. */
    private static <T> List<T> page(List<T> all, StubRequest request) {
        int page = request.query("page") == null ? 1 : request.requireQueryInt("page");
        int perPage = request.query("perPage") == null ? 20 : request.requireQueryInt("perPage");
        if (page < 1 || perPage < 1) throw HttpError.badRequest("page и perPage должны быть положительными");
        int from = (page - 1) * perPage;
        if (from >= all.size()) return new ArrayList<T>();
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    static MonthDay birthday(Employee e) {
        if (e.birthDate == null || e.birthDate.length() < 10) return null;
        return MonthDay.from(LocalDate.parse(e.birthDate.substring(0, 10)));
    }

    private static List<EmployeeJson> cards(Store store, List<Employee> employees) {
        List<EmployeeJson> out = new ArrayList<EmployeeJson>();
        for (Employee e : employees) out.add(card(store, e));
        return out;
    }

    static EmployeeJson card(Store store, Employee e) {
        EmployeeJson j = new EmployeeJson();
        j.code = e.code;
        j.fullname = e.getFullname();
        j.firstname = e.firstname;
        j.login = e.login;
        j.birthDate = e.birthDate;
        j.jobPosition = e.position;
        j.company = e.company;
        j.companyName = e.company;
        j.departmentName = e.department;
        j.email = e.email;
        j.workPhoneNumber = e.workPhoneNumber;
        j.mobilePhoneNumber = e.mobilePhoneNumber;
        Employee admin = store.getEmployee(e.administrativeChiefCode);
        if (admin != null) {
            j.administrativeChiefCode = admin.code;
            j.administrativeChiefName = admin.getFullname();
        }
        Employee functional = store.getEmployee(e.functionalChiefCode);
        if (functional != null) {
            j.functionalChiefCode = functional.code;
            j.functionalChiefName = functional.getFullname();
        }
        MonthDay birthday = birthday(e);
        j.isBirthdayToday = birthday != null && birthday.equals(MonthDay.from(LocalDateTime.now()));
        j.hasAvatar = store.getAvatar(e.code) != null;
        return j;
    }

    static String personId(Employee e) {
        return "P" + e.code;
    }

    private static Employee byPersonId(Store store, String personId) {
        for (Employee e : store.getEmployees()) {
            if (personId(e).equals(personId)) return e;
        }
        return null;
    }

    private static OrganizationJson organization(Employee e) {
        OrganizationJson j = new OrganizationJson();
        j.id = "O" + e.code;
        j.personId = personId(e);
        j.code = e.code;
        j.fio = e.getFullname();
        j.position = e.position;
        return j;
    }

    private static void subordinates(Store store, Employee head, int depth, List<OrganizationJson> out) {
        for (Employee e : store.getEmployees()) {
            if (head.code.equals(e.functionalChiefCode) && !e.code.equals(head.code)) {
                out.add(organization(e));
                if (depth > 1) subordinates(store, e, depth - 1, out);
            }
        }
    }
}
