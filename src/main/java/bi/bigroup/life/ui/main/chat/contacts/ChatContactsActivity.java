/*
 * A screen for picking contacts, running in one of four modes chosen by an int extra: start a
 * chat, add members, forward messages or create a group. onCreate wires up the presenter, the
 * search box and two lists: the full contact list in recycler_view and the grid of picked members.
 * It then passes the chat id and mode to the presenter. The contacts adapter receives the grid's
 * adapter, so a row tap updates both lists. The presenter sends contact lists back through
 * setChatContactsList. The confirm button hands the contacts adapter's selection to the presenter
 * according to the mode.
 */
package bi.bigroup.life.ui.main.chat.contacts;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.mvp.main.chat.contacts.ChatContactsPresenter;
import bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsActivity extends BaseSwipeRefreshActivity implements ChatContactsView {
    /**
     * Mode codes read from KEY_CONTACTS_COMMAND. ChatContactsAdapter declares the same four
     * values, and the two sets must stay identical.
     */
    private static final int CONTACTS_COMMAND_START_CHAT = 1000;
    private static final int CONTACTS_COMMAND_ADD_MEMBER = 1001;
    private static final int CONTACTS_COMMAND_FORWARD_MESSAGE = 1002;
    private static final int CONTACTS_COMMAND_CREATE_GROUP = 1003;

    @InjectPresenter
    ChatContactsPresenter chatContactsPresenter;


    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.iv_chat_back)
    ImageView iv_back;
    @BindView(R.id.recycler_view_members)
    RecyclerView recycler_members;
    @BindView(R.id.ll_not_found)
    LinearLayout ll_not_found;
    @BindView(R.id.fab_confirm)
    FloatingActionButton fab_apply;

    ChatContactsAdapter contactsAdapter;
    AddMemberChatAdapter memberChatAdapter;
    int command;
    private ArrayList<String> messages;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_chat_contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before the extras check, so the presenter is set up even when the screen opens
        // without extras.
        chatContactsPresenter.init(this, dataLayer);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling. Filtering
                // happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke goes to the presenter, which filters and replies through
                // setChatContactsList.
                chatContactsPresenter.onQueryTextChange(s);
                return true;
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Without extras neither list gets an adapter and command stays 0, which matches no case
        // in setFab_confirm.
        if (bundle == null) return;
        command = bundle.getInt("KEY_CONTACTS_COMMAND");
        // The member grid has to be built first, because its adapter is passed into the contacts
        // adapter, which adds and removes picked contacts on it.
        configureMembersRecycler();
        configureRecyclerView(command, memberChatAdapter);
        String chatId = bundle.getString("KEY_CHAT_ID");
        chatContactsPresenter.setChatID(chatId, command);

        // Start-chat mode opens a chat on the first row tap, so the confirm button is hidden.
        // Forward mode also keeps the messages to send when confirm is pressed.
        switch (command) {
            case CONTACTS_COMMAND_START_CHAT:
                fab_apply.setVisibility(View.GONE);
                break;
            case CONTACTS_COMMAND_ADD_MEMBER:
                fab_apply.setIcon(R.drawable.ic_check);
                break;
            case CONTACTS_COMMAND_FORWARD_MESSAGE:
                fab_apply.setIcon(R.drawable.ic_arrow_right);
                 messages = bundle.getStringArrayList("KEY_FORWARD_MESSAGES");
                break;
            case CONTACTS_COMMAND_CREATE_GROUP:
                fab_apply.setIcon(R.drawable.ic_arrow_right);
                break;
        }
    }

    protected void configureRecyclerView(int command, AddMemberChatAdapter memberChatAdapter) {
        // recycler_view and pb_indicator come from the base activity, not from this class.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        contactsAdapter = new ChatContactsAdapter(ChatContactsActivity.this, command, memberChatAdapter);
        recycler_view.setAdapter(contactsAdapter);
    }

    @Override
    protected void swipeToRefresh() {
        // Pull-to-refresh asks the presenter to reload. The result arrives through
        // setChatContactsList.
        chatContactsPresenter.refreshContacts();
    }

    @Override
    @OnClick(R.id.iv_chat_back)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chatContactsPresenter.onDestroyView();
    }

    @Override
    public void setChatContactsList(List<BiChatContact> chatList) {
        // The not-found panel shows only for an empty list. The adapter's rows are then replaced
        // wholesale.
        ll_not_found.setVisibility(chatList.size() == 0 ? View.VISIBLE : View.GONE);
        contactsAdapter.clearData();
        contactsAdapter.addData(chatList);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        pb_indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishActivity() {
        finish();
    }


    @OnClick(R.id.fab_confirm)
    public void setFab_confirm() {
        // Every mode passes the same live selection list from the contacts adapter. Start-chat
        // mode and unknown modes do nothing here.
        switch (command) {
            case CONTACTS_COMMAND_ADD_MEMBER:
                chatContactsPresenter.addMembers(contactsAdapter.getSelectedContacts());
                break;
            case CONTACTS_COMMAND_CREATE_GROUP:
                chatContactsPresenter.nextCreateGroupActivity(contactsAdapter.getSelectedContacts());
                break;
            case CONTACTS_COMMAND_FORWARD_MESSAGE :
                chatContactsPresenter.forwardMessages(contactsAdapter.getSelectedContacts(), messages);
        }
    }
    private void configureMembersRecycler() {
        // The picked members are laid out in three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recycler_members.setLayoutManager(layoutManager);
        memberChatAdapter = new AddMemberChatAdapter(dataLayer, chatContactsPresenter, recycler_members);
        recycler_members.setAdapter(memberChatAdapter);
    }
}
