/*
 * Gson adapter factory for any Collection type: create resolves the element type, fetches that
 * element's adapter from the same Gson instance and pairs it with a constructor for the concrete
 * collection. The resulting CollectionAdapter reads a JSON array into a freshly constructed
 * collection and writes a collection back as a JSON array, passing every element through the
 * element wrapper; JSON null and Java null map to each other.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class CollectionAdapterFactory implements TypeAdapterFactory {
   public final ConstructorConstructor constructorConstructor;

   public CollectionAdapterFactory(ConstructorConstructor constructorConstructor) {
      this.constructorConstructor = constructorConstructor;
   }

   @Override
   public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      Type type = typeToken.type;
      Class<? super T> rawType = typeToken.rawType;
      // Returning null lets Gson try its other factories for non-collection types.
      if (!Collection.class.isAssignableFrom(rawType)) {
         return null;
      } else {
         // Resolves the Collection<E> view of the requested type, e.g. ArrayList<String> gives
         // Collection<String> and so String elements; a raw List has no type argument and falls
         // back to Object.
         Type collectionType = GsonTypes.getSupertype(type, rawType, Collection.class);
         Type boundType;
         // A wildcard such as ? extends Foo is narrowed to its first upper bound before its type
         // argument is read.
         if (collectionType instanceof WildcardType) {
            boundType = ((WildcardType)collectionType).getUpperBounds()[0];
         } else {
            boundType = collectionType;
         }

         Type elementType;
         if (boundType instanceof ParameterizedType) {
            elementType = ((ParameterizedType)boundType).getActualTypeArguments()[0];
         } else {
            elementType = Object.class;
         }

         return new CollectionAdapterFactory.CollectionAdapter(gson, elementType, gson.getAdapter(new TypeToken<>(elementType)), this.constructorConstructor.get(typeToken));
      }
   }

   public static final class CollectionAdapter<E> extends TypeAdapter {
      public final ElementAdapter elementWrapper;
      public final ObjectConstructor<? extends Collection<E>> collectionConstructor;

      public CollectionAdapter(Gson gson, Type elementType, TypeAdapter<E> elementAdapter, ObjectConstructor<? extends Collection<E>> collectionConstructor) {
         this.elementWrapper = new ElementAdapter<>(gson, elementAdapter, elementType);
         this.collectionConstructor = collectionConstructor;
      }

      @Override
      public final Object read(JsonReader reader) throws IOException {
         Collection<E> collection;
         // 9 is the NULL token.
         if (reader.peek() == 9) {
            reader.nextNull();
            collection = null;
         } else {
            // A new collection is built for every array read, so results are never shared between
            // calls.
            collection = this.collectionConstructor.construct();
            reader.beginArray();

            while(reader.hasNext()) {
               collection.add((E)this.elementWrapper.read(reader));
            }

            reader.endArray();
         }

         return collection;
      }

      @Override
      public final void write(JsonWriter writer, Object value) throws IOException {
         Collection collection = (Collection)value;
         if (collection == null) {
            writer.nullValue();
         } else {
            writer.beginArray();
            // Elements go through the wrapper in the collection's iteration order, which becomes
            // their order in the output array.
            for (Object element : collection) {
               this.elementWrapper.write(writer, element);
            }

            writer.endArray();
         }

      }
   }
}
