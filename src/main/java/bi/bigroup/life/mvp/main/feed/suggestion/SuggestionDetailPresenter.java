/*
 * One suggestion screen. getSuggestion fetches the suggestion and gives it to the view, and
 * addComment posts a comment and appends the comment the server returns. Each call uses its own
 * indicator, switched on at subscribe and off at terminate, ignores a null result, sends errors to
 * handleResponseError and is kept in compositeSubscription.
 */
package bi.bigroup.life.mvp.main.feed.suggestion;

import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.suggestions.Suggestion;
import bi.bigroup.life.data.repository.feed.suggestions.SuggestionsRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import rx.Subscriber;
import rx.Subscription;

/**
 * One suggestion: loads it with its comments and sends a new comment.
 */
@InjectViewState
public class SuggestionDetailPresenter extends BaseMvpPresenter<SuggestionDetailView> {

    public void getSuggestion(String suggestionId) {
        // The full-screen loading indicator covers the fetch, and it is turned off on both success
        // and error.
        Subscription subscription = SuggestionsRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .getSuggestion(suggestionId)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<Suggestion>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(Suggestion suggestion) {
                        // A null suggestion leaves the screen as it was.
                        if (suggestion != null) getViewState().setSuggestion(suggestion);
                    }
                });
        compositeSubscription.add(subscription);
    }

    public void addComment(String suggestionId, String message) {
        // The message is passed as given, without trimming or a blank check, while the transparent
        // indicator is shown.
        Subscription subscription = SuggestionsRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .addComment(suggestionId, message)
                .doOnSubscribe(() -> getViewState().showTransparentIndicator(true))
                .doOnTerminate(() -> getViewState().showTransparentIndicator(false))
                .subscribe(new Subscriber<Comment>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(Comment comment) {
                        // The view receives the server's comment object, and only when it is
                        // non-null.
                        if (comment != null) getViewState().addNewComment(comment);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
