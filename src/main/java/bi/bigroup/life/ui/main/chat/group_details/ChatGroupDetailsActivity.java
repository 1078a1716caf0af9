/*
 * Group chat details screen: shows the group's name, avatar, description, shared media count and
 * member list, and offers rename, add-member, leave, remove-member and start-chat actions.
 * onCreate builds the member adapter with the presenter, initializes the presenter, sets up the
 * toolbar, then loads the chat from the intent extras or finishes if there are none; onNewIntent
 * loads a new chat into the same screen. The presenter calls back into the fill and dialog
 * methods, and the dialogs' confirm buttons call the presenter's renameGroup, removeMember and
 * leftGroup. The options menu reads the presenter's current chat and your member, so
 * fillDescriptionGroup rebuilds the menu once these are known.
 */
package bi.bigroup.life.ui.main.chat.group_details;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.Member;
import bi.bigroup.life.mvp.main.chat.group_details.ChatGroupDetailsPresenter;
import bi.bigroup.life.mvp.main.chat.group_details.ChatGroupDetailsView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.chat.contacts.ChatContactsActivity;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.r0adkll.slidr.Slidr;

import java.util.List;
import java.util.Objects;

public class ChatGroupDetailsActivity extends BaseActivity implements ChatGroupDetailsView {


    @InjectPresenter
    ChatGroupDetailsPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tv_chat_name)
    TextView tv_chat_name;

    @BindView(R.id.chat_details_infobar)
    LinearLayout chat_details_infobar;

    @BindView(R.id.img_avatar)
    ImageView img_avatar;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_media)
    TextView tv_media;

    @BindView(R.id.fab_start_chat)
    FloatingActionButton fab_start_chat;


    ChatGroupDetailsContactsAdapter contactsAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_chat_group_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slidr lets the user close this screen with a swipe gesture.
        Slidr.attach(this);

        // The adapter is given the presenter, so the presenter field must already be injected at
        // this point.
        configureRecyclerView();
        presenter.init(this, dataLayer);

        // toolbar
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // requireNonNull throws if no action bar is set; the setSupportActionBar call above
        // provides one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        // Without extras there is no chat to show, so the screen closes and initChat is never
        // called.
        if (getIntent().getExtras() == null)
            finish();
        else
            presenter.initChat(getIntent().getExtras());


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extras are passed on as they are, even when they are null.
        presenter.initChat(intent.getExtras());
    }

    protected void configureRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        contactsAdapter = new ChatGroupDetailsContactsAdapter(dataLayer, presenter);
        recycler_view.setAdapter(contactsAdapter);
    }

    @Override
    public void showEditGroupName(Boolean isAdmin, String groupName) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialoglayout, null);
        dialogBuilder.setView(dialogView);

        EditText editText = (EditText) dialogView.findViewById(R.id.et_dialog);
        editText.setText(groupName);

        dialogBuilder.setTitle("Переименование группы");
        dialogBuilder.setMessage("Введите новое название группы");
        dialogBuilder.setPositiveButton("Переименовать", (dialog, whichButton) ->
                presenter.renameGroup(editText.getText().toString()));

        dialogBuilder.setNegativeButton(R.string.cancel, (dialog, whichButton) -> dialog.cancel());

        dialogBuilder.create().show();
    }

    @Override
    public void setMembersList(List<Member> memberList, Boolean isAdmin) {
        contactsAdapter.clearData();
        // The admin flag is set before the members are added, so the rows bound by that redraw
        // already see the new flag.
        contactsAdapter.setAdmin(isAdmin);
        contactsAdapter.addData(memberList);
    }


    @Override
    public void showRemoveDialog(Member member) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Удаление")
                .setMessage("Вы действительно хотите удалить из группы " + member.getName() + "?")
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.cancel())
                .setPositiveButton(R.string.yes, (dialog, which) ->
                        presenter.removeMember(member.getUserId()))
                .show();
    }

    @Override
    public void showExitDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Выход из группы")
                .setMessage("Вы действительно хотите выйти из группы?")
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.cancel())
                .setPositiveButton(R.string.yes, (dialog, which) ->
                        presenter.leftGroup())
                .show();
    }

    @Override
    public void fillDescription(String description) {
        tv_desc.setText(description);
    }

    @Override
    public void fillDescriptionGroup(BiChat currentChat, Member yourMember, String urlAvatar) {
        tv_chat_name.setText(currentChat.getName());
        // The info bar is shown only while your own member is marked as deleted from the group.
        chat_details_infobar.setVisibility(yourMember.isDeleted() ? View.VISIBLE : View.GONE);

        PicassoUtils.showAvatar(dataLayer.getPicasso(), img_avatar, urlAvatar,
                R.drawable.ic_group);

        // Rebuilds the options menu now that the presenter has a chat to read from.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showAllMediaFilesCount(int count) {
        tv_media.setText("Общие медиа: " + count);
    }


    @OnClick(R.id.iv_chat_back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating leaves the menu empty until a chat is loaded;
        // fillDescriptionGroup later rebuilds it.
        if (presenter.getCurrentChat() == null)
            return true;

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.chat_detail_group_menu, menu);

        MenuItem actionAddMember = menu.findItem(R.id.action_add_members);
        MenuItem actionEditGroup = menu.findItem(R.id.action_edit_group);
        MenuItem actionExitFromGroup = menu.findItem(R.id.action_exit_group);

        Member yourMember = presenter.getYourMember();
        // Without your member, the inflated items keep the visibility set in the menu resource.
        if (yourMember == null)
            return true;

        // A member deleted from the group loses all three actions and the start-chat button, and
        // sees the info bar.
        if (yourMember.isDeleted()) {
            actionAddMember.setVisible(false);
            actionEditGroup.setVisible(false);
            actionExitFromGroup.setVisible(false);
            chat_details_infobar.setVisibility(View.VISIBLE);
            fab_start_chat.setVisibility(View.GONE);
            return true;
        }

        // Admins can add members and rename the group, and non-admins can only leave it; for an
        // admin, add and edit are shown and exit is hidden.
        actionAddMember.setVisible(yourMember.isAdmin());
        actionEditGroup.setVisible(yourMember.isAdmin());
        actionExitFromGroup.setVisible(!yourMember.isAdmin());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_add_members:
                Intent intent = new Intent(ChatGroupDetailsActivity.this, ChatContactsActivity.class);
                // The contacts screen is sent command code 1001 together with this chat's id.
                intent.putExtra("KEY_CONTACTS_COMMAND", 1001);
                intent.putExtra("KEY_CHAT_ID", presenter.getCurrentChat().getId());
                startActivity(intent);
                return true;
            case R.id.action_edit_group:
                // The presenter decides what to show and calls back into showEditGroupName.
                presenter.showEditDialog();
                return true;
            case R.id.action_exit_group:
                // Leaving the group asks for confirmation first; the presenter is called only from
                // the dialog's yes button.
                showExitDialog();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fab_start_chat)
    void startChat() {
        presenter.startChat(this);
    }

    @OnClick(R.id.ll_media_container)
    void openMedia() {
        presenter.openMedia(this);
    }

    @Override
    public void addMember(Member member) {

    }
}
