/*
 * Shows questionnaire questions in a RecyclerView with tappable buttons for variants, recording
 * choices and comments in the Question and Variants objects it holds. addData replaces the list,
 * getItemCount counts one row per question plus one while loading, and onBindViewHolder passes
 * each question row to ViewHolder.bindQuestion. bindQuestion sets the title, number and prompt and
 * rebuilds a button per variant through setVariants. Through setCommentWatcher it keeps at most
 * one text watcher on the comment field, which copies the text into the bound question. Button
 * backgrounds mark chosen variants, and a click toggles a variant within the question's answer
 * limit.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.questionnaire.Question;
import bi.bigroup.life.data.models.feed.questionnaire.Variants;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class QuestionsNPSAdapter extends RecyclerViewBaseAdapter {

    private static final int QUESTIONNAIRE_LAYOUT_ID = R.layout.adapter_questions_nps_details;
    private Context context;
    private QuestionVpAdapter.Callback callback;
    /**
     * True while a loading row is counted past the questions.
     */
    private boolean loading;



    /**
     * Null until addData runs; getItemCount and clearData read it, so addData comes first.
     */
    private List<Question> data;

    QuestionsNPSAdapter(Context context) {
        this.context = context;
    }

    /**
     * Notifies only on a change. Turning off clears the flag first, so getItemCount equals the
     * index of the removed row: 3 questions go from 4 rows to 3, and row 3 goes. Turning on, the
     * new count minus one is the new row: 3 to 4, row 3 inserted.
     */
    void setLoading(boolean loading) {
        if (this.loading && !loading) {
            this.loading = false;
            notifyItemRemoved(getItemCount());
        } else if (!this.loading && loading) {
            this.loading = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * The given questions are copied into a fresh list that replaces the old one; the Question
     * objects are the ones the caller holds, so answers recorded by the rows show up in them.
     */
    public void addData(List<Question> data) {
        this.data = new ArrayList<>();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<Question> getData() {
        return data;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, QUESTIONNAIRE_LAYOUT_ID));
    }

    @Override
    public int getItemCount() {
        // No trailing blank row here, unlike QuestionsAdapter: 3 questions give 3 rows, or 4 while
        // loading.
        int itemCount = data.size();
        if (loading) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Rows at or past data.size(), such as the loading row, are left as the layout or the
        // previous bind left them.
        if (holder.getItemViewType() == QUESTIONNAIRE_LAYOUT_ID && position < data.size()) {
            ((ViewHolder) holder).bindQuestion(data.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one layout, and its resource id serves as the view type.
        return QUESTIONNAIRE_LAYOUT_ID;
    }

    class ViewHolder extends MainViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_variant_title)
        TextView tv_variant_title;
        @BindView(R.id.ll_variants)
        LinearLayout ll_variants;
        @BindView(R.id.ll_comment_input)
        LinearLayout ll_comment_input;
        @BindView(R.id.et_content)
        MaterialEditText et_content;

        @BindString(R.string.add_another_in_comment)
        String labelAnotherComment;

        /**
         * Question currently bound; the watchers and click listeners read this field when they
         * fire.
         */
        Question bindedObject;
        Context context;
        /**
         * The one watcher now on et_content, or null; kept so it can be removed on the next
         * change.
         */
        TextWatcher commentWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        void bindQuestion(Question question, int position) {
            bindedObject = question;
            // With the watcher detached, setting text below cannot write into either question
            // until a new watcher is set.
            setCommentWatcher(null);
            // The input is hidden only when the question is neither open nor commentable;
            // otherwise it keeps its current visibility, and the open branch below makes it
            // visible.
            if(!question.isOpen && !question.userCanComment()){
                ll_comment_input.setVisibility(View.GONE);
            }
            List<String> currentUserAnswer=question.currentUserAnswerVariants;
            tv_title.setText(question.getText());

            // Prompt by answer limit: 1 on a closed question, above 1, or else an open question;
            // an open question with a limit above 1 takes the second branch.
            if(question.getMaxAnswersQuantity()==1&&!question.isOpen){
                tv_variant_title.setText(context.getString(R.string.choose_variant, String.valueOf(question.getMaxAnswersQuantity())));
            }else if(question.getMaxAnswersQuantity()>1){
                tv_variant_title.setText(context.getString(R.string.choose_variant_more, String.valueOf(question.getMaxAnswersQuantity())));
            }else if(question.isOpen){
                tv_variant_title.setText(context.getString(R.string.open_question));
                ll_comment_input.setVisibility(ll_comment_input.VISIBLE);
                et_content.setText(question.getUserComment());
                // This watcher is always replaced later in the same bind, at the latest by the
                // open block further down.
                setCommentWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        String comment = et_content.getText().toString();
                        bindedObject.setUserComment(comment);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(s.length()!=0){
                            String comment = et_content.getText().toString();
                            bindedObject.setUserComment(comment);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
            // 1-based numbering: position 4 shows "5.".
            tv_count.setText(String.valueOf(position + 1) + ".");

            // Buttons are rebuilt each bind so a recycled row drops the previous question's
            // variants.
            ll_variants.removeAllViews();
            if (question.variants != null && question.variants.size() > 0) {
                List<Variants> variants = question.variants;
                // Checks each unchecked variant whose id matches a saved answer; a checked variant
                // is skipped, so with answers ["x","y"] both x and y end up checked instead of the
                // second pass unchecking x.
                if(currentUserAnswer!=null&&currentUserAnswer.size()>0) {
                    for (int i = 0; i < currentUserAnswer.size(); i++) {
                        for (Variants variant : variants) {
                            if(!variant.isVariantChecked()){
                                variant.setVariantChecked(variant.getId().equals(currentUserAnswer.get(i)));
                            }
                        }
                    }
                }
                for (Variants variant : variants) {
                    setVariants(variant, variant.getText(), false);
                }
            }

            // A commentable question gets a comment button built with a null variant; this class's
            // setVariants does not read its third argument.
            if(question.userCanComment()){
                // For an open question the earlier watcher is still attached here, so this setText
                // passes through it into the question.
                et_content.setText(question.getUserComment());
                setCommentWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        String comment = et_content.getText().toString();
                        bindedObject.setUserComment(comment);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // An emptied field stores an empty string.
                        if(s.length()!=0){
                            String comment = et_content.getText().toString();
                            bindedObject.setUserComment(comment);
                        }else{
                            bindedObject.setUserComment("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                setVariants(null, labelAnotherComment, question.hasUserAnswer());
            }

            // Sets the final watcher for open questions: it replaces any set above and, unlike the
            // first, stores an empty string when the field is emptied.
            if(question.isOpen){
                et_content.setText(question.getUserComment());
                setCommentWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        String comment = et_content.getText().toString();
                        bindedObject.setUserComment(comment);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(s.length()!=0){
                            String comment = et_content.getText().toString();
                            bindedObject.setUserComment(comment);
                        }else{
                            bindedObject.setUserComment("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
            // Applied last, so a saved answer comment wins over getUserComment, and any watcher
            // now attached copies it into the user comment as well.
            if(bindedObject.currentUserAnswerComment!=null){
                et_content.setText(bindedObject.getCurrentUserAnswerComment());
            }
        }

        /**
         * Keeps at most one watcher on the field: the previous one is removed before the new one
         * is added, and null only removes.
         */
        private void setCommentWatcher(TextWatcher watcher) {
            if (commentWatcher != null) et_content.removeTextChangedListener(commentWatcher);
            commentWatcher = watcher;
            if (watcher != null) et_content.addTextChangedListener(watcher);
        }

        void setVariants(Variants variant, String titke, boolean withComment){
            // The holder's context must be an Activity for this cast to work.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            View v = layoutInflater.inflate(R.layout.adapter_question_nps_variants_input, null);

            Button cb_variant = v.findViewById(R.id.cb_variant);
            cb_variant.setText(titke);
            // The variants of the answer being edited show as chosen.
            if (variant != null && variant.isVariantChecked()) cb_variant.setBackgroundResource(R.drawable.btn_round_corners);
            ll_variants.addView(v);

            // For a null variant, the comment button, the listener does nothing.
            cb_variant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(variant!=null) {
                        // The count is taken before this click changes anything. A checked variant
                        // is unchecked; an unchecked one is checked when that count is below the
                        // maximum. With a maximum of 1, tapping the chosen variant unchecks it.
                        // Tapping another while one is chosen does nothing. With none chosen, a
                        // tap selects.
                        int count = 0;
                        for (int i = 0; i < bindedObject.getVariants().size(); i++) {
                            if (bindedObject.getVariants().get(i).isVariantChecked) {
                                count += 1;
                            }
                        }
                        if (variant.isVariantChecked()) {
                            variant.setVariantChecked(false);
                            // Puts back the unchosen background.
                            cb_variant.setBackgroundResource(R.drawable.btn_selector_blue_rounded);
                        } else if (bindedObject.getMaxAnswersQuantity() > count) {
                            variant.setVariantChecked(true);
                            cb_variant.setBackgroundResource(R.drawable.btn_round_corners);
                        }
                    }
                }
            });
        }
    }

    public interface Callback {
        void onImageClick();
    }
}
