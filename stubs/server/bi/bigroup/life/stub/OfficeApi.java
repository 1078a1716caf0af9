// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * BI Office: documents, approval tasks (with their protocol, answers and attached files),
 * vacation requests; and the employee search that the office's pickers use.
 */
final class OfficeApi {
    private OfficeApi() {
    }

    static void register(Router router, final Store store) {
        final Office office = Office.of(store);

        // Employees whose name, login or position contains the text (case-insensitive); an
        // optional role narrows the list to the employees with that role.
        router.get("api/Employees/Search", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                String text = request.query("text");
                String role = request.query("role");
                String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Employee e : store.getEmployees()) {
                    if (role != null && !role.isEmpty() && !e.hasRole(role)) continue;
                    String hay = (e.getFullname() + " " + e.login + " " + e.position).toLowerCase(Locale.ROOT);
                    if (hay.contains(needle)) out.add(employeeRow(e));
                }
                return StubResponse.json(out);
            }
        });

        // ------------------------------------------------------------ documents

        router.get("api/Documents/Vacations", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Office.VacationRequest v : office.vacationsOf(request.employee().code)) {
                    out.add(vacationRow(store, v));
                }
                return StubResponse.json(out);
            }
        });

        router.get("api/Documents/Approvals", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Office.ApprovalTask t : office.openTasksOf(request.employee().code)) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("id", t.guid);
                    m.put("title", t.title);
                    m.put("number", t.number);
                    m.put("date", t.date);
                    m.put("author", name(store, t.authorCode));
                    out.add(m);
                }
                return StubResponse.json(out);
            }
        });

        // ------------------------------------------------------------ approval tasks

        router.get("api/ApprovalTasks/{guid}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Office.ApprovalTask t = visibleTask(office, request);
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("id", t.guid);
                m.put("process_guid", t.processGuid);
                m.put("title", t.title);
                m.put("author", name(store, t.authorCode));
                m.put("author_guid", t.authorCode);
                m.put("number", t.number);
                m.put("date", t.date);
                m.put("description", t.description);
                m.put("assigned", request.employee().code);
                m.put("dueDate", t.dueDate);
                m.put("isApproved", t.isApproved());
                List<Map<String, Object>> variants = new ArrayList<Map<String, Object>>();
                // Only an approver who has not answered yet gets answer buttons.
                boolean mayAnswer = t.approvers.contains(request.employee().code)
                        && !t.answers.containsKey(request.employee().code) && "".equals(t.isApproved());
                if (mayAnswer) {
                    for (String[] v : Office.variants()) {
                        Map<String, Object> b = new LinkedHashMap<String, Object>();
                        b.put("id", v[0]);
                        b.put("task_guid", t.guid);
                        b.put("buttonCode", v[0]);
                        b.put("buttonName", v[1]);
                        variants.add(b);
                    }
                }
                m.put("answersVariants", variants);
                List<Map<String, Object>> files = new ArrayList<Map<String, Object>>();
                for (Office.StoredFile f : t.files) {
                    Map<String, Object> fm = new LinkedHashMap<String, Object>();
                    fm.put("guid", f.guid);
                    fm.put("name", f.name);
                    fm.put("extension", f.extension);
                    files.add(fm);
                }
                m.put("files", files);
                return StubResponse.json(m);
            }
        });

        router.get("api/ApprovalTasks/{guid}/Protocol", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Office.ApprovalTask t = visibleTask(office, request);
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                synchronized (office) {
                    for (Office.ProtocolEntry p : t.protocol) {
                        Map<String, Object> m = new LinkedHashMap<String, Object>();
                        m.put("name", name(store, p.employeeCode));
                        m.put("result", p.result);
                        m.put("comment", p.comment);
                        m.put("date", p.date);
                        rows.add(m);
                    }
                }
                Map<String, Object> out = new LinkedHashMap<String, Object>();
                out.put("protocols", rows);
                return StubResponse.json(out);
            }
        });

        router.post("api/ApprovalTasks/Answer", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Answer a = request.bodyJson(Answer.class);
                if (a == null || a.task_guid == null) throw HttpError.badRequest("Не указана задача");
                office.answer(request.employee(), a.task_guid, a.result, a.comment);
                return StubResponse.message(200, "Ответ принят");
            }
        });

        router.get("api/ApprovalTasks/Files/{guid}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                return file(office, request.param("guid"));
            }
        });

        // Public: the app downloads attachments through a plain URL connection.
        router.addPublic("GET", "api/Streams/Documents/{guid}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                return file(office, request.param("guid"));
            }
        });

        // ------------------------------------------------------------ vacations

        router.get("api/Employees/{code}/Organizations", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Employee e = self(request);
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("id", Office.ORGANIZATION_ID);
                m.put("name", e.company);
                out.add(m);
                return StubResponse.json(out);
            }
        });

        router.get("api/Employees/{code}/Organizations/{organizationId}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Employee e = self(request);
                if (!Office.ORGANIZATION_ID.equals(request.param("organizationId"))) {
                    throw HttpError.notFound("Организация не найдена");
                }
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("fio", e.getFullname());
                m.put("code", e.code);
                m.put("position", e.position);
                Employee adm = store.getEmployee(e.administrativeChiefCode);
                Employee func = store.getEmployee(e.functionalChiefCode);
                Employee hr = office.hrOf(Office.ORGANIZATION_ID);
                m.put("administrativeHeadCode", adm == null ? null : adm.code);
                m.put("administrativeHeadFIO", adm == null ? null : adm.getFullname());
                m.put("functionalHeadCode", func == null ? null : func.code);
                m.put("functionalHeadFIO", func == null ? null : func.getFullname());
                m.put("employmentType", "Основное место работы");
                m.put("hrFio", hr == null ? null : hr.getFullname());
                m.put("hrCode", hr == null ? null : hr.code);
                return StubResponse.json(m);
            }
        });

        router.get("api/Vacations/Types", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Map.Entry<String, String> t : office.getVacationTypes().entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("id", t.getKey());
                    m.put("fullName", t.getValue());
                    out.add(m);
                }
                return StubResponse.json(out);
            }
        });

        router.get("api/Vacations/CalendarDays", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Date from = Office.parseDay(request.requireQuery("startDate"));
                Date to = Office.parseDay(request.requireQuery("endDate"));
                if (to.before(from)) throw HttpError.badRequest("Дата окончания раньше даты начала");
                return StubResponse.json(Office.calendarDays(from, to));
            }
        });

        router.post("api/Vacations", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                VacationBody b = request.bodyJson(VacationBody.class);
                if (b == null) throw HttpError.badRequest("Пустое заявление");
                Office.VacationRequest v = office.createVacation(request.employee(), b.organizationId,
                        b.vacationStartDate, b.vacationEndDate, b.vacationTypeId, b.hrCode,
                        b.administrativeHeadCode, b.functionalHeadCode);
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("fileId", v.fileId);
                m.put("vacationId", v.id);
                return StubResponse.json(m);
            }
        });

        router.post("api/Vacations/Send", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Map<?, ?> b = request.bodyJson(Map.class);
                if (b == null) throw HttpError.badRequest("Пустой запрос");
                office.sendVacation(request.employee(), (String) b.get("vacationId"), (String) b.get("fileId"));
                return StubResponse.message(200, "Заявление отправлено на согласование");
            }
        });
    }

    /** Body of POST api/ApprovalTasks/Answer (the app's AnswerDto). */
    static final class Answer {
        String task_guid;
        String result;
        String comment;
        int deviceType;
    }

    /** Body of POST api/Vacations (the app's VacationDto). */
    static final class VacationBody {
        String organizationId;
        String administrativeHeadCode;
        String functionalHeadCode;
        String hrCode;
        String vacationStartDate;
        String vacationEndDate;
        int vacationDaysCount;
        String vacationTypeName;
        String vacationTypeId;
    }

    /** The task, when the caller wrote it or is one of its approvers; else 404. */
    private static Office.ApprovalTask visibleTask(Office office, StubRequest request) {
        Office.ApprovalTask t = office.getTask(request.param("guid"));
        String code = request.employee().code;
        if (t == null || !(code.equals(t.authorCode) || t.approvers.contains(code))) {
            throw HttpError.notFound("Задача на согласование не найдена");
        }
        return t;
    }

    /** The {code} of the path, which must be the caller: one sees only one's own organizations. */
    private static Employee self(StubRequest request) {
        if (!request.employee().code.equals(request.param("code"))) {
            throw HttpError.notFound("Сотрудник не найден");
        }
        return request.employee();
    }

    private static StubResponse file(Office office, String guid) {
        Office.StoredFile f = office.getFile(guid);
        if (f == null) throw HttpError.notFound("Файл не найден");
        return StubResponse.bytes(f.contentType, f.bytes);
    }

    private static String name(Store store, String code) {
        Employee e = store.getEmployee(code);
        return e == null ? null : e.getFullname();
    }

    /** A sent vacation request as the app's Documents row. */
    static Map<String, Object> vacationRow(Store store, Office.VacationRequest v) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", v.id);
        m.put("topic", v.typeName + " с " + Office.display(v.startDate) + " по " + Office.display(v.endDate));
        m.put("title", v.typeName);
        m.put("date", v.created);
        m.put("statusName", v.status);
        m.put("number", v.number);
        m.put("hrFullName", name(store, v.hrCode));
        m.put("functonalHeadFullName", name(store, v.functionalHeadCode));
        m.put("administrativeFullName", name(store, v.administrativeHeadCode));
        Employee e = store.getEmployee(v.employeeCode);
        m.put("organiztionName", e == null ? null : e.company);
        m.put("vacationName", v.typeName);
        m.put("startDate", v.startDate);
        m.put("endDate", v.endDate);
        m.put("author", e == null ? null : e.getFullname());
        return m;
    }

    /** The employee as the app's Employee row. */
    static Map<String, Object> employeeRow(Employee e) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", e.code);
        m.put("employeeCode", e.code);
        m.put("fullname", e.getFullname());
        m.put("firstname", e.firstname);
        m.put("login", e.login);
        m.put("jobPosition", e.position);
        m.put("position", e.position);
        m.put("company", e.company);
        m.put("departmentName", e.department);
        m.put("email", e.email);
        m.put("workPhoneNumber", e.workPhoneNumber);
        m.put("mobilePhoneNumber", e.mobilePhoneNumber);
        return m;
    }
}
