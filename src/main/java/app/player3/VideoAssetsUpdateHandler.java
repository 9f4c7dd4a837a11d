/*
 * Receives an updated video filter asset list and applies it as a new Effect.Video to the player's
 * selected asset through PlayerViewModel, with callback code 4. This happens only while the video
 * filter state is resumed and an asset is selected. Otherwise the list is dropped.
 */
package app.player3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

import java.util.List;

import app.player.PlayerFragmentCompanion;
import app.player4.PlayerViewModel;
import app.videofilter.VideoFilterViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoAssetsUpdateHandler extends Lambda implements Function1 {

    public final PlayerFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list fails here, before any state is read.
        Intrinsics.checkNotNullParameter(list, "videoAssetList");
        PlayerFragmentCompanion companion = PlayerFragment.Companion;
        PlayerFragment playerFragment = this.fragment;
        // While isResumed is false, incoming lists change nothing.
        if (((VideoFilterViewState) playerFragment.getVideoFilterViewModel().getState()).isResumed) {
            MediaAsset selectedAsset = ((PlayerViewModel) playerFragment.getViewModel()).getSelectedAsset();
            if (selectedAsset != null) {
                ((PlayerViewModel) playerFragment.getViewModel()).applyVideoEffect(new Effect.Video(list), selectedAsset, new MediaAssetEditCallback(playerFragment, selectedAsset, 4));
            }
        }
        return Unit.INSTANCE;
    }

    public VideoAssetsUpdateHandler(PlayerFragment playerFragment) {
        super(1);
        this.fragment = playerFragment;
    }
}
