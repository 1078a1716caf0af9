package bi.bigroup.life.data.repository.feed.suggestions;

import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.models.feed.suggestions.Suggestion;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Suggestions: creating one with its images and tags, reading one, commenting on it. Every method
 * needs setAPI called first.
 */
public interface SuggestionsRepository {

    void setAPI(API api);

    /**
     * mainImage and secondaryImages may be null; tags are tag ids, or names for new tags.
     */
    Observable<ResponseBody> addSuggestion(MultipartBody.Part mainImage, List<MultipartBody.Part> secondaryImages,
                                           String title, String content, String header, List<String> tags);

    Observable<List<Tags>> getSuggestionTags();

    Observable<Suggestion> getSuggestion(String suggestionId);

    Observable<Comment> addComment(String suggestionId, String message);
}
