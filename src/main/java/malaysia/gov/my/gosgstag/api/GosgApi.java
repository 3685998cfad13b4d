/*
 * Declares the HTTP endpoints the app calls on its backend as a Retrofit interface, each method
 * pairing a relative path with the headers, query values and body that make up one request. Paths
 * have no leading slash, so each one resolves against the base URL set wherever the Retrofit
 * instance is built. Endpoints under service/ take only path and query values, while those under
 * service-protected/ and service-dservice-protected/ also take the session as a raw Cookie string
 * passed in by the caller, and some add a Referer header. Every method returns an unexecuted Call
 * that runs once through execute or enqueue, and clone gives a fresh copy for a retry. The
 * Retrofit instance's registered converter turns bodies into and out of the named payload and
 * response types, while primitive int, double and boolean arguments are always written and a null
 * String query or header is left out.
 */
package malaysia.gov.my.gosgstag.api;

import java.util.Map;

import malaysia.gov.my.gosgstag.APIDataResponse.AgencyDirResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.AgencyOnlineByAgencyResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.AgencyOnlineSearchResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.AllLettersResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.AllMinistriesResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.AppStatusResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.CalendarResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.DigitalServicesList;
import malaysia.gov.my.gosgstag.APIDataResponse.FAQResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.FeedbackListResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.FeedbackSubjectList;
import malaysia.gov.my.gosgstag.APIDataResponse.FeedbackTypeList;
import malaysia.gov.my.gosgstag.APIDataResponse.FooterAPIResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.GalleryAlbumResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.GalleryResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.GlobalSearchResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.InistCatResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.LifeEventsResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.MenuResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.PopularSearchResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.PostCommentResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.SchoolSearchResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.SearchAPIResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.AnnouncementResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.AppListResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.StatusGroupResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.BloodTypeResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.BmiCategoryResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamListResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyMemberItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamResultResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyMemberResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyMemberListResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyProfile.AddMemberPayload;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyRelationListResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.HealthRecordPayload;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.Health.HealthUpdatePayload;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.InboxResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.InboxSingleResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.CityResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.CountryResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.GenderResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.PostcodeResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.RaceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ReligionResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.StateResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.UserTypeResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.PoliceReportResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ProfileResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.SelectExamResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.SubmissionTypeResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.SummonsResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.UnreadInboxResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.UserHealthResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ValidationResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.models.User;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponsePub;
import malaysia.gov.my.gosgstag.APIDataResponse.StreetTrafficResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.SubscriptionListResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.SubscriptionResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.SuggestionsResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.TrafficCitiesResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.TrafficRoadsResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.NewTrafficInfo.TrafficPredPayload;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.SearchAPIPayload;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create(GosgApi.class) builds the working client from these annotations alone, so
 * changing a path string, a parameter name or a parameter's type changes the request on the wire
 * with no other code involved.
 */
public interface GosgApi {

    /**
     * Takes no arguments at all, not even a language, so every call sends the same fixed URL with
     * no query string.
     */
    @GET("service/feedback/main")
    Call<FeedbackListResponse> getFeedbackList();

    /**
     * The double goes through toString, so a bmi of 24 is sent as bmi=24.0 and a language of 1 as
     * language=1.
     */
    @GET("service/bmiCategory")
    Call<BmiCategoryResponse> getBmiCategory(@Query("bmi") double bmi, @Query("language") int language);

    @GET("service/digitalservice")
    Call<DigitalServicesList> getDigitalServices(@Query("language") int language);

    /**
     * Both values are primitive ints and are always sent, so an id of 0 still appears as id=0 and
     * is never dropped.
     */
    @GET("service/gallerydetails")
    Call<GalleryResponse> getGalleryDetails(@Query("language") int language, @Query("id") int id);

    /**
     * page and size are ints and always present, while a null sort is left out; page 0, size 10
     * and sort null give page=0&size=10 with no sort key.
     */
    @GET("service/galleryNew")
    Call<GalleryResponse> getGalleries(
            @Query("language") int language,
            @Query("mediaTypeId") int mediaTypeId,
            @Query("page") int page,
            @Query("size") int size,
            @Query("sort") String sort);

