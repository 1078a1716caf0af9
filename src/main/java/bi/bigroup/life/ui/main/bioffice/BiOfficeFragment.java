package bi.bigroup.life.ui.main.bioffice;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksServicesRepositoryProvider;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.main.bioffice.documents.DocumentsActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksSdeskActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_hrtask.AddVacationActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.TasksBoardActivity;
import bi.bigroup.life.utils.ToastUtils;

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
        rootView.findViewById(R.id.row_tasks_sdesk).setOnClickListener(v ->
                startActivity(TasksSdeskActivity.getIntent(getContext())));
        rootView.findViewById(R.id.row_boards).setOnClickListener(v -> openBoard());
        rootView.findViewById(R.id.row_documents).setOnClickListener(v ->
                startActivity(DocumentsActivity.getIntent(getContext())));
        rootView.findViewById(R.id.row_vacation).setOnClickListener(v ->
                startActivity(AddVacationActivity.getIntent(getContext())));
    }

    /**
     * Opens the user's board; with several boards the user picks one by name.
     */
    private void openBoard() {
        TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi()).getBoards()
                .subscribe(boards -> {
                    if (getContext() == null || boards.isEmpty()) return;
                    if (boards.size() == 1) {
                        startActivity(TasksBoardActivity.getIntent(getContext(), boards.get(0).getId()));
                        return;
                    }
                    String[] names = new String[boards.size()];
                    for (int i = 0; i < names.length; i++) names[i] = boards.get(i).getName();
                    new AlertDialog.Builder(getContext())
                            .setItems(names, (dialog, which) ->
                                    startActivity(TasksBoardActivity.getIntent(getContext(), boards.get(which).getId())))
                            .show();
                }, e -> ToastUtils.showToast(getContext(), R.string.connection_error));
    }
}
