/*
 * Shows a list of colour swatches, one per colour string, and lets the user pick one of them. Each
 * holder tints a white rounded drawable with its string and draws a check mark when its position
 * is in the shared colorNames list. Taps change that list: with nothing picked, the tapped
 * position is stored, marked and reported through Callback; tapping the picked swatch again
 * removes the mark and empties the list.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class BoardLableColors extends RecyclerViewBaseAdapter {

    private static final int HEADER_LAYOUT_ID = R.layout.adapter_label_colors;
    private List<String> mData;

    Context context;
    private LayoutInflater mInflater;

     public BoardLableColors.Callback callback;

     boolean isClicked=false;

    public BoardLableColors(Context context, List<String> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;

        this.context=context;
    }

    public void setCallback(BoardLableColors.Callback callback){
        this.callback=callback;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // The list is created with the first holder and kept afterwards, so a recorded pick
         // survives later holder creation.
         if (colorNames == null) colorNames=new ArrayList<>();
        return new BoardLableColors.ViewHolder(inflate(parent, HEADER_LAYOUT_ID));

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        ((ViewHolder)holder).bind(mData.get(position),position);
    }
     /**
      * Holds the picked positions and is shared by all holders; the click logic keeps at most one
      * entry in it.
      */
     public List<Integer> colorNames;

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface Callback {

        void onColorPicked(int position);
    }

    public class ViewHolder extends RecyclerViewBaseAdapter.MainViewHolder implements View.OnClickListener {

        @BindView(R.id.colors)
        TextView colors;

        String  checkedMark ="\u2713";

        ViewHolder(View findViewById) {
            super(findViewById);
            ButterKnife.bind(this,findViewById);
            colors.setOnClickListener(this);
        }

        void bind(String data,int pos) {

            Drawable drawable = context.getResources().getDrawable(R.drawable.btn_selector_white_rounded);

            // With an add value of 0, the filter multiplies each channel of the white drawable by
            // the parsed colour, so white becomes that colour; for example, "#FF8800" gives
            // orange. parseColor throws on a string it does not recognise.
            drawable.setColorFilter(new LightingColorFilter(Color.parseColor(data),0));

            colors.setBackground(drawable);

            // The text is reset on every bind, so a recycled holder does not keep another
            // position's mark.
            colors.setText(colorNames.contains(pos) ? checkedMark : "");

        }

        @Override
        public void onClick(View view) {


            if (colorNames.size()==0){

                colorNames.add(getPosition());

                colors.setText(checkedMark);

                callback.onColorPicked(getPosition());

            }else {
                // Only a tap on the stored position clears it; tapping a different swatch while
                // one is picked changes nothing. Clearing inside the loop drops the size to 0,
                // which ends the loop.
                for (int i = 0; i < colorNames.size(); i++) {

                    if (colorNames.get(i) == getPosition()) {

                        colors.setText("");
                        colorNames.clear();

                    }
                }
            }


        }
    }
  }
