/*
 * Loads vacancy details and sends replies to a vacancy, with or without file attachments. Each
 * call is forwarded to the injected API on the io scheduler, and results are delivered on the
 * Android main thread.
 */
package bi.bigroup.life.data.repository.employees;

import bi.bigroup.life.data.models.employees.VacancyInfo;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VacancyInfoImpl implements VacancyInfoRepository
{
    /**
     * Stays null until setAPI runs, and each method dereferences it.
     */
    private API api;

    @Override
    public void setAPI(API api)
    {
        this.api = api;
    }

    @Override
    public Observable<VacancyInfo> getVacancyInfo(String TokenAuth)
    {
        return api.getVacancyInfo(TokenAuth)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> sendVacancyReply(String TokenAuth, String id, List<MultipartBody.Part> attachments, String message, boolean is_anonimous)
    {
        // The API takes the message before the attachments, so the arguments are reordered here
        // from the interface's order.
        return api.sendVacancyReply(TokenAuth, id, message, attachments, is_anonimous)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> sendVacancyReplyMine(String TokenAuth, String id, String message, boolean is_anonimous)
    {
        // Unlike sendVacancyReply, this variant sends no attachments.
        return api.sendVacancyReplyMine(TokenAuth, id, message, is_anonimous)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
