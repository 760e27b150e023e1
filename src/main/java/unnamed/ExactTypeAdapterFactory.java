/*
 * Gson adapter factory that hands out one fixed adapter for exactly two classes.
 */
package unnamed;

import com.google.gson.Gson;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class baseType;
    public final Class rawType;

    public ExactTypeAdapterFactory(Class rawType2, Class baseType2, TypeAdapter adapter2) {
        this.rawType = rawType2;
        this.baseType = baseType2;
        this.adapter = adapter2;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> requestedType = type.rawType;
        // Classes are compared by identity, so subclasses of either class do not match.
        if (requestedType == this.rawType || requestedType == this.baseType) {
            return this.adapter;
        }
        // Null means this factory does not handle the requested type.
        return null;
    }

    @Override
    public String toString() {
        // For rawType Integer and baseType int this yields
        // "Factory[type=java.lang.Integer+int,adapter=" and then the adapter's text.
        StringBuilder append = StringBuilderFactory.newBuilder("Factory[type=").append(this.rawType.getName()).append("+").append(this.baseType.getName()).append(",adapter=");
        return append.append(this.adapter).append("]").toString();
    }
}
