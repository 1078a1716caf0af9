// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;

/**
 * Sign-in, push-token registration and the app-version check.
 */
final class AccountApi {
    static final String WRONG_CREDENTIALS = "Неверный логин или пароль";

    private AccountApi() {
    }

    static void register(Router router, final Store store) {
        // Body {"login","password"} → the app's Auth, or 400 on a wrong login or password.
        router.addPublic("POST", "api/Account/SignIn", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Json.SignIn body = request.bodyJson(Json.SignIn.class);
                if (body == null) throw HttpError.badRequest(WRONG_CREDENTIALS);
                Employee e = store.authenticate(body.login, body.password);
                if (e == null) throw HttpError.badRequest(WRONG_CREDENTIALS);
                Json.Auth auth = new Json.Auth();
                auth.token = store.issueToken(e.code);
                auth.login = e.login;
                auth.roles = new ArrayList<String>(e.roles);
                auth.employeeCode = e.code;
                return StubResponse.json(auth);
            }
        });

        // ?token=...&platform=N → stores the push token for the caller; answers the JSON string "ok".
        router.post("api/Account/FCMToken", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                String token = request.requireQuery("token");
                int platform = request.requireQueryInt("platform");
                store.registerPushToken(request.employee().code, token, platform);
                return StubResponse.json("ok");
            }
        });

        // ?platform=N → {"version": "..."}.
        router.get("api/AppVersion", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                request.requireQueryInt("platform");
                return StubResponse.json(new Json.AppVersion(store.getAppVersion()));
            }
        });
    }
}
