/*
 * Acts as the single ViewModel through which screens reach the ApiRepository. Each public request
 * function starts a coroutine in viewModelScope, passes its arguments to a loader defined outside
 * this class, and returns the Job. Results do not come back as return values but through
 * per-request streams. Hot SharedFlows carry one-off outcomes, a StateFlow holds the message list,
 * and LiveData holds user and list data that a screen reads again. Each stream pairs an internal
 * mutable field, writable from elsewhere in the module, with a read-only public view, and two
 * derived flows at the end reshape user and verification results for their collectors.
 */
package com.sollerio.trustthread.viewmodels

import app.api.ApiRepository
import app.viewmodel.coroutines.*

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollerio.trustthread.models.CreateAccountModelClass
import com.sollerio.trustthread.models.GetAgoraToken
import com.sollerio.trustthread.models.GetAllListenersModel
import com.sollerio.trustthread.models.GetAppConfigModel
import com.sollerio.trustthread.models.GetCashFreeOrder
import com.sollerio.trustthread.models.GetChatAnalyticsData
import com.sollerio.trustthread.models.GetChatHistoryModel
import com.sollerio.trustthread.models.GetListenerModel
import com.sollerio.trustthread.models.GetReferralsModelClass
import com.sollerio.trustthread.models.GetSingleListenerModelClass
import com.sollerio.trustthread.models.GetTransactionsModel
import com.sollerio.trustthread.models.GetUserModelClass
import com.sollerio.trustthread.models.MessagesModelClass
import com.sollerio.trustthread.models.SendMissedCallHistoryModel
import com.sollerio.trustthread.models.SendReportModel
import com.sollerio.trustthread.models.SimpleResponse
import com.sollerio.trustthread.models.TrustThreadMessages
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.Event
import com.sollerio.trustthread.utils.Resource
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this with its ApiRepository. The repository is internal rather than private, so code
 * elsewhere in the module can reach it through the ViewModel.
 */
@HiltViewModel
class MainViewModel @Inject constructor(internal val mainRepository: ApiRepository) : ViewModel() {

    /**
     * Every SharedFlow here uses the defaults of no replay and no extra buffer. A result emitted
     * while nothing collects is dropped, and a collector that subscribes after a request has
     * finished never sees that result, so a screen must start collecting before it calls the
     * request function. While subscribers are present, emit suspends until each of them has taken
     * the value.
     */
    internal val _loginUser = MutableSharedFlow<Resources<GetUserModelClass>>()
    /**
     * Collectors get only this read-only view, and publishing needs the internal underscore field;
     * the same split holds for every pair below.
     */
    val loginUser = _loginUser.asSharedFlow()

    internal val _doCall = MutableSharedFlow<Resources<SimpleResponse>>()
    val doCall = _doCall.asSharedFlow()

    internal val _generateAgoraToken = MutableSharedFlow<Resources<GetAgoraToken>>()
    val generateAgoraToken = _generateAgoraToken.asSharedFlow()

    internal val _callEnded = MutableSharedFlow<Resources<SimpleResponse>>()
    val callEnded = _callEnded.asSharedFlow()

    internal val _clearActiveCalls = MutableSharedFlow<Resources<SimpleResponse>>()
    val clearActiveCalls = _clearActiveCalls.asSharedFlow()

    internal val _sendCallNotification = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendCallNotification = _sendCallNotification.asSharedFlow()

    internal val _updateProfile = MutableSharedFlow<Resources<SimpleResponse>>()
    val updateProfile = _updateProfile.asSharedFlow()

    internal val _chatAnalyticsData = MutableSharedFlow<Resources<GetChatAnalyticsData>>()
    val chatAnalyticsData = _chatAnalyticsData.asSharedFlow()

    internal val _checkOrderStatus = MutableSharedFlow<Resources<SimpleResponse>>()
    val checkOrderStatus = _checkOrderStatus.asSharedFlow()

    internal val _getAppConfig = MutableSharedFlow<Resources<GetAppConfigModel>>()
    val getAppConfig = _getAppConfig.asSharedFlow()

    internal val _sendMissedCallHistory = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendMissedCallHistory = _sendMissedCallHistory.asSharedFlow()

    /**
     * Unlike the shared flows, this one keeps its latest value. It starts as Resources.Empty(), a
     * new collector receives the current value at once, and a value equal to the current one is
     * not delivered again.
     */
    internal val _trustThreadMessages = MutableStateFlow<Resources<List<TrustThreadMessages>>>(Resources.Empty())
    val trustThreadMessages = _trustThreadMessages.asStateFlow()

    internal val _singleListener = MutableSharedFlow<Resources<GetSingleListenerModelClass>>()
    val singleListener = _singleListener.asSharedFlow()

    /**
     * Kept apart from _singleListener, so results published here reach only collectors of
     * singleListenerForCall and never those of singleListener.
     */
    internal val _singleListenerForCall = MutableSharedFlow<Resources<GetSingleListenerModelClass>>()
    val singleListenerForCall = _singleListenerForCall.asSharedFlow()

