package luma.media;

import java.util.Objects;

/**
 * A clip's start or end transition as the player sees it: the effect to render (one of the
 * app.transition classes). Equal when the effects are equal.
 */
public final class Transition {
    public final editor.Transition effect;

    public Transition(editor.Transition effect) {
        this.effect = effect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Transition && Objects.equals(effect, ((Transition) other).effect);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(effect);
    }

    @Override
    public String toString() {
        return "Transition(effect=" + effect + ")";
    }
}
