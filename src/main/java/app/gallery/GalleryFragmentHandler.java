/*
 * Bridges gallery screen events to the fragment. Each instance is a one-argument Kotlin function,
 * and the variant number fixed at construction picks what invoke does with its argument. Depending
 * on the variant, it updates the gallery or player view-model state, shows or dismisses dialogs
 * kept in fields of the fragment, toggles the delete icon and keyword panel in the binding, or
 * locks list scrolling. invoke hands variants that share logic to submitText, updateSelectedItems
 * and onBooleanChanged, and those helpers switch on the same variant again. The notes dialog built
 * in variant 7 is itself given new handlers of variants 2 to 6 as its text callback, so text
 * entered there comes back through submitText.
 */
package app.gallery;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.addclip.EditGalleryNameDialogState;
import app.addclip.GalleryClosed;
import app.addclip.GalleryOpened;
import app.addclip.MediaPickerClosed;
import app.addclip.MediaPickerOpened;
import app.addclip.MediaPickerState;
import app.audio.AudioFormatter;
import kotlin.collections.EmptyList;

import androidx.core.content.ContextCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function1;
import app.gallery.selection.FileItem;
import app.gallery.selection.MediaItem;
import app.gallery.selection.StoryblocksItem;
import app.gallery.selection.TitleItem;
import app.gallery.selection.TransitionItem;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;
import app.model.InfoMessage;
import app.player4.PlayerViewState;
import app.selection.SelectionState;
import app.titles.ActionCallback;
import app.common.ShortcutViewModel;
import app.ui.binding.ColorPickerBinding;
import androidx.viewbinding.ViewBinding;
import media.MathUtils;
import app.viewmodel.StateViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.TransitionEffect;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import com.pelnodor.luma.ui.custom.gestures.ScrollGridLayoutManager;
import com.pelnodor.luma.ui.custom.gestures.ScrollLinearLayoutManager;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import com.pelnodor.luma.ui.screens.gallery.custom.KeywordValsaraPanel;

import java.util.List;
import java.util.Set;

public final class GalleryFragmentHandler extends Lambda implements Function1 {
    // Selects which of the fragment callbacks this handler implements.
    public final int variant;
    /**
     * Fragment whose view model, binding and dialog fields every branch reads or writes.
     */
    public final GalleryFragment fragment;

