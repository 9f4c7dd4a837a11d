/*
 * Animation callback that, when an animation ends, hides a container and clears the info view's
 * currentAnimation. Starts and repeats are ignored.
 */
package app.timeline;

import android.view.View;
import android.view.ViewGroup;

import com.pelnodor.luma.ui.custom.player.VeldaDexInfoView;

public final class VeldaDexAnimationListener implements android.view.animation.Animation.AnimationListener {
    public final View container;
    public final VeldaDexInfoView veldaDexView;

    /**
     * The container arrives as a ViewGroup but is kept only as a View, because only setVisibility
     * is needed.
     */
    public VeldaDexAnimationListener(ViewGroup container, VeldaDexInfoView veldaDexView) {
        this.container = container;
        this.veldaDexView = veldaDexView;
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        // GONE also removes the container from layout, unlike INVISIBLE.
        container.setVisibility(View.GONE);
        // Clearing the field leaves the info view without a current animation once this one
        // finishes.
        veldaDexView.currentAnimation = null;
    }
}
