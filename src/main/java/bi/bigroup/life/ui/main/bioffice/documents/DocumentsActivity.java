/*
 * Shows a screen listing documents. onCreate gives the presenter this view and the inherited
 * dataLayer, builds the RecyclerView with a DocumentsAdapter, then calls combineVacationRequests;
 * the presenter answers through setDocs, which replaces the adapter contents. Tapping a row opens
 * TaskHrInfoActivity with the whole Documents object for vacation entries, or TaskApproveActivity
 * with only the entry's id otherwise.
 */
package bi.bigroup.life.ui.main.bioffice.documents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.Documents;
import bi.bigroup.life.mvp.main.bioffice.doocuments.DocumentsServicePresenter;
import bi.bigroup.life.mvp.main.bioffice.doocuments.DocumentsView;
import bi.bigroup.life.ui.base.BaseFragmentActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TaskApproveActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TaskHrInfoActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

public class DocumentsActivity extends BaseFragmentActivity implements DocumentsView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @InjectPresenter
    DocumentsServicePresenter mvpPresenter;

    public static Intent getIntent(Context context){
        return new Intent(context, DocumentsActivity.class);
    }

    public DocumentsAdapter mAdapter;
    Context context;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any presenter request, so the presenter already has the view and data
        // layer when it answers.
        mvpPresenter.init(this, dataLayer);
        // Kept in a field because inside the anonymous Callback below, this refers to the callback
        // rather than the activity.
        context = this;
        configureRecyclerView();
        mvpPresenter.combineVacationRequests();
    }

    @OnClick(R.id.img_close)
    void onCloseClick(){
        finish();
    }

    protected void configureRecyclerView(){
        mAdapter = new DocumentsAdapter(this);
        mAdapter.setCallback(new DocumentsAdapter.Callback() {
                                 @Override
                                 public void onItemClick(String id) {
                                     startActivity(TaskApproveActivity.getIntent(context, id));
                                 }

                                 @Override
                                 public void onItemClickVacation(Documents doc) {
                                     startActivity(TaskHrInfoActivity.getIntent(context, doc));
                                 }
                             }
        );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public void setDocs(List<Documents> docs) {
        // Clearing first means each result replaces the list rather than adding to it, so repeated
        // loads never duplicate rows.
        mAdapter.clearData();
        mAdapter.addData(docs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate on first start, so the request is issued again there
        // and on every return to the screen.
        mvpPresenter.combineVacationRequests();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_documents;
    }

}
