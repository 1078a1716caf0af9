/*
 * Wraps ChatAPI in a lazily created shared instance. The constructor builds one Retrofit client on
 * the chat base URL with Gson and RxJava2 adapters. Each public method forwards to one endpoint,
 * runs the request on the IO scheduler and delivers results on the Android main thread. No request
 * is sent until a caller subscribes to the returned Observable.
 */
package bi.bigroup.life.data.network.chat;

import bi.bigroup.life.config.BiGroupConfig;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.data.models.chat.BiMessage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatApiService {

    private static ChatApiService instance;
    /**
     * This is the Retrofit proxy for ChatAPI. It is set once in the constructor and used by every
     * forwarding method below.
     */
    ChatAPI service;


    public static ChatApiService getInstance() {
        if (instance == null){
            instance = new ChatApiService();
        }
        return  instance;
    }

    public ChatApiService() {
        // Date fields in the JSON are parsed with this pattern, which expects a numeric zone
        // offset right after the seconds.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        OkHttpClient client = new OkHttpClient.Builder().build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BiGroupConfig.CHAT_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // Retrofit builds the interface implementation here, so each ChatAPI call becomes an HTTP
        // request against CHAT_URL.
        service = retrofit.create(ChatAPI.class);
    }


    public Observable<List<BiChatContact>> getUsers() {
        // subscribeOn moves the network call off the main thread, and observeOn brings emissions
        // back to it so subscribers can update views directly.
        return service.getUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<BiChat>> getChatsContact() {
        // The fromDate value is fixed here rather than passed in, so every call asks the server
        // for contacts from the same starting point.
        return service.getChatContacts("2018-06-05T04:30:00")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<BiChat>> getGroupsContact() {
        // Like getChatsContact, this sends a fixed fromDate that callers cannot change.
        return service.getChatGroups("2018-06-05T04:30:00")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the contact and group calls, the caller supplies fromDate, which is passed to the
     * server unchanged.
     */
    public Observable<List<BiMessage>> getMessages(String fromDate) {
        return service.getUserMessages(fromDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
