/*
 * Shows questionnaire questions in a RecyclerView, one row per question, and writes the user's
 * choices and comments straight into the Question and Variants objects it holds. addData replaces
 * the list, and getItemCount adds a trailing blank row plus one more while loading.
 * onBindViewHolder hands each real question to ViewHolder.bindQuestion, which fills the title,
 * number and prompt and rebuilds one checkbox row per variant through setVariants. For open or
 * commentable questions it attaches text watchers that copy the comment field into the bound
 * question. getData returns the list holding those same questions, so a caller reading it
 * afterwards sees what the rows recorded.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class QuestionsAdapter extends RecyclerViewBaseAdapter {

    private static final int QUESTIONNAIRE_LAYOUT_ID = R.layout.adapter_questions_details;
    private Context context;
    private QuestionVpAdapter.Callback callback;
    /**
     * True while getItemCount counts an extra loading row.
     */
    private boolean loading;



    /**
     * Null until addData runs; getItemCount and clearData dereference it, so addData must come
     * first.
     */
    private List<Question> data;

    QuestionsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only a change of state notifies. When loading turns off, the flag is cleared first, so
     * getItemCount is the old last index: with 3 questions the count goes from 5 to 4 and row 4 is
     * removed. When it turns on, the new count minus one is the added row: 4 to 5, row 4 inserted.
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
     * Replaces rather than appends: a new list receives the given questions, so later changes to
     * the caller's list do not reach the adapter, while the Question objects themselves are shared
     * and receive the user's answers.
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
        // One row more than the questions: with 3 questions and not loading there are 4 rows, and
        // onBindViewHolder hides the last.
        int itemCount = data.size() + 1;
        if (loading) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Rows past the questions are inflated with the question layout but left unfilled and hidden.
        if (holder.getItemViewType() == QUESTIONNAIRE_LAYOUT_ID && position < data.size()) {
            // Set back to visible because a recycled holder may have been hidden as an extra row.
            holder.itemView.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).bindQuestion(data.get(position), position);
        } else {
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and its resource id doubles as the view type.
        return QUESTIONNAIRE_LAYOUT_ID;
    }

    /**
     * Holds one question row; its view fields are filled by
     * QuestionsAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs in the constructor.
     */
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
         * The question currently shown; watchers and checkbox listeners read this field when they
         * fire, so they write to whichever question was bound last.
         */
        Question bindedObject;
        Context context;
        /**
         * Watchers added during the current bind, kept so the next bind can detach them.
         */
        private final List<TextWatcher> textWatchers = new ArrayList<>();

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * Records a watcher for later removal and returns it, so it can wrap the argument of
         * addTextChangedListener.
         */
        private TextWatcher track(TextWatcher watcher) {
            textWatchers.add(watcher);
            return watcher;
        }

        void bindQuestion(Question question, int position) {
            // A recycled holder still carries the watchers of its previous question; they are
            // removed before any text is set, so filling the field does not fire them.
            for (TextWatcher watcher : textWatchers) {
                et_content.removeTextChangedListener(watcher);
            }
            textWatchers.clear();
            ll_comment_input.setVisibility(View.GONE);
            bindedObject = question;
            List<String> currentUserAnswer=question.currentUserAnswerVariants;
            tv_title.setText(question.getText());

            // The prompt depends on the answer limit: exactly 1 on a closed question asks for one
            // variant, more than 1 asks for several, and otherwise an open question gets the
            // open-question label. An open question with a limit of 2 gets the several-variants
            // prompt and skips the input setup in this branch.
            if(question.getMaxAnswersQuantity()==1&&!question.isOpen){
                tv_variant_title.setText(context.getString(R.string.choose_variant, String.valueOf(question.getMaxAnswersQuantity())));
            }else if(question.getMaxAnswersQuantity()>1){
                tv_variant_title.setText(context.getString(R.string.choose_variant_more, String.valueOf(question.getMaxAnswersQuantity())));
            }else if(question.isOpen){
                tv_variant_title.setText(context.getString(R.string.open_question));
                // Hidden at the start of each bind and shown here for open questions.
                ll_comment_input.setVisibility(ll_comment_input.VISIBLE);
                // The text is set before the watcher is attached, so loading the saved comment
                // does not write back into the question.
                et_content.setText(question.getUserComment());
                et_content.addTextChangedListener(track(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // Saves the text as it stands before each edit; onTextChanged then saves
                        // the edited text when it is not empty.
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
                }));
            }
            // Numbers are 1-based: position 0 shows "1.".
            tv_count.setText(String.valueOf(position + 1) + ".");

            // Variant rows are rebuilt on every bind, since a recycled holder still holds the
            // previous question's rows.
            ll_variants.removeAllViews();
            if (question.variants != null && question.variants.size() > 0) {
                List<Variants> variants = question.variants;
                // Marks each variant whose id is among the user's saved answers. Checked variants
                // are skipped, so a later, different id cannot uncheck an earlier match: with
                // answers ["b","c"] and variants a, b, c, the first pass checks b and the second
                // checks c while b stays checked. The flags live on the Variants objects, so they
                // persist across rebinds.
                if(currentUserAnswer!=null&&currentUserAnswer.size()>0) {
                    for (int i = 0; i < currentUserAnswer.size(); i++) {
                        for (Variants variant : variants) {
                            if(!variant.isVariantChecked()){
                                variant.setVariantChecked(variant.getId().equals(currentUserAnswer.get(i)));
                            }
                        }
                    }
                }
                // Each variant row starts from its stored checked flag; withComment is false
                // because only the comment row restores a saved comment.
                for (Variants variant : variants) {
                    setVariants(variant, variant.getText(), false);
                }
            }

            // Commentable questions get an extra "add another in comment" row built with a null
            // variant, and the input is loaded from the saved comment before the watcher is added.
            if(question.userCanComment()){
                et_content.setText(question.getUserComment());
                et_content.addTextChangedListener(track(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        String comment = et_content.getText().toString();
                        bindedObject.setUserComment(comment);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // An emptied field stores an empty string instead of keeping the last
                        // text.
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
                }));
                // When the question already has an answer, setVariants checks the comment row and
                // shows the saved answer comment.
                setVariants(null, labelAnotherComment, question.hasUserAnswer());
            }

            // Open questions get a further watcher of the same kind; unlike the one in the prompt
            // branch, it also stores an empty string when the field is emptied.
            if(question.isOpen){
                et_content.setText(question.getUserComment());
                et_content.addTextChangedListener(track(new TextWatcher() {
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
                }));
            }
            // Applied last, so a saved answer comment overrides the text set from getUserComment,
            // and any watcher attached by now copies it into the user comment as well.
            if(bindedObject.currentUserAnswerComment!=null){
                et_content.setText(bindedObject.getCurrentUserAnswerComment());
            }
        }

        // A null variant stands for the free-text comment option
        void setVariants(Variants variants, String titke, boolean withComment){
            // The holder's context must be an Activity for this cast to work. The row is inflated
            // without a parent and then added to ll_variants.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            View v = layoutInflater.inflate(R.layout.adapter_questionnaire_variants_input, null);

            CheckBox cb_variant = v.findViewById(R.id.cb_variant);
            // The stored state is applied before the listener is attached below, so restoring it
            // does not run the limit check.
            if(variants!=null) {
                cb_variant.setChecked(variants.isVariantChecked());
            }
            // Only the comment row is called with withComment true, and it is checked only when an
            // answer comment is stored.
            if(withComment&&bindedObject.currentUserAnswerComment!=null){
                cb_variant.setChecked(true);
                ll_comment_input.setVisibility(View.VISIBLE);
                et_content.setText(bindedObject.getCurrentUserAnswerComment());
            }
            TextView tv_variant_title = v.findViewById(R.id.tv_variant_title);
            tv_variant_title.setText(titke);
            ll_variants.addView(v);

            ViewHolder viewHolder = this;
            cb_variant.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(variants!=null) {
                    // For a variant, an uncheck is stored first so the count below excludes it.
                    // The count then decides: below the limit the new state is stored, otherwise
                    // the box is unchecked again. With a limit of 1 and variant A checked,
                    // checking B counts 1, which is not below 1, so B is unchecked; unchecking A
                    // stores false, counts 0 and stores false again.
                    if (variants.isVariantChecked) {
                        variants.setVariantChecked(isChecked);
                    }
                    int count = 0;
                    for (int i = 0; i < viewHolder.bindedObject.getVariants().size(); i++) {
                        if (viewHolder.bindedObject.getVariants().get(i).isVariantChecked) {
                            count += 1;
                        }
                    }

                    if (viewHolder.bindedObject.getMaxAnswersQuantity() > count) {
                        variants.setVariantChecked(isChecked);
                    } else {
                        // This runs the listener once more with false, which ends here again
                        // without firing, since the box is already unchecked.
                        cb_variant.setChecked(false);
                    }
                }else{
                    // The comment row records whether commenting is on; turning it off also clears
                    // the stored comment and the input text and hides the input.
                    viewHolder.bindedObject.setCommented(isChecked);
                    if(cb_variant.isChecked()){
                        viewHolder.ll_comment_input.setVisibility(viewHolder.ll_comment_input.VISIBLE);
                    }else{
                        viewHolder.bindedObject.setUserComment("");
                        viewHolder.et_content.setText("");
                        viewHolder.ll_comment_input.setVisibility(viewHolder.ll_comment_input.GONE);
                    }
                    // Empties the field when unchecked, and otherwise sets it to its own current
                    // text.
                    viewHolder.et_content.setText(!isChecked?"":
                            viewHolder.et_content.getText().toString());
                }
            });
        }
    }

    public interface Callback {
        void onImageClick();
    }
}
