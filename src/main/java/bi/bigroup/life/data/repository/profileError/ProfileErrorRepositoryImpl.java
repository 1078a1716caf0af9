/*
 * Sends profile error reports through the API, subscribing on the io scheduler and emitting the
 * response on the Android main thread.
 */
package bi.bigroup.life.data.repository.profileError;

import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileErrorRepositoryImpl implements ProfileErrorRepository{

    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<ResponseBody> addRequest(List<MultipartBody.Part> filesList, String text, String category) {
        // Arguments go to the API in files, category, text order, unlike this method's signature.
        return api.addProfileError(filesList,category,text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
