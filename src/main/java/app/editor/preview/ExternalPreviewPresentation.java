/*
 * Shows a playback preview on a secondary display, building on ExternalPresentation, which takes a
 * Context and a Display. onCreate takes a view-model factory and a display controller from the
 * ServiceHolder component. It then creates view models in the presentation's own ViewModelStore
 * and registers forever-observers whose callbacks go through four lazily built DiffDispatcher
 * holders. The project selection decides which player feeds the PreviewTextureView: the main
 * player for an empty selection, the video preview player for a video selection, or the transition
 * state's playback otherwise. dismiss clears the store and the dispatchers' last values before
 * releasing the view and calling the superclass.
 */
package app.editor.preview;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.b_2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.RequestManager;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.ui.binding.ExternalPresentationBinding;
import app.ui.controls.PlaybackState;
import app.fragment.delegate.LiveDataObserverAdapter;
import app.di2.AppComponent;
import app.di2.ServiceHolder;
import app.presentation.ExternalDisplayController;
import app.player.ui.PreviewViewModel;
import player.VideoPlayer;
import app.player.ui2.TitleViewModel;
import com.bumptech.glide.RequestManager;
import app.player4.PlaybackEvent;
import app.player4.PlayerViewModel;
import app.player4.PlayerViewState;
import app.player4.ProjectAction;
import app.editor3.EmptySelection;
import app.editor3.EditorViewModel;
import app.editor3.TransitionSelection;
import app.editor3.VideoSelection;
import rendering.PlaybackRenderer;
import rendering.RenderTask;
import app.preview.PreviewTextureView;
import app.title.TitleEditorViewModel;
// (TransitionPreviewViewModel is app.player5.PlayerViewModel, named in full below)
import app.player5.ViewState;
import kotlin.Lazy;
import kotlin.NotImplementedError;
import app.viewmodel.DiffDispatcher;
import kotlin.LazyKt;
// (VideoPreviewViewModel is app.editor2.PlayerViewModel, named in full below)

public final class ExternalPreviewPresentation extends ExternalPresentation {
    /**
     * The class's static int that the decompiled listeners read into an unused local before
     * they act (PreviewActionHandler); nothing uses its value.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set to true as the first step of dismiss, before the view-model store is cleared.
     */
    public boolean dismissed;
    /**
     * This and the following view-model and service fields stay null until onCreate assigns them.
     * Every read goes through a null check that throws UninitializedPropertyAccessException naming
     * the field, so these methods must not run before onCreate.
     */
    public ExternalDisplayController externalDisplayManager;
    public app.editor2.PlayerViewModel videoPreviewViewModel;
    public EditorViewModel projectViewModel;
    public PlayerViewModel playerViewModel;
    /**
     * Null until addPlaybackView creates the view. It is reset to null each time the playback
     * container's children are removed, so a later updatePlayback builds a new view.
     */
    public PreviewTextureView playbackView;
    public PreviewViewModel effectViewModel;
    public TitleViewModel exportViewModel;
    public RequestManager imageLoader;
    public app.player5.PlayerViewModel transitionPreviewViewModel;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Each holder is created on its first getValue from a ToolbarItemsProvider with its own index
     * and is read as a DiffDispatcher. Its lastValue is nulled in dismiss.
     */
    public final Lazy playerStateHolder;
    public final Lazy videoPreviewStateHolder;
    public final Lazy projectStateHolder;
    public final Lazy transitionStateHolder;
    /**
     * Owned by this presentation rather than an activity, so the view models obtained from it live
     * until dismiss clears it.
     */
    public final ViewModelStore viewModelStore;
    /**
     * Filled, together with maxSize, by Display.getCurrentSizeRange in onCreate.
     */
    public final Point minSize = new Point();
    public final Point maxSize = new Point();

