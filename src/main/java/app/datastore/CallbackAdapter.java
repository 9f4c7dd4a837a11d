/*
 * Implements one single-argument Kotlin function whose action is chosen by the integer classId
 * fixed at construction, so one class serves as many unrelated callbacks. invoke switches on
 * classId and either handles the argument inline or casts it and forwards it to a helper method.
 * Each helper switches on classId again to decide what type target is cast to. A caller must
 * therefore pair each id with a target of the matching type, or the cast throws
 * ClassCastException. Most branches return Unit; ids 3 and 8 return a Boolean, and id 4 returns
 * the mapped value.
 */
package app.datastore;

import android.os.Handler;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.l3;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.data.cache.model.title.CustomFont;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.keyboard.shortcuts.CommonKeyboardShortcut;
import com.pelnodor.luma.keyboard.shortcuts.IShortcut;
import com.pelnodor.luma.keyboard.shortcuts.VoiceOverKeyboardShortcut;
import app.fragment.delegate.DialogDelegateLifecycleObserver;
import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedView;
import com.pelnodor.luma.ui.custom.selectorview.ComplexSelectorView;
import com.pelnodor.luma.ui.custom.selectorview.SelectorView;
import com.pelnodor.luma.ui.main.MainActivity;

import app.audio.effects.GraphicEqAdapter;
import app.audio.AudioExportThread;
import app.continuation.DownloadEntry;
import app.export.ui.ExportDestinationsView;
import app.export.ui.ExportInfoWindow;
import app.export.ui.ExportSettingsView;
import app.fontpicker.FontPickerPopup;
import app.fontpicker.FontPickerViewModel;
import app.fontpicker.FontTypeHandler;
import app.frame.FrameRenderThread;
import app.frame.VideoFrameGrabber;
import app.function.Mapper;
import app.player.control.AudioEncoder2;
import app.playback4.AudioPlayerChunk;
import app.playback4.AudioPlayerController;
import app.preview.RendererTextureView;
import app.presentation.StringResolver;
import app.project.sorting.ProjectSortType;
import app.project.sorting.ProjectSortingView;
import app.project.sorting.SingleSelectionItem;
import app.reverse.player.ReverseAudioPlayerDecoder;
import app.shortcut.ui.ShortcutInfo;
import app.shortcut.ui.ShortcutInfoKeyItem;
import app.timeline2.TrackEditor2;
import app.videofilter.FilterRequestSuspend;
import app.videofilter.VideoFiltersViewModel;
import audio.player.AudioPlayerDecoder;
import app.ui.binding.ClaimDisputeBinding;
import app.fragment.delegate.FragmentDialogDelegate;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import luma.media.ActiveLumaPlayer;
import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;
import rendering.PlaybackRenderer;
import speed.SpeedViewModel;
import speed.ViewState;
import app.titlepopup.TitleTextInputView;
import ui.selector.ComplexSelectorData;
import ui.shortcuts.ShortcutListener;
import ui.shortcuts.ShortcutsInfoDialog;

import kotlin.Result.Failure;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import eo.CollectionHelpers;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.ZipOutputStream;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

