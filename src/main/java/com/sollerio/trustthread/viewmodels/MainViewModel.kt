package com.sollerio.trustthread.viewmodels

import app.api.ApiRepository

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
 * Hilt supplies ApiRepository. Each function here forwards its arguments to it and publishes the
 * Resources result: one-shot responses go on shared flows, and data that must outlast
 * re-observation goes on LiveData.
 */
@HiltViewModel
class MainViewModel @Inject constructor(private val mainRepository: ApiRepository) : ViewModel() {

    /**
     * None of these shared flows replay or buffer. A result emitted while no collector is active
     * is dropped, and emit suspends until every current collector has taken it. Start collecting
     * before calling the matching request function.
     */
    private val _loginUser = MutableSharedFlow<Resources<GetUserModelClass>>()
    val loginUser = _loginUser.asSharedFlow()

    private val _doCall = MutableSharedFlow<Resources<SimpleResponse>>()
    val doCall = _doCall.asSharedFlow()

    private val _generateAgoraToken = MutableSharedFlow<Resources<GetAgoraToken>>()
    val generateAgoraToken = _generateAgoraToken.asSharedFlow()

    private val _callEnded = MutableSharedFlow<Resources<SimpleResponse>>()
    val callEnded = _callEnded.asSharedFlow()

    private val _clearActiveCalls = MutableSharedFlow<Resources<SimpleResponse>>()
    val clearActiveCalls = _clearActiveCalls.asSharedFlow()

    private val _sendCallNotification = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendCallNotification = _sendCallNotification.asSharedFlow()

    private val _updateProfile = MutableSharedFlow<Resources<SimpleResponse>>()
    val updateProfile = _updateProfile.asSharedFlow()

    private val _chatAnalyticsData = MutableSharedFlow<Resources<GetChatAnalyticsData>>()
    val chatAnalyticsData = _chatAnalyticsData.asSharedFlow()

    private val _checkOrderStatus = MutableSharedFlow<Resources<SimpleResponse>>()
    val checkOrderStatus = _checkOrderStatus.asSharedFlow()

    private val _getAppConfig = MutableSharedFlow<Resources<GetAppConfigModel>>()
    val getAppConfig = _getAppConfig.asSharedFlow()

    private val _sendMissedCallHistory = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendMissedCallHistory = _sendMissedCallHistory.asSharedFlow()

    /**
     * Unlike the shared flows, this state flow starts as Resources.Empty and keeps its latest
     * value for late collectors. A result equal to the current value is not delivered again.
     */
    private val _trustThreadMessages = MutableStateFlow<Resources<List<TrustThreadMessages>>>(Resources.Empty())
    val trustThreadMessages = _trustThreadMessages.asStateFlow()

    private val _singleListener = MutableSharedFlow<Resources<GetSingleListenerModelClass>>()
    val singleListener = _singleListener.asSharedFlow()

    private val _singleListenerForCall = MutableSharedFlow<Resources<GetSingleListenerModelClass>>()
    val singleListenerForCall = _singleListenerForCall.asSharedFlow()

    private val _orderStatus = MutableSharedFlow<Resources<GetCashFreeOrder>>()
    val orderStatus = _orderStatus.asSharedFlow()

    private val _changeUserStatus = MutableSharedFlow<Resources<SimpleResponse>>()
    val changeUserStatus = _changeUserStatus.asSharedFlow()

    private val _checkUserExist = MutableSharedFlow<Resources<SimpleResponse>>()
    val checkUserExist = _checkUserExist.asSharedFlow()

    private val _sendFriendRefer = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendFriendRefer = _sendFriendRefer.asSharedFlow()

    private val _createAccount = MutableSharedFlow<Resources<CreateAccountModelClass>>()
    val createAccount = _createAccount.asSharedFlow()

    private val _sendOTP = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendOTP = _sendOTP.asSharedFlow()

    private val _sendReport = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendReport = _sendReport.asSharedFlow()

    private val _sendMessages = MutableSharedFlow<Resources<SimpleResponse>>()
    val sendMessages = _sendMessages.asSharedFlow()

    private val _readMessages = MutableSharedFlow<Resources<SimpleResponse>>()
    val readMessages = _readMessages.asSharedFlow()

    private val _addReview = MutableSharedFlow<Resources<SimpleResponse>>()
    val addReview = _addReview.asSharedFlow()

    private val _disconnectChat = MutableSharedFlow<Resources<SimpleResponse>>()
    val disconnectChat = _disconnectChat.asSharedFlow()

