package bi.bigroup.life.data.network.api.bi_group;

import java.util.List;

import bi.bigroup.life.data.models.AppVersion;
import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.data.models.bioffice.AnswerDto;
import bi.bigroup.life.data.models.bioffice.ApproveTask;
import bi.bigroup.life.data.models.bioffice.ApproveTaskProtocol;
import bi.bigroup.life.data.models.bioffice.Documents;
import bi.bigroup.life.data.models.bioffice.boards.BoardTasksList;
import bi.bigroup.life.data.models.bioffice.boards.Boards;
import bi.bigroup.life.data.models.bioffice.boards.Comments;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizationInfo;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizations;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationDto;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationResponse;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationTypes;
import bi.bigroup.life.data.models.employees.EmployeeOrganization;
import bi.bigroup.life.data.models.employees.VacancyInfo;
import bi.bigroup.life.data.models.indicatives.IndicativeCategories;
import bi.bigroup.life.data.models.indicatives.IndicativesSubCategories;
import bi.bigroup.life.data.models.menu.Protocols;
import bi.bigroup.life.data.models.menu.Systems;
import bi.bigroup.life.data.models.user.HobbyLevel;
import bi.bigroup.life.data.models.user.HobbyType;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.models.user.UserDataDto;
import bi.bigroup.life.data.models.user.biClub.BIClubDetails;
import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.data.models.user.biClub.Categories;
import bi.bigroup.life.data.models.user.biClub.Cities;
import bi.bigroup.life.data.params.auth.AuthParams;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import rx.Observable;

/**
 * The main REST API, relative to BiGroupConfig.API_BASE_URL. DataLayer adds the session token
 * ("Authorization: Bearer ...") to every call.
 */
public interface API {

    @POST("Account/SignIn")
    Observable<Auth> signIn(@Body AuthParams params);

    @POST("Account/FCMToken")
    Observable<String> postFCMToken(@Query("token") String fcmToken, @Query("platform") int platform);

    @GET("AppVersion")
    Observable<AppVersion> getAppVersion(@Query("platform") int platform);

    @GET("Employees/Profile")
    Observable<User> getUserProfile();

    @GET("Dictionaries/{name}")
    Observable<List<HobbyType>> getHobbyType(@Path("name") String dictionary, @Query("includeDeleted") boolean includeDeleted);

    @GET("Dictionaries/{name}")
    Observable<List<HobbyLevel>> getHobbyLevel(@Path("name") String dictionary, @Query("includeDeleted") boolean includeDeleted);

    @Multipart
    @POST("Employees/Profile")
    Observable<ResponseBody> sendData(@Part("data") UserDataDto body, @Part MultipartBody.Part image);

    @GET("BiClub/Partners/{id}")
    Observable<BIClubDetails> getDetailsInfo(@Path("id") String partnerId);

    @GET("BiClub/Partners")
    Observable<List<BiCLubPartners>> getPartnersList(@Query("page") int page, @Query("perPage") int perPage,
                                                     @Query("categoryId") String categoryId, @Query("cityId") String cityId);

    @GET("BiClub/Categories")
    Observable<List<Categories>> getCategories();

    @GET("BiClub/Cities")
    Observable<List<Cities>> getCities();

    @GET("Boards/{boardId}/Columns")
    Observable<List<Boards>> getBoardNames(@Path("boardId") String boardId);

    @GET("Boards/{boardId}/Tasks")
    Observable<BoardTasksList> getBoardTasks(@Path("boardId") String boardId, @Query("columnName") String columnName,
                                             @Query("take") int pageSize, @Query("skip") int offset);

    @POST("Boards/Tasks/{taskId}/Messages")
    Observable<ResponseBody> addComment(@Path("taskId") String taskId, @Body Comments body);

    @GET("Employees/{code}/Organizations")
    Observable<List<EmployeeOrganizations>> getOrganizations(@Path("code") String employeeCode);

    @GET("Employees/{code}/Organizations/{organizationId}")
    Observable<EmployeeOrganizationInfo> getOrganizationInfo(@Path("code") String employeeCode, @Path("organizationId") String organizationId);

    @GET("Vacations/Types")
    Observable<List<VacationTypes>> getListVacations();

    @GET("Vacations/CalendarDays")
    Observable<Integer> getCalendarDays(@Query("startDate") String startDate, @Query("endDate") String endDate);

