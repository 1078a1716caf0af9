/*
 * Declares the vacancy operations: fetching VacancyInfo and replying with or without attachments,
 * where each reply emits the raw ResponseBody.
 */
package bi.bigroup.life.data.repository.employees;

import bi.bigroup.life.data.models.employees.VacancyInfo;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;

public interface VacancyInfoRepository
{
    void setAPI(API api);
    Observable<VacancyInfo> getVacancyInfo(String token);
    /**
     * The implementation treats the third argument as attachment parts and the fourth as the
     * message text.
     */
    Observable<ResponseBody> sendVacancyReply(
            String token,
            String feedback,
            List<MultipartBody.Part> body,
            String type,
            boolean is_anonimous
    );
    Observable<ResponseBody> sendVacancyReplyMine(
            String token,
            String feedback,
            String type,
            boolean is_anonimous
    );

}
