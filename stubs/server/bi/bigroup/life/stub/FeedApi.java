// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The feed, news (with comments, tags and pictures), the week's popular news, and the BI board's
 * top questions with their video answers. Everything is kept in memory, in this object, seeded
 * with a few news items and questions; published news goes to the top of the feed.
 *
 * Routes (under api/):
 * GET Feed?page=1&perPage=10 (page from 1; optional entityType=10/20/30) → news, suggestions and
 * questionnaires, newest first;
 * GET News/Popular?dateFrom&dateTo → active news of the range, most viewed first;
 * GET News/Tags; GET News/{id} (counts a view); POST News/{id}/Comments {"message"} → the comment;
 * POST News and PUT News/{id}: multipart (MainImage, SecondaryImages, title, text, heading,
 * imageDescription, isActive, tags, publishAs, isPressService), PR role only;
 * GET TopQuestions, GET TopQuestions/Tags, POST TopQuestions {"text","isAnonymous","tags"},
 * GET TopQuestions/VideoAnswers. Pictures and videos go to the store's Streams (api/Streams/{id}).
 */
public final class FeedApi {
    static final int FEED_TYPE_NEWS = 10;
    static final int FEED_TYPE_SUGGESTION = 20;
    static final int FEED_TYPE_QUESTIONNAIRE = 30;
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /** A news item as the app's News model. */
    public static class News {
        public String id;
        public String title;
        public String text;
        public String heading;
        public String imageDescription;
        public String imageStreamId;
        public List<String> secondaryImageStreamIds = new ArrayList<String>();
        public String authorCode;
        public String authorName;
        public String createDate;
        public String publishAs;
        public boolean isPressService;
        public boolean isActive = true;
        public int viewsQuantity;
        public int likesQuantity;
        public int commentsQuantity;
        public List<Tag> tags = new ArrayList<Tag>();
        public List<Comment> comments = new ArrayList<Comment>();
    }

    /** The app's Tags model. */
    public static class Tag {
        public String nsiTagId;
        public String name;

        Tag(String nsiTagId, String name) {
            this.nsiTagId = nsiTagId;
            this.name = name;
        }
    }

    /** The app's Comment model. */
    public static class Comment {
        public String id;
        public String authorCode;
        public String authorName;
        public String text;
        public String createDate;
    }

    /** Body of POST News/{id}/Comments (the app's Comments). */
    static class CommentBody {
        String message;
    }

    /** {code, name} of a feed item's kind (the app's FeedEntityType). */
    static class EntityType {
        int code;
        String name;

