/*
 * Handles the result of a request for a call token: an Error shows its message as a toast, and a
 * Success with token data joins the RTC channel with that token, channel name, uid 1 and the given
 * media options, then records the channel name on the activity. A Success whose model has no data
 * ends the call, while Empty, Loading and a Success with a null model do nothing. create makes a
 * fresh instance holding the received value and invoke runs it.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.Boxing;

import com.sollerio.trustthread.activities.CallActivity;
import com.sollerio.trustthread.models.GetAgoraToken;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.RtcEngine;

public final class JoinChannelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final CallActivity activity;
    /**
     * Media options passed unchanged to joinChannel on every Success.
     */
    public final ChannelMediaOptions options;

    public JoinChannelCoroutine(CallActivity callActivity, ChannelMediaOptions channelMediaOptions, Continuation continuation) {
        super(2, continuation);
        this.activity = callActivity;
        this.options = channelMediaOptions;
    }

    @Override
    public final Continuation create(Object resources, Continuation continuation) {
        JoinChannelCoroutine joinChannelCallback = new JoinChannelCoroutine(this.activity, this.options, continuation);
        joinChannelCallback.value = resources;
        return joinChannelCallback;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((JoinChannelCoroutine) create((Resources) resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Resources data = (Resources) this.value;
        if (!(data instanceof Resources.Empty)) {
            if (data instanceof Resources.Error) {
                // String.valueOf turns a null error into the text null rather than throwing.
                KotlinExtensionKt.showToast(this.activity, String.valueOf(data.getError()));
            } else if (!(data instanceof Resources.Loading)) {
                if (data instanceof Resources.Success) {
                    GetAgoraToken getAgoraToken = (GetAgoraToken) data.getData();
                    if (getAgoraToken != null) {
                        if (getAgoraToken.getData() != null) {
                            // If the engine is null there is no join, but channelName is still set.
                            RtcEngine rtcEngine = this.activity.rtcEngine;
                            if (rtcEngine != null) {
                                // The int status returned by joinChannel is boxed and not used.
                                Boxing.boxInt(rtcEngine.joinChannel(getAgoraToken.getData().getToken(), getAgoraToken.getData().getChannel(), 1, this.options));
                            }
                            // Stored after the join attempt, from the same token data, so the
                            // activity knows which channel it is in.
                            this.activity.channelName = getAgoraToken.getData().getChannel();
                        } else {
                            // Without token data there is no channel to join, so the call is torn
                            // down.
                            this.activity.endCall();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
