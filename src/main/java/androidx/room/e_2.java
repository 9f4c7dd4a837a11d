/*
 * Implements one Kotlin one-argument function whose behavior is picked by the integer kind q, with
 * w and x holding the two objects each kind captures. invoke switches on the kind and either
 * handles it inline or routes it to a, d, f, i, j or k, which switch on the same kind again. The
 * kind must therefore agree with both switches and with the casts of w and x, or a
 * ClassCastException follows. Kinds drive editor and player screens, export and task failure
 * handling, cancellation and unlocking, and Kotlin reflection lookups of class descriptors and
 * type qualifiers. The class's own state is only its three final fields; everything it changes
 * lives in the captured objects.
 */
package androidx.room;

import app.project.SetColorTagCoroutine;
import app.project.ProjectViewModel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.TextView;

import kotlin.math.MathKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.data.cache.converter.ShapePathConverter;
import com.pelnodor.luma.domain.entity.FileInfo;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import com.pelnodor.luma.domain.entity.helpsettings.LayoutSchemeSize;
import com.pelnodor.luma.domain.entity.markers.Marker;
import com.pelnodor.luma.domain.entity.project.color.ColorTagState;
import com.pelnodor.luma.service.ExportService;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;
import com.pelnodor.luma.ui.screens.storyline.LockableScrollHorizontalScrollView;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import com.pelnodor.luma.widget.player.TrimView;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import app.utils.DrawablesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.audio.effects.GraphicEqAdapter;

import app.player4.PlayerViewModel;
import app.player4.OnSeekCompleted;


import player.VideoPlayer;
import app.editor2.ViewState;
import app.editor2.VideoPreviewFragment;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.fragment.app.Fragment;
import kotlin.annotation.AnnotationTarget;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Lambda with arity 1, so one class can stand wherever a one-argument Kotlin function is
 * expected; the same class serves every kind, and one kind can build another, as k does for kind
 * 10.
 */
public final class e_2 extends Lambda implements Function1 {
    /**
     * Kind selector read by invoke and by every helper; values 1 to 28 have branches in invoke,
     * and any other value, including 0, falls through the default branches and ends in j's Mutex
     * unlock.
     */
    public final int q;
    /**
     * First captured object, typed by the kind: for example a CancellationSignal for kind 1, a
     * PlayerFragment for kind 10, or a Mutex for unlisted kinds.
     */
    public final Object w;
    /**
     * Second captured object, also typed by kind: for kind 1 it is the Job cancelled after the
     * signal, and for unlisted kinds it is the owner passed to Mutex.unlock.
     */
    public final Object x;

    public e_2(int kind, Object first, Object second) {
        // Declares arity 1 to Lambda, matching the single argument that invoke accepts.
        super(1);
        q = kind;
        w = first;
        x = second;
    }