    /**
     * A null letter or document is left off the query, while page, size and language, being ints,
     * are always written.
     */
    @GET("service/agency/agencyid/app")
    Call<AgencyOnlineByAgencyResponse> getAgencyOnlineByAgency(
            @Query("page") int page,
            @Query("size") int size,
            @Query("letter") String letter,
            @Query("document") String document,
            @Query("language") int language);

    /**
     * Sends the same query keys as getAgencyOnlineByAgency plus keyword, on a different path, and
     * is parsed into its own response type.
     */
    @GET("service/agency/application/search/onlineservices")
    Call<AgencyOnlineSearchResponse> searchAgencyOnlineServices(
            @Query("page") int page,
            @Query("size") int size,
            @Query("keyword") String keyword,
            @Query("letter") String letter,
            @Query("document") String document,
            @Query("language") int language);

    @GET("service/agency/agencyid/app/alpha")
    Call<AllLettersResponse> getAgencyLetters(
            @Query("language") int language,
            @Query("document") String document);

    /**
     * page and size are Strings here, unlike the int paging in the gallery calls, so a caller can
     * pass null to leave them off entirely.
     */
    @GET("service/faq/all")
    Call<FAQResponse> getFaqs(
            @Query("language") int language,
            @Query("page") String page,
            @Query("size") String size);

    /**
     * lang fills the path and language the query as two separate arguments; both are ints, so
     * neither can be null and both always appear in the URL.
     */
    @GET("service/agency/language/{lang}")
    Call<AgencyOnlineByAgencyResponse> getAgencyOnlineByLanguage(
            @Path("lang") int lang,
            @Query("keyword") String keyword,
            @Query("page") String page,
            @Query("size") String size,
            @Query("language") int language);

    /**
     * All five arguments map to the same key, and Retrofit writes one categories entry per
     * non-null value in declaration order, so "a", null, "c", null, null yields
     * categories=a&categories=c. The email travels in the URL query of this GET rather than in a
     * body.
     */
    @GET("service/subscription")
    Call<SubscriptionResponse> subscribe(
            @Query("language") int language,
            @Query("email") String email,
            @Query("categories") String category1,
            @Query("categories") String category2,
            @Query("categories") String category3,
            @Query("categories") String category4,
            @Query("categories") String category5);

    /**
     * lang is a String path value, and Retrofit fails the request with IllegalArgumentException if
     * it is null.
     */
    @GET("service/race/lang/{lang}")
    Call<RaceResponse> getRaces(
            @Path("lang") String lang);

    /**
     * Shares its path and query with getServiceCategoryPublic further down; only the type the body
     * is parsed into differs.
     */
    @GET("service/category/{id}")
    Call<ServiceResponse> getServiceCategory(
            @Path("id") String id,
            @Query("language") int language);

    /**
     * Takes no language value, unlike most protected calls; a null cookie drops the Cookie header,
     * so the request goes out without a session.
     */
    @GET("service-protected/inbox")
    Call<InboxResponse> getInbox(
            @Header("Cookie") String cookie,
            @Query("page") int page,
            @Query("size") int size);

    @GET("service-protected/userHealth")
    Call<UserHealthResponse> getUserHealth(
            @Header("Cookie") String cookie,
            @Query("language") int language,
            @Query("page") int page,
            @Query("size") int size);

    @GET("service/galleryNew/files/{galleryCode}")
    Call<GalleryAlbumResponse> getGalleryAlbumFiles(
            @Path("galleryCode") String galleryCode,
            @Query("language") int language,
            @Query("mediaTypeId") int mediaTypeId,
            @Query("page") int page,
            @Query("size") int size,
            @Query("sort") String sort);

    /**
     * Seven of the ten query values are Strings and each is omitted when null, so callers can
     * leave any of integrationCode, submissionRefno, serviceCode, status, start and end unset.
     */
    @GET("service-dservice-protected/dservice/integrationService")
    Call<AppListResponse> getIntegrationServices(
            @Header("Cookie") String cookie,
            @Query("language") int language,
            @Query("page") int page,
            @Query("size") int size,
            @Query("integrationCode") String integrationCode,
            @Query("submissionRefno") String submissionRefno,
            @Query("serviceCode") String serviceCode,
            @Query("status") String status,
            @Query("start") String start,
            @Query("end") String end);

    @PUT("service-protected/user/profile/phone/update")
    Call<AppStatusResponse> updatePhone(
            @Header("Cookie") String cookie,
            @Query("language") int language,
            @Query("requestPhone") String requestPhone);

