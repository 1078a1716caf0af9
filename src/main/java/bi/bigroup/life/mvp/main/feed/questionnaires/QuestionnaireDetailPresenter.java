/*
 * Loads one questionnaire and submits a user's answers to it through the questionnaire repository,
 * reporting progress, errors and success to QuestionnaireDetailView. Answers with attached images
 * go through a chain: questionnaireFiles uploads the files, setUserAnswers builds one answer per
 * question, and questionnaireUserAnswers sends them. For a type 30 questionnaire, a further call,
 * questionnaireUpdateUser, then sends the codes of the other respondents. The chain shares state
 * through filesIds and through loadedQuestionnaire, which only getQuestionnaireDetail sets, so the
 * detail must be loaded before an upload for the type 30 step to run. The remaining methods route
 * a permission result either to the view's file picker or to its permission dialog.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import android.content.Context;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.feed.questionnaire.FileIds;
import bi.bigroup.life.data.models.feed.questionnaire.Question;
import bi.bigroup.life.data.models.feed.questionnaire.Questionnaire;
import bi.bigroup.life.data.models.feed.questionnaire.Respondents;
import bi.bigroup.life.data.models.feed.questionnaire.Variants;
import bi.bigroup.life.data.params.questionnaire.QuestionnaireAnswer;
import bi.bigroup.life.data.repository.feed.questionnaire.QuestionnaireRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class QuestionnaireDetailPresenter extends BaseMvpPresenter<QuestionnaireDetailView> {
    /**
     * Set from the upload response in questionnaireFiles just before setUserAnswers runs; it keeps
     * the ids of the last upload, while the chain also passes the same value on as an argument.
     */
    public FileIds filesIds;

    /* Last questionnaire loaded by getQuestionnaireDetail, used when answers go through the upload */
    private Questionnaire loadedQuestionnaire;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * Fetches the questionnaire for id and interview number nthInterviewCount. A non-null result
     * is stored in loadedQuestionnaire and pushed to the view; a failure goes to
     * handleResponseError and leaves the stored questionnaire unchanged.
     */
    public void getQuestionnaireDetail(String id, int nthInterviewCount) {
        // The loading indicator is shown on subscribe and hidden on terminate, which covers both
        // success and error.
        Subscription subscription = QuestionnaireRepositoryProvider.provideRepository(dataLayer.getApi())
                .getQuestionnaire(id, nthInterviewCount)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<Questionnaire>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(Questionnaire events) {
                        // A null item is skipped, so the view keeps whatever it showed before.
                        if (events != null) {
                            loadedQuestionnaire = events;
                            getViewState().setQuestionnaire(events);
                        }
                    }
                });
        // Added to the base presenter's compositeSubscription together with the presenter's other
        // requests.
        compositeSubscription.add(subscription);
    }

    /**
     * Create user answers object
     *
     * @param questionId  - questionnaire id
     * @param questions   - list with questions answers
     * @param count       - questionnaire count number
     * @param ids         - file id object
     * @param fileNumbers - question position if there are file
     * @param questionnaire   - current questionnaire
     */
    public void setUserAnswers(String questionId, List<Question> questions, int count,
                               FileIds ids, List<Integer> fileNumbers, Questionnaire questionnaire) {
        // Builds one QuestionnaireAnswer per question, in list order, and hands the list to
        // questionnaireUserAnswers. questions must not be null, and an empty list still leads to a
        // submission with an empty answer list.
        List<QuestionnaireAnswer> questionnaireAnswers = new ArrayList<>();

        for (int i = 0; i < questions.size(); i++) {

            Question question = questions.get(i);
            List<Variants> variants = question.variants;
            List<String> stringArrayList = new ArrayList<>();
            // Only checked variants count; a question with a null or empty variant list gets an
            // empty id list rather than null.
            if (variants != null && variants.size() > 0) {
                for (Variants variants1 : variants) {
                    if (variants1.isVariantChecked()) {
                        stringArrayList.add(variants1.getId());
                    }
                }
            }

            QuestionnaireAnswer questionList = new QuestionnaireAnswer();
            questionList.setQuestionId(question.getId());
            questionList.setUserAnswerVariantIds(stringArrayList);

            // Pairs the j-th upload id with position fileNumbers.get(j). With fileNumbers [2, 5]
            // and file stream ids [a, b], question 2 gets a, question 5 gets b, and every other
            // question gets no file id. If a position occurs twice, the later id wins because each
            // match overwrites the one before. When fileNumbers is non-null, ids must be non-null
            // and hold at least as many ids as fileNumbers has entries.
            if (fileNumbers != null) {
                for (int j = 0; j < fileNumbers.size(); j++) {
                    if (fileNumbers.get(j) == i) {
                        questionList.setFileStreamId(ids.getFileStreamIds().get(j));
                    }
                }
            }

            // The comment typed for the question is copied as is, whether or not any variant is
            // checked.
            questionList.setComment(question.getUserComment());
            questionnaireAnswers.add(questionList);
        }
        // count and questionnaire pass through unchanged; questionnaire decides whether the
        // respondent update follows the submission.
        questionnaireUserAnswers(questionId, questionnaireAnswers, count, questionnaire);
    }

    /**
     * Send file to server
     *
     * @param questionId  questionnaire id, from which we get questions
     * @param questions   questions list, from which get question position
     * @param count       current interview
     * @param imagesPaths paths to image files
     * @param imagesId    question positions of the files
     */
    public void questionnaireFiles(String questionId, List<Question> questions, int count,
                                   String[] imagesPaths,
                                   List<Integer> imagesId) {
        // Stays null when there are no paths, so the upload call then receives null instead of an
        // empty list.
        List<MultipartBody.Part> imageParts = null;
        if (imagesPaths != null && imagesPaths.length > 0) {
            imageParts = new ArrayList<>();
            for (String image : imagesPaths) {
                // Every path becomes a part under the same form field name, files, in array order;
                // setUserAnswers relies on the returned ids coming back in this order to match
                // them to imagesId.
                imageParts.add(getMultipartParams(new File(image), "files"));
            }
        }

        // Only the upload runs here and the answer submission starts from onNext, so the indicator
        // turns off and on again between the two requests.
        Subscription subscription = QuestionnaireRepositoryProvider.provideRepository(dataLayer.getApi())
                .getFilesIDS(imageParts)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<FileIds>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(FileIds fileIds) {
                        // Answers are submitted only after the upload returns file ids, so an
                        // upload error ends the chain and nothing is sent. The last loaded
                        // questionnaire is passed here, so the type 30 respondent step can run.
                        filesIds = fileIds;
                        setUserAnswers(questionId, questions, count, filesIds, imagesId, loadedQuestionnaire);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Send user answers to server
     *
     * @param questionnaireId       - current questionnaire selected id
     * @param questionnaireAnswer   - object with user answers
     * @param count                 - current interview number
     * @param questionnaire         - currently selected questionnaire
     */
    private void questionnaireUserAnswers(String questionnaireId,
                                          List<QuestionnaireAnswer> questionnaireAnswer,
                                          int count,
                                          Questionnaire questionnaire) {

        // Filled in onNext with the codes of respondents other than the current user. A new list
        // is made on every call, so codes from an earlier submission never carry over.
        List<String> respondents = new ArrayList<>();
        Subscription subscription = QuestionnaireRepositoryProvider.provideRepository(dataLayer.getApi())
                .questionnaireUserAnswers(questionnaireId, count, questionnaireAnswer)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody listBaseResponse) {
                        // A null body ends the flow quietly: no respondent update runs and no
                        // success message is shown.
                        if (listBaseResponse != null) {
                            // Type 30: pass the questionnaire on to the other respondents
                            if (questionnaire != null && questionnaire.getType() == 30) {
                                // Example: respondents with codes A, B and C and a current user
                                // whose employeeCode is B give the list [A, C]. getRespondents()
                                // must be non-null for a type 30 questionnaire.
                                for (int i = 0; i < questionnaire.getRespondents().size(); i++) {
                                    if (!questionnaire.getRespondents().get(i)
                                            .getCode().equals(preferences.getUser().employeeCode))
                                        respondents.add(questionnaire.getRespondents().get(i).getCode());
                                }
                                // For type 30, the success message waits for this second request,
                                // so the user sees it only after both calls succeed.
                                questionnaireUpdateUser(questionnaireId, respondents);

                            } else {
                                // Any other type, or a null questionnaire such as one passed
                                // straight to setUserAnswers, finishes with the success message
                                // right after submission.
                                getViewState().showRequestSuccess(R.string.success_response);
                            }
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Update respondents of the questionnaire
     *
     * @param questionnaireId questionnaire id
     * @param respondentCode  codes of respondents
     */
    private void questionnaireUpdateUser(String questionnaireId, List<String> respondentCode) {
        // Wraps the codes in a Respondents body via setDto. An empty list, as when the current
        // user is the only respondent, is still sent.
        Respondents respondents = new Respondents();
        respondents.setDto(respondentCode);

        Subscription subscription = QuestionnaireRepositoryProvider.provideRepository(dataLayer.getApi())
                .questionnaireUserUpdate(questionnaireId, respondents)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody listBaseResponse) {
                        // Success is shown only for a non-null body; errors go to
                        // handleResponseError like the earlier steps.
                        if (listBaseResponse != null)
                            getViewState().showRequestSuccess(R.string.success_response);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Entry point for a permission result: a granted permission opens the view's file picker,
     * otherwise isNever picks the dialog variant.
     */
    public void onSelectMultipleFiles(boolean isGranted, boolean isNever) {
        if (isGranted) {
            selectMultipleFiles();
        } else {
            onPermissionNotGranted(isNever);
        }
    }

    public void selectMultipleFiles() {
        getViewState().selectMultipleFiles();
    }

    public void onPermissionNotGranted(boolean isNever) {
        // showRequestPermissionDialog receives the inverse of isNever: false when the user chose
        // not to be asked again, true otherwise.
        if (isNever) {
            getViewState().showRequestPermissionDialog(false);
        } else {
            getViewState().showRequestPermissionDialog(true);
        }
    }

    /* Builds a multipart part for an image file */
    private MultipartBody.Part getMultipartParams(File file, String name) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
    }

}
