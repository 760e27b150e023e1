/*
 * A Gson type adapter factory that applies one delegate adapter to a base class and all of its
 * subtypes. create returns null for other types, so Gson moves on to other factories. For a
 * matching type it wraps the delegate: reads check that the result is an instance of the requested
 * raw type, and writes go straight through.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;

public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter delegate;

    @Override
    public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> type) {
        final Class<? super T2> rawType = type.rawType;
        // With baseType Number, a request for Integer matches and a request for String gets null.
        return baseType.isAssignableFrom(rawType) ? (TypeAdapter<T2>) (new TypeAdapter<Object>() {
            @Override
            public final Object read(JsonReader in) throws IOException {
                Object res = delegate.read(in);
                // A null result passes through; a non-null result of another type, such as a
                // Double read where Integer was requested, raises JsonSyntaxException.
                if (res != null && !rawType.isInstance(res)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was "
                            + res.getClass().getName());
                } else {
                    return res;
                }
            }

            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                delegate.write(out, (Object) value);
            }
        }) : null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.builderOf("Factory[typeHierarchy=");
        sb.append(baseType.getName());
        sb.append(",adapter=");
        sb.append(delegate);
        sb.append("]");
        return sb.toString();
    }

    public TypeHierarchyAdapterFactory(Class baseType, TypeAdapter delegate) {
        this.baseType = baseType;
        this.delegate = delegate;
    }
}
