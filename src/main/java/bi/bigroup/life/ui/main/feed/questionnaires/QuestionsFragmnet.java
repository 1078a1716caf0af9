/*
 * Sets up a fragment whose layout is R.layout.frgm_questions. Once its view exists, the bound
 * RecyclerView gets a vertical LinearLayoutManager and a QuestionAdapter built from a list holding
 * the single value 1.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class QuestionsFragmnet extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    QuestionAdapter mAdapter;
    List<Integer> data;

    public static QuestionsFragmnet newInstance() {
        return new QuestionsFragmnet();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        // The list is built anew each time the view is created, so every new view gets its own
        // adapter and list.
        data = new ArrayList<>();
        data.add(1);
        mAdapter = new QuestionAdapter(getContext(), data);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_questions;
    }
}
