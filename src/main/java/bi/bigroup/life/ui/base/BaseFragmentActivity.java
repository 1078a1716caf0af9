package bi.bigroup.life.ui.base;

/**
 * Base of the screens that host fragments (tabs, pagers); the same contract as BaseActivity.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
