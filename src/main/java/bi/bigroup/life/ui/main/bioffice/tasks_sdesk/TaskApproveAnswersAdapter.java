/*
 * Shows a task's answer variants as a horizontal row of buttons, each labelled with its button
 * name and coloured by its button code. Tapping a button passes that code through Callback, and
 * the activity sends it with the task id and the typed comment. A separate ItemClickListener
 * reports whole-row taps by position when one is set.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.ApproveTask;
import bi.bigroup.life.views.fonts.ButtonRobotoRegular;

import com.squareup.picasso.Picasso;

import java.util.List;

public class TaskApproveAnswersAdapter extends RecyclerView.Adapter<TaskApproveAnswersAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private List<ApproveTask.AnswersVariants> mData;
    private TaskApproveAnswersAdapter.ItemClickListener mClickListener;
    Context context;
    private Picasso picasso;
    /**
     * Must be set before a button is tapped, since bind's listener calls it without a null check.
     */
    private Callback callback;

    interface Callback {
        void onItemClick(String action);
    }

    public void setCallback(Callback clb) {
        callback = clb;
    }



    // data is passed into the constructor
    TaskApproveAnswersAdapter(Picasso picasso, Context context, List<ApproveTask.AnswersVariants> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
        this.picasso = picasso;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_approve_task_answers, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the button in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ButtonRobotoRegular btn_answer;
        /**
         * The background the button had when inflated. It is kept so that a recycled row whose
         * code has no colour of its own goes back to it instead of keeping the previous row's
         * colour.
         */
        private Drawable defaultBackground;


        ViewHolder(View itemView) {
            super(itemView);

            btn_answer = itemView.findViewById(R.id.btn_answer);
            defaultBackground = btn_answer.getBackground();

            itemView.setOnClickListener(this);
        }

        void bind(ApproveTask.AnswersVariants data, int position){

            // The label comes from the button name, while the code sent on tap is a separate
            // field.
            btn_answer.setText(data.getButtonName());

            // The colour is chosen by exact code match. Any other code gets the background the
            // button had when inflated. The code must not be null, because equals is called on it.
            if(data.getButtonCode().equals("Отрицательно")){
                btn_answer.setBackgroundResource(R.drawable.btn_selector_red_rounded);
            }else if(data.getButtonCode().equals("Положительно")){
                btn_answer.setBackgroundResource(R.drawable.btn_selector_green_rounded);
            }else if(data.getButtonCode().equals("ПоложительноСЗамечаниями")){
                btn_answer.setBackgroundResource(R.drawable.btn_selector_blue_rounded);
            }else{
                // Reapplies the same Drawable captured at inflation, so unmatched codes keep the
                // layout's original look.
                ViewCompat.setBackground(btn_answer, defaultBackground);
            }


            // The listener is set on the button itself and replaced on each bind, so a recycled
            // button sends the code of its current answer.
            btn_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemClick(data.getButtonCode());
                }
            });

        }

        @Override
        public void onClick(View view) {
            // Row taps reach mClickListener only when one was set.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }


    }


    // allows clicks events to be caught
    void setClickListener(TaskApproveAnswersAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
