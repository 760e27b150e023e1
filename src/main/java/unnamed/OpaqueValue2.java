package unnamed;

/**
 * Instances cannot serve as map keys or be compared.
 */
public final class OpaqueValue2 {
   // Hashing or comparing an instance always throws a NullPointerException.
   @Override
   public final int hashCode() {
      throw null;
   }

   @Override
   public final boolean equals(Object other) {
      throw null;
   }
}
