/*
 * One two-argument callback type serves several events of a TransitionPreviewFragment, chosen by
 * the caseIndex fixed at construction. invoke casts both arguments to the types that index expects
 * and routes them. Index 0 forwards scrubber touches, 1 to 3 go through onRangeChanged, 4 and 5 go
 * through onInfoWindowChanged, and every other index updates the project color tag. Each branch
 * reads the owner fragment's state at call time, and the binding branches need the fragment's view
 * binding to be set. Every path returns Unit.
 */
package app.player5;

import android.view.MotionEvent;
import android.view.View;

import app.ui.binding.TransitionPreviewBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import ui.touch.SeekDirection;

/**
 * Two-argument callback for {@code TransitionPreviewFragment}; {@code caseIndex} selects which event it handles.
 */
public final class EditorCallback extends Lambda implements Function2 {
    /**
     * Picks the branch in invoke and in both helper methods, so an index must match the argument
     * types its invoke branch casts to.
     */
    public final int caseIndex;
    public final TransitionPreviewFragment owner;

    /**
     * Index 1 requests transition thumbs sized from width and height. Index 2 and every other
     * index ignore both numbers, clear one seek view's tooltip and start observing events for that
     * side; index 3 takes the right side through the default branch.
     */
    public final void onRangeChanged(final int width, final int height) {
        int caseIndex = this.caseIndex;
        TransitionPreviewFragment transitionPreviewFragment = this.owner;
        switch (caseIndex) {
            case 1:
                ((PlayerViewModel) transitionPreviewFragment.getViewModel()).grabTransitionThumbs(width, height);
                return;
            case 2: {
                final ViewBinding binding = transitionPreviewFragment.binding;
                // Throws NullPointerException if the fragment's binding is null, before any
                // tooltip is touched.
                Intrinsics.checkNotNull(binding);
                TransitionPreviewBinding transitionPreviewBinding = (TransitionPreviewBinding) binding;
                transitionPreviewBinding.leftSeekView.setTooltipText(null);

                TransitionPreviewFragment.observeEvents(transitionPreviewFragment, SeekDirection.Left);
                return;
            }
            default: {
                final ViewBinding binding2 = transitionPreviewFragment.binding;
                Intrinsics.checkNotNull(binding2);
                TransitionPreviewBinding transitionPreviewBinding2 = (TransitionPreviewBinding) binding2;
                transitionPreviewBinding2.rightSeekView.setTooltipText(null);

                TransitionPreviewFragment.observeEvents(transitionPreviewFragment, SeekDirection.Right);
                return;
            }
        }
    }

    /**
     * Index 4 treats str as a new project name, and index 5, like any index other than 4, treats
     * it as new notes. Both pass the InfoWindowType on to the project view model unchanged.
     */
    public final void onInfoWindowChanged(String str, InfoWindowType infoWindowType) {
        int caseIndex = this.caseIndex;
        TransitionPreviewFragment transitionPreviewFragment = this.owner;
        switch (caseIndex) {
            case 4: {
                // Null arguments fail here, before the view model is called.
                Intrinsics.checkNotNullParameter(str, "newProjectName");
                Intrinsics.checkNotNullParameter(infoWindowType, "infoWindowType");

                int currentStoryboard = TransitionPreviewFragment.ZERO_INDEX;
                transitionPreviewFragment.getProjectViewModel().updateProjectName(str, infoWindowType);

                final ViewBinding binding = transitionPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                TransitionPreviewBinding transitionPreviewBinding = (TransitionPreviewBinding) binding;
                // Only a rename ends the project info view's editing (its name dialog); a notes
                // update leaves it as it is.
                transitionPreviewBinding.projectInfoView.finishEditing();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(str, "newNotes");
                Intrinsics.checkNotNullParameter(infoWindowType, "infoWindowType");

                int currentStoryboard = TransitionPreviewFragment.ZERO_INDEX;
                transitionPreviewFragment.getProjectViewModel().updateNotes(str, infoWindowType);
                return;
            }
        }
    }

    public EditorCallback(TransitionPreviewFragment owner, int caseIndex) {
        // Declares the arity of this two-argument function.
        super(2);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MotionEvent motionEvent;
        TransitionPreviewFragment transitionPreviewFragment;
        // The argument casts follow caseIndex, so a mismatched argument type fails with
        // ClassCastException before any handler runs.
        switch (this.caseIndex) {
            case 0:
                final View view = (View) obj;
                motionEvent = (MotionEvent) obj2;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                transitionPreviewFragment = this.owner;
                ViewBinding binding = transitionPreviewFragment.binding;
                Intrinsics.checkNotNull(binding);
                View scrubberView = ((TransitionPreviewBinding) binding).transitionIncScrubberView;
                Intrinsics.checkNotNullExpressionValue(scrubberView, "binding.transitionIncScrubberView");
                // Touches are forwarded only while the scrubber is visible, together with the
                // touched view's width. Otherwise the event is dropped and Unit is still returned.
                if (scrubberView.getVisibility() == View.VISIBLE) {
                    ViewBinding binding2 = transitionPreviewFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((TransitionPreviewBinding) binding2).transitionIncScrubberView.handleTouch(motionEvent, view.getWidth());
                }
                break;
            case 1:
                final int intValue3 = ((Number) obj).intValue();

                onRangeChanged(intValue3, ((Number) obj2).intValue());
                break;
            case 2:
                final int intValue4 = ((Number) obj).intValue();
                onRangeChanged(intValue4, ((Number) obj2).intValue());
                break;
            case 3:
                final int intValue5 = ((Number) obj).intValue();
                onRangeChanged(intValue5, ((Number) obj2).intValue());
                break;
            case 4:
                final String str = (String) obj;
                onInfoWindowChanged(str, (InfoWindowType) obj2);
                break;
            case 5:
                final String str2 = (String) obj;
                onInfoWindowChanged(str2, (InfoWindowType) obj2);
                break;
            // Index 6 and any unlisted index land here, and they expect a ColorTag and an
            // InfoWindowType.
            default:
                final ColorTag colorTag = (ColorTag) obj;
                final InfoWindowType infoWindowType = (InfoWindowType) obj2;
                Intrinsics.checkNotNullParameter(colorTag, "colorTag");
                Intrinsics.checkNotNullParameter(infoWindowType, "infoWindowType");

                final int currentStoryboard = TransitionPreviewFragment.ZERO_INDEX;
                this.owner.getProjectViewModel().updateColorTag(colorTag, infoWindowType);
                break;
        }
        return Unit.INSTANCE;
    }
}
