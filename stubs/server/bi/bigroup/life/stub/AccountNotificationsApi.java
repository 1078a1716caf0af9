// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * New passwords (a signed-in user's, or a forgotten one found by the mobile phone) and each
 * user's in-app notifications, which other handlers add through Store.addNotification.
 */
final class AccountNotificationsApi {
    static final String PHONE_NOT_FOUND = "Сотрудник с таким номером телефона не найден";
    static final String PASSWORD_TOO_SHORT = "Пароль должен содержать не менее 6 символов";
    static final String PASSWORDS_DIFFER = "Пароли не совпадают";
    static final String NOTIFICATION_NOT_FOUND = "Уведомление не найдено";

    private AccountNotificationsApi() {
    }

    /** Body of POST api/Account/NewPassword and api/Account/ResetPassword (the app's NewPwdParams). */
    static class NewPassword {
        String password;
        String password_confirmation;
    }

    /** One notification (the app's Notification). */
    static class Notification {
        String id;
        String entityId;
        String message;
        Integer eventType;
        String createDate;
        String authorName;
    }

    /** Employee code → that employee's notifications, newest first. Guarded by the Store. */
    static final class Notifications {
        private final Map<String, List<Notification>> byEmployee = new HashMap<String, List<Notification>>();
        private int lastId;

        void add(String employeeCode, int eventType, String entityId, String message, String authorName) {
            Notification n = new Notification();
            n.id = String.valueOf(++lastId);
            n.entityId = entityId;
            n.message = message;
            n.eventType = eventType;
            n.createDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
            n.authorName = authorName;
            List<Notification> list = byEmployee.get(employeeCode);
            if (list == null) {
                list = new ArrayList<Notification>();
                byEmployee.put(employeeCode, list);
            }
            list.add(0, n);
        }

        List<Notification> of(String employeeCode) {
            List<Notification> list = byEmployee.get(employeeCode);
            return list == null ? new ArrayList<Notification>() : new ArrayList<Notification>(list);
        }

        /** Forgets one of the employee's notifications; false when the employee has none with that id. */
        boolean remove(String employeeCode, String id) {
            List<Notification> list = byEmployee.get(employeeCode);
            if (list == null) return false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id.equals(id)) {
                    list.remove(i);
                    return true;
                }
            }
            return false;
        }
    }

    static void register(Router router, final Store store) {
        // Signed in: body {"password","password_confirmation"} → the caller's password is replaced.
        router.post("api/Account/NewPassword", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                String password = checkedPassword(request.bodyJson(NewPassword.class));
                synchronized (store) {
                    request.employee().password = password;
                }
                return StubResponse.json("ok");
            }
        });

        // Public: ?phone=... and the same body → the password of the employee with that mobile
        // phone is replaced; 400 when no employee has it.
        router.addPublic("POST", "api/Account/ResetPassword", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                String phone = digits(request.requireQuery("phone"));
                String password = checkedPassword(request.bodyJson(NewPassword.class));
                synchronized (store) {
                    for (Employee e : store.getEmployees()) {
                        if (samePhone(phone, digits(e.mobilePhoneNumber))) {
                            e.password = password;
                            return StubResponse.json("ok");
                        }
                    }
                }
                throw HttpError.badRequest(PHONE_NOT_FOUND);
            }
        });

        // The caller's notifications, newest first.
        router.get("api/Notifications", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                return StubResponse.json(store.getNotifications(request.employee().code));
            }
        });

        // Forgets one of the caller's notifications; 404 for an id the caller does not have.
        router.delete("api/Notifications/{id}", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                if (!store.removeNotification(request.employee().code, request.param("id"))) {
                    throw HttpError.notFound(NOTIFICATION_NOT_FOUND);
                }
                return new StubResponse(200, null, null);
            }
        });
    }

    private static String checkedPassword(NewPassword body) {
        if (body == null || body.password == null || body.password.length() < 6) {
            throw HttpError.badRequest(PASSWORD_TOO_SHORT);
        }
        if (!body.password.equals(body.password_confirmation)) {
            throw HttpError.badRequest(PASSWORDS_DIFFER);
        }
        return body.password;
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    /** The same number when the last ten digits agree (+7 701 ..., 8 701 ... and 701 ...). */
    private static boolean samePhone(String a, String b) {
        if (a.length() < 10 || b.length() < 10) return false;
        return a.substring(a.length() - 10).equals(b.substring(b.length() - 10));
    }
}
