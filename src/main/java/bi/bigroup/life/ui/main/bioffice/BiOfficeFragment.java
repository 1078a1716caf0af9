package bi.bigroup.life.ui.main.bioffice;

import android.os.Bundle;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.main.bioffice.documents.DocumentsActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_hrtask.AddVacationActivity;

/**
 * The BI Office tab's page: one row per office screen (tasks and service desk, documents,
 * vacation request, boards).
 */
public class BiOfficeFragment extends BaseFragment {

    public static BiOfficeFragment newInstance() {
        return new BiOfficeFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_bi_office;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        // The rows of tasks/service desk and boards open the screens of the tasks area (joined there).
        rootView.findViewById(R.id.row_documents).setOnClickListener(v ->
                startActivity(DocumentsActivity.getIntent(getContext())));
        rootView.findViewById(R.id.row_vacation).setOnClickListener(v ->
                startActivity(AddVacationActivity.getIntent(getContext())));
    }
}
