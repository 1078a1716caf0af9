// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Service desk, tasks and boards: "my" tasks and service-desk requests, board columns and their
 * tasks with paging, the board task card and its changes, board labels, and the files attached to
 * tasks (kept in {@link Streams}, served at api/Streams/{id}). The state lives in {@link TasksData}.
 */
final class TasksApi {
    private TasksApi() {
    }

    /** Codes the statuses have on the wire, with the names the app shows. */
    static final Map<Integer, String> STATUS_NAMES = new LinkedHashMap<Integer, String>();

    static {
        STATUS_NAMES.put(TasksData.STATUS_NEW, "Новая");
        STATUS_NAMES.put(TasksData.STATUS_IN_PROGRESS, "В работе");
        STATUS_NAMES.put(TasksData.STATUS_PAUSED, "Приостановлена");
        STATUS_NAMES.put(TasksData.STATUS_DONE, "Выполнена");
        STATUS_NAMES.put(TasksData.STATUS_ACCEPTED, "Принята");
        STATUS_NAMES.put(TasksData.STATUS_REJECTED, "Отклонена");
    }

    static void register(Router router, final Store store) {
        final TasksData data = TasksData.of(store);

        // ------------------------------------------------ my tasks and service-desk requests

        router.get("api/Tasks/My", request -> {
            String me = request.employee().code;
            List<TasksJson.HrTask> out = new ArrayList<TasksJson.HrTask>();
            for (TasksData.Task t : data.getTasks()) {
                if (me.equals(t.authorCode) || me.equals(t.executorCode) || t.participants.contains(me)) {
                    TasksJson.HrTask h = new TasksJson.HrTask();
                    h.id = t.id;
                    h.number = t.number;
                    h.authorCode = t.authorCode;
                    h.statusName = statusName(t.statusCode);
                    h.topic = t.topic;
                    h.startDate = t.startDate;
                    h.endDate = t.endDate;
                    out.add(h);
                }
            }
            return StubResponse.json(out);
        });

        router.get("api/ServiceDesk/Requests", request -> {
            String me = request.employee().code;
            List<TasksJson.HrTask> out = new ArrayList<TasksJson.HrTask>();
            for (TasksData.SdeskRequest r : data.getSdeskRequests()) {
                if (!me.equals(r.authorCode)) continue;
                TasksJson.HrTask h = new TasksJson.HrTask();
                h.id = r.id;
                h.number = r.number;
                h.authorCode = r.authorCode;
                h.statusName = r.statusName;
                h.topic = r.title;
                h.startDate = r.createDate;
                out.add(h);
            }
            return StubResponse.json(out);
        });

        router.post("api/ServiceDesk/Requests", request -> {
            Multipart form = Multipart.of(request);
            TasksData.SdeskRequest r = new TasksData.SdeskRequest();
            r.authorCode = request.employee().code;
            r.title = form.text("title");
            r.category = form.text("category");
            r.description = required(form.text("description"), "description");
            r.address = required(form.text("address"), "address");
            r.phone = required(form.text("phone"), "phone");
            for (Multipart.Part p : form.all("Attachments")) {
                r.attachments.add(attachment(data, p));
            }
            data.addSdeskRequest(r);
            return StubResponse.json(idOf(r.id));
        });

        // ------------------------------------------------ boards

        router.get("api/Boards", request -> {
            List<TasksJson.BoardSummary> out = new ArrayList<TasksJson.BoardSummary>();
            for (TasksData.Board b : data.getBoards()) {
                TasksJson.BoardSummary j = new TasksJson.BoardSummary();
                j.id = b.id;
                j.name = b.name;
                j.createDate = b.createDate;
                for (TasksData.Task t : data.getTasks()) {
                    if (!b.id.equals(t.boardId)) continue;
                    if (t.statusCode == TasksData.STATUS_NEW) j.newQuantity++;
                    if (t.statusCode == TasksData.STATUS_IN_PROGRESS) j.inProgressQuantity++;
                    if (t.endDate != null && t.endDate.compareTo(TasksData.now()) < 0
                            && t.statusCode != TasksData.STATUS_ACCEPTED && t.statusCode != TasksData.STATUS_REJECTED) {
                        j.criticalQuantity++;
                    }
                }
                out.add(j);
            }
            return StubResponse.json(out);
        });

        router.get("api/Boards/{boardId}/Columns", request -> {
            TasksData.Board board = board(data, request.param("boardId"));
            List<TasksJson.BoardColumnName> out = new ArrayList<TasksJson.BoardColumnName>();
            for (TasksData.Column c : board.columns) {
                TasksJson.BoardColumnName n = new TasksJson.BoardColumnName();
                n.id = c.id;
                n.name = c.name;
                out.add(n);
            }
            return StubResponse.json(out);
        });

        // The requested column comes first, holding one page of its tasks; the other columns
        // follow without tasks.
        router.get("api/Boards/{boardId}/Tasks", request -> {
            TasksData.Board board = board(data, request.param("boardId"));
            String columnName = request.query("columnName");
            TasksData.Column column = columnName == null || columnName.isEmpty()
                    ? board.columns.get(0) : data.findColumn(board, columnName);
            if (column == null) throw HttpError.notFound("Колонка не найдена");
            int take = request.query("take") == null ? 10 : request.requireQueryInt("take");
            int skip = request.query("skip") == null ? 0 : request.requireQueryInt("skip");
            TasksJson.BoardTasksList out = new TasksJson.BoardTasksList();
            out.id = board.id;
            out.name = board.name;
            out.createDate = board.createDate;
            out.creatorCode = board.creatorCode;
            TasksJson.BoardColumn first = column(column);
            List<TasksData.Task> tasks = data.getColumnTasks(column.id);
            for (int i = Math.max(0, skip); i < tasks.size() && i < skip + take; i++) {
                first.tasks.add(boardTask(tasks.get(i)));
            }
            out.columns.add(first);
            for (TasksData.Column c : board.columns) {
                if (c != column) out.columns.add(column(c));
            }
            return StubResponse.json(out);
        });

        router.post("api/Boards/{boardId}/Tasks", request -> {
            TasksData.Board board = board(data, request.param("boardId"));
            Multipart form = Multipart.of(request);
            TasksData.Task t = new TasksData.Task();
            t.boardId = board.id;
            t.columnId = board.columns.get(0).id;
            t.authorCode = request.employee().code;
            t.topic = required(form.text("topic"), "topic");
            t.description = form.text("description");
            t.startDate = form.text("startDate");
            t.endDate = form.text("endDate");
            t.isAllDay = Boolean.parseBoolean(form.text("isAllDay"));
            t.reminder = number(form.text("reminder"));
            t.type = number(form.text("type"));
            t.executorCode = employee(store, required(form.text("executorCode"), "executorCode")).code;
            for (String code : form.texts("participants")) {
                if (!t.participants.contains(code)) t.participants.add(employee(store, code).code);
            }
            t.statusCode = TasksData.STATUS_NEW;
            for (Multipart.Part p : form.all("Attachments")) {
                t.attachments.add(attachment(data, p));
            }
            data.addTask(t);
            notifyTask(store, t, t.authorCode, 10, "Новая задача: " + t.topic);
            return StubResponse.json(idOf(t.id));
        });

        router.get("api/Boards/{boardId}/Labels", request -> {
            TasksData.Board board = board(data, request.param("boardId"));
            List<TasksJson.TaskLabel> out = new ArrayList<TasksJson.TaskLabel>();
            synchronized (data) {
                for (TasksData.BoardLabel l : board.labels) {
                    TasksJson.TaskLabel j = new TasksJson.TaskLabel();
                    j.id = l.id;
                    j.boardLabelId = l.id;
                    j.title = l.title;
                    j.color = l.color;
                    out.add(j);
                }
            }
            return StubResponse.json(out);
        });

        router.post("api/Boards/{boardId}/Labels", request -> {
            TasksData.Board board = board(data, request.param("boardId"));
            TasksJson.NewLabel body = body(request, TasksJson.NewLabel.class);
            TasksData.BoardLabel l = new TasksData.BoardLabel();
            l.id = data.newId("label-");
            l.title = required(body.title, "title");
            l.color = required(body.color, "color");
            synchronized (data) {
                board.labels.add(l);
                // A label made from a task card is put on that task as well.
                TasksData.Task t = data.getTask(body.taskId);
                if (t != null && t.boardId.equals(board.id)) {
                    TasksData.TaskLabel tl = new TasksData.TaskLabel();
                    tl.id = data.newId("task-label-");
                    tl.boardLabelId = l.id;
                    t.labels.add(tl);
                }
            }
            return StubResponse.json(idOf(l.id));
        });

        router.delete("api/Boards/{boardId}/Labels/{labelId}", request -> {
            TasksData.Board board = board(data, request.param("boardId"));
            synchronized (data) {
                TasksData.BoardLabel l = data.getBoardLabel(board, request.param("labelId"));
                if (l == null) throw HttpError.notFound("Метка не найдена");
                board.labels.remove(l);
                for (TasksData.Task t : data.getTasks()) {
                    t.labels.removeIf(tl -> tl.boardLabelId.equals(l.id));
                }
            }
            return StubResponse.json(idOf(request.param("labelId")));
        });

        // ------------------------------------------------ the task card

        router.get("api/Boards/Tasks/{taskId}", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            synchronized (data) {
                return StubResponse.json(taskInfo(store, data, t, request.employee().code));
            }
        });

