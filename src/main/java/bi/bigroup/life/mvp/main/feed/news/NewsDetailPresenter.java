/*
 * Two independent requests on the news repository. getNews fetches one item and hands it to the
 * view. sendComment posts a trimmed comment and adds the returned comment to the view. Each
 * request switches its own indicator on at subscribe and off at terminate, ignores a null result,
 * sends failures to handleResponseError and is kept in compositeSubscription.
 */
package bi.bigroup.life.mvp.main.feed.news;

import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.data.repository.feed.news.NewsRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.utils.StringUtils;

import com.arellomobile.mvp.InjectViewState;

import rx.Subscriber;
import rx.Subscription;

/**
 * Loads one news item with its comments and sends the user's comments on it.
 */
@InjectViewState
public class NewsDetailPresenter extends BaseMvpPresenter<NewsDetailView> {

    public void getNews(String newsId) {
        // The id is passed through unchecked. The full-screen loading indicator covers the fetch.
        Subscription subscription = NewsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getNews(newsId)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<News>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(News news) {
                        // A null result changes nothing on screen, although the indicator is still
                        // turned off by doOnTerminate.
                        if (news != null) {
                            getViewState().setNews(news);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * A blank comment is not sent. The comment the server keeps is added to the screen.
     */
    public void sendComment(String newsId, String message) {
        // The method returns silently here: no request is made, no indicator is shown and no error
        // is shown.
        if (!StringUtils.isStringOk(message)) {
            return;
        }
        // The message is trimmed before sending, so "  hello " is posted as "hello". The
        // transparent indicator keeps the screen visible during the post.
        Subscription subscription = NewsRepositoryProvider.provideRepository(dataLayer.getApi())
                .addComment(newsId, message.trim())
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
                        // Only a non-null comment from the server is appended. The view receives
                        // the server's object, not the typed text.
                        if (comment != null) {
                            getViewState().addNewComment(comment);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }
}
