/*
 * Adapter for the statistics list. setData replaces its own list of questions, and each bound row
 * shows a numbered question text followed by one inflated row per variant with its percentage.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.questionnaire.Question;
import bi.bigroup.life.data.models.feed.questionnaire.Variants;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per question of the statistics: its text, then each variant with its percentage.
 */
public class QuestStatisticsAdapter extends RecyclerViewBaseAdapter {

    /**
     * An owned list. setData copies into it, so later changes to the caller's list don't alter the
     * rows.
     */
    private final List<Question> data = new ArrayList<>();

    /**
     * Replaces the rows; null clears them.
     */
    void setData(List<Question> questions) {
        data.clear();
        if (questions != null) data.addAll(questions);
        // Refreshes the whole list, since any row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType plays no part.
        return new ViewHolder(inflate(parent, R.layout.adapter_quest_statistics));
    }

    /**
     * The cast holds because onCreateViewHolder only creates ViewHolder.
     */
    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        ((ViewHolder) holder).bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends MainViewHolder {

        final TextView tv_title;
        final LinearLayout ll_variants;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_variants = itemView.findViewById(R.id.ll_variants);
        }

        void bind(Question question, int position) {
            // Numbering is 1-based: position 0 shows "1. " before the question text.
            tv_title.setText((position + 1) + ". " + question.getText());
            // Holders are reused, so the variant rows of the question bound before are dropped
            // here; without this they would pile up.
            ll_variants.removeAllViews();
            // A question with null variants shows only its title.
            if (question.getVariants() == null) return;
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (Variants variant : question.getVariants()) {
                // Inflated against ll_variants for its layout params but not attached; addView
                // below attaches it. The percentage is formatted through the sq_percentage string
                // with getPercentage as its argument.
                View row = inflater.inflate(R.layout.adapter_quest_statistics_variant, ll_variants, false);
                ((TextView) row.findViewById(R.id.tv_variant_title)).setText(variant.getText());
                ((TextView) row.findViewById(R.id.tv_percentage)).setText(
                        itemView.getContext().getString(R.string.sq_percentage, variant.getPercentage()));
                ll_variants.addView(row);
            }
        }
    }
}