        EntityType(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    /** One row of the feed (the app's Feed model). */
    static class FeedItem {
        String id;
        String authorCode;
        String authorName;
        String title;
        String description;
        String imageStreamId;
        String createDate;
        String endDate;
        int likesQuantity;
        int commentsQuantity;
        int questionsQuantity;
        int viewsQuantity;
        boolean isLikedByMe;
        boolean isPressService;
        boolean isAuthorVisible = true;
        EntityType entityType;
    }

    /** A top question (the app's TopQuestions model). */
    public static class TopQuestion {
        public String id;
        public String text;
        public String authorCode;
        public String authorName;
        public boolean isAnonymous;
        public String createDate;
        public int likesQuantity;
        public List<Tag> tags = new ArrayList<Tag>();
    }

    /** Body of POST TopQuestions (the app's AddQuestionParams). */
    static class QuestionBody {
        String text;
        boolean isAnonymous;
        List<String> tags;
    }

    /** A question inside a video answer (the app's biboard Question). */
    static class AnsweredQuestion {
        String id;
        String text;
        List<Tag> tags;
    }

    /** A video answer to top questions (the app's TopVideoAnswers). */
    static class VideoAnswer {
        String videoStreamId;
        String createDate;
        String authorName;
        String authorCode;
        Integer likesQuantity;
        List<AnsweredQuestion> questions = new ArrayList<AnsweredQuestion>();
    }

    private final Store store;
    /** News, newest first. */
    private final List<News> news = new ArrayList<News>();
    private final List<Tag> newsTags = new ArrayList<Tag>();
    private final List<TopQuestion> questions = new ArrayList<TopQuestion>();
    private final List<Tag> questionTags = new ArrayList<Tag>();
    private final List<VideoAnswer> videoAnswers = new ArrayList<VideoAnswer>();
    private int nextId = 1;

    private FeedApi(Store store) {
        this.store = store;
        seed();
    }

    static FeedApi register(Router router, Store store) {
        final FeedApi api = new FeedApi(store);
        router.get("api/Feed", request -> StubResponse.json(api.feed(request)));
        router.get("api/News/Popular", request -> StubResponse.json(api.popular(
                request.requireQuery("dateFrom"), request.requireQuery("dateTo"))));
        router.get("api/News/Tags", request -> StubResponse.json(api.tags(api.newsTags)));
        router.get("api/News/{id}", request -> StubResponse.json(api.view(request.param("id"))));
        router.post("api/News/{id}/Comments", request -> {
            CommentBody body = request.bodyJson(CommentBody.class);
            return StubResponse.json(api.comment(request.param("id"), request.employee(),
                    body == null ? null : body.message));
        });
        router.post("api/News", request -> StubResponse.json(api.publish(null, request)));
        router.put("api/News/{id}", request -> StubResponse.json(api.publish(request.param("id"), request)));
        router.get("api/TopQuestions", request -> StubResponse.json(api.topQuestions()));
        router.get("api/TopQuestions/Tags", request -> StubResponse.json(api.tags(api.questionTags)));
        router.post("api/TopQuestions", request -> StubResponse.json(api.ask(request.employee(),
                request.bodyJson(QuestionBody.class))));
        router.get("api/TopQuestions/VideoAnswers", request -> StubResponse.json(api.videoAnswers()));
        return api;
    }

    // ---------------------------------------------------------------- feed and news

    /**
     * News, suggestions (SuggestionsApi) and questionnaires (QuestionnairesApi) together, newest
     * first; entityType=10/20/30 keeps one kind.
     */
    private List<FeedItem> feed(StubRequest request) {
        int page = request.query("page") == null ? 1 : request.requireQueryInt("page");
        int perPage = request.query("perPage") == null ? 10 : request.requireQueryInt("perPage");
        String type = request.query("entityType");
        if (page < 1 || perPage < 1) throw HttpError.badRequest("Некорректная страница");
        List<FeedItem> all = new ArrayList<FeedItem>();
        if (type == null || type.isEmpty() || type.equals(String.valueOf(FEED_TYPE_NEWS))) {
            synchronized (this) {
                for (News n : news) {
                    if (n.isActive) all.add(feedItem(n));
                }
            }
        }
        if (type == null || type.isEmpty() || type.equals(String.valueOf(FEED_TYPE_SUGGESTION))) {
            SuggestionsApi.State suggestions = SuggestionsApi.state(store);
            synchronized (suggestions) {
                for (SuggestionsApi.Suggestion s : suggestions.list()) all.add(feedItem(s));
            }
        }
        if (type == null || type.isEmpty() || type.equals(String.valueOf(FEED_TYPE_QUESTIONNAIRE))) {
            QuestionnairesApi.State questionnaires = QuestionnairesApi.state(store);
            synchronized (questionnaires) {
                for (QuestionnairesApi.Questionnaire q : questionnaires.questionnaires.values()) all.add(feedItem(q));
            }
        }
        // Dates are "yyyy-MM-dd'T'HH:mm:ss", so their text order is their time order; the sort is
        // stable, so items of the same second keep the order above (newest news first).
        Collections.sort(all, (a, b) -> String.valueOf(b.createDate).compareTo(String.valueOf(a.createDate)));
        int from = Math.min((page - 1) * perPage, all.size());
        int to = Math.min(from + perPage, all.size());
        return new ArrayList<FeedItem>(all.subList(from, to));
    }

    private static FeedItem feedItem(SuggestionsApi.Suggestion s) {
        FeedItem f = new FeedItem();
        f.id = s.id;
        f.authorCode = s.authorCode;
        f.authorName = s.authorName;
        f.title = s.title;
        f.description = plain(s.content);
        f.imageStreamId = s.imageStreamId;
        f.createDate = s.createDate;
        f.commentsQuantity = s.comments.size();
        f.entityType = new EntityType(FEED_TYPE_SUGGESTION, "Предложение");
        return f;
    }

    private static FeedItem feedItem(QuestionnairesApi.Questionnaire q) {
        FeedItem f = new FeedItem();
        f.id = q.id;
        f.authorCode = q.isAuthorVisible ? q.authorCode : null;
        f.authorName = q.isAuthorVisible ? q.authorName : null;
        f.isAuthorVisible = q.isAuthorVisible;
        f.title = q.title;
        f.imageStreamId = q.imageStreamId;
        f.createDate = q.createDate;
        f.endDate = q.endDate;
        f.questionsQuantity = q.questions.size();
        f.entityType = new EntityType(FEED_TYPE_QUESTIONNAIRE, "Опрос");
        return f;
    }

    private static String plain(String html) {
        return html == null ? null : html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    private static FeedItem feedItem(News n) {
        FeedItem f = new FeedItem();
        f.id = n.id;
        f.authorCode = n.authorCode;
        f.authorName = n.authorName;
        f.title = n.title;
        f.description = plain(n.text);
        f.imageStreamId = n.imageStreamId;
        f.createDate = n.createDate;
        f.likesQuantity = n.likesQuantity;
        f.commentsQuantity = n.commentsQuantity;
        f.viewsQuantity = n.viewsQuantity;
        f.isPressService = n.isPressService;
        f.entityType = new EntityType(FEED_TYPE_NEWS, "Новость");
        return f;
    }

    private synchronized List<News> popular(String dateFrom, String dateTo) {
        Date from = parse(dateFrom);
        Date to = parse(dateTo);
        List<News> out = new ArrayList<News>();
        for (News n : news) {
            Date d = parse(n.createDate);
            if (n.isActive && !d.before(from) && !d.after(to)) out.add(n);
        }
        // Stable sort: equally viewed items stay newest first.
        Collections.sort(out, (a, b) -> b.viewsQuantity - a.viewsQuantity);
        return out;
    }

    private synchronized List<Tag> tags(List<Tag> tags) {
        return new ArrayList<Tag>(tags);
    }

    private synchronized News view(String id) {
        News n = find(id);
        n.viewsQuantity++;
        return n;
    }

    private synchronized Comment comment(String id, Employee author, String message) {
        News n = find(id);
        if (message == null || message.trim().isEmpty()) throw HttpError.badRequest("Комментарий пуст");
        Comment c = new Comment();
        c.id = newId("comment");
        c.authorCode = author.code;
        c.authorName = author.getFullname();
        c.text = message.trim();
        c.createDate = now();
        n.comments.add(c);
        n.commentsQuantity = n.comments.size();
        return c;
    }

    /** Publishes a news item (id null) or changes one; answers the item. */
    private synchronized News publish(String id, StubRequest request) {
        Employee e = request.employee();
        if (!e.roles.contains("PR")) throw new HttpError(403, "Публиковать новости может только пресс-служба");
        Multipart form = Multipart.of(request);
        String title = form.text("title");
        String text = form.text("text");
        if (isBlank(title)) throw HttpError.badRequest("Не указан заголовок");
        if (isBlank(text)) throw HttpError.badRequest("Не указан текст");
        List<String> tagValues = form.texts("tags");
        if (tagValues.isEmpty()) throw HttpError.badRequest("Не указаны теги");
        News n;
        if (id == null) {
            n = new News();
            n.id = newId("news");
            n.authorCode = e.code;
            n.authorName = e.getFullname();
            n.createDate = now();
        } else {
            n = find(id);
        }
        n.title = title.trim();
        n.text = text;
        n.heading = form.text("heading");
        n.imageDescription = form.text("imageDescription");
        n.publishAs = form.text("publishAs");
        n.isPressService = "true".equalsIgnoreCase(form.text("isPressService"));
        if (form.text("isActive") != null) n.isActive = "true".equalsIgnoreCase(form.text("isActive"));
        n.tags = resolveTags(newsTags, tagValues, "news-tag");
        List<Multipart.Part> main = form.all("MainImage");
        if (!main.isEmpty()) n.imageStreamId = putStream(main.get(0).bytes, main.get(0).contentType);
        List<Multipart.Part> secondary = form.all("SecondaryImages");
        if (!secondary.isEmpty()) {
            n.secondaryImageStreamIds = new ArrayList<String>();
            for (Multipart.Part p : secondary) n.secondaryImageStreamIds.add(putStream(p.bytes, p.contentType));
        }
        if (id == null) news.add(0, n);
        return n;
    }

    private News find(String id) {
        for (News n : news) {
            if (n.id.equals(id)) return n;
        }
        throw HttpError.notFound("Новость не найдена");
    }

    // ---------------------------------------------------------------- top questions

    private synchronized List<TopQuestion> topQuestions() {
        List<TopQuestion> out = new ArrayList<TopQuestion>(questions);
        Collections.sort(out, (a, b) -> b.likesQuantity - a.likesQuantity);
        return out;
    }

    private synchronized TopQuestion ask(Employee author, QuestionBody body) {
        if (body == null || isBlank(body.text)) throw HttpError.badRequest("Вопрос пуст");
        if (body.tags == null || body.tags.isEmpty()) throw HttpError.badRequest("Не указаны теги");
        TopQuestion q = new TopQuestion();
        q.id = newId("question");
        q.text = body.text.trim();
        q.isAnonymous = body.isAnonymous;
        if (!body.isAnonymous) {
            q.authorCode = author.code;
            q.authorName = author.getFullname();
        }
        q.createDate = now();
        q.tags = resolveTags(questionTags, body.tags, "question-tag");
        questions.add(0, q);
        return q;
    }

    private synchronized List<VideoAnswer> videoAnswers() {
        return new ArrayList<VideoAnswer>(videoAnswers);
    }

    /** The news items, newest first (for the start command and tests). */
    public synchronized List<News> getNews() {
        return new ArrayList<News>(news);
    }

    /** The top questions, newest first (for the start command and tests). */
    public synchronized List<TopQuestion> getTopQuestions() {
        return new ArrayList<TopQuestion>(questions);
    }

    // ---------------------------------------------------------------- helpers

    /** Each value is the id of a known tag or the name of a tag, which is added when new. */
    private List<Tag> resolveTags(List<Tag> known, List<String> values, String prefix) {
        List<Tag> out = new ArrayList<Tag>();
        for (String value : values) {
            Tag tag = null;
            for (Tag t : known) {
                if (t.nsiTagId.equals(value) || t.name.equalsIgnoreCase(value.trim())) tag = t;
            }
            if (tag == null) {
                tag = new Tag(newId(prefix), value.trim());
                known.add(tag);
            }
            if (!out.contains(tag)) out.add(tag);
        }
        return out;
    }

    private String putStream(byte[] bytes, String contentType) {
        return Streams.of(store).put(bytes, contentType);
    }

    private String newId(String prefix) {
        return prefix + "-" + (nextId++);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(date);
    }

    private static Date parse(String value) {
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(value);
        } catch (ParseException | NullPointerException e) {
            throw HttpError.badRequest("Некорректная дата: " + value);
        }
    }

    private static String daysAgo(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        if (c.getTime().after(new Date())) c.add(Calendar.HOUR_OF_DAY, -12);
        return format(c.getTime());
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        Employee pr = store.getEmployee("100002");
        Employee ceo = store.getEmployee("100001");
        String cover1 = putStream(Pictures.png(0xFF3F51B5), "image/png");
        String cover2 = putStream(Pictures.png(0xFF009688), "image/png");
        String cover3 = putStream(Pictures.png(0xFFFF9800), "image/png");
        String cover4 = putStream(Pictures.png(0xFF795548), "image/png");

        Tag corporate = new Tag(newId("news-tag"), "Корпоративная жизнь");
        Tag building = new Tag(newId("news-tag"), "Строительство");
        Tag sport = new Tag(newId("news-tag"), "Спорт");
        Collections.addAll(newsTags, corporate, building, sport);

        // Oldest first, each added to the top.
        seedNews(pr, "Итоги года: мы построили больше", "Компания сдала в эксплуатацию рекордный объём жилья.<br>Спасибо каждому!",
                daysAgo(20, 10), cover4, 40, building);
        seedNews(pr, "Открыт новый жилой комплекс", "Жилой комплекс на левом берегу принял первых жильцов.",
                daysAgo(3, 11), cover1, 25, building);
        seedNews(pr, "Корпоративный турнир по футболу", "Приглашаем команды подразделений на турнир.<br>Заявки до пятницы.",
                daysAgo(2, 15), cover2, 12, sport, corporate);
        seedNews(pr, "День донора в офисе", "В четверг в главном офисе пройдёт день донора.",
                daysAgo(1, 9), cover3, 7, corporate);
        Comment c = new Comment();
        c.id = newId("comment");
        c.authorCode = ceo.code;
        c.authorName = ceo.getFullname();
        c.text = "Отличная инициатива!";
        c.createDate = daysAgo(1, 12);
        news.get(0).comments.add(c);
        news.get(0).commentsQuantity = 1;

        Tag salary = new Tag(newId("question-tag"), "Зарплата");
        Tag office = new Tag(newId("question-tag"), "Офис");
        Collections.addAll(questionTags, salary, office);
        TopQuestion q1 = seedQuestion(null, "Когда будет индексация заработной платы?", daysAgo(5, 10), 31, salary);
        TopQuestion q2 = seedQuestion(store.getEmployee("100005"), "Будет ли в новом офисе парковка для сотрудников?",
                daysAgo(4, 14), 18, office);
        seedQuestion(store.getEmployee("100006"), "Можно ли работать из дома по пятницам?", daysAgo(2, 16), 9, office);

        VideoAnswer answer = new VideoAnswer();
        answer.videoStreamId = putStream(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}, "video/mp4");
        answer.createDate = daysAgo(1, 18);
        answer.authorCode = ceo.code;
        answer.authorName = ceo.getFullname();
        answer.likesQuantity = 44;
        answer.questions.add(answered(q1));
        answer.questions.add(answered(q2));
        videoAnswers.add(answer);
    }

