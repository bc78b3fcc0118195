// Stand-in for the Agora RTC SDK (native Android code that cannot load on the JVM): the options a
// channel is joined with; a field left null is not set.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Integer channelProfile;
    public Boolean publishMicrophoneTrack;
    public Boolean autoSubscribeAudio;
}
