/*
 * Drives VacancyInfoActivity under Robolectric against a server from StubBackend.start(), after
 * signing in and letting the main screen cache the profile. The page can be used in two ways.
 * Applying may add a motivation letter from a dialog and files picked through an
 * ACTION_GET_CONTENT result, then sends everything with the add button. Recommending sends a reply
 * with no letter or files. Both paths finish the activity once the request succeeds, and the tests
 * then read the reply from the server's store. Reopening the same vacancy shows whether the
 * "already sent" mark appears.
 */
package bi.bigroup.life.ui.main.employees;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.EmployeesDirectory;
import bi.bigroup.life.stub.StubServer;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.employees.EmployeesTestSupport.listTexts;
import static bi.bigroup.life.ui.main.employees.EmployeesTestSupport.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A vacancy's page: applying with a motivation letter and a file, recommending someone, and the
 * "already sent" mark.
 */
@RunWith(RobolectricTestRunner.class)
public class VacancyInfoTest {

    /**
     * Its store holds the replies that each test reads back.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        signIn("kim", "olga2024");
        // The main screen caches the profile whose employee code the replies carry.
        openMain();
    }

    /**
     * Returns only once the position text has loaded, so the header can be asserted directly.
     */
    private VacancyInfoActivity open(String code) throws Exception {
        VacancyInfoActivity activity = Robolectric.buildActivity(VacancyInfoActivity.class,
                VacancyInfoActivity.getIntent(RuntimeEnvironment.getApplication(), code)).setup().get();
        waitFor(() -> activity.tv_position.getText().length() > 0);
        return activity;
    }

    /**
     * Reads the store anew on every call, so counts taken before and after a send reflect only
     * that send.
     */
    private List<EmployeesDirectory.Reply> replies(String vacancyId) {
        return EmployeesDirectory.of(server.getStore()).getReplies(vacancyId);
    }

    @Test
    public void applyingSendsTheLetterAndTheFile() throws Exception {
        VacancyInfoActivity activity = open("V-001");
        assertEquals("Инженер ПТО", activity.tv_position.getText().toString());
        assertEquals("Строительное управление", activity.tv_departament.getText().toString());
        // The "already sent" mark is hidden before this user has applied.
        assertEquals(View.GONE, activity.tv_already_sent.getVisibility());

        // Checking the box opens the letter dialog. The positive button keeps the typed letter for
        // the reply.
        click(activity.cb_motivation);
        AlertDialog letter = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) letter.findViewById(R.id.et_letter)).setText("Работаю в ПТО пять лет.");
        click(letter.getButton(DialogInterface.BUTTON_POSITIVE));

        File cv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cv.txt");
        Files.write(cv.toPath(), "Резюме".getBytes(StandardCharsets.UTF_8));
        // The picker is expected to start right after the attach tap, with the storage permission
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.ll_attach_file));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Hands the page the picked file as the picker's result. The attached-files list then
        // shows its name.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
        assertTrue(listTexts(activity.recycler_view).contains("cv.txt"));

        click(activity.findViewById(R.id.btn_add));
        // The activity finishes only after the send succeeds, so the reply is stored once this
        // wait ends.
        waitFor(activity::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.success_response), ShadowToast.getTextOfLatestToast());
        // The newest reply is the last in the list.
        EmployeesDirectory.Reply reply = replies("V-001").get(replies("V-001").size() - 1);
        assertEquals("100006", reply.senderCode);
        assertEquals("100006", reply.employeeCode);
        // The user's own application carries the user's code as both sender and employee, with
        // isMyCabinet set.
        assertTrue(reply.isMyCabinet);
        assertEquals("Работаю в ПТО пять лет.", reply.message);
        assertEquals(1, reply.files.size());
        assertEquals("cv.txt", reply.files.get(0).name);
        assertEquals("Резюме", new String(reply.files.get(0).bytes, StandardCharsets.UTF_8));

        // A fresh page for the same vacancy now shows the "already sent" mark.
        assertEquals(View.VISIBLE, open("V-001").tv_already_sent.getVisibility());
    }

    @Test
    public void recommendingSendsAReplyThatIsNotAnApplication() throws Exception {
        int before = replies("V-002").size();
        VacancyInfoActivity activity = open("V-002");
        click(activity.findViewById(R.id.btn_recommend));

        waitFor(activity::isFinishing);
        assertEquals(before + 1, replies("V-002").size());
        // One reply was added, so the new one sits at the index equal to the earlier count.
        EmployeesDirectory.Reply reply = replies("V-002").get(before);
        // A recommendation is not flagged as the user's own application and carries no letter and
        // no files.
        assertFalse(reply.isMyCabinet);
        assertEquals("100006", reply.employeeCode);
        assertEquals("", reply.message);
        assertTrue(reply.files.isEmpty());

        // A recommendation leaves the "already sent" mark hidden, unlike an application.
        assertEquals(View.GONE, open("V-002").tv_already_sent.getVisibility());
    }

    @Test
    public void cancellingTheLetterUnchecksTheBox() throws Exception {
        VacancyInfoActivity activity = open("V-003");
        click(activity.cb_motivation);
        // The box is checked at the moment the letter dialog opens.
        assertTrue(activity.cb_motivation.isChecked());

        Dialog letter = ShadowDialog.getLatestDialog();
        click(((AlertDialog) letter).getButton(DialogInterface.BUTTON_NEGATIVE));
        // Cancelling the letter unchecks the box again, so no letter is kept for the reply.
        assertFalse(activity.cb_motivation.isChecked());
    }
}
