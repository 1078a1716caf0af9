// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Questionnaires: reading one (with the caller's answers of an interview), uploading answer files,
 * answering (each employee's answers kept per interview number; sending the same number again
 * replaces them), passing a 360 questionnaire on to other respondents, and statistics computed
 * from all the answers held. Seeded with an ordinary questionnaire (two groups, a required
 * question), an NPS one and a 360 one. One state per Store.
 */
public final class QuestionnairesApi {

    /** Type of the 360 questionnaires, which the app passes on to the other respondents. */
    public static final int TYPE_360 = 30;
    public static final int TYPE_ORDINARY = 10;
    public static final int TYPE_NPS = 20;

    public static class Group {
        public String name;

        Group(String name) {
            this.name = name;
        }
    }

    public static class Variant {
        public String id;
        public String text;
        /** Filled in statistics only. */
        public Integer percentage;

        Variant(String id, String text) {
            this.id = id;
            this.text = text;
        }
    }

    /** A question (the app's Question). */
    public static class Question {
        public String id;
        public String text;
        public List<Variant> variants = new ArrayList<Variant>();
        public int minAnswersQuantity;
        public int maxAnswersQuantity;
        public boolean isOpen;
        public boolean isCommentAllowed;
        public Group group;
        /** Filled for the caller's interview only. */
        public List<String> currentUserAnswerVariants;
        public String currentUserAnswerComment;
    }

    public static class Respondent {
        public String code;

        Respondent(String code) {
            this.code = code;
        }
    }

    public static class Image {
        public String imageStreamId;
    }

    /** A questionnaire (the app's Questionnaire). */
    public static class Questionnaire {
        public String id;
        public String title;
        public String authorCode;
        public String authorName;
        public boolean isAuthorVisible;
        public String createDate;
        public String endDate;
        public int type;
        public String imageStreamId;
        public List<Image> secondaryImages = new ArrayList<Image>();
        public List<Question> questions = new ArrayList<Question>();
        public List<Respondent> respondents = new ArrayList<Respondent>();
    }

    /** One answer as the app sends it (its QuestionnaireAnswer). */
    public static class Answer {
        public String questionId;
        public List<String> variantIds;
        public String comment;
        public String fileStreamId;
    }

    /** A questionnaire as a row of the feed (the app's Feed, entity type 30). */
    public static class FeedItem {
        public String id;
        public String authorCode;
        public String authorName;
        public String title;
        public String createDate;
        public String endDate;
        public String imageStreamId;
        public Integer questionsQuantity;
        public Integer likesQuantity = 0;
        public Integer commentsQuantity = 0;
        public boolean isAuthorVisible;
        public Map<String, Object> entityType = new LinkedHashMap<String, Object>();

        FeedItem(Questionnaire q) {
            id = q.id;
            authorCode = q.authorCode;
            authorName = q.authorName;
            title = q.title;
            createDate = q.createDate;
            endDate = q.endDate;
            imageStreamId = q.imageStreamId;
            questionsQuantity = q.questions.size();
            isAuthorVisible = q.isAuthorVisible;
            entityType.put("code", 30);
            entityType.put("name", "Опрос");
        }
    }

    /** A questionnaire's short form for the caller (the app's QuestionnaireShortInfo). */
    public static class ShortInfo {
        public String id;
        public String title;
        public String authorCode;
        public String authorName;
        public int questionsQuantity;
        public boolean isEditingAnswersAllowed = true;
        public boolean isStatisticsVisible = true;
        public boolean isViewingAnswersAllowed = true;
        public boolean isAuthorVisible;
        public int interviewedUsersQuantity;
        public boolean isCurrentUserInterviewed;
        public int type;
        public String typeDisplayName;
        public List<Integer> currentUserInterviewNumbers = new ArrayList<Integer>();
        public String endDate;
        public String imageStreamId;

