// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in employee's profile edits (sizes, height, dream education, sports, photo), the
 * sports dictionaries, plans, advantages and results, and reports of errors in HR data (the HR
 * employee is found through OfficeApi's api/Employees/Search); it also registers the BI Club
 * (BiClubApi) and the menu's tools (MenuApi).
 * GET api/Employees/Profile itself is EmployeesApi's.
 */
final class ProfileApi {
    static final String PHOTO_REFUSED = "Фотография не подходит";

    private ProfileApi() {
    }

    /** The "data" part of POST api/Employees/Profile (the app's UserDataDto). */
    static final class UserData {
        String tshirtSize;
        String shoesSize;
        String height;
        String dreamingEducation;
        List<Sport> sports;
    }

    static final class Sport {
        String sportKind;
        String sportLevel;
    }

    static void register(Router router, final Store store) {
        final ProfileData data = ProfileData.of(store);
        BiClubApi.register(router, store);
        MenuApi.register(router, store);

        // ?includeDeleted=true|false → [{"Id","Name","Code"}]; 404 for an unknown dictionary.
        router.get("api/Dictionaries/{name}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<ProfileData.Entry> entries = data.dictionary(request.param("name"),
                        "true".equalsIgnoreCase(request.query("includeDeleted")));
                if (entries == null) throw HttpError.notFound("Справочник не найден");
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (ProfileData.Entry e : entries) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("Id", e.id);
                    m.put("Code", e.id);
                    m.put("Name", e.name);
                    out.add(m);
                }
                return StubResponse.json(out);
            }
        });

        // multipart: "data" (JSON of UserDataDto) and an optional "image" file → replaces the
        // caller's sizes, height and dream education that "data" holds, the sports, and the photo
        // when one is sent.
        router.post("api/Employees/Profile", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Multipart body = Multipart.of(request);
                UserData dto;
                try {
                    dto = Json.GSON.fromJson(body.text("data"), UserData.class);
                } catch (JsonParseException e) {
                    throw HttpError.badRequest("Некорректные данные профиля");
                }
                if (dto == null) throw HttpError.badRequest("Нет данных профиля");
                List<Json.Hobby> hobbies = new ArrayList<Json.Hobby>();
                if (dto.sports != null) {
                    for (Sport sport : dto.sports) {
                        ProfileData.Entry kind = data.findEntry("EmployeesSportsKinds", sport.sportKind);
                        ProfileData.Entry level = data.findEntry("EmployeesSportsLevels", sport.sportLevel);
                        if (kind == null || level == null) throw HttpError.badRequest("Неизвестный вид спорта или уровень");
                        Json.Hobby hobby = new Json.Hobby();
                        hobby.typeId = kind.id;
                        hobby.type = kind.name;
                        hobby.levelId = level.id;
                        hobby.level = level.name;
                        hobbies.add(hobby);
                    }
                }
                List<Multipart.Part> images = body.all("image");
                Multipart.Part image = images.isEmpty() ? null : images.get(0);
                String imageType = image == null ? null : imageType(image.bytes);
                if (image != null && imageType == null) throw HttpError.badRequest(PHOTO_REFUSED);
                Employee e = request.employee();
                synchronized (store) {
                    // A field left out of "data" keeps its value (the app's JSON leaves out nulls).
                    if (dto.tshirtSize != null) e.tshirtSize = dto.tshirtSize;
                    if (dto.shoesSize != null) e.shoesSize = dto.shoesSize;
                    if (dto.height != null) e.height = dto.height;
                    if (dto.dreamingEducation != null) e.dreamingEducation = dto.dreamingEducation;
                    e.hobbies.clear();
                    e.hobbies.addAll(hobbies);
                }
                if (image != null) store.setAvatar(e.code, image.bytes, imageType);
                return StubResponse.json("ok");
            }
        });

        router.get("api/Employees/Profile/Plans", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                return StubResponse.json(data.getPlans(request.employee().code));
            }
        });

        router.get("api/Employees/Profile/Advantages", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (String title : data.getAdvantages(request.employee().code)) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("title", title);
                    out.add(m);
                }
                return StubResponse.json(out);
            }
        });

        router.get("api/Employees/Profile/Results", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (String[] r : data.getResults(request.employee().code)) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("title", r[0]);
                    m.put("value", r[1]);
                    out.add(m);
                }
                return StubResponse.json(out);
            }
        });

        // multipart: "performerCode" (an HR employee), "text", and "Attachments" files → keeps the
        // report; 400 when the performer is not an HR employee or the text is empty.
        router.post("api/Employees/ProfileErrors", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Multipart body = Multipart.of(request);
                String performerCode = body.text("performerCode");
                String text = body.text("text");
                Employee performer = store.getEmployee(performerCode);
                if (performer == null || !performer.hasRole("HR")) throw HttpError.badRequest("Выберите сотрудника HR");
                if (text == null || text.trim().isEmpty()) throw HttpError.badRequest("Опишите ошибку");
                ProfileData.ErrorReport report = data.addErrorReport(request.employee().code, performerCode, text);
                for (Multipart.Part file : body.all("Attachments")) {
                    report.attachments.put(file.fileName, file.bytes);
                }
                return StubResponse.json("ok");
            }
        });
    }

    /** "image/png" or "image/jpeg" by the file's first bytes, else null. */
    static String imageType(byte[] bytes) {
        if (bytes.length >= 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return "image/png";
        }
        if (bytes.length >= 3 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8 && (bytes[2] & 0xff) == 0xFF) {
            return "image/jpeg";
        }
        return null;
    }
}
