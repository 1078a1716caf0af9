/*
 * Declares the profile screen contract: onAuthorizationSuccess is added to BaseMvpView and queued
 * with AddToEndStrategy, so each success call is replayed to views attached later.
 */
package bi.bigroup.life.mvp.profile;

import bi.bigroup.life.mvp.BaseMvpView;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface ProfileView extends BaseMvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void onAuthorizationSuccess();
}
