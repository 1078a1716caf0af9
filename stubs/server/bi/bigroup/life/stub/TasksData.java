// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The server's service-desk requests, task boards (columns, board labels) and board tasks (status,
 * dates, executor, participants, labels, checklists, attachments, comments, history), one set per
 * {@link Store}. Seeded with one board and a few tasks. All methods are synchronized on this
 * object. Dates are strings in the form yyyy-MM-dd'T'HH:mm:ss.
 */
public class TasksData {

    public static final int STATUS_NEW = 0;
    public static final int STATUS_IN_PROGRESS = 10;
    public static final int STATUS_PAUSED = 15;
    public static final int STATUS_DONE = 20;
    public static final int STATUS_ACCEPTED = 50;
    public static final int STATUS_REJECTED = 60;

    public static final class Column {
        public String id;
        public String name;
        public int positionIndex;
    }

    public static final class BoardLabel {
        public String id;
        public String title;
        public String color;
    }

    public static final class Board {
        public String id;
        public String name;
        public String createDate;
        public String creatorCode;
        public final List<Column> columns = new ArrayList<Column>();
        public final List<BoardLabel> labels = new ArrayList<BoardLabel>();
    }

    /** A board label put on a task. */
    public static final class TaskLabel {
        public String id;
        public String boardLabelId;
    }

    public static final class ChecklistItem {
        public String id;
        public String text;
        public boolean isCompleted;
    }

    public static final class Checklist {
        public String id;
        public String title;
        public int positionIndex;
        public final List<ChecklistItem> items = new ArrayList<ChecklistItem>();
    }

    public static final class Attachment {
        public String id;
        public String name;
        public String streamId;
    }

    public static final class Message {
        public String id;
        public String authorCode;
        public String message;
        public String createDate;
    }

    /** One line of a task's history. */
    public static final class Action {
        public String id;
        public String authorCode;
        public String infoText;
        public String createDate;
    }

    public static final class Task {
        public String id;
        public String number;
        public String boardId;
        public String columnId;
        public int positionIndex;
        public String topic;
        public String description;
        public String authorCode;
        public String executorCode;
        public int statusCode;
        public String createDate;
        public String startDate;
        public String endDate;
        public boolean isAllDay;
        public int reminder;
        public int type = 10;
        public boolean isArchived;
        public final List<String> participants = new ArrayList<String>();
        public final List<TaskLabel> labels = new ArrayList<TaskLabel>();
        public final List<Checklist> checklists = new ArrayList<Checklist>();
        public final List<Attachment> attachments = new ArrayList<Attachment>();
        public final List<Message> messages = new ArrayList<Message>();
        public final List<Action> actions = new ArrayList<Action>();
        /** Ids of the tasks linked to this one. */
        public final List<String> subtasks = new ArrayList<String>();
    }

    public static final class SdeskRequest {
        public String id;
        public String number;
        public String authorCode;
        public String title;
        public String category;
        public String description;
        public String address;
        public String phone;
        public String statusName;
        public String createDate;
        public final List<Attachment> attachments = new ArrayList<Attachment>();
    }

    private static final Map<Store, TasksData> BY_STORE = new WeakHashMap<Store, TasksData>();

    private final Map<String, Board> boards = new LinkedHashMap<String, Board>();
    private final Map<String, Task> tasks = new LinkedHashMap<String, Task>();
    private final List<SdeskRequest> sdeskRequests = new ArrayList<SdeskRequest>();
    /** The store's shared files (api/Streams/{id}), where the attachments go. */
    private final Streams streams;
    private int nextId = 1;
    private int nextTaskNumber = 1;
    private int nextSdeskNumber = 1;

    private TasksData(Streams streams) {
        this.streams = streams;
    }

    /** The data of a store, seeded on first use. */
    public static TasksData of(Store store) {
        synchronized (BY_STORE) {
            TasksData data = BY_STORE.get(store);
            if (data == null) {
                data = new TasksData(Streams.of(store));
                data.seed();
                BY_STORE.put(store, data);
            }
            return data;
        }
    }