    @POST("Sms/Code")
    Observable<ResponseBody> getSMScode(@Query("phone") String phone, @Query("isRegistration") boolean isRegistration,
                                        @Query("countryId") int countryId);

    @POST("Sms/Verify")
    Observable<String> sendSmsCode(@Query("code") Integer smsCode);

    @POST("Vacations")
    Observable<VacationResponse> sendSmsCode(@Body VacationDto body);

    @POST("Vacations/Send")
    Observable<ResponseBody> sendToVacation(@Body VacationResponse body);

    @GET("Employees/Organization")
    Observable<List<EmployeeOrganization>> getEmployeesOrg(@Query("employeeCode") String employeeCode,
                                                           @Query("functionalHeadId") String functionalHeadId,
                                                           @Query("withChildren") boolean withChildren, @Query("depth") int depth);

    @GET("Vacancies/{code}")
    Observable<VacancyInfo> getVacancyInfo(@Path("code") String vacancyCode);

    @Multipart
    @POST("Vacancies/{vacancyId}/Replies")
    Observable<ResponseBody> sendVacancyReply(@Path("vacancyId") String vacancyId, @Part("employeeCode") String employeeCode,
                                              @Part("message") String message, @Part List<MultipartBody.Part> files,
                                              @Part("isMyCabinet") boolean isApply);

    @Multipart
    @POST("Vacancies/{vacancyId}/Replies")
    Observable<ResponseBody> sendVacancyReplyMine(@Path("vacancyId") String vacancyId, @Part("employeeCode") String employeeCode,
                                                  @Part("message") String message, @Part("isMyCabinet") boolean isApply);

    @GET("Indicatives/Categories")
    Observable<IndicativeCategories> getIndicativeCategories();

    @GET("Indicatives")
    Observable<List<IndicativesSubCategories>> getSubCategories(@Query("groupBy") List<String> filters);

    @GET("Systems")
    Observable<List<Systems>> getSystems();

    @GET("Wiki/Protocols")
    Observable<List<Protocols>> getProtocols();

    @Multipart
    @POST("Employees/ProfileErrors")
    Observable<ResponseBody> addProfileError(@Part List<MultipartBody.Part> attachments, @Part("performerCode") String performerCode,
                                             @Part("text") String text);

    @GET("ApprovalTasks/{guid}")
    Observable<ApproveTask> getApproveTaskInfo(@Path("guid") String taskGuid);

    @GET("ApprovalTasks/{guid}/Protocol")
    Observable<ApproveTaskProtocol> getApproveTaskProtocol(@Path("guid") String taskGuid);

    @Streaming
    @GET("ApprovalTasks/Files/{guid}")
    Observable<ResponseBody> getFile(@Path("guid") String guid);

    @POST("ApprovalTasks/Answer")
    Observable<ResponseBody> sendApproveTaskAnswer(@Body AnswerDto body);

    @GET("Documents/Vacations")
    Observable<List<Documents>> getDocsList();

    @GET("Documents/Approvals")
    Observable<List<Documents>> getApprovesList();

    // ----- account and notifications -----

    // ----- end of account and notifications -----

    // ----- feed and news -----

    // ----- end of feed and news -----

    // ----- suggestions and questionnaires -----

    // ----- end of suggestions and questionnaires -----

    // ----- office documents and vacation -----

    // ----- end of office documents and vacation -----

    // ----- service desk, tasks and boards -----

    // ----- end of service desk, tasks and boards -----

    // ----- employees -----

    // ----- end of employees -----

    // ----- chat -----

    // ----- end of chat -----

    // ----- profile, club and menu -----

    @GET("Employees/Profile/Plans")
    Observable<List<bi.bigroup.life.data.models.user.plans.Plans>> getPlans();

    @GET("Employees/Profile/Advantages")
    Observable<List<bi.bigroup.life.data.models.user.advantages.Advantages>> getAdvantages();

    @GET("Employees/Profile/Results")
    Observable<List<bi.bigroup.life.data.models.user.results.Results>> getResults();

    @GET("Employees/Search")
    Observable<List<bi.bigroup.life.data.models.employees.Employee>> searchHREmployees(@Query("role") String role,
                                                                                       @Query("text") String keyword);

    // ----- end of profile, club and menu -----

    // ----- push -----

    // ----- end of push -----
}
