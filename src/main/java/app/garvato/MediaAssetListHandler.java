/*
 * Two-argument Kotlin function that passes a list of media assets and a flag to the
 * GarvaToFragment's editor fragment. GarvaToLazyProvider installs variant 0 as the clipboard copy
 * action and variant 1 as the cut action. invoke casts the two arguments and calls
 * onMediaAssetsSelected, whose variant switch decides how much is forwarded.
 */
package app.garvato;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MediaAssetListHandler extends Lambda implements Function2 {
    public final int variant;
    public final GarvaToFragment fragment;

    public MediaAssetListHandler(GarvaToFragment garvaToFragment, int i) {
        super(2);
        this.variant = i;
        this.fragment = garvaToFragment;
    }

    /**
     * Both paths call onAudiosSelected first. Any variant other than 0 then also calls
     * setSelectedAudios with the same list, so onAudiosSelected always runs before
     * setSelectedAudios.
     */
    public final void onMediaAssetsSelected(List list, boolean z) {
        GarvaToFragment garvaToFragment = this.fragment;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "mediaAssetList");
                GarvaToFragment garvaToFragment2 = garvaToFragment;
                garvaToFragment2.getEditorFragment().onAudiosSelected(list, z);
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "mediaAssetList");
                GarvaToFragment garvaToFragment3 = garvaToFragment;
                garvaToFragment3.getEditorFragment().onAudiosSelected(list, z);
                garvaToFragment3.getEditorFragment().setSelectedAudios(list);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                onMediaAssetsSelected((List) obj, ((Boolean) obj2).booleanValue());
                return unit;
            default:
                onMediaAssetsSelected((List) obj, ((Boolean) obj2).booleanValue());
                return unit;
        }
    }
}
