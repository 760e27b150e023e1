package unnamed

import org.webrtc.SessionDescription
import java.io.StringReader

/**
 * Prepares the media server's answer to a video room publisher before it is applied: every SDP
 * line ends in CRLF, the last one included, as the audio bridge answers are rejoined.
 */
object SdpTransformer {

    fun transform(description: SessionDescription): SessionDescription {
        val lines = StringReader(description.description).readLines()
        return SessionDescription(description.type, lines.joinToString(separator = "\r\n", postfix = "\r\n"))
    }
}
