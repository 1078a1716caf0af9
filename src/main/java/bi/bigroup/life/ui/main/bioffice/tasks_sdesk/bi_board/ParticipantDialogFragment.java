/*
 * Implemented by BoardTaskInfoActivity to receive a chosen participant Employee.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import bi.bigroup.life.data.models.employees.Employee;

public interface ParticipantDialogFragment {
    void onParticipantSelected(Employee employee);
}