    private void seedNews(Employee author, String title, String text, String date, String cover, int views, Tag... tags) {
        News n = new News();
        n.id = newId("news");
        n.title = title;
        n.heading = title;
        n.text = text;
        n.authorCode = author.code;
        n.authorName = author.getFullname();
        n.createDate = date;
        n.imageStreamId = cover;
        n.viewsQuantity = views;
        Collections.addAll(n.tags, tags);
        news.add(0, n);
    }

    private TopQuestion seedQuestion(Employee author, String text, String date, int likes, Tag tag) {
        TopQuestion q = new TopQuestion();
        q.id = newId("question");
        q.text = text;
        q.isAnonymous = author == null;
        if (author != null) {
            q.authorCode = author.code;
            q.authorName = author.getFullname();
        }
        q.createDate = date;
        q.likesQuantity = likes;
        q.tags.add(tag);
        questions.add(0, q);
        return q;
    }

    private static AnsweredQuestion answered(TopQuestion q) {
        AnsweredQuestion a = new AnsweredQuestion();
        a.id = q.id;
        a.text = q.text;
        a.tags = q.tags;
        return a;
    }

    // ---------------------------------------------------------------- pictures

    /** Seeded pictures: a solid-colour PNG, written without any image library. */
    static final class Pictures {
        private Pictures() {
        }

        static byte[] png(int argb) {
            int width = 64;
            int height = 32;
            java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < width; x++) {
                    raw.write((argb >> 16) & 0xFF);
                    raw.write((argb >> 8) & 0xFF);
                    raw.write(argb & 0xFF);
                }
            }
            java.util.zip.Deflater deflater = new java.util.zip.Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            java.io.ByteArrayOutputStream packed = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) packed.write(buf, 0, deflater.deflate(buf));
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
            java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13);
            header.putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(out, "IHDR", header.array());
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
            byte[] name = type.getBytes(StandardCharsets.US_ASCII);
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(name);
            crc.update(data);
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(12 + data.length);
            b.putInt(data.length).put(name).put(data).putInt((int) crc.getValue());
            out.write(b.array(), 0, b.array().length);
        }
    }
}
