/*
 * Shows a user's card and six expandable sections, and edits sizes and height, dream education,
 * hobbies and the photo. showUserInfo stores the User and a working copy of its hobbies. Each edit
 * builds the whole payload from the stored user's fields, the edited value and the current hobbies
 * list, then sends it through the presenter's sendData, or sendImage for a photo. A new hobby
 * needs two presenter callbacks, the hobby types and the hobby levels, in either order, and its
 * form opens only once both have arrived. refresh asks the presenter for the user again.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.getbase.floatingactionbutton.FloatingActionButton;

import net.cachapa.expandablelayout.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.HobbyLevel;
import bi.bigroup.life.data.models.user.HobbyType;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.mvp.profile.profile_data.ProfileDataPresenter;
import bi.bigroup.life.mvp.profile.profile_data.ProfileDataView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.profile.ProfileFragmentCallbacks;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.FileUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.dialogs.CommonDialog;

/**
 * The profile's data tab: the user's card and the expandable sections (personal data, work
 * experience, medical examinations, education, movements, hobbies). Sizes and height, the dream
 * education, the sports hobbies and the photo are edited here and sent back to the server.
 */
public class ProfileDataFragment extends BaseFragment implements ProfileDataView {

    /** Request code of the photo picker. */
    private static final int REQUEST_PHOTO = 8;
    /** Request code of the storage permission asked before the photo picker. */
    private static final int REQUEST_STORAGE = 4001;

    /**
     * Moxy fills this field, and onViewCreated calls init on it, so it must be set by then.
     */
    @InjectPresenter
    ProfileDataPresenter mvpPresenter;

    LinearLayout ll_hidden_block;
    ExpandableLayout exp_layout_personal;
    ExpandableLayout exp_layout_work_exp;
    ExpandableLayout exp_layout_medical;
    ExpandableLayout exp_layout_education;
    ExpandableLayout exp_layout_movement;
    ExpandableLayout exp_layout_hobby;
    RoundedImageView img_avatar;
    TextView tv_surname;
    TextView tv_specialty;
    TextView tv_iin;
    TextView tv_date_of_birth;
    TextView tv_family_status;
    TextView tv_gender;
    TextView tv_childs;
    TextView tv_address;
    TextView tv_clothes_size;
    TextView tv_experience;
    TextView tv_adm_chief;
    TextView tv_func_chief;
    TextView tv_last_medical;
    TextView tv_closest_medical;
    TextView tv_dream_edu;
    RecyclerView recycler_view;
    RecyclerView recycler_view_movements;
    RecyclerView recycler_view_hobby;
    FloatingActionButton fam_profile_error;
    ImageView personal_down;
    ImageView work_down;
    ImageView medical_down;
    ImageView education_down;
    ImageView move_down;
    ImageView personal_up;
    ImageView work_up;
    ImageView medical_up;
    ImageView education_up;
    ImageView move_up;
    View after_medical;
    ImageView hobby_up;
    ImageView hobby_down;
    ImageView img_edit_image;
    ScrollView scrollView;

    /**
     * Null until the first showUserInfo, and the edit handlers return early while it is null.
     */
    private User user;
    /**
     * The working hobby list sent with every save. It is changed in place by the add and remove
     * paths before sending, and replaced by a fresh copy on each showUserInfo.
     */
    private List<User.Hobby> hobbies = new ArrayList<>();
    /**
     * Holds the hobby types and levels between their two callbacks, where null means that answer
     * has not arrived in the current round.
     */
    private List<HobbyType> hobbyTypes;
    private List<HobbyLevel> hobbyLevels;
    private CommonDialog commonDialog;

    public static ProfileDataFragment newInstance() {
        return new ProfileDataFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_profile_data;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        // A single dialog instance is reused for each storage rationale prompt.
        commonDialog = new CommonDialog(getContext());
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_movements.setLayoutManager(new LinearLayoutManager(getContext()));
        // The hobby list scrolls horizontally, while education and movements scroll vertically.
        recycler_view_hobby.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Only init runs here, and the user data reaches the view through showUserInfo.
        mvpPresenter.init(getContext(), dataLayer);
    }

