/*
 * Fetches the list of boards for a token through the API given to setAPI, which has to be called
 * before getBoardNames.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk;

import bi.bigroup.life.data.models.bioffice.boards.Boards;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TasksBoardsImpl implements TasksBoardRepository {

    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<List<Boards>> getBoardNames(String token) {
        // The token is passed unchanged to the API. The request runs on the RxJava io scheduler,
        // and subscribers receive the list on the Android main thread.
        return api.getBoardNames(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
