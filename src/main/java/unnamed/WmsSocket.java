/*
 * Reads WMS frames for one Connection and reports open, close and failure back to it. open starts
 * the OkHttp socket with this object as its listener; onOpen marks it open and tells the
 * connection. Each frame is parsed with Gson, and a single object or each object of an array is
 * turned by toTable into a Hashtable for the MessageCallback. disconnect sets its flag before
 * closing, so isDisconnected already holds true when onClosed reaches the connection.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The frame layer of a WMS connection, over OkHttp's WebSocket. Each text frame holds one message
 * as a JSON object ({@code {"mtype": .., "msg": ..}}), or a JSON array of such objects. A message
 * is handed on as a {@link Hashtable}: objects become Hashtables, arrays ArrayLists, strings
 * Strings, true/false Booleans, whole numbers Integers (Longs when too large), other numbers
 * Doubles; null members are left out.
 */
public final class WmsSocket extends WebSocketListener {
    private final Connection connection;
    private final MessageCallback callback;
    /**
     * Volatile so a read on another thread than the writer's sees the latest value.
     */
    private volatile WebSocket webSocket;
    private volatile boolean open;
    private volatile boolean disconnected;

    WmsSocket(Connection connection, MessageCallback callback) {
        this.connection = connection;
        this.callback = callback;
    }

    void open(OkHttpClient http, Request request) {
        webSocket = http.newWebSocket(request, this);
    }

    public boolean isOpen() {
        return open;
    }

    /** True once {@link #disconnect} was called: the close was wanted, no reconnect follows. */
    public boolean isDisconnected() {
        return disconnected;
    }

    /** Closes the socket normally. */
    public void disconnect() {
        disconnected = true;
        // Reads the field once, so the null check and the close act on the same socket.
        WebSocket current = webSocket;
        // close returns false when a close was already started or the socket is gone; cancel then
        // drops it at once.
        if (current != null && !current.close(1000, null)) {
            current.cancel();
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        open = true;
        connection.onOpen(this);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonElement frame;
        try {
            frame = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            Log.e("WMSLibrary", "Unreadable WMS frame: " + text);
            return;
        }
        // Array items that are not objects are skipped; a top-level primitive or null frame
        // reaches no callback.
        if (frame.isJsonArray()) {
            for (JsonElement message : frame.getAsJsonArray()) {
                if (message.isJsonObject()) {
                    callback.onMessage(toTable(message.getAsJsonObject()));
                }
            }
        } else if (frame.isJsonObject()) {
            callback.onMessage(toTable(frame.getAsJsonObject()));
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Answers the server's close with a normal close; onClosed follows once both sides have
        // closed.
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        open = false;
        // A null cause tells the connection the close was clean, while onFailure passes the
        // throwable.
        connection.onClosed(this, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        open = false;
        connection.onClosed(this, t);
    }

    static Hashtable<String, Object> toTable(JsonObject object) {
        Hashtable<String, Object> table = new Hashtable<>();
        for (Map.Entry<String, JsonElement> member : object.entrySet()) {
            Object value = toValue(member.getValue());
            // toValue returns null only for a JSON null, so null members are left out; Hashtable
            // would also reject a null value.
            if (value != null) {
                table.put(member.getKey(), value);
            }
        }
        return table;
    }

    private static Object toValue(JsonElement element) {
        if (element.isJsonObject()) {
            return toTable(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            ArrayList<Object> list = new ArrayList<>(array.size());
            for (JsonElement item : array) {
                // Unlike object members, a null array item is kept as a null entry.
                list.add(toValue(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                // longValueExact throws for any fraction or for a value beyond the long range. For
                // example 5 and 2.0 become Integer 5 and 2, 3000000000 becomes a Long, and 2.5 or
                // 1e30 fall through to a Double.
                long whole = number.longValueExact();
                // The int cast truncates, so the comparison holds only when the value fits in an
                // int.
                return whole == (int) whole ? Integer.valueOf((int) whole) : Long.valueOf(whole);
            } catch (ArithmeticException notWhole) {
                return number.doubleValue();
            }
        }
        // Any remaining primitive is a string.
        return primitive.getAsString();
    }
}