    @Override
    public void showUserInfo(User user) {
        this.user = user;
        // The avatar is loaded from the URL that Constants derives from the user's employee code,
        // the same URL onOpenUserPhoto opens.
        PicassoUtils.showAvatar(dataLayer.getPicasso(), img_avatar, Constants.getProfilePicture(user.getEmployeeCode()),
                R.drawable.ic_menu_row);
        tv_surname.setText(user.getFullname());
        tv_specialty.setText(user.position);
        tv_iin.setText(user.iin);
        tv_date_of_birth.setText(user.birthDate);
        tv_family_status.setText(user.familyStatus);
        tv_gender.setText(user.gender);
        tv_childs.setText(user.childrenQuantity);
        tv_address.setText(user.address);
        // The three values fill one formatted string, with each null shown as "-": t-shirt "M",
        // shoes null and height "180" give the arguments "M", "-", "180".
        tv_clothes_size.setText(getString(R.string.profile_sizes_value, text(user.tshirtSize), text(user.shoesSize), text(user.height)));
        tv_experience.setText(user.totalExperience);
        tv_adm_chief.setText(user.administrativeChiefName);
        tv_func_chief.setText(user.functionalChiefName);
        tv_last_medical.setText(user.lastMedicalExamination);
        tv_closest_medical.setText(user.nextMedicalExamination);
        tv_dream_edu.setText(user.dreamingEducation);
        // New adapters are built on every call, so a refresh replaces these lists wholesale.
        recycler_view.setAdapter(new EducationAdapter(getContext(), user.educations));
        recycler_view_movements.setAdapter(new MovementsAdapter(getContext(), user.movements));
        // Copied so that edits never touch user.hobbies, and a null list becomes empty so the
        // adapter and the sends always get a list.
        hobbies = user.hobbies != null ? new ArrayList<>(user.hobbies) : new ArrayList<>();
        HobbiesAdapter hobbiesAdapter = new HobbiesAdapter(getContext(), hobbies);
        // The remove callback drops the first hobby whose type id equals typeId, then sends. With
        // hobbies [type 3, type 5] and typeId 5 the list becomes [type 3]. A null typeId removes
        // nothing but still sends.
        hobbiesAdapter.setCallback(typeId -> {
            for (int i = 0; i < hobbies.size(); i++) {
                if (typeId != null && typeId.equals(hobbies.get(i).getTypeId())) {
                    hobbies.remove(i);
                    // Stops at the first match, so only one entry per callback is removed even if
                    // several share the type.
                    break;
                }
            }
            sendData(user.tshirtSize, user.shoesSize, user.height, user.dreamingEducation);
        });
        recycler_view_hobby.setAdapter(hobbiesAdapter);
    }

    /**
     * Leaves non-null values untouched and replaces null with "-", for display only.
     */
    private static String text(String value) {
        return value != null ? value : "-";
    }

    private void sendData(String tShirtSize, String shoesSize, String height, String dreaming) {
        // Every save sends the current hobbies field and a null last argument, whereas
        // onActivityResult passes the picked file path through sendImage instead.
        mvpPresenter.sendData(tShirtSize, shoesSize, height, dreaming, hobbies, null);
    }

    void onOpenUserPhoto() {
        // The instanceof test is false when the fragment has no activity, so a tap then does
        // nothing.
        if (user != null && getActivity() instanceof ProfileFragmentCallbacks) {
            ((ProfileFragmentCallbacks) getActivity()).showFullAvatar(Constants.getProfilePicture(user.getEmployeeCode()));
        }
    }

    void onNewTaskClick() {
        startActivity(AddProfileErrorActivity.getIntent(getContext()));
    }

