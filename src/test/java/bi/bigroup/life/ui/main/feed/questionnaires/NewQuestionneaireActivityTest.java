/*
 * Robolectric test of the new-questionnaire screen, opened through
 * MainActivity.onQuestionnaireClick. The screen has three tabs, the second being media. The
 * performer and the participants are chosen through SearchUserDialogFragment, and choosing the
 * same participant twice is refused with a toast, leaving one chip.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.SearchUserDialogFragment;

import com.zhy.view.flowlayout.TagFlowLayout;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.findAll;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.settle;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewQuestionneaireActivityTest {

    /** Searches in the employee dialog and taps the employee of that full name among those found. */
    private void pickEmployee(NewQuestionneaireActivity activity, int field, String query, String fullName) throws Exception {
        // Tapping the field opens the search dialog, and settle lets the fragment transaction run
        // so its view exists.
        click(activity.findViewById(field));
        settle();
        SearchUserDialogFragment dialog = null;
        // Only dialogs that still have a view count, and the loop keeps the last match, so a
        // dialog left over from an earlier pick is passed over.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchUserDialogFragment && f.getView() != null) dialog = (SearchUserDialogFragment) f;
        }
        SearchUserDialogFragment search = dialog;
        ((SearchView) search.getView().findViewById(R.id.search_view)).setQuery(query, false);
        RecyclerView found = search.getView().findViewById(R.id.recycler_view);
        View[] row = new View[1];
        // Each pass runs the frames and clears the row first, so a view found on an earlier pass
        // is never kept once it is gone from the list.
        waitFor(() -> {
            settle();
            row[0] = null;
            for (TextView text : findAll(found, TextView.class)) {
                if (fullName.equals(text.getText().toString())) row[0] = (View) text.getParent();
            }
            return row[0] != null;
        });
        while (row[0].getParent() != found) row[0] = (View) row[0].getParent();
        click(row[0]);
        settle();
    }

    @Test
    public void generalPageTakesThePerformerAndRefusesADuplicateParticipant() throws Exception {
        signIn("ivanova", "anna2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onQuestionnaireClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewQuestionneaireActivity.class.getName(), intent.getComponent().getClassName());
        NewQuestionneaireActivity activity = Robolectric.buildActivity(NewQuestionneaireActivity.class, intent).setup().get();
        settle();
        // The screen has three tabs, and the one at index 1 is the media tab.
        assertEquals(3, activity.tabs.getTabCount());
        assertEquals(activity.getString(R.string.sq_tab_media), activity.tabs.getTabAt(1).getText().toString());

        pickEmployee(activity, R.id.et_performer, "Петров", "Петров Игорь Викторович");
        assertEquals("Петров Игорь Викторович", ((TextView) activity.findViewById(R.id.et_performer)).getText().toString());

        pickEmployee(activity, R.id.et_add_participants, "Ким", "Ким Ольга Владимировна");
        // Picking the same employee a second time is refused with employee_already_exist.
        pickEmployee(activity, R.id.et_add_participants, "Ким", "Ким Ольга Владимировна");
        assertEquals(activity.getString(R.string.employee_already_exist), ShadowToast.getTextOfLatestToast());
        TagFlowLayout participants = activity.findViewById(R.id.participants_layout);
        List<TextView> chips = findAll(participants, TextView.class);
        // Only one chip remains, so the duplicate was not added to the participants.
        assertEquals(1, chips.size());
        assertEquals("Ким Ольга Владимировна", chips.get(0).getText().toString());
    }
}
