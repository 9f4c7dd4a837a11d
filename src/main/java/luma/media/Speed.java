/*
 * Wraps a PlayerSpeedEffect as one ChangeType entry of a clip's effect list;
 * PlayAsset.getSpeedFactor reads the speedFactor of the first such entry. Equality, hash and text
 * all come from the wrapped effect.
 */
package luma.media;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import player.speed.PlayerSpeedEffect;

public final class Speed extends ChangeType {
    public final PlayerSpeedEffect effect;

    public final @NotNull PlayerSpeedEffect getEffect() {
        return effect;
    }

    public Speed(final @NotNull PlayerSpeedEffect effect) {
        super();
        this.effect = effect;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof Speed)) {
                return false;
            } else {
                Speed other = (Speed) object;
                // Two Speed entries are equal exactly when their effects are equal under
                // Objects.equals.
                if (!Objects.equals(this.effect, other.effect)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.effect.hashCode();
    }

    @NotNull
    @Override
    public final String toString() {
        return "Speed(effect=" + this.effect + ")";
    }

}
