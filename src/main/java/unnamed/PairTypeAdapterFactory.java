/*
 * Gson factory that returns one shared adapter for exactly two raw classes and declines every
 * other type.
 */
package unnamed;

import com.google.gson.Gson;

public final class PairTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class primaryType;
    public final Class secondaryType;

    public PairTypeAdapterFactory(Class primaryType, Class secondaryType, TypeAdapter adapter) {
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.rawType;
        // Raw types are compared by reference, so a subclass gets no adapter; returning null lets
        // Gson try its later factories.
        if (rawType == this.primaryType || rawType == this.secondaryType) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.secondaryType.getName() + "+" + this.primaryType.getName() + ",adapter=" + this.adapter + "]";
    }
}
