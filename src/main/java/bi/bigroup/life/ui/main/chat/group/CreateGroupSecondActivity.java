/*
 * Second step of creating a group chat: a screen with a group name field and a list of the chosen
 * contacts. onCreate passes the view and data layer to the presenter and then builds the list
 * adapter. The presenter fills the list through setChatContactsList, and the confirm button sends
 * the trimmed name to presenter.confirm. onDestroy tells the presenter that its view is gone after
 * the base teardown.
 */
package bi.bigroup.life.ui.main.chat.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.mvp.main.chat.group.CreateGroupSecondPresenter;
import bi.bigroup.life.mvp.main.chat.group.CreateGroupSecondView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

public class CreateGroupSecondActivity extends BaseSwipeRefreshActivity implements CreateGroupSecondView {

    @InjectPresenter
    CreateGroupSecondPresenter presenter;

    @BindView(R.id.et_group_name)
    EditText et_group_name;


    CreateGroupMembersAdapter contactsAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_chat_create_group_second;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.init(this, dataLayer);

        configureRecyclerView();
    }


    @OnClick(R.id.fab_create_group_confirm)
    void onConfirm() {
        // Trimming turns a name made only of spaces into an empty string; any check on the name is
        // left to the presenter.
        presenter.confirm(this, et_group_name.getText().toString().trim());
    }

    @Override
    protected void configureRecyclerView() {
        // recycler_view is inherited from BaseSwipeRefreshActivity.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        contactsAdapter = new CreateGroupMembersAdapter();
        recycler_view.setAdapter(contactsAdapter);
    }

    @Override
    protected void swipeToRefresh() {

    }

    /**
     * The back icon calls the same method as the system back key, so both behave alike.
     */
    @OnClick(R.id.iv_chat_back2)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroyView();
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {

    }

    @Override
    public void setChatContactsList(List<BiChatContact> list) {
        // Clearing before adding replaces the list instead of appending to it; each step triggers
        // its own full redraw.
        contactsAdapter.clearData();
        contactsAdapter.addData(list);
    }
}
