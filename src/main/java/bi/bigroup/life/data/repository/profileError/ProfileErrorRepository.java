/*
 * Contract for submitting a profile error report with attached files, text and a category, using
 * an API set through setAPI.
 */
package bi.bigroup.life.data.repository.profileError;

import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;

public interface ProfileErrorRepository {

    void setAPI(API api);

    Observable<ResponseBody> addRequest( List<MultipartBody.Part> filesList,String text, String category);

}
