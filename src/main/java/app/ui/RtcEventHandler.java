/*
 * Event handler for the RTC engine that overrides no callbacks, so it keeps the base class
 * behaviour.
 */
package app.ui;

import io.agora.rtc2.IRtcEngineEventHandler;

public final class RtcEventHandler extends IRtcEngineEventHandler {
}
