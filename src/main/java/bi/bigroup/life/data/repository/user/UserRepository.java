/*
 * Contract for reading the user profile and the hobby type and level lists, and for sending user
 * data with one file part; setAPI must come first.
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

public interface UserRepository {

    void setAPI(API api);

    Observable<User> getUser();

    Observable<List<HobbyType>> getHobbyType();

    Observable<List<HobbyLevel>> getHobbyLevel();

    /**
     * Emits the raw response body.
     */
    Observable<ResponseBody> sendData(UserDataDto body, MultipartBody.Part file);

}