    /**
     * Same path as createFamilyMember below, which uses POST with an AddMemberPayload, while this
     * PUT sends a FamilyMemberItem.
     */
    @PUT("service-protected/familyMember")
    Call<AppStatusResponse> updateFamilyMember(
            @Header("Cookie") String cookie,
            @Query("language") int language,
            @Body FamilyMemberItem body);

    @POST("service-protected/familyMember")
    Call<AppStatusResponse> createFamilyMember(
            @Header("Cookie") String cookie,
            @Query("language") int language,
            @Body AddMemberPayload body);

    /**
     * PUT here and POST in createUserHealth hit the same path with the same HealthRecordPayload
     * type; only the HTTP method tells the two apart.
     */
    @PUT("service-protected/userHealth")
    Call<AppStatusResponse> updateUserHealth(
            @Header("Cookie") String cookie,
            @Query("language") int language,
            @Body HealthRecordPayload body);

    /**
     * Sends a HealthUpdatePayload, the same body type that updateFamilyMemberById sends to a
     * different path.
     */
    @PUT("service-protected/user/profile/health")
    Call<AppStatusResponse> updateProfileHealth(
            @Header("Cookie") String cookie,
            @Query("language") int language,
            @Body HealthUpdatePayload body);

    /**
     * The whole User object is serialized as the body by the registered converter, so any field it
     * carries goes out with the update.
     */
    @PUT("service-protected/user/profile/update")
    Call<AppStatusResponse> updateProfile(
            @Header("Cookie") String cookie,
            @Query("language") int language,
            @Body User body);

    /**
     * language is a String here rather than an int, so a null value leaves it off the query.
     */
    @GET("service/feedback/category/{typeCode}/subcategory")
    Call<FeedbackSubjectList> getFeedbackSubjects(
            @Path("typeCode") String typeCode,
            @Query("language") String language);

    @GET("service-protected/dservice/submissiontype/{type}")
    Call<SubmissionTypeResponse> getSubmissionTypes(
            @Header("Cookie") String cookie,
            @Path("type") String type,
            @Query("language") int language);

    /**
     * Path is shared with createFamilyMemberHealth and updateFamilyHealth, which POST and PUT the
     * same member id; this GET adds int paging, so page and size are always sent.
     */
    @GET("service-protected/familyHealth/member/{id}")
    Call<UserHealthResponse> getFamilyMemberHealth(
            @Header("Cookie") String cookie,
            @Path("id") String id,
            @Query("language") int language,
            @Query("page") int page,
            @Query("size") int size);

    @POST("service-protected/familyHealth/member/{id}")
    Call<AppStatusResponse> createFamilyMemberHealth(
            @Header("Cookie") String cookie,
            @Path("id") String id,
            @Query("language") int language,
            @Body HealthRecordPayload body);

    /**
     * Sends a HealthUpdatePayload, not the FamilyMemberItem that updateFamilyMember sends to the
     * path without an id.
     */
    @PUT("service-protected/familyMember/{id}")
    Call<AppStatusResponse> updateFamilyMemberById(
            @Header("Cookie") String cookie,
            @Path("id") String id,
            @Query("language") int language,
            @Body HealthUpdatePayload body);

    /**
     * All three filters are Strings, so each one passed as null is left off the query.
     */
    @GET("service/school/type")
    Call<InistCatResponse> getSchoolTypes(
            @Query("category") String category,
            @Query("state") String state,
            @Query("sector") String sector);

    /**
     * Carries both Cookie and Referer headers; either one that is null is omitted rather than sent
     * empty.
     */
    @GET("service-protected/dservice/validate")
    Call<ValidationResponse> validateDservice(
            @Header("Cookie") String cookie,
            @Header("Referer") String referer,
            @Query("code") String code,
            @Query("language") int language);

    /**
     * Takes category, negeri and sector as in searchSchoolsByCategory, with institusi in place of
     * the paging and filter values.
     */
    @GET("service/school/byPPD")
    Call<InistCatResponse> getSchoolsByPpd(
            @Query("category") String category,
            @Query("negeri") String negeri,
            @Query("sector") String sector,
            @Query("institusi") String institusi);

    @POST("service-dservice-protected/pdrm/getAnnoucement")
    Call<AnnouncementResponse> getPdrmAnnouncements(
            @Header("Cookie") String cookie,
            @Query("type") String type,
            @Query("service") String service,
            @Query("agency") String agency,
            @Query("language") int language);

