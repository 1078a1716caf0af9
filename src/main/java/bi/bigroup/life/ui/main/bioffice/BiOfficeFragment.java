/*
 * Shows the office menu and opens the screen that matches each tapped row. Three rows start their
 * activity directly. The boards row goes through openBoard, which fetches the user's boards from
 * the tasks and services repository, then opens one board, asks the user to choose one, or shows
 * an error toast. openBoard is static and takes its Context and DataLayer as arguments, so it does
 * not depend on this fragment's state.
 */
package bi.bigroup.life.ui.main.bioffice;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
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
        rootView.findViewById(R.id.row_boards).setOnClickListener(v -> openBoard(getContext(), dataLayer));
        rootView.findViewById(R.id.row_documents).setOnClickListener(v ->
                startActivity(DocumentsActivity.getIntent(getContext())));
        rootView.findViewById(R.id.row_vacation).setOnClickListener(v ->
                startActivity(AddVacationActivity.getIntent(getContext())));
    }

    /**
     * Opens the user's board; with several boards the user picks one by name.
     */
    public static void openBoard(Context context, DataLayer dataLayer) {
        // If the fetched list is empty, nothing opens and no message is shown. If it holds exactly
        // one board, that board opens without a dialog. If it holds two or more, a dialog lists
        // their names.
        TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi()).getBoards()
                .subscribe(boards -> {
                    if (boards.isEmpty()) return;
                    if (boards.size() == 1) {
                        context.startActivity(TasksBoardActivity.getIntent(context, boards.get(0).getId()));
                        return;
                    }
                    // names is filled in the same order as boards, so the index the dialog passes
                    // as which selects the matching board. For example, tapping the second name
                    // opens boards.get(1).
                    String[] names = new String[boards.size()];
                    for (int i = 0; i < names.length; i++) names[i] = boards.get(i).getName();
                    new AlertDialog.Builder(context)
                            .setItems(names, (dialog, which) ->
                                    context.startActivity(TasksBoardActivity.getIntent(context, boards.get(which).getId())))
                            .show();
                }, e -> ToastUtils.showToast(context, R.string.connection_error));
    }
}
