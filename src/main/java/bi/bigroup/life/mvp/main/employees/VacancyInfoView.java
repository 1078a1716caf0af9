/*
 * Screen callbacks the vacancy presenter drives: show details, confirm a sent reply, open the file
 * picker, request permission, toggle an indicator.
 */
package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.data.models.employees.VacancyInfo;
import bi.bigroup.life.mvp.BaseMvpView;

public interface VacancyInfoView extends BaseMvpView {
    void setVacancy(VacancyInfo vacancyInfo);

    void addedSuccessfully();

    void selectMultipleFiles();

    void showRequestPermissionDialog(boolean isStorage);

    void showTransparentIndicator(boolean isShown);
}
