/*
 * Adds to BaseMvpView calls to replace the shown list, append to it, and toggle a per-item loading
 * indicator.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface TasksServicesView extends BaseMvpView {

    void setList(List<?> list);

    void addList(List<?> list);

    void showLoadingItemIndicator(boolean show);

}
