/*
 * Hosts the app's main pages behind a bottom navigation bar. Each selection runs showTab, which
 * sets the toolbar title, shows only that tab's floating action menu and swaps in a fresh page
 * fragment from newPage. MainPresenter is bound into mvpPresenter and, after init, fills in the
 * user's name, shows the add-news button for PR users and toggles the update banner through
 * isNewer. Pages switch tabs or open forms through the overridden callback methods, and a
 * successful add-news result can rebuild the feed page.
 */
package bi.bigroup.life.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import bi.bigroup.life.BuildConfig;
import bi.bigroup.life.R;
import bi.bigroup.life.data.models.AppVersion;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.mvp.main.MainPresenter;
import bi.bigroup.life.mvp.main.MainView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.bioffice.BiOfficeFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.AddTaskActivity;
import bi.bigroup.life.ui.main.chat.chats.ChatsFragment;
import bi.bigroup.life.ui.main.chat.contacts.ChatContactsActivity;
import bi.bigroup.life.ui.main.employees.EmployeesFragment;
import bi.bigroup.life.ui.main.feed.MainFeedFragment;
import bi.bigroup.life.ui.main.feed.news.AddNewsActivity;
import bi.bigroup.life.ui.main.feed.questionnaires.NewQuestionneaireActivity;
import bi.bigroup.life.ui.main.feed.suggestions.NewSuggestionActivity;
import bi.bigroup.life.ui.main.menu.MenuFragment;
import eightbitlab.com.blurview.BlurView;

/**
 * The main screen: bottom navigation between feed, BI Office, chat, employees and menu, each tab
 * with its own floating action menu, and a banner when a newer app version is out.
 */
public class MainActivity extends BaseActivity implements MainView, PageSwapCallback {

    /**
     * Matched in onActivityResult, so only this form's result can rebuild the feed page.
     */
    private static final int REQUEST_ADD_NEWS = 12;

    /**
     * Moxy fills this field by writing to it directly, so it must stay non-private.
     */
    @InjectPresenter
    MainPresenter mvpPresenter;

    BottomNavigationView v_bottom_navigation;
    CardView cv_toolbar_container;
    BlurView blurView;
    FloatingActionsMenu fam_feed;
    FloatingActionsMenu fam_bi_office;
    FloatingActionsMenu fam_chat;
    FloatingActionButton fbn_add_news;
    LinearLayout ll_page_container;
    RelativeLayout update_app;

