/*
 * Handles the user picking a color tag in the player. If the view model reports a nearest marker,
 * it first renames that marker to the name currently typed in the marker edit window. It then
 * opens the color tag panel against that window with the picked tag wrapped as a project color tag
 * state and marks the tag button selected. Finally it installs a mode-1 ColorTagWindowAction as
 * the panel's close callback, which clears that selection when the panel closes.
 */
package app.player3;

import app.ui.binding.FragmentPlayerBinding;

import kotlin.Unit;

import app.colortag.ColorTagPanel;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.markers.Marker;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.color.ColorTagState;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.player4.PlayerViewModel;

import kotlin.reflect.KProperty;

public final class ColorTagSelectedAction extends Lambda implements Function1 {
    public final FragmentPlayerBinding binding;
    public final PlayerFragment fragment;

    public ColorTagSelectedAction(PlayerFragment playerFragment, FragmentPlayerBinding fragmentPlayerBinding) {
        super(1);
        this.fragment = playerFragment;
        this.binding = fragmentPlayerBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        ColorTag colorTag = (ColorTag) obj;
        // Throws if a null tag arrives, so the panel is never shown with a null tag.
        Intrinsics.checkNotNullParameter(colorTag, "colorTag");
        PlayerFragment playerFragment = this.fragment;
        Marker markerFindNearestMarker = ((PlayerViewModel) playerFragment.getViewModel()).findNearestMarker();
        FragmentPlayerBinding fragmentPlayerBinding = this.binding;
        // With no nearest marker, the typed name is not saved anywhere, but the panel still opens
        // below.
        if (markerFindNearestMarker != null) {
            ((PlayerViewModel) playerFragment.getViewModel()).renameMarker(fragmentPlayerBinding.markerEditWindow.getMarkerName(), markerFindNearestMarker);
        }
        // Entry 0 of the fragment's delegated property table is the key passed to the panel
        // delegate on both lookups that follow.
        KProperty[] delegatedProperties = PlayerFragment.delegatedProperties;
        ((ColorTagPanel) playerFragment.colorTagPanelDelegate.getValue(playerFragment, delegatedProperties[0])).show(fragmentPlayerBinding.markerEditWindow, new ColorTagState.ProjectColorTag(0L, colorTag), -10);
        // The button is selected before the close callback is attached, and that callback's mode 1
        // is the only step here that unselects it.
        fragmentPlayerBinding.markerEditWindow.setColorTagButtonSelected(true);
        ((ColorTagPanel) playerFragment.colorTagPanelDelegate.getValue(playerFragment, delegatedProperties[0])).setOnWindowClosed(new ColorTagWindowAction(fragmentPlayerBinding, 1));
        // Unit is returned to satisfy the Function1 contract; the result carries no data.
        return Unit.INSTANCE;
    }
}