    /**
     * postValue hands the value to the main thread later. If two results arrive before it runs,
     * only the last is delivered. The LiveData keeps that value for observers that attach
     * afterwards.
     */
    private val _getUserById = MutableLiveData<Resources<GetUserModelClass>>()
    val getUserById: LiveData<Resources<GetUserModelClass>> = _getUserById

    private val _getPastListeners = MutableLiveData<Resources<List<GetChatHistoryModel>>>()
    val getPastListeners: LiveData<Resources<List<GetChatHistoryModel>>> = _getPastListeners

    private val _getTransactions = MutableLiveData<Resources<List<GetTransactionsModel>>>()
    val getTransactions: LiveData<Resources<List<GetTransactionsModel>>> = _getTransactions

    private val _getMessages = MutableLiveData<Resources<List<MessagesModelClass>>>()
    val getMessages: LiveData<Resources<List<MessagesModelClass>>> = _getMessages

    private val _getAllListeners = MutableLiveData<Resources<List<GetAllListenersModel>>>()
    val getAllListeners: LiveData<Resources<List<GetAllListenersModel>>> = _getAllListeners

    private val _getFavouriteListeners = MutableLiveData<Resources<List<GetAllListenersModel>>>()
    val getFavouriteListeners: LiveData<Resources<List<GetAllListenersModel>>> = _getFavouriteListeners

    private val _deleteFavourite = MutableSharedFlow<Resources<SimpleResponse>>()
    val deleteFavourite = _deleteFavourite.asSharedFlow()

    private val _addFavourite = MutableSharedFlow<Resources<SimpleResponse>>()
    val addFavourite = _addFavourite.asSharedFlow()

    private val _getReferrals = MutableLiveData<Resources<List<GetReferralsModelClass>>>()
    val getReferrals: LiveData<Resources<List<GetReferralsModelClass>>> = _getReferrals

    private val _checkActiveListener = MutableSharedFlow<Resources<GetListenerModel>>()
    val checkActiveListener = _checkActiveListener.asSharedFlow()

    /**
     * Each request function launches in viewModelScope and returns the Job. Calls are not
     * serialised, so two calls of the same function can finish in either order, and the last
     * emission is not always from the latest call. Clearing the ViewModel cancels the coroutine,
     * and then nothing is emitted. Anything the repository call throws is not caught here.
     */
    fun getChatAnalyticsData(  userId: String ) =viewModelScope.launch { _chatAnalyticsData.emit(mainRepository.getChatAnalyticsData( userId )) }

    fun getTrustThreadMessages(  userId: String ) =viewModelScope.launch { _trustThreadMessages.emit(mainRepository.getTrustThreadMessages( userId )) }

    fun addReview(  rating: String,  review: String,  userId: String,  listenerId: String ) =viewModelScope.launch { _addReview.emit(mainRepository.addReview( rating, review, userId, listenerId )) }

    fun addToFavourite( userId : String ,  listenerId: String) = viewModelScope.launch { _addFavourite.emit(mainRepository.addToFavourite( userId , listenerId )) }

    fun callEnded(  listenerId: String ) = viewModelScope.launch { _callEnded.emit(mainRepository.callEnded( listenerId )) }

    fun changeUserStatus( userId : String ,listenerId: String,onlineStatus: String) = viewModelScope.launch { _changeUserStatus.emit(mainRepository.changeUserStatus( userId ,listenerId,onlineStatus)) }

    fun checkActiveListener( userId : String ) = viewModelScope.launch { _checkActiveListener.emit(mainRepository.checkActiveListener( userId )) }


    fun checkOrderStatus(  userId: String,orderId: String ) =viewModelScope.launch { _checkOrderStatus.emit(mainRepository.checkOrderStatus( userId ,orderId )) }

    fun checkUserExistOrNot(  phone: String ) =viewModelScope.launch { _checkUserExist.emit(mainRepository.checkUserExistOrNot( phone )) }

    fun clearActiveCalls(  listenerId: String ) = viewModelScope.launch { _clearActiveCalls.emit(mainRepository.clearActiveCalls( listenerId )) }

    fun createAccount(  phone: String,  otp: String,  gender: String,  name: String ,referralCode: String  ) =viewModelScope.launch { _createAccount.emit(mainRepository.createAccount( phone, otp, gender, name,referralCode )) }
    /**
     * Shares _orderStatus with createOrder, so both order paths report on one stream.
     */
    fun createCashFreeOrder(  userId: String,  planType: String ) =viewModelScope.launch { _orderStatus.emit(mainRepository.createCashFreeOrder( userId, planType )) }

    fun createOrder(  userId: String,  planType: String ) =viewModelScope.launch { _orderStatus.emit(mainRepository.createOrder( userId, planType )) }

