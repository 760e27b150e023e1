/*
 * Float closed range whose only constructor fixes both bounds at 0, giving the non-empty range
 * 0.0..0.0.
 */
package unnamed;

public final class FloatRange implements Range2 {
   public final float start;
   public final float end;

   public FloatRange() {
      this.start = 0.0F;
      this.end = 0.0F;
   }

   @Override
   public final Comparable getStart() {
      return this.start;
   }

   @Override
   public final boolean lessThanOrEquals(Comparable first, Comparable second) {
      return ((Number)first).floatValue() <= ((Number)second).floatValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof FloatRange) {
         // Any two empty ranges are equal whatever their bounds, matching hashCode, which gives
         // every empty range -1.
         if (this.isEmpty() && ((FloatRange)other).isEmpty()) {
            return true;
         }

         if (this.start != ((FloatRange)other).start || this.end != ((FloatRange)other).end) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // For 0..0 both bit patterns are 0, so the hash is 0.
      return this.isEmpty() ? -1 : Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.end);
   }

   @Override
   public final Comparable getEndInclusive() {
      return this.end;
   }

   @Override
   public final boolean isEmpty() {
      // Written as a negated <= so a NaN bound, which fails every comparison, also counts as
      // empty.
      return !(this.start <= this.end);
   }

   @Override
   public final String toString() {
      return this.start + ".." + this.end;
   }
}
