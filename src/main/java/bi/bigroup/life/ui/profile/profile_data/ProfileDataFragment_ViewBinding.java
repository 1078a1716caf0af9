/*
 * Wires a ProfileDataFragment to its layout with ButterKnife helpers. The constructor looks up
 * each required view, stores it in the fragment's fields and attaches click listeners that call
 * the fragment's handler methods, and unbind reverses all of this. BaseFragment_ViewBinding binds
 * its own part first in super(target, source) and releases it last in super.unbind(), so the base
 * fields stay set for the whole life of this binding. Views that carry listeners are also kept in
 * private fields here, because several of them have no field in the fragment and unbind still has
 * to detach their listeners.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ProfileDataFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null afterwards marks this binding as used up.
   */
  private ProfileDataFragment target;

  /**
   * Views that hold a click listener. They are kept so unbind can remove each listener, even where
   * the fragment has no field for the view.
   */
  private View imgAvatarView;
  private View famProfileErrorView;
  private View imgEditImageView;
  private View llExtraInfoPersonalView;
  private View llExtraInfoWorkExpView;
  private View llExtraInfoMedicalView;
  private View llExtraInfoEducationView;
  private View llExtraInfoMovementView;
  private View llExtraInfoHobbyView;
  private View editSizesView;
  private View editDreamEduView;
  private View ivAddHobbyView;

  @UiThread
  public ProfileDataFragment_ViewBinding(final ProfileDataFragment target, View source) {
    // Runs before any lookup here, so the base class's fields are ready before the fragment's own.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws if the ID is missing from source or the view is of
    // another type. The quoted text names the field in that error.
    target.ll_hidden_block = Utils.findRequiredViewAsType(source, R.id.ll_hidden_block, "field 'll_hidden_block'", LinearLayout.class);
    target.exp_layout_personal = Utils.findRequiredViewAsType(source, R.id.exp_layout_personal, "field 'exp_layout_personal'", ExpandableLayout.class);
    target.exp_layout_work_exp = Utils.findRequiredViewAsType(source, R.id.exp_layout_work_exp, "field 'exp_layout_work_exp'", ExpandableLayout.class);
    target.exp_layout_medical = Utils.findRequiredViewAsType(source, R.id.exp_layout_medical, "field 'exp_layout_medical'", ExpandableLayout.class);
    target.exp_layout_education = Utils.findRequiredViewAsType(source, R.id.exp_layout_education, "field 'exp_layout_education'", ExpandableLayout.class);
    target.exp_layout_movement = Utils.findRequiredViewAsType(source, R.id.exp_layout_movement, "field 'exp_layout_movement'", ExpandableLayout.class);
    target.exp_layout_hobby = Utils.findRequiredViewAsType(source, R.id.exp_layout_hobby, "field 'exp_layout_hobby'", ExpandableLayout.class);
    // Reused for every view that needs both a field and a listener, or only a listener.
    View view;
    // One lookup serves both the img_avatar field and the onOpenUserPhoto handler; castView then
    // checks that the view is a RoundedImageView.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'onOpenUserPhoto'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", RoundedImageView.class);
    imgAvatarView = view;
    // DebouncingOnClickListener ignores a further tap that arrives before its posted re-enable has
    // run, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenUserPhoto();
      }
    });
    target.tv_surname = Utils.findRequiredViewAsType(source, R.id.tv_surname, "field 'tv_surname'", TextView.class);
    target.tv_specialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tv_specialty'", TextView.class);
    target.tv_iin = Utils.findRequiredViewAsType(source, R.id.tv_iin, "field 'tv_iin'", TextView.class);
    target.tv_date_of_birth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'tv_date_of_birth'", TextView.class);
    target.tv_family_status = Utils.findRequiredViewAsType(source, R.id.tv_family_status, "field 'tv_family_status'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_childs = Utils.findRequiredViewAsType(source, R.id.tv_childs, "field 'tv_childs'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_clothes_size = Utils.findRequiredViewAsType(source, R.id.tv_clothes_size, "field 'tv_clothes_size'", TextView.class);
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    target.tv_adm_chief = Utils.findRequiredViewAsType(source, R.id.tv_adm_chief, "field 'tv_adm_chief'", TextView.class);
    target.tv_func_chief = Utils.findRequiredViewAsType(source, R.id.tv_func_chief, "field 'tv_func_chief'", TextView.class);
    target.tv_last_medical = Utils.findRequiredViewAsType(source, R.id.tv_last_medical, "field 'tv_last_medical'", TextView.class);
    target.tv_closest_medical = Utils.findRequiredViewAsType(source, R.id.tv_closest_medical, "field 'tv_closest_medical'", TextView.class);
    target.tv_dream_edu = Utils.findRequiredViewAsType(source, R.id.tv_dream_edu, "field 'tv_dream_edu'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_view_movements = Utils.findRequiredViewAsType(source, R.id.recycler_view_movements, "field 'recycler_view_movements'", RecyclerView.class);
    target.recycler_view_hobby = Utils.findRequiredViewAsType(source, R.id.recycler_view_hobby, "field 'recycler_view_hobby'", RecyclerView.class);
    // Cast to the FloatingActionButton type imported above; a tap calls onNewTaskClick.
    view = Utils.findRequiredView(source, R.id.fam_profile_error, "field 'fam_profile_error' and method 'onNewTaskClick'");
    target.fam_profile_error = Utils.castView(view, R.id.fam_profile_error, "field 'fam_profile_error'", FloatingActionButton.class);
    famProfileErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewTaskClick();
      }
    });
    // These up and down arrow images are stored as plain fields with no listener attached.
    target.personal_down = Utils.findRequiredViewAsType(source, R.id.personal_down, "field 'personal_down'", ImageView.class);
    target.work_down = Utils.findRequiredViewAsType(source, R.id.work_down, "field 'work_down'", ImageView.class);
    target.medical_down = Utils.findRequiredViewAsType(source, R.id.medical_down, "field 'medical_down'", ImageView.class);
    target.education_down = Utils.findRequiredViewAsType(source, R.id.education_down, "field 'education_down'", ImageView.class);
    target.move_down = Utils.findRequiredViewAsType(source, R.id.move_down, "field 'move_down'", ImageView.class);
    target.personal_up = Utils.findRequiredViewAsType(source, R.id.personal_up, "field 'personal_up'", ImageView.class);
    target.work_up = Utils.findRequiredViewAsType(source, R.id.work_up, "field 'work_up'", ImageView.class);
    target.medical_up = Utils.findRequiredViewAsType(source, R.id.medical_up, "field 'medical_up'", ImageView.class);
    target.education_up = Utils.findRequiredViewAsType(source, R.id.education_up, "field 'education_up'", ImageView.class);
    target.move_up = Utils.findRequiredViewAsType(source, R.id.move_up, "field 'move_up'", ImageView.class);
    // after_medical is kept as a plain View, so the only check made is that it exists.
    target.after_medical = Utils.findRequiredView(source, R.id.after_medical, "field 'after_medical'");
    target.hobby_up = Utils.findRequiredViewAsType(source, R.id.hobby_up, "field 'hobby_up'", ImageView.class);
    target.hobby_down = Utils.findRequiredViewAsType(source, R.id.hobby_down, "field 'hobby_down'", ImageView.class);
    // Like img_avatar, this view is found once and shared by the field and the onEditAvatar
    // handler.
    view = Utils.findRequiredView(source, R.id.img_edit_image, "field 'img_edit_image' and method 'onEditAvatar'");
    target.img_edit_image = Utils.castView(view, R.id.img_edit_image, "field 'img_edit_image'", ImageView.class);
    imgEditImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditAvatar();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // From here on each view is bound only for its click. The fragment has no field for it, so the
    // private field is the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_extra_info_personal, "method 'onExtraInfoPersonalClick'");
    llExtraInfoPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraInfoPersonalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extra_info_work_exp, "method 'onExtraInfoWorkExpClick'");
    llExtraInfoWorkExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraInfoWorkExpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extra_info_medical, "method 'onExtraInfoMedicalClick'");
    llExtraInfoMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraInfoMedicalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extra_info_education, "method 'onExtraInfoEduClick'");
    llExtraInfoEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraInfoEduClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extra_info_movement, "method 'onExtraInfoMoveClick'");
    llExtraInfoMovementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraInfoMoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extra_info_hobby, "method 'onExtraInfoHobbyClick'");
    llExtraInfoHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraInfoHobbyClick();
      }
    });
    // edit_sizes, edit_dream_edu and iv_add_hobby follow the same listener-only pattern, calling
    // onEditSizes, onEditDreamEdu and onAddHobby.
    view = Utils.findRequiredView(source, R.id.edit_sizes, "method 'onEditSizes'");
    editSizesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditSizes();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_dream_edu, "method 'onEditDreamEdu'");
    editDreamEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDreamEdu();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_hobby, "method 'onAddHobby'");
    ivAddHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddHobby();
      }
    });
  }

  /**
   * Can succeed only once; afterwards every fragment field bound here is null.
   */
  @Override
  public void unbind() {
    ProfileDataFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the view tree, so later reads of
    // them return null instead of a detached view.
    target.ll_hidden_block = null;
    target.exp_layout_personal = null;
    target.exp_layout_work_exp = null;
    target.exp_layout_medical = null;
    target.exp_layout_education = null;
    target.exp_layout_movement = null;
    target.exp_layout_hobby = null;
    target.img_avatar = null;
    target.tv_surname = null;
    target.tv_specialty = null;
    target.tv_iin = null;
    target.tv_date_of_birth = null;
    target.tv_family_status = null;
    target.tv_gender = null;
    target.tv_childs = null;
    target.tv_address = null;
    target.tv_clothes_size = null;
    target.tv_experience = null;
    target.tv_adm_chief = null;
    target.tv_func_chief = null;
    target.tv_last_medical = null;
    target.tv_closest_medical = null;
    target.tv_dream_edu = null;
    target.recycler_view = null;
    target.recycler_view_movements = null;
    target.recycler_view_hobby = null;
    target.fam_profile_error = null;
    target.personal_down = null;
    target.work_down = null;
    target.medical_down = null;
    target.education_down = null;
    target.move_down = null;
    target.personal_up = null;
    target.work_up = null;
    target.medical_up = null;
    target.education_up = null;
    target.move_up = null;
    target.after_medical = null;
    target.hobby_up = null;
    target.hobby_down = null;
    target.img_edit_image = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous listeners that hold the fragment as target, so
    // the views no longer keep the fragment reachable.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    famProfileErrorView.setOnClickListener(null);
    famProfileErrorView = null;
    imgEditImageView.setOnClickListener(null);
    imgEditImageView = null;
    llExtraInfoPersonalView.setOnClickListener(null);
    llExtraInfoPersonalView = null;
    llExtraInfoWorkExpView.setOnClickListener(null);
    llExtraInfoWorkExpView = null;
    llExtraInfoMedicalView.setOnClickListener(null);
    llExtraInfoMedicalView = null;
    llExtraInfoEducationView.setOnClickListener(null);
    llExtraInfoEducationView = null;
    llExtraInfoMovementView.setOnClickListener(null);
    llExtraInfoMovementView = null;
    llExtraInfoHobbyView.setOnClickListener(null);
    llExtraInfoHobbyView = null;
    editSizesView.setOnClickListener(null);
    editSizesView = null;
    editDreamEduView.setOnClickListener(null);
    editDreamEduView = null;
    ivAddHobbyView.setOnClickListener(null);
    ivAddHobbyView = null;

    // The base part is released last, in reverse of the constructor, which bound it first.
    super.unbind();
  }
}
