/*
 * Byte-stream helpers. readLine reads one line of UTF-8 text from an InputStream one byte at a
 * time, and toUtf8Bytes encodes a string as UTF-8, returning null for null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

public final class IoUtils {
    /**
     * A single SecureRandom, created once when the class is loaded.
     */
    public static final SecureRandom secureRandom;

    static {
        secureRandom = new SecureRandom();
    }

    /**
     * Returns the bytes before a '\n' or a '\r\n' terminator. The terminator is consumed and not
     * returned. Returns null only when the stream is already at its end and no byte was read; a
     * last line without a terminator is still returned.
     */
    public static String readLine(InputStream inputStream) throws IOException {
        // Bytes are collected first and decoded once at the end, so a multi-byte UTF-8 character
        // is never split.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (true) {
            int count = inputStream.read();
            if (count == -1) {
                if (bytes.size() == 0) {
                    return null;
                }
            } else if (count != 10) {
                if (count != 13) {
                    bytes.write(count);
                    continue;
                }
                // a lone '\r' is kept, "\r\n" ends the line
                int nextByte = inputStream.read();
                if (nextByte == -1) {
                    bytes.write(count);
                } else if (nextByte != 10) {
                    bytes.write(count);
                    bytes.write(nextByte);
                    continue;
                }
            }
            return bytes.toString("UTF-8");
        }
    }

    public static byte[] toUtf8Bytes(String str) {
        if (str == null) {
            return null;
        }
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }
}
