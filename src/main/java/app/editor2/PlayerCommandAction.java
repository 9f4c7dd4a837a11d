/*
 * No-argument action on the preview fragment whose classId picks one of two jobs. A classId of 0
 * connects the view model's player to the fragment's render surface. Any other value loads the
 * audio oscillogram and reports the preview's size to the view model. invoke only forwards to
 * perform and returns Unit.
 */
package app.editor2;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import app.ui.binding.FragmentPreviewBinding;
import player.VideoPlayer;
import kotlin.jvm.functions.Function0;
import app.preview.RendererTextureView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerCommandAction extends Lambda implements Function0 {
    /**
     * Selects the branch in perform. For example, 1, or any value other than 0, takes the default
     * branch.
     */
    public final int classId;
    public final VideoPreviewFragment this$0;

    public PlayerCommandAction(VideoPreviewFragment videoPreviewFragment, int i) {
        super(0);
        this.classId = i;
        this.this$0 = videoPreviewFragment;
    }

    public final void perform() {
        int classId = this.classId;
        VideoPreviewFragment videoPreviewFragment = this.this$0;
        switch (classId) {
            case 0:
                {
                    // Attach the player to the surface and follow its playing position
                    VideoPlayer player = ((PlayerViewModel) videoPreviewFragment.getViewModel()).getPlayer();
                    // Without a player, nothing is attached, scheduled or observed.
                    if (player != null) {
                        RendererTextureView rendererTextureView = videoPreviewFragment.playerSurface;
                        if (rendererTextureView != null) {
                            rendererTextureView.attachPlayback(player);
                        }
                        // Schedules TrimLambda variant 29 after a delay of 100, once the surface
                        // has been given the player.
                        videoPreviewFragment.scheduleDelayed(100L, new TrimLambda(videoPreviewFragment, 29));
                        RendererTextureView rendererTextureView2 = videoPreviewFragment.playerSurface;
                        // The surface is read again and checked on its own, so playing-time
                        // observation starts only while a surface exists.
                        if (rendererTextureView2 != null) {
                            ((PlayerViewModel) videoPreviewFragment.getViewModel()).observePlayingTime(rendererTextureView2.positionFlow);
                        }
                    }
                    return;
                }
            default:
                {
                    ((PlayerViewModel) videoPreviewFragment.getViewModel()).loadAudioOscillogram();
                    PlayerViewModel playerViewModel = (PlayerViewModel) videoPreviewFragment.getViewModel();
                    ViewBinding viewBindingHolder = videoPreviewFragment.binding;
                    // Throws when the view binding is gone, so this branch must run while the
                    // fragment's view exists.
                    Intrinsics.checkNotNull(viewBindingHolder);
                    int width = ((FragmentPreviewBinding) viewBindingHolder).preview.getWidth();
                    ViewBinding viewBindingHolder2 = videoPreviewFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder2);
                    // Width and height are both read from the preview view at call time and passed
                    // in that order.
                    playerViewModel.onPreviewSizeChanged(width, ((FragmentPreviewBinding) viewBindingHolder2).preview.getHeight());
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
