/*
 * View contract for plans, extending BaseMvpView with one list-receiving method.
 */
package bi.bigroup.life.mvp.profile.plans;

import bi.bigroup.life.data.models.user.plans.Plans;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface PlansView extends BaseMvpView {
    void addPlansList(List<Plans> list);
}
