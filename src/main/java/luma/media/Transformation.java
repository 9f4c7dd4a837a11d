/*
 * Wraps a PlayerTransformationEffect as one ChangeType entry of a clip's effect list, with
 * equality, hash and text all taken from that effect.
 */
package luma.media;

import java.util.Objects;

import player.effect.PlayerTransformationEffect;

public final class Transformation extends ChangeType {
    public final PlayerTransformationEffect effect;


    public Transformation(final PlayerTransformationEffect effect) {
        this.effect = effect;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof Transformation)) {
                return false;
            } else {
                Transformation other = (Transformation)object;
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
        // A null effect hashes to zero, consistent with equals treating two null
        // effects as equal.
        return Objects.hashCode(this.effect);
    }


    @Override
    public final String toString() {
        return "Transformation(effect=" + this.effect + ")";
    }
}
