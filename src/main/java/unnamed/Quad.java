/*
 * Immutable group of four long values whose equality and hashing go through ColorValue helpers
 * rather than plain long comparison.
 */
package unnamed;

public final class Quad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public Quad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof Quad)) return false;
        Quad other = (Quad) that;
        // The fields are compared in order and the first mismatch returns false, so all four must
        // match under ColorValue.valuesEqual.
        if (!ColorValue.valuesEqual(this.first, other.first)) return false;
        if (!ColorValue.valuesEqual(this.second, other.second)) return false;
        if (!ColorValue.valuesEqual(this.third, other.third)) return false;
        if (!ColorValue.valuesEqual(this.fourth, other.fourth)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the first field's hash times 31. It folds in the second and third
        // fields through Hashing.combine with multiplier 31, then adds the fourth field's hash.
        int result = ColorValue.valueHash(this.first) * 31;
        result = Hashing.combine(this.second, result, 31);
        result = Hashing.combine(this.third, result, 31);
        return ColorValue.valueHash(this.fourth) + result;
    }
}
