/*
 * Scene event for the start of a scene animation, carrying its target AnimationScreen; equality
 * and hashing use that screen alone.
 */
package app.editor3;

public final class OnStartSceneAnimationEvent extends SceneEvent {
    public final AnimationScreen targetAnimationScreen;

    /**
     * No null check is made here; hashCode calls hashCode on the screen, so hashing the event
     * needs a non-null value.
     */
    public OnStartSceneAnimationEvent(AnimationScreen animationScreen) {
        this.targetAnimationScreen = animationScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnStartSceneAnimationEvent)) {
            return false;
        }
        return this.targetAnimationScreen == ((OnStartSceneAnimationEvent) obj).targetAnimationScreen;
    }

    @Override
    public final int hashCode() {
        return this.targetAnimationScreen.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnStartSceneAnimation(targetAnimationScreen=");
        sb.append(this.targetAnimationScreen);
        sb.append(")");
        return sb.toString();
    }
}