    fun deleteFavourite( userId : String , listenerId: String) = viewModelScope.launch { _deleteFavourite.emit(mainRepository.deleteFavourite( userId ,listenerId )) }

    fun disconnectChat(   userId: String ) =viewModelScope.launch { _disconnectChat.emit(mainRepository.disconnectChat( userId )) }

    fun doCall( userId : String , listenerId: String,channel: String) = viewModelScope.launch { _doCall.emit(mainRepository.doCall( userId ,listenerId,channel )) }

    fun generateAgoraToken(  userId: String ) =viewModelScope.launch { _generateAgoraToken.emit(mainRepository.generateAgoraToken( userId )) }

    /**
     * Uses postValue rather than emit, so an observer that attaches after the request finishes
     * still gets the latest favourites list.
     */
    fun getAllFavouriteListeners( userId : String ) = viewModelScope.launch { _getFavouriteListeners.postValue(mainRepository.getAllFavouriteListeners( userId )) }

    fun getAllListeners() = viewModelScope.launch { _getAllListeners.postValue(mainRepository.getAllListeners()) }

    fun getAppConfig() = viewModelScope.launch { _getAppConfig.emit(mainRepository.getAppConfig()) }

    fun getMessages( userId : String , opponent: String) = viewModelScope.launch { _getMessages.postValue(mainRepository.getMessages( userId ,opponent )) }

    fun getPastListeners( userId : String ) = viewModelScope.launch { _getPastListeners.postValue(mainRepository.getPastListeners( userId )) }

    fun getReferrals( userId : String ) = viewModelScope.launch { _getReferrals.postValue(mainRepository.getReferrals( userId )) }

    fun getSingleListenerById( userId : String ) = viewModelScope.launch { _singleListener.emit(mainRepository.getSingleListenerById( userId )) }

    /**
     * Makes the same repository call as getSingleListenerById but emits to its own flow, so
     * collectors of singleListener never receive these results.
     */
    fun getSingleListenerByIdForCall( userId : String ) = viewModelScope.launch { _singleListenerForCall.emit(mainRepository.getSingleListenerById( userId )) }


    fun getTransactions( userId : String ) = viewModelScope.launch { _getTransactions.postValue(mainRepository.getTransactions( userId )) }

    fun getUserById( id: String ) = viewModelScope.launch { _getUserById.postValue(mainRepository.getUserById( id )) }

    /**
     * This and loginUser both emit into _loginUser, so a collector cannot tell which request
     * produced a given result.
     */
    fun loginByPhone(  phone: String,  otp: String ) = viewModelScope.launch { _loginUser.emit(mainRepository.loginByPhone( phone, otp )) }

    fun loginUser( phone: String) = viewModelScope.launch { _loginUser.emit(mainRepository.loginUser( phone )) }

    fun notifyRefer(  userId: String,  phone: String ) =viewModelScope.launch { _sendFriendRefer.emit(mainRepository.notifyRefer( userId,  phone )) }

    fun readMessages( userId: String ) =viewModelScope.launch { _readMessages.emit(mainRepository.readMessages( userId )) }

    fun sendCallNotificationToListener(  userId: String,  topic: String,  channel: String ) =viewModelScope.launch { _sendCallNotification.emit(mainRepository.sendCallNotificationToListener( userId,  topic,  channel )) }

    fun sendMessages(  userId: String,  opponent: String,  message: String ) =viewModelScope.launch { _sendMessages.emit(mainRepository.sendMessages( userId,  opponent,  message )) }

    fun sendMissedCallHistory( sendMissedCallHistoryModel: SendMissedCallHistoryModel) = viewModelScope.launch { _sendMissedCallHistory.emit(mainRepository.sendMissedCallHistory(  sendMissedCallHistoryModel )) }

    fun sendOTP( phone: String) = viewModelScope.launch { _sendOTP.emit(mainRepository.sendOTP( phone )) }

    fun sendReport( sendReportModel: SendReportModel) = viewModelScope.launch { _sendReport.emit(mainRepository.sendReport(  sendReportModel )) }


    /**
     * Shares _createAccount with createAccount, so results from both sign-up paths arrive on the
     * same stream.
     */
    fun signInWithGoogle(  email: String,  profile: String,  gender: String,  name: String ) =viewModelScope.launch { _createAccount.emit(mainRepository.signInWithGoogle( email, profile, gender, name )) }

    fun updateProfile(  userId: String,  phone: String,  gender: String,  otp: String ) =viewModelScope.launch { _updateProfile.emit(mainRepository.updateProfile( userId, phone, gender, otp )) }

}