    /**
     * limit and offset are Strings, so callers pass values such as "10" and "20"; null leaves them
     * off the URL.
     */
    @GET("service/school/byKeyword")
    Call<SchoolSearchResponse> searchSchoolsByKeyword(
            @Query("limit") String limit,
            @Query("offset") String offset,
            @Query("search") String search,
            @Query("filtertype") String filtertype,
            @Query("filter") String filter);


    /**
     * POST with an empty body and all inputs in the query; service is an int here, whereas
     * summonTrafficFines and checkPoliceReport take service as a String.
     */
    @POST("service-dservice-protected/semak_keputusan_peperiksaan")
    Call<ExamResultResponse> checkExamResult(
            @Header("Cookie") String cookie,
            @Header("Referer") String referer,
            @Query("identificationNo") String identificationNo,
            @Query("year") String year,
            @Query("prefix") String prefix,
            @Query("service") int service,
            @Query("agency") String agency,
            @Query("akg") String akg,
            @Query("language") int language);

    /**
     * Cookie and Referer go as headers, the vehicle number and typeId as query values, and the
     * POST carries an empty body.
     */
    @POST("service-dservice-protected/pdrm/summon-traffic")
    Call<SummonsResponse> summonTrafficFines(
            @Header("Cookie") String cookie,
            @Header("Referer") String referer,
            @Query("typeId") String typeId,
            @Query("vehicleNo") String vehicleNo,
            @Query("service") String service,
            @Query("agency") String agency,
            @Query("language") int language);

    /**
     * Query keys are written in declaration order, and each null String among the ten is skipped.
     */
    @GET("service/school/byCategory")
    Call<SchoolSearchResponse> searchSchoolsByCategory(
            @Query("category") String category,
            @Query("negeri") String negeri,
            @Query("sector") String sector,
            @Query("ppd") String ppd,
            @Query("institusi") String institusi,
            @Query("pkhas") String pkhas,
            @Query("limit") String limit,
            @Query("offset") String offset,
            @Query("filtertype") String filtertype,
            @Query("filter") String filter);

    /**
     * Takes the same keys as searchSchoolsByCategory plus x, y and dist between offset and
     * filtertype; being Strings, the coordinates are dropped when null.
     */
    @GET("service/school/byLocation")
    Call<SchoolSearchResponse> searchSchoolsByLocation(
            @Query("category") String category,
            @Query("negeri") String negeri,
            @Query("sector") String sector,
            @Query("ppd") String ppd,
            @Query("institusi") String institusi,
            @Query("pkhas") String pkhas,
            @Query("limit") String limit,
            @Query("offset") String offset,
            @Query("x") String x,
            @Query("y") String y,
            @Query("dist") String dist,
            @Query("filtertype") String filtertype,
            @Query("filter") String filter);

    /**
     * The boolean is written as read=true or read=false; the PUT itself carries an empty body.
     */
    @PUT("service-protected/inbox")
    Call<AppStatusResponse> updateInboxRead(
            @Header("Cookie") String cookie,
            @Query("inboxId") String inboxId,
            @Query("read") boolean isRead,
            @Query("language") int language);

    /**
     * The trailing slash in the path is kept in the request URL; only a Referer header is sent, no
     * Cookie.
     */
    @POST("service-trafficinfo/getTrafficInfoPrediction/")
    Call<StreetTrafficResponse> predictTrafficInfo(
            @Header("Referer") String referer,
            @Body TrafficPredPayload payload);

    /**
     * searchAgencies sends the same payload type to gosg/agency and parses the same response type;
     * only the path differs.
     */
    @POST("gosg/content")
    Call<SearchAPIResponse> searchContent(
            @Header("Referer") String referer,
            @Body SearchAPIPayload payload);

    /**
     * The image part is added without a name here, so the MultipartBody.Part must carry its own
     * form name and filename. Because it is the only part, a null image leaves the body with no
     * parts, and OkHttp refuses to build it.
     */
    @Multipart
    @PUT("service-protected/user/imageUpload/")
    Call<AppStatusResponse> uploadUserImage(
            @Header("Cookie") String cookie,
            @Part MultipartBody.Part image,
            @Query("language") int language);

    /**
     * A null photo is skipped and feedbackData is still sent as the part named feedbackData, so
     * feedback without a photo still has one part.
     */
    @Multipart
    @POST("service/feedback")
    Call<PostCommentResponse> postFeedback(
            @Header("Referer") String referer,
            @Part MultipartBody.Part photo,
            @Part("feedbackData") RequestBody feedbackData,
            @Query("language") int language);

