/*
 * Shows one chat contact's card and lets the user call, message, save or share that contact.
 * onCreate hands the presenter the data layer and then the intent extras through initChat. The
 * presenter answers through the ChatContactDetailsView callbacks, mainly fillDescriptionContact,
 * which fills in the name, avatar, login and phones and switches the layout into contact mode.
 * Save, share and call all read the contact the presenter currently holds through
 * getCurrentBiChatContact, and they are skipped while that is null.
 */
package bi.bigroup.life.ui.main.chat.contact_details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.mvp.main.chat.contact_details.ChatContactDetailsPresenter;
import bi.bigroup.life.mvp.main.chat.contact_details.ChatContactDetailsView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.GalleryInit;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.mzelzoghbi.zgallery.entities.ZColor;
import com.r0adkll.slidr.Slidr;

import java.util.ArrayList;
import java.util.Objects;

public class ChatContactDetailsActivity extends BaseActivity implements ChatContactDetailsView {

    @BindView(R.id.tv_chat_name)
    TextView tv_chat_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.chat_details_infobar)
    LinearLayout chat_details_infobar;
    @BindView(R.id.fab_start_chat)
    FloatingActionButton fab_start_chat;
    @BindView(R.id.ll_self_contact_desc)
    LinearLayout ll_self_contact_desc;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_phone_mobile)
    TextView tv_phone_mobile;
    @BindView(R.id.tv_phone_work)
    TextView tv_phone_work;
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.ll_save_share)
    LinearLayout ll_save_share;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.tv_media)
    TextView tv_media;

    /**
     * Filled in through ChatContactDetailsActivity$$PresentersBinder.bind with a
     * ChatContactDetailsPresenter made by its providePresenter.
     */
    @InjectPresenter
    ChatContactDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slidr lets the user close the activity by swiping it aside.
        Slidr.attach(this);
        // init runs before initChat, so the presenter already has the view and data layer when it
        // reads the extras.
        presenter.init(this, dataLayer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no support action bar exists; setSupportActionBar has just
        // installed the toolbar as one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        // Without extras there is no contact to load, so the activity closes. finish() does not
        // return from onCreate, so the listeners below are still attached.
        if (getIntent().getExtras() == null) {
            finish();
        } else {
            presenter.initChat(getIntent().getExtras());
        }

        final ChatContactDetailsActivity activity = ChatContactDetailsActivity.this;

        // A tap is ignored while getCurrentBiChatContact returns null. Otherwise the held contact
        // is passed to the presenter together with this activity.
        ll_save.setOnClickListener(view -> {
            if (presenter.getCurrentBiChatContact() != null)
                presenter.saveContact(activity, presenter.getCurrentBiChatContact());
        });
        ll_share.setOnClickListener(view -> {
            if (presenter.getCurrentBiChatContact() != null)
                presenter.shareContact(activity, presenter.getCurrentBiChatContact());
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity reloads it with the new extras, passed on
        // as they are.
        presenter.initChat(intent.getExtras());
    }

    @Override
    public void showAllMediaFilesCount(int count) {
        // The label is a fixed prefix followed by the count, so a count of 3 gives "Общие медиа:
        // 3".
        tv_media.setText("Общие медиа: " + count);
    }

    @Override
    public void fillDescription(String description) {
        tv_desc.setText(description);
    }

    @Override
    public void fillDescriptionContact(BiChatContact contact) {
        // Null fields are not handled for the name and avatar, unlike the login and phones below.
        tv_chat_name.setText(contact.getFullname());
        PicassoUtils.showAvatarCircle(img_avatar, Constants.getProfilePicture(contact.getEmployeeCode()), contact.getId(), contact.getFullname());

        // Hides the info bar and shows the contact block and the save/share row.
        // supportInvalidateOptionsMenu makes onCreateOptionsMenu run again, so the call item is
        // built for this mode. tv_position and tv_mail are left untouched here.
        chat_details_infobar.setVisibility(View.GONE);
        supportInvalidateOptionsMenu();
        ll_self_contact_desc.setVisibility(View.VISIBLE);
        ll_save_share.setVisibility(View.VISIBLE);

        String uniqueKey = contact.getUniqueKey();
        String workPhoneNumber = contact.getWorkPhoneNumber();
        String mobilePhoneNumber = contact.getMobilePhoneNumber();

        // A null field clears the view, so no text from an earlier contact remains.
        tv_login.setText(uniqueKey != null ? uniqueKey : "");

        tv_phone_work.setText(workPhoneNumber != null ? workPhoneNumber : "");

        tv_phone_mobile.setText(mobilePhoneNumber != null ? mobilePhoneNumber : "");


        // The listener is replaced on every fill. It opens a one-image gallery of the same profile
        // picture URL used for the avatar, at position 0, titled with the full name.
        img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> photoLinkList = new ArrayList<>();
                photoLinkList.add(Constants.getProfilePicture(contact.getEmployeeCode()));
                GalleryInit.with(ChatContactDetailsActivity.this, photoLinkList)
                        .setToolbarTitleColor(ZColor.WHITE)
                        .setToolbarColorResId(R.color.colorPrimary)
                        .setSelectedImgPosition(0)
                        .setTitle(contact.getFullname())
                        .show();
            }
        });

    }

    @Override
    @OnClick(R.id.iv_chat_back)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat_detail_contact_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_call:
                // With no current contact the tap is still consumed (true is returned) and nothing
                // else happens.
                if (presenter.getCurrentBiChatContact() != null) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    String mobilePhoneNumber = presenter.getCurrentBiChatContact().getMobilePhoneNumber();
                    String workPhoneNumber = presenter.getCurrentBiChatContact().getWorkPhoneNumber();
                    // With both numbers present the user picks one from a popup. Otherwise the
                    // mobile number is dialled when the work number is null, else the work number.
                    // With neither number present the dialer is not opened.
                    if (mobilePhoneNumber != null && workPhoneNumber != null) {
                        ChatContactDetailsActivity contactDetailsActivity = ChatContactDetailsActivity.this;
                        // The popup is anchored to the call item's own view in the toolbar.
                        View v = findViewById(R.id.action_call);
                        PopupMenu popup = new PopupMenu(contactDetailsActivity, v);
                        popup.inflate(R.menu.phones_menu);
                        // Both branches reuse the same intent and differ only in its data. For
                        // example, choosing mobile with number 123 sets the data to "tel:123".
                        popup.setOnMenuItemClickListener(menuItem -> {
                            switch (menuItem.getItemId()) {
                                case R.id.phone_mobile_menu:
                                    intent.setData(Uri.parse("tel:" + mobilePhoneNumber));
                                    contactDetailsActivity.startActivity(intent);
                                    return true;
                                case R.id.phone_work_menu:
                                    intent.setData(Uri.parse("tel:" + workPhoneNumber));
                                    contactDetailsActivity.startActivity(intent);
                                    return true;
                                default:
                                    // Any other item is left unhandled so the popup does not
                                    // consume it.
                                    return false;
                            }
                        });
                        popup.show();
                    } else if (workPhoneNumber == null) {
                        if (mobilePhoneNumber != null) {
                            intent.setData(Uri.parse("tel:" + mobilePhoneNumber));
                            startActivity(intent);
                        }
                    } else {
                        intent.setData(Uri.parse("tel:" + workPhoneNumber));
                        startActivity(intent);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Bound by ChatContactDetailsActivity_ViewBinding through a debounced click listener, so a
     * quick double tap starts the chat once.
     */
    @OnClick(R.id.fab_start_chat)
    void startChat() {
        presenter.startChat(this);
    }

    @OnClick(R.id.tv_media)
    void openMedia() {
        presenter.openMedia(this);
    }

    @Override
    protected int getLayoutResourceId() {
        // The layout that must contain every view id looked up by
        // ChatContactDetailsActivity_ViewBinding.
        return R.layout.activity_chat_contact_details;
    }
}
