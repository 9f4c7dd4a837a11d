/*
 * Routes uncaught coroutine exceptions from many screens to handling specific to each screen. Each
 * constructor registers under CoroutineExceptionHandler.Key, keeps its argument as target and
 * fixes handlerType to a value from 0 to 18 that no other constructor uses. handleException later
 * switches on that value and casts target back to the matching type. Most view model cases pass
 * the model's scope, an empty context, CoroutineStart.DEFAULT and a new per-screen error coroutine
 * to l3.Q0, and some also print or log the exception. The two container cases and the drag
 * listener case report to analytics instead, and both storyline cases also reset local state.
 */
package app.luma.sorting;

import app.analytics.AnalyticsRepository;

import app.luma.sorting.AudioFiltersErrorCoroutine;
import app.audio.filters2.AudioFiltersViewModel;

import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

import app.luma.sorting.ClipEditorErrorCoroutine;
import app.luma.sorting.ClipEditorErrorCoroutine;
import app.luma.sorting.EditorErrorCoroutine;
import app.editor3.EditorViewModel;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineExceptionHandler;

import app.luma.sorting.ExportErrorCoroutine;
import app.exportimport.ExportViewModel;

import app.luma.sorting.VeldaDexErrorCoroutine;
import app.obvidor.VeldaDexViewModel;

import gallery.GalleryErrorCoroutine;
import app.gallery.GalleryViewModel;

import app.luma.sorting.ImportErrorCoroutine;
import app.exportimport.ImportViewModel;

import java.util.HashMap;

import library.LibraryErrorCoroutine;
import library.LibraryViewModel;

import logging.Logger;

import logs.LogTree;

import app.luma.sorting.MediaErrorCoroutine;
import app.dispute.DisputeViewModel;

import app.luma.sorting.PlayerErrorCoroutine;
import app.player4.PlayerViewModel;

import projects.ProjectListErrorCoroutine;
import app.project.ProjectListViewModel;

import app.luma.sorting.SettingsErrorCoroutine;
import app.settings2.SettingsViewModel;

import app.luma.sorting.SpeedErrorCoroutine;
import speed.SpeedViewModel;

import storyline.StoryLineErrorCoroutine;
import app.storyline.StoryLineViewModel;
import app.storyline.ViewState;

import app.title.TitleEditorViewModel;
import app.luma.sorting.TitleErrorCoroutine;

import app.media3.AnalyticsTracker;

import app.storyline.drag.StoryLineDragListener;

