/*
 * The concrete binding GarvaToBinding.bind builds for the clip editor's layout, and the type its
 * users cast the binding to. It adds no fields or behaviour of its own; its constructor hands
 * every view straight to GarvaToBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import app.ui.binding.GarvaToBinding;
import com.pelnodor.luma.ui.custom.garvato.audio.OscillogramWindowView;
import com.pelnodor.luma.ui.custom.garvato.audio.graphiceq.GraphicEQWindowView;
import com.pelnodor.luma.widget.tooltip.TooltipView;

/**
 * The class GarvaToBinding.bind builds; users cast the binding to it.
 */
public final class GarvaToBindingImpl extends GarvaToBinding
{
  public GarvaToBindingImpl(@NonNull View rootView, @NonNull OscillogramWindowView oscillogramWindowView, @NonNull View btnVideoSolo, @NonNull View btnVideoHide, @NonNull View btnAudioSolo, @NonNull View btnAudioHide, @NonNull ImageView btnClipboard, @NonNull View btnHelp, @NonNull View btnUndo, @NonNull View btnRedo, @NonNull View btnLayerPosition, @NonNull View btnLayerOrder, @NonNull Guideline filtersDividerGuideline, @NonNull GraphicEQWindowView audioEqualizerWindowView, @NonNull ImageView ivVeldaDex, @NonNull ImageView ivVideoEffects, @NonNull ImageView ivAudioEffects, @NonNull ImageView ivSortFrameRate, @NonNull ImageView ivTitlesSettings, @NonNull View btnKeyMask, @NonNull ImageView ivBack, @NonNull ConstraintLayout garvaToContainer, @NonNull View btnFirst, @NonNull View btnSecond, @NonNull View selectionButton, @NonNull OscillogramWindowView oscillogramView, @NonNull View videoSoloButton, @NonNull View videoHideButton, @NonNull View audioSoloButton, @NonNull View audioHideButton, @NonNull View keyPointsPrimary, @NonNull View keyPointsSecondary, @NonNull View keyPointsTertiary, @NonNull View layerHandleButton, @NonNull View layerActionButton, @NonNull View timelineView, @NonNull TooltipView tooltipView)
  {
    // The views are passed by position, and many share the type View, as btnUndo and btnRedo do.
    // Two swapped arguments would still compile but bind a view to the wrong field, so this order
    // must stay the same as the parameter list's.
    super(rootView, oscillogramWindowView, btnVideoSolo, btnVideoHide, btnAudioSolo, btnAudioHide, btnClipboard, btnHelp, btnUndo, btnRedo, btnLayerPosition, btnLayerOrder, filtersDividerGuideline, audioEqualizerWindowView, ivVeldaDex, ivVideoEffects, ivAudioEffects, ivSortFrameRate, ivTitlesSettings, btnKeyMask, ivBack, garvaToContainer, btnFirst, btnSecond, selectionButton, oscillogramView, videoSoloButton, videoHideButton, audioSoloButton, audioHideButton, keyPointsPrimary, keyPointsSecondary, keyPointsTertiary, layerHandleButton, layerActionButton, timelineView, tooltipView);
  }
}
