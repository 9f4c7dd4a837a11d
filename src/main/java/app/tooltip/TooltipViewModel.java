/*
 * Keeps a tooltip ViewState that starts with all three flags false and a new InfoButtonState, and
 * offers one change: setting the shouldShowTooltip flag.
 */
package app.tooltip;

import com.pelnodor.luma.domain.entity.project.info.InfoButtonState;

import app.viewmodel.StateViewModel;

public final class TooltipViewModel extends StateViewModel<ViewState> {
    public TooltipViewModel() {
        super(new ViewState(
                /*shouldShowTooltip*/ false,
                /*hasSelectedProject*/ false,
                /*hasProjectWithAssets*/ false,
                /*infoButtonState*/ new InfoButtonState()
        ));
    }

    /**
     * Define whether the tooltip should be displayed or not.
     */
    public final void setShouldShowTooltip(boolean shouldShowTooltip) {
        // Mask 14 sets bits 2, 4 and 8, so copy keeps those three fields from the current state
        // and discards the false, false, null arguments.
        setViewState(ViewState.copy((ViewState) getCurrentValue(), shouldShowTooltip,
                false,
                false,
                null, 14));
    }
}
