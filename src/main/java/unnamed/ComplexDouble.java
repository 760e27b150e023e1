/*
 * Mutable pair of doubles with value equality, a matching hash code and a readable string form.
 */
package unnamed;

public final class ComplexDouble
 {
  public double real;
  public double imaginary;

  @Override
public final String toString() {
    return major.builderOf("ComplexDouble(_real=").append(real).append(", _imaginary=").append(imaginary).append(')').toString();
  }

   public ComplexDouble(double real,  double imaginary) {
    this.real = real;
    this.imaginary = imaginary;
  }

  @Override
public final boolean equals(Object other) {
     if (this == other) {
      return true;
    }
    if (!(other instanceof ComplexDouble)) {
      return false;
    }
    final ComplexDouble complexDouble = (ComplexDouble) other;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
    // bit-based hash below.
    if (Double.compare(real, complexDouble.real) != 0) {
      return false;
    }
    if (Double.compare(imaginary, complexDouble.imaginary) != 0) {
      return false;
    }

     return true;
  }

  @Override
public final int hashCode() {
    long bits = Double.doubleToLongBits(real);
    int resultInt = (int) (bits ^ (bits >>> 32));
    // Each double's 64-bit pattern is folded to 32 bits by XOR of its two halves, and the results
    // are combined as 31*h(real) + h(imaginary); (0.0, 0.0) hashes to 0.
    resultInt = (31 * resultInt) + (int) ((bits = Double.doubleToLongBits(imaginary)) ^ (bits >>> 32));
    return resultInt;
  }
}
