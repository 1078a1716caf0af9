/*
 * Declares no methods of its own; its whole contract comes from BaseMvpView.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import bi.bigroup.life.mvp.BaseMvpView;

public interface TasksSdeskView extends BaseMvpView {

}
