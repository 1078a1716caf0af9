/*
 * Declares five no-argument callbacks for tab switches and clicks.
 */
package bi.bigroup.life.ui.main;

public interface PageSwapCallback {
    void onFeedTabsSelect();

    void onChatsTabsSelect();

    void onEmployeesTabsSelect();

    void onSuggestionClick();

    void onQuestionnaireClick();
}
