/*
 * Handles a transformation change, but only while the VeldaDex view model's current state reports
 * isResumed; otherwise the change is ignored. When resumed, it takes that view model's selected
 * media asset and asks the player view model to apply the transformation to it. It passes along a
 * TransformationAppliedCallback bound to the same fragment and asset.
 */
package app.player3;

import app.obvidor.VeldaDexViewState;
import app.player4.PlayerViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.pelnodor.luma.ui.screens.player.PlayerFragment.Companion;

public final class TransformationChangeHandler extends Lambda implements Function1 {
    public final PlayerFragment fragment;

    public TransformationChangeHandler(PlayerFragment playerFragment) {
        super(1);
        this.fragment = playerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Effect.Transformation transformation = (Effect.Transformation) obj;
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        Companion companion = PlayerFragment.Companion;
        PlayerFragment playerFragment = this.fragment;
        if (((VeldaDexViewState) playerFragment.getVeldaDexViewModel().getCurrentValue()).isResumed) {
            // The asset is read once, so the apply call and the callback refer to the same asset.
            MediaAsset mediaAsset = playerFragment.getVeldaDexViewModel().getSelectedMediaAsset();
            ((PlayerViewModel) playerFragment.getViewModel()).applyTransformationEffect(transformation, mediaAsset, new TransformationAppliedCallback(playerFragment, mediaAsset));
        }
        return Unit.INSTANCE;
    }
}