    internal val _orderStatus = MutableSharedFlow<Resources<GetCashFreeOrder>>()
    val orderStatus = _orderStatus.asSharedFlow()

    internal val _changeUserStatus = MutableSharedFlow<Resources<SimpleResponse>>()
    val changeUserStatus = _changeUserStatus.asSharedFlow()

    internal val _checkUserExist = MutableSharedFlow<Resources<SimpleResponse>>()
    val checkUserExist = _checkUserExist.asSharedFlow()

    internal val _sendFriendRefer = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendFriendRefer = _sendFriendRefer.asSharedFlow()

    internal val _createAccount = MutableSharedFlow<Resources<CreateAccountModelClass>>()
    val createAccount = _createAccount.asSharedFlow()

    internal val _sendOTP = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendOTP = _sendOTP.asSharedFlow()

    internal val _sendReport = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendReport = _sendReport.asSharedFlow()

    internal val _sendMessages = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendMessages = _sendMessages.asSharedFlow()

    internal val _readMessages = MutableSharedFlow<Resources<SimpleResponse>>()
    val readMessages = _readMessages.asSharedFlow()

    internal val _addReview = MutableSharedFlow<Resources<SimpleResponse>>()
    val addReview = _addReview.asSharedFlow()

    internal val _disconnectChat = MutableSharedFlow<Resources<SimpleResponse>>()
    val disconnectChat = _disconnectChat.asSharedFlow()

    @JvmField internal val _getUserById = MutableLiveData<Resources<GetUserModelClass>>()
    val getUserById: LiveData<Resources<GetUserModelClass>> = _getUserById

    @JvmField internal val _getPastListeners = MutableLiveData<Resources<List<GetChatHistoryModel>>>()
    val getPastListeners: LiveData<Resources<List<GetChatHistoryModel>>> = _getPastListeners

    @JvmField internal val _getTransactions = MutableLiveData<Resources<List<GetTransactionsModel>>>()
    val getTransactions: LiveData<Resources<List<GetTransactionsModel>>> = _getTransactions

    @JvmField internal val _getMessages = MutableLiveData<Resources<List<MessagesModelClass>>>()
    val getMessages: LiveData<Resources<List<MessagesModelClass>>> = _getMessages

    @JvmField internal val _getAllListeners = MutableLiveData<Resources<List<GetAllListenersModel>>>()
    val getAllListeners: LiveData<Resources<List<GetAllListenersModel>>> = _getAllListeners

    @JvmField internal val _getFavouriteListeners = MutableLiveData<Resources<List<GetAllListenersModel>>>()
    val getFavouriteListeners: LiveData<Resources<List<GetAllListenersModel>>> = _getFavouriteListeners

    /**
     * Results of adding and deleting a favourite are one-off SharedFlow events, while the
     * favourites list itself is LiveData.
     */
    internal val _deleteFavourite = MutableSharedFlow<Resources<SimpleResponse>>()
    val deleteFavourite = _deleteFavourite.asSharedFlow()

    internal val _addFavourite = MutableSharedFlow<Resources<SimpleResponse>>()
    val addFavourite = _addFavourite.asSharedFlow()

    @JvmField internal val _getReferrals = MutableLiveData<Resources<List<GetReferralsModelClass>>>()
    val getReferrals: LiveData<Resources<List<GetReferralsModelClass>>> = _getReferrals

    internal val _checkActiveListener = MutableSharedFlow<Resources<GetListenerModel>>()
    val checkActiveListener = _checkActiveListener.asSharedFlow()

    /**
     * Each request function launches in viewModelScope and returns the Job. Calls are not
     * serialised, so two calls of the same function can finish in either order, and the last
     * emission is not always from the latest call. Clearing the ViewModel cancels the coroutine,
     * and then nothing is emitted. A failed request is published as Error by its loader.
     */
    fun getChatAnalyticsData(  userId: String ) =viewModelScope.launch { ChatAnalyticsTask(userId) }

    fun getTrustThreadMessages(  userId: String ) =viewModelScope.launch { loadTrustThreadMessages(userId) }

    fun addReview(  rating: String,  review: String,  userId: String,  listenerId: String ) =viewModelScope.launch { addReviewLoader(rating, review, userId, listenerId) }

    fun addToFavourite( userId : String ,  listenerId: String) = viewModelScope.launch { AddFavouriteTask(userId, listenerId) }

    fun callEnded(  listenerId: String ) = viewModelScope.launch { callEndedJob(listenerId) }

    fun changeUserStatus( userId : String ,listenerId: String,onlineStatus: String) = viewModelScope.launch { changeUserStatusJob(userId, listenerId, onlineStatus) }

    fun checkActiveListener( userId : String ) = viewModelScope.launch { loadActiveListener(userId) }


    fun checkOrderStatus(  userId: String,orderId: String ) =viewModelScope.launch { loadOrderStatus(userId, orderId) }

    fun checkUserExistOrNot(  phone: String ) =viewModelScope.launch { checkUserExistence(phone) }

    fun clearActiveCalls(  listenerId: String ) = viewModelScope.launch { clearAndFetch(listenerId) }

