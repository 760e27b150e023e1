/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: an SDP offer or answer as text.
 */
package org.webrtc;

import java.util.Locale;

/** An SDP text with its type. */
public class SessionDescription {
    /** The kind of description. */
    public enum Type {
        OFFER, PRANSWER, ANSWER, ROLLBACK;

        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }

        public static Type fromCanonicalForm(String canonical) {
            return Type.valueOf(Type.class, canonical.toUpperCase(Locale.US));
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    public Type getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