    public static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(date);
    }

    public synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    // ---------------------------------------------------------------- boards

    public synchronized Board getBoard(String id) {
        return id == null ? null : boards.get(id);
    }

    public synchronized List<Board> getBoards() {
        return new ArrayList<Board>(boards.values());
    }

    public synchronized Column findColumn(Board board, String name) {
        for (Column c : board.columns) {
            if (c.name.equals(name)) return c;
        }
        return null;
    }

    public synchronized Column getColumn(String id) {
        for (Board b : boards.values()) {
            for (Column c : b.columns) {
                if (c.id.equals(id)) return c;
            }
        }
        return null;
    }

    public synchronized BoardLabel getBoardLabel(Board board, String id) {
        for (BoardLabel l : board.labels) {
            if (l.id.equals(id)) return l;
        }
        return null;
    }

    /** The tasks of a column, in position order. */
    public synchronized List<Task> getColumnTasks(String columnId) {
        List<Task> out = new ArrayList<Task>();
        for (Task t : tasks.values()) {
            if (columnId.equals(t.columnId)) out.add(t);
        }
        out.sort((a, b) -> Integer.compare(a.positionIndex, b.positionIndex));
        return out;
    }

    // ---------------------------------------------------------------- tasks

    public synchronized Task getTask(String id) {
        return id == null ? null : tasks.get(id);
    }

    public synchronized List<Task> getTasks() {
        return new ArrayList<Task>(tasks.values());
    }

    /** Adds a task at the end of its column, with the next number, a create date and a history line. */
    public synchronized Task addTask(Task task) {
        task.id = newId("task-");
        task.number = String.format(Locale.ROOT, "%05d", nextTaskNumber++);
        task.createDate = now();
        task.positionIndex = getColumnTasks(task.columnId).size();
        tasks.put(task.id, task);
        addAction(task, task.authorCode, "создал(а) задачу");
        return task;
    }

    public synchronized void addAction(Task task, String authorCode, String text) {
        Action a = new Action();
        a.id = newId("action-");
        a.authorCode = authorCode;
        a.infoText = text;
        a.createDate = now();
        task.actions.add(a);
    }

    // ---------------------------------------------------------------- service desk

    public synchronized SdeskRequest addSdeskRequest(SdeskRequest request) {
        request.id = newId("sd-");
        request.number = "SD-" + String.format(Locale.ROOT, "%05d", nextSdeskNumber++);
        request.createDate = now();
        request.statusName = "Зарегистрирована";
        sdeskRequests.add(request);
        return request;
    }

    public synchronized List<SdeskRequest> getSdeskRequests() {
        return new ArrayList<SdeskRequest>(sdeskRequests);
    }

    // ---------------------------------------------------------------- files

    /** Keeps a file and returns its stream id. */
    public String putStream(byte[] bytes, String contentType) {
        return streams.put(bytes.clone(), contentType);
    }

    public Store.Blob getStream(String id) {
        return id == null ? null : streams.get(id);
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        Board board = new Board();
        board.id = "board-1";
        board.name = "Внедрение BI Life";
        board.createDate = "2026-11-02T09:00:00";
        board.creatorCode = "100002";
        String[] columns = {"Новые", "В работе", "Готово"};
        for (int i = 0; i < columns.length; i++) {
            Column c = new Column();
            c.id = "column-" + (i + 1);
            c.name = columns[i];
            c.positionIndex = i;
            board.columns.add(c);
        }
        board.labels.add(label("label-1", "Срочно", "#E53935"));
        board.labels.add(label("label-2", "Мобильное приложение", "#1E88E5"));
        board.labels.add(label("label-3", "Документация", "#43A047"));
        boards.put(board.id, board);

        Task report = task(board, "column-1", "Подготовить отчёт о пилоте", "Собрать отзывы сотрудников пилотных подразделений.",
                "100002", "100005", STATUS_DONE, "2026-12-20T18:00:00");
        report.participants.add("100004");
        TaskLabel urgent = new TaskLabel();
        urgent.id = newId("task-label-");
        urgent.boardLabelId = "label-1";
        report.labels.add(urgent);
        Checklist checklist = new Checklist();
        checklist.id = newId("checklist-");
        checklist.title = "Разделы отчёта";
        checklist.items.add(item("Опрос пользователей", true));
        checklist.items.add(item("Статистика входов", false));
        report.checklists.add(checklist);
        Message m = new Message();
        m.id = newId("message-");
        m.authorCode = "100002";
        m.message = "Отчёт нужен к пятнице.";
        m.createDate = "2026-12-14T10:15:00";
        report.messages.add(m);

        Task backup = task(board, "column-1", "Настроить резервное копирование", "Ежедневная копия базы данных.",
                "100004", "100005", STATUS_IN_PROGRESS, "2026-12-25T18:00:00");
        report.subtasks.add(backup.id);

        String[] more = {"Обновить справочник подразделений", "Проверить push-уведомления", "Перевести экран профиля",
                "Согласовать дизайн ленты", "Проверить выгрузку отпусков", "Подключить чат к серверу",
                "Описать роли модераторов", "Собрать требования к BI Club", "Обновить иконки вкладок",
                "Проверить вход по отпечатку"};
        for (String topic : more) {
            task(board, "column-1", topic, "", "100002", "100006", STATUS_NEW, "2026-12-30T18:00:00");
        }
        task(board, "column-2", "Выпустить версию 3.7.6", "Сборка для всех сотрудников.", "100005", "100002",
                STATUS_IN_PROGRESS, "2026-12-22T12:00:00");
        task(board, "column-3", "Собрать обратную связь от HR", "", "100003", "100003", STATUS_ACCEPTED,
                "2026-12-10T18:00:00");

        SdeskRequest printer = new SdeskRequest();
        printer.authorCode = "100006";
        printer.title = "Не работает принтер";
        printer.category = "Оборудование";
        printer.description = "Принтер на 3 этаже не печатает.";
        printer.address = "Астана, пр. Кабанбай батыра 11, каб. 305";
        printer.phone = "+7 777 555 10 06";
        addSdeskRequest(printer);
    }

    private static BoardLabel label(String id, String title, String color) {
        BoardLabel l = new BoardLabel();
        l.id = id;
        l.title = title;
        l.color = color;
        return l;
    }

    private ChecklistItem item(String text, boolean completed) {
        ChecklistItem i = new ChecklistItem();
        i.id = newId("item-");
        i.text = text;
        i.isCompleted = completed;
        return i;
    }

    private Task task(Board board, String columnId, String topic, String description, String author, String executor,
                      int status, String endDate) {
        Task t = new Task();
        t.boardId = board.id;
        t.columnId = columnId;
        t.topic = topic;
        t.description = description;
        t.authorCode = author;
        t.executorCode = executor;
        t.statusCode = status;
        t.startDate = "2026-12-01T09:00:00";
        t.endDate = endDate;
        return addTask(t);
    }
}
