// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * BI Office state of one store: approval tasks with their protocol and answers, the files
 * attached to them, and vacation requests. Sending a vacation request makes an approval task for
 * its HR and heads; their answers decide the request's status. All methods are synchronized.
 */
public final class Office {

    /** The answers an approver may give: code, button label, protocol text. */
    public static final String POSITIVE = "Положительно";
    public static final String POSITIVE_WITH_REMARKS = "ПоложительноСЗамечаниями";
    public static final String NEGATIVE = "Отрицательно";
    private static final String[][] VARIANTS = {
            {POSITIVE, "Согласовать", "Согласовано"},
            {POSITIVE_WITH_REMARKS, "С замечаниями", "Согласовано с замечаниями"},
            {NEGATIVE, "Отклонить", "Отклонено"},
    };

    public static final String STATUS_IN_APPROVAL = "На согласовании";
    public static final String STATUS_APPROVED = "Согласовано";
    public static final String STATUS_REJECTED = "Отклонено";

    /** Public holidays (MM-dd) that a vacation's calendar days leave out. */
    private static final List<String> HOLIDAYS = Arrays.asList("01-01", "01-02", "03-08", "03-21",
            "03-22", "03-23", "05-01", "05-07", "05-09", "07-06", "08-30", "10-25", "12-16");

    public static final String ORGANIZATION_ID = "org-bi-group";

