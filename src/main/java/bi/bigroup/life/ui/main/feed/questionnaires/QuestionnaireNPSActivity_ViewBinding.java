/*
 * Connects QuestionnaireNPSActivity to its layout. The constructor looks up each view by ID, casts
 * it into the matching activity field, wires the back and next buttons to onClickBack and
 * onStepsClick, and reads the finish and continue labels from resources. unbind reverses this: it
 * nulls the fields and removes both click listeners. It may run only once for each binding.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.circle_page_indicator.CirclePageIndicator;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;
import bi.bigroup.life.views.viewpager.ViewPagerDisabled;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionnaireNPSActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionnaireNPSActivity target;

  private View view2131296343;

  private View view2131296354;

  @UiThread
  public QuestionnaireNPSActivity_ViewBinding(QuestionnaireNPSActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireNPSActivity_ViewBinding(final QuestionnaireNPSActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the layout or the view has another type. The
    // description string names the field in that error.
    target.vp_questions = Utils.findRequiredViewAsType(source, R.id.vp_questions, "field 'vp_questions'", ViewPagerDisabled.class);
    target.vp_images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_images'", ViewPager.class);
    target.ci_images = Utils.findRequiredViewAsType(source, R.id.ci_images, "field 'ci_images'", CirclePageIndicator.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundedImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextViewRobotoRegular.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClickBack'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    // The button is kept so that unbind can remove its listener.
    view2131296343 = view;
    // The debouncing listener ignores further clicks until its posted re-enable has run on the
    // main thread, so a double tap runs the handler once. The clicked view is cast to Button for
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(Utils.castParam(p0, "doClick", 0, "onClickBack", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onStepsClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepsClick(Utils.castParam(p0, "doClick", 0, "onStepsClick", 0, Button.class));
      }
    });
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
    target.tv_out_of_questions = Utils.findRequiredViewAsType(source, R.id.tv_out_of_questions, "field 'tv_out_of_questions'", TextViewRobotoRegular.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.ll_end_date = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'll_end_date'", LinearLayout.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextViewRobotoRegular.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Both labels are read once, when binding, from the resources of the source view's context.
    target.labelFinish = res.getString(R.string.finish);
    target.labelNext = res.getString(R.string.continue_label);
  }

  @Override
  public void unbind() {
    QuestionnaireNPSActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_questions = null;
    target.vp_images = null;
    target.ci_images = null;
    target.img_avatar = null;
    target.tv_username = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_group = null;
    target.btn_back = null;
    target.btn_next = null;
    target.ll_count = null;
    target.tv_out_of_questions = null;
    target.scroll = null;
    target.ll_end_date = null;
    target.tv_end_time = null;

    // Removing the listeners stops the buttons from keeping references to the activity.
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;

    // The parent binding's fields are cleared last.
    super.unbind();
  }
}
