/*
 * Lists the results as rows of a title and a value. The fragment owns the results list that an
 * inline adapter reads. onViewCreated attaches that adapter before initialising the presenter and
 * requesting results. addResultsList replaces the list's contents and redraws every row.
 */
package bi.bigroup.life.ui.profile.results;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.results.Results;
import bi.bigroup.life.mvp.profile.results.ResultsPresenter;
import bi.bigroup.life.mvp.profile.results.ResultsView;
import bi.bigroup.life.ui.base.BaseFragment;
import butterknife.BindView;

/**
 * The profile's results tab: one row per result with its value.
 */
public class ResultsFragment extends BaseFragment implements ResultsView {

    @InjectPresenter
    ResultsPresenter mvpPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Final and changed only in place, so the adapter and addResultsList always share this one
     * list.
     */
    private final List<Results> results = new ArrayList<>();

    public static ResultsFragment newInstance() {
        return new ResultsFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_results;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_results, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated row.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(results.get(position).title);
                ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText(results.get(position).value);
            }

            @Override
            public int getItemCount() {
                return results.size();
            }
        });
        // The adapter is attached on 932 before the request, so addResultsList has one to notify.
        mvpPresenter.init(getContext(), dataLayer);
        mvpPresenter.getResults();
    }

    @Override
    public void addResultsList(List<Results> resultsList) {
        // Clearing first makes a repeated delivery replace the rows instead of duplicating them.
        results.clear();
        results.addAll(resultsList);
        // A full notify redraws every row, because the whole list changed.
        recycler_view.getAdapter().notifyDataSetChanged();
    }
}
