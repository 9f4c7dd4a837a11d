/*
 * Routes incoming values into the GarvaToFragment screen: one Function1 class serves many
 * callbacks, and the variant fixed at construction picks both the type invoke casts its argument
 * to and the effect. invoke unwraps the value and either acts on it directly or hands it to
 * setControlEnabled, updateItems, applySoloHideMode or onToggleChanged, which switch on the same
 * variant again. Branches that touch views call checkNotNull on the fragment's binding first, so a
 * callback that fires while the binding is null throws NullPointerException. Other branches feed
 * the fragment's DiffDispatcher groups, editor fragment or view models.
 */
package app.garvato;

import android.view.View;

import app.audio.filters2.AudioFilterViewState;
import app.clip.GarvaToType;
import app.clip.GarvaToViewModel;
import app.clip.TrackSoloMode;
import app.clip.ViewState;
import app.obvidor.VeldaDexViewState;
import app.player4.PlayerViewState;
import app.title.OpenEditTitleTextDialog;
import app.ui.BaseProgressFragment;
import app.ui.binding.GarvaToBinding;
import app.ui.controls.PlaybackState;
import app.videofilter.VideoFilterViewState;
import app.viewmodel.DiffDispatcher;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AudioOscillogram;
import com.pelnodor.luma.domain.entity.AudioOscillogramKt;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.title.TitleLayer;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A separate instance is needed for each callback because the variant, not a subclass, selects the
 * behaviour. invoke handles variants 0 to 28 explicitly, and any other number falls into the
 * default branch of each switch.
 */
public final class GarvaToViewBinder extends Lambda implements Function1 {
    /**
     * Must match the type of value the callback receives: for example, variant 3 expects a List
     * and variant 17 a PlaybackState, and a mismatch throws ClassCastException in invoke.
     */
    public final int variant;
    /**
     * Methods read the binding and view models through this reference on every call, so each call
     * sees the fragment's current state.
     */
    public final GarvaToFragment fragment;