        router.put("api/Boards/Tasks/{taskId}", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            TasksJson.BoardExecutor body = body(request, TasksJson.BoardExecutor.class);
            String me = request.employee().code;
            synchronized (data) {
                switch (body.editableProperty) {
                    case 10:
                        if (!STATUS_NAMES.containsKey(body.statusCode)) {
                            throw HttpError.badRequest("Неизвестный статус " + body.statusCode);
                        }
                        // Only the author accepts or rejects, and only a task that is done.
                        if ((body.statusCode == TasksData.STATUS_ACCEPTED || body.statusCode == TasksData.STATUS_REJECTED)
                                && (t.statusCode != TasksData.STATUS_DONE || !me.equals(t.authorCode))) {
                            throw new HttpError(403, "Принять или отклонить выполненную задачу может только её автор");
                        }
                        t.statusCode = body.statusCode;
                        data.addAction(t, me, "изменил(а) статус на «" + statusName(t.statusCode) + "»");
                        notifyTask(store, t, me, 30, "Статус задачи «" + t.topic + "»: " + statusName(t.statusCode));
                        break;
                    case 20:
                        t.endDate = required(body.endDate, "endDate");
                        data.addAction(t, me, "изменил(а) срок");
                        notifyTask(store, t, me, 32, "Изменён срок задачи «" + t.topic + "»");
                        break;
                    case 30:
                        t.executorCode = employee(store, body.executorCode).code;
                        data.addAction(t, me, "назначил(а) исполнителя");
                        notifyTask(store, t, me, 31, "Вы исполнитель задачи «" + t.topic + "»");
                        break;
                    case 40:
                        t.description = body.description == null ? "" : body.description;
                        data.addAction(t, me, "изменил(а) описание");
                        break;
                    case 45:
                        t.topic = required(body.topic, "topic");
                        data.addAction(t, me, "изменил(а) название");
                        break;
                    default:
                        throw HttpError.badRequest("Неизвестное поле " + body.editableProperty);
                }
            }
            return StubResponse.json(idOf(t.id));
        });

        router.post("api/Boards/Tasks/{taskId}/Participants", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            TasksJson.Participant body = body(request, TasksJson.Participant.class);
            String code = employee(store, body.employeeCode).code;
            synchronized (data) {
                if (t.participants.contains(code)) throw HttpError.badRequest("Сотрудник уже участвует в задаче");
                t.participants.add(code);
                data.addAction(t, request.employee().code, "добавил(а) участника");
            }
            return StubResponse.json(idOf(t.id));
        });

        router.delete("api/Boards/Tasks/{taskId}/Participants/{employeeCode}", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            synchronized (data) {
                if (!t.participants.remove(request.param("employeeCode"))) {
                    throw HttpError.notFound("Участник не найден");
                }
                data.addAction(t, request.employee().code, "удалил(а) участника");
            }
            return StubResponse.json(idOf(t.id));
        });

        router.post("api/Boards/Tasks/{taskId}/Labels", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            TasksJson.TaskLabel body = body(request, TasksJson.TaskLabel.class);
            synchronized (data) {
                TasksData.BoardLabel l = data.getBoardLabel(data.getBoard(t.boardId), body.boardLabelId);
                if (l == null) throw HttpError.badRequest("Метка не найдена");
                for (TasksData.TaskLabel tl : t.labels) {
                    if (tl.boardLabelId.equals(l.id)) throw HttpError.badRequest("Метка уже есть у задачи");
                }
                TasksData.TaskLabel tl = new TasksData.TaskLabel();
                tl.id = data.newId("task-label-");
                tl.boardLabelId = l.id;
                t.labels.add(tl);
            }
            return StubResponse.json(idOf(t.id));
        });

        router.delete("api/Boards/Tasks/{taskId}/Labels/{labelId}", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            synchronized (data) {
                if (!t.labels.removeIf(tl -> tl.id.equals(request.param("labelId")))) {
                    throw HttpError.notFound("Метка не найдена");
                }
            }
            return StubResponse.json(idOf(t.id));
        });

        router.post("api/Boards/Tasks/{taskId}/Checklists", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            TasksJson.NewChecklist body = body(request, TasksJson.NewChecklist.class);
            TasksData.Checklist c = new TasksData.Checklist();
            c.id = data.newId("checklist-");
            c.title = required(body.title, "title");
            synchronized (data) {
                c.positionIndex = Math.max(0, Math.min(body.positionIndex, t.checklists.size()));
                t.checklists.add(c.positionIndex, c);
                data.addAction(t, request.employee().code, "добавил(а) чек-лист «" + c.title + "»");
            }
            return StubResponse.json(idOf(c.id));
        });

        router.post("api/Boards/Tasks/{taskId}/Checklists/{checklistId}/Items", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            TasksJson.ChecklistItem body = body(request, TasksJson.ChecklistItem.class);
            TasksData.ChecklistItem i = new TasksData.ChecklistItem();
            i.id = data.newId("item-");
            i.text = required(body.text, "text");
            synchronized (data) {
                checklist(t, request.param("checklistId")).items.add(i);
            }
            return StubResponse.json(idOf(i.id));
        });

        // editableProperty 10 changes the text, 20 ticks or unticks the item.
        router.put("api/Boards/Tasks/{taskId}/Checklists/{checklistId}/Items/{itemId}", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            TasksJson.ChecklistItem body = body(request, TasksJson.ChecklistItem.class);
            synchronized (data) {
                TasksData.ChecklistItem i = item(checklist(t, request.param("checklistId")), request.param("itemId"));
                if (body.editableProperty == 10) {
                    i.text = required(body.text, "text");
                } else if (body.editableProperty == 20) {
                    i.isCompleted = body.isCompleted;
                } else {
                    throw HttpError.badRequest("Неизвестное поле " + body.editableProperty);
                }
            }
            return StubResponse.json(idOf(t.id));
        });

        router.delete("api/Boards/Tasks/{taskId}/Checklists/{checklistId}/Items/{itemId}", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            synchronized (data) {
                TasksData.Checklist c = checklist(t, request.param("checklistId"));
                c.items.remove(item(c, request.param("itemId")));
            }
            return StubResponse.json(idOf(t.id));
        });

        router.post("api/Boards/Tasks/{taskId}/Attachments", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            Multipart form = Multipart.of(request);
            List<Multipart.Part> files = form.all("attachmentFile");
            if (files.isEmpty()) throw HttpError.badRequest("Не передан файл attachmentFile");
            synchronized (data) {
                for (Multipart.Part p : files) {
                    t.attachments.add(attachment(data, p));
                }
                data.addAction(t, request.employee().code, "прикрепил(а) файл");
            }
            return StubResponse.json(idOf(t.id));
        });

        router.post("api/Boards/Tasks/{taskId}/Messages", request -> {
            TasksData.Task t = task(data, request.param("taskId"));
            TasksJson.Comment body = body(request, TasksJson.Comment.class);
            TasksData.Message m = new TasksData.Message();
            m.id = data.newId("message-");
            m.authorCode = request.employee().code;
            m.message = required(body.message, "message");
            m.createDate = TasksData.now();
            synchronized (data) {
                t.messages.add(m);
            }
            return StubResponse.json(idOf(m.id));
        });
    }

    // ---------------------------------------------------------------- helpers

    static String statusName(int code) {
        String name = STATUS_NAMES.get(code);
        return name == null ? "" : name;
    }

    private static Json.Message idOf(String id) {
        return new Json.Message(id);
    }

    private static <T> T body(StubRequest request, Class<T> type) {
        T body = request.bodyJson(type);
        if (body == null) throw HttpError.badRequest("Пустое тело запроса");
        return body;
    }

    private static String required(String value, String name) {
        if (value == null || value.trim().isEmpty()) throw HttpError.badRequest("Не заполнено поле " + name);
        return value.trim();
    }

    private static int number(String value) {
        if (value == null || value.trim().isEmpty()) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw HttpError.badRequest("Ожидалось число: " + value);
        }
    }

    private static Employee employee(Store store, String code) {
        Employee e = store.getEmployee(code);
        if (e == null) throw HttpError.badRequest("Сотрудник не найден: " + code);
        return e;
    }

    private static TasksData.Board board(TasksData data, String id) {
        TasksData.Board b = data.getBoard(id);
        if (b == null) throw HttpError.notFound("Доска не найдена");
        return b;
    }

    private static TasksData.Task task(TasksData data, String id) {
        TasksData.Task t = data.getTask(id);
        if (t == null) throw HttpError.notFound("Задача не найдена");
        return t;
    }

    private static TasksData.Checklist checklist(TasksData.Task t, String id) {
        for (TasksData.Checklist c : t.checklists) {
            if (c.id.equals(id)) return c;
        }
        throw HttpError.notFound("Чек-лист не найден");
    }

    private static TasksData.ChecklistItem item(TasksData.Checklist c, String id) {
        for (TasksData.ChecklistItem i : c.items) {
            if (i.id.equals(id)) return i;
        }
        throw HttpError.notFound("Пункт чек-листа не найден");
    }

    private static TasksData.Attachment attachment(TasksData data, Multipart.Part p) {
        TasksData.Attachment a = new TasksData.Attachment();
        a.id = data.newId("attachment-");
        a.name = p.fileName;
        a.streamId = data.putStream(p.bytes, p.contentType == null ? "application/octet-stream" : p.contentType);
        return a;
    }

    private static String initials(Employee e) {
        StringBuilder sb = new StringBuilder();
        if (e.lastname != null && !e.lastname.isEmpty()) sb.append(e.lastname.charAt(0));
        if (e.firstname != null && !e.firstname.isEmpty()) sb.append(e.firstname.charAt(0));
        return sb.toString().toUpperCase(Locale.ROOT);
    }

    private static TasksJson.BoardColumn column(TasksData.Column c) {
        TasksJson.BoardColumn j = new TasksJson.BoardColumn();
        j.id = c.id;
        j.name = c.name;
        j.positionIndex = String.valueOf(c.positionIndex);
        return j;
    }

    private static TasksJson.BoardTask boardTask(TasksData.Task t) {
        TasksJson.BoardTask j = new TasksJson.BoardTask();
        j.id = t.id;
        j.createDate = t.createDate;
        j.topic = t.topic;
        j.description = t.description;
        j.startDate = t.startDate;
        j.endDate = t.endDate;
        j.positionIndex = t.positionIndex;
        j.boardColumnId = t.columnId;
        j.statusCode = t.statusCode;
        j.statusDisplayName = statusName(t.statusCode);
        j.isClosed = t.statusCode == TasksData.STATUS_ACCEPTED || t.statusCode == TasksData.STATUS_REJECTED;
        j.messagesQuantity = t.messages.size();
        int items = 0;
        int done = 0;
        for (TasksData.Checklist c : t.checklists) {
            for (TasksData.ChecklistItem i : c.items) {
                items++;
                if (i.isCompleted) done++;
            }
        }
        j.checklistItemsQuantity = items;
        j.completedChecklistsQuantity = done;
        j.attachmentsQuantity = t.attachments.size();
        j.isExpired = String.valueOf(t.endDate != null && t.endDate.compareTo(TasksData.now()) < 0 && !j.isClosed);
        return j;
    }

    /** The task card as the app's TaskInfo; the caller decides isFromCurrentUser of the comments. */
    static TasksJson.TaskInfo taskInfo(Store store, TasksData data, TasksData.Task t, String me) {
        TasksJson.TaskInfo j = new TasksJson.TaskInfo();
        j.id = t.id;
        j.number = t.number;
        j.boardId = t.boardId;
        j.topic = t.topic;
        j.description = t.description;
        j.authorCode = t.authorCode;
        Employee author = store.getEmployee(t.authorCode);
        j.authorName = author == null ? "" : author.getFullname();
        j.executorCode = t.executorCode;
        Employee executor = store.getEmployee(t.executorCode);
        j.executorName = executor == null ? "" : executor.getFullname();
        j.statusCode = t.statusCode;
        j.startDate = t.startDate;
        j.endDate = t.endDate;
        j.isAllDay = String.valueOf(t.isAllDay);
        j.reminder = t.reminder;
        j.type = t.type;
        j.isArchived = t.isArchived;
        for (String code : t.participants) {
            Employee e = store.getEmployee(code);
            if (e == null) continue;
            TasksJson.Participant p = new TasksJson.Participant();
            p.code = e.code;
            p.fullname = e.getFullname();
            p.initials = initials(e);
            p.jobPosition = e.position;
            j.participants.add(p);
        }
        TasksData.Board board = data.getBoard(t.boardId);
        for (TasksData.TaskLabel tl : t.labels) {
            TasksData.BoardLabel l = board == null ? null : data.getBoardLabel(board, tl.boardLabelId);
            if (l == null) continue;
            TasksJson.TaskLabel jl = new TasksJson.TaskLabel();
            jl.id = tl.id;
            jl.boardLabelId = l.id;
            jl.title = l.title;
            jl.color = l.color;
            j.labels.add(jl);
        }
        for (TasksData.Checklist c : t.checklists) {
            TasksJson.Checklist jc = new TasksJson.Checklist();
            jc.id = c.id;
            jc.title = c.title;
            for (TasksData.ChecklistItem i : c.items) {
                TasksJson.ChecklistItem ji = new TasksJson.ChecklistItem();
                ji.id = i.id;
                ji.text = i.text;
                ji.isCompleted = i.isCompleted;
                jc.items.add(ji);
            }
            j.checklists.add(jc);
        }
        for (TasksData.Attachment a : t.attachments) {
            TasksJson.Attachment ja = new TasksJson.Attachment();
            ja.id = a.id;
            ja.name = a.name;
            ja.streamId = a.streamId;
            j.attachments.add(ja);
        }
        for (TasksData.Message m : t.messages) {
            TasksJson.TaskComment jm = new TasksJson.TaskComment();
            jm.id = m.id;
            jm.authorCode = m.authorCode;
            Employee e = store.getEmployee(m.authorCode);
            jm.authorName = e == null ? "" : e.getFullname();
            jm.message = m.message;
            jm.createDate = m.createDate;
            jm.isFromCurrentUser = m.authorCode.equals(me);
            j.messages.add(jm);
        }
        for (TasksData.Action a : t.actions) {
            TasksJson.TaskAction ja = new TasksJson.TaskAction();
            ja.id = a.id;
            ja.authorCode = a.authorCode;
            Employee e = store.getEmployee(a.authorCode);
            ja.authorName = e == null ? "" : e.getFullname();
            ja.authorInitials = e == null ? "" : initials(e);
            ja.infoText = a.infoText;
            ja.createDate = a.createDate;
            j.actions.add(ja);
        }
        for (String id : t.subtasks) {
            TasksData.Task s = data.getTask(id);
            if (s == null) continue;
            TasksJson.Subtask js = new TasksJson.Subtask();
            js.id = id;
            js.subtaskId = s.id;
            js.topic = s.topic;
            js.number = s.number;
            TasksData.Column c = data.getColumn(s.columnId);
            js.boardColumnName = c == null ? "" : c.name;
            j.subtasks.add(js);
        }
        return j;
    }

    /**
     * The task's notification (NotificationEnums: 10 created, 30 status, 31 executor, 32 due date)
     * to its executor and author, but not to the one who made the change; a new executor (31)
     * alone is told of his assignment.
     */
    private static void notifyTask(Store store, TasksData.Task t, String by, int eventType, String text) {
        Employee author = store.getEmployee(by);
        String authorName = author == null ? "" : author.getFullname();
        java.util.Set<String> to = new java.util.LinkedHashSet<String>();
        to.add(t.executorCode);
        if (eventType != 31) to.add(t.authorCode);
        to.remove(by);
        for (String code : to) {
            if (code != null) store.addNotification(code, eventType, t.id, text, authorName);
        }
    }
}
