// Stand-in for the Agora RTC SDK's RtcEngine (native Android code that cannot load on the JVM).
// No audio flows. The engine keeps the event handler it was created with; joinChannel joins at
// once and reports onJoinChannelSuccess. The far side exists only when a test (or whoever runs the
// app) says so: RtcEngine.current() is the engine last created and not destroyed, and its
// remoteUserJoined(uid) / remoteUserLeft(uid) report onUserJoined / onUserOffline (reason 0, quit).
// Like the SDK's, every callback arrives after the call that caused it, here posted to the main
// looper.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RtcEngine {
    private static RtcEngine current;

    private final IRtcEngineEventHandler handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String channel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        current = new RtcEngine(handler);
        return current;
    }

    public static RtcEngine create(RtcEngineConfig config) {
        return create(config.mContext, config.mAppId, config.mEventHandler);
    }

    public static synchronized void destroy() {
        current = null;
    }

    /** Test-facing: the engine last created and not destroyed, or null. */
    public static synchronized RtcEngine current() {
        return current;
    }

    /**
     * Token and options are ignored; a uid of 0 is reported as 0, whereas the SDK assigns and
     * reports its own uid.
     */
    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        channel = channelId;
        mainThread.post(() -> {
            if (handler != null) handler.onJoinChannelSuccess(channelId, uid, 0);
        });
        return 0;
    }

    /**
     * No onLeaveChannel callback follows, unlike the SDK's.
     */
    public synchronized int leaveChannel() {
        channel = null;
        return 0;
    }

    /**
     * This and muteLocalAudioStream ignore their argument; the SDK changes audio routing and
     * publishing.
     */
    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    /** Test-facing: a remote user joins the channel this engine is in. */
    public synchronized void remoteUserJoined(int uid) {
        if (channel == null) throw new IllegalStateException("not in a channel");
        mainThread.post(() -> {
            if (handler != null) handler.onUserJoined(uid, 0);
        });
    }

    /** Test-facing: a remote user leaves the channel this engine is in. */
    public synchronized void remoteUserLeft(int uid) {
        if (channel == null) throw new IllegalStateException("not in a channel");
        mainThread.post(() -> {
            if (handler != null) handler.onUserOffline(uid, 0);
        });
    }
}
