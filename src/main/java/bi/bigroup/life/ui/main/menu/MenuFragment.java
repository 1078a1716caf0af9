/*
 * Builds the menu tab from three parts, all set up in onViewCreated after the views are bound. The
 * first is a RecyclerView whose rows come from ROW_TITLES. The second is a child SystemsFragment
 * hosted in fl_systems. The third is a user header that the presenter fills through showUserInfo.
 * A row tap passes its adapter position to onRowClick, which maps the position back to a title
 * resource and from that to a screen; a tap on the header opens the profile.
 */
package bi.bigroup.life.ui.main.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.mvp.main.menu.MenuPresenter;
import bi.bigroup.life.mvp.main.menu.MenuView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.main.bioffice.BiOfficeFragment;
import bi.bigroup.life.ui.main.bioffice.documents.DocumentsActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_hrtask.AddVacationActivity;
import bi.bigroup.life.ui.main.feed.questionnaires.MyAnswersActivity;
import bi.bigroup.life.ui.main.menu.Wiki.IndicativeActivity;
import bi.bigroup.life.ui.main.menu.biwiki.WikiActivity;
import bi.bigroup.life.ui.notifications.NotificationsActivity;
import bi.bigroup.life.ui.profile.ProfileActivity;
import bi.bigroup.life.ui.profile.profile_data.RowViewHolder;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * The menu tab of the main screen: the signed-in user's name and photo (a tap opens the profile),
 * the rows that lead to the other sections, and the company's companion apps below them.
 */
public class MenuFragment extends BaseFragment implements MenuView {

    @InjectPresenter
    MenuPresenter mvpPresenter;

    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /** Titles and icons of the rows, in the order of onRowClick. */
    private static final int[] ROW_TITLES = {R.string.menu_profile, R.string.menu_bi_club, R.string.menu_systems,
            R.string.menu_wiki, R.string.menu_indicative, R.string.menu_documents, R.string.menu_vacation,
            R.string.menu_boards, R.string.menu_my_answers, R.string.menu_notifications, R.string.menu_settings};

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_menu;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // An anonymous adapter suffices because the rows are fixed: ROW_TITLES never changes, so
        // there is no list to replace or notify about.
        recycler_view.setAdapter(new RecyclerView.Adapter<RowViewHolder>() {
            @NonNull
            @Override
            public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_row, parent, false);
                // The holder reports its adapter position on a tap; onRowClick drops negative
                // values such as RecyclerView.NO_POSITION (-1).
                return new RowViewHolder(row, position -> onRowClick(position));
            }

            @Override
            public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
                // Every row uses the same icon and only the title varies by position, so position
                // 3 shows menu_wiki.
                holder.bind(getString(ROW_TITLES[position]), R.drawable.ic_menu_row);
            }

            @Override
            public int getItemCount() {
                return ROW_TITLES.length;
            }
        });
        // After recreation the child fragment manager restores SystemsFragment by itself, so one
        // is added only when fl_systems is still empty; otherwise each recreation would replace it
        // with a fresh instance. commitNow applies the transaction before the method goes on.
        if (getChildFragmentManager().findFragmentById(R.id.fl_systems) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_systems, SystemsFragment.newInstance()).commitNow();
        }
        // The presenter is initialised last, once the list and the child fragment exist, so its
        // later showUserInfo call finds the header views bound.
        mvpPresenter.init(getContext(), dataLayer);
    }

    @Override
    public void showUserInfo(User localUser) {
        tv_username.setText(localUser.getFullname());
        tv_position.setText(localUser.position);
        // The avatar URL is built from the employee code rather than stored on the user, and it
        // loads through the data layer's shared Picasso instance.
        PicassoUtils.showAvatar(dataLayer.getPicasso(), img_avatar, Constants.getProfilePicture(localUser.getEmployeeCode()),
                R.drawable.ic_menu_row);
    }

    @OnClick(R.id.ll_user)
    void onUserClick() {
        startActivity(ProfileActivity.getIntent(getContext()));
    }

    private void onRowClick(int position) {
        if (position < 0) return;
        Intent intent = null;
        // The switch uses the title resource at that position, not the position itself, so
        // reordering ROW_TITLES keeps each title on its own screen; for example, position 6 is
        // menu_vacation and yields AddVacationActivity.
        switch (ROW_TITLES[position]) {
            case R.string.menu_profile:
                intent = ProfileActivity.getIntent(getContext());
                break;
            case R.string.menu_bi_club:
                // Opens the same profile screen but on the BI Club page, index 4 of its pager.
                intent = ProfileActivity.getIntent(getContext(), ProfileActivity.TAB_BI_CLUB);
                break;
            case R.string.menu_systems:
                intent = SystemsActivity.getIntent(getContext());
                break;
            case R.string.menu_wiki:
                intent = WikiActivity.getIntent(getContext());
                break;
            case R.string.menu_indicative:
                intent = IndicativeActivity.getIntent(getContext());
                break;
            case R.string.menu_documents:
                intent = DocumentsActivity.getIntent(getContext());
                break;
            case R.string.menu_vacation:
                intent = AddVacationActivity.getIntent(getContext());
                break;
            case R.string.menu_boards:
                // Boards go through BiOfficeFragment.openBoard with the data layer, so intent
                // stays null and the startActivity below is skipped.
                BiOfficeFragment.openBoard(getContext(), dataLayer);
                break;
            case R.string.menu_my_answers:
                intent = MyAnswersActivity.getIntent(getContext());
                break;
            case R.string.menu_notifications:
                intent = NotificationsActivity.getIntent(getContext());
                break;
            default:
                // Any title without its own case falls through to the under-development screen; in
                // ROW_TITLES that is only menu_settings, at position 10.
                intent = DevelopingStageActivity.getIntent(getContext());
                break;
        }
        if (intent != null) startActivity(intent);
    }
}
