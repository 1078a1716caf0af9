/*
 * Shows a task's checklists. Each row holds a title, its items as checkboxes, a completion bar
 * with a percentage, and an add-item button. bindQuestion refills the row's item container through
 * setVariants, counts the completed items to set the progress, and wires the add button.
 * setVariants inflates one item row, shows its text with markup stripped, and forwards checkbox
 * changes and text taps to Callback by item id. The ll_variants field is shared by all rows, so
 * setVariants relies on bindQuestion having just pointed it at the current row.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TaskInfoImagesAdapter;

import java.text.DecimalFormat;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class BoardTaskCheckListAdapter extends RecyclerView.Adapter<BoardTaskCheckListAdapter.ViewHolder> {

    /**
     * The container that setVariants adds item rows to; it is reassigned for each inflated row and
     * each bind, so it only refers to the row being bound at that moment.
     */
    LinearLayout ll_variants;
    public Callback callback;
    Context context;
    private List<TaskInfo.CheckLists> mData;
    private LayoutInflater mInflater;
    private TaskInfoImagesAdapter.ItemClickListener mClickListener;

    public BoardTaskCheckListAdapter(Context context, List<TaskInfo.CheckLists> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_board_check_list, parent, false);
        ll_variants = view.findViewById(R.id.ll_variants);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bindQuestion(mData.get(position), position);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface Callback {

        void onCbListener(String itemId, boolean isCheck);

        void onEditItem(String itemId, String itemTitle);

        void onAddCheckListItem(int i);

    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        RelativeLayout rl_add_check_list_item;
        ProgressBar progressBar;
        TextView progressText;

        ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_variant_title);
            rl_add_check_list_item = itemView.findViewById(R.id.rl_add_check_list_item);
            progressBar = itemView.findViewById(R.id.progressBar);
            progressText = itemView.findViewById(R.id.progressText);

        }

        void bindQuestion(final TaskInfo.CheckLists question, final int position) {
            tv.setText(question.getTitle());
            // The items go into this row's own list, which is emptied first when the row is bound again.
            ll_variants = itemView.findViewById(R.id.ll_variants);
            ll_variants.removeAllViews();
            for (TaskInfo.CheckLists.Items variant : question.getItems()) {
                setVariants(variant);
            }
            // Percent done is completed items over all items. For example, 2 of 3 gives 2 * 100 /
            // 3 = 66.666..., shown as bar value 66 after truncation and as text with two decimals
            // in the default locale's format. 3 of 3 gives 100, shown as 100 % because the pattern
            // has no required fraction digits.
            double maximum = question.getItems().size();
            double max = 0;
            for (int i = 0; i < question.getItems().size(); i++) {
                if (question.getItems().get(i).isCompleted()) {
                    max += 1;
                }
            }
            double currentprogress = max * 100 / maximum;

            //set current progress
            progressBar.setProgress((int) currentprogress);
            //set suffix - current progress+%
            // an empty checklist gives NaN, formatted as the localized "not a number" text
            if (currentprogress == 0 || Double.isNaN(currentprogress)) {
                progressText.setText("0,0 %");
            } else if (new DecimalFormat(".##").format(currentprogress).equals("\u043d\u0435\u00a0\u0447\u0438\u0441\u043b\u043e")) {
                progressText.setText("0,0 %");
            } else {
                progressText.setText(new DecimalFormat(".##").format(currentprogress) + " %");
            }

            // The click passes the checklist's position as of this bind, not a refreshed adapter
            // position.
            rl_add_check_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onAddCheckListItem(position);
                }
            });
        }

        void setVariants(final TaskInfo.CheckLists.Items variant) {

            // Each item row is inflated fresh through the Activity's inflater, so context must be
            // an Activity or the cast fails.
            View rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.board_task_check_list_adapter, null);
            CheckBox checkBox = rowView.findViewById(R.id.checkBox);
            TextView textView = rowView.findViewById(R.id.tv_variant_title);

            // The state is set before the listener is attached, so showing the stored value does
            // not call onCbListener; only later changes do.
            checkBox.setChecked(variant.isCompleted());
            // Jsoup parses the item text as HTML, and text() keeps only its readable text, so no
            // tags appear; onEditItem still receives the raw text with its markup.
            Document doc = Jsoup.parse(variant.getText());
            String myText = doc.text();
            textView.setText(myText);

            ll_variants.addView(rowView);

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    callback.onCbListener(variant.getId(), b);
                }
            });

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onEditItem(variant.getId(), variant.getText());
                }
            });
        }
    }
}
