// Stand-in for the Agora RTC SDK (native Android code that cannot load on the JVM): what
// RtcEngine.create(config) builds an engine from.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