    /**
     * Only prepares the store and the lazy holders; no view model or view exists until onCreate
     * runs.
     */
    public ExternalPreviewPresentation(Context context, Display display) {
        super(context, display);
        this.viewModelStore = new ViewModelStore();
        int i = 1;
        this.playerStateHolder = LazyKt.lazy(new ToolbarItemsProvider(this, i));
        int i2 = 4;
        this.videoPreviewStateHolder = LazyKt.lazy(new ToolbarItemsProvider(this, i2));
        this.projectStateHolder = LazyKt.lazy(new ToolbarItemsProvider(this, 2));
        this.transitionStateHolder = LazyKt.lazy(new ToolbarItemsProvider(this, 3));
    }

    /**
     * Picks the play/pause drawable for the reported state. Play with reversePlay true shows
     * ic_pause_loop and with false shows ic_pause, ReversePlay shows ic_pause, and Pause shows
     * ic_play. Any other state leaves the current icon untouched.
     */
    public static final void updatePlayIcon(ExternalPreviewPresentation that, PlaybackState state, boolean reversePlay) {
        switch (state) {
            case Play:
                if (reversePlay) {
                    ((ExternalPresentationBinding) that.getBinding()).playPauseButton.setImageResource(R.drawable.ic_pause_loop);
                    return;
                } else {
                    ((ExternalPresentationBinding) that.getBinding()).playPauseButton.setImageResource(R.drawable.ic_pause);
                    return;
                }
            case Pause:
                ((ExternalPresentationBinding) that.getBinding()).playPauseButton.setImageResource(R.drawable.ic_play);
                return;
            case ReversePlay:
                ((ExternalPresentationBinding) that.getBinding()).playPauseButton.setImageResource(R.drawable.ic_pause);
                return;
            default:
                return;
        }
    }

