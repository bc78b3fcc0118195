/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, for which Retrofit builds the
 * implementation at runtime, using the GET or POST annotation as each request's relative path.
 * Every method ends in a Kotlin Continuation, which makes it a suspend function: the Object return
 * carries the coroutine result or suspension marker, and the response body is converted to the
 * Continuation's bound type. Query parameters go into the URL, Field parameters into a
 * form-encoded body, and Body parameters are serialized whole by the converter.
 */
package com.sollerio.trustthread.apis;

import com.sollerio.trustthread.models.CreateAccountModelClass;
import com.sollerio.trustthread.models.GetAgoraToken;
import com.sollerio.trustthread.models.GetAllListenersModel;
import com.sollerio.trustthread.models.GetAppConfigModel;
import com.sollerio.trustthread.models.GetCashFreeOrder;
import com.sollerio.trustthread.models.GetChatAnalyticsData;
import com.sollerio.trustthread.models.GetChatHistoryModel;
import com.sollerio.trustthread.models.GetListenerModel;
import com.sollerio.trustthread.models.GetReferralsModelClass;
import com.sollerio.trustthread.models.GetSingleListenerModelClass;
import com.sollerio.trustthread.models.GetTransactionsModel;
import com.sollerio.trustthread.models.GetUserModelClass;
import com.sollerio.trustthread.models.MessagesModelClass;
import com.sollerio.trustthread.models.SendMissedCallHistoryModel;
import com.sollerio.trustthread.models.SendRegisterModelClass;
import com.sollerio.trustthread.models.SendReportModel;
import com.sollerio.trustthread.models.SimpleResponse;
import com.sollerio.trustthread.models.TrustThreadMessages;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIsRequest {

    /**
     * Form fields are sent under the exact keys written here, so refferalcode must stay spelled as
     * it is; Retrofit leaves out a field whose value is null.
     */
    @POST("createnewaccount")
    @FormUrlEncoded
    Object createNewAccount(@Field("phone") String phone, @Field("otp") String otp, @Field("gender") String gender, @Field("name") String name, @Field("refferalcode") String refferalCode, Continuation<? super CreateAccountModelClass> continuation);

    /**
     * Only the phone number travels, appended as sendotp?phone=..., so the request has no body and
     * the reply is parsed as a SimpleResponse.
     */
    @GET("sendotp")
    Object sendOTP(@Query("phone") String phoneNo, Continuation<? super SimpleResponse> continuation);

    @GET("checkuserexistornot")
    Object checkUserExistOrNot(@Query("phone") String phone, Continuation<? super SimpleResponse> continuation);

    /**
     * The query key is id although the parameter is userId; renaming the Java parameter changes
     * nothing sent, while changing the annotation value does.
     */
    @GET("getuserbyid")
    Object getUserById(@Query("id") String userId, Continuation<? super GetUserModelClass> continuation);

    /**
     * When the Continuation bound is a List, the converter must turn the whole response body into
     * a list of that model.
     */
    @GET("gettrustthreadmessages")
    Object getTrustThreadMessages(@Query("userId") String userId, Continuation<? super List<TrustThreadMessages>> continuation);

    @GET("getfavouritelisteners")
    Object getFavouriteListeners(@Query("id") String userId, Continuation<? super List<GetAllListenersModel>> continuation);

    @GET("getreferrals")
    Object getReferrals(@Query("id") String userId, Continuation<? super List<GetReferralsModelClass>> continuation);

    @GET("getchatanalyticsdata")
    Object getChatAnalyticsData(@Query("id") String userId, Continuation<? super GetChatAnalyticsData> continuation);

    /**
     * Query parameters are appended in declaration order, for example
     * getmessages?id=u1&opponentId=l7.
     */
    @GET("getmessages")
    Object getMessages(@Query("id") String idUser, @Query("opponentId") String opponentId, Continuation<? super List<MessagesModelClass>> continuation);

    /**
     * FormUrlEncoded and POST may appear in either order, since Retrofit reads both annotations
     * from the method; messageFrom is sent unchanged as free text.
     */
    @FormUrlEncoded
    @POST("insertmessages")
    Object sendMessages(@Field("userId") String userId, @Field("listenerId") String listenerId, @Field("message") String message, @Field("messageFrom") String messageFrom, Continuation<? super SimpleResponse> continuation);

    @FormUrlEncoded
    @POST("sendrefferalreminder")
    Object sendReferralNotifications(@Field("userId") String userId, @Field("friendPhone") String friendPhone, Continuation<? super SimpleResponse> continuation);

    /**
     * The otp value travels in the same form body as the new phone and gender.
     */
    @FormUrlEncoded
    @POST("updateprofile")
    Object updateProfile(@Field("userId") String userId, @Field("phone") String phone, @Field("gender") String gender, @Field("otp") String otp, Continuation<? super SimpleResponse> continuation);

    @FormUrlEncoded
    @POST("checkorderstatus")
    Object checkPaymentStatus(@Field("userId") String userId, @Field("orderId") String orderId, Continuation<? super SimpleResponse> continuation);

    /**
     * The reply is converted to GetCashFreeOrder rather than SimpleResponse, so this endpoint's
     * body must match that model.
     */
    @FormUrlEncoded
    @POST("createorderid")
    Object createOrderId(@Field("userId") String userId, @Field("planType") String planType, Continuation<? super GetCashFreeOrder> continuation);

    @GET("checkactivelistener")
    Object checkActiveListener(@Query("userId") String userId, Continuation<? super GetListenerModel> continuation);

    @FormUrlEncoded
    @POST("readusersidemessages")
    Object readMessages(@Field("userId") String userId, Continuation<? super SimpleResponse> continuation);

    @FormUrlEncoded
    @POST("clearactivecall")
    Object clearActiveCall(@Field("listenerId") String listenerId, Continuation<? super SimpleResponse> continuation);

    @FormUrlEncoded
    @POST("disconnectchat")
    Object disconnectChat(@Field("userId") String userId, @Field("disconnectFrom") String disconnectFrom, Continuation<? super SimpleResponse> continuation);

    @FormUrlEncoded
    @POST("deletefavourites")
    Object deleteFavourites(@Field("userId") String userId, @Field("listenerId") String listenerId, Continuation<? super SimpleResponse> continuation);

    @FormUrlEncoded
    @POST("addfavourites")
    Object addFavourite(@Field("userId") String userId, @Field("listenerId") String listenerId, Continuation<? super SimpleResponse> continuation);

    @FormUrlEncoded
    @POST("addlistenerreviews")
    Object addListenerReview(@Field("rating") String rating, @Field("review") String review, @Field("userId") String userId, @Field("listenerId") String listenerId, Continuation<? super SimpleResponse> continuation);

    @GET("getlistenerbyid")
    Object getSingleListener(@Query("userId") String userId, Continuation<? super GetSingleListenerModelClass> continuation);

    /**
     * No parameters besides the Continuation, so this is a plain GET of the fixed path
     * getalllisterners.
     */
    @GET("getalllisterners")
    Object getAllListeners(Continuation<? super List<GetAllListenersModel>> continuation);

    @GET("getappconfig")
    Object getAppConfig(Continuation<? super GetAppConfigModel> continuation);

    /**
     * The query key here is lowercase userid, and it must match what the server reads exactly.
     */
    @GET("generateagoratoken")
    Object generateAgoraToken(@Query("userid") String userId, Continuation<? super GetAgoraToken> continuation);

    @FormUrlEncoded
    @POST("sendcallnotification")
    Object sendCallNotification(@Field("userid") String userId, @Field("topic") String topic, @Field("channel") String channel, Continuation<? super SimpleResponse> continuation);

    @FormUrlEncoded
    @POST("docall")
    Object makeCall(@Field("userId") String userId, @Field("listenerId") String listenerId, @Field("channel") String channel, Continuation<? super SimpleResponse> continuation);

    @FormUrlEncoded
    @POST("endcall")
    Object callEnded(@Field("listenerId") String listenerId, Continuation<? super SimpleResponse> continuation);

    /**
     * listnerId is the form key as written and has to stay spelled that way.
     */
    @FormUrlEncoded
    @POST("changeuseractivestatus")
    Object changeUserActiveStatus(@Field("userId") String userId, @Field("listnerId") String listnerId, @Field("onlineStatus") String onlineStatus, Continuation<? super SimpleResponse> continuation);

    @POST("loginuser")
    Object loginUser(@Body SendRegisterModelClass sendRegisterModelClass, Continuation<? super GetUserModelClass> continuation);

    @FormUrlEncoded
    @POST("signinwithgoogle")
    Object signInWithGoogle(@Field("email") String email, @Field("profile") String profile, @Field("gender") String gender, @Field("name") String name, Continuation<? super CreateAccountModelClass> continuation);

    @FormUrlEncoded
    @POST("loginbyphoneusingotp")
    Object loginByPhone(@Field("phone") String phone, @Field("otp") String otp, Continuation<? super GetUserModelClass> continuation);

    /**
     * Report and missed-call data are sent as serialized model bodies, so their field names come
     * from those model classes.
     */
    @POST("sendlistenerreport")
    Object sendListenerReport(@Body SendReportModel sendReportModel, Continuation<? super SimpleResponse> continuation);

    @POST("createmissedcallhistory")
    Object sendMissedCallHistory(@Body SendMissedCallHistoryModel sendMissedCallHistoryModel, Continuation<? super SimpleResponse> continuation);

    /**
     * The path getpastlisteners backs the method getPastChats, so the path, not the method name,
     * is what the server sees.
     */
    @GET("getpastlisteners")
    Object getPastChats(@Query("userId") String userId, Continuation<? super List<GetChatHistoryModel>> continuation);

    /**
     * Returns the user's transactions as a list model, using the same userId query key as
     * getPastChats.
     */
    @GET("getusertransactions")
    Object getUserTransactions(@Query("userId") String userId, Continuation<? super List<GetTransactionsModel>> continuation);
}
