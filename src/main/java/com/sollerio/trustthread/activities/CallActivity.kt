/*
 * Runs an outgoing voice call screen on an Agora RTC engine. onCreate reads the callee's id, name
 * and picture from the intent and shows them, then prepares the ringtone player, the two timers
 * and the proximity wake lock, and launches coroutine collectors. The token request is sent only
 * after its collector is listening. The engine left in rtcEngine is the one built last from
 * RtcEngineConfig with a CallEventHandler. Speaker and proximity handling share isSpeakerOn,
 * sensorManager and the wake lock. endCall tears everything down and finishes the activity, and
 * onDestroy runs it too.
 */
package com.sollerio.trustthread.activities

import com.sollerio.trustthread.databinding.ActivityCallBinding
import android.app.ProgressDialog
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.PowerManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ui.AgoraTokenCollector
import app.ui.CallControlClickListener
import app.ui.callEndedCollector
import app.ui.CallEventHandler
import app.ui.doCallCollector
import app.ui.InjectableCallActivity
import app.ui.MissedCallTimer
import app.ui.ProximitySensorListener
import app.ui.ResendCodeTimer
import app.ui.RtcEventHandler
import app.ui.sendCallNotificationCollector
import app.ui.ActivityClickListener
import com.bumptech.glide.Glide
import com.sollerio.trustthread.R
import com.sollerio.trustthread.utils.Constants
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.utils.showToast
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CallActivity : InjectableCallActivity() {

    private lateinit var binding: ActivityCallBinding
    /**
     * Created in onCreate after most setup; endCall cancels it, so calling endCall before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var callTimer: ResendCodeTimer
    @JvmField
    var callDuration: Long = 0
    /**
     * Set in onCreate with receiverId and senderName; until then the countDownTimer getter's !!
     * throws.
     */
    var missedCallTimer: MissedCallTimer? = null
    /** The 30-second no-answer timer (missedCallTimer), started once the channel is joined. */
    val countDownTimer: MissedCallTimer get() = missedCallTimer!!
    /**
     * Created in onCreate from the raw ringtone; endCall only stops it, and it is released in
     * onDestroy.
     */
    lateinit var callerTune: MediaPlayer
    var isMuted: Boolean = false
    lateinit var sensorManager: SensorManager
    @JvmField
    var proximitySensor: Sensor? = null
    @JvmField
    var proximityWakeLock: PowerManager.WakeLock? = null

    @JvmField
    var rtcEngine: RtcEngine? = null

    val engineEventHandler = RtcEventHandler()
    val mainViewModel by viewModels<MainViewModel> ()

    /**
     * Starts true, so the toggle in onCreate flips it to false and the call opens on the earpiece.
     */
    var isSpeakerOn = true

    fun getBinding(): ActivityCallBinding {
        return binding
    }
    @JvmField
    var channelName = ""
    val proximityListener = ProximitySensorListener(this)

    /**
     * The static RtcEngine.destroy runs whether rtcEngine is null or not, because let is not a
     * safe call here; the field keeps its reference afterwards.
     */
    fun endCall(){
        callerTune.stop()
        rtcEngine?.leaveChannel()
        rtcEngine.let { RtcEngine.destroy() }
        callTimer.cancel()
        missedCallTimer?.cancel()
        Toast.makeText(this, "Call Ended !", Toast.LENGTH_SHORT).show()
        finish()
    }
    /**
     * Example: isSpeakerOn is true, the call makes it false, clears the tint, routes audio to the
     * earpiece and registers the proximity listener; the next call tints white, turns the speaker
     * on and unregisters.
     */
    fun toggleSpeaker() {
        val speakerColor = ContextCompat.getColor(this, R.color.white)
        isSpeakerOn = !isSpeakerOn
        if (isSpeakerOn) {
            binding.ivSpeaker.setColorFilter(speakerColor)
            rtcEngine?.setEnableSpeakerphone(true)
            disableProximitySensor()
        } else {
            binding.ivSpeaker.clearColorFilter()
            rtcEngine?.setEnableSpeakerphone(false)
            // With the speaker off, the proximity sensor turns the screen off near the ear
            proximitySensor?.let {
                sensorManager.registerListener(
                    proximityListener, it, SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }
    /**
     * Unregisters before releasing the lock, so no sensor event can reacquire it afterwards.
     */
    fun disableProximitySensor() {
        sensorManager.unregisterListener(proximityListener)
        if (proximityWakeLock != null && proximityWakeLock!!.isHeld) {
            proximityWakeLock!!.release()
        }
    }

    /**
     * Does not call super, so the back press never leaves the screen.
     */
    override fun onBackPressed() {
        showToast(this,"Please End the Call First !"
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge()
        binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Null on devices without a proximity sensor, in which case toggleSpeaker skips
        // registration.
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "app:ProximityWakeLock")

        // Missing extras become empty strings, so an empty receiverId can reach the timer,
        // listeners and CallEventHandler.
        val receiverId = intent.getStringExtra("listenerId") ?: ""
        val receiverName = intent.getStringExtra("listenerName") ?: ""
        val receiverProfile = intent.getStringExtra("listenerProfile") ?: ""
        val senderName = intent.getStringExtra("userName") ?: ""

        callerTune = MediaPlayer.create(this, R.raw.call_ringtone)
        missedCallTimer = MissedCallTimer(this, receiverId,senderName)

        // Cannot be dismissed by the user; it is only handed to callEndedCollector and nothing
        // here shows it.
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Call Ending...")
        progressDialog.setCancelable(false)

        getBinding().tvName.text = receiverName
        // The URL is the constant prefix plus the profile extra; an empty extra loads the prefix
        // alone.
        Glide.with(this)
            .load(Constants.LISTENERS_PROFILE + receiverProfile)
            .into(getBinding().ivProfile)

        getBinding().ivEndCall.setOnClickListener(ActivityClickListener(0, this@CallActivity, receiverId))

        callTimer = ResendCodeTimer(this@CallActivity)

        // Launched in lifecycleScope, so these collectors are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            callEndedCollector(progressDialog)
        }
        lifecycleScope.launch {
            sendCallNotificationCollector()
        }
        lifecycleScope.launch {
            doCallCollector()
        }
        // A failure here is swallowed and leaves rtcEngine as it was; at the end of onCreate this
        // engine is destroyed and replaced either way.
        try {
            rtcEngine = RtcEngine.create(
                baseContext,"YOUR_AGORA_APP_ID",engineEventHandler)
        } catch (e: Exception) {
            e.localizedMessage
        }
        getBinding().ivSpeaker.setOnClickListener(CallControlClickListener(0, this@CallActivity))
        // Acts on the engine created just above, before the later destroy and re-create.
        toggleSpeaker()
        getBinding().ivMute.setOnClickListener(CallControlClickListener(1, this@CallActivity))
        // Captured by AgoraTokenCollector; broadcaster role with microphone publishing and
        // automatic remote audio subscription.
        val options = ChannelMediaOptions()
        options.clientRoleType = io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER
        options.channelProfile = 1
        options.publishMicrophoneTrack = true
        options.autoSubscribeAudio = true


        lifecycleScope.launch {
            AgoraTokenCollector(this@CallActivity,options).collect()
        }
        // Asked once the collector listens: the token comes back once, to whoever listens then.
        mainViewModel.generateAgoraToken(getUserFromSharedPref(this))

        val rtcEvent = CallEventHandler(this, receiverId)

        // From here engine callbacks go to CallEventHandler instead of engineEventHandler.
        val config = RtcEngineConfig()
        config.mContext = applicationContext
        config.mAppId = "YOUR_AGORA_APP_ID"
        config.mEventHandler = rtcEvent

        RtcEngine.destroy()
        rtcEngine = RtcEngine.create(config)
    }


    /**
     * endCall runs again here, so its toast, finish and cancels repeat even if the call already
     * ended; the player is released last, after endCall has stopped it.
     */
    override fun onDestroy() {
        super.onDestroy()
        endCall()
        disableProximitySensor()
        callerTune.release()
    }
}