    /**
     * Switches between the still background image and the live playback container, based on the
     * player view state's isBackgroundImageStubVisible flag.
     */
    public static final void refreshPreview(ExternalPreviewPresentation that) {
        PlayerViewModel playerViewModel = that.playerViewModel;
        if (playerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            throw null;
        }
        // Stub case: the spinner runs and the stub bitmap fills the screen with CENTER_CROP. The
        // playback container is made INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        if (((PlayerViewState) playerViewModel.getCurrentValue()).isBackgroundImageStubVisible) {
            that.setSpinnerVisible(true);
            ((ExternalPresentationBinding) that.getBinding()).backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageView imageView = ((ExternalPresentationBinding) that.getBinding()).backgroundImageView;
            PlayerViewModel stateSource = that.playerViewModel;
            if (stateSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                throw null;
            }
            imageView.setImageBitmap(((PlayerViewState) stateSource.getCurrentValue()).backgroundImageStub);
            ((ExternalPresentationBinding) that.getBinding()).backgroundImageView.setVisibility(View.VISIBLE);
            ((ExternalPresentationBinding) that.getBinding()).playbackContainer.setVisibility(View.INVISIBLE);
            return;
        }
        // Live case: the order reverses, and the bitmap is set to null so the image view drops its
        // reference to the stub.
        that.setSpinnerVisible(false);
        ((ExternalPresentationBinding) that.getBinding()).backgroundImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((ExternalPresentationBinding) that.getBinding()).playbackContainer.setVisibility(View.VISIBLE);
        ((ExternalPresentationBinding) that.getBinding()).backgroundImageView.setVisibility(View.INVISIBLE);
        ((ExternalPresentationBinding) that.getBinding()).backgroundImageView.setImageBitmap(null);
    }

    /**
     * Tears the view down only when the selection is empty and the action equals
     * PlaybackEvent.OnStopped. With playbackView null, the next updatePlayback creates a fresh
     * view instead of rebinding.
     */
    public static final void clearPlaybackView(ExternalPreviewPresentation externalPreviewPresentation, ProjectAction projectAction) {
        if (externalPreviewPresentation.isProjectEmpty() && Intrinsics.areEqual(projectAction, PlaybackEvent.OnStopped)) {
            ((ExternalPresentationBinding) externalPreviewPresentation.getBinding()).playbackContainer.removeAllViews();
            externalPreviewPresentation.playbackView = null;
        }
    }

    @Override
    public final void dismiss() {
        this.dismissed = true;
        // ViewModelStore.clear calls onCleared on every view model it holds, ending their use by
        // this presentation.
        this.viewModelStore.clear();
        ((DiffDispatcher) this.projectStateHolder.getValue()).lastValue = null;
        ((DiffDispatcher) this.playerStateHolder.getValue()).lastValue = null;
        ((DiffDispatcher) this.videoPreviewStateHolder.getValue()).lastValue = null;
        ((DiffDispatcher) this.transitionStateHolder.getValue()).lastValue = null;
        // Detach the observers registered in onCreate
        PlayerViewModel playerStateSource = this.playerViewModel;
        if (playerStateSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            throw null;
        }
        playerStateSource.getStateLiveData().removeObserver(new LiveDataObserverAdapter(3, new PlayerCallbackReference((DiffDispatcher) this.playerStateHolder.getValue(), 0)));
        PlayerViewModel playerEventSource = this.playerViewModel;
        if (playerEventSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            throw null;
        }
        playerEventSource.getEventLiveData().removeObserver(new LiveDataObserverAdapter(3, new PlayerCallbackReference(this, 1)));
        app.editor2.PlayerViewModel videoPreviewViewModel = this.videoPreviewViewModel;
        if (videoPreviewViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPreviewViewModel");
            throw null;
        }
        videoPreviewViewModel.getStateLiveData().removeObserver(new LiveDataObserverAdapter(3, new PlayerCallbackReference((DiffDispatcher) this.videoPreviewStateHolder.getValue(), 2)));
        EditorViewModel projectViewModel = this.projectViewModel;
        if (projectViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("projectViewModel");
            throw null;
        }
        projectViewModel.getStateLiveData().removeObserver(new LiveDataObserverAdapter(3, new PlayerCallbackReference((DiffDispatcher) this.projectStateHolder.getValue(), 3)));
        app.player5.PlayerViewModel transitionPreviewViewModel = this.transitionPreviewViewModel;
        if (transitionPreviewViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transitionPreviewViewModel");
            throw null;
        }
        transitionPreviewViewModel.getStateLiveData().removeObserver(new LiveDataObserverAdapter(3, new PlayerCallbackReference((DiffDispatcher) this.transitionStateHolder.getValue(), 4)));
        // Only checks that onCreate assigned the controller; an unassigned field throws here
        // before any view is torn down.
        if (this.externalDisplayManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalDisplayManager");
            throw null;
        }
        getDisplay();
        PlayerViewModel playerViewModel = this.playerViewModel;
        if (playerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            throw null;
        }
        // While the player state is in audio-permission request mode, the playback view and its
        // container are left in place. Otherwise they are removed and playbackView is reset.
        if (!((PlayerViewState) playerViewModel.getCurrentValue()).isRequestAudioPermissionMode) {
            ((ExternalPresentationBinding) getBinding()).playbackContainer.removeAllViews();
            this.playbackView = null;
        }
        // The superclass dismiss runs last, after the teardown above.
        super.dismiss();
    }

    /**
     * Does nothing if a view already exists. It does not bind a player either; binding is done
     * later by attachPlayback.
     */
    public final void addPlaybackView() {
        if (this.playbackView == null) {
            ((ExternalPresentationBinding) getBinding()).playbackContainer.removeAllViews();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            PreviewTextureView previewTextureView = new PreviewTextureView(context);
            this.playbackView = previewTextureView;
            // The surface-created callback is set before the view is added to the container, so it
            // is already registered when the surface appears.
            previewTextureView.setOnSurfaceCreated(new ToolbarItemsProvider(this, 0));
            View view = this.playbackView;
            Intrinsics.checkNotNull(view);
            // Both -1 values are MATCH_PARENT, so the texture view fills the playback container.
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            FrameLayout frameLayout = ((ExternalPresentationBinding) getBinding()).playbackContainer;
            PreviewTextureView previewTextureView2 = this.playbackView;
            Intrinsics.checkNotNull(previewTextureView2);
            frameLayout.addView(previewTextureView2);
        }
    }

    /**
     * GONE removes the spinner from layout when hidden, and its animation is started or stopped to
     * match the visibility.
     */
    public final void setSpinnerVisible(boolean visible) {
        View progressPresentationView = ((ExternalPresentationBinding) getBinding()).spinnerProgressView;
        Intrinsics.checkNotNullExpressionValue(progressPresentationView, "binding.spinnerProgressView");
        progressPresentationView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            ((ExternalPresentationBinding) getBinding()).spinnerProgressView.start();
        } else {
            ((ExternalPresentationBinding) getBinding()).spinnerProgressView.stop();
        }
    }

    /**
     * Throws if called before onCreate has assigned the factory; onCreate assigns it before its
     * first call here.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    /**
     * True when the selection is empty, a VideoSelection or a TransitionSelection; any other
     * selection type returns false. attachPlayback uses this result to decide whether to bind at
     * all.
     */
    public final boolean hasPlayableSource() {
        EditorViewModel projectViewModel = this.projectViewModel;
        if (projectViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("projectViewModel");
            throw null;
        }
        if (!Intrinsics.areEqual(projectViewModel.getSelection(), EmptySelection.INSTANCE)) {
            EditorViewModel videoCheckSource = this.projectViewModel;
            if (videoCheckSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("projectViewModel");
                throw null;
            }
            if (!(videoCheckSource.getSelection() instanceof VideoSelection)) {
                EditorViewModel transitionCheckSource = this.projectViewModel;
                if (transitionCheckSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("projectViewModel");
                    throw null;
                }
                if (!(transitionCheckSource.getSelection() instanceof TransitionSelection)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * An empty selection means the main project player is the preview source.
     */
    public final boolean isProjectEmpty() {
        EditorViewModel projectViewModel = this.projectViewModel;
        if (projectViewModel != null) {
            return Intrinsics.areEqual(projectViewModel.getSelection(), EmptySelection.INSTANCE);
        }
        Intrinsics.throwUninitializedPropertyAccessException("projectViewModel");
        throw null;
    }

    /**
     * A VideoSelection routes playback through the video preview view model.
     */
    public final boolean isVideoSource() {
        EditorViewModel projectViewModel = this.projectViewModel;
        if (projectViewModel != null) {
            return projectViewModel.getSelection() instanceof VideoSelection;
        }
        Intrinsics.throwUninitializedPropertyAccessException("projectViewModel");
        throw null;
    }

    /**
     * A TransitionSelection routes playback through the transition view model's current playback.
     */
    public final boolean isTransitionSource() {
        EditorViewModel projectViewModel = this.projectViewModel;
        if (projectViewModel != null) {
            return projectViewModel.getSelection() instanceof TransitionSelection;
        }
        Intrinsics.throwUninitializedPropertyAccessException("projectViewModel");
        throw null;
    }

    /**
     * Binds the player that matches the current selection to the existing view. The checks run in
     * the order empty, video, transition. In each branch it quietly returns if that source has no
     * player yet or if playbackView is null.
     */
    public final void attachPlayback() {
        PreviewTextureView previewTextureView;
        if (hasPlayableSource()) {
            if (isProjectEmpty()) {
                PlayerViewModel playerViewModel = this.playerViewModel;
                if (playerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                    throw null;
                }
                VideoPlayer player = playerViewModel.getPlayer();
                if (player == null || (previewTextureView = this.playbackView) == null) {
                    return;
                }
                previewTextureView.bindPlayback(player);
                return;
            }
            // Local used only by the video branch; assigned inside the condition below.
            PreviewTextureView previewTextureView2 = null;
            if (isVideoSource()) {
                app.editor2.PlayerViewModel videoPreviewViewModel = this.videoPreviewViewModel;
                if (videoPreviewViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoPreviewViewModel");
                    throw null;
                }
                VideoPlayer player2 = videoPreviewViewModel.getPlayer();
                if (player2 == null || (previewTextureView2 = this.playbackView) == null) {
                    return;
                }
                previewTextureView2.bindPlayback(player2);
                return;
            }
            if (isTransitionSource()) {
                app.player5.PlayerViewModel transitionPreviewViewModel = this.transitionPreviewViewModel;
                if (transitionPreviewViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transitionPreviewViewModel");
                    throw null;
                }
                // The transition player comes from the current ViewState rather than a getter, so
                // it is null until that state carries a playback.
                VideoPlayer videoPlayer = ((ViewState) transitionPreviewViewModel.getCurrentValue()).playback;
                if (videoPlayer == null || (previewTextureView = this.playbackView) == null) {
                    return;
                }
                previewTextureView.bindPlayback(videoPlayer);
            }
        }
    }

    /**
     * Ensures the view shows the player for the current selection. With no view it only creates
     * one and returns. With a view bound to a different player it rebuilds the view. Otherwise it
     * defers to attachPlayback.
     */
    public final void updatePlayback() {
        if (this.playbackView == null) {
            addPlaybackView();
            return;
        }
        // Picks the candidate player with the same priority as attachPlayback. The final else,
        // though, takes the transition state's playback for any selection that is neither empty
        // nor a video.
        VideoPlayer videoPlayer = null;
        if (isProjectEmpty()) {
            PlayerViewModel playerViewModel = this.playerViewModel;
            if (playerViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                throw null;
            }
            videoPlayer = playerViewModel.getPlayer();
        } else if (isVideoSource()) {
            app.editor2.PlayerViewModel videoPreviewViewModel = this.videoPreviewViewModel;
            if (videoPreviewViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoPreviewViewModel");
                throw null;
            }
            videoPlayer = videoPreviewViewModel.getPlayer();
        } else {
            app.player5.PlayerViewModel transitionPreviewViewModel = this.transitionPreviewViewModel;
            if (transitionPreviewViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("transitionPreviewViewModel");
                throw null;
            }
            VideoPlayer videoPlayer2 = ((ViewState) transitionPreviewViewModel.getCurrentValue()).playback;
            if (videoPlayer2 != null) {
                videoPlayer = videoPlayer2;
            }
        }
        // Rebuilds only when a candidate exists, the view already has a playback and the two
        // differ by equals. Example: the view is bound to the main player and the selection
        // changes to a video clip. The old renderer gets a RenderTask, the container is emptied
        // and a new view is created, and the method returns without binding.
        if (videoPlayer != null) {
            PreviewTextureView previewTextureView2 = this.playbackView;
            if ((previewTextureView2 != null ? previewTextureView2.getPlayback() : null) != null) {
                PreviewTextureView previewTextureView3 = this.playbackView;
                if (!Intrinsics.areEqual(videoPlayer, previewTextureView3 != null ? previewTextureView3.getPlayback() : null)) {
                    // Another player is bound: release the old renderer and rebuild the view
                    PreviewTextureView previewTextureView4 = this.playbackView;
                    if (previewTextureView4 != null) {
                        VideoPlayer boundPlayer = previewTextureView4.getPlayback();
                        if (boundPlayer != null) {
                            PlaybackRenderer renderer = boundPlayer.renderer;
                            if (renderer != null) {
                                Handler handler = renderer.workHandler;
                                if (handler != null) {
                                    // The task is posted to the renderer's own work handler, so it
                                    // runs there rather than on the calling thread; a null
                                    // renderer or handler skips it.
                                    handler.post(new RenderTask(renderer, 2));
                                }
                            }
                        }
                    }
                    ((ExternalPresentationBinding) getBinding()).playbackContainer.removeAllViews();
                    this.playbackView = null;
                    addPlaybackView();
                    return;
                }
            }
        }
        // Reached when there is no candidate, when the view has no playback yet, or when the same
        // player is already bound; attachPlayback then binds the selection's player.
        attachPlayback();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs first, before any use of getBinding below.
        super.onCreate(savedInstanceState);
        AppComponent appComponent = ServiceHolder.sharedInstance;
        // The shared component must be initialized before this presentation is created; otherwise
        // creation fails with NotImplementedError.
        if (appComponent == null) {
            throw new NotImplementedError("You should call 'init' method");
        }
        // The factory is assigned before the getViewModelFactory calls below, which would
        // otherwise throw.
        this.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get();
        this.externalDisplayManager = (ExternalDisplayController) appComponent.externalDisplayManagerProvider.get();
        setSpinnerVisible(false);
        // Records the display's smallest and largest current sizes into minSize and maxSize.
        getDisplay().getCurrentSizeRange(this.minSize, this.maxSize);
        // Every ViewModelProvider here wraps the same store, so each class resolves to one
        // instance per presentation, and all are cleared together in dismiss.
        this.projectViewModel = (EditorViewModel) new ViewModelProvider(this.viewModelStore, getViewModelFactory()).get(EditorViewModel.class);
        this.playerViewModel = (PlayerViewModel) new ViewModelProvider(this.viewModelStore, getViewModelFactory()).get(PlayerViewModel.class);
        this.videoPreviewViewModel = (app.editor2.PlayerViewModel) new ViewModelProvider(this.viewModelStore, getViewModelFactory()).get(app.editor2.PlayerViewModel.class);
        // Obtained only through the store, so it exists there and is cleared with the other view
        // models.
        TitleEditorViewModel titleEditorViewModel = (TitleEditorViewModel) new ViewModelProvider(this.viewModelStore, getViewModelFactory()).get(TitleEditorViewModel.class);
        this.effectViewModel = (PreviewViewModel) new ViewModelProvider(this.viewModelStore, getViewModelFactory()).get(PreviewViewModel.class);
        this.transitionPreviewViewModel = (app.player5.PlayerViewModel) new ViewModelProvider(this.viewModelStore, getViewModelFactory()).get(app.player5.PlayerViewModel.class);
        this.exportViewModel = (TitleViewModel) new ViewModelProvider(this.viewModelStore, getViewModelFactory()).get(TitleViewModel.class);
        RequestManager requests = r_2.o0(getContext());
        Intrinsics.checkNotNullExpressionValue(requests, "with(context)");
        this.imageLoader = requests;
        PlayerViewModel playerStateSource = this.playerViewModel;
        if (playerStateSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            throw null;
        }
        // observeForever ties the observer to no lifecycle, and LiveData delivers its current
        // value at once if one is set. Each state observer forwards to the DiffDispatcher for its
        // source, created here on first getValue.
        playerStateSource.getStateLiveData().observeForever(new LiveDataObserverAdapter(3, new PlayerCallbackReference((DiffDispatcher) this.playerStateHolder.getValue(), 5)));
        app.editor2.PlayerViewModel videoPreviewViewModel = this.videoPreviewViewModel;
        if (videoPreviewViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPreviewViewModel");
            throw null;
        }
        videoPreviewViewModel.getStateLiveData().observeForever(new LiveDataObserverAdapter(3, new PlayerCallbackReference((DiffDispatcher) this.videoPreviewStateHolder.getValue(), 6)));
        EditorViewModel projectViewModel = this.projectViewModel;
        if (projectViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("projectViewModel");
            throw null;
        }
        projectViewModel.getStateLiveData().observeForever(new LiveDataObserverAdapter(3, new PlayerCallbackReference((DiffDispatcher) this.projectStateHolder.getValue(), 7)));
        app.player5.PlayerViewModel transitionPreviewViewModel = this.transitionPreviewViewModel;
        if (transitionPreviewViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transitionPreviewViewModel");
            throw null;
        }
        transitionPreviewViewModel.getStateLiveData().observeForever(new LiveDataObserverAdapter(3, new PlayerCallbackReference((DiffDispatcher) this.transitionStateHolder.getValue(), 8)));
        PlayerViewModel playerEventSource = this.playerViewModel;
        if (playerEventSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            throw null;
        }
        // The event stream is observed separately from the state stream, and its callback wraps
        // the presentation itself rather than a dispatcher.
        playerEventSource.getEventLiveData().observeForever(new LiveDataObserverAdapter(3, new PlayerCallbackReference(this, 9)));
        ((ExternalPresentationBinding) getBinding()).playPauseButton.setOnClickListener(new PlayerClickListener(this, 0));
        ((ExternalPresentationBinding) getBinding()).rewindButton.setOnClickListener(new PlayerClickListener(this, 1));
        ((ExternalPresentationBinding) getBinding()).forwardButton.setOnClickListener(new PlayerClickListener(this, 2));
        ((ExternalPresentationBinding) getBinding()).playbackContainer.postDelayed(new b_2(this, 21), 500L);
    }
}
