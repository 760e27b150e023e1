/*
 * Immutable value holding a fallback quality and rule for FallbackStrategy.RuleStrategy, with
 * equals, hashCode and toString built from those two fields.
 */
package unnamed;

import java.util.Objects;

public final class RuleStrategy extends FallbackStrategy.RuleStrategy {
    public final Quality fallbackQuality;
    public final int fallbackRule;

    @Override
    public final Quality getFallbackQuality() {
        return this.fallbackQuality;
    }

    @Override
    public final int getFallbackRule() {
        return this.fallbackRule;
    }

    /**
     * A null quality throws NullPointerException with the message "Null fallbackQuality" before
     * any field is set; the rule may be any int.
     */
    public RuleStrategy(Quality fallbackQuality, int fallbackRule) {
        Objects.requireNonNull(fallbackQuality, "Null fallbackQuality");
        this.fallbackQuality = fallbackQuality;
        this.fallbackRule = fallbackRule;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the getters, so another FallbackStrategy.RuleStrategy implementation
        // with an equal quality and the same rule counts as equal.
        if (obj instanceof FallbackStrategy.RuleStrategy) {
            FallbackStrategy.RuleStrategy other = (FallbackStrategy.RuleStrategy) obj;
            if (this.fallbackQuality.equals(other.getFallbackQuality()) && this.fallbackRule == other.getFallbackRule()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields used by equals feed the hash, so equal instances of this class hash alike.
        return ((this.fallbackQuality.hashCode() ^ 1000003) * 1000003) ^ this.fallbackRule;
    }

    @Override
    public final String toString() {
        return "RuleStrategy{fallbackQuality=" + this.fallbackQuality + ", fallbackRule=" + this.fallbackRule + "}";
    }
}