    /**
     * The map is serialized as the JSON or form body by the registered converter; no Referer,
     * Cookie or language value accompanies it.
     */
    @POST("gosg/popular")
    Call<PopularSearchResponse> postPopularSearch(
            @Body Map<String, String> body);

    /**
     * Rating fields go in the map body, and language is sent separately as a query value.
     */
    @POST("service/content/rating/post")
    Call<PostCommentResponse> postContentRating(
            @Body Map<String, String> ratingBody,
            @Query("language") int language);

    /**
     * Takes no language, unlike the race, religion and gender lookups, which put a language in the
     * path.
     */
    @GET("service/state/all")
    Call<StateResponse> getStates();

    @GET("service/life/event")
    Call<LifeEventsResponse> getLifeEvents(
            @Query("language") int language);

    /**
     * ministryRefCode narrows the search and is dropped when null, as are keyword and letter.
     */
    @GET("service/agencydir/search")
    Call<AgencyDirResponse> searchAgencyDirectory(
            @Query("page") int page,
            @Query("size") int size,
            @Query("keyword") String keyword,
            @Query("letter") String letter,
            @Query("ministryRefCode") String ministryRefCode,
            @Query("language") int language);

    /**
     * Pairs with searchAgencyDirectory: it returns the letters available for the same
     * ministryRefCode filter.
     */
    @GET("service/agency/search/alpha")
    Call<AllLettersResponse> getMinistryAgencyLetters(
            @Query("language") int language,
            @Query("ministryRefCode") String ministryRefCode);

    /**
     * Sends only the Cookie header, with no language or other query value.
     */
    @GET("service-dservice-protected/jkmservice/okustatus")
    Call<AppStatusResponse> getOkuStatus(@Header("Cookie") String cookie);

    /**
     * getSubcategoryPublic requests the same URL but parses the body into ServiceResponsePub.
     */
    @GET("service/subcategory/{id}")
    Call<ServiceResponse> getSubcategory(
            @Path("id") String id,
            @Query("language") int language);

    /**
     * Paging values are ints and always sent; the query order is page, size, then language.
     */
    @GET("service-protected/familyMember")
    Call<FamilyMemberListResponse> getFamilyMembers(
            @Header("Cookie") String cookie,
            @Query("page") int page,
            @Query("size") int size,
            @Query("language") int language);

    @POST("service-protected/userHealth")
    Call<AppStatusResponse> createUserHealth(
            @Header("Cookie") String cookie,
            @Query("language") int language,
            @Body HealthRecordPayload body);

    /**
     * No language query is sent here, unlike deleteUserHealth and deleteFamilyHealth.
     */
    @DELETE(value = "service-protected/inbox/{id}")
    Call<AppStatusResponse> deleteInbox(
            @Header("Cookie") String cookie,
            @Path("id") String id);

    /**
     * Deletes by the id placed in the path; the Cookie header carries the session.
     */
    @DELETE(value = "service-protected/userHealth/{id}")
    Call<AppStatusResponse> deleteUserHealth(
            @Header("Cookie") String cookie,
            @Path("id") String id,
            @Query("language") int language);

    /**
     * Same path and payload type as createFamilyMemberHealth, switched from POST to PUT.
     */
    @PUT("service-protected/familyHealth/member/{id}")
    Call<AppStatusResponse> updateFamilyHealth(
            @Header("Cookie") String cookie,
            @Path("id") String id,
            @Query("language") int language,
            @Body HealthRecordPayload body);

    /**
     * POST with an empty body; the report number, service and agency all travel as query values.
     */
    @POST("service-dservice-protected/pdrm/checkPoliceReport")
    Call<PoliceReportResponse> checkPoliceReport(
            @Header("Cookie") String cookie,
            @Query("reportNo") String reportNo,
            @Query("service") String service,
            @Query("agency") String agency,
            @Query("language") int language);

    @POST("gosg/agency")
    Call<SearchAPIResponse> searchAgencies(
            @Header("Referer") String referer,
            @Body SearchAPIPayload payload);

    /**
     * Lists the cities whose names then fill the city path of getTrafficStreets.
     */
    @GET("service-trafficinfo/getTrafficInfoCitiesList")
    Call<TrafficCitiesResponse> getTrafficCities();

    @GET("service/footer")
    Call<FooterAPIResponse> getFooter(
            @Query("language") int language);