    /** A file attached to an approval task. */
    public static final class StoredFile {
        public final String guid;
        public final String name;
        public final String extension;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String guid, String name, String extension, String contentType, byte[] bytes) {
            this.guid = guid;
            this.name = name;
            this.extension = extension;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One line of a task's protocol. */
    public static final class ProtocolEntry {
        public final String employeeCode;
        public final String result;
        public final String comment;
        public final String date;

        ProtocolEntry(String employeeCode, String result, String comment, String date) {
            this.employeeCode = employeeCode;
            this.result = result;
            this.comment = comment;
            this.date = date;
        }
    }

    /** An approval task: who wrote it, who must answer, what they answered. */
    public static final class ApprovalTask {
        public final String guid;
        public final String processGuid = UUID.randomUUID().toString();
        public String title;
        public String authorCode;
        public String number;
        public String date;
        public String description;
        public String dueDate;
        public final List<String> approvers = new ArrayList<String>();
        public final List<StoredFile> files = new ArrayList<StoredFile>();
        /** Approver code → answer code, in answer order. */
        public final Map<String, String> answers = new LinkedHashMap<String, String>();
        public final List<ProtocolEntry> protocol = new ArrayList<ProtocolEntry>();
        /** The vacation request this task decides, or null. */
        public String vacationId;

        ApprovalTask(String guid) {
            this.guid = guid;
        }

        /** "true" when every approver agreed, "false" after a refusal, "" while open. */
        public String isApproved() {
            if (answers.containsValue(NEGATIVE)) return "false";
            return answers.size() == approvers.size() ? "true" : "";
        }
    }

    /** A vacation request; sent=false until api/Vacations/Send. */
    public static final class VacationRequest {
        public final String id;
        public final String fileId;
        public final String number;
        public String employeeCode;
        public String organizationId;
        public String typeId;
        public String typeName;
        public String startDate;
        public String endDate;
        public int calendarDays;
        public String hrCode;
        public String administrativeHeadCode;
        public String functionalHeadCode;
        public boolean sent;
        public String status;
        public String created;

        VacationRequest(String id, String fileId, String number) {
            this.id = id;
            this.fileId = fileId;
            this.number = number;
        }
    }

    private static final Map<Store, Office> OFFICES = new WeakHashMap<Store, Office>();

    private final Store store;
    private final Map<String, ApprovalTask> tasks = new LinkedHashMap<String, ApprovalTask>();
    private final Map<String, StoredFile> files = new LinkedHashMap<String, StoredFile>();
    private final Map<String, VacationRequest> vacations = new LinkedHashMap<String, VacationRequest>();
    private final Map<String, String> vacationTypes = new LinkedHashMap<String, String>();
    private int nextNumber = 124;

    private Office(Store store) {
        this.store = store;
    }

    /** The office of the store, made and seeded on first use. */
    public static synchronized Office of(Store store) {
        Office office = OFFICES.get(store);
        if (office == null) {
            office = new Office(store);
            office.seed();
            OFFICES.put(store, office);
        }
        return office;
    }

    /** Drops everything kept since the start and seeds again. */
    public synchronized void reset() {
        tasks.clear();
        files.clear();
        vacations.clear();
        vacationTypes.clear();
        nextNumber = 124;
        seed();
    }

    // ---------------------------------------------------------------- reading

    public synchronized ApprovalTask getTask(String guid) {
        return guid == null ? null : tasks.get(guid);
    }

    public synchronized StoredFile getFile(String guid) {
        return guid == null ? null : files.get(guid);
    }

    public synchronized VacationRequest getVacation(String id) {
        return id == null ? null : vacations.get(id);
    }

    /** Tasks that wait for the employee's answer, oldest first. */
    public synchronized List<ApprovalTask> openTasksOf(String employeeCode) {
        List<ApprovalTask> out = new ArrayList<ApprovalTask>();
        for (ApprovalTask t : tasks.values()) {
            if (t.approvers.contains(employeeCode) && !t.answers.containsKey(employeeCode)
                    && !"false".equals(t.isApproved())) {
                out.add(t);
            }
        }
        return out;
    }

    /** The employee's sent vacation requests, newest first. */
    public synchronized List<VacationRequest> vacationsOf(String employeeCode) {
        List<VacationRequest> out = new ArrayList<VacationRequest>();
        for (VacationRequest v : vacations.values()) {
            if (v.sent && v.employeeCode.equals(employeeCode)) out.add(0, v);
        }
        return out;
    }

    public synchronized List<VacationRequest> getVacations() {
        return new ArrayList<VacationRequest>(vacations.values());
    }

    /** Vacation type id → full name. */
    public synchronized Map<String, String> getVacationTypes() {
        return new LinkedHashMap<String, String>(vacationTypes);
    }

    /** The HR partner of the organization: its first employee with the HR role. */
    public synchronized Employee hrOf(String organizationId) {
        for (Employee e : store.getEmployees()) {
            if (e.hasRole("HR")) return e;
        }
        return null;
    }

    // ---------------------------------------------------------------- approvals

    /**
     * Records the employee's answer: 404 for an unknown task or one the employee does not
     * approve, 400 for an unknown answer, a second answer, or remarks without a comment.
     */
    public synchronized void answer(Employee employee, String guid, String result, String comment) {
        ApprovalTask task = getTask(guid);
        if (task == null || !task.approvers.contains(employee.code)) {
            throw HttpError.notFound("Задача на согласование не найдена");
        }
        String[] variant = variant(result);
        if (variant == null) throw HttpError.badRequest("Неизвестный вариант ответа: " + result);
        if (task.answers.containsKey(employee.code)) {
            throw HttpError.badRequest("Вы уже ответили на эту задачу");
        }
        if (!"".equals(task.isApproved())) throw HttpError.badRequest("Согласование уже завершено");
        boolean noComment = comment == null || comment.trim().isEmpty();
        if (POSITIVE_WITH_REMARKS.equals(result) && noComment) {
            throw HttpError.badRequest("Для ответа с замечаниями нужен комментарий");
        }
        task.answers.put(employee.code, result);
        task.protocol.add(new ProtocolEntry(employee.code, variant[2], noComment ? null : comment.trim(), now()));

        VacationRequest vacation = getVacation(task.vacationId);
        if (vacation != null) {
            if ("true".equals(task.isApproved())) vacation.status = STATUS_APPROVED;
            if ("false".equals(task.isApproved())) vacation.status = STATUS_REJECTED;
        }
    }

    /** {code, button label, protocol text} of an answer code, or null. */
    static String[] variant(String code) {
        for (String[] v : VARIANTS) {
            if (v[0].equals(code)) return v;
        }
        return null;
    }

    static String[][] variants() {
        return VARIANTS;
    }

    // ---------------------------------------------------------------- vacations

    /**
     * Checks and keeps a new (not yet sent) request of the employee. 400 for an organization
     * that is not the employee's, bad or reversed dates, an unknown type or approver, and for
     * dates that overlap a sent request that was not refused. Earlier unsent requests of the
     * employee whose dates overlap are replaced.
     */
    public synchronized VacationRequest createVacation(Employee employee, String organizationId, String start,
                                                       String end, String typeId, String hrCode,
                                                       String administrativeHeadCode, String functionalHeadCode) {
        if (!ORGANIZATION_ID.equals(organizationId)) {
            throw HttpError.badRequest("Организация не найдена");
        }
        Date from = parseDay(start);
        Date to = parseDay(end);
        if (to.before(from)) throw HttpError.badRequest("Дата окончания раньше даты начала");
        String typeName = vacationTypes.get(typeId);
        if (typeName == null) throw HttpError.badRequest("Неизвестный вид отпуска");
        for (String code : Arrays.asList(hrCode, administrativeHeadCode, functionalHeadCode)) {
            if (store.getEmployee(code) == null) throw HttpError.badRequest("Согласующий не найден: " + code);
        }
        List<String> drafts = new ArrayList<String>();
        for (VacationRequest v : vacations.values()) {
            if (!v.employeeCode.equals(employee.code) || STATUS_REJECTED.equals(v.status)) continue;
            boolean overlaps = !parseDay(v.startDate).after(to) && !parseDay(v.endDate).before(from);
            if (!overlaps) continue;
            if (v.sent) throw HttpError.badRequest("Отпуск на эти даты уже запрошен");
            drafts.add(v.id);
        }
        for (String id : drafts) {
            VacationRequest old = vacations.remove(id);
            files.remove(old.fileId);
        }

        VacationRequest v = new VacationRequest(UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                String.format(Locale.ROOT, "ЗО-%06d", nextNumber++));
        v.employeeCode = employee.code;
        v.organizationId = organizationId;
        v.typeId = typeId;
        v.typeName = typeName;
        v.startDate = day(from);
        v.endDate = day(to);
        v.calendarDays = calendarDays(from, to);
        v.hrCode = hrCode;
        v.administrativeHeadCode = administrativeHeadCode;
        v.functionalHeadCode = functionalHeadCode;
        v.created = now();
        vacations.put(v.id, v);
        // The application form, kept as the request's file.
        String text = "Заявление на отпуск\n" + employee.getFullname() + "\n" + typeName + ": "
                + display(v.startDate) + " - " + display(v.endDate) + ", " + v.calendarDays + " дн.\n";
        files.put(v.fileId, new StoredFile(v.fileId, "Заявление " + v.number, "txt",
                "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8)));
        return v;
    }

    /**
     * Sends the request for approval: an approval task for its HR and heads. 404 for an unknown
     * request or another employee's; 400 when the file does not match or it was sent already.
     */
    public synchronized VacationRequest sendVacation(Employee employee, String vacationId, String fileId) {
        VacationRequest v = getVacation(vacationId);
        if (v == null || !v.employeeCode.equals(employee.code)) throw HttpError.notFound("Заявление не найдено");
        if (!v.fileId.equals(fileId)) throw HttpError.badRequest("Файл заявления не совпадает");
        if (v.sent) throw HttpError.badRequest("Заявление уже отправлено");
        v.sent = true;
        v.status = STATUS_IN_APPROVAL;

        ApprovalTask task = new ApprovalTask(UUID.randomUUID().toString());
        task.title = "Заявление на отпуск: " + employee.getFullname();
        task.authorCode = employee.code;
        task.number = "DOC-VAC-" + v.number;
        task.date = v.created;
        task.description = v.typeName + "\nс " + display(v.startDate) + " по " + display(v.endDate)
                + " (" + v.calendarDays + " календарных дней)";
        task.approvers.addAll(new LinkedHashSet<String>(Arrays.asList(v.hrCode, v.functionalHeadCode, v.administrativeHeadCode)));
        task.files.add(files.get(v.fileId));
        task.protocol.add(new ProtocolEntry(employee.code, "Отправлено на согласование", null, now()));
        task.vacationId = v.id;
        tasks.put(task.guid, task);
        return v;
    }

    /** Days from start to end, both included, without the public holidays. */
    static int calendarDays(Date from, Date to) {
        SimpleDateFormat md = new SimpleDateFormat("MM-dd", Locale.ROOT);
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        int days = 0;
        while (!c.getTime().after(to)) {
            if (!HOLIDAYS.contains(md.format(c.getTime()))) days++;
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The day of a server date ("2026-07-06" or "2026-07-06T00:00:00"); 400 when it is none. */
    static Date parseDay(String value) {
        if (value == null || value.length() < 10) throw HttpError.badRequest("Некорректная дата: " + value);
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            f.setLenient(false);
            return f.parse(value.substring(0, 10));
        } catch (ParseException e) {
            throw HttpError.badRequest("Некорректная дата: " + value);
        }
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.ROOT).format(date);
    }

    static String display(String serverDate) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(parseDay(serverDate));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        vacationTypes.put("vt-annual", "Ежегодный оплачиваемый трудовой отпуск");
        vacationTypes.put("vt-unpaid", "Отпуск без сохранения заработной платы");
        vacationTypes.put("vt-study", "Учебный отпуск");

        StoredFile order = new StoredFile("d2f1a7c0-5b3e-4c1a-9f1e-000000000101", "Приказ об инвентаризации", "pdf",
                "application/pdf", pdf("Prikaz ob inventarizacii"));
        files.put(order.guid, order);

        // kim's order, for nurlanov and then seitkali to approve
        ApprovalTask inventory = new ApprovalTask("a1c7e2d4-0000-4000-8000-000000000001");
        inventory.title = "Приказ о проведении годовой инвентаризации";
        inventory.authorCode = "100006";
        inventory.number = "DOC-2026-00000012345";
        inventory.date = "2026-12-10T09:30:00";
        inventory.dueDate = "2026-12-25T18:00:00";
        inventory.description = "Прошу согласовать приказ о проведении годовой инвентаризации.\nСрок — до 25 декабря.";
        inventory.approvers.addAll(Arrays.asList("100005", "100001"));
        inventory.files.add(order);
        inventory.protocol.add(new ProtocolEntry("100006", "Отправлено на согласование", null, inventory.date));
        tasks.put(inventory.guid, inventory);

        // petrov's memo, for nurlanov
        ApprovalTask trip = new ApprovalTask("a1c7e2d4-0000-4000-8000-000000000002");
        trip.title = "Служебная записка о командировке в Алматы";
        trip.authorCode = "100004";
        trip.number = "SZ-2026-00000000777";
        trip.date = "2026-12-12T14:05:00";
        trip.description = "Командировка на объект с 12 по 14 января для аудита производственной системы.";
        trip.approvers.add("100005");
        trip.protocol.add(new ProtocolEntry("100004", "Отправлено на согласование", null, trip.date));
        tasks.put(trip.guid, trip);

        // nurlanov's vacation of the summer, approved by HR and his heads
        VacationRequest summer = new VacationRequest("b7e3c9a2-0000-4000-8000-000000000001",
                "b7e3c9a2-0000-4000-8000-0000000000f1", "ЗО-000123");
        summer.employeeCode = "100005";
        summer.organizationId = ORGANIZATION_ID;
        summer.typeId = "vt-annual";
        summer.typeName = vacationTypes.get("vt-annual");
        summer.startDate = "2026-07-06T00:00:00";
        summer.endDate = "2026-07-19T00:00:00";
        summer.calendarDays = calendarDays(parseDay(summer.startDate), parseDay(summer.endDate));
        summer.hrCode = "100003";
        summer.administrativeHeadCode = "100001";
        summer.functionalHeadCode = "100004";
        summer.sent = true;
        summer.status = STATUS_APPROVED;
        summer.created = "2026-06-01T10:00:00";
        vacations.put(summer.id, summer);

        // kim's winter vacation, waiting for HR (akhmetova) and her head
        Employee kim = store.getEmployee("100006");
        VacationRequest winter = createVacation(kim, ORGANIZATION_ID, "2027-01-11T00:00:00", "2027-01-24T00:00:00",
                "vt-annual", "100003", "100001", "100001");
        sendVacation(kim, winter.id, winter.fileId);
    }

    /** A one-page PDF that shows the text. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
