/*
 * Immutable holder for four int insets, with equality, hash code and text all built from the four
 * fields.
 */
package unnamed;

public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(object instanceof InsetsValues)) {
            return false;
        }
        InsetsValues insets = (InsetsValues) object;
        if (this.left != insets.left) {
            return false;
        }
        if (this.top != insets.top) {
            return false;
        }
        if (this.right != insets.right) {
            return false;
        }
        return this.bottom == insets.bottom;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31. For example, (1, 2, 3, 4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.of("InsetsValues(left=");
        sb.append(this.left);
        sb.append(", top=").append(this.top);
        sb.append(", right=").append(this.right);
        sb.append(", bottom=");
        return StringBuilderFactory.appendAndBuild(sb, this.bottom, ')');
    }
}
