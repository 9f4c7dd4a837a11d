/*
 * Takes a map from player actions to preset values and turns it into view state in two writes. The
 * first write stores the presets rekeyed by size-position type, together with ErrorCode.NoError.
 * The second write rebuilds the thumb models from the SizePosition and UserFilter presets, the
 * rekeyed map and the view model's preset map, and records the current position.
 */
package app.obvidor;

import app.editor.state.ErrorCode;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player.mapping.PlayerSizePositionTypeMapper;
import player.effect.PlayerAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PresetMapHandler extends Lambda implements Function1 {
    public final VeldaDexViewModel viewModel;

    public PresetMapHandler(VeldaDexViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result) {
        Map presetMap = (Map) result;
        Intrinsics.checkNotNullParameter(presetMap, "presetMap");
        Map sizePositionPresets = new LinkedHashMap();
        ArrayList mappedEntries = new ArrayList(presetMap.size());
        Iterator entryIterator = presetMap.entrySet().iterator();
        VeldaDexViewModel veldaDexViewModel = this.viewModel;

        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            PlayerSizePositionTypeMapper mapper = veldaDexViewModel.playerSizePositionTypeMapper;
            PlayerAction playerAction = (PlayerAction) entry.getKey();
            // Keys go through the mapper; if two actions map to the same type, the later entry in
            // iteration order overwrites the earlier one.
            sizePositionPresets.put(mapper.fromPlayerAction(playerAction), entry.getValue());
            mappedEntries.add(Unit.INSTANCE);
        }

        veldaDexViewModel.setViewState(VeldaDexViewState.copy(VeldaDexViewModel.stateOf(veldaDexViewModel),
                false, null, 0L, null, null, false, null, false, null, null, false, 0L, 0L, false, null,
                sizePositionPresets, null, null, null, null, false, ErrorCode.NoError, null, null, null, null, null, false,
                false, null, 0, 0, null, null, null, null, null, -4259841,
                127));
        // Read again after the first write instead of reusing the earlier snapshot.
        VeldaDexViewState currentState = (VeldaDexViewState) veldaDexViewModel.getCurrentValue();
        ArrayList thumbPresets = new ArrayList();
        Iterator presetIterator = currentState.veldaDexPresets.iterator();

        while (presetIterator.hasNext()) {
            Object preset = presetIterator.next();
            VeldaDex veldaDex = (VeldaDex) preset;
            // Only SizePosition and UserFilter presets get thumb models; every other VeldaDex kind
            // is left out of the list.
            if ((veldaDex instanceof VeldaDex.SizePosition) || (veldaDex instanceof VeldaDex.UserFilter)) {
                thumbPresets.add(preset);
            }
        }

        // The mapper receives the rekeyed map built above, not the raw player-action map.
        ArrayList thumbModels = veldaDexViewModel.veldaDexThumbModelMapper.mapThumbModels(thumbPresets, sizePositionPresets, veldaDexViewModel.getPresetMap());
        // Also stores getCurrentPosition here, so the position is sampled at the moment the thumbs
        // are rebuilt.
        veldaDexViewModel.setViewState(VeldaDexViewState.copy((VeldaDexViewState) veldaDexViewModel.getCurrentValue(),
                false, null, 0L, null, null, false, null, false, null, null, false, veldaDexViewModel.getCurrentPosition(), 0L,
                false, null, null, null, null, null, null, false, null, thumbModels, null, null, null, null, false, false,
                null, 0, 0, null, null, null, null, null, -8409089, 127));

        return Unit.INSTANCE;
    }
}