    fun createAccount(  phone: String,  otp: String,  gender: String,  name: String ,referralCode: String  ) =viewModelScope.launch { createNewAccountJob(phone, otp, gender, name, referralCode) }
    /**
     * Uses the same loader with the same arguments as createOrder, so the two functions behave
     * alike.
     */
    fun createCashFreeOrder(  userId: String,  planType: String ) =viewModelScope.launch { createOrderCoroutine(userId, planType) }

    fun createOrder(  userId: String,  planType: String ) =viewModelScope.launch { createOrderCoroutine(userId, planType) }

    /**
     * Passes listenerId before userId, the reverse of this function's own parameter order, so a
     * change to either signature must keep the two values paired correctly.
     */
    fun deleteFavourite( userId : String , listenerId: String) = viewModelScope.launch { DeleteFavouriteCall(this@MainViewModel, listenerId, userId) }

    /**
     * Inside launch, this refers to the CoroutineScope, so this@MainViewModel is needed to hand
     * the ViewModel itself to the call.
     */
    fun disconnectChat(   userId: String ) =viewModelScope.launch { DisconnectChatCall(this@MainViewModel, userId) }

    fun doCall( userId : String , listenerId: String,channel: String) = viewModelScope.launch { fetchDataCoroutine(userId, listenerId, channel) }

    fun generateAgoraToken(  userId: String ) =viewModelScope.launch { generateAgoraTokenCoroutine(userId) }

    fun getAllFavouriteListeners( userId : String ) = viewModelScope.launch { getFavouriteListCoroutine(userId) }

    fun getAllListeners() = viewModelScope.launch { getAllListenersLoader() }

    fun getAppConfig() = viewModelScope.launch { appConfigLoader() }

    fun getMessages( userId : String , opponent: String) = viewModelScope.launch { getMessagesJob(userId, opponent) }

    fun getPastListeners( userId : String ) = viewModelScope.launch { getPastListenersJob(userId) }

    fun getReferrals( userId : String ) = viewModelScope.launch { loadReferrals(userId) }

    fun getSingleListenerById( userId : String ) = viewModelScope.launch { loadSingleListener(userId) }

    fun getSingleListenerByIdForCall( userId : String ) = viewModelScope.launch { fetchWithLoading(userId) }


    fun getTransactions( userId : String ) = viewModelScope.launch { loadTransactions(userId) }

    fun getUserById( id: String ) = viewModelScope.launch { loadUserById(id) }

    fun loginByPhone(  phone: String,  otp: String ) = viewModelScope.launch { loginUserCoroutine(phone, otp) }

    fun loginUser( phone: String) = viewModelScope.launch { fetchUserCoroutine(phone) }

    fun notifyRefer(  userId: String,  phone: String ) =viewModelScope.launch { SendFriendReferCall(this@MainViewModel, userId, phone) }

    fun readMessages( userId: String ) =viewModelScope.launch { ReadMessagesCall(this@MainViewModel, userId) }

    fun sendCallNotificationToListener(  userId: String,  topic: String,  channel: String ) =viewModelScope.launch { sendCallCoroutine(userId, topic, channel) }

    fun sendMessages(  userId: String,  opponent: String,  message: String ) =viewModelScope.launch { sendMessageCoroutine(userId, opponent, message) }

    fun sendMissedCallHistory( sendMissedCallHistoryModel: SendMissedCallHistoryModel) = viewModelScope.launch { sendMissedCallHistoryLoader(sendMissedCallHistoryModel) }

    fun sendOTP( phone: String) = viewModelScope.launch { sendOtpLoader(phone) }

    fun sendReport( sendReportModel: SendReportModel) = viewModelScope.launch { SendReportTask(sendReportModel) }


    /**
     * Goes to createAccountJob with the email and profile, not to createNewAccountJob, which
     * createAccount feeds with the phone and OTP.
     */
    fun signInWithGoogle(  email: String,  profile: String,  gender: String,  name: String ) =viewModelScope.launch { createAccountJob(email, profile, gender, name) }

    fun updateProfile(  userId: String,  phone: String,  gender: String,  otp: String ) =viewModelScope.launch { updateProfileJob(userId, phone, gender, otp) }

    /**
     * The wallet's view of a checked order: the user as re-read after a paid order's check
     * (getUserById), one event per result, so a collector that starts again does not act twice.
     */
    val checkOrderState = getUserById.map {
        // Success carries it.data?.data, the inner payload, which is null when either level is
        // null. Any Error becomes Resource.Error(1), and the original error details are dropped.
        // Every other state, Loading and Empty included, becomes Resource.Loading(). Every value
        // posted to getUserById passes through here, whatever request caused it. Because asFlow
        // collects the LiveData, each new collector first receives the current value, and
        // collection runs on the main thread.
        Event(when (it) {
            is Resources.Success -> Resource.Success(it.data?.data)
            is Resources.Error -> Resource.Error(1)
            else -> Resource.Loading()
        })
    }.asFlow()

    /** Failed requests of the number verification (code sent, profile update) with their message. */
    val stateFlow = merge(sendOTP, updateProfile).filterIsInstance<Resources.Error<*>>().map { Resource.FailedState(it.error) }

}
