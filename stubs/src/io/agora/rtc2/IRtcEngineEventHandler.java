// Stand-in for the Agora RTC SDK (native Android code that cannot load on the JVM): the engine's
// event callbacks the app overrides; each does nothing unless overridden.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }
}
