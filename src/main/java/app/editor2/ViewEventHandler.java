/*
 * One two-argument lambda class that holds several fragment callbacks, chosen by switchId. The
 * generic invoke casts its arguments and routes by id: 0 goes to the touch handler, 1 to 3 to the
 * int-pair overload, 4 and 5 to the text overload, 6 to the color tag change, and any other id to
 * openClaimDispute. Every route except 0 returns Unit. The overloads branch on the same id again,
 * so the id fixed at construction decides both the argument types and the action.
 */
package app.editor2;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType;

import app.ui.binding.FragmentPreviewBinding;
import app.dispute.OpenedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ui.touch.SeekDirection;
import androidx.viewbinding.ViewBinding;
import app.viewmodel.StateViewModel;

public final class ViewEventHandler extends Lambda implements Function2 {

    // Selects which of the fragment's callbacks this instance implements.
    public final int switchId;
    /**
     * Its view models and binding are used by every branch. Case 4 and the touch handler read the
     * binding without checking hasBinding, so they need it to be non-null.
     */
    public final VideoPreviewFragment fragment;

    public ViewEventHandler(VideoPreviewFragment videoIncPreviewFragment, int switchId) {
        super(2);
        this.switchId = switchId;
        this.fragment = videoIncPreviewFragment;
    }

    /**
     * The dispatcher sends only ids 1 to 3 here. Id 1 passes the size on, and any id other than 1
     * or 2 takes the forward branch.
     */
    public final void invoke(int width, int height) {
        switch(this.switchId) {
            case 1: {
                ((PlayerViewModel)this.fragment.getViewModel()).onPreviewSizeChanged(width, height);
                return;
            }
            case 2: {
                // With no binding, the tooltip step is skipped but the seek events are still
                // observed.
                if(this.fragment.hasBinding()) {
                    ViewBinding binding = this.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentPreviewBinding)binding).seekBackButton.setTooltipText(null);
                }

                VideoPreviewFragment.observeEvents(this.fragment, SeekDirection.Left);
                return;
            }
            default: {
                if(this.fragment.hasBinding()) {
                    ViewBinding binding = this.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentPreviewBinding)binding).seekForwardButton.setTooltipText(null);
                }

                VideoPreviewFragment.observeEvents(this.fragment, SeekDirection.Right);
                return;
            }
        }
    }

    public final void invoke(String text, InfoWindowType type) {
        switch(this.switchId) {
            case 4: {
                Intrinsics.checkNotNullParameter(text, "newProjectName");
                Intrinsics.checkNotNullParameter(type, "infoWindowType");
                this.fragment.getMediaViewModel().onProjectNameChanged(text, type);
                // This case needs a binding: checkNotNull throws on null, after
                // onProjectNameChanged has already run.
                ViewBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentPreviewBinding)binding).projectInfoView.close();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(text, "newNotes");
                Intrinsics.checkNotNullParameter(type, "infoWindowType");
                this.fragment.getMediaViewModel().onNotesChanged(text, type);
                return;
            }
        }
    }

    private final void onColorTagChanged(ColorTag colorTag, InfoWindowType type) {
        Intrinsics.checkNotNullParameter(colorTag, "colorTag");
        Intrinsics.checkNotNullParameter(type, "infoWindowType");
        this.fragment.getMediaViewModel().onColorTagChanged(colorTag, type);
    }

    private final void openClaimDispute(int valsaRaId, String valsaRaIdTitle) {
        Intrinsics.checkNotNullParameter(valsaRaIdTitle, "valsaRaIdTitle");
        // The mask 1073741823 sets bits 0 to 29. So copy keeps every field of the current state
        // except claimDisputeWindowState, which becomes a new OpenedEvent of the id and title; the
        // null and zero arguments are ignored.
        StateViewModel viewModel = (PlayerViewModel)this.fragment.getViewModel();
        viewModel.setViewState(ViewState.copy((ViewState)viewModel.getState(), false, false, null, null, 0.0F, 0.0F, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, null, null, new OpenedEvent(valsaRaId, valsaRaIdTitle), 1073741823));
    }

    /**
     * The casts follow the id, so an argument of another type throws ClassCastException. Ints
     * arrive boxed and are unboxed through Number.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch(this.switchId) {
            case 0: {
                return this.invoke(((View)first), ((MotionEvent)second));
            }
            case 1:
            case 2:
            case 3: {
                this.invoke(((Number)first).intValue(), ((Number)second).intValue());
                return Unit.INSTANCE;
            }
            case 4:
            case 5: {
                this.invoke(((String)first), ((InfoWindowType)second));
                return Unit.INSTANCE;
            }
            case 6: {
                this.onColorTagChanged(((ColorTag)first), ((InfoWindowType)second));
                return Unit.INSTANCE;
            }
            default: {
                this.openClaimDispute(((Number)first).intValue(), ((String)second));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * It forwards the touch, with the touched view's width, to the scrubber only while the
     * scrubber is VISIBLE. It returns Unit either way.
     */
    private final Unit invoke(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        ViewBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        View scrubberView = ((FragmentPreviewBinding)binding).videoIncScrubberView;
        if(scrubberView.getVisibility() == View.VISIBLE) {
            ViewBinding currentBinding = this.fragment.binding;
            Intrinsics.checkNotNull(currentBinding);
            ((FragmentPreviewBinding)currentBinding).videoIncScrubberView.onScrubberTouch(event, view.getWidth());
        }

        return Unit.INSTANCE;
    }
}
