/*
 * Scene event for the end of a scene animation, carrying its target AnimationScreen; equality and
 * hashing use that screen alone.
 */
package app.editor3;

public final class OnEndSceneAnimationEvent extends SceneEvent {
    public final AnimationScreen targetAnimationScreen;

    /**
     * No null check is made here; hashCode calls hashCode on the screen, so hashing needs a
     * non-null value.
     */
    public OnEndSceneAnimationEvent(AnimationScreen animationScreen) {
        this.targetAnimationScreen = animationScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnEndSceneAnimationEvent)) {
            return false;
        }
        return this.targetAnimationScreen == ((OnEndSceneAnimationEvent) obj).targetAnimationScreen;
    }

    @Override
    public final int hashCode() {
        return this.targetAnimationScreen.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnEndSceneAnimation(targetAnimationScreen=");
        sb.append(this.targetAnimationScreen);
        sb.append(")");
        return sb.toString();
    }
}
