/*
 * One listener class whose int type chooses which dialog response it carries out, with first and
 * second holding the objects that response needs. The cancel and dismiss callbacks act on the
 * settings view model found in app.dialogs.DialogFragmentFactory.viewModel when they run, and do
 * nothing when it is null. Clicks instead cast first and second to a screen and its payload, then
 * start a deletion, a gallery refresh or a folder picker through that screen. Because first and
 * second are untyped, each type must be built with the matching pair or the casts fail.
 */
package app.settings2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import app.audio.filters.AudioFiltersFragment;
import app.audio.filters2.AudioFiltersViewModel;
import app.audio.filters2.UserFilterDeleteHandler;
import app.effect.ui.VideoFiltersFragment.Companion;
import app.effect.ui.VideoFiltersFragment;
import app.effects.ui.VeldaDexFragment;
import app.obvidor.DeleteUserFilterLambda;
import app.obvidor.VeldaDexViewModel;
import app.gallery.GalleryViewModel;
import app.gallery.RefreshFilesSource;
import app.videofilter2.OpenedFilterState;
import app.settings2.store.AppStore;
import app.title.ApplyModeAction;
import app.title.TitleEditorViewModel;
import app.titles.TitleSettingsFragment;
import app.ui.ViewModelFragment;
import app.videofilter.DeleteUserFilterResult;
import app.videofilter.RemoveCustomLut;
import app.videofilter.VideoFiltersViewModel;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import support.UseCases;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    /**
     * The same field drives all three callbacks, but each callback has its own numbering, so type
     * 0 means a cleanup dialog in onDismiss and the folder picker in onClick.
     */
    public final int type;
    /**
     * These payloads are cast in onClick according to type; the one-argument constructor leaves
     * them null, which suits only the cancel and dismiss paths.
     */
    public final Object first;
    public final Object second;

    public DialogClickListener(int i, Object first, Object second) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    /**
     * The cleanup dialogs' dismiss listeners (HelpSettingsStateObserver): 0 the unused-cached confirmation, 2 the
     * all-cached one, 3 the completion dialog; each closes its state in the shown settings view model.
     */
    public DialogClickListener(int i) {
        this(i, null, null);
    }

    /**
     * The reset confirmation cancelled (type 1, ProjectSettingsHandler 0) or the delete-project one (type 4,
     * DeleteProjectDialogHandler): it closes as its No closes it.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The view model is read from the shared static field when the callback runs, not
        // captured, so the callback acts on whichever view model is current at that moment.
        SettingsViewModel vm = app.dialogs.DialogFragmentFactory.viewModel;
        // Type 4 resets the preset choice with applyPreset(false, null), and every other type
        // clears the dialogs; a cancelled Android dialog is also dismissed, so onDismiss runs
        // after this as well.
        if (vm != null && this.type == 4) {
            vm.applyPreset(false, null);
        } else if (vm != null) {
            vm.clearDialogs();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SettingsViewModel vm = app.dialogs.DialogFragmentFactory.viewModel;
        if (vm == null) {
            return;
        }
        // Type 0 marks the unused-cached dialog closed, type 2 clears the state, and any other
        // type, such as 1, 3 or 4, clears the error.
        switch (this.type) {
            case 0:
                CleanupPanelsKt.setCleanupUnusedCachedDialogOpen(vm, false);
                return;
            case 2:
                vm.clearState();
                return;
            default:
                vm.clearError();
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object second = this.second;
        Object first = this.first;
        switch (this.type) {
            case 0:
                // Type 0 expects the activity in first and the initial URI string in second; a
                // mismatch throws ClassCastException before anything runs.
                ComponentActivity activity = (AppCompatActivity) first;
                String str = (String) second;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(str, "$initialUri");
                SettingsViewModel settingsViewModel = AppStore.get();
                // Syncing is switched off before the picker opens.
                AppStore.getInstance().setSyncing(false);
                // Flags 3 combines the read and write URI grants; the chosen tree comes back to
                // the activity's onActivityResult with request code 1005, which its handler must
                // match.
                activity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE").addFlags(3).putExtra("android.provider.extra.INITIAL_URI", Uri.parse(str)), 1005);
                return;
            case 1:
                AudioFiltersFragment audioFiltersFragment = (AudioFiltersFragment) first;
                OpenedFilterState openedFilterState = (OpenedFilterState) second;
                AudioFiltersFragment.Companion viewModelFragment = AudioFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(audioFiltersFragment, "this$0");
                Intrinsics.checkNotNullParameter(openedFilterState, "$deleteUserPresetState");
                AudioFiltersViewModel audioFiltersViewModel = (AudioFiltersViewModel) audioFiltersFragment.getViewModel();
                // Deletes the user audio preset by its id in the view model's scope;
                // UserFilterDeleteHandler receives the same view model and id to handle the
                // result.
                UseCases.execute(audioFiltersViewModel.deleteUserAudioFilterPresetUseCase, audioFiltersViewModel.coroutineScope, Integer.valueOf(openedFilterState.id), new UserFilterDeleteHandler(audioFiltersViewModel, openedFilterState.id), 4);
                return;
            case 2:
                VeldaDexFragment veldaDexFragment = (VeldaDexFragment) first;
                OpenedFilterState openedFilterState2 = (OpenedFilterState) second;
                VeldaDexFragment.Companion companion = VeldaDexFragment.Companion;
                Intrinsics.checkNotNullParameter(veldaDexFragment, "this$0");
                Intrinsics.checkNotNullParameter(openedFilterState2, "$deleteUserPresetState");
                VeldaDexViewModel veldaDexViewModel = (VeldaDexViewModel) veldaDexFragment.getViewModel();
                veldaDexViewModel.getClass();
                String str2 = openedFilterState2.filterKeyName;
                Intrinsics.checkNotNullParameter(str2, "userFilterName");
                // Works as in type 1 for this view model, but the result handler also receives the
                // filter key name, which must be non-null or checkNotNullParameter throws.
                UseCases.execute(veldaDexViewModel.deleteUserVeldaDexFilterPresetUseCase, veldaDexViewModel.coroutineScope, Integer.valueOf(openedFilterState2.id), new DeleteUserFilterLambda(veldaDexViewModel, openedFilterState2.id, str2), 4);
                return;
            case 3:
                TitleSettingsFragment titleSettingsFragment = (TitleSettingsFragment) first;
                OpenedFilterState openedFilterState3 = (OpenedFilterState) second;
                KProperty[] delegatedProperties = TitleSettingsFragment.windowProperties;
                Intrinsics.checkNotNullParameter(titleSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(openedFilterState3, "$deleteUserPresetState");
                TitleEditorViewModel titleEditorViewModel = (TitleEditorViewModel) titleSettingsFragment.getViewModel();
                // ApplyModeAction, built with the view model and the preset id, is passed to l3.R0
                // together with the view model's scope and a context that holds its lazily created
                // dispatcher.
                com.google.android.gms.internal.measurement.l3.R0(titleEditorViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE.plus((CoroutineDispatcher) titleEditorViewModel.lazyDispatcher.getValue()), null, new ApplyModeAction(titleEditorViewModel, openedFilterState3.id, null), 2);
                return;
            case 4:
                VideoFiltersFragment videoFiltersFragment = (VideoFiltersFragment) first;
                OpenedFilterState openedFilterState4 = (OpenedFilterState) second;
                Companion companion2 = VideoFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(videoFiltersFragment, "this$0");
                Intrinsics.checkNotNullParameter(openedFilterState4, "$deleteUserPresetState");
                VideoFiltersViewModel videoFiltersViewModel = (VideoFiltersViewModel) videoFiltersFragment.getViewModel();
                videoFiltersViewModel.getClass();
                String str3 = openedFilterState4.filterKeyName;
                Intrinsics.checkNotNullParameter(str3, "userFilterName");
                // The current video filter tab's ordinal decides the route: 1 removes a custom LUT
                // through RemoveCustomLut, 6 runs the user preset delete use case, and any other
                // tab returns without deleting anything.
                int ordinal = videoFiltersViewModel.getVideoFilterTab().ordinal();
                if (ordinal != 1) {
                    if (ordinal != 6) {
                        return;
                    }
                    UseCases.execute(videoFiltersViewModel.deleteUserVideoFilterPresetUseCase, videoFiltersViewModel.coroutineScope, Integer.valueOf(openedFilterState4.id), new DeleteUserFilterResult(videoFiltersViewModel, openedFilterState4.id, str3), 4);
                    return;
                }
                // For example, with the tab at ordinal 1 and preset id 12, RemoveCustomLut
                // receives the view model, 12 and the key name.
                com.google.android.gms.internal.measurement.l3.R0(videoFiltersViewModel.coroutineScope, (CoroutineDispatcher) videoFiltersViewModel.lazyDelegate.getValue(), null, new RemoveCustomLut(videoFiltersViewModel, openedFilterState4.id, str3, null), 2);
                return;
            default:
                // Any type above 4, or any negative type, takes the gallery path, so first must be
                // the GalleryFragment and second the folder model.
                GalleryFragment galleryFragment = (GalleryFragment) first;
                GalleryMediaModel.GalleryFolderModel galleryFolderModel = (GalleryMediaModel.GalleryFolderModel) second;
                KProperty[] galleryProperties = GalleryFragment.windowProperties;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                Intrinsics.checkNotNullParameter(galleryFolderModel, "$folder");
                GalleryViewModel galleryViewModel = (GalleryViewModel) galleryFragment.getViewModel();
                galleryViewModel.getClass();
                CoroutineDispatcher dispatcher = galleryViewModel.getDispatcher();
                RefreshFilesSource refreshFilesSource = new RefreshFilesSource(galleryViewModel, galleryFolderModel, null);
                // RefreshFilesSource, built with the view model and the folder, is passed to l3.R0
                // together with the scope and the view model's dispatcher.
                com.google.android.gms.internal.measurement.l3.R0(galleryViewModel.coroutineScope, dispatcher, null, refreshFilesSource, 2);
                return;
        }
    }
}
