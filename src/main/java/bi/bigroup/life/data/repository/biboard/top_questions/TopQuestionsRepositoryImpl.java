/*
 * Forwards each top-questions call to the API given to setAPI. Each subscribes on the io scheduler
 * and delivers results on the Android main thread, so subscribers can update views directly.
 */
package bi.bigroup.life.data.repository.biboard.top_questions;

import java.util.List;

import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.biboard.top_questions.TopVideoAnswers;
import bi.bigroup.life.data.models.bioffice.boards.AddQuestionParams;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.network.api.bi_group.API;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package-private, so only code in this package can create it.
 */
class TopQuestionsRepositoryImpl implements TopQuestionsRepository {

    /**
     * Set through setAPI by TopQuestionsRepositoryProvider and null before that, so any call made
     * earlier throws NullPointerException.
     */
    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    /**
     * Nothing here subscribes; the chain starts only when a caller subscribes to the returned
     * observable.
     */
    @Override
    public Observable<List<TopQuestions>> getTopQuestions() {
        return api.getTopQuestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<TopVideoAnswers>> getTopVideoAnswers() {
        return api.getTopVideoAnswers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The tags come from the API's top-questions tag request, not from the news tag request.
     */
    @Override
    public Observable<List<Tags>> getTags() {
        return api.getTopQuestionsTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The params pass through unchanged, and the returned body is not read here.
     */
    @Override
    public Observable<ResponseBody> addQuestion(AddQuestionParams params) {
        return api.addQuestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
