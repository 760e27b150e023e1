/*
 * Registry that maps classes to serializers in two maps: one for object serializers and one for
 * value serializers that write a single value. Registering a class in either map removes it from
 * the other, so each class has at most one serializer and the latest registration wins. The
 * constructor installs value serializers for String, Boolean and Date.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonSerializerRegistry implements SerializerRegistry {
    public final HashMap serializers = new HashMap();
    public final HashMap primitiveSerializers = new HashMap();
    public DefaultSerializer namingPolicy = DefaultSerializer.INSTANCE;
    public boolean serializeNulls = false;

    public static final class DateSerializer implements ValueSerializer {
        public static final SimpleDateFormat dateFormat;

        static {
            // Formats dates in UTC with milliseconds and a literal Z suffix; for example, the
            // epoch instant becomes 1970-01-01T00:00:00.000Z. Locale.US keeps the digits ASCII
            // whatever the device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            dateFormat = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void serialize(Object obj, Object writer) throws IOException {
            ((ValueWriter) writer).writeString(dateFormat.format((Date) obj));
        }
    }

    public static final DateSerializer dateSerializer = new DateSerializer();

    public JsonSerializerRegistry() {
registerPrimitiveSerializer(String.class, StringSerializer.INSTANCE);
        registerPrimitiveSerializer(Boolean.class, BooleanSerializer.INSTANCE);
        registerPrimitiveSerializer(Date.class, dateSerializer);
    }

    /**
     * Returns this so registrations can be chained.
     */
    @Override
    public final SerializerRegistry register(Class cls,
            ObjectSerializer serializer) {
        registerSerializer(cls, serializer);
        return this;
    }
    public final <T> JsonSerializerRegistry registerSerializer(Class<T> cls, ObjectSerializer<? super T> serializer) {
        this.serializers.put(cls, serializer);
        this.primitiveSerializers.remove(cls);
        return this;
    }

    public final <T> JsonSerializerRegistry registerPrimitiveSerializer(Class<T> cls, ValueSerializer<? super T> serializer) {
        this.primitiveSerializers.put(cls, serializer);
        this.serializers.remove(cls);
        return this;
    }
}
