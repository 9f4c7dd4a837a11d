/*
 * A single Function1 with two behaviours picked by caseIndex. Case 0 reacts to a player exception
 * by reloading the VeldaDex items. Any other index turns a VeldaDex into an effect asset sized to
 * the selected asset.
 */
package app.obvidor;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerErrorOrAssetLambda extends Lambda implements Function1 {
    /**
     * 0 selects the player-exception path and every other value selects the asset path; the
     * argument given to invoke must have the matching type or the cast throws.
     */
    public final int caseIndex;
    public final VeldaDexViewModel viewModel;

    public PlayerErrorOrAssetLambda(VeldaDexViewModel viewModel, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object playerError) {
        int caseIndex = this.caseIndex;
        VeldaDexViewModel viewModel = this.viewModel;

        switch (caseIndex) {
            case 0:
                PlayerException throwable = (PlayerException) playerError;

                Intrinsics.checkNotNullParameter(throwable, "it");
                // The exception is only null-checked; its content does not change what is
                // reloaded.
                viewModel.loadVeldaDexItems();
                return Unit.INSTANCE;

            default:
                VeldaDex veldaDex = (VeldaDex) playerError;
                Intrinsics.checkNotNullParameter(veldaDex, "veldaDex");

                // The same veldaDex is passed as both start and end effect, with the selected
                // asset's original duration.
                VeldaDexAsset veldaDexAsset = new VeldaDexAsset(false, false, 0L, 0L, 0L,
                        viewModel.getSelectedAsset().getOrigDuration(), veldaDex, veldaDex, 2, null);

                // The recalculation takes the project's frame rate from the current state and the
                // selected asset's speed factor, so a selected asset must be available when this
                // branch runs.
                return veldaDexAsset.getRecalculatedEffectAsset(
                        ((VeldaDexViewState) viewModel.getCurrentValue()).project.getFrameRateType().getFrameRate(),
                        viewModel.getSelectedAsset().getSpeedFactor());
        }
    }
}