    void onEditAvatar() {
        // On Android M and later the presenter gets the granted and rationale flags and chooses
        // the next step. Below M, storage access needs no runtime grant, so the picker flow starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mvpPresenter.onSelectMultipleImages(
                    PermissionUtils.isPermissionGranted(getContext(), PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE),
                    PermissionUtils.shouldShowRequestPermission(getContext(), PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        } else {
            mvpPresenter.selectMultipleImages();
        }
    }

    void onEditSizes() {
        if (user == null) return;
        // The dialog form is inflated with no parent, and AlertDialog attaches it through setView.
        View form = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_sizes, null);
        EditText et_tshirt = form.findViewById(R.id.et_tshirt);
        EditText et_shoes = form.findViewById(R.id.et_shoes);
        EditText et_height = form.findViewById(R.id.et_height);
        // The fields open with the stored values, and a null value shows as an empty field.
        et_tshirt.setText(user.tshirtSize);
        et_shoes.setText(user.shoesSize);
        et_height.setText(user.height);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.profile_edit_sizes)
                .setView(form)
                .setPositiveButton(R.string.profile_save, (dialog, which) -> sendData(et_tshirt.getText().toString(),
                        et_shoes.getText().toString(), et_height.getText().toString(), user.dreamingEducation))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    void onEditDreamEdu() {
        if (user == null) return;
        View form = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_dream_edu, null);
        EditText et_dream_edu = form.findViewById(R.id.et_dream_edu);
        et_dream_edu.setText(user.dreamingEducation);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.profile_edit_dream_edu)
                .setView(form)
                .setPositiveButton(R.string.profile_save, (dialog, which) -> sendData(user.tshirtSize, user.shoesSize,
                        user.height, et_dream_edu.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Loads both dictionaries; the form opens when the second of them arrives.
     */
    void onAddHobby() {
        if (user == null) return;
        // Both are cleared so the form waits for two answers from this round before opening.
        hobbyTypes = null;
        hobbyLevels = null;
        mvpPresenter.getHobbiesType();
        mvpPresenter.getHobbiesLevel();
    }

    @Override
    public void getHobbyTypes(List<HobbyType> hobbyTypes) {
        // Each callback stores its list and tries to open the form, so whichever of the two
        // arrives second opens it.
        this.hobbyTypes = hobbyTypes;
        showAddHobbyForm();
    }

    @Override
    public void getHobbyLevels(List<HobbyLevel> hobbyLevels) {
        this.hobbyLevels = hobbyLevels;
        showAddHobbyForm();
    }

    private void showAddHobbyForm() {
        // Returns until both lists are present, or when the fragment has no context.
        if (hobbyTypes == null || hobbyLevels == null || getContext() == null) return;
        List<HobbyType> types = hobbyTypes;
        List<HobbyLevel> levels = hobbyLevels;
        // The lists are taken into locals and the fields cleared, so a later single callback
        // cannot reopen the form.
        hobbyTypes = null;
        hobbyLevels = null;
        View form = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_hobby, null);
        Spinner sp_hobby_type = form.findViewById(R.id.sp_hobby_type);
        Spinner sp_hobby_level = form.findViewById(R.id.sp_hobby_level);
        List<String> typeNames = new ArrayList<>();
        // Names are added in dictionary order, so a spinner position is also the index into types
        // or levels.
        for (HobbyType type : types) typeNames.add(type.getName());
        List<String> levelNames = new ArrayList<>();
        for (HobbyLevel level : levels) levelNames.add(level.getName());
        sp_hobby_type.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, typeNames));
        sp_hobby_level.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, levelNames));
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.profile_add_hobby)
                .setView(form)
                .setPositiveButton(R.string.profile_save, (dialog, which) -> {
                    // An empty dictionary leaves its spinner with no selection, position -1, which
                    // get would reject. The guard returns without saving in that case.
                    if (types.isEmpty() || levels.isEmpty()) return;
                    HobbyType type = types.get(sp_hobby_type.getSelectedItemPosition());
                    HobbyLevel level = levels.get(sp_hobby_level.getSelectedItemPosition());
                    User.Hobby hobby = new User.Hobby();
                    // The new hobby carries both the id and the display name of its type and its
                    // level.
                    hobby.typeId = type.getId();
                    hobby.type = type.getName();
                    hobby.levelId = level.getId();
                    hobby.level = level.getName();
                    // Appended without checking for an existing hobby of the same type.
                    hobbies.add(hobby);
                    sendData(user.tshirtSize, user.shoesSize, user.height, user.dreamingEducation);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void requestAddedSuccessfully() {
        ToastUtils.showCenteredToast(getContext(), R.string.success_response);
    }

    @Override
    public void refresh() {
        // Asks the presenter for the user again after a change.
        mvpPresenter.getUser();
    }

    @Override
    public void selectMultipleImages() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        // The same Yes/No rationale text is shown in both cases, and the flag only changes what
        // Yes does.
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));
        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {
            @Override
            public void onClickYes() {
                if (isRequestPermission) {
                    // When true, Yes starts the system permission request, whose result returns to
                    // onRequestPermissionsResult under REQUEST_STORAGE.
                    requestPermissions(PermissionRequestCodes.PERMISSIONS_STORAGE, REQUEST_STORAGE);
                } else {
                    // When false, Yes opens this app's system settings page instead of asking
                    // again.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI names this application, so the settings page opens on its
                    // own entry.
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                }
            }

            // No closes the prompt and leaves the photo unchanged.
            @Override
            public void onClickNo() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a REQUEST_STORAGE answer that passes verifyPermissions resumes the picker flow, and
        // anything else goes to super.
        if (requestCode == REQUEST_STORAGE && PermissionUtils.verifyPermissions(grantResults)) {
            mvpPresenter.selectMultipleImages();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, null data or a missing user falls through to super, and nothing is
        // sent.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && data != null && user != null) {
            try {
                // The picked content URI is turned into a file path. An exception there or in
                // sendImage is caught below and shown as a toast.
                String path = FileUtils.getPath(getContext(), data.getData());
                // The photo goes out with the stored sizes, height and dream education and the
                // current hobbies.
                mvpPresenter.sendImage(user.tshirtSize, user.shoesSize, user.height, user.dreamingEducation, hobbies, path);
            } catch (Exception e) {
                // A picked item that is not a file is not sent; the user is told why.
                ToastUtils.showToast(getContext(), e.getMessage());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    void onExtraInfoPersonalClick() {
        toggle(exp_layout_personal, personal_up, personal_down);
    }

    void onExtraInfoWorkExpClick() {
        toggle(exp_layout_work_exp, work_up, work_down);
    }

    void onExtraInfoMedicalClick() {
        toggle(exp_layout_medical, medical_up, medical_down);
        // Read after the toggle, so the view after the medical section shows only while that
        // section is closed.
        after_medical.setVisibility(exp_layout_medical.isExpanded() ? View.GONE : View.VISIBLE);
    }

    void onExtraInfoEduClick() {
        toggle(exp_layout_education, education_up, education_down);
    }

    void onExtraInfoMoveClick() {
        toggle(exp_layout_movement, move_up, move_down);
    }

    void onExtraInfoHobbyClick() {
        toggle(exp_layout_hobby, hobby_up, hobby_down);
    }

    /**
     * Opens or closes a section; the up arrow shows while it is open, the down arrow while closed.
     */
    private static void toggle(ExpandableLayout layout, ImageView up, ImageView down) {
        if (layout.isExpanded()) {
            layout.collapse();
        } else {
            layout.expand();
        }
        // Exactly one of the two arrows is visible after each call.
        up.setVisibility(layout.isExpanded() ? View.VISIBLE : View.GONE);
        down.setVisibility(layout.isExpanded() ? View.GONE : View.VISIBLE);
    }
}
