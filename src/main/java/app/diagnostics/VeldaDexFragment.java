/*
 * Bundles many unrelated no-argument functions in one class, each chosen by the id given at
 * construction and applied to the receiver object. invoke is the only entry point: it routes ids
 * that build coroutine exception handlers to createDispatcher, ids that run side effects to
 * runAction, two ids to getPanelHeight, and handles the rest inline, from building a preset
 * adapter or rotation gesture handler to Kotlin reflection helpers. The receiver's expected type
 * depends wholly on the id, so a mismatched pair fails with ClassCastException at the cast.
 */
package app.diagnostics;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.screens.gallery.custom.KeywordValsaraPanel;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;
import com.pelnodor.luma.widget.player.seek.SeekSliderView;
import com.pelnodor.luma.widget.player.storyboard.StoryboardView;

import app.audio.effects.GraphicEqAdapter;
import app.audio.filters2.AudioFiltersViewModel;
import app.editor3.EditorViewModel;
import app.exportimport.ExportViewModel;
import app.exportimport.ImportViewModel;
import app.luma.sorting.TrackCoroutineHandler;
import app.playback3.DoubleTapGestureHandler;
import app.player5.PlayerViewModel;
import app.preset.ui.PresetAdapter;
import app.presets.dialog.PresetsDialogFragment;
import app.project.ProjectListViewModel;
import app.storyline2.StoryLineTouchHelper;
import app.storyline2.StorylineTouchDispatcher;
import app.title.TitleEditorViewModel;
import app.titles.RotateGestureHandler;
import app.titles.RotationHandler;
import app.titles.TitleBoxView;
import app.ui.BindingDialogFragment;
import app.ui.clipboard.AddClipWindow;
import app.ui.mediasources.MediaSourcesPopupView;
import app.videofilter.VideoFiltersViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import speed.SpeedViewModel;

