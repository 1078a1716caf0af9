/*
 * Covers the password flows around the login screen. Help opens the forgotten-password screen, a
 * phone number is entered, and the new-password screen sends the change to StubBackend. The last
 * test covers the password change on first login. The helpers chain screens by reading the intent
 * that each screen started and building the next activity from it, so a test follows the user's
 * path. All tests share one store, so the employee records fetched in setUp are the live ones, and
 * restorePasswords puts their passwords back after each test.
 */
package bi.bigroup.life.ui.auth;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.Employee;
import bi.bigroup.life.stub.Store;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen's help, the forgotten password and the new password, against the stand-in
 * backend (whose store the tests share, so each password is put back afterwards).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

    /**
     * Read directly to check which passwords the backend accepts after a screen's request.
     */
    private Store store;
    private Employee nurlanov;
    private Employee kim;

    @Before
    public void setUp() {
        store = StubBackend.start().getStore();
        nurlanov = store.findByLogin("nurlanov");
        kim = store.findByLogin("kim");
    }

    @After
    public void restorePasswords() {
        // These must be the passwords the tests sign in with. Otherwise a test that replaced one
        // would make the later sign-ins fail.
        nurlanov.password = "erlan2024";
        kim.password = "olga2024";
    }

    private ForgotPwdActivity openForgotPwdFromTheLoginScreen() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth.findViewById(R.id.tv_help));
        // Clicking help only queues an intent under Robolectric. The assert checks its target
        // before the activity is built from it.
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(ForgotPwdActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForgotPwdActivity.class, next).setup().get();
    }

    /**
     * The phone is not checked at this step. In the unknown-phone test, the refusal comes only
     * after the new password is saved.
     */
    private NewPwdActivity sendPhone(ForgotPwdActivity forgot, String phone) {
        forgot.et_phone.setText(phone);
        click(forgot.findViewById(R.id.btn_send));
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertEquals(NewPwdActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewPwdActivity.class, next).setup().get();
    }

    /**
     * Validation runs on the click, so calling this again with other values checks the form again
     * on the same activity.
     */
    private static void save(NewPwdActivity activity, String password, String confirmation) {
        activity.et_new_pwd.setText(password);
        activity.et_confirm_pwd.setText(confirmation);
        click(activity.findViewById(R.id.btn_save));
    }

    @Test
    public void helpOpensTheForgottenPasswordScreen() {
        ForgotPwdActivity forgot = openForgotPwdFromTheLoginScreen();

        click(forgot.findViewById(R.id.img_close));
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void forgottenPasswordOfAnUnknownPhoneIsRefusedByTheServer() throws Exception {
        NewPwdActivity newPwd = sendPhone(openForgotPwdFromTheLoginScreen(), "+7 700 000 00 00");
        save(newPwd, "secret77", "secret77");

        // The refusal arrives asynchronously as a toast. The test waits for any toast, then
        // compares its text so that a mismatch shows the actual message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Сотрудник с таким номером телефона не найден", ShadowToast.getTextOfLatestToast());
        assertFalse(newPwd.isFinishing());
        // The existing user's password must be untouched by the refused request.
        assertNotNull(store.authenticate("nurlanov", "erlan2024"));
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheOldOneRefusedOnTheLoginForm() throws Exception {
        // This phone belongs to the employee whose password is replaced. After saving, the screen
        // finishes without starting another screen.
        NewPwdActivity newPwd = sendPhone(openForgotPwdFromTheLoginScreen(), "8 707 555 10 05");
        save(newPwd, "nurlan-new", "nurlan-new");

        waitFor(newPwd::isFinishing);
        assertEquals(newPwd.getString(R.string.new_pwd_saved), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(newPwd).getNextStartedActivity());

        // A fresh login form proves that the change reached the server. The old password is
        // refused with the server's message, and the new one signs in and stores the session.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.et_username.setText("nurlanov");
        auth.et_pwd.setText("erlan2024");
        click(auth.findViewById(R.id.btn_login));
        waitFor(() -> "Неверный логин или пароль".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isFinishing());

        auth.et_pwd.setText("nurlan-new");
        click(auth.findViewById(R.id.btn_login));
        waitFor(auth::isFinishing);
        assertEquals("nurlanov", DataLayer.getInstance(auth).getPreferences().getAuth().getLogin());
    }

    @Test
    public void newPasswordChecksTheFieldsWithoutARequest() {
        // Built straight from its intent helper, because only local validation is tested and no
        // earlier screen is needed.
        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class,
                NewPwdActivity.getIntent(RuntimeEnvironment.getApplication(), "+7 707 555 10 05")).setup().get();

        // Four cases in turn: empty new password, one of five characters, empty confirmation, then
        // a mismatch. Each asserts the error on the field that fails.
        save(newPwd, "", "");
        assertEquals(newPwd.getString(R.string.field_error), newPwd.et_new_pwd.getError());

        save(newPwd, "short", "short");
        assertEquals(newPwd.getString(R.string.password_invalid_error), newPwd.et_new_pwd.getError());

        save(newPwd, "nurlan-new", "");
        assertEquals(newPwd.getString(R.string.field_error), newPwd.et_confirm_pwd.getError());

        save(newPwd, "nurlan-new", "nurlan-other");
        assertEquals(newPwd.getString(R.string.passwords_not_matches), newPwd.et_confirm_pwd.getError());

        assertFalse(newPwd.isFinishing());
        // Reads the store's password directly, showing that none of the four saves reached the
        // backend.
        assertEquals("erlan2024", nurlanov.password);
    }

    @Test
    public void firstLogInSetsTheSignedInUsersPasswordAndOpensTheMainScreen() throws Exception {
        // signIn returns the auth parameters. Storing them here as the login form would gives the
        // new-password screen a session and saved credentials to update.
        Preferences preferences = DataLayer.getInstance(RuntimeEnvironment.getApplication()).getPreferences();
        preferences.setAuthParams(signIn("kim", "olga2024"));
        // The two booleans passed to logInInrent put the form into the mode used here. firstLogIn
        // is then called directly to start the password change.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.logInInrent(RuntimeEnvironment.getApplication(), false, true)).setup().get();

        auth.firstLogIn();
        Intent next = shadowOf(auth).getNextStartedActivity();
        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, next).setup().get();
        save(newPwd, "olga-new-1", "olga-new-1");

        waitFor(newPwd::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(newPwd).getNextStartedActivity().getComponent().getClassName());
        // Both the store and the saved auth params must hold the new password after the screen
        // finishes and opens MainActivity.
        assertEquals("olga-new-1", kim.password);
        assertEquals("olga-new-1", preferences.getAuthParams().password);
    }
}