        ShortInfo(State state, Questionnaire q, String employeeCode) {
            id = q.id;
            title = q.title;
            authorCode = q.authorCode;
            authorName = q.authorName;
            questionsQuantity = q.questions.size();
            isAuthorVisible = q.isAuthorVisible;
            type = q.type;
            typeDisplayName = q.type == TYPE_NPS ? "NPS" : q.type == TYPE_360 ? "360" : "Опрос";
            endDate = q.endDate;
            imageStreamId = q.imageStreamId;
            Map<String, Map<Integer, List<Answer>>> byEmployee = state.answers.get(q.id);
            if (byEmployee != null) {
                interviewedUsersQuantity = byEmployee.size();
                Map<Integer, List<Answer>> mine = byEmployee.get(employeeCode);
                if (mine != null) {
                    currentUserInterviewNumbers.addAll(new java.util.TreeSet<Integer>(mine.keySet()));
                }
            }
            isCurrentUserInterviewed = !currentUserInterviewNumbers.isEmpty();
        }
    }

    /** Body of PUT .../Respondents (the app's Respondents). */
    public static class RespondentsBody {
        public List<String> respondentsCodes;
    }

    /** What the server holds for questionnaires. */
    public static final class State {
        public final Map<String, Questionnaire> questionnaires = new LinkedHashMap<String, Questionnaire>();
        /** Questionnaire id → employee code → interview number → answers. */
        public final Map<String, Map<String, Map<Integer, List<Answer>>>> answers =
                new LinkedHashMap<String, Map<String, Map<Integer, List<Answer>>>>();
        /** Questionnaire id → codes of the respondents it was passed on to. */
        public final Map<String, List<String>> passedOn = new LinkedHashMap<String, List<String>>();

        /** The answers of that employee's interview, or null. */
        public synchronized List<Answer> answersOf(String questionnaireId, String employeeCode, int interview) {
            Map<String, Map<Integer, List<Answer>>> byEmployee = answers.get(questionnaireId);
            if (byEmployee == null || byEmployee.get(employeeCode) == null) return null;
            return byEmployee.get(employeeCode).get(interview);
        }
    }

    private static final Map<Store, State> STATES = new WeakHashMap<Store, State>();

    private QuestionnairesApi() {
    }

    public static synchronized State state(Store store) {
        State s = STATES.get(store);
        if (s == null) {
            s = new State();
            seed(s, store);
            STATES.put(store, s);
        }
        return s;
    }

    private static void seed(State state, Store store) {
        String cover = Streams.of(store).put(Streams.SEED_PNG, "image/png");
        Employee author = store.findByLogin("ivanova");

        Questionnaire q = new Questionnaire();
        q.id = "questionnaire-1";
        q.title = "Условия работы в офисе";
        q.authorCode = author.code;
        q.authorName = author.getFullname();
        q.isAuthorVisible = true;
        q.createDate = "2026-12-01T09:00:00";
        q.endDate = "2027-01-31T18:00:00";
        q.type = TYPE_ORDINARY;
        q.imageStreamId = cover;
        q.questions.add(closed("q1-1", "Насколько вы довольны своим рабочим местом?", 1, 1, false, "Работа",
                "Доволен", "Скорее доволен", "Не доволен"));
        Question open = closed("q1-2", "Что бы вы улучшили в работе?", 0, 0, false, "Работа");
        open.isOpen = true;
        q.questions.add(open);
        q.questions.add(closed("q1-3", "Какими сервисами офиса вы пользуетесь?", 0, 2, true, "Офис",
                "Столовая", "Спортзал", "Парковка"));
        respondAll(q, store);
        state.questionnaires.put(q.id, q);

        Questionnaire nps = new Questionnaire();
        nps.id = "questionnaire-nps";
        nps.title = "Индекс лояльности сотрудников";
        nps.authorCode = author.code;
        nps.authorName = author.getFullname();
        nps.isAuthorVisible = false;
        nps.createDate = "2026-12-05T09:00:00";
        nps.endDate = "2027-02-28T18:00:00";
        nps.type = TYPE_NPS;
        nps.imageStreamId = cover;
        String[] scores = new String[11];
        for (int i = 0; i <= 10; i++) scores[i] = String.valueOf(i);
        nps.questions.add(closed("nps-1", "Насколько вероятно, что вы порекомендуете компанию как место работы?",
                1, 1, false, "uniqueGroup", scores));
        respondAll(nps, store);
        state.questionnaires.put(nps.id, nps);

        // A 360 review of the head of production by the people around him.
        Questionnaire review = new Questionnaire();
        review.id = "questionnaire-360";
        review.title = "Оценка 360: Петров Игорь Викторович";
        review.authorCode = author.code;
        review.authorName = author.getFullname();
        review.isAuthorVisible = true;
        review.createDate = "2026-12-10T09:00:00";
        review.type = TYPE_360;
        review.imageStreamId = cover;
        review.questions.add(closed("r-1", "Умеет ли сотрудник работать в команде?", 1, 1, false, "uniqueGroup",
                "Да", "Скорее да", "Нет"));
        for (String login : new String[]{"seitkali", "nurlanov", "kim"}) {
            review.respondents.add(new Respondent(store.findByLogin(login).code));
        }
        state.questionnaires.put(review.id, review);
    }

