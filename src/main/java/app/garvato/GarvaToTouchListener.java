/*
 * Handles touches in two modes chosen by variant: mode 0 shows the tooltip in the shared view
 * model while a finger is down, and any other mode lets the user drag the resize handle of the
 * audio equalizer or oscillogram window. The drag mode keeps its state in the fragment's
 * pendingAction. A down on a visible handle sets it, each move resizes that window within clamped
 * bounds, and an up or cancel saves the window's height fraction through the view model and resets
 * pendingAction to NOTHING. Layout transitions on the container are turned off when a drag starts,
 * and CHANGING transitions are turned back on when it ends.
 */
package app.garvato;

import android.animation.LayoutTransition;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clip.GarvaToViewModel;
import app.clip.GraphicType;
import app.clip.UpdateHeightFractionAction;
import app.export.files.ViewExtensionsKt;
import app.tooltip.TooltipViewModel;
import app.ui.binding.GarvaToBinding;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.custom.garvato.audio.OscillogramWindowView;
import com.pelnodor.luma.ui.custom.garvato.audio.graphiceq.GraphicEQWindowView;

import androidx.viewbinding.ViewBinding;

import java.util.LinkedHashMap;

public final class GarvaToTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the tooltip behaviour; every other value selects window resizing.
     */
    public final int variant;
    /**
     * Fragment whose binding, view models and pendingAction both behaviours read and write.
     */
    public final GarvaToFragment fragment;

    public GarvaToTouchListener(GarvaToFragment garvaToFragment, int i) {
        this.variant = i;
        this.fragment = garvaToFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                GarvaToFragment garvaToFragment = this.fragment;
                int i = GarvaToFragment.defaultMode;
                // Throws at once if the listener was built without a fragment.
                Intrinsics.checkNotNullParameter(garvaToFragment, "this$0");
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL, so the tooltip
                // shows only while the finger is down; returning false lets the view handle the
                // touch too.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((TooltipViewModel) garvaToFragment.getSharedViewModel()).setShouldShowTooltip(true);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    ((TooltipViewModel) garvaToFragment.getSharedViewModel()).setShouldShowTooltip(false);
                }
                break;
            default:
                GarvaToFragment garvaToFragment2 = this.fragment;
                int i2 = GarvaToFragment.defaultMode;
                Intrinsics.checkNotNullParameter(garvaToFragment2, "this$0");
                // getAction keeps pointer-index bits, so events from a second finger never equal 0
                // to 3 and fall through with no effect.
                int action = motionEvent.getAction();
                // Down picks a window, move (2) resizes it, and up (1) or cancel (3) stores the
                // result; other actions do nothing.
                if (action != 0) {
                    Number number;
                    // The action is not down here; move (2) resizes, and any action other than
                    // move, up or cancel does nothing.
                    if (action != 1 && action != 3) {
                        if (action == 2) {
                            // pendingAction was set on the down event; NOTHING matches the default
                            // and leaves the layout alone.
                            switch (garvaToFragment2.pendingAction) {
                                case AUDIO_EQUALIZER:
                                    ViewBinding binding = garvaToFragment2.binding;
                                    Intrinsics.checkNotNull(binding);
                                    GarvaToBinding garvaToBinding = (GarvaToBinding) binding;
                                    int y = (int) motionEvent.getY();
                                    GraphicEQWindowView graphicEQWindowView = garvaToBinding.audioEqualizerWindowView;
                                    // Tallest allowed height: the window's bottom minus its
                                    // topOffset.
                                    int bottom = graphicEQWindowView.getBottom() - graphicEQWindowView.topOffset;
                                    // Height that puts the top edge at the finger, found by
                                    // subtracting the touch y from the window's bottom.
                                    int bottom2 = graphicEQWindowView.getBottom() - y;
                                    ViewGroup.LayoutParams layoutParams = graphicEQWindowView.getLayoutParams();
                                    // Clamps the height between defaultHeight and the tallest
                                    // height, and the upper bound wins if they cross. With bottom
                                    // 1000, topOffset 200 and defaultHeight 150, y 700 gives 300,
                                    // y 950 gives 50 raised to 150, and y 100 gives 900 cut to
                                    // 800.
                                    layoutParams.height = Integer.min(Integer.max(graphicEQWindowView.defaultHeight, bottom2), bottom);
                                    // Writing the params back requests a new layout, which applies
                                    // the height.
                                    graphicEQWindowView.setLayoutParams(layoutParams);
                                    break;
                                case AUDIO_OSCILLOGRAM:
                                    ViewBinding binding2 = garvaToFragment2.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    GarvaToBinding garvaToBinding2 = (GarvaToBinding) binding2;
                                    int y2 = (int) motionEvent.getY();
                                    OscillogramWindowView oscillogramWindowView = garvaToBinding2.oscillogramWindowView;
                                    int bottom3 = oscillogramWindowView.getBottom() - oscillogramWindowView.getTopOffset();
                                    int bottom4 = oscillogramWindowView.getBottom() - y2;
                                    ViewGroup.LayoutParams layoutParams2 = oscillogramWindowView.getLayoutParams();
                                    // Same clamp as the equalizer, with getTopOffset for the
                                    // ceiling and getOscillogramHeight as the floor.
                                    layoutParams2.height = Integer.min(Integer.max(oscillogramWindowView.getOscillogramHeight(), bottom4), bottom3);
                                    oscillogramWindowView.setLayoutParams(layoutParams2);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (garvaToFragment2.pendingAction != GraphicType.NOTHING) {
                        // Up or cancel after a drag: the resized window reports its height
                        // fraction so it can be saved; without an active drag this branch is
                        // skipped.
                        number = null;
                        switch (garvaToFragment2.pendingAction) {
                            case AUDIO_EQUALIZER:
                                ViewBinding binding3 = garvaToFragment2.binding;
                                Intrinsics.checkNotNull(binding3);
                                number = ((GarvaToBinding) binding3).audioEqualizerWindowView.getHeightFraction();
                                break;
                            case AUDIO_OSCILLOGRAM:
                                ViewBinding binding4 = garvaToFragment2.binding;
                                Intrinsics.checkNotNull(binding4);
                                number = ((GarvaToBinding) binding4).oscillogramWindowView.getHeightFraction();
                                break;
                            default:
                                break;
                        }
                        // number stays null when pendingAction is neither window type, so nothing
                        // is saved, but the reset below still runs.
                        if (number != null) {
                            float floatValue = number.floatValue();
                            GarvaToViewModel viewModel = (GarvaToViewModel) garvaToFragment2.getViewModel();
                            GraphicType graphicType = garvaToFragment2.pendingAction;
                            Float valueOf = Float.valueOf(floatValue);
                            Intrinsics.checkNotNullParameter(graphicType, "graphicType");
                            // The fraction and window type go into an UpdateHeightFractionAction
                            // on the view model, passed with its coroutineScope to l3.R0.
                            l3.R0(viewModel.coroutineScope, null, null, new UpdateHeightFractionAction(graphicType, viewModel, valueOf, null), 3);
                        }
                        // Clearing pendingAction makes later moves no-ops until a new down hits a
                        // handle.
                        garvaToFragment2.pendingAction = GraphicType.NOTHING;
                        ViewBinding binding5 = garvaToFragment2.binding;
                        Intrinsics.checkNotNull(binding5);
                        ViewGroup viewGroup = ((GarvaToBinding) binding5).garvaToContainer;
                        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.garvaToContainer");
                        LinkedHashMap viewMap = ViewExtensionsKt.assetStates;
                        // Turns CHANGING transitions back on for the container, pairing with
                        // disableLayoutTransitions on a successful down.
                        viewGroup.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                    }
                } else {
                    // Down: hit-tests the resize handles to decide which window, if any, this
                    // gesture drags.
                    ViewBinding binding6 = garvaToFragment2.binding;
                    Intrinsics.checkNotNull(binding6);
                    View view3 = ((GarvaToBinding) binding6).audioEqualizerWindowView;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.audioEqualizerWindowView");
                    GraphicType graphicType2;
                    // Picks the window whose resize handle is under the touch point
                    findHandle:
                    {
                        // Only a visible window is tested, and the equalizer goes first, so it
                        // wins if both handles cover the touch point.
                        if (view3.getVisibility() == View.VISIBLE) {
                            ViewBinding binding7 = garvaToFragment2.binding;
                            Intrinsics.checkNotNull(binding7);
                            GarvaToBinding garvaToBinding3 = (GarvaToBinding) binding7;
                            Intrinsics.checkNotNullExpressionValue(view, "view");
                            GraphicEQWindowView graphicEQWindowView2 = garvaToBinding3.audioEqualizerWindowView;
                            PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
                            Rect rect = new Rect();
                            View resizeHandle = graphicEQWindowView2.resizeHandle;
                            if (resizeHandle != null) {
                                // The drawing rect is in the handle's own coordinates; with no
                                // handle the rect stays empty at 0,0.
                                resizeHandle.getDrawingRect(rect);
                            }
                            ViewGroup viewGroup2 = view instanceof ViewGroup ? (ViewGroup) view : null;
                            if (viewGroup2 != null) {
                                // Shifts the rect into the touched view's coordinates to match
                                // getX and getY; if the view is not a ViewGroup, the rect stays
                                // handle-local.
                                viewGroup2.offsetDescendantRectToMyCoords(resizeHandle, rect);
                            }
                            // Handle center is the rect's top-left plus half its width and height;
                            // a missing handle counts as size 0.
                            PointF center = new PointF(
                                    (resizeHandle != null ? resizeHandle.getWidth() : 0) / 2.0f + rect.left,
                                    (resizeHandle != null ? resizeHandle.getHeight() : 0) / 2.0f + rect.top);
                            double pow = Math.pow((double) center.x - pointF.x, 2.0);
                            // A hit is a straight-line distance to the center below cornerRadius.
                            // Example: rect left 100 and top 40 with a 40 by 40 handle gives
                            // center (120, 60); a touch at (130, 70) is about 14.1 away, a hit for
                            // a radius of 20.
                            if ((float) Math.sqrt(Math.pow((double) center.y - pointF.y, 2.0) + pow) < graphicEQWindowView2.cornerRadius) {
                                graphicType2 = GraphicType.AUDIO_EQUALIZER;
                                // Leaves the block so the oscillogram test is skipped.
                                break findHandle;
                            }
                        }
                        ViewBinding binding8 = garvaToFragment2.binding;
                        Intrinsics.checkNotNull(binding8);
                        View view4 = ((GarvaToBinding) binding8).oscillogramWindowView;
                        Intrinsics.checkNotNullExpressionValue(view4, "binding.oscillogramWindowView");
                        // Same test for the oscillogram, reached only when the equalizer was
                        // hidden or missed.
                        if (view4.getVisibility() == View.VISIBLE) {
                            ViewBinding binding9 = garvaToFragment2.binding;
                            Intrinsics.checkNotNull(binding9);
                            GarvaToBinding garvaToBinding4 = (GarvaToBinding) binding9;
                            Intrinsics.checkNotNullExpressionValue(view, "view");
                            OscillogramWindowView oscillogramWindowView2 = garvaToBinding4.oscillogramWindowView;
                            PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
                            Rect rect = new Rect();
                            View resizeHandle = oscillogramWindowView2.getResizeHandle();
                            if (resizeHandle != null) {
                                resizeHandle.getDrawingRect(rect);
                            }
                            ViewGroup viewGroup2 = view instanceof ViewGroup ? (ViewGroup) view : null;
                            if (viewGroup2 != null) {
                                viewGroup2.offsetDescendantRectToMyCoords(resizeHandle, rect);
                            }
                            PointF center = new PointF(
                                    (resizeHandle != null ? resizeHandle.getWidth() : 0) / 2.0f + rect.left,
                                    (resizeHandle != null ? resizeHandle.getHeight() : 0) / 2.0f + rect.top);
                            double pow = Math.pow((double) center.x - pointF.x, 2.0);
                            // Uses getCornerRadius for the radius; a miss here, or a hidden
                            // oscillogram, means no drag.
                            if ((float) Math.sqrt(Math.pow((double) center.y - pointF.y, 2.0) + pow) < oscillogramWindowView2.getCornerRadius()) {
                                graphicType2 = GraphicType.AUDIO_OSCILLOGRAM;
                            } else {
                                graphicType2 = GraphicType.NOTHING;
                            }
                        } else {
                            graphicType2 = GraphicType.NOTHING;
                        }
                    }
                    // Stored on the fragment so the later move and up events know which window is
                    // in play; a miss stores NOTHING.
                    garvaToFragment2.pendingAction = graphicType2;
                    if (graphicType2 != GraphicType.NOTHING) {
                        ViewBinding binding10 = garvaToFragment2.binding;
                        Intrinsics.checkNotNull(binding10);
                        ConstraintLayout constraintLayout = ((GarvaToBinding) binding10).garvaToContainer;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.garvaToContainer");
                        ViewExtensionsKt.disableLayoutTransitions(constraintLayout);
                        // Returning true consumes the down, so this view receives the rest of the
                        // gesture; a miss falls through to return false.
                        return true;
                    }
                }
                break;
        }
        // Move, up, cancel, misses and the tooltip mode all return false, leaving the events to
        // the view's own handling.
        return false;
    }
}
