package player.effect;

/**
 * Immutable player effect with one opacity value, compared with Float.compare and hashed with
 * Float.hashCode.
 */
public final class PlayerOpacity extends PlayerEffect {
    public final float opacity;

    /**
     * With no argument, opacity is 1.
     */
    public PlayerOpacity() {
        this(1f);
    }

    public PlayerOpacity(float opacity) {
        super();
        this.opacity = opacity;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerOpacity)) return false;
        PlayerOpacity playerOpacity = (PlayerOpacity) other;
        return Float.compare(opacity, playerOpacity.opacity) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(opacity);
    }

    public final String toString() {
        return "PlayerOpacity(opacity=" + opacity + ")";
    }
}