    private TextView tv_toolbar_title;
    private TextView tv_toolbar_user;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_user = findViewById(R.id.tv_toolbar_user);
        // showTab runs on every selection, and returning true lets the bar mark the tapped item as
        // selected.
        v_bottom_navigation.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // Setting the listener does not fire it for the item already selected, so the first page
        // is shown here explicitly, before the presenter is initialised.
        showTab(v_bottom_navigation.getSelectedItemId());
        mvpPresenter.init(this, dataLayer);
        // The chat's socket connects once the user is signed in; its connect syncs the chat
        BiChatSocket.INSTANCE.connect();
    }

    /**
     * Shows the title and the floating action menu of the selected tab.
     */
    private void showTab(int itemId) {
        // The title is taken from the menu item itself, so renaming a tab in the menu resource
        // also renames the toolbar.
        tv_toolbar_title.setText(v_bottom_navigation.getMenu().findItem(itemId).getTitle());
        // Brings back the toolbar card that scrollDown may have hidden on the previous page.
        cv_toolbar_container.setVisibility(View.VISIBLE);
        // Every menu is collapsed before any is hidden, so a menu left open on one tab is closed
        // when that tab comes back.
        fam_feed.collapse();
        fam_bi_office.collapse();
        fam_chat.collapse();
        // At most one floating menu stays visible, for feed, BI Office or chat; the employees and
        // menu tabs show none.
        fam_feed.setVisibility(itemId == R.id.tab_feed ? View.VISIBLE : View.GONE);
        fam_bi_office.setVisibility(itemId == R.id.tab_bi_office ? View.VISIBLE : View.GONE);
        fam_chat.setVisibility(itemId == R.id.tab_chat ? View.VISIBLE : View.GONE);
        // A new fragment replaces the page on every call, so calling showTab again rebuilds the
        // page. commitNow applies the change before returning.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_page_content, newPage(itemId)).commitNow();
    }

    /**
     * The page of a bottom-navigation tab.
     */
    private Fragment newPage(int itemId) {
        // Any id other than the four checked here falls through to MenuFragment.
        if (itemId == R.id.tab_feed) {
            return MainFeedFragment.newInstance();
        }
        if (itemId == R.id.tab_bi_office) {
            return BiOfficeFragment.newInstance();
        }
        if (itemId == R.id.tab_chat) {
            return ChatsFragment.newInstance();
        }
        if (itemId == R.id.tab_employees) {
            return EmployeesFragment.newInstance();
        }
        return MenuFragment.newInstance();
    }

    /**
     * A page's list was scrolled down: the toolbar card gives its room to the list.
     */
    public void scrollDown() {
        // Only showTab makes the card visible again.
        cv_toolbar_container.setVisibility(View.GONE);
    }

    @Override
    public void showUserInfo(User user) {
        tv_toolbar_user.setText(user.getFullname());
    }

    @Override
    public void configureRolePR(boolean isRolePR) {
        // Users without the PR role get no button for the add-news form.
        fbn_add_news.setVisibility(isRolePR ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getAppVersion(AppVersion appVersion) {
        // The banner shows only when the reported version is strictly newer than the installed
        // VERSION_NAME; an equal or older version hides it.
        update_app.setVisibility(isNewer(appVersion.getVersion(), BuildConfig.VERSION_NAME) ? View.VISIBLE : View.GONE);
    }

    /**
     * Compares the numeric parts of two versions such as "3.7.6" and "3.7.6-prod-dev".
     */
    static boolean isNewer(String version, String current) {
        // Only the text before the first '-' counts, split at dots, so "3.7.6-prod-dev" becomes
        // the parts 3, 7 and 6.
        String[] a = version.split("-")[0].split("\\.");
        String[] b = current.split("-")[0].split("\\.");
        // Parts are compared numerically from left to right, the first difference decides, and a
        // missing part counts as 0. For "3.10.0" against "3.9.5", 3 equals 3 and then 10 > 9, so
        // the result is true. "3.7" against "3.7.0" ends equal and gives false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    /**
     * A part that is not a whole number, such as "x", counts as 0 instead of throwing, so "3.x"
     * compares like "3.0".
     */
    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The menu is collapsed first, so it is closed when the user comes back from the form.
     */
    void onAddNewsClick() {
        fam_feed.collapse();
        startActivityForResult(AddNewsActivity.getIntent(this), REQUEST_ADD_NEWS);
    }

    /**
     * A published news item ("code" 12) stands at the top of the feed: the feed page is loaded
     * anew.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page is rebuilt only if the form ended with RESULT_OK and the expected code, and the
        // user is still on the feed tab. showTab then replaces the page with a new feed fragment.
        if (requestCode == REQUEST_ADD_NEWS && resultCode == RESULT_OK && data != null && data.getIntExtra("code", 0) == 12
                && v_bottom_navigation.getSelectedItemId() == R.id.tab_feed) {
            showTab(R.id.tab_feed);
        }
    }

    void onAddSuggestionClick() {
        startActivity(NewSuggestionActivity.getIntent(this));
    }

    void onNewSdeskClick() {
        startActivity(AddSdeskActivity.getIntent(this));
    }

    void onNewTaskClick() {
        startActivity(AddTaskActivity.getIntent(this));
    }

    void onNewChat() {
        // ChatContactsActivity's command for starting a chat with one contact
        startActivity(new Intent(this, ChatContactsActivity.class).putExtra("KEY_CONTACTS_COMMAND", 1000));
    }

    void onNewGroupChat() {
        // ChatContactsActivity's command for picking the members of a new group
        startActivity(new Intent(this, ChatContactsActivity.class).putExtra("KEY_CONTACTS_COMMAND", 1003));
    }

    void onCLickUpdate() {
        startActivity(UpdateActivity.getIntent(this));
    }

    @Override
    public void onFeedTabsSelect() {
        // Selecting an item in code runs the navigation listener, which calls showTab, so the bar
        // and the page stay in step.
        v_bottom_navigation.setSelectedItemId(R.id.tab_feed);
    }

    @Override
    public void onChatsTabsSelect() {
        v_bottom_navigation.setSelectedItemId(R.id.tab_chat);
    }

    @Override
    public void onEmployeesTabsSelect() {
        v_bottom_navigation.setSelectedItemId(R.id.tab_employees);
    }

    @Override
    public void onSuggestionClick() {
        onAddSuggestionClick();
    }

    @Override
    public void onQuestionnaireClick() {
        startActivity(NewQuestionneaireActivity.getIntent(this));
    }
}
