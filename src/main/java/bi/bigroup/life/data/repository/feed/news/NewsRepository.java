/*
 * Declares the reactive calls for the feed and its news: paging the feed, popular news in a date
 * range, tags, a single news item, comments, and creating or editing news with images.
 * NewsRepositoryImpl forwards these calls to API.
 */
package bi.bigroup.life.data.repository.feed.news;

import java.util.List;

import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.network.api.bi_group.API;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The feed and its news. Every method needs setAPI called first.
 */
public interface NewsRepository {

    void setAPI(API api);

    Observable<List<Feed>> getFeed(int page, int perPage);

    Observable<List<News>> getPopularNews(String dateFrom, String dateTo);

    Observable<List<Tags>> getNewsTags();

    Observable<News> getNews(String newsId);

    /**
     * Takes the plain message; the implementation wraps it in the request body.
     */
    Observable<Comment> addComment(String newsId, String message);

    Observable<ResponseBody> addNews(MultipartBody.Part mainImage, List<MultipartBody.Part> secondaryImages, String title,
                                     String text, String heading, List<String> tags, String publishAs, boolean isPressService);

    /**
     * isActive is a boxed Boolean, so it may be null, unlike the primitive isPressService of
     * addNews.
     */
    Observable<ResponseBody> editNews(String newsId, MultipartBody.Part mainImage, List<MultipartBody.Part> secondaryImages,
                                      String title, String text, String heading, String imageDescription, Boolean isActive,
                                      List<String> tags);
}
