/*
 * Runs the add-question screen: after init it loads the available tags for the view, and on submit
 * it checks the title and chosen tags, turns each tag into a string and posts the question. Both
 * requests use the repository from TopQuestionsRepositoryProvider over dataLayer.getApi(). Each
 * request shows the loading indicator while it runs, sends failures to handleResponseError and
 * keeps its Subscription in compositeSubscription. Every view call goes through getViewState(), so
 * it is recorded for views that attach later.
 */
package bi.bigroup.life.mvp.main.biboard.top_questions;

import android.content.Context;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.bioffice.boards.AddQuestionParams;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.repository.biboard.top_questions.TopQuestionsRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.utils.StringUtils;

import com.arellomobile.mvp.InjectViewState;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class AddQuestionPresenter extends BaseMvpPresenter<AddQuestionView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        // getTags reads dataLayer and context, so it has to run after super.init has received
        // them.
        super.init(context, dataLayer);
        getTags();
    }

    private void getTags() {
        // The indicator is switched on at subscription and off on termination, which covers both a
        // normal end and an error.
        Subscription topQuestionsSubscription = TopQuestionsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getTags()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Tags>>() {
                    @Override
                    public void onCompleted() {
                        //Stub
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Tags> response) {
                        // A null or empty tag list is ignored, so the view keeps whatever tags it
                        // already shows.
                        if (response != null && response.size() > 0) {
                            getViewState().setTags(response);
                        }
                    }
                });

        compositeSubscription.add(topQuestionsSubscription);
    }

    /**
     * Validation comes before any request. A title that fails isStringOk marks the field, and a
     * null or empty tag list shows a toast. Either case returns without calling the server.
     */
    public void addQuestion(String title, List<Tags> tags, boolean isAnon) {
        if (!StringUtils.isStringOk(title)) {
            getViewState().showContentError(R.string.field_error);
            return;
        }

        if (tags == null || tags.size() == 0) {
            getViewState().showToastError(R.string.please_select_tag);
            return;
        }

        List<String> tagsList = new ArrayList<>();
        // Tag order is kept. A tag whose getNsiTagId is set sends that id, and any other tag sends
        // its name. For example, [Sports with no id, Music with id "42"] becomes ["Sports", "42"].
        for (int i = 0; i < tags.size(); i++) {
            Tags tag = tags.get(i);
            if(tag.getNsiTagId() == null) {
                tagsList.add(tag.getName());
            } else {
                tagsList.add(tag.getNsiTagId());
            }
        }

        addQuestion(new AddQuestionParams(title, isAnon, tagsList));
    }

    private void addQuestion(AddQuestionParams params) {
        Subscription topQuestionsSubscription = TopQuestionsRepositoryProvider.provideRepository(dataLayer.getApi())
                .addQuestion(params)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        //Stub
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        // Success is reported only when a body arrives; its content is not read.
                        if (response != null) {
                            getViewState().questionAddedSuccessfully();
                        }
                    }
                });

        compositeSubscription.add(topQuestionsSubscription);
    }
}
