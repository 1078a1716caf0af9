/*
 * Implements the feed and news calls by forwarding each one to the API given to setAPI. Each
 * subscribes on the io scheduler and delivers on the Android main thread. Only addComment builds
 * anything itself: it wraps the message in a Comments body before the request.
 * NewsRepositoryProvider creates the shared instance and sets its API.
 */
package bi.bigroup.life.data.repository.feed.news;

import java.util.List;

import bi.bigroup.life.data.models.bioffice.boards.Comments;
import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.network.api.bi_group.API;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package-private, so only code in this package can create it.
 */
class NewsRepositoryImpl implements NewsRepository {

    /**
     * Null until setAPI runs, and every method dereferences it.
     */
    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    /**
     * The page number and page size go through unchanged.
     */
    @Override
    public Observable<List<Feed>> getFeed(int page, int perPage) {
        return api.getFeed(page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The date bounds are strings passed as given, so their format is whatever the API defines.
     */
    @Override
    public Observable<List<News>> getPopularNews(String dateFrom, String dateTo) {
        return api.getPopularNews(dateFrom, dateTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Tags>> getNewsTags() {
        return api.getNewsTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<News> getNews(String newsId) {
        return api.getNews(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Comment> addComment(String newsId, String message) {
        // A new body is built on every call, so two comments never share a body object.
        Comments body = new Comments();
        body.setDto(message);
        // Posts to the API's news-comment request and emits the Comment that request yields.
        return api.addNewsComment(newsId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> addNews(MultipartBody.Part mainImage, List<MultipartBody.Part> secondaryImages, String title,
                                            String text, String heading, List<String> tags, String publishAs, boolean isPressService) {
        // Both image arguments and the tag list go through untouched, so the API decides what a
        // null main image or an empty list means.
        return api.addNews(mainImage, secondaryImages, title, text, heading, tags, publishAs, isPressService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> editNews(String newsId, MultipartBody.Part mainImage, List<MultipartBody.Part> secondaryImages,
                                             String title, String text, String heading, String imageDescription, Boolean isActive,
                                             List<String> tags) {
        // Unlike addNews, this call sends no publishAs or press-service flag, but it does send an
        // image description and isActive.
        return api.editNews(newsId, mainImage, secondaryImages, title, text, heading, imageDescription, isActive, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
