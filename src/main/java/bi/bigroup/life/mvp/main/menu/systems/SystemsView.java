/*
 * Screen contract that adds, on top of BaseMvpView, one callback receiving the loaded systems
 * list.
 */
package bi.bigroup.life.mvp.main.menu.systems;

import bi.bigroup.life.data.models.menu.Systems;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface SystemsView extends BaseMvpView {

    void showSystems(List<Systems> systemsList);
}
