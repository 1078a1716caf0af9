/*
 * Creates a new QuestStatisticsView$$State on every call, giving QuestStatisticsPresenter the
 * object that queues and forwards its view calls.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class QuestStatisticsPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new QuestStatisticsView$$State();
    }
}