import app.luma.sorting.VideoFiltersErrorCoroutine;
import app.videofilter.VideoFiltersViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Coroutine exception handler shared by several screens; {@link #handlerType} selects how
 * the error is passed on to {@link #target}.
 */
public final class TrackCoroutineHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Picks the branch in handleException; it is final and set exactly once by each constructor,
     * so a handler's routing never changes after creation.
     */
    public final int handlerType;
    /**
     * Its runtime type always matches handlerType because each constructor pairs one parameter
     * type with one value, so the casts in handleException match what was stored.
     */
    public final Object target;

    /**
     * Type 13: hands off to PlayerErrorCoroutine through the app.player4 model's scope, then
     * prints the trace.
     */
    public TrackCoroutineHandler(PlayerViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 13;
        target = viewModel;
    }

    /**
     * Type 2: hands off to AudioFiltersErrorCoroutine and neither prints nor logs.
     */
    public TrackCoroutineHandler(AudioFiltersViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 2;
        target = viewModel;
    }

    /**
     * Type 6: hands off to ExportErrorCoroutine, then prints.
     */
    public TrackCoroutineHandler(ExportViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 6;
        target = viewModel;
    }

    /**
     * Type 0: reports to analytics under the TrackHeadersMixersContainer tag.
     */
    public TrackCoroutineHandler(TrackHeadersMixersContainer container) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 0;
        target = container;
    }

    /**
     * Type 16: clears the container's cached track state, prints, then reports to analytics.
     */
    public TrackCoroutineHandler(StoryLineAssetContainer container) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 16;
        target = container;
    }

    /**
     * Type 7: hands off to ImportErrorCoroutine, then prints.
     */
    public TrackCoroutineHandler(ImportViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 7;
        target = viewModel;
    }

    /**
     * Type 14: hands off to VeldaDexErrorCoroutine, then prints.
     */
    public TrackCoroutineHandler(VeldaDexViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 14;
        target = viewModel;
    }

    /**
     * Type 15: reports to analytics under the TrackListDragListener tag.
     */
    public TrackCoroutineHandler(StoryLineDragListener listener) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 15;
        target = listener;
    }

    /**
     * Type 3: prints first, then hands off to GalleryErrorCoroutine.
     */
    public TrackCoroutineHandler(GalleryViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 3;
        target = viewModel;
    }

    /**
     * Type 8: hands off to ProjectListErrorCoroutine, then prints.
     */
    public TrackCoroutineHandler(ProjectListViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 8;
        target = viewModel;
    }

    /**
     * Type 9: hands off to StoryLineErrorCoroutine, rewrites the view state and logs through
     * Logger.tree.
     */
    public TrackCoroutineHandler(StoryLineViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 9;
        target = viewModel;
    }

    /**
     * Type 17: the only branch that calls l3.R0 rather than l3.Q0.
     */
    public TrackCoroutineHandler(EditorViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 17;
        target = viewModel;
    }

    /**
     * This is the app.editor2 player model, a different type from the app.player4 one above; its
     * value 18 is handled by the default branch.
     */
    public TrackCoroutineHandler(app.editor2.PlayerViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 18;
        target = viewModel;
    }

    /**
     * Type 4: hands off to SettingsErrorCoroutine, then prints.
     */
    public TrackCoroutineHandler(SettingsViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 4;
        target = viewModel;
    }

    /**
     * Type 10: prints first, then hands off to SpeedErrorCoroutine.
     */
    public TrackCoroutineHandler(SpeedViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 10;
        target = viewModel;
    }

    /**
     * Type 5: hands off to TitleErrorCoroutine, then prints.
     */
    public TrackCoroutineHandler(TitleEditorViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 5;
        target = viewModel;
    }

    /**
     * Type 11: prints first, then hands off to VideoFiltersErrorCoroutine.
     */
    public TrackCoroutineHandler(VideoFiltersViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 11;
        target = viewModel;
    }

    /**
     * Type 12: hands off to MediaErrorCoroutine, then prints.
     */
    public TrackCoroutineHandler(DisputeViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 12;
        target = viewModel;
    }

    /**
     * Type 1: hands off to LibraryErrorCoroutine, then prints.
     */
    public TrackCoroutineHandler(LibraryViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        handlerType = 1;
        target = viewModel;
    }

    /**
     * The context argument is not used; every branch returns right after its own work, so exactly
     * one branch runs per exception, and no branch rethrows it.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        int type = this.handlerType;
        // Fallback message for Logger.tree.error in case 9 and the default branch when
        // getMessage() returns null.
        String empty = "";
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    // A null repository means the error is dropped without a report; a non-null
                    // one must also be an AnalyticsTracker at run time for the cast below to
                    // succeed.
                    AnalyticsRepository analyticsRepo = ((TrackHeadersMixersContainer) target).getAnalyticsRepo();
                    if (analyticsRepo != null) {
                        ((AnalyticsTracker) analyticsRepo).reportException("TrackHeadersMixersContainer", exception);
                    }
                    return;
                }
            case 1:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    LibraryViewModel viewModel = (LibraryViewModel) target;
                    // This model's scope is read from its public scope field instead of through
                    // getScope().
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.scope, emptyContext, start,
                            new LibraryErrorCoroutine(null, viewModel, exception));
                    // The trace is printed after the hand-off here, while cases 3, 10 and 11 print
                    // before it, and cases 2 and 17 do not print at all.
                    exception.printStackTrace();
                    return;
                }
            case 2:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    AudioFiltersViewModel viewModel = (AudioFiltersViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new AudioFiltersErrorCoroutine(null, viewModel, exception));
                    return;
                }
            case 3:
                {
                    exception.printStackTrace();
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    GalleryViewModel viewModel = (GalleryViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new GalleryErrorCoroutine(null, viewModel, exception));
                    return;
                }
            case 4:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    SettingsViewModel viewModel = (SettingsViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new SettingsErrorCoroutine(null, viewModel, exception));
                    exception.printStackTrace();
                    return;
                }
            case 5:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    TitleEditorViewModel viewModel = (TitleEditorViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new TitleErrorCoroutine(null, viewModel, exception));
                    exception.printStackTrace();
                    return;
                }
            case 6:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    ExportViewModel viewModel = (ExportViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new ExportErrorCoroutine(null, viewModel, exception));
                    exception.printStackTrace();
                    return;
                }
            case 7:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    ImportViewModel viewModel = (ImportViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new ImportErrorCoroutine(null, viewModel, exception));
                    exception.printStackTrace();
                    return;
                }
            case 8:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    ProjectListViewModel viewModel = (ProjectListViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new ProjectListErrorCoroutine(null, viewModel, exception));
                    exception.printStackTrace();
                    return;
                }
            case 9:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    StoryLineViewModel viewModel = (StoryLineViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new StoryLineErrorCoroutine(null, viewModel, exception));
                    // The StoryLine view model state is reset through a copy with mostly default
                    // values, then the error is logged with an empty message when the exception
                    // has none.
                    // (The masks keep every field but the first, isLoading, which is cleared.)
                    viewModel.setState(ViewState.copy$default((ViewState) viewModel.getState(), false, false, false, null, null, null, null, 0f, 0, null, null, false,
                            null, false, null, false, 0f, 0f, 0.0, 0f, null, 0.0, 0.0, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0,
                            0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false,
                            false, false, -2, -1));
                    LogTree tree = Logger.tree;
                    String message = exception.getMessage();
                    // A null message becomes the empty string, so the logger always receives a
                    // non-null message together with the exception.
                    tree.error(message != null ? message : empty, exception);
                    return;
                }
            case 10:
                {
                    exception.printStackTrace();
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    SpeedViewModel viewModel = (SpeedViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new SpeedErrorCoroutine(null, viewModel, exception));
                    return;
                }
            case 11:
                {
                    exception.printStackTrace();
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    VideoFiltersViewModel viewModel = (VideoFiltersViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new VideoFiltersErrorCoroutine(null, viewModel, exception));
                    return;
                }
            case 12:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    DisputeViewModel viewModel = (DisputeViewModel) target;
                    // This model exposes its scope as the coroutineScope field, and its error
                    // coroutine is MediaErrorCoroutine rather than one named after the model.
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.coroutineScope, emptyContext, start,
                            new MediaErrorCoroutine(null, viewModel, exception));
                    exception.printStackTrace();
                    return;
                }
            case 13:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    PlayerViewModel viewModel = (PlayerViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new PlayerErrorCoroutine(null, viewModel, exception));
                    exception.printStackTrace();
                    return;
                }
            case 14:
                {
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    VeldaDexViewModel viewModel = (VeldaDexViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new VeldaDexErrorCoroutine(null, viewModel, exception));
                    exception.printStackTrace();
                    return;
                }
            // The listener's analyticsRepo field is read directly and cast to AnalyticsTracker, so
            // it must hold an AnalyticsTracker before any error reaches this branch.
            case 15:
                ((AnalyticsTracker) ((StoryLineDragListener) target).analyticsRepo).reportException("TrackListDragListener", exception);
                return;
            case 16:
                {
                    StoryLineAssetContainer container = (StoryLineAssetContainer) target;
                    int itemSpacing = StoryLineAssetContainer.ZERO;
                    container.getClass();
                    // Swaps in a new empty track-view map, sets cacheCleared and detached, marks
                    // the cache as not cached and drops the current job reference, so no cached
                    // views or job outlive the failure.
                    container.setCachedTrackViews(new HashMap<>());
                    container.cacheCleared = true;
                    container.detached = true;
                    container.setCached(false);
                    container.setCurrentJob(null);
                    exception.printStackTrace();
                    // As in case 0, the report is made only when the container has a repository.
                    AnalyticsRepository analyticsRepo = container.getAnalyticsRepo();
                    if (analyticsRepo != null) {
                        ((AnalyticsTracker) analyticsRepo).reportException("StoryLineAssetContainer", exception);
                    }
                    return;
                }
            case 17:
                {
                    EditorViewModel viewModel = (EditorViewModel) target;
                    // Unlike the Q0 branches, this passes nulls for the context and start
                    // arguments plus a trailing int, and EditorErrorCoroutine takes the view model
                    // and exception first with null last; nothing is printed or logged.
                    com.google.android.gms.internal.measurement.l3.R0(viewModel.getScope(), null, null,
                            new EditorErrorCoroutine(viewModel, exception, null), 3);
                    return;
                }
            default:
                {
                    // Reached only for type 18, since the constructors give every value from 0 to
                    // 17 its own case; the Logger.tree call below handles the case where the
                    // message is null.
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    app.editor2.PlayerViewModel viewModel = (app.editor2.PlayerViewModel) target;
                    com.google.android.gms.internal.measurement.l3.Q0(viewModel.getScope(), emptyContext, start,
                            new ClipEditorErrorCoroutine(null, viewModel, exception));
                    LogTree tree = Logger.tree;
                    String message = exception.getMessage();
                    tree.error(message != null ? message : empty, exception);
                    return;
                }
        }
    }
}
