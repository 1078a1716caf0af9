/*
 * Maps getVacancies to the API's docs-list call and getApproves to its approves-list call. Each
 * runs on the io scheduler and delivers on the Android main thread. setAPI must be called first,
 * because both methods read the api field.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import bi.bigroup.life.data.models.bioffice.Documents;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DocumentsRepositoryImpl implements DocumentsRepository {

    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<List<Documents>> getVacancies() {
        return api.getDocsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Documents>> getApproves() {
        return api.getApprovesList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
