/*
 * Declares the chat server's HTTP GET endpoints for Retrofit. Each endpoint returns an RxJava
 * Observable that emits the parsed JSON body, or the raw body for files.
 */
package bi.bigroup.life.data.network.chat;

import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.data.models.chat.BiMessage;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ChatAPI {

    @GET("users")
    Observable<List<BiChatContact>> getUsers();

    /**
     * fromDate goes out as a query parameter unchanged, so its format is whatever string the
     * caller passes in.
     */
    @GET("userContacts")
    Observable<List<BiChat>> getChatContacts(@Query("fromDate") String fromDate);

    @GET("userGroups")
    Observable<List<BiChat>> getChatGroups(@Query("fromDate") String fromDate);

    @GET("userMessages")
    Observable<List<BiMessage>> getUserMessages(@Query("fromDate") String fromDate);

    @GET("files/{fileID}")
    @Streaming
    Observable<ResponseBody> getFile(@Path("fileID") String fileID);
}