/* Single-argument callback whose behaviour is selected by classId. */
public final class CallbackAdapter extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke and in every helper; ids 0 to 28 have explicit cases in invoke,
     * and any other value reaches the default branch, which treats target as a
     * VideoFiltersViewModel holding preset results.
     */
    public final int classId;
    /**
     * Object the chosen branch casts and acts on; its required type depends on classId, e.g. id 2
     * needs a DownloadEntry, id 13 a RendererTextureView and id 6 a FrameRenderThread.
     */
    public final Object target;

    /**
     * super(1) gives the Kotlin Lambda base an arity of one, matching Function1.
     */
    public CallbackAdapter(Object target, int classId) {
        super(1);
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids that share a helper are switched on again inside that helper, so adding or moving an
        // id means updating both this switch and the helper's own switch.
        int classId = this.classId;
        switch (classId) {
            case 0:
                {
                    // The cast is the only work done here: a non-Throwable argument throws
                    // ClassCastException, while any Throwable or null yields Unit.
                    Throwable error = (Throwable) obj;
                    // A null error still clears the entry below; only a non-null error is reported
                    // through mCloseHandler.
                    // Datastore 1.0's SingleProcessDataStore actor completion: the error became the
                    // store's final state and its file left the set of active files. Datastore 1.1
                    // has no such class (its FileStorage connection removes the file itself) and no
                    // file creates kind 0, so nothing is left to do here.
                    return Unit.INSTANCE;
                }
            case 1:
                // Id 1 writes the string as one text line into a ZipOutputStream; see
                // onTextChanged.
                onTextChanged((String) obj);
                return Unit.INSTANCE;
            // Stores the URI straight into the DownloadEntry's uri field; because a cast allows
            // null, a null argument clears the field.
            case 2:
                ((DownloadEntry) this.target).uri = (URI) obj;
                return Unit.INSTANCE;
            case 3:
                {
                    LumaTrack lumaTrack = (LumaTrack) obj;
                    // Throws before getLevel is read if the track is null.
                    Intrinsics.checkNotNullParameter(lumaTrack, "it");
                    // Returns true when the editor's appVersion does not report the track's level
                    // as available, so the lambda works as a predicate on tracks.
                    return !((TrackEditor2) this.target).appVersion.isAvailableTrack(lumaTrack.getLevel());
                }
            case 4:
                {
                    // The Mapper does all the work; this branch adds only the null check that
                    // follows.
                    Object result = ((Mapper) this.target).map(obj);
                    // The mapped value must be non-null; Intrinsics.checkNotNull is applied to it before it is
                    // returned.
                    Intrinsics.checkNotNull(result);
                    return result;
                }
            case 5:
                {
                    // A null owner or a null lifecycle leaves nothing registered and still returns
                    // Unit.
                    LifecycleOwner owner = (LifecycleOwner) obj;
                    if (owner != null) {
                        Lifecycle lifecycle = owner.getLifecycle();
                        if (lifecycle != null) {
                            // Each run creates and adds a new observer wrapping the same
                            // FragmentDialogDelegate, so invoking this twice on one owner adds two
                            // observers.
                            lifecycle.addObserver(new DialogDelegateLifecycleObserver((FragmentDialogDelegate) this.target));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 6:
            case 7:
                // Ids 6 and 7 share one helper, which copies the map and posts it to a Handler
                // owned by the target.
                updateProgressThumbs((Map) obj);
                return Unit.INSTANCE;
            case 8:
                {
                    AudioPlayerChunk audioPlayerChunk = (AudioPlayerChunk) obj;
                    Intrinsics.checkNotNullParameter(audioPlayerChunk, "it");
                    // Returns true when the chunk's playAssetId is absent from the target list;
                    // e.g. with target [a, b], a chunk for c yields true and a chunk for a yields
                    // false. List.contains compares with equals.
                    return !((List) this.target).contains(audioPlayerChunk.playAssetId);
                }
            case 9:
            case 10:
                // Ids 9 and 10 push ducking activity lists to an audio controller; id 12 below
                // uses the same helper to reach an encoder.
                setActivities((List) obj);
                return Unit.INSTANCE;
            case 11:
                // Id 11 treats the number as a surface texture hash code, while id 17 treats it as
                // an index for an export window callback.
                onItemRemoved(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 12:
                setActivities((List) obj);
                return Unit.INSTANCE;
            case 13:
                {
                    // The number is widened to long and published through the view's positionFlow.
                    long position = ((Number) obj).longValue();
                    ((RendererTextureView) this.target).positionFlow.setValue(position);
                    return Unit.INSTANCE;
                }
            case 14:
            case 15:
                // Ids 14 and 15 forward the flag to a preset window; the Boolean is unboxed for
                // the helper, so a null argument throws NullPointerException.
                setKeyboardVisibilityChanged((Boolean) obj);
                return Unit.INSTANCE;
            case 16:
                {
                    ExportDestinationModel exportDestinationModel = (ExportDestinationModel) obj;
                    Intrinsics.checkNotNullParameter(exportDestinationModel, "it");
                    ((ExportDestinationsView) this.target).getOnItemClick().invoke(exportDestinationModel.getDestination());
                    return Unit.INSTANCE;
                }
            case 17:
                onItemRemoved(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 18:
                onSelectionChanged((SingleSelectionItem) obj);
                return Unit.INSTANCE;
            case 19:
                {
                    CustomFont custom = (CustomFont) obj;
                    Intrinsics.checkNotNullParameter(custom, "customFont");
                    // The view model is fetched through the popup's static accessor rather than a
                    // field read.
                    FontPickerViewModel fontPickerViewModel = FontPickerPopup.getViewModel((FontPickerPopup) this.target);
                    // Passes the view model's scope and a new FontTypeHandler, built from the
                    // chosen font and the view model, to l3.R0.
                    l3.R0(fontPickerViewModel.scope, null, null, new FontTypeHandler(custom, fontPickerViewModel, null), 3);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    ColorTag colorTag = (ColorTag) obj;
                    Intrinsics.checkNotNullParameter(colorTag, "it");
                    // The view's callback takes the tag's id (as ProjectInfoExtendedAdapter hands it on).
                    ((ProjectInfoExtendedView) this.target).getOnChangeColorTagClicked().invoke(colorTag.getId());
                    return Unit.INSTANCE;
                }
            case 21:
            case 22:
            case 23:
                // Ids 21, 22 and 23, like 18 above, share onSelectionChanged, which chooses the
                // target type by id.
                onSelectionChanged((SingleSelectionItem) obj);
                return Unit.INSTANCE;
            case 24:
                {
                    ShortcutInfo shortcutInfo = (ShortcutInfo) obj;
                    Intrinsics.checkNotNullParameter(shortcutInfo, "it");
                    // Items that are not ShortcutInfoKeyItem, and key items without a shortcut,
                    // are ignored and leave the dialog open.
                    ShortcutInfoKeyItem keyItem = shortcutInfo instanceof ShortcutInfoKeyItem ? (ShortcutInfoKeyItem) shortcutInfo : null;
                    if (keyItem != null) {
                        IShortcut shortcut = keyItem.shortcut;
                        if (shortcut != null) {
                            ShortcutsInfoDialog dialog = (ShortcutsInfoDialog) this.target;
                            ShortcutListener listener = dialog.listener;
                            if (listener != null) {
                                // The cast requires the listener to be a MainActivity; VoiceOver
                                // and common shortcuts go to separate handlers, and any other
                                // IShortcut type is not dispatched.
                                MainActivity mainActivity = (MainActivity) listener;
                                if (shortcut instanceof VoiceOverKeyboardShortcut) {
                                    mainActivity.handleVoiceOverShortcut((VoiceOverKeyboardShortcut) shortcut);
                                } else if (shortcut instanceof CommonKeyboardShortcut) {
                                    mainActivity.handleCommonShortcut((CommonKeyboardShortcut) shortcut);
                                }
                            }
                            // Dismissal happens whenever a shortcut was found, whether or not a
                            // listener was set or handled it.
                            dialog.dismiss();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                onTextChanged((String) obj);
                return Unit.INSTANCE;
            case 26:
            case 27:
                // Ids 26 and 27 pass the number on as a float; id 26 ignores the value.
                setProgress(((Number) obj).floatValue());
                return Unit.INSTANCE;
            case 28:
                onTextChanged((String) obj);
                return Unit.INSTANCE;
            default:
                {
                    // The argument is unwrapped through ResultValues.unbox before the Failure
                    // check, so value is either a Failure or the raw success value.
                    Object value = core.ResultValues.unbox(obj);
                    VideoFiltersViewModel videoFiltersViewModel = (VideoFiltersViewModel) this.target;
                    // The result either holds a failure or the preset list; the list branch
                    // expects a non-null List.
                    boolean failed = value instanceof Failure;
                    if (failed) {
                        Throwable error = base.Result.exceptionOrNull(value);
                        Intrinsics.checkNotNull(error);
                        String message = error.getMessage();
                        // When the throwable has no message, a localized string from the resource
                        // manager is used instead, so text is non-null on this path.
                        String text = message == null
                                ? ((StringResolver) videoFiltersViewModel.resourceManager).getString(R.string.error__cant_read_video_color_filter_presets) : message;
                        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                        CoroutineStart startMode = CoroutineStart.DEFAULT;
                        // Passes text to FilterRequestSuspend, handing it with the view model's
                        // scope, an empty context and the default start mode to l3.Q0.
                        l3.Q0(videoFiltersViewModel.scope, context, startMode, new FilterRequestSuspend(videoFiltersViewModel, text, null));
                    } else {
                        Object presets = value;
                        Intrinsics.checkNotNull(presets);
                        // On success, the list replaces the view model's presets through
                        // setPresetList.
                        videoFiltersViewModel.setPresetList((List) presets);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Handles string callbacks for ids 1, 25 and 28. The try/catch rethrows through sneakyThrow so
     * that the checked IOException from OutputStream.write can leave a method without a throws
     * clause.
     */
    public final void onTextChanged(String str) {
        try {
            int classId = this.classId;
            Object target = this.target;
            switch (classId) {
                case 1:
                    {
                        Intrinsics.checkNotNullParameter(str, "line");
                        // Collapses each pair of backslashes into one and appends a newline,
                        // case-sensitively; e.g. the text a, two backslashes, b becomes a, one
                        // backslash, b, then a newline.
                        String line = StringsKt.replace(str, "\\\\", "\\", false).concat("\n");
                        // Bytes go into whatever zip entry the stream has open; no entry is opened
                        // or closed here.
                        OutputStream outputStream = (ZipOutputStream) target;
                        // The line is encoded with Charsets.UTF_8, so the bytes written
                        // depend on that charset rather than the platform default.
                        byte[] bytes = line.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        outputStream.write(bytes);
                        return;
                    }
                case 25:
                    // Id 25 copies the text into the input field of a ClaimDisputeBinding.
                    Intrinsics.checkNotNullParameter(str, "it");
                    ((TextInputEditText) ((ClaimDisputeBinding) target).input).setText(str);
                    return;
                default:
                    // Every other id, id 28 when called from invoke, forwards the text to a
                    // TitleTextInputView's change callback.
                    Intrinsics.checkNotNullParameter(str, "it");
                    ((TitleTextInputView) target).getOnTextChange().invoke(str);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void updateProgressThumbs(Map map) {
        int classId = this.classId;
        Object target = this.target;
        // Id 6 posts to the FrameRenderThread's messageHandler; any other id, id 7 from invoke,
        // posts to the VideoFrameGrabber's handler5.
        if (classId == 6) {
            Intrinsics.checkNotNullParameter(map, "progressThumbMap");
            Handler handler = ((FrameRenderThread) target).messageHandler;
            // The map is copied into a new HashMap before posting, so later changes by the caller
            // do not alter the queued message; the message code is 0 for both targets.
            handler.sendMessage(handler.obtainMessage(0, new HashMap(map)));
        } else {
            Intrinsics.checkNotNullParameter(map, "progressThumbMap");
            Handler handler2 = ((VideoFrameGrabber) target).handler5;
            handler2.sendMessage(handler2.obtainMessage(0, new HashMap(map)));
        }
    }

    public final void setActivities(List list) {
        switch (this.classId) {
            case 9:
                {
                    Intrinsics.checkNotNullParameter(list, "duckingMasterTimeActivities");
                    AudioPlayerController audioPlayerController = (AudioPlayerController) ((AudioPlayerDecoder) this.target).listener;
                    // Ids 9 and 12 hold the receiver's monitor during the update, so they
                    // serialize with other code synchronized on that object; id 10 calls its
                    // controller without taking that monitor.
                    synchronized (audioPlayerController) {
                        audioPlayerController.updateDuckingActivities(list);
                    }
                    return;
                }
            case 10:
                {
                    Intrinsics.checkNotNullParameter(list, "duckingMasterTimeActivities");
                    // Here the controller comes from the reverse decoder's owner field rather than
                    // a listener field.
                    AudioPlayerController audioPlayerController2 = (AudioPlayerController) ((ReverseAudioPlayerDecoder) this.target).owner;
                    audioPlayerController2.updateDuckingActivities(list);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(list, "duckingMasterTimeActivities");
                    AudioEncoder2 audioEncoder2 = (AudioEncoder2) ((AudioExportThread) this.target).listener;
                    synchronized (audioEncoder2) {
                        audioEncoder2.updateDuckingActivities(list);
                    }
                    return;
                }
        }
    }

    public final void setProgress(float progress) {
        int classId = this.classId;
        Object target = this.target;
        // Id 26 ignores progress and runs the adapter's reset callback only if one is set.
        if (classId == 26) {
            Function0 onResetClick = ((GraphicEqAdapter) target).onResetClick;
            if (onResetClick != null) {
                onResetClick.invoke();
                return;
            }
            return;
        }
        SpeedViewModel speedViewModel = (SpeedViewModel) target;
        // Other ids, id 27 from invoke, scale progress by 100 and truncate to int before storing
        // it in a copied ViewState; e.g. 0.456f gives 45, and -0.5f gives -50.
        speedViewModel.setState(ViewState.copy(speedViewModel.getState(), false, null, 0L, null, false, 0.0f, null, false, false, (int) (100 * progress), false, 6143));
    }

    public final void onItemRemoved(int value) {
        Object found = null;
        switch (this.classId) {
            // For id 11 the value is a surface texture hash code.
            case 11:
                PlaybackRenderer playbackRenderer = (PlaybackRenderer) this.target;
                Iterator it = playbackRenderer.videoTracks.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((ActiveLumaPlayer) next).surfaceTextureHashCode == value) {
                        found = next;
                        break;
                    }
                }
                // The texture leaves consumedTextures only when no active video track still has
                // that hash code.
                if (found == null) {
                    playbackRenderer.consumedTextures.remove(Integer.valueOf(value));
                }
                // signalAll must be called while holding renderLock, so the lock is taken first
                // and released in finally; the return inside try still runs the unlock. Threads
                // waiting on renderCondition are woken whether or not a texture was removed.
                ReentrantLock reentrantLock = playbackRenderer.renderLock;
                reentrantLock.lock();
                try {
                    playbackRenderer.renderCondition.signalAll();
                    return;
                } finally {
                    reentrantLock.unlock();
                }
            default:
                ((ExportInfoWindow) this.target).getOnPathItemClick().invoke(Integer.valueOf(value));
                return;
        }
    }

    public final void onSelectionChanged(SingleSelectionItem singleSelectionItem) {
        int classId = this.classId;
        Object target = this.target;
        switch (classId) {
            case 18:
                // Id 18 passes the raw selected item to the export settings trim callback.
                Intrinsics.checkNotNullParameter(singleSelectionItem, "it");
                ((ExportSettingsView) target).getOnChangeTrim().invoke(singleSelectionItem.item);
                return;
            case 21:
                {
                    Intrinsics.checkNotNullParameter(singleSelectionItem, "it");
                    ProjectSortingView projectSortingView = (ProjectSortingView) target;
                    List sortingFields = projectSortingView.sortingState.sortingTypes;
                    Object selected = singleSelectionItem.item;
                    ProjectSortType projectSortType = (ProjectSortType) selected;
                    // The new list is computed before the clear because sortingFields refers to
                    // the very list that is cleared and refilled in place.
                    ArrayList currentSortingFields = CollectionHelpers.updatedWith(sortingFields, projectSortType);
                    projectSortingView.sortingState.sortingTypes.clear();
                    projectSortingView.sortingState.sortingTypes.addAll(currentSortingFields);
                    ProjectSortingView.updateProjectTypeSorting(projectSortingView, projectSortType.getResId());
                    // The callback runs only after the sorting state and the label resource have
                    // been updated.
                    projectSortingView.getOnSortingTypeChanged().invoke(selected);
                    return;
                }
            case 22:
                {
                    Intrinsics.checkNotNullParameter(singleSelectionItem, "selectedItem");
                    ComplexSelectorView complexSelectorView = (ComplexSelectorView) target;
                    complexSelectorView.showSelectedItem(singleSelectionItem);
                    Iterable iterable = complexSelectorView.data.items;
                    // Rebuilds the items so that only entries whose item equals the chosen one are
                    // marked selected; e.g. choosing B from [A, B, C] gives flags false, true,
                    // false. Intrinsics.areEqual also handles null items.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        SingleSelectionItem current = (SingleSelectionItem) it.next();
                        arrayList.add(SingleSelectionItem.copyWithSelected(current, Intrinsics.areEqual(current.item, singleSelectionItem.item)));
                    }
                    // data is replaced with a new ComplexSelectorData rather than edited in place.
                    complexSelectorView.data = new ComplexSelectorData(arrayList);
                    complexSelectorView.getOnSelectItem().invoke(singleSelectionItem.item);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(singleSelectionItem, "it");
                    SelectorView selectorView = (SelectorView) target;
                    TextView textView = (TextView) selectorView.valueLabel();
                    Object selected = singleSelectionItem.item;
                    Integer resId = singleSelectionItem.resId;
                    // A resource id label takes precedence over the item's string form; without
                    // one, String.valueOf is shown, which gives "null" for a null item.
                    if (resId != null) {
                        textView.setText(resId.intValue());
                    } else {
                        textView.setText(String.valueOf(selected));
                    }
                    // The selection is stored in the selector's data before the listener is
                    // notified.
                    selectorView.selectorData().selectedItem = selected;
                    selectorView.getOnSelectItem().invoke(selected);
                    return;
                }
        }
    }

    public final void setKeyboardVisibilityChanged(boolean visible) {
        int classId = this.classId;
        Object target = this.target;
        // Id 14 targets a RenamePresetWindow, and any other id, id 15 from invoke, targets a
        // SavePresetWindow; the flag is boxed again for the callback.
        if (classId == 14) {
            ((RenamePresetWindow) target).getOnKeyboardVisibilityChanged().invoke(Boolean.valueOf(visible));
        } else {
            ((SavePresetWindow) target).getOnKeyboardVisibilityChanged().invoke(Boolean.valueOf(visible));
        }
    }

    /* Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged whatever its
        // type; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
