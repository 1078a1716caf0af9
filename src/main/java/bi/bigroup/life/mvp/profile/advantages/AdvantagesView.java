/*
 * View contract that extends BaseMvpView with one method receiving a list of Advantages.
 */
package bi.bigroup.life.mvp.profile.advantages;

import bi.bigroup.life.data.models.user.advantages.Advantages;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface AdvantagesView extends BaseMvpView {
    void addAdvantagesList(List<Advantages> list);
}
