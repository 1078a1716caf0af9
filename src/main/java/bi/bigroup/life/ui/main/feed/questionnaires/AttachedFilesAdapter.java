/*
 * Shows a list of attached file paths in a RecyclerView, one row per array entry. Each row
 * displays only the name after the last slash and has a delete button. Every position reports the
 * same view type, the layout resource id, so onCreateViewHolder always builds the one ViewHolder
 * type and onBindViewHolder can safely cast to it. A delete tap is passed to the Callback set
 * through setCallback, along with the row's last bound position.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AttachedFilesAdapter extends RecyclerViewBaseAdapter {

  private static final int TASKS_LAYOUT_ID = R.layout.adapter_attached_files;
  private Context context;
  String [] data;
  private Callback callback;

  //-------------------------------------------------------------------------
  // constructor
  //-------------------------------------------------------------------------
  AttachedFilesAdapter() {
  }

  AttachedFilesAdapter(Context context, String[] data) {
    this.data = data;
    this.context = context;
  }

  void setCallback(Callback callback) {
    this.callback = callback;
  }

  //-------------------------------------------------------------------------
  // create views and viewHolders
  //-------------------------------------------------------------------------
  @Override
  public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new AttachedFilesAdapter.ViewHolder(inflate(parent, TASKS_LAYOUT_ID));
  }

  @Override
  public int getItemCount() {
    // Throws NullPointerException while data is null, as it is after the no-argument constructor;
    // an empty array gives zero rows.
    return data.length;
  }

  @Override
  public void onBindViewHolder(MainViewHolder holder, int position) {
    // This check always passes because getItemViewType returns the layout id for every position;
    // it protects the cast below.
    if (holder.getItemViewType() == TASKS_LAYOUT_ID) {
      AttachedFilesAdapter.ViewHolder viewHolder = (AttachedFilesAdapter.ViewHolder) holder;
      viewHolder.bind(data[position], position);
    }
  }

  @Override
  public int getItemViewType(int position) {
    return TASKS_LAYOUT_ID;
  }

  //-------------------------------------------------------------------------
  // view holders
  //-------------------------------------------------------------------------
  class ViewHolder extends MainViewHolder {
    @BindView(R.id.tv_attached)
    TextViewRobotoRegular tv_attached;

    String bindedObject;
    int bindedPosition;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bind(String object, int position) {
      this.bindedObject = object;
      this.bindedPosition = position;
      if (object == null) {
        tv_attached.setText("");
        return;
      }
      // lastIndexOf returns -1 when there is no slash, so the whole string is shown; for example
      // "/sdcard/docs/a.pdf" shows "a.pdf".
      String fileName = object.substring(object.lastIndexOf('/') + 1);
      tv_attached.setText(fileName);
    }

    @OnClick(R.id.ib_delete_file)
    void onClickDelete() {
      // Reports the position stored by the last bind call; the callback must be set before the
      // first tap, or this throws NullPointerException.
      callback.onFileClick(bindedPosition);
    }
  }

  interface Callback {
    void onFileClick(int position);
  }
}