    private static Question closed(String id, String text, int min, int max, boolean comment, String group,
                                   String... variants) {
        Question question = new Question();
        question.id = id;
        question.text = text;
        question.minAnswersQuantity = min;
        question.maxAnswersQuantity = max;
        question.isCommentAllowed = comment;
        question.group = new Group(group);
        for (int i = 0; i < variants.length; i++) {
            question.variants.add(new Variant(id + "-v" + (i + 1), variants[i]));
        }
        return question;
    }

    private static void respondAll(Questionnaire q, Store store) {
        for (Employee e : store.getEmployees()) q.respondents.add(new Respondent(e.code));
    }

    static void register(Router router, final Store store) {
        router.get("api/Questionnaires/{id}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                State state = state(store);
                String interview = request.query("interviewNumber");
                int n = interview == null ? 0 : request.requireQueryInt("interviewNumber");
                synchronized (state) {
                    Questionnaire q = find(state, request.param("id"));
                    List<Answer> mine = state.answersOf(q.id, request.employee().code, n);
                    Questionnaire copy = Json.GSON.fromJson(Json.GSON.toJson(q), Questionnaire.class);
                    if (mine != null) {
                        for (Question question : copy.questions) {
                            for (Answer a : mine) {
                                if (question.id.equals(a.questionId)) {
                                    question.currentUserAnswerVariants = a.variantIds;
                                    // An empty comment is no comment, as the statistics count it.
                                    question.currentUserAnswerComment = a.comment == null || a.comment.trim().isEmpty() ? null : a.comment;
                                }
                            }
                        }
                    }
                    return StubResponse.json(copy);
                }
            }
        });

        router.post("api/Questionnaires/Files", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Multipart form = Multipart.of(request);
                List<String> ids = new ArrayList<String>();
                for (Multipart.Part p : form.all("files")) {
                    ids.add(Streams.of(store).put(p.bytes, p.contentType));
                }
                if (ids.isEmpty()) throw HttpError.badRequest("Нет файлов");
                Map<String, List<String>> body = new LinkedHashMap<String, List<String>>();
                body.put("fileStreamIds", ids);
                return StubResponse.json(body);
            }
        });

        router.post("api/Questionnaires/{id}/Answers", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                int n = request.requireQueryInt("interviewNumber");
                if (n < 1) throw HttpError.badRequest("Номер интервью начинается с 1");
                List<Answer> sent;
                try {
                    sent = Json.GSON.fromJson(request.bodyText(), new TypeToken<List<Answer>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    throw HttpError.badRequest("Некорректный JSON в теле запроса");
                }
                if (sent == null || sent.isEmpty()) throw HttpError.badRequest("Нет ответов");
                State state = state(store);
                synchronized (state) {
                    Questionnaire q = find(state, request.param("id"));
                    for (Answer a : sent) check(q, a);
                    Map<String, Map<Integer, List<Answer>>> byEmployee = state.answers.get(q.id);
                    if (byEmployee == null) {
                        byEmployee = new LinkedHashMap<String, Map<Integer, List<Answer>>>();
                        state.answers.put(q.id, byEmployee);
                    }
                    Map<Integer, List<Answer>> interviews = byEmployee.get(request.employee().code);
                    if (interviews == null) {
                        interviews = new LinkedHashMap<Integer, List<Answer>>();
                        byEmployee.put(request.employee().code, interviews);
                    }
                    interviews.put(n, sent);
                }
                return StubResponse.json(new Json.Message("Ответы сохранены"));
            }
        });

        router.put("api/Questionnaires/{id}/Respondents", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                RespondentsBody body = request.bodyJson(RespondentsBody.class);
                if (body == null || body.respondentsCodes == null) throw HttpError.badRequest("Нет респондентов");
                State state = state(store);
                synchronized (state) {
                    Questionnaire q = find(state, request.param("id"));
                    for (String code : body.respondentsCodes) {
                        if (store.getEmployee(code) == null) throw HttpError.badRequest("Неизвестный сотрудник " + code);
                    }
                    state.passedOn.put(q.id, new ArrayList<String>(body.respondentsCodes));
                }
                return StubResponse.json(new Json.Message("Опрос передан"));
            }
        });

        router.get("api/Questionnaires/Answered", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                State state = state(store);
                List<FeedItem> out = new ArrayList<FeedItem>();
                synchronized (state) {
                    for (Questionnaire q : state.questionnaires.values()) {
                        Map<String, Map<Integer, List<Answer>>> byEmployee = state.answers.get(q.id);
                        if (byEmployee != null && byEmployee.containsKey(request.employee().code)) {
                            out.add(new FeedItem(q));
                        }
                    }
                }
                return StubResponse.json(out);
            }
        });

        // The short form that the feed's questionnaire row asks for (FeedView.setQuestionnaire).
        router.get("api/Questionnaires/{id}/Short", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                State state = state(store);
                synchronized (state) {
                    return StubResponse.json(new ShortInfo(state, find(state, request.param("id")), request.employee().code));
                }
            }
        });

        router.get("api/Questionnaires/{id}/Statistics", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                State state = state(store);
                synchronized (state) {
                    Questionnaire q = find(state, request.param("id"));
                    return StubResponse.json(statistics(state, q));
                }
            }
        });
    }

    private static Questionnaire find(State state, String id) {
        Questionnaire q = state.questionnaires.get(id);
        if (q == null) throw HttpError.notFound("Опрос не найден");
        return q;
    }

    /** Refuses an answer to an unknown question, an unknown variant, or a required question left empty. */
    private static void check(Questionnaire q, Answer a) {
        Question question = null;
        for (Question candidate : q.questions) {
            if (candidate.id.equals(a.questionId)) question = candidate;
        }
        if (question == null) throw HttpError.badRequest("Нет вопроса " + a.questionId + " в опросе");
        List<String> ids = a.variantIds == null ? new ArrayList<String>() : a.variantIds;
        Set<String> known = new HashSet<String>();
        for (Variant v : question.variants) known.add(v.id);
        for (String id : ids) {
            if (!known.contains(id)) throw HttpError.badRequest("Нет варианта " + id + " в вопросе " + question.id);
        }
        boolean hasComment = a.comment != null && !a.comment.trim().isEmpty();
        if (question.isOpen && !hasComment) {
            throw HttpError.badRequest("Нет ответа на вопрос «" + question.text + "»");
        }
        if (!question.isOpen && !hasComment
                && (ids.size() < question.minAnswersQuantity || ids.size() > question.maxAnswersQuantity)) {
            throw HttpError.badRequest("Нет ответа на вопрос «" + question.text + "»");
        }
    }

    /**
     * The questionnaire's questions with, for each variant, the share (in whole percent) of the
     * held interviews that chose it among those that answered the question.
     */
    static Questionnaire statistics(State state, Questionnaire q) {
        Questionnaire copy = Json.GSON.fromJson(Json.GSON.toJson(q), Questionnaire.class);
        List<List<Answer>> interviews = new ArrayList<List<Answer>>();
        Map<String, Map<Integer, List<Answer>>> byEmployee = state.answers.get(q.id);
        if (byEmployee != null) {
            for (Map<Integer, List<Answer>> m : byEmployee.values()) interviews.addAll(m.values());
        }
        if (interviews.isEmpty()) {
            copy.questions = new ArrayList<Question>();
            return copy;
        }
        for (Question question : copy.questions) {
            int answered = 0;
            Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
            for (List<Answer> answers : interviews) {
                for (Answer a : answers) {
                    if (!question.id.equals(a.questionId) || a.variantIds == null || a.variantIds.isEmpty()) continue;
                    answered++;
                    for (String id : a.variantIds) {
                        Integer c = counts.get(id);
                        counts.put(id, c == null ? 1 : c + 1);
                    }
                }
            }
            for (Variant v : question.variants) {
                Integer c = counts.get(v.id);
                v.percentage = answered == 0 || c == null ? 0 : Math.round(c * 100f / answered);
            }
        }
        return copy;
    }

}
