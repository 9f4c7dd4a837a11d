/*
 * Receives a new audio list and applies it as an Effect.Audio to the selected asset through
 * PlayerViewModel.applyAudioEffect. It does this only while the audio filters state reports
 * isResumed and the player has a selected asset.
 */
package app.player3;

import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import app.audio.filters2.AudioFilterViewState;
import app.player4.PlayerViewModel;
import app.audio.filters2.AudioFiltersViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.player.PlayerFragmentCompanion;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AudioListCallback extends Lambda implements Function1 {
    public final PlayerFragment fragment;

    public AudioListCallback(PlayerFragment playerFragment) {
        super(1);
        this.fragment = playerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        PlayerFragmentCompanion companion = PlayerFragment.Companion;
        PlayerFragment playerFragment = this.fragment;
        // Reads the current filter state on each call, so a list that arrives while the filters
        // screen is not resumed is dropped.
        if (((AudioFilterViewState) ((AudioFiltersViewModel) playerFragment.audioFiltersViewModelLazy.getValue()).getCurrentValue()).isResumed) {
            MediaAsset selectedAsset = ((PlayerViewModel) playerFragment.getViewModel()).getSelectedAsset();
            // With no selected asset the list is ignored; id 0 makes MediaAssetEditCallback push
            // the resulting Audio to the renderer's player.
            if (selectedAsset != null) {
                ((PlayerViewModel) playerFragment.getViewModel()).applyAudioEffect(new Effect.Audio(list), selectedAsset, new MediaAssetEditCallback(playerFragment, selectedAsset, 0));
            }
        }
        return Unit.INSTANCE;
    }
}
