/*
 * Builds the keyboard-shortcut cheat sheet for the current editor state as a coroutine body that
 * never suspends. The captured state decides which shortcuts stay in each group. For each group it
 * takes every CommonKeyboardShortcut value in that group, removes the ones that do not apply, and
 * turns the rest into grid items with toInfoItems and buildGridItems. The groups are joined in a
 * fixed order, stored in the owning ShortcutViewModel's shortcuts field and published to its
 * _shortcutsState flow. Markers and Tracks are never filtered, and VoiceOver is filled only when
 * voice-over is enabled.
 */
package ui.shortcuts;

import app.shortcut.ui.ShortcutFiltersKt;
import app.shortcut.ui.ShortcutItemsKt;

import kotlin.Unit;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.keyboard.shortcuts.CommonKeyboardShortcut;
import com.pelnodor.luma.keyboard.shortcuts.IShortcut;
import com.pelnodor.luma.keyboard.shortcuts.VoiceOverKeyboardShortcut;

import app.projects2.ProjectListPlayerState;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A two-argument coroutine lambda whose inputs are all captured in the $-prefixed fields; the
 * argument given to invoke is never read.
 */
public final class ShortcutFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $canRedo;
    public final boolean $canUndo;
    public final MediaAsset $clip;
    public final List<MediaAsset> $clipboardAssets;
    public final List<GalleryModel> $gallery;
    public final MainMediaSource $galleryMediaSource;
    /**
     * Only the sign is used: any value of 0 or above removes the AudioTool shortcut.
     */
    public final int $index;
    public final ProjectListPlayerState $project;
    /**
     * When null, the View group is emptied and the clip list ends up empty, which removes the
     * playback and navigation shortcuts.
     */
    public final com.pelnodor.luma.domain.entity.Project $selectedProject;
    public final List<MediaAsset> $selectedStorylineAssets;
    /**
     * Hides OpenImportMedia and is the only switch that fills the VoiceOver group.
     */
    public final boolean $voiceOverEnabled;
    /**
     * When true, many editing, insert and navigation shortcuts are hidden and the View and Window
     * groups are cleared entirely.
     */
    public final boolean $voiceoveringConstraints;
    /**
     * The view model that receives the built list, both in its cache field and in its state flow.
     */
    public final ShortcutViewModel this$0;

    /**
     * The arity 2 passed to SuspendLambda matches Function2; every argument is only stored, and no
     * filtering runs until invokeSuspend.
     */
    public ShortcutFilter(ShortcutViewModel shortcutViewModel, com.pelnodor.luma.domain.entity.Project selectedProject, ProjectListPlayerState projectListPlayerState, MainMediaSource galleryMediaSource, List<GalleryModel> gallery, List<MediaAsset> selectedStorylineAssets, List<MediaAsset> clipboardAssets, MediaAsset clip, int index, boolean canUndo, boolean canRedo, boolean voiceOverEnabled, boolean voiceoveringConstraints, Continuation continuation) {
        super(2, continuation);
        this.this$0 = shortcutViewModel;
        this.$selectedProject = selectedProject;
        this.$project = projectListPlayerState;
        this.$galleryMediaSource = galleryMediaSource;
        this.$gallery = gallery;
        this.$selectedStorylineAssets = selectedStorylineAssets;
        this.$clipboardAssets = clipboardAssets;
        this.$clip = clip;
        this.$index = index;
        this.$canUndo = canUndo;
        this.$canRedo = canRedo;
        this.$voiceOverEnabled = voiceOverEnabled;
        this.$voiceoveringConstraints = voiceoveringConstraints;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance that carries the same captured state; the obj parameter is
        // dropped.
        return new ShortcutFilter(this.this$0, this.$selectedProject, this.$project, this.$galleryMediaSource, this.$gallery, this.$selectedStorylineAssets, this.$clipboardAssets, this.$clip, this.$index, this.$canUndo, this.$canRedo, this.$voiceOverEnabled, this.$voiceoveringConstraints, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the body on that new instance and resumes it with Unit; because the body never
        // suspends, the value returned is Unit.
        return ((ShortcutFilter) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any filtering is done.
        ResultKt.throwOnFailure(obj);
        MainMediaSource mainMediaSource = this.$galleryMediaSource;
        List<GalleryModel> gallery = this.$gallery;
        List<MediaAsset> selectedAssets = this.$selectedStorylineAssets;
        List<MediaAsset> clipboardAssets = this.$clipboardAssets;
        // toMutableList gives a new list, so the removals below change only this local copy.
        List fileShortcuts = CollectionsKt.toMutableList(ShortcutFiltersKt.filterByGroup(CommonKeyboardShortcut.Companion.values(), IShortcut.GroupType.File.INSTANCE));
        // Import is hidden when either voice-over flag is set.
        if (this.$voiceoveringConstraints || this.$voiceOverEnabled) {
            fileShortcuts.remove(CommonKeyboardShortcut.OpenImportMedia.INSTANCE);
        }
        List fileItems = ShortcutItemsKt.buildGridItems(ShortcutItemsKt.toInfoItems(fileShortcuts));
        List editShortcuts = CollectionsKt.toMutableList(ShortcutFiltersKt.filterByGroup(CommonKeyboardShortcut.Companion.values(), IShortcut.GroupType.Edit.INSTANCE));
        com.pelnodor.luma.domain.entity.Project project = this.$selectedProject;
        // Clips of the selected project without blank clips
        Iterable allClips;
        List clips;
        // A null project and a null clip list both end as an empty list, so the clip-dependent
        // checks below treat them the same way.
        if (project != null && (allClips = project.getAllClips()) != null) {
            ArrayList nonBlankClips = new ArrayList<>();
            for (Object clip : allClips) {
                if (!(clip instanceof MediaAsset.Blank)) {
                    nonBlankClips.add(clip);
                }
            }
            clips = nonBlankClips;
        } else {
            clips = null;
        }
        if (clips == null) {
            clips = EmptyList.INSTANCE;
        }
        boolean anySelected = false;
        boolean hasNonFolderItems = false;
        for (GalleryModel next : gallery) {
            if (!(next.getSourceGalleryMediaModel() instanceof GalleryMediaModel.GalleryFolderModel)) {
                hasNonFolderItems = true;
            }
            // Sets anySelected to true as soon as any item is selected and never resets it; for
            // example, the selected flags false, true, false leave it true.
            if (next.isSelected() ? !anySelected : anySelected) {
                anySelected = true;
            }
        }
        // Select All is possible in Media, Files or Imported only when at least one gallery item
        // is not a folder, and it is always possible in Titles; a gallery that holds only folders
        // gives false for every other source.
        boolean mediaSelectable = Intrinsics.areEqual(mainMediaSource, MainMediaSource.Media.INSTANCE) && hasNonFolderItems;
        boolean filesSelectable;
        if (Intrinsics.areEqual(mainMediaSource, MainMediaSource.Files.INSTANCE) || Intrinsics.areEqual(mainMediaSource, MainMediaSource.Imported.INSTANCE)) {
            filesSelectable = hasNonFolderItems;
        } else {
            filesSelectable = false;
        }
        boolean titlesSource = Intrinsics.areEqual(mainMediaSource, MainMediaSource.Titles.INSTANCE);
        if (!this.$canUndo) {
            editShortcuts.remove(CommonKeyboardShortcut.Undo.INSTANCE);
        }
        if (!this.$canRedo) {
            editShortcuts.remove(CommonKeyboardShortcut.Redo.INSTANCE);
        }
        MediaAsset mediaAsset = this.$clip;
        // A null $clip fails every instanceof check, so it removes VeldaDexTool, ColorEffectsTool,
        // SpeedTool, TitleTool and also AudioTool.
        if (!(mediaAsset instanceof MediaAsset.Video) && !(mediaAsset instanceof MediaAsset.Image) && !(mediaAsset instanceof MediaAsset.Title)) {
            editShortcuts.remove(CommonKeyboardShortcut.VeldaDexTool.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.ColorEffectsTool.INSTANCE);
        }
        if (!(mediaAsset instanceof MediaAsset.Video) && !(mediaAsset instanceof MediaAsset.Audio)) {
            editShortcuts.remove(CommonKeyboardShortcut.SpeedTool.INSTANCE);
        }
        if (!(mediaAsset instanceof MediaAsset.Title)) {
            editShortcuts.remove(CommonKeyboardShortcut.TitleTool.INSTANCE);
        }
        // AudioTool stays only when $index is negative and the clip is a video, an audio clip or
        // reports audio; for example, index -1 with an Image whose getHasAudio is true keeps it,
        // while index 0 with a Video removes it.
        if (this.$index >= 0 || (!(mediaAsset instanceof MediaAsset.Video) && !(mediaAsset instanceof MediaAsset.Audio) && (mediaAsset == null || !mediaAsset.getHasAudio()))) {
            editShortcuts.remove(CommonKeyboardShortcut.AudioTool.INSTANCE);
        }
        // With nothing selected in the gallery, deselecting and placing gallery items are hidden;
        // with a selection, voice-over constraints still hide the three placement shortcuts but
        // keep DeselectAll.
        if (!anySelected) {
            editShortcuts.remove(CommonKeyboardShortcut.DeselectAll.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.InsertToMainTrack.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.OverwriteToMainTrack.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.PlaceOnSecondaryTrack.INSTANCE);
        } else if (this.$voiceoveringConstraints) {
            editShortcuts.remove(CommonKeyboardShortcut.InsertToMainTrack.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.OverwriteToMainTrack.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.PlaceOnSecondaryTrack.INSTANCE);
        }
        // Clip-editing shortcuts need a storyline selection and no voice-over constraints;
        // otherwise all nine are removed together in the else branch.
        if (!selectedAssets.isEmpty() && !this.$voiceoveringConstraints) {
            // Detaching audio is offered only when every selected clip has audio
            boolean hasClipWithoutAudio = false;
            if (!selectedAssets.isEmpty()) {
                Iterator<MediaAsset> it = selectedAssets.iterator();
                while (it.hasNext()) {
                    if (!it.next().getHasAudio()) {
                        hasClipWithoutAudio = true;
                        break;
                    }
                }
            }
            // For example, three selected clips where one lacks audio drop only DetachAudio; the
            // other clip shortcuts stay.
            if (hasClipWithoutAudio) {
                editShortcuts.remove(CommonKeyboardShortcut.DetachAudio.INSTANCE);
            }
        } else {
            editShortcuts.remove(CommonKeyboardShortcut.CutClipsToClipboard.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.CopyClipsToClipboard.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.DeleteClip.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.TrimClipStart.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.TrimClipEnd.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.SlipTrim.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.DetachAudio.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.ToggleLinkUnlink.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.CloneClip.INSTANCE);
        }
        // Paste, attributes and clear each need at least one asset on the clipboard.
        if (clipboardAssets.isEmpty()) {
            editShortcuts.remove(CommonKeyboardShortcut.PasteClipsFromClipboard.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.AttributesClipBoard.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.ClearClipboard.INSTANCE);
        }
        if (!mediaSelectable && !filesSelectable && !titlesSource) {
            editShortcuts.remove(CommonKeyboardShortcut.SelectAll.INSTANCE);
        }
        // A timeline with no non-blank clips has nothing to play, navigate or split, so every
        // transport and mark shortcut is removed.
        if (clips.isEmpty()) {
            editShortcuts.remove(CommonKeyboardShortcut.GoToNextMarkOrCut.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.GoToNextMarkOrCutPen.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.GoToNextMarkOrCut2.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.GoToPreviousMarkOrCut.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.GoToPreviousMarkOrCutPen.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.GoToPreviousMarkOrCut2.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.JumpToBeginning.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.JumpToEnd.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.PlayPause.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.PlayPausePen.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.PlayReverse2X.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.Stop.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.PlayForward2X.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.LoopPlay.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.PlayFromStart.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.SplitClip.INSTANCE);
        } else if (this.$voiceoveringConstraints) {
            editShortcuts.remove(CommonKeyboardShortcut.SelectClipAtPlayhead.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.SplitClip.INSTANCE);
        }
        // These removals apply under constraints no matter what the checks above did; removing an
        // item that is already gone simply returns false.
        if (this.$voiceoveringConstraints) {
            editShortcuts.remove(CommonKeyboardShortcut.AddTransition.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.AddBlankClip.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.AddMainTitle.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.AddOverlayTitle.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.AddVoiceover.INSTANCE);
            editShortcuts.remove(CommonKeyboardShortcut.InsertOverwrite.INSTANCE);
        }
        List editItems = ShortcutItemsKt.buildGridItems(ShortcutItemsKt.toInfoItems(editShortcuts));
        List viewShortcuts = CollectionsKt.toMutableList(ShortcutFiltersKt.filterByGroup(CommonKeyboardShortcut.Companion.values(), IShortcut.GroupType.View.INSTANCE));
        ProjectListPlayerState projectListPlayerState = this.$project;
        // With no project or with voice-over constraints the View group is emptied; in the project
        // list only zoom and fullscreen are removed.
        if (this.$selectedProject == null || this.$voiceoveringConstraints) {
            viewShortcuts.clear();
        } else if (projectListPlayerState == ProjectListPlayerState.ProjectList) {
            viewShortcuts.remove(CommonKeyboardShortcut.ZoomIn.INSTANCE);
            viewShortcuts.remove(CommonKeyboardShortcut.ZoomOut.INSTANCE);
            viewShortcuts.remove(CommonKeyboardShortcut.ToggleFullscreen.INSTANCE);
        }
        List viewItems = ShortcutItemsKt.buildGridItems(ShortcutItemsKt.toInfoItems(viewShortcuts));
        // The Markers and Tracks groups are built with no filtering.
        List markerItems = ShortcutItemsKt.buildGridItems(ShortcutItemsKt.toInfoItems(CollectionsKt.toMutableList(ShortcutFiltersKt.filterByGroup(CommonKeyboardShortcut.Companion.values(), IShortcut.GroupType.Markers.INSTANCE))));
        List trackItems = ShortcutItemsKt.buildGridItems(ShortcutItemsKt.toInfoItems(CollectionsKt.toMutableList(ShortcutFiltersKt.filterByGroup(CommonKeyboardShortcut.Companion.values(), IShortcut.GroupType.Tracks.INSTANCE))));
        List windowShortcuts = CollectionsKt.toMutableList(ShortcutFiltersKt.filterByGroup(CommonKeyboardShortcut.Companion.values(), IShortcut.GroupType.Window.INSTANCE));
        // The Window group appears only in the Project state without constraints, and without a
        // storyline selection the editor and preset shortcuts are dropped.
        if (projectListPlayerState != ProjectListPlayerState.Project || this.$voiceoveringConstraints) {
            windowShortcuts.clear();
        } else if (selectedAssets.isEmpty()) {
            windowShortcuts.remove(CommonKeyboardShortcut.EditClipOrCloseEditorV1.INSTANCE);
            windowShortcuts.remove(CommonKeyboardShortcut.EditClipOrCloseEditorV2.INSTANCE);
            windowShortcuts.remove(CommonKeyboardShortcut.Presets.INSTANCE);
        }
        List windowItems = ShortcutItemsKt.buildGridItems(ShortcutItemsKt.toInfoItems(windowShortcuts));
        // VoiceOver shortcuts come from their own type rather than CommonKeyboardShortcut and are
        // not grouped or filtered.
        List voiceOverItems = ShortcutItemsKt.buildGridItems(ShortcutItemsKt.toInfoItems(this.$voiceOverEnabled ? VoiceOverKeyboardShortcut.Companion.values() : EmptyList.INSTANCE));
        ShortcutViewModel viewModel = this.this$0;
        // The order is File, Edit, View, Markers, Tracks, Window, VoiceOver; the result is also
        // cached on the view model so setMode can restore it.
        viewModel.shortcuts = CollectionsKt.plus(fileItems, CollectionsKt.plus(editItems, CollectionsKt.plus(viewItems, CollectionsKt.plus(markerItems, CollectionsKt.plus(trackItems, CollectionsKt.plus(windowItems, voiceOverItems))))));
        MutableStateFlow shortcutsState;
        Object value;
        // The compareAndSet loop rereads and retries until it swaps the flow value for the cached
        // list, so a value written in between is replaced rather than kept.
        do {
            shortcutsState = viewModel._shortcutsState;
            value = shortcutsState.getValue();
        } while (!shortcutsState.compareAndSet(value, viewModel.shortcuts));
        return Unit.INSTANCE;
    }
}