    /**
     * Parallels getAgencyLetters on the online-services search path, with the same language and
     * document inputs.
     */
    @GET("service/agency/application/search/onlineservices/alpha")
    Call<AllLettersResponse> getOnlineServiceLetters(
            @Query("language") int language,
            @Query("document") String document);


    /**
     * lang is a String path value here, while most other lookups take language as an int query.
     */
    @GET("service/user/type/lang/{lang}")
    Call<UserTypeResponse> getUserTypes(
            @Path("lang") String lang);

    /**
     * The body comes back as raw ResponseBody without conversion, and the caller must read or
     * close it to free the connection.
     */
    @GET("service-protected/ok")
    Call<ResponseBody> checkOkStatus(
            @Header("Cookie") String cookie,
            @Query("language") int language);

    /**
     * This sends the same request as getFamilyMembers, with the response parsed into
     * FamilyMemberResponse instead of FamilyMemberListResponse.
     */
    @GET("service-protected/familyMember")
    Call<FamilyMemberResponse> getFamilyMemberList(
            @Header("Cookie") String cookie,
            @Query("page") int page,
            @Query("size") int size,
            @Query("language") int language);

    /**
     * Fetches one message by path id with no language value, unlike getUnreadInbox.
     */
    @GET("service-protected/inbox/{id}")
    Call<InboxSingleResponse> getInboxItem(
            @Header("Cookie") String cookie,
            @Path("id") String id);

    /**
     * year is a String and is left off the query if null; language is always sent.
     */
    @GET("service-dservice-protected/semak_keputusan_peperiksaan/examList")
    Call<ExamListResponse> getExamList(
            @Header("Cookie") String cookie,
            @Query("year") String year,
            @Query("language") int language);

    /**
     * POST with an empty body; takes the identificationNo, year and prefix values that
     * checkExamResult also takes, without service, agency or akg.
     */
    @POST("service-dservice-protected/semak_keputusan_peperiksaan/selectExam")
    Call<SelectExamResponse> selectExam(
            @Header("Cookie") String cookie,
            @Query("identificationNo") String identificationNo,
            @Query("year") String year,
            @Query("prefix") String prefix,
            @Query("language") int language);

    /**
     * Takes no parameters, so every call sends the same URL.
     */
    @GET("service/school/category")
    Call<InistCatResponse> getSchoolCategories();

    @GET("service/subscription/list")
    Call<SubscriptionListResponse> getSubscriptionList(
            @Query("language") int language);

    /**
     * A null agencyId is left off the query, while language is always present.
     */
    @GET("service/calendar")
    Call<CalendarResponse> getCalendar(
            @Query("language") int language,
            @Query("agencyId") String agencyId);

    /**
     * Takes a state id in the path; the cities it returns are keyed by id, as getPostcodes
     * expects.
     */
    @GET("service/city/state/{stateId}")
    Call<CityResponse> getCities(
            @Path("stateId") String stateId);

    @GET("service-protected/inbox/unread")
    Call<UnreadInboxResponse> getUnreadInbox(
            @Header("Cookie") String cookie,
            @Query("language") int language);

    /**
     * This path resolves against the same base URL as every other method. pagecount is a string
     * and is dropped when null. keywords comes already percent-encoded from its caller.
     */
    @GET("isearch4me/web_data_gosg.php")
    Call<GlobalSearchResponse> searchGlobal(
            @Query(value = "keywords", encoded = true) String keywords,
            @Query("pagecount") String pagecount);

    /**
     * All selected ids go in one String under the key ids, whereas deleteSelectedInbox sends its
     * joined ids under id.
     */
    @DELETE(value = "service-dservice-protected/dservice/delete/selected")
    Call<AppStatusResponse> deleteSelectedDservice(
            @Header("Cookie") String cookie,
            @Query("ids") String ids,
            @Query("language") int language);

    @GET("service/cp/menu")
    Call<MenuResponse> getMenu(
            @Query("language") int language);

    /**
     * The search text goes as q; a null query drops the key and leaves only language.
     */
    @GET("service/google/api/searchsuggest")
    Call<SuggestionsResponse> getSearchSuggestions(
            @Query("language") int language,
            @Query("q") String query);

    /**
     * city fills a path segment, so a null value makes Retrofit fail the request with
     * IllegalArgumentException.
     */
    @GET("service-trafficinfo/getTrafficInfoStreetsList/city/{city}")
    Call<TrafficRoadsResponse> getTrafficStreets(
            @Path("city") String city);