import kotlin.reflect.jvm.internal.KTypeImpl;
import kotlin.reflect.jvm.internal.KTypeParameterImpl;
import kotlin.reflect.jvm.internal.ModuleByClassLoaderKt;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class VeldaDexFragment extends Lambda implements Function0 {
    /**
     * Selects the behavior; each value from 0 to 28 has its own invoke case and any other value
     * goes to the JvmBuiltIns settings branch.
     */
    public final int id;
    /**
     * Object the chosen behavior works on; its type must match the id, for example an
     * EditorViewModel for id 0 or a View for id 13.
     */
    public final Object receiver;

    public VeldaDexFragment(Object receiver, int id) {
        super(0);
        this.id = id;
        this.receiver = receiver;
    }

    /**
     * Wraps the receiver in a TrackCoroutineHandler; invoke sends ids 0, 2, 4, 6, 7, 11, 12, 16
     * and 17 here, and id 17 lands on the default, which expects an ImportViewModel.
     */
    public final CoroutineExceptionHandler createDispatcher() {
        int id = this.id;
        Object receiver = this.receiver;
        switch (id) {
            case 0: {
                EditorViewModel mainViewModel = (EditorViewModel) receiver;
                return new TrackCoroutineHandler(mainViewModel);
            }
            case 2: {
                AudioFiltersViewModel audioFiltersViewModel = (AudioFiltersViewModel) receiver;
                return new TrackCoroutineHandler(audioFiltersViewModel);
            }
            case 4: {
                SpeedViewModel speedViewModel = (SpeedViewModel) receiver;
                return new TrackCoroutineHandler(speedViewModel);
            }
            case 6: {
                TitleEditorViewModel titleEditorViewModel = (TitleEditorViewModel) receiver;
                return new TrackCoroutineHandler(titleEditorViewModel);
            }
            case 7: {
                VideoFiltersViewModel videoFiltersViewModel = (VideoFiltersViewModel) receiver;
                return new TrackCoroutineHandler(videoFiltersViewModel);
            }
            case 11: {
                EditorViewModel editorViewModel = (EditorViewModel) receiver;
                return new TrackCoroutineHandler(editorViewModel);
            }
            case 12: {
                ProjectListViewModel projectListViewModel = (ProjectListViewModel) receiver;
                return new TrackCoroutineHandler(projectListViewModel);
            }
            case 16: {
                ExportViewModel exportViewModel = (ExportViewModel) receiver;
                return new TrackCoroutineHandler(exportViewModel);
            }
            default: {
                ImportViewModel importViewModel = (ImportViewModel) receiver;
                return new TrackCoroutineHandler(importViewModel);
            }
        }
    }

    /**
     * Runs the side effect for ids 1, 8, 9, 10, 15 and 20; id 20 reaches the default, which treats
     * the receiver as a DoubleTapGestureHandler.
     */
    public final void runAction() {
        int id = this.id;
        boolean horizontal = true;
        Object receiver = this.receiver;
        switch (id) {
            case 1: {
                Function0 onAddBandClick = ((GraphicEqAdapter) receiver).onAddBandClick;
                // The band callback is optional, so with a null one this id does nothing.
                if (onAddBandClick != null) {
                    onAddBandClick.invoke();
                }
                return;
            }
            case 8: {
                ((KeywordValsaraPanel) receiver).getClearKeywordsSelection().invoke();
                return;
            }
            case 9: {
                MediaSourcesPopupView mediaSourcesPopupView = (MediaSourcesPopupView) receiver;
                // The close callback runs before the popup is dismissed, so it executes while the
                // popup is still showing.
                mediaSourcesPopupView.getOnWindowClosed().invoke();
                mediaSourcesPopupView.popupWindow.dismiss();
                return;
            }
            case 10: {
                ((PlayerViewModel) receiver).play(true);
                return;
            }
            case 15: {
                ((AddClipWindow) receiver).popupWindow.dismiss();
                return;
            }
            default: {
                DoubleTapGestureHandler handler = (DoubleTapGestureHandler) receiver;
                // Clears the tap count and cancels any still-active tapJob so it cannot act after
                // the gesture is handed to onScroll.
                handler.tapCount = 0;
                kotlinx.coroutines.Job activeJob = handler.tapJob;
                if (activeJob != null && activeJob.isActive()) {
                    kotlinx.coroutines.Job job = handler.tapJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                MotionEvent downEvent = handler.downEvent;
                LinkedList pendingMoves = handler.moveEvents;
                // The gesture counts as horizontal unless the last move went further vertically
                if (downEvent != null && pendingMoves.size() > 0) {
                    float dx = handler.downEvent.getX() - ((MotionEvent) pendingMoves.getLast()).getX();
                    float dy = handler.downEvent.getY() - ((MotionEvent) pendingMoves.getLast()).getY();
                    // Compares absolute offsets between the down event and the last move: dx 30
                    // and dy 10 keep horizontal true, while dx 10 and dy 30, or a tie such as 20
                    // and 20, set it false.
                    if (!(Math.sqrt(dx * dx) > Math.sqrt(dy * dy))) {
                        horizontal = false;
                    }
                }
                // With no down event or no moves, horizontal stays true.
                handler.isEnabled = horizontal;
                Function3 onScroll = handler.onScroll;
                if (onScroll != null) {
                    onScroll.invoke(handler.downEvent, pendingMoves, horizontal);
                }
                // cancelDownEvent and recycleEvents run only after onScroll returns, so the
                // callback receives the events while the handler still holds them.
                handler.cancelDownEvent();
                handler.recycleEvents();
                return;
            }
        }
    }

    /**
     * Id 14 gives the touch dispatcher's maxPointerCount, or 1 when the container has no touch
     * helper; id 19 reaches the default and gives the storyboard height dimension in pixels.
     */
    public final Integer getPanelHeight() {
        int id = this.id;
        Object receiver = this.receiver;
        switch (id) {
            case 14: {
                StoryLineTouchHelper storyLineTouchHelper = ((StoryLineAssetContainer) receiver).getStoryLineTouchHelper();
                // The helper is cast to StorylineTouchDispatcher, so a helper of another type
                // throws ClassCastException.
                return storyLineTouchHelper != null ? ((StorylineTouchDispatcher) storyLineTouchHelper).maxPointerCount : 1;
            }
            default: {
                // getDimensionPixelOffset truncates the scaled dimension to an int, so a scaled
                // 120.7 becomes 120.
                return ((StoryboardView) receiver).getResources().getDimensionPixelOffset(R.dimen.player__storyboard_height);
            }
        }
    }

    @Override
    public final Object invoke() {
        // Side-effect ids return this shared Unit, so invoke still yields a non-null value for
        // them.
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        Object receiver = this.receiver;
        switch (id) {
            case 0: {
                return this.createDispatcher();
            }
            case 1: {
                this.runAction();
                return unit;
            }
            case 2: {
                return this.createDispatcher();
            }
            case 3: {
                BindingDialogFragment fragment = (PresetsDialogFragment) receiver;
                int selection = PresetsDialogFragment.COMPANION_ID;
                // Glide.with binds the returned RequestManager to the fragment's lifecycle, and
                // the adapter receives that manager.
                Object glide = com.bumptech.glide.Glide.with(fragment);
                return new PresetAdapter((RequestManager) glide);
            }
            case 4: {
                return this.createDispatcher();
            }
            case 5: {
                TitleBoxView titleBoxView = (TitleBoxView) receiver;
                // The rotation handler and the gesture handler both work on the same TitleBoxView.
                RotationHandler rotationHandler = new RotationHandler(titleBoxView);
                return new RotateGestureHandler(titleBoxView, rotationHandler);
            }
            case 6: {
                return this.createDispatcher();
            }
            case 7: {
                return this.createDispatcher();
            }
            case 8: {
                this.runAction();
                return unit;
            }
            case 9: {
                this.runAction();
                return unit;
            }
            case 10: {
                this.runAction();
                return unit;
            }
            case 11: {
                return this.createDispatcher();
            }
            case 12: {
                return this.createDispatcher();
            }
            case 13: {
                // Top-left and bottom-right corners of the view in window coordinates
                int[] location = new int[2];
                View view = (View) receiver;
                view.getLocationInWindow(location);
                Point point = new Point(location[0], location[1]);
                // For a view at window offset (40, 100) sized 200 by 50 the pair is (40, 100) and
                // (240, 150).
                Point point2 = new Point(location[0] + view.getWidth(), location[1] + view.getHeight());
                return new Pair(point, point2);
            }
            case 14: {
                return this.getPanelHeight();
            }
            case 15: {
                this.runAction();
                return unit;
            }
            case 16: {
                return this.createDispatcher();
            }
            case 17: {
                return this.createDispatcher();
            }
            case 18: {
                // Dispatchers.getIO().plus(job) yields a context whose dispatcher is IO and whose
                // Job element is the slider's job, which is then passed to l3.c.
                return l3.c(kotlinx.coroutines.Dispatchers.getIO().plus(((SeekSliderView) receiver).job));
            }
            case 19: {
                return this.getPanelHeight();
            }
            case 20: {
                this.runAction();
                return unit;
            }
            case 21: {
                // Id 21 treats the receiver as an Object array and id 22 as an Iterable; the inner
                // switch on the same id picks between them.
                Iterator iterator;
                switch (id) {
                    case 21:
                        iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) receiver);
                        break;
                    default:
                        iterator = ((Iterable) receiver).iterator();
                        break;
                }
                return iterator;
            }
            case 22: {
                Iterator iterator;
                switch (id) {
                    case 21:
                        iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) receiver);
                        break;
                    default:
                        iterator = ((Iterable) receiver).iterator();
                        break;
                }
                return iterator;
            }
            case 23: {
                // Looks up, or creates, the reflection module for the class loader of the
                // container's Java class.
                return ModuleByClassLoaderKt.getOrCreateModule(((kotlin.reflect.jvm.internal.KDeclarationContainerImpl) receiver).getJClass());
            }
            case 24: {
                // Ids 24 to 26 each wrap the receiving property in a new Getter of matching arity,
                // one per call.
                return new kotlin.reflect.jvm.internal.KProperty0Impl.Getter((kotlin.reflect.jvm.internal.KProperty0Impl) receiver);
            }
            case 25: {
                return new kotlin.reflect.jvm.internal.KProperty1Impl.Getter((kotlin.reflect.jvm.internal.KProperty1Impl) receiver);
            }
            case 26: {
                return new kotlin.reflect.jvm.internal.KProperty2Impl.Getter((kotlin.reflect.jvm.internal.KProperty2Impl) receiver);
            }
            case 27: {
                Iterable upperBounds = ((KTypeParameterImpl) receiver).getDescriptor().getUpperBounds();
                // Presizes the list to the bound count when upperBounds is a Collection, otherwise
                // to 10.
                int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(upperBounds, 10);
                ArrayList list = new ArrayList<>(size);
                for (kotlin.reflect.jvm.internal.impl.types.KotlinType bound : (Iterable<kotlin.reflect.jvm.internal.impl.types.KotlinType>) upperBounds) {
                    // Each bound becomes a KTypeImpl with a null Java type computation, kept in
                    // the descriptor's order.
                    list.add(new KTypeImpl(bound, null));
                }
                return list;
            }
            case 28: {
                return ((kotlin.reflect.jvm.internal.impl.types.checker.Ref) ((kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor) receiver).getCapability(kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefinerKt.getREFINER_CAPABILITY())).getValue();
            }
            default: {
                kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns builtIns = (kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns) receiver;
                Function0 initializer = kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsInternals.settingsComputation(builtIns);
                // Because the computation is cleared after use, a second invoke with the same
                // JvmBuiltIns finds null here and throws this AssertionError.
                if (initializer == null) {
                    throw new AssertionError((Object) "JvmBuiltins instance has not been initialized properly");
                }
                kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns.Settings settings = (kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns.Settings) initializer.invoke();
                // Clearing the computation once it has run drops the reference, so the settings
                // are computed at most once per instance.
                kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsInternals.setSettingsComputation(builtIns, null);
                return settings;
            }
        }
    }
}
