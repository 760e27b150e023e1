/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a codec name and its parameters.
 */
package org.webrtc;

import java.util.Map;

/** A video codec: name and SDP parameters. */
public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }
}