    /**
     * A DELETE carrying only a Cookie header and a language query, with no id, since the session
     * identifies whose image is removed.
     */
    @DELETE(value = "service-protected/user/imageDelete")
    Call<AppStatusResponse> deleteUserImage(
            @Header("Cookie") String cookie,
            @Query("language") int language);

    /**
     * The ids go as one joined String in a single id value, for example "12,15,20", not as
     * repeated keys.
     */
    @DELETE(value = "service-protected/inbox/delete/selected")
    Call<AppStatusResponse> deleteSelectedInbox(
            @Header("Cookie") String cookie,
            @Query("id") String comma_separated_ids);

    /**
     * Its path is familyHealth/{id} without the member segment that the GET, POST and PUT family
     * health calls use.
     */
    @DELETE(value = "service-protected/familyHealth/{id}")
    Call<AppStatusResponse> deleteFamilyHealth(
            @Header("Cookie") String cookie,
            @Path("id") String id,
            @Query("language") int language);

    @GET("service/bloodType")
    Call<BloodTypeResponse> getBloodTypes(
            @Query("language") int language);

    /**
     * sort is a String and is dropped when null, which gives the bare service/country/all URL.
     */
    @GET("service/country/all")
    Call<CountryResponse> getCountries(
            @Query("sort") String sort);

    /**
     * getUserDetail parses into the same ProfileResponse type but requests user/detail instead of
     * user/profile.
     */
    @GET("service-protected/user/profile")
    Call<ProfileResponse> getUserProfile(
            @Header("Cookie") String cookie,
            @Query("language") int language);

    /**
     * Sends pid as a query value alongside the Cookie, where getOkuStatus sends the Cookie alone.
     */
    @GET("service-dservice-protected/jkmservice/okustatusfamily")
    Call<AppStatusResponse> getOkuStatusFamily(
            @Header("Cookie") String cookie,
            @Query("pid") String pid);

    @GET("service/familyRelation/list")
    Call<FamilyRelationListResponse> getFamilyRelations(
            @Query("language") int language);

    @GET("service/religion/lang/{lang}")
    Call<ReligionResponse> getReligions(
            @Path("lang") String lang);

    /**
     * Same URL as getSubcategory; only the response type differs.
     */
    @GET("service/subcategory/{id}")
    Call<ServiceResponsePub> getSubcategoryPublic(
            @Path("id") String id,
            @Query("language") int language);

    /**
     * language is a String, matching getFeedbackSubjects, whose typeCode path value comes from the
     * categories this returns.
     */
    @GET("service/feedback/category")
    Call<FeedbackTypeList> getFeedbackTypes(
            @Query("language") String language);

    @GET("service-protected/user/detail")
    Call<ProfileResponse> getUserDetail(
            @Header("Cookie") String cookie,
            @Query("language") int language);

    @GET("service/ministry/language/{lang}")
    Call<AllMinistriesResponse> getMinistries(
            @Path("lang") String lang);

    /**
     * Both values are required in practice: the Cookie for the session and an int language that is
     * always sent.
     */
    @GET("service-dservice-protected/dservice/group")
    Call<StatusGroupResponse> getDserviceGroups(
            @Header("Cookie") String cookie,
            @Query("language") int language);

    /**
     * cityId is a String path value; Retrofit fails the request with IllegalArgumentException if
     * it is null.
     */
    @GET("service/postcode/city/id/{cityId}")
    Call<PostcodeResponse> getPostcodes(
            @Path("cityId") String cityId);

    /**
     * getContentPublic requests the same URL and parses it into ServiceResponsePub.
     */
    @GET("service/content/{id}")
    Call<ServiceResponse> getContent(
            @Path("id") String id,
            @Query("language") int language);

    @GET("service/gender/lang/{lang}")
    Call<GenderResponse> getGenders(
            @Path("lang") String lang);

    /**
     * Same request as getContent; serviceId fills the id path and selectedLangId the language
     * query.
     */
    @GET("service/content/{id}")
    Call<ServiceResponsePub> getContentPublic(@Path("id") String serviceId,
                                              @Query("language") int selectedLangId);

    /**
     * Same request as getServiceCategory, parsed into ServiceResponsePub instead of
     * ServiceResponse.
     */
    @GET("service/category/{id}")
    Call<ServiceResponsePub> getServiceCategoryPublic(@Path("id") String id,
                                                      @Query("language") int selectedLangId);
}
