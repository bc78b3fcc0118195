// Stand-in for the Agora RTC SDK (native Android code that cannot load on the JVM): the constants
// the app reads.
package io.agora.rtc2;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
}
