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
 * Suggestions: the known tags, creating a suggestion with its cover, extra images and tags
 * (multipart), reading one with its comments, and commenting on it. One state per Store.
 */
public final class SuggestionsApi {

    /** A tag: {"nsiTagId", "name"} (the app's Tags). */
    public static class Tag {
        public String nsiTagId;
        public String name;

        Tag(String nsiTagId, String name) {
            this.nsiTagId = nsiTagId;
            this.name = name;
        }
    }

    /** An extra image: {"imageStreamId"}. */
    public static class Image {
        public String imageStreamId;

        Image(String imageStreamId) {
            this.imageStreamId = imageStreamId;
        }
    }

    /** A comment (the app's Comment). */
    public static class Comment {
        public String id;
        public String authorCode;
        public String authorName;
        public String text;
        public String createDate;
    }

    /** A suggestion (the app's Suggestion). */
    public static class Suggestion {
        public String id;
        public String title;
        public String content;
        public String header;
        public String authorCode;
        public String authorName;
        public String createDate;
        public String imageStreamId;
        public List<Image> secondaryImages = new ArrayList<Image>();
        public List<Tag> tags = new ArrayList<Tag>();
        public List<Comment> comments = new ArrayList<Comment>();
    }

    /** What the server holds for suggestions. */
    public static final class State {
        public final Map<String, Tag> tags = new LinkedHashMap<String, Tag>();
        public final Map<String, Suggestion> suggestions = new LinkedHashMap<String, Suggestion>();
        private int nextTag = 1;
        private int nextSuggestion = 1;
        private int nextComment = 1;

        State() {
            addTag("Офис");
            addTag("Производство");
            addTag("IT");
        }

        synchronized Tag addTag(String name) {
            Tag tag = new Tag("tag-" + (nextTag++), name);
            tags.put(tag.nsiTagId, tag);
            return tag;
        }

        /** The tag with that id, or the known or new tag of that name. */
        synchronized Tag tagFor(String value) {
            Tag tag = tags.get(value);
            if (tag != null) return tag;
            for (Tag t : tags.values()) {
                if (t.name.equalsIgnoreCase(value)) return t;
            }
            return addTag(value);
        }

        public synchronized List<Suggestion> list() {
            return new ArrayList<Suggestion>(suggestions.values());
        }
    }

    private static final Map<Store, State> STATES = new WeakHashMap<Store, State>();

    private SuggestionsApi() {
    }

    /** The suggestions that the server holds for that store. */
    public static synchronized State state(Store store) {
        State s = STATES.get(store);
        if (s == null) {
            s = new State();
            STATES.put(store, s);
        }
        return s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /** Registers the suggestions, the questionnaires (QuestionnairesApi) and the streams they serve. */
    static void register(Router router, final Store store) {
        Streams.register(router, store);
        QuestionnairesApi.register(router, store);

        router.get("api/Suggestions/Tags", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                State state = state(store);
                synchronized (state) {
                    return StubResponse.json(new ArrayList<Tag>(state.tags.values()));
                }
            }
        });

        router.post("api/Suggestions", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Multipart form = Multipart.of(request);
                String title = form.text("title");
                String content = form.text("content");
                List<String> tags = form.texts("tags");
                if (title == null || title.trim().isEmpty()) throw HttpError.badRequest("Не указан заголовок");
                if (content == null || content.trim().isEmpty()) throw HttpError.badRequest("Не указан текст");
                if (tags.isEmpty()) throw HttpError.badRequest("Не указаны теги");
                State state = state(store);
                Streams streams = Streams.of(store);
                Suggestion s = new Suggestion();
                s.title = title;
                s.content = content;
                s.header = form.text("header");
                s.authorCode = request.employee().code;
                s.authorName = request.employee().getFullname();
                s.createDate = now();
                for (Multipart.Part p : form.all("MainImage")) {
                    s.imageStreamId = streams.put(p.bytes, p.contentType);
                }
                for (Multipart.Part p : form.all("SecondaryImages")) {
                    s.secondaryImages.add(new Image(streams.put(p.bytes, p.contentType)));
                }
                synchronized (state) {
                    for (String value : tags) s.tags.add(state.tagFor(value));
                    s.id = "suggestion-" + (state.nextSuggestion++);
                    state.suggestions.put(s.id, s);
                }
                // The other employees are told of it ("40", suggestion created, of NotificationEnums).
                for (Employee e : store.getEmployees()) {
                    if (!e.code.equals(s.authorCode)) {
                        store.addNotification(e.code, 40, s.id, "Новое предложение: " + s.title, s.authorName);
                    }
                }
                return StubResponse.json(s);
            }
        });

        router.get("api/Suggestions/{id}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                State state = state(store);
                synchronized (state) {
                    Suggestion s = state.suggestions.get(request.param("id"));
                    if (s == null) throw HttpError.notFound("Предложение не найдено");
                    return StubResponse.json(s);
                }
            }
        });

        router.post("api/Suggestions/{id}/Comments", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Json.Message body = request.bodyJson(Json.Message.class);
                if (body == null || body.message == null || body.message.trim().isEmpty()) {
                    throw HttpError.badRequest("Пустой комментарий");
                }
                State state = state(store);
                synchronized (state) {
                    Suggestion s = state.suggestions.get(request.param("id"));
                    if (s == null) throw HttpError.notFound("Предложение не найдено");
                    Comment c = new Comment();
                    c.id = "comment-" + (state.nextComment++);
                    c.authorCode = request.employee().code;
                    c.authorName = request.employee().getFullname();
                    c.text = body.message;
                    c.createDate = now();
                    s.comments.add(c);
                    return StubResponse.json(c);
                }
            }
        });
    }
}
