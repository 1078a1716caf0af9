/*
 * Declares the app's REST endpoints as a Retrofit service interface, each method binding an HTTP
 * verb and a relative path to a call whose result arrives as an RxJava Observable of the parsed
 * model. @Path arguments fill placeholders in the path, @Query arguments become URL parameters,
 * @Body objects are serialized whole, and @Multipart methods send named form parts next to file
 * parts. Several flows chain calls through shared values: a column name from getBoardNames feeds
 * getBoardTasks, and the VacationResponse from the Vacations POST is the body Vacations/Send
 * takes. Methods typed ResponseBody hand back the raw, unparsed response.
 */
package bi.bigroup.life.data.network.api.bi_group;

import java.util.List;

import bi.bigroup.life.data.models.AppVersion;
import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.biboard.top_questions.TopVideoAnswers;
import bi.bigroup.life.data.models.bioffice.boards.AddQuestionParams;
import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.data.models.feed.news.Tags;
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
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.data.models.employees.EmployeeOrganization;
import bi.bigroup.life.data.models.employees.VacancyInfo;
import bi.bigroup.life.data.models.indicatives.IndicativeCategories;
import bi.bigroup.life.data.models.indicatives.IndicativesSubCategories;
import bi.bigroup.life.data.models.menu.Protocols;
import bi.bigroup.life.data.models.notifications.Notification;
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
import bi.bigroup.life.data.models.bioffice.boards.BiBoardsType;
import bi.bigroup.life.data.params.auth.NewPwdParams;
import bi.bigroup.life.data.models.bioffice.boards.BoardExecutor;
import bi.bigroup.life.data.models.bioffice.boards.CheckListDto;
import bi.bigroup.life.data.models.bioffice.boards.CheckListItemDto;
import bi.bigroup.life.data.models.bioffice.boards.LablesDto;
import bi.bigroup.life.data.models.bioffice.boards.NewLabelColor;
import bi.bigroup.life.data.models.bioffice.boards.ParticipantsDto;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.HrTasks;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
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

    /**
     * Credentials travel in the request body rather than the query string, so they do not appear
     * in the URL.
     */
    @POST("Account/SignIn")
    Observable<Auth> signIn(@Body AuthParams params);

    /**
     * A POST with no body: both the token and the numeric platform code go in the query string.
     */
    @POST("Account/FCMToken")
    Observable<String> postFCMToken(@Query("token") String fcmToken, @Query("platform") int platform);

    /**
     * The platform code is passed as a query parameter in the same way as in postFCMToken.
     */
    @GET("AppVersion")
    Observable<AppVersion> getAppVersion(@Query("platform") int platform);

    /**
     * No argument names the user, so which profile comes back depends only on the session the
     * request carries.
     */
    @GET("Employees/Profile")
    Observable<User> getUserProfile();

    /**
     * The dictionary name fills the {name} segment; getHobbyLevel uses the same path, and only the
     * name passed and the declared element type tell the two apart.
     */
    @GET("Dictionaries/{name}")
    Observable<List<HobbyType>> getHobbyType(@Path("name") String dictionary, @Query("includeDeleted") boolean includeDeleted);

    @GET("Dictionaries/{name}")
    Observable<List<HobbyLevel>> getHobbyLevel(@Path("name") String dictionary, @Query("includeDeleted") boolean includeDeleted);

    /**
     * The profile edits go as a part named data, and the image as an unnamed file part, since a
     * MultipartBody.Part carries its own headers and name.
     */
    @Multipart
    @POST("Employees/Profile")
    Observable<ResponseBody> sendData(@Part("data") UserDataDto body, @Part MultipartBody.Part image);

    @GET("BiClub/Partners/{id}")
    Observable<BIClubDetails> getDetailsInfo(@Path("id") String partnerId);

    /**
     * page and perPage page the list; Retrofit leaves out any query parameter whose value is null,
     * so a null categoryId or cityId drops that filter from the URL.
     */
    @GET("BiClub/Partners")
    Observable<List<BiCLubPartners>> getPartnersList(@Query("page") int page, @Query("perPage") int perPage,
                                                     @Query("categoryId") String categoryId, @Query("cityId") String cityId);

    @GET("BiClub/Categories")
    Observable<List<Categories>> getCategories();

    @GET("BiClub/Cities")
    Observable<List<Cities>> getCities();

    /**
     * Returns the board's columns; a column's name is what getBoardTasks expects in columnName.
     */
    @GET("Boards/{boardId}/Columns")
    Observable<List<Boards>> getBoardNames(@Path("boardId") String boardId);

    /**
     * Paged by offset, not by page number: take is the page size and skip the count already
     * loaded, so the third page of 20 is take=20, skip=40.
     */
    @GET("Boards/{boardId}/Tasks")
    Observable<BoardTasksList> getBoardTasks(@Path("boardId") String boardId, @Query("columnName") String columnName,
                                             @Query("take") int pageSize, @Query("skip") int offset);

    /**
     * The Comments body type used here is also the body of addNewsComment and
     * addSuggestionComment.
     */
    @POST("Boards/Tasks/{taskId}/Messages")
    Observable<ResponseBody> addComment(@Path("taskId") String taskId, @Body Comments body);

    @GET("Employees/{code}/Organizations")
    Observable<List<EmployeeOrganizations>> getOrganizations(@Path("code") String employeeCode);

    /**
     * organizationId is one of the organizations getOrganizations lists for the same employee
     * code.
     */
    @GET("Employees/{code}/Organizations/{organizationId}")
    Observable<EmployeeOrganizationInfo> getOrganizationInfo(@Path("code") String employeeCode, @Path("organizationId") String organizationId);

    @GET("Vacations/Types")
    Observable<List<VacationTypes>> getListVacations();

    /**
     * Returns the day count between the two dates as a bare integer; the dates are sent unchanged
     * as strings, so their format is whatever the caller passes.
     */
    @GET("Vacations/CalendarDays")
    Observable<Integer> getCalendarDays(@Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Asks the server to send a code to the phone; isRegistration and countryId travel with it as
     * query parameters, and the body is returned unparsed.
     */
    @POST("Sms/Code")
    Observable<ResponseBody> getSMScode(@Query("phone") String phone, @Query("isRegistration") boolean isRegistration,
                                        @Query("countryId") int countryId);

    /**
     * The code is a boxed Integer, so a null value leaves the code parameter out of the URL
     * entirely.
     */
    @POST("Sms/Verify")
    Observable<String> sendSmsCode(@Query("code") Integer smsCode);

    /**
     * This overload posts a VacationDto to Vacations; its VacationResponse result is exactly the
     * body type sendToVacation posts to Vacations/Send.
     */
    @POST("Vacations")
    Observable<VacationResponse> sendSmsCode(@Body VacationDto body);

    @POST("Vacations/Send")
    Observable<ResponseBody> sendToVacation(@Body VacationResponse body);

    /**
     * All four filters are query parameters; a null employeeCode or functionalHeadId is left out
     * of the URL, while withChildren and depth, being primitives, are always sent.
     */
    @GET("Employees/Organization")
    Observable<List<EmployeeOrganization>> getEmployeesOrg(@Query("employeeCode") String employeeCode,
                                                           @Query("functionalHeadId") String functionalHeadId,
                                                           @Query("withChildren") boolean withChildren, @Query("depth") int depth);

    @GET("Vacancies/{code}")
    Observable<VacancyInfo> getVacancyInfo(@Path("code") String vacancyCode);

    /**
     * Each element of files is added as its own part and an empty list adds none; the isApply
     * argument goes out under the part name isMyCabinet.
     */
    @Multipart
    @POST("Vacancies/{vacancyId}/Replies")
    Observable<ResponseBody> sendVacancyReply(@Path("vacancyId") String vacancyId, @Part("employeeCode") String employeeCode,
                                              @Part("message") String message, @Part List<MultipartBody.Part> files,
                                              @Part("isMyCabinet") boolean isApply);

    /**
     * Same endpoint and part names as sendVacancyReply, but with no file parts at all.
     */
    @Multipart
    @POST("Vacancies/{vacancyId}/Replies")
    Observable<ResponseBody> sendVacancyReplyMine(@Path("vacancyId") String vacancyId, @Part("employeeCode") String employeeCode,
                                                  @Part("message") String message, @Part("isMyCabinet") boolean isApply);

    @GET("Indicatives/Categories")
    Observable<IndicativeCategories> getIndicativeCategories();

    /**
     * Each string in filters becomes a separate groupBy parameter, so a list of two values yields
     * groupBy twice in the query string.
     */
    @GET("Indicatives")
    Observable<List<IndicativesSubCategories>> getSubCategories(@Query("groupBy") List<String> filters);

    @GET("Systems")
    Observable<List<Systems>> getSystems();

    @GET("Wiki/Protocols")
    Observable<List<Protocols>> getProtocols();

    /**
     * performerCode and text are named parts; attachments are unnamed file parts, each list
     * element sent as its own part.
     */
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

    /**
     * The whole answer to an approval task goes in the AnswerDto body; the response is returned
     * unparsed.
     */
    @POST("ApprovalTasks/Answer")
    Observable<ResponseBody> sendApproveTaskAnswer(@Body AnswerDto body);

    /**
     * Returns the same Documents type as getApprovesList; only the path tells the two lists apart.
     */
    @GET("Documents/Vacations")
    Observable<List<Documents>> getDocsList();

    @GET("Documents/Approvals")
    Observable<List<Documents>> getApprovesList();

    // ----- account and notifications -----

    @POST("Account/NewPassword")
    Observable<ResponseBody> newPassword(@Body NewPwdParams params);

    /**
     * Takes the same NewPwdParams body as newPassword, and in addition carries the phone as a
     * query parameter.
     */
    @POST("Account/ResetPassword")
    Observable<ResponseBody> resetPassword(@Query("phone") String phone, @Body NewPwdParams params);

    @GET("Notifications")
    Observable<List<Notification>> getNotifications();

    /**
     * id fills the path segment and names one notification to delete.
     */
    @DELETE("Notifications/{id}")
    Observable<ResponseBody> removeNotification(@Path("id") String id);

    // ----- end of account and notifications -----

    // ----- feed and news -----

    @GET("Feed")
    Observable<List<Feed>> getFeed(@Query("page") int page, @Query("perPage") int perPage);

    /**
     * Both bounds are sent as strings unchanged; a null bound is left out of the URL.
     */
    @GET("News/Popular")
    Observable<List<News>> getPopularNews(@Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);

    @GET("News/Tags")
    Observable<List<Tags>> getNewsTags();

    @GET("News/{id}")
    Observable<News> getNews(@Path("id") String newsId);

    /**
     * Unlike addComment, which returns a raw body, this parses the response into the created
     * Comment.
     */
    @POST("News/{id}/Comments")
    Observable<Comment> addNewsComment(@Path("id") String newsId, @Body Comments body);

    /**
     * mainImage is one file part and secondaryImages several; each string in tags becomes its own
     * part named tags, so three tags send three parts.
     */
    @Multipart
    @POST("News")
    Observable<ResponseBody> addNews(@Part MultipartBody.Part mainImage, @Part List<MultipartBody.Part> secondaryImages,
                                     @Part("title") String title, @Part("text") String text, @Part("heading") String heading,
                                     @Part("tags") List<String> tags, @Part("publishAs") String publishAs,
                                     @Part("isPressService") boolean isPressService);

    /**
     * A PUT with a multipart body; Retrofit skips any null part, so a null mainImage or a null
     * boxed isActive is simply not sent.
     */
    @Multipart
    @PUT("News/{id}")
    Observable<ResponseBody> editNews(@Path("id") String newsId, @Part MultipartBody.Part mainImage,
                                      @Part List<MultipartBody.Part> secondaryImages, @Part("title") String title,
                                      @Part("text") String text, @Part("heading") String heading,
                                      @Part("imageDescription") String imageDescription, @Part("isActive") Boolean isActive,
                                      @Part("tags") List<String> tags);

    @GET("TopQuestions")
    Observable<List<TopQuestions>> getTopQuestions();

    @GET("TopQuestions/Tags")
    Observable<List<Tags>> getTopQuestionsTags();

    /**
     * The question goes as a serialized body, not as multipart form parts.
     */
    @POST("TopQuestions")
    Observable<ResponseBody> addQuestion(@Body AddQuestionParams body);

    @GET("TopQuestions/VideoAnswers")
    Observable<List<TopVideoAnswers>> getTopVideoAnswers();

    // ----- end of feed and news -----

    // ----- suggestions and questionnaires -----
    // (full names here, so that this section needs no imports of its own)

    @Multipart
    @POST("Suggestions")
    Observable<ResponseBody> addSuggestion(@Part MultipartBody.Part mainImage, @Part List<MultipartBody.Part> secondaryImages,
                                           @Part("title") String title, @Part("content") String content,
                                           @Part("header") String header, @Part("tags") List<String> tags);

    /**
     * The fully qualified types refer to the same Tags, Comment and Comments classes imported
     * above.
     */
    @GET("Suggestions/Tags")
    Observable<List<bi.bigroup.life.data.models.feed.news.Tags>> getSuggestionTags();

    @GET("Suggestions/{id}")
    Observable<bi.bigroup.life.data.models.feed.suggestions.Suggestion> getSuggestion(@Path("id") String suggestionId);

    @POST("Suggestions/{id}/Comments")
    Observable<bi.bigroup.life.data.models.feed.news.Comment> addSuggestionComment(@Path("id") String suggestionId,
                                                    @Body bi.bigroup.life.data.models.bioffice.boards.Comments body);

    /**
     * interviewNumber goes as a query parameter; questionnaireUserAnswers takes an interviewNumber
     * in the same way.
     */
    @GET("Questionnaires/{id}")
    Observable<bi.bigroup.life.data.models.feed.questionnaire.Questionnaire> getQuestionnaire(@Path("id") String questionnaireId,
                                                               @Query("interviewNumber") int interviewNumber);

    /**
     * Uploads the files alone and parses the reply into a FileIds object.
     */
    @Multipart
    @POST("Questionnaires/Files")
    Observable<bi.bigroup.life.data.models.feed.questionnaire.FileIds> getFilesIDS(@Part List<MultipartBody.Part> files);

    /**
     * The whole answer list is posted as one serialized body, while the id and interviewNumber go
     * in the URL.
     */
    @POST("Questionnaires/{id}/Answers")
    Observable<ResponseBody> questionnaireUserAnswers(@Path("id") String questionnaireId, @Query("interviewNumber") int interviewNumber,
                                                      @Body List<bi.bigroup.life.data.params.questionnaire.QuestionnaireAnswer> answers);

    @retrofit2.http.PUT("Questionnaires/{id}/Respondents")
    Observable<ResponseBody> questionnaireUserUpdate(@Path("id") String questionnaireId,
                                                     @Body bi.bigroup.life.data.models.feed.questionnaire.Respondents body);

    /**
     * Statistics come back in the same Questionnaire model that getQuestionnaire returns.
     */
    @GET("Questionnaires/{id}/Statistics")
    Observable<bi.bigroup.life.data.models.feed.questionnaire.Questionnaire> getQuestStatistics(@Path("id") String questionnaireId);

    /**
     * Answered questionnaires come back as Feed items, the same type that getFeed returns.
     */
    @GET("Questionnaires/Answered")
    Observable<List<bi.bigroup.life.data.models.feed.Feed>> getAnsweredQuestionnaires();

    @GET("Questionnaires/{id}/Short")
    Observable<bi.bigroup.life.data.models.feed.questionnaire.QuestionnaireShortInfo> getQuestionnaireShortInfo(@Path("id") String questionnaireId);

    // ----- end of suggestions and questionnaires -----

    // ----- office documents and vacation -----

    @GET("Employees/Search")
    Observable<List<Employee>> searchEmployees(@Query("text") String text);

    // ----- end of office documents and vacation -----

    // ----- service desk, tasks and boards -----

    @GET("Tasks/My")
    Observable<List<HrTasks>> getTasks();

    @GET("Boards")
    Observable<List<BiBoardsType>> getBoards();

    /**
     * Returns the same HrTasks type as getTasks, from the service desk path.
     */
    @GET("ServiceDesk/Requests")
    Observable<List<HrTasks>> getSdeskRequests();

    /**
     * The content argument goes out under the part name description; attachments are unnamed file
     * parts, each list element sent as its own part.
     */
    @Multipart
    @POST("ServiceDesk/Requests")
    Observable<ResponseBody> addSdeskRequest(@Part List<MultipartBody.Part> attachments, @Part("title") String title,
                                             @Part("category") String category, @Part("description") String content,
                                             @Part("address") String address, @Part("phone") String phone);

    /**
     * boardId fills the path while every other field is a form part; each code in participants
     * becomes its own participants part, and reminder, type and isAllDay are primitives, so they
     * are always sent.
     */
    @Multipart
    @POST("Boards/{boardId}/Tasks")
    Observable<ResponseBody> addTask(@Part List<MultipartBody.Part> attachments, @Path("boardId") String boardId,
                                     @Part("topic") String title, @Part("description") String content,
                                     @Part("startDate") String startDate, @Part("endDate") String endDate,
                                     @Part("isAllDay") boolean isAllDay, @Part("reminder") int reminder,
                                     @Part("type") int type, @Part("executorCode") String executorCode,
                                     @Part("participants") List<String> participants);

    @GET("Boards/Tasks/{taskId}")
    Observable<TaskInfo> getTaskInfo(@Path("taskId") String taskId);

    /**
     * The board's labels are parsed into the nested TaskInfo.Labels type.
     */
    @GET("Boards/{boardId}/Labels")
    Observable<List<TaskInfo.Labels>> getLabelColors(@Path("boardId") String boardId);

    /**
     * Changes the task named in the path from a BoardExecutor body, returning the raw response.
     */
    @PUT("Boards/Tasks/{taskId}")
    Observable<ResponseBody> changeTaskInfo(@Path("taskId") String taskId, @Body BoardExecutor body);

    @POST("Boards/Tasks/{taskId}/Checklists")
    Observable<ResponseBody> addCheckList(@Path("taskId") String taskId, @Body CheckListDto body);

    @POST("Boards/Tasks/{taskId}/Participants")
    Observable<ResponseBody> addParticipants(@Path("taskId") String taskId, @Body ParticipantsDto body);

    /**
     * The path nests the checklist under the task, so checkListId names a checklist of the task in
     * taskId.
     */
    @POST("Boards/Tasks/{taskId}/Checklists/{checklistId}/Items")
    Observable<ResponseBody> addCheckListItem(@Path("taskId") String taskId, @Path("checklistId") String checkListId,
                                              @Body CheckListItemDto body);

    /**
     * Sends exactly one file part per call.
     */
    @Multipart
    @POST("Boards/Tasks/{taskId}/Attachments")
    Observable<ResponseBody> onAddPhoto(@Path("taskId") String taskId, @Part MultipartBody.Part file);

    /**
     * Updates one checklist item by a PUT of a CheckListItemDto to the item's own path, the same
     * body type that addCheckListItem posts.
     */
    @PUT("Boards/Tasks/{taskId}/Checklists/{checklistId}/Items/{itemId}")
    Observable<ResponseBody> isCheckedClItem(@Path("taskId") String taskId, @Path("checklistId") String checkListId,
                                             @Path("itemId") String itemId, @Body CheckListItemDto body);

    @DELETE("Boards/Tasks/{taskId}/Checklists/{checklistId}/Items/{itemId}")
    Observable<ResponseBody> onDeleteClItem(@Path("taskId") String taskId, @Path("checklistId") String checkListId,
                                            @Path("itemId") String itemId);

    @DELETE("Boards/Tasks/{taskId}/Participants/{employeeCode}")
    Observable<ResponseBody> deleteParticipant(@Path("taskId") String taskId, @Path("employeeCode") String employeeCode);

    /**
     * Removes a label from one task; onDeleteLabel removes a label from the board itself.
     */
    @DELETE("Boards/Tasks/{taskId}/Labels/{labelId}")
    Observable<ResponseBody> deleteLables(@Path("taskId") String taskId, @Path("labelId") String taskLabelId);

    @POST("Boards/Tasks/{taskId}/Labels")
    Observable<ResponseBody> onAddLabel(@Path("taskId") String taskId, @Body LablesDto body);

    @DELETE("Boards/{boardId}/Labels/{labelId}")
    Observable<ResponseBody> onDeleteLabel(@Path("boardId") String boardId, @Path("labelId") String boardLabelId);

    /**
     * Creates a label on the board from a NewLabelColor body, while onAddLabel attaches a label to
     * a single task.
     */
    @POST("Boards/{boardId}/Labels")
    Observable<ResponseBody> addNewLabel(@Path("boardId") String boardId, @Body NewLabelColor body);

    // ----- end of service desk, tasks and boards -----

    // ----- employees -----

    /**
     * A page of the employee directory; text (may be null) filters by name, position, department,
     * phone or e-mail.
     */
    @GET("Employees")
    Observable<List<bi.bigroup.life.data.models.employees.Employee>> getEmployees(@Query("text") String text, @Query("page") int page, @Query("perPage") int perPage);

    /**
     * Same path as searchEmployees, with role added; a null role is left out of the URL, which
     * leaves the same query as searchEmployees.
     */
    @GET("Employees/Search")
    Observable<List<bi.bigroup.life.data.models.employees.Employee>> searchHREmployees(@Query("role") String role, @Query("text") String text);

    /**
     * The employee code fills the path and picks one employee record.
     */
    @GET("Employees/{code}")
    Observable<bi.bigroup.life.data.models.employees.Employee> getEmployee(@Path("code") String employeeCode);

    /**
     * Birthdays of the year: type 0 those before today, 1 today's, 2 those after today.
     */
    @GET("Employees/Birthdays")
    Observable<List<bi.bigroup.life.data.models.employees.Employee>> getEmployeesBirthday(@Query("type") int type);

    /**
     * A page of the employees' events (hiring, transfer, ...), newest first.
     */
    @GET("Employees/History")
    Observable<List<bi.bigroup.life.data.models.employees.Employee>> getEmployeesHistory(@Query("page") int page, @Query("perPage") int perPage);

    /**
     * The congratulation is posted as a body to the employee named by code in the path.
     */
    @POST("Employees/{code}/Congratulations")
    Observable<ResponseBody> sendCongrats(@Path("code") String employeeCode, @Body bi.bigroup.life.data.params.employees.DobCongrats body);

    @GET("Vacancies")
    Observable<List<bi.bigroup.life.data.models.employees.Vacancy>> getVacancies();

    // ----- end of employees -----

    // ----- profile, club and menu -----

    @GET("Employees/Profile/Plans")
    Observable<List<bi.bigroup.life.data.models.user.plans.Plans>> getPlans();

    /**
     * Like the other profile lists here, takes no argument, so the list depends on the session the
     * request carries.
     */
    @GET("Employees/Profile/Advantages")
    Observable<List<bi.bigroup.life.data.models.user.advantages.Advantages>> getAdvantages();

    @GET("Employees/Profile/Results")
    Observable<List<bi.bigroup.life.data.models.user.results.Results>> getResults();

    // ----- end of profile, club and menu -----
}
