/*
 * Single-method callback that passes a selected Employee back from a dialog.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task;

import bi.bigroup.life.data.models.employees.Employee;

public interface DialogFragmentCallback
{
    void onEmployeeSelected(Employee employee);
}
