/*
 * Supplies the view state for BiBoardPresenter; each getViewState call builds a fresh
 * BiBoardView$$State with its own empty command queue.
 */
package bi.bigroup.life.mvp.main.biboard;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BiBoardPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BiBoardView$$State();
    }
}
