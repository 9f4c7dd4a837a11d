/*
 * Routes one-argument callbacks to updates on an ExternalPreviewPresentation, with the behaviour
 * chosen by the index fixed at construction. invoke maps the index to player events that restart
 * playback, playback-state changes that swap the play icon, loading flags that refresh or blank
 * the preview, or, for index 5, a new media selection. Each branch first asks the owner which
 * source is active (empty project, video or transition) and acts only for its own source. The
 * owner's view models and image loader must be set before a callback reads them, or an
 * uninitialized-property exception is thrown.
 */
package app.editor.preview;

import android.util.Size;
import android.view.View;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.MediaAsset;

import player.VideoPlayer;

import kotlinx.coroutines.Dispatchers;

import com.bumptech.glide.request.RequestOptions;

import app.viewmodel.StateViewModel;

import kotlin.jvm.functions.Function1;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.Lambda;

import app.ui.controls.PlaybackState;

import app.player.ui.PreviewViewModel;

// (TransitionPreviewViewState is app.player5.ViewState, named in full below)

// (VideoPreviewViewState is app.editor2.ViewState, named in full below)

import app.ui.binding.ExternalPresentationBinding;

import app.editor3.AudioSelection;
import app.editor3.ImageSelection;
import app.editor3.MediaSelection;
import app.editor3.TitleSelection;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewActionHandler extends Lambda implements Function1 {
    /**
     * Selects the callback role; invoke recognises 0 to 8, and any other value takes the
     * player-event path in handleEvent.
     */
    public final int index;

    public final ExternalPreviewPresentation owner;

    public PreviewActionHandler(ExternalPreviewPresentation externalPreviewPresentation, int index) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
        this.index = index;
        this.owner = externalPreviewPresentation;
    }

    /**
     * Reached for indexes 1, 6 and any unlisted index; it calls updatePlayback only when the
     * owner's active source matches: 1 needs an empty project, 6 a transition source, every other
     * index a video source.
     */
    public final void handleEvent(VideoPlayer videoPlayer) {
        ExternalPreviewPresentation externalPreviewPresentation;
        int defaultValue;
        int mode = this.index;
        if (mode != 1) {
            if (mode != 6) {
                externalPreviewPresentation = this.owner;
                defaultValue = ExternalPreviewPresentation.DEFAULT_VALUE;
                if (externalPreviewPresentation.isVideoSource()) {
                    externalPreviewPresentation.updatePlayback();
                }
            } else {
                externalPreviewPresentation = this.owner;
                defaultValue = ExternalPreviewPresentation.DEFAULT_VALUE;
                if (externalPreviewPresentation.isTransitionSource()) {
                    externalPreviewPresentation.updatePlayback();
                }
            }
        } else {
            externalPreviewPresentation = this.owner;
            defaultValue = ExternalPreviewPresentation.DEFAULT_VALUE;
            if (externalPreviewPresentation.isProjectEmpty()) {
                externalPreviewPresentation.updatePlayback();
            }
        }
    }

    /**
     * Reached for indexes 4, 7 and 8. Index 4 takes the loop flag from playerViewModel and 8 from
     * videoPreviewViewModel, both handing it to updatePlayIcon, while 7 sets the transition icon
     * itself.
     */
    public final void handlePlayerState(PlaybackState playerState) {
        int mode = this.index;
        ExternalPreviewPresentation externalPreviewPresentation = this.owner;
        int defaultValue;
        if (mode != 4) {
            if (mode != 7) {
                // A null state throws here, before any view or view model is touched.
                Intrinsics.checkNotNullParameter(playerState, "playerState");
                defaultValue = ExternalPreviewPresentation.DEFAULT_VALUE;
                if (externalPreviewPresentation.isVideoSource()) {
                    StateViewModel videoPreviewViewModel = externalPreviewPresentation.videoPreviewViewModel;
                    if (videoPreviewViewModel != null) {
                        ExternalPreviewPresentation.updatePlayIcon(externalPreviewPresentation, playerState, ((app.editor2.ViewState) videoPreviewViewModel.getCurrentValue()).isLoopPlay);
                    } else {
                        // An unset view model is reported by its name rather than failing later on
                        // a bare null dereference.
                        Intrinsics.throwUninitializedPropertyAccessException("videoPreviewViewModel");
                        throw null;
                    }
                }
            } else {
                Intrinsics.checkNotNullParameter(playerState, "playerState");
                defaultValue = ExternalPreviewPresentation.DEFAULT_VALUE;
                if (externalPreviewPresentation.isTransitionSource()) {
                    // Play maps to a pause icon and Pause to the play icon; any other state leaves
                    // the button as it was.
                    switch (playerState) {
                        case Play: {
                            // The loop pause icon is used only while loop playback is on for the
                            // transition preview; otherwise the plain pause icon is shown.
                            if (((app.player5.ViewState) externalPreviewPresentation.transitionPreviewViewModel.getCurrentValue()).isLoopPlay) {
                                ((ExternalPresentationBinding) externalPreviewPresentation.getBinding()).playButton.setImageResource(R.drawable.ic_pause_loop);
                                break;
                            }
                            ((ExternalPresentationBinding) externalPreviewPresentation.getBinding()).playButton.setImageResource(R.drawable.ic_pause);
                            break;
                        }
                        case Pause: {
                            ((ExternalPresentationBinding) externalPreviewPresentation.getBinding()).playButton.setImageResource(R.drawable.ic_play);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(playerState, "playerState");
            defaultValue = ExternalPreviewPresentation.DEFAULT_VALUE;
            if (externalPreviewPresentation.isProjectEmpty()) {
                StateViewModel playerViewModel = externalPreviewPresentation.playerViewModel;
                if (playerViewModel != null) {
                    ExternalPreviewPresentation.updatePlayIcon(externalPreviewPresentation, playerState, ((PlayerViewState) playerViewModel.getCurrentValue()).isLoopPlay);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                    throw null;
                }
            }
        }
    }

    /**
     * Reached for indexes 0, 2 and 3. Index 2 blanks the preview once loading has finished on an
     * empty project; 0 and 3 call refreshPreview whenever the project is empty, whatever the flag
     * says.
     */
    public final void updateLoading(boolean loading) {
        int mode = this.index;
        ExternalPreviewPresentation externalPreviewPresentation = this.owner;
        int defaultValue;
        if (mode != 0) {
            if (mode != 2) {
                defaultValue = ExternalPreviewPresentation.DEFAULT_VALUE;
                if (externalPreviewPresentation.isProjectEmpty()) {
                    ExternalPreviewPresentation.refreshPreview(externalPreviewPresentation);
                }
            } else {
                defaultValue = ExternalPreviewPresentation.DEFAULT_VALUE;
                // Example: index 2 with loading false on an empty project shows the placeholder,
                // drops the previous bitmap and hides previewImage; with loading true nothing
                // changes.
                if (externalPreviewPresentation.isProjectEmpty() && !loading) {
                    ((ExternalPresentationBinding) externalPreviewPresentation.getBinding()).placeholderView.setVisibility(View.VISIBLE);
                    ((ExternalPresentationBinding) externalPreviewPresentation.getBinding()).previewImage.setImageBitmap(null);
                    ((ExternalPresentationBinding) externalPreviewPresentation.getBinding()).previewImage.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            defaultValue = ExternalPreviewPresentation.DEFAULT_VALUE;
            if (externalPreviewPresentation.isProjectEmpty()) {
                ExternalPreviewPresentation.refreshPreview(externalPreviewPresentation);
            }
        }
    }

    /**
     * Dispatches on index: 0, 2 and 3 go to updateLoading, 4, 7 and 8 to handlePlayerState, 1, 6
     * and unlisted values to handleEvent, each casting the argument to that handler's type. Only 5
     * falls out of the switch into the selection handling below.
     */
    @Override
    public final Object invoke(Object object) {
        ExternalPreviewPresentation externalPreviewPresentation;
        int defaultValue;
        int mode = this.index;
        switch (mode) {
            default: {
                this.handleEvent((VideoPlayer) object);
                return Unit.INSTANCE;
            }
            case 8: {
                this.handlePlayerState((PlaybackState) object);
                return Unit.INSTANCE;
            }
            case 7: {
                this.handlePlayerState((PlaybackState) object);
                return Unit.INSTANCE;
            }
            case 6: {
                this.handleEvent((VideoPlayer) object);
                return Unit.INSTANCE;
            }
            case 4: {
                this.handlePlayerState((PlaybackState) object);
                return Unit.INSTANCE;
            }
            case 3: {
                // Unboxing the Boolean means a null argument throws a NullPointerException here.
                this.updateLoading((Boolean) object);
                return Unit.INSTANCE;
            }
            case 2: {
                this.updateLoading((Boolean) object);
                return Unit.INSTANCE;
            }
            case 1: {
                this.handleEvent((VideoPlayer) object);
                return Unit.INSTANCE;
            }
            case 0: {
                this.updateLoading((Boolean) object);
                return Unit.INSTANCE;
            }
            case 5:
        }
        // Index 5: the argument must be a non-null MediaSelection, checked right after the cast.
        MediaSelection previewState = (MediaSelection) object;
        Intrinsics.checkNotNullParameter(previewState, "previewState");
        defaultValue = ExternalPreviewPresentation.DEFAULT_VALUE;
        externalPreviewPresentation = this.owner;
        // The play icon is resynced from the first matching source, tried in the order empty
        // project, video, transition; the current state is read once for playerState and again for
        // isLoopPlay.
        if (externalPreviewPresentation.isProjectEmpty()) {
            StateViewModel playerViewModel = externalPreviewPresentation.playerViewModel;
            if (playerViewModel != null) {
                PlayerViewState playerViewState = (PlayerViewState) playerViewModel.getCurrentValue();
                playerViewModel = externalPreviewPresentation.playerViewModel;
                if (playerViewModel != null) {
                    PlayerViewState loopViewState = (PlayerViewState) playerViewModel.getCurrentValue();
                    ExternalPreviewPresentation.updatePlayIcon(externalPreviewPresentation, playerViewState.playerState, loopViewState.isLoopPlay);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                throw null;
            }
        } else if (externalPreviewPresentation.isVideoSource()) {
            StateViewModel videoPreviewViewModel = externalPreviewPresentation.videoPreviewViewModel;
            if (videoPreviewViewModel != null) {
                app.editor2.ViewState videoPreviewViewState = (app.editor2.ViewState) videoPreviewViewModel.getCurrentValue();
                videoPreviewViewModel = externalPreviewPresentation.videoPreviewViewModel;
                if (videoPreviewViewModel != null) {
                    app.editor2.ViewState loopViewState = (app.editor2.ViewState) videoPreviewViewModel.getCurrentValue();
                    ExternalPreviewPresentation.updatePlayIcon(externalPreviewPresentation, videoPreviewViewState.playerState, loopViewState.isLoopPlay);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("videoPreviewViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("videoPreviewViewModel");
                throw null;
            }
        } else if (externalPreviewPresentation.isTransitionSource()) {
            StateViewModel transitionPreviewViewModel = externalPreviewPresentation.transitionPreviewViewModel;
            if (transitionPreviewViewModel != null) {
                app.player5.ViewState transitionViewState = (app.player5.ViewState) transitionPreviewViewModel.getCurrentValue();
                transitionPreviewViewModel = externalPreviewPresentation.transitionPreviewViewModel;
                if (transitionPreviewViewModel != null) {
                    app.player5.ViewState loopViewState = (app.player5.ViewState) transitionPreviewViewModel.getCurrentValue();
                    ExternalPreviewPresentation.updatePlayIcon(externalPreviewPresentation, transitionViewState.playerState, loopViewState.isLoopPlay);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("transitionPreviewViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("transitionPreviewViewModel");
                throw null;
            }
        }
        // This runs after the icon update whichever source matched. It shows the placeholder first
        // so that the type branches below, which hide it, win for an image, title or audio
        // selection.
        if (this.owner.hasPlayableSource()) {
            ((ExternalPresentationBinding) this.owner.getBinding()).placeholderView.setVisibility(View.VISIBLE);
            this.owner.setSpinnerVisible(false);
            this.owner.updatePlayback();
        }
        // The checks below are separate ifs, not an else chain, each keyed on the selection's
        // runtime type.
        if (previewState instanceof ImageSelection) {
            ((ExternalPresentationBinding) this.owner.getBinding()).placeholderView.setVisibility(View.INVISIBLE);
            MediaAsset.Image image = ((ImageSelection) previewState).image;
            // A null image keeps the placeholder hidden, starts no load and leaves the spinner as
            // it was.
            if (image != null) {
                this.owner.setSpinnerVisible(true);
                if (this.owner.effectViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imagePreviewViewModel");
                    throw null;
                }
                // fitSize comes from PreviewViewModel.scaledSize with maxSize.x as the limit; its
                // width and height become the Glide override, so the bitmap is decoded at that
                // size.
                Size fitSize = PreviewViewModel.scaledSize(image, this.owner.maxSize.x);
                RequestManager glide = this.owner.imageLoader;
                if (glide == null) {
                    RequestManager missing = null;
                    Intrinsics.throwUninitializedPropertyAccessException("glide");
                    throw null;
                }
                RequestBuilder request = ((RequestBuilder) glide.asBitmap().placeholder(R.drawable.ic_place_holder))
                        .load(image.getSrc()).apply(new RequestOptions().override(fitSize.getWidth(), fitSize.getHeight()));
                // Glide delivers the bitmap asynchronously to a PreviewBitmapTarget bound to the
                // owner, after this method has returned.
                request.into(new PreviewBitmapTarget(this.owner));
            }
        }
        if (previewState instanceof TitleSelection) {
            ((ExternalPresentationBinding) this.owner.getBinding()).placeholderView.setVisibility(View.INVISIBLE);
            this.owner.setSpinnerVisible(true);
            // The spinner is turned on before a TitlePreviewCoroutine, given the owner and the
            // selection, is handed to the call below together with the default dispatcher.
            l3.R0(l3.c(Dispatchers.getDefault()), null, null, new TitlePreviewCoroutine(this.owner, previewState, null), 3);
        }
        // Audio has no picture, so a fixed audio icon takes the place of the preview image.
        if (previewState instanceof AudioSelection) {
            ((ExternalPresentationBinding) this.owner.getBinding()).placeholderView.setVisibility(View.INVISIBLE);
            ((ExternalPresentationBinding) this.owner.getBinding()).previewImage.setImageResource(R.drawable.ic_audio);
        }
        // Every path ends by returning Unit, since Function1 must return a value.
        return Unit.INSTANCE;
    }
}