    /**
     * super(1) declares the lambda's arity of one argument, matching Function1. Any variant that
     * invoke does not list falls to its default branch, which treats the argument as a Boolean.
     */
    public GalleryFragmentHandler(GalleryFragment fragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    /**
     * Every branch takes the same path: it null-checks the text and then passes it to
     * GalleryViewModel.onTextSubmitted. The branches differ only in which case label reaches them;
     * variants 2 to 6 arrive from invoke.
     */
    public final void submitText(String text) {
        switch (this.variant) {
            case 2:
                Intrinsics.checkNotNullParameter(text, "it");
                ((GalleryViewModel) this.fragment.getViewModel()).onTextSubmitted(text);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(text, "it");
                ((GalleryViewModel) this.fragment.getViewModel()).onTextSubmitted(text);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(text, "it");
                ((GalleryViewModel) this.fragment.getViewModel()).onTextSubmitted(text);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(text, "it");
                ((GalleryViewModel) this.fragment.getViewModel()).onTextSubmitted(text);
                return;
            default:
                Intrinsics.checkNotNullParameter(text, "it");
                ((GalleryViewModel) this.fragment.getViewModel()).onTextSubmitted(text);
                return;
        }
    }

    /**
     * Replaces one list in the player view state. Variant 11 treats the argument as selected media
     * ids, and any other variant (13 from invoke) treats it as selected file URIs. Both read the
     * current PlayerViewState, build a copy with the list in one argument slot, and set that copy
     * as the new view state.
     */
    public final void updateSelectedItems(List list) {
        StateViewModel viewModel;
        switch (this.variant) {
            case 11:
                // The null check runs before the view model is touched, so a null list throws
                // without changing any state.
                Intrinsics.checkNotNullParameter(list, "selectedMediaIds");
                viewModel = GalleryFragment.getPlayerViewModel(this.fragment);
                viewModel.setViewState(PlayerViewState.copy((PlayerViewState) viewModel.getCurrentValue(), null, null, 0.0F, false, false, null, 0, null, null, null, false,
                        null, 0L, false, null, false, false, false, null, null, false, false, false, false, false,
                        false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null,
                        false, false, false, false, null, false, null, null, 0.0F, 0L, 0L, null, null, false, false,
                        null, null, false, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, 0, 0, false, false, false, list, null, 0, null, false, false, false, false,
                        false, false, false, false, null, null, null, null, null, null, false, false, -1, -1,
                        -262145, 63));
                return;
            default:
                // Same copy as above, but the list goes one argument slot later and a different
                // trailing int is passed.
                Intrinsics.checkNotNullParameter(list, "selectedFilesUris");
                viewModel = GalleryFragment.getPlayerViewModel(this.fragment);
                viewModel.setViewState(PlayerViewState.copy((PlayerViewState) viewModel.getCurrentValue(), null, null, 0.0F, false, false, null, 0, null, null, null, false,
                        null, 0L, false, null, false, false, false, null, null, false, false, false, false, false,
                        false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null,
                        false, false, false, false, null, false, null, null, 0.0F, 0L, 0L, null, null, false, false,
                        null, null, false, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, 0, 0, false, false, false, null, list, 0, null, false, false, false, false,
                        false, false, false, false, null, null, null, null, null, null, false, false, -1, -1,
                        -524289, 63));
                return;
        }
    }

    /**
     * Reacts to an on/off signal differently per variant. Variant 9 opens or closes the
     * notification tutorial dialog, 14 shows or hides the delete icon, and 15 tints and enables or
     * disables it. Any other variant asks for confirmation to delete a preset, and only when the
     * value is true.
     */
    public final void onBooleanChanged(boolean enabled) {
        GalleryFragment fragment = this.fragment;
        switch (this.variant) {
            case 9:
                if (enabled) {
                    // Only the true branch builds a dialog. The Yes and No buttons and the dismiss
                    // listener are separate fragment callbacks, chosen by their own variant
                    // numbers.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity(), R.style.HelpAndSettingsDialogStyle);
                    builder.setTitle(R.string.notification_tutorial_title);
                    builder.setMessage(R.string.notification_tutorial_message);
                    builder.setPositiveButton(R.string.Yes, new GalleryButtonClickListener(fragment, 1));
                    builder.setNegativeButton(R.string.No, new GalleryButtonClickListener(fragment, 2));
                    builder.setOnDismissListener(new GalleryDismissListener(fragment, 1));
                    AlertDialog create = builder.create();
                    create.show();
                    // Applied after show, so tapping outside the dialog does not close it.
                    create.setCanceledOnTouchOutside(false);
                    // Keeping the dialog in the fragment lets a later false signal find and
                    // dismiss it.
                    fragment.tutorialDialog = create;
                } else if (!enabled) {
                    // A false signal dismisses the stored dialog if there is one, then clears the
                    // field so no stale reference is kept.
                    AlertDialog tutorialDialog = fragment.tutorialDialog;
                    if (tutorialDialog != null) {
                        tutorialDialog.dismiss();
                    }
                    fragment.tutorialDialog = null;
                }
                return;
            case 14: {
                ViewBinding binding = fragment.binding;
                // checkNotNull throws if the binding is null, so this branch must only run while
                // the fragment has a view.
                Intrinsics.checkNotNull(binding);
                View ivDelete = ((ColorPickerBinding) binding).ivDelete;
                Intrinsics.checkNotNullExpressionValue(ivDelete, "binding.ivDelete");
                // True shows the delete icon. False uses GONE, so the icon takes no layout space
                // rather than just being invisible.
                ivDelete.setVisibility(!enabled ? View.GONE : View.VISIBLE);
                return;
            }
            case 15: {
                // Example: true gives colorPrimary and enables the icon, while false gives
                // grey_light and disables it, so the look and the clickability change together.
                int colorRes = enabled ? R.color.colorPrimary : R.color.grey_light;
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ColorPickerBinding colorPickerBinding = (ColorPickerBinding) binding;
                Context context = fragment.requireContext();
                int color = ContextCompat.getColor(context, colorRes);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                colorPickerBinding.ivDelete.setColorFilter(color, mode);
                // The binding is read and checked a second time before setEnabled, and both reads
                // must find it non-null.
                ViewBinding currentBinding = fragment.binding;
                Intrinsics.checkNotNull(currentBinding);
                ((ColorPickerBinding) currentBinding).ivDelete.setEnabled(enabled);
                return;
            }
            default:
                // Unlike variant 9, a false value does nothing here. The dialog is also not
                // stored, so this handler never dismisses it.
                if (enabled) {
                    FragmentActivity activity = fragment.getActivity();
                    // getActivity is null when the fragment is not attached. In that case the
                    // confirmation is skipped, whereas requireActivity would throw.
                    if (activity != null) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.DeletePresetDialogStyle);
                        builder.setTitle(R.string.user_title__delete_preset_title);
                        builder.setMessage(R.string.user_title__delete_preset_subtitle);
                        builder.setPositiveButton(R.string.Delete, new GalleryButtonClickListener(fragment, 3));
                        builder.setNegativeButton(R.string.Cancel, new GalleryButtonClickListener(fragment, 4));
                        builder.setOnDismissListener(new GalleryDismissListener(fragment, 2));
                        builder.show();
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        GalleryFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        // Scrolling counts as allowed unless variant 10 receives a touch type other than None.
        boolean scrollEnabled = true;
        switch (this.variant) {
            case 0: {
                InfoMessage infoMessage = (InfoMessage) obj;
                // A null message is ignored. Otherwise the message is forwarded to the activity,
                // and the gallery view state is then set to a copy of its current value built by
                // copy$default.
                if (infoMessage != null) {
                    fragment.sendToActivity(infoMessage.title, infoMessage.message);
                    StateViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                    viewModel.setViewState(GalleryUiState.copy$default((GalleryUiState) viewModel.getCurrentValue(), false, false, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, false, false, false, false, false, false, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, false, false, null, null, null, null, null, null, null, false, null,
                            null, null, null, null, null, null, null, false, false, null, false, null, null, false,
                            0L, 0L, 0L, false, null, null, null, false, false, false, -9, -1, 131071));
                }
                return unit;
            }
            case 1: {
                ValsaraKeywordPanelState panelState = (ValsaraKeywordPanelState) obj;
                Intrinsics.checkNotNullParameter(panelState, "valsaraKeywordPanelState");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ColorPickerBinding colorPickerBinding = (ColorPickerBinding) binding;
                // The empty state is the EmptyKeywordsState singleton, compared by equality; it
                // clears the adapter list and hides the panel. A KeywordsState shows its keywords
                // and makes the panel visible. Any other subclass leaves the panel unchanged.
                boolean isEmpty = Intrinsics.areEqual(panelState, EmptyKeywordsState.INSTANCE);
                KeywordValsaraPanel keywordPanel = colorPickerBinding.keywordPanel;
                if (isEmpty) {
                    EmptyList emptyList = EmptyList.INSTANCE;
                    keywordPanel.keywordAdapter.submitList(emptyList);
                    keywordPanel.setVisibility(View.GONE);
                } else if (panelState instanceof KeywordsState) {
                    keywordPanel.setValsaraKeywords(((KeywordsState) panelState).keywords);
                    keywordPanel.setVisibility(View.VISIBLE);
                }
                return unit;
            }
            // Variants 2 to 6 are the text callbacks handed to the notes dialog in variant 7, and
            // all of them submit the text.
            case 2:
                submitText((String) obj);
                return unit;
            case 3:
                submitText((String) obj);
                return unit;
            case 4:
                submitText((String) obj);
                return unit;
            case 5:
                submitText((String) obj);
                return unit;
            case 6:
                submitText((String) obj);
                return unit;
            case 7: {
                MediaPickerState mediaPickerState = (MediaPickerState) obj;
                Intrinsics.checkNotNullParameter(mediaPickerState, "state");
                // An opened picker builds a notes dialog for the selected media. The concrete item
                // type only decides which handler and request variants the dialog receives, and
                // any other type throws NoWhenBranchMatchedException.
                if (mediaPickerState instanceof MediaPickerOpened) {
                    MathUtils media = ((MediaPickerOpened) mediaPickerState).selectedGalleryMedia;
                    AlertDialog dialog;
                    // Example: a FileItem gets text handler 2 and GalleryRequestLambda variant 1,
                    // a TitleItem gets 5 and 4, and a TransitionItem gets 6 and 0.
                    if (media instanceof FileItem) {
                        dialog = AudioFormatter.createDialog(fragment.requireContext(), media.getNotes(), new GalleryFragmentHandler(fragment, 2), new GalleryRequestLambda(fragment, media, 1), 8388613, null, 216);
                    } else if (media instanceof MediaItem) {
                        dialog = AudioFormatter.createDialog(fragment.requireContext(), media.getNotes(), new GalleryFragmentHandler(fragment, 3), new GalleryRequestLambda(fragment, media, 2), 8388613, null, 216);
                    } else if (media instanceof StoryblocksItem) {
                        dialog = AudioFormatter.createDialog(fragment.requireContext(), media.getNotes(), new GalleryFragmentHandler(fragment, 4), new GalleryRequestLambda(fragment, media, 3), 8388613, null, 216);
                    } else if (media instanceof TitleItem) {
                        dialog = AudioFormatter.createDialog(fragment.requireContext(), media.getNotes(), new GalleryFragmentHandler(fragment, 5), new GalleryRequestLambda(fragment, media, 4), 8388613, null, 216);
                    } else {
                        if (!(media instanceof TransitionItem)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        dialog = AudioFormatter.createDialog(fragment.requireContext(), media.getNotes(), new GalleryFragmentHandler(fragment, 6), new GalleryRequestLambda(fragment, media, 0), 8388613, null, 216);
                    }
                    // Stored so that a later MediaPickerClosed state can dismiss it.
                    fragment.mediaActionsDialog = dialog;
                } else if (Intrinsics.areEqual(mediaPickerState, MediaPickerClosed.INSTANCE)) {
                    AlertDialog mediaActionsDialog = fragment.mediaActionsDialog;
                    if (mediaActionsDialog != null) {
                        mediaActionsDialog.dismiss();
                    }
                    fragment.mediaActionsDialog = null;
                }
                return unit;
            }
            case 8: {
                EditGalleryNameDialogState editGalleryNameDialogState = (EditGalleryNameDialogState) obj;
                Intrinsics.checkNotNullParameter(editGalleryNameDialogState, "state");
                // An opened state builds a rename dialog, titled with the rename-clip string and
                // prefilled with the media's current name. As in variant 7, the item type only
                // picks the variant numbers of the three callbacks, and an unknown type throws.
                if (editGalleryNameDialogState instanceof GalleryOpened) {
                    MathUtils media = ((GalleryOpened) editGalleryNameDialogState).selectedGalleryMedia;
                    AlertDialog dialog;
                    // Example: a FileItem uses ViewActionAdapter 9, TextSubmitAction 2 and
                    // ActionCallback 25, while a TitleItem uses 7, 0 and 23.
                    if (media instanceof FileItem) {
                        Context context = fragment.requireContext();
                        String title = fragment.getString(R.string.gallery__rename_clip_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.gallery__rename_clip_title)");
                        dialog = AudioFormatter.createRenameDialog(context, title, media.getName(), new ViewActionAdapter(fragment.getViewModel(), 9), new TextSubmitAction(fragment, media, 2),
                                new ActionCallback(fragment.getViewModel(), 25), null, 480);
                    } else if (media instanceof MediaItem) {
                        Context context = fragment.requireContext();
                        String title = fragment.getString(R.string.gallery__rename_clip_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.gallery__rename_clip_title)");
                        dialog = AudioFormatter.createRenameDialog(context, title, media.getName(), new ViewActionAdapter(fragment.getViewModel(), 10), new TextSubmitAction(fragment, media, 3),
                                new ActionCallback(fragment.getViewModel(), 26), null, 480);
                    } else if (media instanceof StoryblocksItem) {
                        Context context = fragment.requireContext();
                        String title = fragment.getString(R.string.gallery__rename_clip_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.gallery__rename_clip_title)");
                        dialog = AudioFormatter.createRenameDialog(context, title, media.getName(), new ViewActionAdapter(fragment.getViewModel(), 11), new TextSubmitAction(fragment, media, 4),
                                new ActionCallback(fragment.getViewModel(), 27), null, 480);
                    } else if (media instanceof TitleItem) {
                        Context context = fragment.requireContext();
                        String title = fragment.getString(R.string.gallery__rename_clip_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.gallery__rename_clip_title)");
                        dialog = AudioFormatter.createRenameDialog(context, title, media.getName(), new ViewActionAdapter(fragment.getViewModel(), 7), new TextSubmitAction(fragment, media, 0),
                                new ActionCallback(fragment.getViewModel(), 23), null, 480);
                    } else {
                        if (!(media instanceof TransitionItem)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        Context context = fragment.requireContext();
                        String title = fragment.getString(R.string.gallery__rename_clip_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.gallery__rename_clip_title)");
                        dialog = AudioFormatter.createRenameDialog(context, title, media.getName(), new ViewActionAdapter(fragment.getViewModel(), 8), new TextSubmitAction(fragment, media, 1),
                                new ActionCallback(fragment.getViewModel(), 24), null, 480);
                    }
                    // Kept so that a later GalleryClosed state can dismiss it.
                    fragment.renameDialog = dialog;
                } else if (Intrinsics.areEqual(editGalleryNameDialogState, GalleryClosed.INSTANCE)) {
                    AlertDialog renameDialog = fragment.renameDialog;
                    if (renameDialog != null) {
                        renameDialog.dismiss();
                    }
                    fragment.renameDialog = null;
                }
                return unit;
            }
            case 9:
                onBooleanChanged((Boolean) obj);
                return unit;
            case 10: {
                SelectionState touchType = (SelectionState) obj;
                Intrinsics.checkNotNullParameter(touchType, "multiselectionTouchType");
                // Example: SelectionState.None keeps scrolling on, and any other touch type turns
                // it off.
                if (touchType != SelectionState.None) {
                    scrollEnabled = false;
                }
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = ((ColorPickerBinding) binding).recyclerView.getLayoutManager();
                // Only the two custom layout managers expose scrollEnabled. Any other manager, or
                // no manager at all, is left untouched.
                if (layoutManager instanceof ScrollLinearLayoutManager) {
                    ((ScrollLinearLayoutManager) layoutManager).scrollEnabled = scrollEnabled;
                } else if (layoutManager instanceof ScrollGridLayoutManager) {
                    ((ScrollGridLayoutManager) layoutManager).scrollEnabled = scrollEnabled;
                }
                return unit;
            }
            case 11:
                updateSelectedItems((List) obj);
                return unit;
            case 12: {
                ViewTypeDirectionType viewTypeDirectionType = (ViewTypeDirectionType) obj;
                Intrinsics.checkNotNullParameter(viewTypeDirectionType, "newViewType");
                // The adapter's view type is stored before the controller check, so it changes
                // even when the layout update below is skipped.
                GalleryAdapter adapter = fragment.getAdapter();
                adapter.viewType = viewTypeDirectionType;
                ShortcutViewModel controller = fragment.getShortcutController();
                // A missing controller throws the uninitialized-property exception. The following
                // throw null only satisfies Java flow analysis, because that call always throws.
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transactionStatusController");
                    throw null;
                }
                boolean closed;
                // closed is read while holding the controller's monitor, so the read is ordered
                // with any writer that synchronizes on the same object.
                synchronized (controller) {
                    closed = controller.closed;
                }
                // The layout change and the adapter refresh run only while the controller is not
                // closed.
                if (!closed) {
                    GalleryFragment.applyViewType(fragment, viewTypeDirectionType);
                    fragment.getAdapter().refresh();
                }
                return unit;
            }
            case 13:
                updateSelectedItems((List) obj);
                return unit;
            case 14:
                onBooleanChanged((Boolean) obj);
                return unit;
            case 15:
                onBooleanChanged((Boolean) obj);
                return unit;
            case 16: {
                TransitionEffect effect = (TransitionEffect) obj;
                StateViewModel viewModel = GalleryFragment.getPlayerViewModel(fragment);
                // Example: a null effect becomes -1, and an effect with id 7 becomes 7.
                int effectId = effect != null ? effect.getId() : -1;
                // The id goes into the int slot that updateSelectedItems passes as 0, and the copy
                // is set as the new player state.
                viewModel.setViewState(PlayerViewState.copy((PlayerViewState) viewModel.getCurrentValue(), null, null, 0.0F, false, false, null, 0, null, null, null, false,
                        null, 0L, false, null, false, false, false, null, null, false, false, false, false, false,
                        false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null,
                        false, false, false, false, null, false, null, null, 0.0F, 0L, 0L, null, null, false, false,
                        null, null, false, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, 0, 0, false, false, false, null, null, effectId, null, false, false, false, false,
                        false, false, false, false, null, null, null, null, null, null, false, false, -1, -1,
                        -1048577, 63));
                return unit;
            }
            case 17: {
                Set set = (Set) obj;
                // The set of title ids goes in the slot after the effect id, and the copy replaces
                // the player state as in the other player branches.
                Intrinsics.checkNotNullParameter(set, "selectedTitlesIds");
                StateViewModel viewModel = GalleryFragment.getPlayerViewModel(fragment);
                viewModel.setViewState(PlayerViewState.copy((PlayerViewState) viewModel.getCurrentValue(), null, null, 0.0F, false, false, null, 0, null, null, null, false,
                        null, 0L, false, null, false, false, false, null, null, false, false, false, false, false,
                        false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null,
                        false, false, false, false, null, false, null, null, 0.0F, 0L, 0L, null, null, false, false,
                        null, null, false, null, null, false, false, null, null, null, null, null, null, null,
                        false, null, 0, 0, false, false, false, null, null, 0, set, false, false, false, false,
                        false, false, false, false, null, null, null, null, null, null, false, false, -1, -1,
                        -2097153, 63));
                return unit;
            }
            // Variants 9, 14 and 15 also reach onBooleanChanged above. Every unlisted variant
            // lands in its preset-deletion branch.
            default:
                onBooleanChanged((Boolean) obj);
                return unit;
        }
    }
}