    public GarvaToViewBinder(GarvaToFragment garvaToFragment, int i) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.variant = i;
        this.fragment = garvaToFragment;
    }

    /**
     * Turns a count into an enabled state: any nonzero value, including a negative one, enables
     * the button and 0 disables it, so 3 enables it. Variant 28 drives btnFirst and every other
     * variant drives btnSecond; invoke reaches this method only from case 28 and its default
     * branch.
     */
    public final void setControlEnabled(int i) {
        BaseProgressFragment baseProgressFragment = this.fragment;
        switch (this.variant) {
            case 28:
                // checkNotNull throws NullPointerException when the binding field is null, before
                // any view is touched.
                ViewBinding viewBindingHolder = baseProgressFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder);
                ((GarvaToBinding) viewBindingHolder).btnFirst.setEnabled(i != 0);
                return;
            default:
                ViewBinding viewBindingHolder2 = baseProgressFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder2);
                ((GarvaToBinding) viewBindingHolder2).btnSecond.setEnabled(i != 0);
                return;
        }
    }

    /**
     * Variant 3 passes the list to the editor fragment's updateItems. Any other variant, reached
     * from invoke case 18, marks selectionButton selected exactly when the list has at least one
     * element, so an empty list clears the selection state.
     */
    public final void updateItems(List list) {
        GarvaToFragment garvaToFragment = this.fragment;
        switch (this.variant) {
            case 3:
                // A null list throws here before the editor fragment is touched.
                Intrinsics.checkNotNullParameter(list, "it");
                GarvaToFragment garvaToFragment2 = garvaToFragment;
                garvaToFragment2.getEditorFragment().updateItems(list);
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "it");
                GarvaToFragment garvaToFragment3 = garvaToFragment;
                ViewBinding viewBindingHolder = garvaToFragment3.binding;
                Intrinsics.checkNotNull(viewBindingHolder);
                ((GarvaToBinding) viewBindingHolder).selectionButton.setSelected(!list.isEmpty());
                return;
        }
    }

    /**
     * Casts obj according to the variant and returns Unit.INSTANCE on every path. A value of the
     * wrong type throws ClassCastException, and a null Boolean or Number throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj) {
        GarvaToFragment garvaToFragment = this.fragment;
        switch (this.variant) {
            // Variants 0, 1, 2, 4, 5, 14, 20 to 24 and 27 all unwrap a Boolean and defer to
            // onToggleChanged, which decides what the flag means for each variant.
            case 0:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 1:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 2:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            // Variant 3 receives a List and forwards it through updateItems to the editor
            // fragment.
            case 3:
                updateItems((List) obj);
                return Unit.INSTANCE;
            case 4:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 5:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            // Variants 6 to 12 each pass a different screen state to one DiffDispatcher field of
            // the fragment: tooltip state to audioGroup, storyline state to titleGroup, player
            // state to transformGroup, video filter state to filterGroup, audio filter state to
            // colorGroup, VeldaDex state to speedGroup and title state to layerGroup.
            case 6:
                app.tooltip.ViewState audioViewState = (app.tooltip.ViewState) obj;
                DiffDispatcher diffDispatcher = garvaToFragment.audioGroup;
                // A null state stops here with an exception instead of reaching the dispatcher.
                Intrinsics.checkNotNullExpressionValue(audioViewState, "it");
                diffDispatcher.dispatch(audioViewState);
                Unit unit7 = Unit.INSTANCE;
                return unit7;
            case 7:
                app.storyline.ViewState viewState2 = (app.storyline.ViewState) obj;
                DiffDispatcher diffDispatcher2 = garvaToFragment.titleGroup;
                Intrinsics.checkNotNullExpressionValue(viewState2, "it");
                diffDispatcher2.dispatch(viewState2);
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            case 8:
                PlayerViewState playerViewState = (PlayerViewState) obj;
                DiffDispatcher diffDispatcher3 = garvaToFragment.transformGroup;
                Intrinsics.checkNotNullExpressionValue(playerViewState, "it");
                diffDispatcher3.dispatch(playerViewState);
                Unit unit9 = Unit.INSTANCE;
                return unit9;
            case 9:
                VideoFilterViewState videoFilterViewState = (VideoFilterViewState) obj;
                DiffDispatcher diffDispatcher4 = garvaToFragment.filterGroup;
                Intrinsics.checkNotNullExpressionValue(videoFilterViewState, "it");
                diffDispatcher4.dispatch(videoFilterViewState);
                Unit unit10 = Unit.INSTANCE;
                return unit10;
            case 10:
                AudioFilterViewState audioFilterViewState = (AudioFilterViewState) obj;
                DiffDispatcher diffDispatcher5 = garvaToFragment.colorGroup;
                Intrinsics.checkNotNullExpressionValue(audioFilterViewState, "it");
                diffDispatcher5.dispatch(audioFilterViewState);
                Unit unit11 = Unit.INSTANCE;
                return unit11;
            case 11:
                VeldaDexViewState veldaDexViewState = (VeldaDexViewState) obj;
                DiffDispatcher diffDispatcher6 = garvaToFragment.speedGroup;
                Intrinsics.checkNotNullExpressionValue(veldaDexViewState, "it");
                diffDispatcher6.dispatch(veldaDexViewState);
                Unit unit12 = Unit.INSTANCE;
                return unit12;
            case 12:
                app.title.ViewState viewState5 = (app.title.ViewState) obj;
                DiffDispatcher diffDispatcher7 = garvaToFragment.layerGroup;
                Intrinsics.checkNotNullExpressionValue(viewState5, "it");
                diffDispatcher7.dispatch(viewState5);
                Unit unit13 = Unit.INSTANCE;
                return unit13;
            // Variant 13 passes the dialog request to the fragment's onEvent unchanged.
            case 13:
                final OpenEditTitleTextDialog openEditTitleTextDialog = (OpenEditTitleTextDialog) obj;
                Intrinsics.checkNotNullExpressionValue(openEditTitleTextDialog, "it");
                garvaToFragment.onEvent(openEditTitleTextDialog);
                Unit unit14 = Unit.INSTANCE;
                return unit14;
            case 14:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit15 = Unit.INSTANCE;
                return unit15;
            // Variant 15 redraws the oscillogram for the project's current media asset; when there
            // is no current asset, nothing changes.
            case 15:
                AudioOscillogram audioOscillogram = (AudioOscillogram) obj;
                Intrinsics.checkNotNullParameter(audioOscillogram, "audioOscillorgam");
                MediaAsset currentMediaAsset = garvaToFragment.getProjectViewModel().getCurrentMediaAsset();
                if (currentMediaAsset != null) {
                    ViewBinding viewBindingHolder = garvaToFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder);
                    GarvaToBinding garvaToBinding = (GarvaToBinding) viewBindingHolder;
                    // The displayed duration is trimPosition minus offset, so a trim position of
                    // 8000 and an offset of 2000 give 6000 ms.
                    garvaToBinding.oscillogramView.setOscillogramDurationMs(currentMediaAsset.getTrimPosition() - currentMediaAsset.getOffset());
                    // The points are cut from origOffset to origTrimPosition, using the frame rate
                    // of the view model's current state and the asset's speed factor.
                    ViewBinding viewBindingHolder2 = garvaToFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder2);
                    ((GarvaToBinding) viewBindingHolder2).oscillogramView.setOscillogram(AudioOscillogramKt.getTrimmedPoints(audioOscillogram, currentMediaAsset.getOrigOffset(), currentMediaAsset.getOrigTrimPosition(), ((ViewState) ((GarvaToViewModel) garvaToFragment.getViewModel()).getCurrentValue()).projectFrameRate, currentMediaAsset.getSpeedFactor()));
                }
                return Unit.INSTANCE;
            // Variant 16 turns an absolute time into a position inside the selected asset by
            // subtracting the asset's start position: 12000 with a start of 10000 gives 2000 ms.
            case 16:
                long longValue = ((Number) obj).longValue();
                ViewBinding viewBindingHolder3 = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder3);
                GarvaToBinding garvaToBinding2 = (GarvaToBinding) viewBindingHolder3;
                garvaToBinding2.oscillogramView.setOscillogramPositionMs(longValue - ((GarvaToViewModel) garvaToFragment.getViewModel()).getSelectedMediaAsset().getStartPosition());
                return Unit.INSTANCE;
            // Variant 17 keeps oscillogram processing active only while the state is Play; any
            // other PlaybackState turns it off.
            case 17:
                PlaybackState playbackState = (PlaybackState) obj;
                Intrinsics.checkNotNullParameter(playbackState, "playerState");
                ViewBinding viewBindingHolder4 = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder4);
                GarvaToBinding garvaToBinding3 = (GarvaToBinding) viewBindingHolder4;
                garvaToBinding3.oscillogramView.setProcessingActive(playbackState == PlaybackState.Play);
                return Unit.INSTANCE;
            // Variant 18 takes the default branch of updateItems and sets selectionButton's
            // selected state by whether the list is empty.
            case 18:
                updateItems((List) obj);
                return Unit.INSTANCE;
            // Variant 19 accepts a nullable TitleLayer, and null is a meaningful input here: both
            // layer buttons are enabled when a layer is present and disabled when the value is
            // null.
            case 19:
                TitleLayer titleLayer = (TitleLayer) obj;
                ViewBinding viewBindingHolder5 = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder5);
                GarvaToBinding garvaToBinding4 = (GarvaToBinding) viewBindingHolder5;
                garvaToBinding4.layerHandleButton.setEnabled(titleLayer != null);
                ViewBinding viewBindingHolder6 = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder6);
                GarvaToBinding garvaToBinding5 = (GarvaToBinding) viewBindingHolder6;
                garvaToBinding5.layerActionButton.setEnabled(titleLayer != null);
                return Unit.INSTANCE;
            case 20:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit16 = Unit.INSTANCE;
                return unit16;
            case 21:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit17 = Unit.INSTANCE;
                return unit17;
            case 22:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit18 = Unit.INSTANCE;
                return unit18;
            case 23:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit19 = Unit.INSTANCE;
                return unit19;
            case 24:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit20 = Unit.INSTANCE;
                return unit20;
            // Variant 25 updates the video solo and hide buttons and variant 26 the audio pair,
            // both through applySoloHideMode.
            case 25:
                applySoloHideMode((TrackSoloMode) obj);
                Unit unit21 = Unit.INSTANCE;
                return unit21;
            case 26:
                applySoloHideMode((TrackSoloMode) obj);
                Unit unit22 = Unit.INSTANCE;
                return unit22;
            case 27:
                onToggleChanged(((Boolean) obj).booleanValue());
                Unit unit23 = Unit.INSTANCE;
                return unit23;
            // Variant 28 and any unlisted variant unwrap a Number to int for setControlEnabled,
            // which drives btnFirst for 28 and btnSecond otherwise.
            case 28:
                setControlEnabled(((Number) obj).intValue());
                Unit unit24 = Unit.INSTANCE;
                return unit24;
            default:
                setControlEnabled(((Number) obj).intValue());
                Unit unit25 = Unit.INSTANCE;
                return unit25;
        }
    }

    /**
     * Keeps the solo and hide buttons mutually exclusive: Solo selects the solo button and clears
     * hide, Hide does the reverse, and Nothing clears both. Any other constant leaves the buttons
     * as they were. Variant 25 applies this to the video buttons and every other variant to the
     * audio buttons.
     */
    public final void applySoloHideMode(TrackSoloMode soloHideMode) {
        BaseProgressFragment baseProgressFragment = this.fragment;
        switch (this.variant) {
            case 25:
                // The check runs before the enum switch, so a null mode fails here, naming the
                // parameter, rather than inside the switch.
                Intrinsics.checkNotNullParameter(soloHideMode, "videoSoloHideMode");
                switch (soloHideMode) {
                    case Solo:
                        ViewBinding viewBindingHolder = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder);
                        ((GarvaToBinding) viewBindingHolder).videoSoloButton.setSelected(true);
                        ViewBinding viewBindingHolder2 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder2);
                        ((GarvaToBinding) viewBindingHolder2).videoHideButton.setSelected(false);
                        return;
                    case Hide:
                        ViewBinding viewBindingHolder3 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder3);
                        ((GarvaToBinding) viewBindingHolder3).videoSoloButton.setSelected(false);
                        ViewBinding viewBindingHolder4 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder4);
                        ((GarvaToBinding) viewBindingHolder4).videoHideButton.setSelected(true);
                        return;
                    case Nothing:
                        ViewBinding viewBindingHolder5 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder5);
                        ((GarvaToBinding) viewBindingHolder5).videoSoloButton.setSelected(false);
                        ViewBinding viewBindingHolder6 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder6);
                        ((GarvaToBinding) viewBindingHolder6).videoHideButton.setSelected(false);
                        return;
                    default:
                        return;
                }
            default:
                Intrinsics.checkNotNullParameter(soloHideMode, "audioSoloHideMode");
                switch (soloHideMode) {
                    case Solo:
                        ViewBinding viewBindingHolder7 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder7);
                        ((GarvaToBinding) viewBindingHolder7).audioSoloButton.setSelected(true);
                        ViewBinding viewBindingHolder8 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder8);
                        ((GarvaToBinding) viewBindingHolder8).audioHideButton.setSelected(false);
                        return;
                    case Hide:
                        ViewBinding viewBindingHolder9 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder9);
                        ((GarvaToBinding) viewBindingHolder9).audioSoloButton.setSelected(false);
                        ViewBinding viewBindingHolder10 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder10);
                        ((GarvaToBinding) viewBindingHolder10).audioHideButton.setSelected(true);
                        return;
                    case Nothing:
                        ViewBinding viewBindingHolder11 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder11);
                        ((GarvaToBinding) viewBindingHolder11).audioSoloButton.setSelected(false);
                        ViewBinding viewBindingHolder12 = baseProgressFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder12);
                        ((GarvaToBinding) viewBindingHolder12).audioHideButton.setSelected(false);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Gives the Boolean a meaning for each variant; several branches act only on true and ignore
     * false.
     */
    public final void onToggleChanged(boolean z) {
        // Starts as 0, which is View.VISIBLE, and only variant 22 changes it.
        int i = 0;
        GarvaToFragment garvaToFragment = this.fragment;
        switch (this.variant) {
            // Variant 0: true recomputes the tooltip anchors, and false hides the tooltip view
            // with GONE, so it also takes no layout space; a null tooltip view is skipped.
            case 0:
                if (z) {
                    garvaToFragment.updateTooltipAnchors();
                } else {
                    View view2 = garvaToFragment.tooltipView;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                }
                return;
            // Variants 1, 4, 20 and 21 refresh the project view model only when the flag is true
            // and the screen's current garvaToType is their own type (AudioEffects, VeldaDex,
            // TitleSettings and VideoEffects). A true value that arrives while another type is
            // shown does nothing.
            case 1:
                if (z && ((GarvaToViewModel) garvaToFragment.getViewModel()).getGarvaToType() == GarvaToType.AudioEffects) {
                    garvaToFragment.getProjectViewModel().refreshState();
                }
                return;
            // Variants 2, 5 and 24 copy the flag onto the primary, secondary and tertiary key
            // point indicators.
            case 2:
                ViewBinding viewBindingHolder = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder);
                ((GarvaToBinding) viewBindingHolder).keyPointsPrimary.setHasKeyPoints(z);
                return;
            case 5:
                ViewBinding viewBindingHolder8 = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder8);
                ((GarvaToBinding) viewBindingHolder8).keyPointsSecondary.setHasKeyPoints(z);
                return;
            case 4:
                if (z && ((GarvaToViewModel) garvaToFragment.getViewModel()).getGarvaToType() == GarvaToType.VeldaDex) {
                    garvaToFragment.getProjectViewModel().refreshState();
                }
                return;
            // Variant 14: while the flag is true, neither btnFirst nor btnSecond accepts clicks,
            // and false makes both clickable again. Clickability is a separate view property from
            // the enabled state that setControlEnabled sets.
            case 14:
                if (z) {
                    ViewBinding viewBindingHolder2 = garvaToFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder2);
                    ((GarvaToBinding) viewBindingHolder2).btnFirst.setClickable(false);
                    ViewBinding viewBindingHolder3 = garvaToFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder3);
                    ((GarvaToBinding) viewBindingHolder3).btnSecond.setClickable(false);
                    return;
                }
                ViewBinding viewBindingHolder4 = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder4);
                ((GarvaToBinding) viewBindingHolder4).btnFirst.setClickable(true);
                ViewBinding viewBindingHolder5 = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder5);
                ((GarvaToBinding) viewBindingHolder5).btnSecond.setClickable(true);
                return;
            case 20:
                if (z && ((GarvaToViewModel) garvaToFragment.getViewModel()).getGarvaToType() == GarvaToType.TitleSettings) {
                    garvaToFragment.getProjectViewModel().refreshState();
                }
                return;
            case 21:
                if (z && ((GarvaToViewModel) garvaToFragment.getViewModel()).getGarvaToType() == GarvaToType.VideoEffects) {
                    garvaToFragment.getProjectViewModel().refreshState();
                }
                return;
            // Variant 22 shows btnKeyMask when the flag is true and hides it with 8, which is
            // View.GONE, when it is false. It then passes the same flag to
            // setChromaKeyMaskChecked, so the view model follows the button's visibility.
            case 22:
                ViewBinding viewBindingHolder6 = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder6);
                View keyMaskButton = ((GarvaToBinding) viewBindingHolder6).btnKeyMask;
                Intrinsics.checkNotNullExpressionValue(keyMaskButton, "binding.btnKeyMask");
                if (!z) {
                    i = 8;
                }
                keyMaskButton.setVisibility(i);
                ((GarvaToViewModel) garvaToFragment.getViewModel()).setChromaKeyMaskChecked(z);
                return;
            // Variant 23 clears the key mask selection when the flag is true; false leaves the
            // selection untouched.
            case 23:
                if (z) {
                    ((GarvaToViewModel) garvaToFragment.getViewModel()).setKeyMaskSelected(false);
                }
                return;
            case 24:
                ViewBinding viewBindingHolder9 = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder9);
                ((GarvaToBinding) viewBindingHolder9).keyPointsTertiary.setHasKeyPoints(z);
                return;
            // Variant 27, and any variant without its own case, copies the flag onto btnKeyMask's
            // selected state.
            default:
                ViewBinding viewBindingHolder7 = garvaToFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder7);
                ((GarvaToBinding) viewBindingHolder7).btnKeyMask.setSelected(z);
                return;
        }
    }
}
