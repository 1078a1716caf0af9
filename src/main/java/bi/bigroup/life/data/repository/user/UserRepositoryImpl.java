/*
 * Routes user profile, hobby lookup and user data upload calls to the API, each subscribed on the
 * io scheduler and observed on the Android main thread. The class is package-private, so code in
 * other packages can use it only as a UserRepository, and setAPI must run before any call.
 */
package bi.bigroup.life.data.repository.user;

import bi.bigroup.life.data.models.user.HobbyLevel;
import bi.bigroup.life.data.models.user.HobbyType;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.models.user.UserDataDto;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class UserRepositoryImpl implements UserRepository{

    private API api;


    @Override
    public void setAPI(API api) {
        this.api = api;
    }


    @Override
    public Observable<User> getUser() {
        return api.getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<HobbyType>> getHobbyType() {
        // Requests the list under the fixed key EmployeesSportsKinds, with false as the second
        // argument.
        return api.getHobbyType("EmployeesSportsKinds",false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<HobbyLevel>> getHobbyLevel() {
        // Same pattern as getHobbyType, with the EmployeesSportsLevels key.
        return api.getHobbyLevel("EmployeesSportsLevels",false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> sendData(UserDataDto body, MultipartBody.Part file) {
        // The DTO and the file part go to the API unchanged.
        return api.sendData(body, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
