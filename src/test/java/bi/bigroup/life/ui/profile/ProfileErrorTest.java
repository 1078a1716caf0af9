/*
 * Robolectric tests of the profile error report. setUp starts the stub backend, grants storage
 * permission and signs in as petrov. The first test goes from the profile button to the report
 * screen. It picks an HR employee through the search dialog, types a text, and attaches a
 * temporary file by returning it as the picker's result. After sending, it reads the last stored
 * report. The second test sends with the performer missing, then with the text empty. Each time it
 * expects a field error, an open screen and no new report.
 */
package bi.bigroup.life.ui.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.ProfileData;
import bi.bigroup.life.stub.StubServer;
import bi.bigroup.life.ui.profile.profile_data.AddProfileErrorActivity;
import bi.bigroup.life.ui.profile.profile_data.SearchHrDialogFragment;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileErrorTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubBackend.start();
        // Granted before any screen is built, since the first test attaches a local file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn("petrov", "igor2024");
    }

    /** The profile's button opens the report; an HR employee found by name and a text are sent and kept. */
    @Test
    public void errorReportGoesToTheChosenHrEmployee() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        click(profile.findViewById(R.id.fam_profile_error));
        // Builds the report screen from the intent the profile button started.
        AddProfileErrorActivity screen = Robolectric.buildActivity(AddProfileErrorActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        // Tapping the performer field shows the HR search dialog.
        click(screen.findViewById(R.id.et_performer));
        SearchHrDialogFragment search = null;
        // Finds the dialog among the fragments. If several match, the last one found is used.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchHrDialogFragment) search = (SearchHrDialogFragment) f;
        }
        SearchHrDialogFragment dialog = search;
        ((SearchView) dialog.getView().findViewById(R.id.search_view)).setQuery("ахмет", false);
        RecyclerView found = dialog.getView().findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() == 1);
        click(found.getChildAt(0));
        // Picking the result fills the field with the employee's full name.
        assertEquals("Ахметова Динара Болатовна", ((EditText) screen.findViewById(R.id.et_performer)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_content)).setText("Неверная дата рождения");
        // A temporary file with known bytes, so its stored content can be compared later.
        File scan = File.createTempFile("passport", ".pdf");
        try (FileOutputStream out = new FileOutputStream(scan)) {
            out.write("%PDF-1.4".getBytes("UTF-8"));
        }
        click(screen.findViewById(R.id.ll_attach_file));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returns the file's Uri as the picker's result, as if the user had chosen it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
        click(screen.findViewById(R.id.btn_send));
        // The screen finishing is taken as the sign that sending is done.
        waitFor(screen::isFinishing);
        List<ProfileData.ErrorReport> reports = ProfileData.of(server.getStore()).getErrorReports();
        // The newest report is taken as the last in the store's list.
        ProfileData.ErrorReport report = reports.get(reports.size() - 1);
        // 100004 is the signed-in petrov, and 100003 is the HR employee chosen in the dialog.
        assertEquals("100004", report.authorCode);
        assertEquals("100003", report.performerCode);
        assertEquals("Неверная дата рождения", report.text);
        // Attachments are keyed by the file's name and hold its bytes.
        assertEquals("%PDF-1.4", new String(report.attachments.get(scan.getName()), "UTF-8"));
    }

    /** Without an HR employee, then without a text, the screen marks the field and sends nothing. */
    @Test
    public void missingPerformerOrTextIsMarked() throws Exception {
        // Opened directly from its intent factory, not through the profile.
        AddProfileErrorActivity screen = Robolectric.buildActivity(AddProfileErrorActivity.class,
                AddProfileErrorActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Report count before sending, to prove nothing is added.
        int before = ProfileData.of(server.getStore()).getErrorReports().size();

        ((EditText) screen.findViewById(R.id.et_content)).setText("Неверный адрес");
        click(screen.findViewById(R.id.btn_send));
        // With no performer chosen, the error lands on the performer field.
        assertEquals(screen.getString(R.string.field_error), ((EditText) screen.findViewById(R.id.et_performer)).getError().toString());

        // An employee built in the test with the code and name the screen needs.
        Employee hr = new Employee();
        hr.code = "100003";
        hr.fullname = "Ахметова Динара Болатовна";
        click(screen.findViewById(R.id.et_performer));
        // Calls the selection callback directly instead of going through the search results.
        screen.onEmployeeSelected(hr);
        ((EditText) screen.findViewById(R.id.et_content)).setText("");
        click(screen.findViewById(R.id.btn_send));
        // With a performer set but an empty text, the error moves to the content field.
        assertEquals(screen.getString(R.string.field_error), ((EditText) screen.findViewById(R.id.et_content)).getError().toString());
        assertTrue(!screen.isFinishing());
        // Neither failed attempt reached the server.
        assertEquals(before, ProfileData.of(server.getStore()).getErrorReports().size());
    }
}
