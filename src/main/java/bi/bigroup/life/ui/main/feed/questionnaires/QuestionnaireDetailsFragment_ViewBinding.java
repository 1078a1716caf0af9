/*
 * Fills the fragment's view fields and string labels from the inflated layout, after the base
 * class has done its own binding. unbind clears the view fields and throws if it is called a
 * second time. The two label strings are left in place, since they hold no view.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.internal.Utils;

public class QuestionnaireDetailsFragment_ViewBinding extends BaseFragment_ViewBinding
{
    private QuestionnaireDetailsFragment target;

    @UiThread
    public QuestionnaireDetailsFragment_ViewBinding(QuestionnaireDetailsFragment target,
                                                    View source)
    {
        super(target, source);

        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected class. The quoted name appears in the error message.
        target.pb_indicator_transparent = Utils.findRequiredViewAsType(source, R.id.pb_indicator_transparent, "field 'pb_indicator_transparent'", ViewGroup.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);

        target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
        target.tv_variant_title = Utils.findRequiredViewAsType(source, R.id.tv_variant_title, "field 'tv_variant_title'", TextViewRobotoRegular.class);
        target.hscrollViewMain = Utils.findRequiredViewAsType(source, R.id.hscrollViewMain, "field 'hscrollViewMain'", ScrollView.class);

        target.tv_title_quest = Utils.findRequiredViewAsType(source, R.id.tv_title_quest, "field 'tv_title_quest'", TextViewRobotoMedium.class);

        // Labels are resolved from the bound view's context, so they follow its current locale and
        // configuration.
        Resources resources = source.getContext().getResources();

        target.labelFinish = resources.getString(R.string.finish);
        target.labelNext = resources.getString(R.string.continue_label);
    }

    @Override
    public void unbind()
    {
        QuestionnaireDetailsFragment target = this.target;

        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        target.pb_indicator_transparent = null;
        target.recycler_view = null;
        target.ll_count = null;

        target.tv_variant_title = null;
        target.hscrollViewMain = null;

        target.tv_title_quest = null;

        // Runs last so the base class clears its own bindings after this class has released its
        // fields.
        super.unbind();
    }
}
