/*
 * Screen view contract: BaseMvpView plus one callback that receives a list of Results.
 */
package bi.bigroup.life.mvp.profile.results;

import bi.bigroup.life.data.models.user.results.Results;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface ResultsView extends BaseMvpView {

    void addResultsList(List<Results> resultsList);
}
