/*
 * Links the fragment's layout views and two string resources to its fields after the base class
 * has done its own binding, and clears those views again on unbind. Each view lookup is required:
 * a missing id or a view of the wrong type throws, and the message names the field. The strings
 * are read once from the source view's resources and are not cleared on unbind.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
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

public class QuestionnaireNPSFragment_ViewBinding extends BaseFragment_ViewBinding {
    private QuestionnaireNPSFragment target;

    @UiThread
    public QuestionnaireNPSFragment_ViewBinding(QuestionnaireNPSFragment target, View source) {
        // The base class binds its own fields before this class binds any of its own.
        super(target, source);

        this.target = target;

        target.pb_indicator_transparent = Utils.findRequiredViewAsType(source, R.id.pb_indicator_transparent, "field 'pb_indicator_transparent'", ViewGroup.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
        target.tv_variant_title = Utils.findRequiredViewAsType(source, R.id.tv_variant_title, "field 'tv_variant_title'", TextViewRobotoRegular.class);
        target.hscrollViewMain = Utils.findRequiredViewAsType(source, R.id.hscrollViewMain, "field 'hscrollViewMain'", ScrollView.class);
        target.tv_title_quest = Utils.findRequiredViewAsType(source, R.id.tv_title_quest, "field 'tv_title_quest'", TextViewRobotoMedium.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Both labels are resolved through the context of the source view.
        target.labelFinish = res.getString(R.string.finish);
        target.labelNext = res.getString(R.string.continue_label);
    }

    @Override
    public void unbind() {
        QuestionnaireNPSFragment target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pb_indicator_transparent = null;
        target.recycler_view = null;
        target.ll_count = null;
        target.tv_variant_title = null;
        target.hscrollViewMain = null;
        target.tv_title_quest = null;

        // Base class fields are cleared last, after this class's views.
        super.unbind();
    }
}
