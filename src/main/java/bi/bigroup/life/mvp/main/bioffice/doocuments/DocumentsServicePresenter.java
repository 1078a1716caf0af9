/*
 * Builds one combined documents list from two requests made in sequence: the vacation list first,
 * then, from inside its onNext, the approvals list. Vacation items are flagged true and approval
 * items false, and the approvals are appended to the vacation list before the whole list goes to
 * the view through setDocs. If the first request fails or emits null, the second request is never
 * made. If the second request fails, setDocs is not called.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.bioffice.Documents;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class DocumentsServicePresenter extends BaseMvpPresenter<DocumentsView> {
    /**
     * Created in init, which must run first. combineVacationRequests appends each vacation
     * document here, so repeated calls keep adding to the list.
     */
    List<Documents> documents;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
        documents = new ArrayList<>();
    }

    public void combineVacationRequests() {
        Subscription subscription = DocumentsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getVacancies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Documents>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Documents> result) {
                        if (result != null) {
                            for (int i = 0; i < result.size(); i++) {
                                result.get(i).setVacation(true);
                                documents.add(result.get(i));
                            }
                            // The list that reaches setDocs is this same result object, which the
                            // approvals request extends in place.
                            combineApproveRequests(result);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    // appends the approval documents to the given vacation list and shows the combined list
    private void combineApproveRequests(List<Documents> docs) {
        Subscription subscription = DocumentsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getApproves()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Documents>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Documents> result) {
                        if (result != null) {
                            for (int i = 0; i < result.size(); i++) {
                                // Order is kept: vacation items come first, then approvals in the
                                // order received. For example, 2 vacation documents and 3
                                // approvals give setDocs a list of 5 items, with vacation set to
                                // true on the first 2 only.
                                result.get(i).setVacation(false);
                                docs.add(result.get(i));
                            }

                            getViewState().setDocs(docs);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }
}
