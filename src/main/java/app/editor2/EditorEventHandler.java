/*
 * Single-argument callback for the player view model whose type code, fixed at construction,
 * decides both the argument it expects and the action. Types 0 and 2 take a time. Type 1 takes a
 * media asset and either marks the state failed or passes frame-rate and ratio values to
 * SpeedChangeApplier. Types 3 and 4 take a Unit click and switch speed, reverse play or
 * togglePlayback. Every other type, including the 5 used by RendererUpdateHandler, takes a list
 * for the view state. Each branch returns Unit.
 */
package app.editor2;

import kotlin.NoWhenBranchMatchedException;
import app.editor.state.DefaultState;
import app.ui.controls.PlaybackState;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.DefaultConstructorMarker;
import luma.media.PlaybackSpeed;
import player.VideoPlayer;

import java.util.List;

public final class EditorEventHandler extends Lambda implements Function1 {
    public final int type;
    public final PlayerViewModel viewModel;

    public EditorEventHandler(PlayerViewModel playerViewModel, int i) {
        super(1);
        this.type = i;
        this.viewModel = playerViewModel;
    }

    /**
     * Only types 3 and 4 reach this, so the default branch below handles type 4.
     */
    public final void onToggleClicked(Unit it) {
        PlayerViewModel this$0 = this.viewModel;
        switch (type) {
            case 3 -> {
                Intrinsics.checkNotNullParameter(it, "it");
                int i = PlayerViewModel.INITIAL_VALUE;
                // Type 3 while playing flips the speed. When not playing it only calls
                // togglePlayback(false).
                if (this$0.isPlaying()) {
                    ViewState viewState = (ViewState) this$0.getCurrentValue();
                    PlaybackSpeed playType;
                    // Normal becomes Speed2X and Speed2X becomes Normal. Any other speed throws
                    // NoWhenBranchMatchedException before the player or the state changes.
                    switch (viewState.playType) {
                        case Normal:
                            playType = PlaybackSpeed.Speed2X;
                            break;
                        case Speed2X:
                            playType = PlaybackSpeed.Normal;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    VideoPlayer player = this$0.getPlayer();
                    // With no player attached, the new speed is still written to the view state.
                    if (player != null) {
                        player.setPlayType(playType);
                    }
                    this$0.setViewState(ViewState.copy((ViewState) this$0.getCurrentValue(), false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, playType, null, null, null, 2013265919));
                } else {
                    this$0.togglePlayback(false);
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(it, "it");
                int i = PlayerViewModel.INITIAL_VALUE;
                // Type 4 while playing calls togglePlayback(false). When stopped, it either flips
                // the speed of an ongoing reverse play or switches the state into reverse play.
                if (this$0.isPlaying()) {
                    this$0.togglePlayback(false);
                } else {
                    ViewState currentState = (ViewState) this$0.getCurrentValue();
                    PlaybackState newPlayState = PlaybackState.ReversePlay;
                    // A click while already in ReversePlay only toggles the speed, using the same
                    // Normal and Speed2X swap as type 3.
                    if (currentState.playerState == newPlayState) {
                        ViewState viewState2 = (ViewState) this$0.getCurrentValue();
                        PlaybackSpeed playType2;
                        switch (viewState2.playType) {
                            case Normal:
                                playType2 = PlaybackSpeed.Speed2X;
                                break;
                            case Speed2X:
                                playType2 = PlaybackSpeed.Normal;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        VideoPlayer player2 = this$0.getPlayer();
                        if (player2 != null) {
                            player2.setPlayType(playType2);
                        }
                        this$0.setViewState(ViewState.copy((ViewState) this$0.getCurrentValue(), false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, playType2, null, null, null, 2013265919));
                    } else {
                        // On first entry, the player state becomes ReversePlay and both skip
                        // directions are then turned off.
                        this$0.setViewState(ViewState.copy((ViewState) this$0.getCurrentValue(), false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, newPlayState, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, null, null, null, 2147475455));
                        this$0.setCanSkipBackward(false);
                        this$0.setCanSkipForward(false);
                    }
                }
            }
        }
    }

    /**
     * Both branches act alike: only a time strictly above 1000 calls updateLoopFlags with false,
     * so 1500 triggers it while 1000 does not.
     */
    public final void onTimeTick(long j) {
        switch (type) {
            case 0 -> {
                if (j > 1000) {
                    PlayerViewModel.updateLoopFlags(this.viewModel, false);
                }
            }
            default -> {
                if (j > 1000) {
                    PlayerViewModel.updateLoopFlags(this.viewModel, false);
                }
            }
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Unit result = Unit.INSTANCE;
        // p1 is cast by type: a Number for 0 and 2, a MediaAsset for 1, a Unit for 3 and 4, and a
        // List otherwise. A mismatch throws ClassCastException.
        switch (type) {
            case 0:
                onTimeTick(((Number) p1).longValue());
                break;
            case 1:
                MediaAsset asset = (MediaAsset) p1;
                // A null asset is rejected with an exception before any state is read.
                Intrinsics.checkNotNullParameter(asset, "it");
                PlayerViewModel this$0 = this.viewModel;
                int i = PlayerViewModel.INITIAL_VALUE;
                // The comparison uses equals, so an asset equal to the current one leaves
                // everything unchanged.
                if (!Intrinsics.areEqual(((ViewState) this$0.getCurrentValue()).mediaAsset, asset)) {
                    // An unsupported video sets DefaultState.Failed, and no speed change is
                    // started.
                    if ((asset instanceof MediaAsset.Video) && ((MediaAsset.Video) asset).isUnsupportedVideo()) {
                        this$0.setViewState(ViewState.copy((ViewState) this$0.getCurrentValue(), false, false, null, null, 0.0f, 0.0f, null, DefaultState.Failed, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, null, null, null, 2147483391));
                    } else {
                        // speedState starts from the zoom level and speedState2 from the playback
                        // rate. The media type may replace either value before both are handed to
                        // SpeedChangeApplier in Ref.FloatRef holders.
                        Ref.FloatRef speedState = new Ref.FloatRef();
                        speedState.element = this$0.getZoomLevel();
                        Ref.FloatRef speedState2 = new Ref.FloatRef();
                        speedState2.element = this$0.getPlaybackRate();

                        if (asset instanceof MediaAsset.Video) {
                            speedState.element = ((MediaAsset.Video) asset).getFrameRate();
                            float f = ((MediaAsset.Video) asset).getVideoRotation();
                            // A rotation of 90 or 270 inverts the ratio: 1.7778 at rotation 90
                            // gives 1 / 1.7778 = 0.5625, while rotation 0 keeps 1.7778.
                            if (f != 90.0f && ((MediaAsset.Video) asset).getVideoRotation() != 270.0f) {
                                speedState2.element = ((MediaAsset.Video) asset).getRatio();
                            } else {
                                speedState2.element = 1.0f / ((MediaAsset.Video) asset).getRatio();
                            }
                        } else {
                            // Audio gets a fixed 60 for speedState. Other asset kinds keep the
                            // view model values.
                            if (asset instanceof MediaAsset.Audio) {
                                speedState.element = 60.0f;
                            }
                        }
                        SpeedChangeApplier applier = new SpeedChangeApplier(speedState2, this$0, speedState, asset, null);
                        l3.R0(this$0.coroutineScope, null, null, applier, 3);
                    }
                }
                break;
            case 2:
                onTimeTick(((Number) p1).longValue());
                break;
            case 3:
                onToggleClicked((Unit) p1);
                break;
            case 4:
                onToggleClicked((Unit) p1);
                break;
            default:
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "it");
                PlayerViewModel this$02 = this.viewModel;
                // Without playback in the view state, the list is dropped and the state stays as
                // it is.
                if (PlayerViewModel.getViewState(this$02).playback != null) {
                    this$02.setViewState(ViewState.copy((ViewState) this$02.getCurrentValue(), false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, list, null, 0, 0, false, false, null, null, null, null, null, 2146435071));
                    break;
                }
                break;
        }
        return result;
    }
}