    /**
     * Finds the class descriptor for a name for kinds 22 and 27, which invoke routes here; it
     * returns null when nothing matches instead of throwing, except when more than one synthetic
     * class carries the name.
     */
    public final kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor a(kotlin.reflect.jvm.internal.impl.name.Name name) {
        int kind = this.q;
        Object second = x;
        kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor result = null;
        Object first = this.w;
        switch (kind) {
            // Kind 22 tries three sources in a fixed order: nested classes declared in the Java
            // class, then classes the synthetic parts provider generates, then enum entries; the
            // first source whose name index holds the name decides the result.
            case 22:
                {
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope scope = (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope) first;
                    // Membership in the declared nested class index is checked first; if the name
                    // is there but the class lookup below fails, result stays null and the other
                    // two sources are never tried.
                    boolean contains = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.nestedClassIndex(scope).contains(name);
                    kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor owner = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.ownerDescriptor(scope);
                    if (contains) {
                        // nested class declared in the Java class
                        kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext context = (kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext) second;
                        kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder finder = ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) context.getComponents()).getFinder();
                        kotlin.reflect.jvm.internal.impl.name.ClassId classId = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getClassId(owner);
                        // The nested id extends the owner's id by one segment, so an owner with id
                        // a/b/C and the name D give the id of C.D in package a.b.
                        kotlin.reflect.jvm.internal.impl.name.ClassId nestedId = classId.createNestedClassId(name);
                        kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass jClass = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.jClass(scope);
                        // The request carries the nested id and the scope's own Java class; a null
                        // answer from the finder leaves result null.
                        kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass javaClass = finder.findClass(new kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder.Request(nestedId, null, jClass));
                        if (javaClass != null) {
                            // The new descriptor takes the owner as its container and the resolver
                            // context from x, the same context its outer class scope uses.
                            kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor descriptor = new kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor(context, owner, javaClass, null);
                            ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) context.getComponents()).getJavaResolverCache().getClass();
                            result = descriptor;
                        }
                    } else if (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.generatedNestedClassNames(scope).contains(name)) {
                        // nested class produced by the synthetic parts provider
                        kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext context = (kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext) second;
                        // The provider appends every class it generates for this owner and name
                        // into the builder, and the count taken afterwards decides the outcome.
                        ListBuilder generated = new ListBuilder();
                        ((kotlin.reflect.jvm.internal.impl.resolve.jvm.SyntheticJavaPartsProvider) ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) context.getComponents()).getSyntheticPartsProvider()).generateNestedClass(owner, name, generated, context);
                        kotlin.collections.CollectionsKt.build(generated);
                        int size = generated.getSize();
                        // Zero generated classes leave result null, exactly one is returned, and
                        // two or more throw IllegalStateException with the whole list in the
                        // message.
                        if (size != 0) {
                            if (size != 1) {
                                String message = ("Multiple classes with same name are generated: " + generated).toString();
                                throw new IllegalStateException(message);
                            }
                            result = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) kotlin.collections.CollectionsKt.single(generated);
                        }
                    } else {
                        // enum entry of the Java enum class
                        kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField field = (kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField) kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.enumEntryIndex(scope).get(name);
                        if (field != null) {
                            kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext context = (kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext) second;
                            kotlin.reflect.jvm.internal.impl.storage.StorageManager storageManager = context.getStorageManager();
                            Function0 namesLambda = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.enumEntryMemberNames(scope);
                            // The context's storage manager must be a LockBasedStorageManager; the
                            // cast throws for any other implementation.
                            kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager lockBasedManager = (kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager) storageManager;
                            lockBasedManager.getClass();
                            // Wrapping the member-name lambda in a lazy value defers computing the
                            // entry's member names until the descriptor first asks for them, and
                            // the storage manager keeps the computed value.
                            kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue lazyNames = lockBasedManager.createLazyValue(namesLambda);
                            // The synthetic enum entry class takes the scope's owner as its
                            // container, the annotations resolved from the field, and a source
                            // element built from the same field.
                            result = kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor.create(context.getStorageManager(), kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.ownerDescriptor(scope), name, lazyNames, kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt.resolveAnnotations(context, field), ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) context.getComponents()).getSourceElementFactory().source(field));
                        }
                    }
                    return result;
                }
            // The default branch, used by kind 27, serves a class read from serialized metadata: w
            // holds the enum entry table and x the deserialized class descriptor.
            default:
                {
                    Object table = first;
                    // A null proto means the name is no enum entry of this class, so the method
                    // returns null.
                    kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry entry = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassInternals.enumEntryProto(table, name);
                    if (entry != null) {
                        kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor descriptor = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor) second;
                        // Storage manager and annotations both come from the descriptor's
                        // deserialization context, member names come from the table, and the entry
                        // gets NO_SOURCE as its source element.
                        result = kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor.create(descriptor.getC().getStorageManager(), descriptor, name, kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassInternals.enumMemberNames(table), new kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations(descriptor.getC().getStorageManager(), kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassInternals.enumEntryAnnotations(descriptor, entry)),
                                SourceElement.NO_SOURCE);
                    }
                    return result;
                }
        }
    }

    /**
     * Handles a float argument for kinds 9 and 15; invoke unboxes it from a Number before calling.
     */
    public final void d(float value) {
        int kind = this.q;
        Object second = x;
        Object first = this.w;
        switch (kind) {
            case 9:
                {
                    // Kind 9 forwards the captured band and the new value to the adapter's
                    // onGainChanged listener; with no listener set the change is dropped.
                    Function2 listener = ((GraphicEqAdapter) first).onGainChanged;
                    if (listener != null) {
                        listener.invoke((GraphicBandEQ) second, value);
                    }
                    return;
                }
            default:
                {
                    // Kind 15 treats the value as a fraction of the view model's trim length.
                    VideoPreviewFragment fragment = (VideoPreviewFragment) first;
                    // The position is the trim length times the fraction, rounded to the nearest
                    // whole value, so a trim length of 8000 and a value of 0.25 seek to 2000.
                    long position = MathKt.roundToLong(((app.editor2.PlayerViewModel) fragment.getViewModel()).getTrimLength() * value);
                    fragment.seekTo(position);
                    // The fragment always seeks, while the seek slider follows only when the trim
                    // view in x is in SlipTrim mode.
                    if (((TrimView) second).getMode() == trim.TrimMode.SlipTrim) {
                        ViewBinding binding = fragment.binding;
                        ((app.ui.binding.FragmentPreviewBinding) binding).seekSlider.seekTo(position);
                    }
                    return;
                }
        }
    }

    /**
     * Handles a long argument for kinds 2, 17 and 18; kinds 17 and 18 both put the editor preview
     * into the paused state, and only kind 18 runs a follow-up callback.
     */
    public final void f(long value) {
        // The OnSeekCompleted instance is what kinds 17 and 18 pass into the view state copy.
        OnSeekCompleted idle = OnSeekCompleted.INSTANCE;
        int kind = this.q;
        Object second = x;
        Object first = this.w;
        switch (kind) {
            case 2:
                {
                    // Kind 2 calls the three-argument callback in w with the file name and size
                    // taken from the FileInfo in x, followed by the long value.
                    kotlin.jvm.functions.Function3 listener = (kotlin.jvm.functions.Function3) first;
                    FileInfo info = (FileInfo) second;
                    listener.invoke(info.getFileName(), info.getFileSize(), value);
                    return;
                }
            case 17:
                {
                    // The only builder of kind 17 (app.editor2.PreviewRefreshJob) passes its preview callback, not a
                    // VideoPlayer: the renderer's stop flag is set only when a player is passed.
                    rendering.PlaybackRenderer audioPlayer = first instanceof VideoPlayer ? ((VideoPlayer) first).renderer : null;
                    // The renderer's stop flag, when there is one, is set before the view state
                    // changes.
                    if (audioPlayer != null) {
                        audioPlayer.stoppedFlag.set(true);
                    }
                    app.editor2.PlayerViewModel viewModel = (app.editor2.PlayerViewModel) second;
                    // The new view state is built from the current one and is given
                    // PlaybackState.Pause and the OnSeekCompleted instance.
                    viewModel.setViewState(ViewState.copy(app.editor2.PlayerViewModel.getViewState(viewModel), false, false, null, null, 0.0F, 0.0F, null, null, null, 0L, 0L, null,
                            app.ui.controls.PlaybackState.Pause, false, false, false, false, false, idle, null, null, 0, 0, false, false, null,
                            null, null, null, null, 2146951167));
                    // Loop flags are updated only after the paused state has been set.
                    app.editor2.PlayerViewModel.updateLoopFlags(viewModel, true);
                    return;
                }
            default:
                {
                    // Kind 18 applies the same paused-state update to the view model in w, with no
                    // renderer to stop.
                    app.editor2.PlayerViewModel viewModel = (app.editor2.PlayerViewModel) first;
                    viewModel.setViewState(ViewState.copy(app.editor2.PlayerViewModel.getViewState(viewModel), false, false, null, null, 0.0F, 0.0F, null, null, null, 0L, 0L, null,
                            app.ui.controls.PlaybackState.Pause, false, false, false, false, false, idle, null, null, 0, 0, false, false, null,
                            null, null, null, null, 2146951167));
                    app.editor2.PlayerViewModel.updateLoopFlags(viewModel, true);
                    // The optional callback in x runs last, after the state and loop flags are
                    // updated; a null callback is skipped.
                    Function0 callback = (Function0) second;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
        }
    }

    /**
     * Shows or hides the preview surface for kinds 12 and 16 as a player arrives or goes away; a
     * null argument means there is no player.
     */
    public final void i(VideoPlayer preview) {
        // cleared when there is no preview, so the views below get hidden
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.q;
        Object second = x;
        switch (kind) {
            case 12:
                // Kind 12 (the transition preview's player): the transition screen is the build's
                // app.player5.TransitionPreviewFragment; its preview container stands for the storyboard and the
                // surface container, and its attach step's auto start (autoStartJob) for the preview job.
                if (preview != null) {
                    // With a player, the preview container is made visible first, and then the
                    // surface view is either created or reused.
                    app.player5.TransitionPreviewFragment fragment = (app.player5.TransitionPreviewFragment) second;
                    ViewBinding binding = fragment.binding;
                    View storyboard = ((app.ui.binding.TransitionPreviewBinding) binding).previewContainer;
                    storyboard.setVisibility(View.VISIBLE);
                    app.preview.RendererTextureView surfaceView = fragment.previewView;
                    // With no surface view yet, the container is emptied and a new view is added
                    // with its on-surface-created action; this path does not attach the player,
                    // which happens only on a call that finds the view already present.
                    if (surfaceView == null) {
                        ViewBinding clearBinding = fragment.binding;
                        ((app.ui.binding.TransitionPreviewBinding) clearBinding).previewContainer.removeAllViews();
                        (fragment.previewView = new app.preview.RendererTextureView(fragment.requireContext())).setOnSurfaceCreated(new app.player5.TransitionPreviewAction(fragment, 14));
                        ViewBinding addBinding = fragment.binding;
                        app.ui.binding.TransitionPreviewBinding transitionBinding = (app.ui.binding.TransitionPreviewBinding) addBinding;
                        app.preview.RendererTextureView createdView = fragment.previewView;
                        transitionBinding.previewContainer.addView(createdView);
                    } else {
                        // Reusing the view attaches the player and turns on transition preview
                        // mode before thumbnails are requested.
                        surfaceView.attachPlayback(preview);
                        app.preview.RendererTextureView currentView = fragment.previewView;
                        if (currentView != null) {
                            currentView.setTransitionPreviewMode(true);
                        }
                        app.player5.PlayerViewModel viewModel = (app.player5.PlayerViewModel) fragment.getViewModel();
                        ViewBinding widthBinding = fragment.binding;
                        // Thumbnail size comes from the container's current measured size, which
                        // Android reports as 0 before the container has been laid out.
                        int width = ((app.ui.binding.TransitionPreviewBinding) widthBinding).previewContainer.getWidth();
                        ViewBinding heightBinding = fragment.binding;
                        viewModel.grabTransitionThumbs(width, ((app.ui.binding.TransitionPreviewBinding) heightBinding).previewContainer.getHeight());
                        // The auto start step runs only when the current view state asks for it.
                        if (((app.player5.ViewState) ((app.player5.PlayerViewModel) fragment.getViewModel()).getCurrentValue()).isNeedAutoStart) {
                            app.player5.PlayerViewModel playingModel = (app.player5.PlayerViewModel) fragment.getViewModel();
                            Job previewJob = playingModel.autoStartJob;
                            // Any earlier auto start job is cancelled before the field is
                            // replaced, so autoStartJob holds at most one job at a time.
                            if (previewJob != null) {
                                previewJob.cancel(null);
                            }
                            app.player5.AutoStartCoroutine block = new app.player5.AutoStartCoroutine(playingModel, null);
                            // The new job is what l3.R0 returns for the view model's scope and a
                            // fresh AutoStartCoroutine, kept in autoStartJob for the next
                            // cancellation.
                            playingModel.autoStartJob = l3.R0(playingModel.scope, null, null, block, 3);
                        }
                    }
                } else {
                    unit = null;
                }
                if (unit == null) {
                    ViewBinding binding = ((app.player5.TransitionPreviewFragment) second).binding;
                    View storyboard = ((app.ui.binding.TransitionPreviewBinding) binding).previewContainer;
                    // Without a player the whole transition preview container is hidden.
                    storyboard.setVisibility(View.GONE);
                }
                return;
            default:
                // Kind 16 serves the trim preview: the storyboard and the waveform become visible
                // before the surface view is created or reused.
                if (preview != null) {
                    VideoPreviewFragment fragment = (VideoPreviewFragment) second;
                    ViewBinding binding = fragment.binding;
                    View storyboard = ((app.ui.binding.FragmentPreviewBinding) binding).storyboardView;
                    storyboard.setVisibility(View.VISIBLE);
                    ViewBinding oscillogramBinding = fragment.binding;
                    View oscillogram = ((app.ui.binding.FragmentPreviewBinding) oscillogramBinding).waveformView;
                    oscillogram.setVisibility(View.VISIBLE);
                    app.preview.RendererTextureView surfaceView = fragment.playerSurface;
                    if (surfaceView == null) {
                        ViewBinding clearBinding = fragment.binding;
                        ((app.ui.binding.FragmentPreviewBinding) clearBinding).previewContainer.removeAllViews();
                        // trim.TrimLambda 0 and 1 are app.editor2.PlayerCommandAction: the surface attaches the player, and
                        // 100 ms later the oscillogram loads and the preview size is reported.
                        (fragment.playerSurface = new app.preview.RendererTextureView(fragment.requireContext())).setOnSurfaceCreated(new app.editor2.PlayerCommandAction(fragment, 0));
                        ViewBinding addBinding = fragment.binding;
                        app.ui.binding.FragmentPreviewBinding trimBinding = (app.ui.binding.FragmentPreviewBinding) addBinding;
                        app.preview.RendererTextureView createdView = fragment.playerSurface;
                        trimBinding.previewContainer.addView(createdView);
                    } else {
                        surfaceView.attachPlayback(preview);
                        // A reused surface attaches the player at once and schedules the follow-up
                        // action 100 ms later.
                        fragment.scheduleDelayed(100L, new app.editor2.PlayerCommandAction(fragment, 1));
                    }
                    // The seek slider's range is reset on every call that brings a player, running
                    // from 0 up to the clip duration minus one frame.
                    ViewBinding sliderBinding = fragment.binding;
                    ((app.ui.binding.FragmentPreviewBinding) sliderBinding).seekSlider.setValueFrom(0);
                    // length of one frame in milliseconds
                    int frameLength = MathKt.roundToInt(1000.0F / ((app.editor2.PlayerViewModel) fragment.getViewModel()).getFrameRate());
                    ViewBinding rangeBinding = fragment.binding;
                    app.ui.binding.FragmentPreviewBinding trimRangeBinding = (app.ui.binding.FragmentPreviewBinding) rangeBinding;
                    // A clip of 10000 at 25 frames per second gives an upper bound of 10000 - 40 =
                    // 9960, so the last slider value lies one frame before the end.
                    int valueTo = (int) ((app.editor2.PlayerViewModel) fragment.getViewModel()).getClip().getDuration() - frameLength;
                    trimRangeBinding.seekSlider.setValueTo(valueTo);
                    // Trim views refresh and the current position is shown only after the new
                    // slider range is in place.
                    fragment.refreshTrimViews();
                    VideoPreviewFragment.showPosition(fragment, ((app.editor2.PlayerViewModel) fragment.getViewModel()).getPosition());
                } else {
                    unit = null;
                }
                // Without a player only the waveform is hidden; the storyboard keeps whatever
                // visibility it had.
                if (unit == null) {
                    ViewBinding binding = ((VideoPreviewFragment) second).binding;
                    View oscillogram = ((app.ui.binding.FragmentPreviewBinding) binding).waveformView;
                    oscillogram.setVisibility(View.GONE);
                }
                return;
        }
    }

    /**
     * Entry point for every kind: it handles some kinds inline and routes the rest to the helpers,
     * returning Unit for side-effect kinds and a computed value for kinds 3 and 21 to 27.
     */
    @Override
    public final Object invoke(Object arg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // 4 is View.INVISIBLE, and 0 below is View.VISIBLE; kind 7 uses both for its message
        // visibility.
        int invisible = 4;
        int kind = this.q;
        // flag is kind 7's empty-message marker and kind 25's answer, which starts true and
        // becomes false when a check fails.
        boolean flag = true;
        // result starts null, so kinds 23 and 26 return null on any path that does not assign it.
        Object result = null;
        Object second = x;
        Object first = this.w;
        // Kinds 1, 4, 6, 28 and unlisted values go to j; 2, 17 and 18 go to f; 9 and 15 go to d;
        // 11 and 14 go to k; 12 and 16 go to i; 22 and 27 go to a.
        switch (kind) {
            case 1:
                j((Throwable) arg);
                return unit;
            case 2:
                f(((Number) arg).longValue());
                return unit;
            case 3:
                {
                    // Kind 3 reads the asset at the given path through the Context in x and
                    // decodes it with the ShapePathConverter in w, returning the decoded value.
                    String path = (String) arg;
                    ShapePathConverter converter = (ShapePathConverter) first;
                    HashMap shapeCache = app.di.AssetCache.cache;
                    return converter.decode(app.di.AssetSeeder.readAsset((Context) second, path));
                }
            case 4:
                j((Throwable) arg);
                return unit;
            case 5:
                {
                    Exception error = (Exception) arg;
                    // Kind 5 first replaces the loading state held in the Ref with a copy given
                    // false, then hands the error to the callback in x.
                    kotlin.jvm.internal.Ref.ObjectRef stateRef = (kotlin.jvm.internal.Ref.ObjectRef) first;
                    stateRef.element = loading.LoadingState.copy((loading.LoadingState) stateRef.element, false, 2);
                    ((Function1) second).invoke(error);
                    return unit;
                }
            case 6:
                j((Throwable) arg);
                return unit;
            case 7:
                {
                    String folderName = (String) arg;
                    app.export.ui.ExportInfoWindow view = (app.export.ui.ExportInfoWindow) first;
                    // Kind 7 passes the folder name to the window's add-folder callback; any
                    // result other than ErrorResult, null included, closes the folder dialog.
                    app.export.ui.ExportResult addResult = (app.export.ui.ExportResult) view.getOnAddFolderClick().invoke(folderName);
                    if (addResult instanceof app.export.ui.ErrorResult) {
                        app.ui.binding.PanelItemBinding binding = (app.ui.binding.PanelItemBinding) second;
                        View wrongMessage = (TextView) binding.fourthView;
                        String message = addResult.getMessage();
                        // The message view is VISIBLE (0) when the error message is non-empty and
                        // INVISIBLE (4) when it is null or empty: for "x" the inner test is false
                        // and its negation picks 0, and for null it is true and picks 4.
                        wrongMessage.setVisibility(!(message != null && message.length() != 0 ? false : flag) ? 0 : invisible);
                        ((TextView) binding.fourthView).setText(addResult.getMessage());
                    } else {
                        view.dismissFolderDialog();
                    }
                    return unit;
                }
            case 8:
                {
                    View view = (View) arg;
                    // Kind 8 opens a single-selection popup anchored to the clicked view and lists
                    // the sorting state's items.
                    Context context = (Context) first;
                    ui.singleselect.SingleSelectionPopup fieldPopup = new ui.singleselect.SingleSelectionPopup(context);
                    app.project.sorting.ProjectSortingView selector = (app.project.sorting.ProjectSortingView) second;
                    // Outside touches on the selector are switched off, and both the dismiss and
                    // selection handlers are set, before the popup is shown.
                    app.project.sorting.ProjectSortingView.updateOutsideTouchable(selector, false);
                    fieldPopup.setOnWindowDismissed(new app.project.sorting.PopupCloseAction(selector, 0));
                    fieldPopup.setOnFieldSelected(new app.datastore.CallbackAdapter(selector, 21));
                    fieldPopup.showAtAnchor(view, selector.sortingState.singleSelectionItems, null);
                    // The static showHintOnOpen is set only after the popup is shown, and this
                    // branch never resets it.
                    app.project.sorting.ProjectSortingView.showHintOnOpen = true;
                    return unit;
                }
            case 9:
                d(((Number) arg).floatValue());
                return unit;
            case 10:
                {
                    LayoutSchemeSize size = (LayoutSchemeSize) arg;
                    // Kind 10 moves the resize handle of the ProjectFragment in x to a point given
                    // by the layout scheme's fractions; k's kind 11 builds this kind when marker
                    // editing ends.
                    PlayerFragment fragment = (PlayerFragment) first;
                    Integer savedHeight = fragment.savedHeight;
                    int height;
                    // A saved player height takes precedence over the container root's current
                    // height.
                    if (savedHeight != null) {
                        height = savedHeight;
                    } else {
                        ViewBinding binding = ((app.preview3.ProjectFragment) second).binding;
                        height = ((app.ui.binding.ProjectBinding) binding).getRoot().getHeight();
                    }
                    // With fractionY 0.5, a height of 1200 and a top offset of 48, y is 648; with
                    // fractionX 0.25 and a container width of 800, x is 200.
                    float y = size.getFractionY() * height + fragment.getTopOffset();
                    float fractionX = size.getFractionX();
                    app.preview3.ProjectFragment container = (app.preview3.ProjectFragment) second;
                    ViewBinding containerBinding = container.binding;
                    container.moveResizeHandle(fractionX * ((app.ui.binding.ProjectBinding) containerBinding).getRoot().getWidth(), y);
                    return unit;
                }
            case 11:
                k((Boolean) arg);
                return unit;
            case 12:
                i((VideoPlayer) arg);
                return unit;
            case 13:
                // Kind 13 (the transition preview's error callback); the transition view model is the build's
                // app.player5.PlayerViewModel.
                {
                    PlayerException error = (PlayerException) arg;
                    // Kind 13 puts the player error and the callback in x into a
                    // ShowErrorCoroutine, which goes to l3.R0 with the view model's scope.
                    app.viewmodel.BaseViewModel viewModel = (app.player5.PlayerViewModel) first;
                    int stateId = app.player5.PlayerViewModel.DEFAULT_INDEX;
                    app.async.ContextScope scope = viewModel.scope;
                    callbacks.ErrorCallback callback = (callbacks.ErrorCallback) second;
                    l3.R0(scope, null, null, new transition.ShowErrorCoroutine(callback, error, null), 3);
                    return unit;
                }
            case 14:
                k((Boolean) arg);
                return unit;
            case 15:
                d(((Number) arg).floatValue());
                return unit;
            case 16:
                i((VideoPlayer) arg);
                return unit;
            case 17:
                f(((Number) arg).longValue());
                return unit;
            case 18:
                f(((Number) arg).longValue());
                return unit;
            case 19:
                {
                    // Kind 19 applies a color tag change in three steps, in this order: the header
                    // icon, the list rows, then the view model.
                    ColorTagState state = (ColorTagState) arg;
                    Long selectedProjectId = state.getSelectedProjectId();
                    ProjectListFragment fragment = (ProjectListFragment) first;
                    Project project = ((ProjectViewModel) fragment.getViewModel()).getSelectedProject();
                    // The header icon changes only when the state's project id equals the selected
                    // project's id; when no project is selected and the state's id is null, the
                    // two nulls compare equal and the icon is updated too.
                    if (Intrinsics.areEqual(selectedProjectId,
                            project != null ? Long.valueOf(project.getId()) : null)) {
                        Context context = ((app.colortag.ColorTagPanel) second).getContext();
                        // A null context yields a null drawable, which clears the icon.
                        Drawable drawable = context != null
                                ? DrawablesKt.tintDrawable(app.export.files.UiResourceMappingsKt.colorTagColorRes(state.getColorTag()), context,
                                ContextCompat.getDrawable(context, R.drawable.ic_color_button_none)) : null;
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        ((app.ui.binding.FragmentProjectListBinding) binding).ivProjectColorTag.setImageDrawable(drawable);
                    }
                    app.project.ProjectListAdapter adapter = fragment.projectListAdapter;
                    Iterable currentList = adapter.getCurrentList();
                    // The capacity is the list's size, or 10 when the iterable is not a
                    // Collection.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(currentList, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    // Each row is carried over unchanged except the one whose id matches the
                    // selected id, which is rebuilt with the new color tag; a null selected id
                    // changes no row.
                    for (bk.ClipItem item : (Iterable<bk.ClipItem>) currentList) {
                        long id = item.id;
                        Long selectedId = state.getSelectedProjectId();
                        if (selectedId != null && id == selectedId.longValue()) {
                            item = new bk.ClipItem(item.id, item.name, item.info, item.notes, state.getColorTag(), item.thumbnail, item.isSelected);
                        }
                        list.add(item);
                    }
                    // Submitting a new list, rather than editing rows in place, lets the
                    // ListAdapter diff it against the old one.
                    adapter.submitList(list);
                    ProjectViewModel viewModel = (ProjectViewModel) fragment.getViewModel();
                    viewModel.getClass();
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = viewModel.getDispatcher();
                    SetColorTagCoroutine block = new SetColorTagCoroutine(viewModel, state, null);
                    // The view model step comes last: a SetColorTagCoroutine goes to l3.R0 with
                    // the view model's scope and dispatcher.
                    l3.R0(viewModel.getScope(), dispatcher, null, block, 2);
                    return unit;
                }
            case 20:
                // Kind 20: the view model's touch anchor is copied into the timeline scroll view.
                {
                    LockableScrollHorizontalScrollView view = (LockableScrollHorizontalScrollView) first;
                    StorylineFragment fragment = (StorylineFragment) second;
                    float anchorPosition = ((app.storyline.StoryLineViewModel) fragment.getViewModel()).getAnchorPosition();
                    float anchorScale = ((app.storyline.StoryLineViewModel) fragment.getViewModel()).getAnchorScale();
                    int anchorOffset = fragment.getAnchorOffset();
                    // All three anchor values are read before any is written, and the view model
                    // is told the touch is handled only after the writes.
                    view.anchorPosition = anchorPosition;
                    view.anchorScale = anchorScale;
                    view.anchorOffset = anchorOffset;
                    ((app.storyline.StoryLineViewModel) fragment.getViewModel()).onTouchHandled();
                    return unit;
                }
            case 21:
                {
                    kotlin.reflect.jvm.internal.impl.name.Name accessorName = (kotlin.reflect.jvm.internal.impl.name.Name) arg;
                    // Kind 21 collects the functions for an accessor name: only the descriptor in
                    // w when its own name matches, otherwise the scope's methods with that name
                    // followed by those found in supertypes.
                    kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor) first;
                    List list;
                    if (Intrinsics.areEqual(descriptor.getName(), accessorName)) {
                        list = kotlin.collections.CollectionsKt.listOf(descriptor);
                    } else {
                        kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope scope = (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope) second;
                        java.util.Collection functionsFound = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.searchMethodsInSupertypesWithoutBuiltinMagic(scope, accessorName);
                        // plus keeps order, so the class's own methods come before the supertype
                        // ones; neither search runs when the names match.
                        list = kotlin.collections.CollectionsKt.plus(kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.searchMethodsByNameWithoutBuiltinMagic(scope, accessorName), functionsFound);
                    }
                    return list;
                }
            case 22:
                return a((kotlin.reflect.jvm.internal.impl.name.Name) arg);
            case 23:
                {
                    Object request = arg;
                    // Kind 23 resolves a class requested from a Java package scope, preferring a
                    // Kotlin binary class and falling back to a Java class descriptor.
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope packageScope = (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope) first;
                    kotlin.reflect.jvm.internal.impl.name.FqName packageName = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.packageFragment(packageScope).getFqName();
                    kotlin.reflect.jvm.internal.impl.name.Name className = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.requestName(request);
                    // The class id joins the package name with the requested simple name, so
                    // package a.b and name C give a.b.C.
                    kotlin.reflect.jvm.internal.impl.name.ClassId classId = new kotlin.reflect.jvm.internal.impl.name.ClassId(packageName, className);
                    kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass javaClass = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.requestJavaClass(request);
                    KotlinClassFinder.Result lookup;
                    // The Kotlin class finder is queried by Java class when the request carries
                    // one and by class id otherwise, with the scope's metadata version either way.
                    if (javaClass != null) {
                        kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder classFinder = ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) ((kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext) second).getComponents()).getKotlinClassFinder();
                        kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion version = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.metadataVersion(packageScope);
                        lookup = ((kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder) classFinder).findKotlinClassOrContent(javaClass, version);
                    } else {
                        kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder classFinder = ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) ((kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext) second).getComponents()).getKotlinClassFinder();
                        kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion version = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.metadataVersion(packageScope);
                        lookup = ((kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder) classFinder).findKotlinClassOrContent(classId, version);
                    }
                    kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass kotlinClass;
                    if (lookup != null) {
                        KotlinClassFinder.Result.KotlinClass found;
                        // Only a KotlinClass result yields a binary class; any other result counts
                        // the same as no result.
                        if (lookup instanceof KotlinClassFinder.Result.KotlinClass) {
                            found = (KotlinClassFinder.Result.KotlinClass) lookup;
                        } else {
                            found = null;
                        }
                        if (found != null) {
                            kotlinClass = found.getKotlinJvmBinaryClass();
                        } else {
                            kotlinClass = null;
                        }
                    } else {
                        kotlinClass = null;
                    }
                    kotlin.reflect.jvm.internal.impl.name.ClassId binaryClassId;
                    if (kotlinClass != null) {
                        binaryClassId = ((kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass) kotlinClass).getClassId();
                    } else {
                        binaryClassId = null;
                    }
                    // A nested or local binary class leaves result null; the lookup continues only
                    // for a top-level binary class or when no binary class was found.
                    if (binaryClassId == null || !binaryClassId.isNestedClass() && !binaryClassId.isLocal()) {
                        // The outcome starts as not found and can become found or synthetic only
                        // when a binary class exists.
                        Object lookupResult = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.lookupNotFound();
                        if (kotlinClass != null) {
                            kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass reflectClass = (kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass) kotlinClass;
                            // A CLASS header is deserialized into a descriptor, and a failed read
                            // or deserialization leaves the outcome as not found; any other header
                            // kind marks the class as synthetic.
                            if (reflectClass.getClassHeader().getKind() == kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind.CLASS) {
                                kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver resolver = ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.context(packageScope).getComponents()).getDeserializedDescriptorResolver();
                                resolver.getClass();
                                kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData classData = resolver.readClassData$descriptors_jvm(kotlinClass);
                                kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor descriptor;
                                if (classData == null) {
                                    descriptor = null;
                                } else {
                                    kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents components = resolver.getComponents();
                                    kotlin.reflect.jvm.internal.impl.name.ClassId reflectClassId = reflectClass.getClassId();
                                    descriptor = components.getClassDeserializer().deserializeClass(reflectClassId, classData);
                                }
                                if (descriptor != null) {
                                    lookupResult = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.lookupFound(descriptor);
                                }
                            } else {
                                lookupResult = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.lookupSyntheticClass();
                            }
                        }
                        // Found returns the descriptor, synthetic returns null, and not found
                        // falls back to Java; any fourth outcome throws
                        // NoWhenBranchMatchedException.
                        if (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.foundDescriptor(lookupResult) != null) {
                            result = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.foundDescriptor(lookupResult);
                        } else if (!kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.isSyntheticClass(lookupResult)) {
                            if (!kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.isNotFound(lookupResult)) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            // When the request had no Java class, the Java class finder is asked
                            // by class id.
                            if (javaClass == null) {
                                javaClass = ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) ((kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext) second).getComponents()).getFinder().findClass(new kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder.Request(classId, null, null));
                            }
                            if (kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind.BINARY == null) {
                                StringBuilder builder = new StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                        .append(javaClass).append("\nClassId: ").append(classId)
                                        .append("\nfindKotlinClass(JavaClass) = ");
                                kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext context = (kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext) second;
                                kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder classFinder = ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) context.getComponents()).getKotlinClassFinder();
                                kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion version = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.metadataVersion(packageScope);
                                KotlinClassFinder.Result.KotlinClass found = (KotlinClassFinder.Result.KotlinClass) ((kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder) classFinder).findKotlinClassOrContent(javaClass, version);
                                String message = builder.append(found != null ? found.getKotlinJvmBinaryClass() : result)
                                        .append("\nfindKotlinClass(ClassId) = ")
                                        .append(kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt.findKotlinClass(((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) context.getComponents()).getKotlinClassFinder(), classId, kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.metadataVersion(packageScope))).append('\n').toString();
                                throw new IllegalStateException(message);
                            }
                            kotlin.reflect.jvm.internal.impl.name.FqName fqName;
                            if (javaClass != null) {
                                fqName = ((kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass) javaClass).getFqName();
                            } else {
                                fqName = null;
                            }
                            // A Java class descriptor is built only when the class sits directly
                            // in this package: a.b.C under package a.b qualifies, while a.b.C.D,
                            // whose parent is a.b.C, does not; a root name or a missing class also
                            // leaves null.
                            if (fqName != null && !fqName.isRoot()) {
                                kotlin.reflect.jvm.internal.impl.name.FqName parentName = fqName.parent();
                                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment fragment = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScopeInternals.packageFragment(packageScope);
                                if (Intrinsics.areEqual(parentName, fragment.getFqName())) {
                                    kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext context;
                                    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor classDescriptor = new kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor(context = (kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext) second, fragment, javaClass, null);
                                    ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) context.getComponents()).getJavaResolverCache().getClass();
                                    result = classDescriptor;
                                }
                            }
                        }
                    }
                    return result;
                }
            case 24:
                {
                    int index = ((Number) arg).intValue();
                    // Kind 24 returns the type qualifiers for a position index, checking the index
                    // map in w, then the defaults array in x, then falling back to NONE.
                    kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo indexed = (kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo) first;
                    kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers resolved;
                    if (indexed != null) {
                        Map byIndex = indexed.getMap();
                        if (byIndex != null) {
                            // A map entry for the index wins over the defaults array; a null w, a
                            // missing map or a missing entry moves on to the array.
                            resolved = (kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers) byIndex.get(index);
                            if (resolved != null) {
                                return resolved;
                            }
                        }
                    }
                    kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers[] defaults = (kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers[]) second;
                    // The bounds check keeps the array read in range: with three defaults, index 2
                    // reads the last one, while 3 or -1 gives NONE.
                    if (index >= 0) {
                        if (index <= defaults.length - 1) {
                            return defaults[index];
                        }
                    }
                    resolved = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers.Companion.getNONE();
                    return resolved;
                }
            case 25:
                {
                    // Kind 25 decides whether an annotation counts as a type-use qualifier for the
                    // type taken from x, returning true or false.
                    kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts resolver = (kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts) first;
                    kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker type = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignaturePartsInternals.type(second);
                    resolver.getClass();
                    kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor annotation = (kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor) arg;
                    if (annotation instanceof kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor) {
                        ((kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor) annotation).isIdeExternalAnnotation();
                    }
                    boolean isJavaAnnotation = annotation instanceof kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor;
                    Object context = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignaturePartsInternals.containerContext(resolver);
                    if (isJavaAnnotation) {
                        ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) ((kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext) context).getComponents()).getSettings().getClass();
                        // A Java annotation qualifies at once when it is a freshly supported
                        // type-use annotation or when the container's applicability is
                        // TYPE_PARAMETER_BOUNDS; otherwise it gets the same check as any other
                        // annotation.
                        if (((kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor) annotation).isFreshlySupportedTypeUseAnnotation() || resolver.getContainerApplicabilityType() == kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                            return flag;
                        }
                    }
                    // Any other annotation counts only on a primitive array type, and only when its
                    // Target annotation lists TYPE.
                    if (type != null && kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isPrimitiveArray((kotlin.reflect.jvm.internal.impl.types.KotlinType) type)) {
                        kotlin.reflect.jvm.internal.impl.load.java.AbstractAnnotationTypeQualifierResolver qualifierResolver = resolver.getAnnotationTypeQualifierResolver();
                        qualifierResolver.getClass();
                        Object targetAnnotation = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignaturePartsInternals.findAnnotation(qualifierResolver, annotation, kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames.TARGET_ANNOTATION);
                        // 1 when the annotation targets TYPE
                        int hasTypeTarget;
                        // The labeled blocks set hasTypeTarget to 1 only when some Target argument
                        // equals TYPE; a missing Target, an empty argument list or a scan that
                        // runs out all reach the 0 assignment.
                        decided: {
                            notFound: {
                                if (targetAnnotation != null) {
                                    ArrayList targets = (ArrayList) kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignaturePartsInternals.enumArguments(qualifierResolver, targetAnnotation, false);
                                    if (!targets.isEmpty()) {
                                        Iterator iterator = targets.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break notFound;
                                            }
                                        } while (!Intrinsics.areEqual((String) iterator.next(),
                                                AnnotationTarget.TYPE.name()));
                                        hasTypeTarget = 1;
                                        break decided;
                                    }
                                }
                            }
                            hasTypeTarget = 0;
                        }
                        if (hasTypeTarget != 0) {
                            ((kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents) ((kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext) context).getComponents()).getSettings().getClass();
                        } else {
                            flag = false;
                        }
                    } else {
                        // A type that is null or is not a primitive array gives false without
                        // looking at the Target annotation.
                        flag = false;
                    }
                    return flag;
                }
            case 26:
                {
                    Object typeAndQualifiers = arg;
                    // Kind 26 pairs each type argument of the type with its constructor's
                    // parameter, producing one entry per pair with the qualifiers to apply to it.
                    kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts resolver = (kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts) first;
                    boolean skipRaw = resolver.getSkipRawTypeArguments();
                    kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker type = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignaturePartsInternals.type(typeAndQualifiers);
                    // When raw type arguments are skipped and the type is a raw flexible type,
                    // null is returned and no argument is visited.
                    if (skipRaw) {
                        kotlin.reflect.jvm.internal.impl.types.RawType rawType;
                        if (type != null) {
                            kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext typeSystem = (kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext) second;
                            kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker flexible = typeSystem.asFlexibleType(type);
                            if (flexible != null) {
                                rawType = flexible instanceof kotlin.reflect.jvm.internal.impl.types.RawType ? (kotlin.reflect.jvm.internal.impl.types.RawType) flexible : null;
                            } else {
                                rawType = null;
                            }
                        } else {
                            rawType = null;
                        }
                        if (rawType != null) {
                            return result;
                        }
                    }
                    // A null type, type constructor or parameter list also returns null.
                    if (type != null) {
                        kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext typeSystem = (kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext) second;
                        kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker constructor = typeSystem.typeConstructor(type);
                        if (constructor != null) {
                            Iterable parameters = typeSystem.getParameters(constructor);
                            if (parameters != null) {
                                Iterable arguments = typeSystem.getArguments(type);
                                Iterator parameterIterator = parameters.iterator();
                                Iterator argumentIterator = arguments.iterator();
                                // Pairing stops at the shorter of the two sequences, so two
                                // parameters and one argument give a single entry.
                                int min = Math.min(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parameters, 10), kotlin.collections.CollectionsKt.collectionSizeOrDefault(arguments, 10));
                                ArrayList list = new ArrayList<>(min);
                                while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                    Object next = parameterIterator.next();
                                    kotlin.reflect.jvm.internal.impl.types.TypeProjection projection = (kotlin.reflect.jvm.internal.impl.types.TypeProjection) argumentIterator.next();
                                    kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker parameter = (kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker) next;
                                    boolean isStar = typeSystem.isStarProjection(projection);
                                    kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType defaults = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignaturePartsInternals.defaultQualifiers(typeAndQualifiers);
                                    Object entry;
                                    // A star projection keeps the incoming defaults and has no
                                    // type, while any other argument merges the defaults with its
                                    // own annotations; for Map<String, *> the String entry carries
                                    // merged qualifiers and the star entry a null type.
                                    if (isStar) {
                                        entry = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignaturePartsInternals.typeAndDefaultQualifiers(null, defaults, parameter);
                                    } else {
                                        kotlin.reflect.jvm.internal.impl.types.KotlinType argumentType = (kotlin.reflect.jvm.internal.impl.types.KotlinType) typeSystem.getType(projection);
                                        kotlin.reflect.jvm.internal.impl.load.java.AbstractAnnotationTypeQualifierResolver qualifierResolver = resolver.getAnnotationTypeQualifierResolver();
                                        kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType merged = qualifierResolver.extractAndMergeDefaultQualifiers(defaults, argumentType.getAnnotations());
                                        entry = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignaturePartsInternals.typeAndDefaultQualifiers(argumentType, merged, parameter);
                                    }
                                    list.add(entry);
                                }
                                result = list;
                            }
                        }
                    }
                    return result;
                }
            case 27:
                return a((kotlin.reflect.jvm.internal.impl.name.Name) arg);
            case 28:
                j((Throwable) arg);
                return unit;
            default:
                j((Throwable) arg);
                return unit;
        }
    }

    /**
     * Handles a Throwable for kinds 1, 4, 6 and 28 and for every unlisted kind; only kind 4 uses
     * the error, and the others ignore it.
     */
    public final void j(Throwable error) {
        int kind = this.q;
        Object second = x;
        Object first = this.w;
        switch (kind) {
            case 1:
                {
                    // Kind 1 cancels the CancellationSignal in w first and the Job in x second.
                    CancellationSignal signal = (CancellationSignal) first;
                    signal.cancel();
                    ((Job) second).cancel(null);
                    return;
                }
            case 4:
                // Kind 4: a task runner's failure handler.
                {
                    tasks.TaskRunner runner = (tasks.TaskRunner) first;
                    tasks.Task task = (tasks.Task) second;
                    // The task, the error and the runner go into a TaskFailedCoroutine handed to
                    // l3.R0 with the runner's scope.
                    l3.R0(runner.scope, null, null, new tasks.TaskFailedCoroutine(task, error, runner, null), 3);
                    return;
                }
            case 6:
                {
                    ExportService service = (ExportService) first;
                    // Kind 6 clears the service's current task and progress job before the
                    // finishing step, so neither field still refers to the ended export.
                    service.currentTask = null;
                    Job progressJob = service.progressJob;
                    // A missing progress job is allowed; the field is set to null either way.
                    if (progressJob != null) {
                        progressJob.cancel(null);
                    }
                    service.progressJob = null;
                    // The finish step over the export session is the build's ExportStatusEmitter (exportwork.FinishExportCoroutine).
                    exportwork.FinishExportCoroutine block = new exportwork.FinishExportCoroutine((exportwork.ExportSession) second, service, null);
                    l3.R0(service.scope, null, null, block, 3);
                    // stopForeground(true) ends the foreground state and removes its notification,
                    // after the finishing coroutine has been handed to l3.R0.
                    service.stopForeground(true);
                    return;
                }
            case 28:
                // Kind 28 removes the runnable in x from the handler behind the HandlerContext in
                // w, so it does not run if it is still pending.
                kotlinx.coroutines.android.HandlerContextInternals.handler((kotlinx.coroutines.android.HandlerContext) first).removeCallbacks((Runnable) second);
                return;
            // Every other kind unlocks the Mutex in w with x as owner; kotlinx Mutex.unlock throws
            // IllegalStateException if the mutex is not locked or is held by a different owner.
            default:
                ((kotlinx.coroutines.sync.Mutex) first).unlock(second);
                return;
        }
    }

    /**
     * Reacts to an edit mode switch for kinds 11 and 14; the two kinds keep the fragment and the
     * binding in opposite fields.
     */
    public final void k(boolean enabled) {
        int kind = this.q;
        Object second = x;
        Object first = this.w;
        switch (kind) {
            case 11:
                {
                    app.preview3.ProjectFragment containerFragment = null;
                    // Kind 11 with true checks whether the player takes enough of its parent
                    // ProjectFragment's height; nothing happens when the parent is some other
                    // fragment.
                    if (enabled) {
                        PlayerFragment fragment = (PlayerFragment) first;
                        Fragment parent = fragment.getParentFragment();
                        app.preview3.ProjectFragment container;
                        if (parent instanceof app.preview3.ProjectFragment) {
                            container = (app.preview3.ProjectFragment) parent;
                        } else {
                            container = null;
                        }
                        if (container != null) {
                            ViewBinding containerBinding = container.binding;
                            int height = ((app.ui.binding.ProjectBinding) containerBinding).getRoot().getHeight();
                            // The threshold is 0.4 unless the compact or wide layout is on, in
                            // which case it is 0.3: a player 300 tall in a container 1000 tall
                            // gives 0.3, below 0.4, so the layout reloads, while 450 gives 0.45
                            // and only clears savedHeight.
                            ViewBinding playerBinding = fragment.binding;
                            // relayout only when the player takes too small a share of the container
                            if ((float) ((app.ui.binding.FragmentPlayerBinding) playerBinding).getRoot().getHeight() / height < (!((Boolean) fragment.compactLayout.getValue())
                                    .booleanValue() && !((Boolean) fragment.wideLayout.getValue()).booleanValue() ? 0.4F : 0.3F)) {
                                app.editor3.EditorViewModel layoutViewModel = fragment.getEditorViewModel();
                                app.editor3.ViewState layoutState = fragment.getEditorViewModel().currentState();
                                Resources resources = fragment.getResources();
                                // The reload receives the current layout scheme and the resources,
                                // with a c_2 built from the container height, the player fragment
                                // and the container as its callback.
                                c_2 callback = new c_2(height, fragment, container);
                                layoutViewModel.loadSceneLayout(layoutState.currentLayoutScheme, resources, callback);
                            } else {
                                fragment.savedHeight = null;
                            }
                        }
                    } else {
                        // Kind 11 with false closes marker editing, then saves the editor's name
                        // onto the selected marker, if there is one, before the layout reload.
                        app.ui.binding.FragmentPlayerBinding binding = (app.ui.binding.FragmentPlayerBinding) second;
                        binding.markerEditor.setEditMode(false);
                        PlayerFragment fragment = (PlayerFragment) first;
                        Marker marker = ((PlayerViewModel) fragment.getViewModel()).getSelectedMarker();
                        if (marker != null) {
                            ((PlayerViewModel) fragment.getViewModel()).renameMarker(binding.markerEditor.getMarkerName(), marker);
                        }
                        Fragment parent = fragment.getParentFragment();
                        if (parent instanceof app.preview3.ProjectFragment) {
                            containerFragment = (app.preview3.ProjectFragment) parent;
                        }
                        if (containerFragment != null) {
                            app.editor3.EditorViewModel layoutViewModel = fragment.getEditorViewModel();
                            app.editor3.ViewState layoutState = fragment.getEditorViewModel().currentState();
                            Resources resources = fragment.getResources();
                            // Here the callback is a kind 10 e_2, which moves the resize handle
                            // using the loaded LayoutSchemeSize.
                            e_2 callback = new e_2(10, fragment, containerFragment);
                            layoutViewModel.loadSceneLayout(layoutState.currentLayoutScheme, resources, callback);
                        }
                    }
                    return;
                }
            default:
                // Kind 14 acts only when editing is switched off: it ends edit mode in the binding
                // in w and renames the selected gallery marker of the fragment in x with the
                // editor's name; true does nothing.
                if (!enabled) {
                    app.ui.binding.FragmentPreviewBinding binding = (app.ui.binding.FragmentPreviewBinding) first;
                    binding.markerEditWindow.setEditMode(false);
                    VideoPreviewFragment fragment = (VideoPreviewFragment) second;
                    GalleryMarker marker = ((app.editor2.PlayerViewModel) fragment.getViewModel()).getSelectedMarker();
                    if (marker != null) {
                        ((app.editor2.PlayerViewModel) fragment.getViewModel()).renameMarker(binding.markerEditWindow.getMarkerName(), marker);
                    }
                }
                return;
        }
    }
}
