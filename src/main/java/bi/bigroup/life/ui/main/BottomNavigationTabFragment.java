package bi.bigroup.life.ui.main;

/**
 * A page of a bottom-navigation tab that reacts when its tab is tapped again while shown (the
 * lists scroll back to their top).
 */
public interface BottomNavigationTabFragment {

    void onBottomNavigationTabReselected();
}
