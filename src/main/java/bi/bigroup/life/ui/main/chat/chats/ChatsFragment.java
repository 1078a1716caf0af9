/*
 * Runs the chats screen, which switches between three sections: the main chat list, a horizontal
 * strip of frequent chats and the contact search results. Each change typed into the toolbar
 * search field goes to the presenter, which calls back through the ChatsView methods to fill an
 * adapter and show its section while hiding the others. The main adapter holds the bottom sheet
 * behavior and records the pressed chat. The sheet's entries then send hide, clear, notification
 * or leave commands for that chat over the chat socket. The presenter must be initialised before
 * the adapters, and the sheet before the main adapter.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiChatFind;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.mvp.main.chat.chats.ChatsPresenter;
import bi.bigroup.life.mvp.main.chat.chats.ChatsView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.utils.ContextUtils;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.List;
import java.util.Objects;

public class ChatsFragment extends BaseFragment implements ChatsView {

    @InjectPresenter
    ChatsPresenter chatsPresenter;

    /**
     * Also handed to the presenter in configureRecyclerView, and read by the sheet handler to get
     * the pressed chat.
     */
    private ChatsAdapter chatsAdapter;
    private ChatsFreqAdapter chatsFreqAdapter;
    private ChatsFindContactsAdapter chatsFindContactsAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView rv_main;

    @BindView(R.id.rv_freq_chats)
    RecyclerView rv_freq_chats;

    @BindView(R.id.rv_contacts_all)
    RecyclerView rv_contacts_all;

    @BindView(R.id.ll_chats)
    LinearLayout ll_chats;

    @BindView(R.id.ll_row_find_contacts)
    LinearLayout ll_row_find_contacts;
    @BindView(R.id.ll_row_freq_chats)
    LinearLayout ll_row_freq_chats;



    @BindView(R.id.rl_change_notification)
    RelativeLayout bottom_rl_share;
    @BindView(R.id.rl_hide_chat)
    RelativeLayout bottom_rl_edit;
    @BindView(R.id.rl_clean_history)
    RelativeLayout bottom_rl_clean_history;
    @BindView(R.id.rl_exit_group)
    RelativeLayout bottom_rl_exit_group;

    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;
    @BindView(R.id.bottom_sheet_underground)
    View bottom_underground;
    private BottomSheetBehavior bottomSheetBehavior;


    @BindView(R.id.tv_chats_freq_title)
    TextView tv_chats_freq_title;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    SearchView search_view;


    /**
     * Root view, kept so the soft keyboard can be hidden through it later.
     */
    private View view;

    /**
     * Looked up on the hosting activity in onCreateOptionsMenu; it stays null if not found, and
     * each use checks for that.
     */
    private FloatingActionsMenu fam;

    public static ChatsFragment newInstance() {
        return new ChatsFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_chats;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {


        // Must run before configureRecyclerView, which passes the main adapter to this presenter.
        chatsPresenter.init(getContext(), dataLayer);

        this.view = view;

        // Order matters: the main adapter is built with bottomSheetBehavior, which stays null
        // until configureSheetBehavior has run.
        configureSheetBehavior();
        configureRecyclerView();

        // All four sheet entries share one handler, which branches on the id of the clicked view.
        bottom_rl_edit.setOnClickListener(this::onSheetEntryClick);
        bottom_rl_clean_history.setOnClickListener(this::onSheetEntryClick);
        bottom_rl_share.setOnClickListener(this::onSheetEntryClick);
        bottom_rl_exit_group.setOnClickListener(this::onSheetEntryClick);

        bottom_sheet.setFocusable(true);

        ((AppCompatActivity) Objects.requireNonNull(getActivity())).setSupportActionBar(toolbar);
        toolbar.setTitle("");
        // Without this call onCreateOptionsMenu never runs, and the search field is never added to
        // the toolbar.
        setHasOptionsMenu(true);

    }


    /**
     * Hides the long-pressed chat, clears its history, or, for a group, switches its notifications
     * or leaves it; then hides the sheet. The list shows what the server sends back.
     */
    private void onSheetEntryClick(View entry) {
        BiChat chat = chatsAdapter.getPressedChat();
        // Only chat type 2 counts as a group. Every other type goes to the contact commands, and
        // for those the notification and leave entries just close the sheet.
        boolean group = chat.getChatType() == 2;
        BiChatSocket socket = BiChatSocket.INSTANCE;
        switch (entry.getId()) {
            case R.id.rl_hide_chat:
                if (group) socket.hideGroup(chat.getId());
                else socket.hideContact(chat.getId());
                break;
            case R.id.rl_clean_history:
                if (group) socket.clearGroupHistory(chat.getId());
                else socket.clearContactHistory(chat.getId());
                break;
            case R.id.rl_change_notification:
                if (group) socket.groupNotificationsDisabling(chat.getId());
                break;
            case R.id.rl_exit_group:
                if (group) socket.leftGroup(chat.getId());
                break;
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void configureSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        // 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet starts out of view.
        bottomSheetBehavior.setState(5);
        bottom_underground.setOnTouchListener((view1, motionEvent) -> {
            // Only the initial press on the backdrop is consumed, and it hides the sheet; moves
            // and releases fall through.
            if (MotionEvent.ACTION_DOWN != motionEvent.getAction()) return false;
            bottomSheetBehavior.setState(5);
            return true;
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // The backdrop appears only once the sheet is fully expanded and goes away once it
                // is hidden; the dragging, settling and collapsed states leave it as it was.
                if (i == BottomSheetBehavior.STATE_EXPANDED) {
                    bottom_underground.setVisibility(View.VISIBLE);
                } else if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    bottom_underground.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void configureRecyclerView() {
        // main chats
        chatsAdapter = new ChatsAdapter(dataLayer, bottomSheetBehavior);
        chatsPresenter.setAdapter(chatsAdapter);
        rv_main.setAdapter(chatsAdapter);
        // The main list never scrolls on its own in either direction.
        rv_main.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // find contacts
        chatsFindContactsAdapter = new ChatsFindContactsAdapter();
        // Shows title and contact rows mixed, as chosen per item by
        // ChatsFindContactsAdapter.getItemViewType.
        rv_contacts_all.setAdapter(chatsFindContactsAdapter);

        // freq chat
        chatsFreqAdapter = new ChatsFreqAdapter(dataLayer);
        rv_freq_chats.setAdapter(chatsFreqAdapter);
        // The frequent-chats strip scrolls sideways only.
        rv_freq_chats.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
    }


    @Override
    public void showLoadingIndicator(boolean isLoading) {
        // Uses the same indicator as showLoadingItemIndicator, so either call can hide what the
        // other showed.
        pb_indicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setChatsList(Boolean show, List<BiChat> chats, boolean isFreq) {
        // A full chat list, as opposed to a frequent-chats result, also closes the strip,
        // collapses the search field and hides the keyboard.
        if (!isFreq) {
            ll_row_freq_chats.setVisibility(View.GONE);
            search_view.setIconified(true);
            ContextUtils.hideSoftKeyboard(view);
        }
        ll_row_find_contacts.setVisibility(View.GONE);

        // The frequent-chats title shows only when isFreq is set.
        tv_chats_freq_title.setVisibility(isFreq ? View.VISIBLE : View.GONE);



        ll_chats.setVisibility(View.VISIBLE);
        // Clearing and then adding replaces the list, since addData only appends.
        chatsAdapter.clearData();
        chatsAdapter.addData(chats);


    }

    @Override
    public void setFindContactList(Boolean show, List<BiChatFind> chats) {
        ll_row_freq_chats.setVisibility(View.GONE);
        ll_chats.setVisibility(View.GONE);
        // When show is false the section is hidden, but its old results stay in the adapter until
        // the next shown result replaces them.
        ll_row_find_contacts.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show)  {
            chatsFindContactsAdapter.clearData();
            chatsFindContactsAdapter.addData(chats);
        }
    }

    @Override
    public void setFreqList(Boolean show, List<BiChat> chats) {
        ll_row_find_contacts.setVisibility(View.GONE);
        // As in setFindContactList, the strip's data is replaced only when it is shown; the main
        // chat list is left untouched.
        ll_row_freq_chats.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show)  {
            chatsFreqAdapter.clearData();
            chatsFreqAdapter.addData(chats);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, each time the fragment's view is
        // destroyed.
        chatsPresenter.onDestroy();
    }

    @Override
    public void showLoadingItemIndicator(boolean isLoading) {
        pb_indicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.search_menu, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        searchView.setQueryHint("Поиск");
        searchView.setIconifiedByDefault(false);


        // The magnifier icon is hidden by a zero max width, wrap-content size and no drawable, and
        // the search plate's background is made transparent below.
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        searchIcon.setAdjustViewBounds(true);
        searchIcon.setMaxWidth(0);
        searchIcon.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchIcon.setImageDrawable(null);

        View searchplate = searchView.findViewById(R.id.search_plate);
        searchplate.setBackgroundColor(Color.TRANSPARENT);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Submitting does nothing more, since each keystroke has already started a search;
            // returning true stops the default submit handling.
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Called on every change, including the empty text left when the field is cleared.
                chatsPresenter.searchChatGlobal(newText);
                return true;
            }
        });

        // getActivity() returns null when the fragment is detached, and the lookup then throws;
        // the exception is caught and fam stays null.
        try {
            fam = (FloatingActionsMenu) ((AppCompatActivity) getActivity()).findViewById(R.id.fam_chat);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        myActionMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Opening search puts the presenter in pre-search mode and hides the floating
                // menu, and closing undoes both. Returning true lets the action view actually
                // expand or collapse.
                chatsPresenter.setPreSearch(true);
                if (fam != null) fam.setVisibility(View.GONE);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                chatsPresenter.setPreSearch(false);

                if (fam != null) fam.setVisibility(View.VISIBLE);

                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        // With no cases listed, every selected item is reported as handled.
        return true;
    }



}
