/*
 * Validates and uploads a suggestion with images and tags, and routes the result of the
 * image-picker permission request. The public addSuggestion checks the title, content and tags. It
 * then turns each chosen image file into a multipart part and maps each tag to its id or its name.
 * The private overload sends everything through the suggestions repository and reports progress,
 * success or errors to the view. onSelectMultipleImages sends a granted permission to the image
 * picker and a refusal to a permission dialog.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import android.content.Context;
import android.util.Log;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.repository.feed.suggestions.SuggestionsRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.utils.StringUtils;

import in.myinnos.awesomeimagepicker.models.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

public class MediaPresenter extends BaseMvpPresenter<NewQuestionneireView>
{
    /**
     * Adds nothing to BaseMvpPresenter.init. The context and dataLayer fields used by the request
     * code below come from the base class.
     */
    @Override
    public void init(Context context, DataLayer dataLayer)
    {
        super.init(context, dataLayer);
    }

    /**
     * Example: isGranted true opens the picker. isGranted false with neverAskAgain true leads to
     * showRequestPermissionDialog(false), and with neverAskAgain false to
     * showRequestPermissionDialog(true).
     */
    public void onSelectMultipleImages(boolean isGranted, boolean neverAskAgain)
    {
        if (isGranted)
            selectMultipleImages();
        else
            onPermissionNotGranted(neverAskAgain);
    }

    public void selectMultipleImages() {
            getViewState().selectMultipleImages();
    }
    
    public void onPermissionNotGranted(boolean neverAskAgain)
    {

        // isForward is always the inverse of neverAskAgain.
        if (neverAskAgain) {
            getViewState().showRequestPermissionDialog(false);

        } else {
            Log.i("GFJGHJBKNLM", "" + getViewState());
            getViewState().showRequestPermissionDialog(true);
        }
    }
    public void addSuggestion(Image mainImage, ArrayList<Image> secondaryImages, String title, String content, List<Tags> tags)
    {

        // Title and content must pass StringUtils.isStringOk. If either fails, the method returns
        // before any view call or request.
        if (!StringUtils.isStringOk(title))
        {
            return;
        }

        if (!StringUtils.isStringOk(content))
        {
            return;
        }
        MultipartBody.Part mainImagePath = null;
        List<MultipartBody.Part> secondaryImagesPaths = null;
        // Tags are checked only after title and content pass. A null or empty tag list is the only
        // failed check here that reports to the view, through a toast.
        if (tags == null || tags.size() == 0) {
            getViewState().showToastError(R.string.please_select_tag);
            return;
        }
        // A null main image leaves mainImagePath null, and the request is still sent. A null or
        // empty secondary list likewise leaves secondaryImagesPaths null rather than empty.
        if (mainImage != null)
            mainImagePath = getMultipartParams(new File(mainImage.path), "MainImage");
        if (secondaryImages != null && secondaryImages.size() > 0) {
            secondaryImagesPaths = new ArrayList<>();
            // Each secondary image becomes its own part under the same form name SecondaryImages,
            // in list order.
            for (int i = 0; i < secondaryImages.size(); i++)
                secondaryImagesPaths.add(getMultipartParams(new File(secondaryImages.get(i).path), "SecondaryImages"));

        }
        List<String> strings = new ArrayList<>();
        // Example: a tag with no nsiTagId and name Sport, followed by a tag with nsiTagId 12,
        // gives the list [Sport, 12].
        for (int i = 0; i < tags.size(); i++) {
            Tags tag = tags.get(i);
            if (tag.getNsiTagId() == null) {
                strings.add(tag.getName());
            } else {
                strings.add(tag.getNsiTagId());
            }
        }
        addSuggestion(mainImagePath, secondaryImagesPaths, title, content, title, strings);
    }

    private void addSuggestion(MultipartBody.Part image, List<MultipartBody.Part> secondaryImages, String title, String content, String header, List<String> strings)
    {
        // doOnSubscribe shows the transparent indicator when the request starts, and doOnTerminate
        // hides it after either completion or an error.
        Subscription subscription = SuggestionsRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .addSuggestion(image, secondaryImages, title, content, header, strings)
                .doOnSubscribe(() -> getViewState().showTransparentIndicator(true))
                .doOnTerminate(() -> getViewState().showTransparentIndicator(false))
                .subscribe(new Subscriber<ResponseBody>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody)
                    {
                        // Success is reported only for a non-null body; completion by itself does
                        // nothing.
                        if (responseBody != null)
                            getViewState().questionnaireAddedSuccessfully();
                    }
                });

        // The subscription is kept in compositeSubscription from the base class, together with the
        // presenter's other requests.
        compositeSubscription.add(subscription);
    }

    private MultipartBody.Part getMultipartParams(File file, String requestName) {
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData(requestName, file.getName(), reqFile);
        return body;
    }

}
