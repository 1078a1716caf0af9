/*
 * Passes the suggestion requests of the feed to the API and returns each as an Observable that
 * subscribes on the io scheduler and delivers on the main thread. All four request methods (adding
 * a suggestion with images and tags, listing suggestion tags, fetching one suggestion, adding a
 * comment) read the api field, so setAPI has to run before any of them;
 * SuggestionsRepositoryProvider does that on every lookup.
 */
package bi.bigroup.life.data.repository.feed.suggestions;

import bi.bigroup.life.data.models.bioffice.boards.Comments;
import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.models.feed.suggestions.Suggestion;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package-private, so only SuggestionsRepositoryProvider creates it.
 */
class SuggestionsRepositoryImpl implements SuggestionsRepository {

    /**
     * Replaced on each setAPI call; requests built afterwards use the new value.
     */
    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<ResponseBody> addSuggestion(MultipartBody.Part mainImage, List<MultipartBody.Part> secondaryImages,
                                                  String title, String content, String header, List<String> tags) {
        // Each request runs on io threads and its result reaches subscribers on the main thread.
        return api.addSuggestion(mainImage, secondaryImages, title, content, header, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Tags>> getSuggestionTags() {
        return api.getSuggestionTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Suggestion> getSuggestion(String suggestionId) {
        return api.getSuggestion(suggestionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Comment> addComment(String suggestionId, String message) {
        // The plain message is wrapped in a Comments body through setDto, the type
        // addSuggestionComment accepts.
        Comments body = new Comments();
        body.setDto(message);
        return api.addSuggestionComment(suggestionId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
