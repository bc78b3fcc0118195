/*
 * Handles a chat-analytics result for the messages activity. On a successful value whose payload
 * and inner data are both present, it either asks the view model to disconnect the chat for the
 * user stored in shared preferences or opens a custom dialog. Every other successful case ends in
 * a "No Active Chat Found !" toast. Like the other collectors, invoke calls create to make a fresh
 * copy holding the value, then runs invokeSuspend on that copy synchronously; any state other than
 * Success is ignored.
 */
package app.ui;

import com.sollerio.trustthread.activities.MessagesActivity;
import com.sollerio.trustthread.models.DataXXX;
import com.sollerio.trustthread.models.GetChatAnalyticsData;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MessagesChatDisconnectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesActivity activity;
    public Object resources;
    /**
     * Carried into each copy that create makes, together with the activity.
     */
    public final CoroutineScope scope;

    public MessagesChatDisconnectCollector(CoroutineScope scope, MessagesActivity messagesActivity, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.activity = messagesActivity;
    }

    @Override
    public final Continuation create(Object resources, Continuation continuation) {
        MessagesChatDisconnectCollector messagesChatDisconnectCollector = new MessagesChatDisconnectCollector(this.scope, this.activity, continuation);
        messagesChatDisconnectCollector.resources = resources;
        return messagesChatDisconnectCollector;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        ((MessagesChatDisconnectCollector) create((Resources) resources, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.resources;
        // Only Success passes this check. Empty, Error, Loading and null return without any toast.
        if (!(resources instanceof Resources.Empty) && !(resources instanceof Resources.Error) && !(resources instanceof Resources.Loading) && (resources instanceof Resources.Success)) {
            GetChatAnalyticsData getChatAnalyticsData = (GetChatAnalyticsData) resources.getData();
            MessagesActivity messagesActivity = this.activity;
            // A Success with a null payload, or with a null inner data, skips to the toast below.
            if (getChatAnalyticsData != null) {
                DataXXX data = getChatAnalyticsData.getData();
                if (data != null) {
                    // Disconnect once the listener has replied, otherwise ask the user first
                    Object disconnectResult;
                    if (data.isListenerReplied()) {
                        disconnectResult = messagesActivity.getMainViewModel().disconnectChat(KotlinExtensionKt.getUserFromSharedPref(messagesActivity));
                    } else {
                        messagesActivity.showCustomDialog();
                        disconnectResult = Unit.INSTANCE;
                    }
                    // The dialog branch always yields Unit and returns here. The disconnect branch
                    // reaches the toast only when disconnectChat returns null.
                    if (disconnectResult != null) {
                        return Unit.INSTANCE;
                    }
                }
            }
            KotlinExtensionKt.showToast(messagesActivity, "No Active Chat Found !");
        }
        return Unit.INSTANCE;
    }
}
