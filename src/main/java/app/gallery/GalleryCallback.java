/*
 * Routes single-argument UI callbacks for a gallery screen to updates of one GalleryFragment, its
 * bound views and its GalleryViewModel. Each instance is built with a branch number, and invoke
 * uses that number to pick how the incoming value is cast and handled. Several branches go through
 * the same helper (applyToggle, applyTimestamp, applyFloatSetting, onGalleryModel, onLoadState,
 * showTitle), and that helper switches on the same branch number again. Every branch reads or
 * writes shared fragment state: the binding cast to ColorPickerBinding, the delegated window
 * properties, and fields such as clipStyle or the gain values. Some view work is posted to a
 * view's message queue rather than run inline.
 */
package app.gallery;

import android.content.Context;
import com.pelnodor.luma.ui.screens.gallery.ChoiceMediaLibraryState;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ColorPickerBinding;
import app.editor3.EmptySelection;
import lorlelia.LorleLiaWindow;
import app.effects.ui.StateUpdateRunnable;
import app.ui.mediasources.MediaSearchPopup;
import app.gallery.selection.SelectedGalleryMediaWindow;
import app.gallery.selection.SelectedGalleryMediaWindowState;
import app.selection.SelectionState;
import app.export.files.UiResourceMappingsKt;
import app.export.files.ViewExtensionsKt;
import app.viewmodel.StateViewModel;
import app.viewsort.MediaViewAndSortView;
import app.viewsort.ViewSortWindowState;

import com.google.android.material.textfield.TextInputEditText;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.ClipStyle;
import com.pelnodor.luma.domain.entity.GalleryMediaDragState;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.MediaSearchIconState;
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword;
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeywordKt;
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Kotlin Function1 of arity one serves about thirty observers by carrying a branch index. The
 * value passed to invoke must match the type that branch casts to, or a ClassCastException is
 * thrown.
 */
public final class GalleryCallback extends Lambda implements Function1 {
    /**
     * Chooses the handler in invoke and again inside the helper it calls. Values 0 to 28 have
     * their own cases, and any other value falls through to the ViewAndSortSettings default.
     */
    public final int branch;
    /**
     * Owner of every view, view model and window this callback touches. It is held strongly for
     * the lifetime of the callback.
     */
    public final GalleryFragment fragment;

    /**
     * Passes 1 to Lambda, the arity matching Function1.invoke.
     */
    public GalleryCallback(GalleryFragment galleryFragment, int i) {
        super(1);
        this.branch = i;
        this.fragment = galleryFragment;
    }

    /**
     * Dispatches on branch and always returns Unit. Branches that share a value type call one
     * helper, and that helper tells them apart by branch. For example, 8, 9 and 10 all unbox a
     * Number to long and call applyTimestamp.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.branch;
        GalleryFragment galleryFragment = this.fragment;
        switch (i) {
            case 0:
                onGalleryModel((GalleryModel) obj);
                return unit;
            case 1:
                onGalleryModel((GalleryModel) obj);
                return unit;
            case 2:
                onGalleryModel((GalleryModel) obj);
                return unit;
            case 3:
                EditSourceState editSourceState = (EditSourceState) obj;
                // The deferred update runs only while editing is open and the source controller is
                // importing media. A closed state, or any other import type, goes to the hide call
                // below.
                if (!editSourceState.isClosed()) {
                    KProperty[] properties = GalleryFragment.windowProperties;
                    if (galleryFragment.getSourceController().getImportType() instanceof ImportType.Media) {
                        ViewBinding viewBindingHolder = galleryFragment.binding;
                        ((ColorPickerBinding) viewBindingHolder).container.post(new StateUpdateRunnable(11, galleryFragment, editSourceState));
                        return unit;
                    }
                }
                ((LorleLiaWindow) galleryFragment.lorleLiaWindow.getValue()).hide();
                return unit;
            case 4:
                onLoadState((ViewSortWindowState) obj);
                return unit;
            case 5:
                ValsaraKeyword valsaraKeyword = (ValsaraKeyword) obj;
                GalleryViewModel viewModel = (GalleryViewModel) galleryFragment.getViewModel();
                viewModel.getClass();
                // Only a panel that is currently a KeywordsState is updated. Any other panel state
                // makes the selected keyword a no-op.
                ValsaraKeywordPanelState valsaraKeywordPanelState = ((GalleryUiState) viewModel.getCurrentValue()).valsaraKeywordPanelState;
                if (valsaraKeywordPanelState instanceof KeywordsState) {
                    // The new selection is derived from the panel's current keyword list plus the
                    // tapped keyword.
                    List<ValsaraKeyword> updateSelectionWith = ValsaraKeywordKt.updateSelectionWith(((KeywordsState) valsaraKeywordPanelState).keywords, valsaraKeyword);
                    GalleryUiState galleryUiState = (GalleryUiState) viewModel.getCurrentValue();
                    // In the three trailing masks, a set bit keeps the current field and a cleared
                    // bit takes the argument given. The middle mask is -1 with a single bit
                    // cleared, so only the new KeywordsState replaces a field.
                    viewModel.setViewState(GalleryUiState.copy$default(galleryUiState, false, false, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, false, false, false, false, false, false, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, false, false, null, null, null, null, null, null, null, false, null,
                            new KeywordsState(updateSelectionWith), null, null, null, null, null, null, false, false, null, false, null,
                            null, false, 0L, 0L, 0L, false, null, null, null, false, false, false, -1, -33554433,
                            131071));
                    // The same updated list is passed to SelectedKeywordsApplier, together with
                    // the view model's coroutineScope and dispatcher holder, after the UI state
                    // already shows it.
                    com.google.android.gms.internal.measurement.l3.R0(viewModel.coroutineScope, viewModel.getDispatcherHolder(), null, new SelectedKeywordsApplier(viewModel, updateSelectionWith, null), 2);
                }
                return unit;
            case 6:
                MainMediaSource mainMediaSource = (MainMediaSource) obj;
                ((GalleryViewModel) galleryFragment.getViewModel()).setMediaSource(mainMediaSource, null);
                return unit;
            case 7:
                GalleryMediaDragState galleryMediaDragState = (GalleryMediaDragState) obj;
                // Dragging media over the storyline first clears the fragment's selection and
                // leaves storyline mode. Other drag states skip straight to the removal below.
                if (galleryMediaDragState instanceof GalleryMediaDragState.DraggedOverStoryline) {
                    KProperty[] properties2 = GalleryFragment.windowProperties;
                    galleryFragment.getSelectionController().setSelection(EmptySelection.INSTANCE);
                    ((GalleryViewModel) galleryFragment.getViewModel()).exitStoryline();
                }
                KProperty[] properties3 = GalleryFragment.windowProperties;
                GalleryAdapter galleryAdapter = galleryFragment.getGalleryAdapter();
                Iterable mediaAssetList = galleryMediaDragState.getMediaAssetList();
                // Capacity comes from the asset list's size when it is a Collection, otherwise 10.
                // For example, three dragged assets give an ArrayList sized 3.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaAssetList, 10));
                Iterator it = mediaAssetList.iterator();
                while (it.hasNext()) {
                    arrayList.add(Integer.valueOf(((MediaAsset) it.next()).getUniqueId()));
                }
                // Every dragged asset leaves the gallery list, matched by getUniqueId, whatever
                // the drag state subtype.
                galleryAdapter.removeByIds(arrayList);
                return unit;
            case 8:
                applyTimestamp(((Number) obj).longValue());
                return unit;
            case 9:
                applyTimestamp(((Number) obj).longValue());
                return unit;
            case 10:
                applyTimestamp(((Number) obj).longValue());
                return unit;
            case 11:
                applyFloatSetting(((Number) obj).floatValue());
                return unit;
            case 12:
                applyFloatSetting(((Number) obj).floatValue());
                return unit;
            case 13:
                applyFloatSetting(((Number) obj).floatValue());
                return unit;
            case 14:
                ClipStyle clipStyle = (ClipStyle) obj;
                // Only stored on the fragment. No view is refreshed here.
                galleryFragment.clipStyle = clipStyle;
                return unit;
            case 15:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 16:
                onLoadState((ViewSortWindowState) obj);
                return unit;
            case 17:
                SelectedGalleryMediaWindowState selectedGalleryMediaWindowState = (SelectedGalleryMediaWindowState) obj;
                // An opened window is shown through a zero-delay post. A closed one is hidden at
                // once through the delegate at windowProperties[5].
                if (selectedGalleryMediaWindowState.isWindowOpened) {
                    ViewBinding viewBindingHolder2 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder2).container.postDelayed(new StateUpdateRunnable(12, galleryFragment, selectedGalleryMediaWindowState), 0L);
                } else if (!selectedGalleryMediaWindowState.isWindowOpened) {
                    KProperty[] properties4 = GalleryFragment.windowProperties;
                    galleryFragment.getClass();
                    KProperty property = GalleryFragment.windowProperties[5];
                    ((SelectedGalleryMediaWindow) galleryFragment.selectedMediaWindow.getValue(galleryFragment, property)).hideWindow();
                }
                return unit;
            case 18:
                GalleryMediaModel galleryMediaModel = (GalleryMediaModel) obj;
                ViewBinding viewBindingHolder3 = galleryFragment.binding;
                ImageView imageView = ((ColorPickerBinding) viewBindingHolder3).colorButton;
                Drawable drawable = null;
                // A null model means nothing to color. The button is disabled and shows the "none"
                // icon tinted grey_light.
                if (galleryMediaModel == null) {
                    imageView.setEnabled(false);
                    Context i0 = galleryFragment.requireContext();
                    drawable = app.utils.DrawablesKt.tintDrawable(R.color.grey_light, i0, ContextCompat.getDrawable(i0, R.drawable.ic_color_button_none));
                } else {
                    imageView.setEnabled(true);
                    Context i02 = galleryFragment.requireContext();
                    // The icon is tinted with the color resource mapped from the model's color
                    // tag, so the button mirrors the item's tag.
                    drawable = app.utils.DrawablesKt.tintDrawable(UiResourceMappingsKt.colorTagColorRes(galleryMediaModel.getColorTag()), i02, ContextCompat.getDrawable(i02, R.drawable.ic_color_button));
                }
                imageView.setImageDrawable(drawable);
                return unit;
            case 19:
                showTitle((String) obj);
                return unit;
            case 20:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 21:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 22:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 23:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 24:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 25:
                MediaSearchIconState mediaSearchIconState = (MediaSearchIconState) obj;
                int mainMediaSourceIconRes;
                // MediaSource shows the icon of the view model's current main media source, and
                // Search shows the search icon. Any other constant throws
                // NoWhenBranchMatchedException.
                switch (mediaSearchIconState) {
                    case MediaSource:
                        mainMediaSourceIconRes = UiResourceMappingsKt.mainMediaSourceIconRes(((GalleryViewModel) galleryFragment.getViewModel()).getMainMediaSource());
                        break;
                    case Search:
                        mainMediaSourceIconRes = R.drawable.ic_search;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                ViewBinding viewBindingHolder4 = galleryFragment.binding;
                ((ColorPickerBinding) viewBindingHolder4).mediaSearchIcon.setImageResource(mainMediaSourceIconRes);
                return unit;
            case 26:
                applyToggle(((Boolean) obj).booleanValue());
                return unit;
            case 27:
                ChoiceMediaLibraryState garvaToType = (ChoiceMediaLibraryState) obj;
                // Secondary hides the keyboard for the search field and posts a zero-delay task to
                // the search tooltip. Primary dismisses the media sources popup from
                // windowProperties[4]. Any other value changes nothing.
                if (Intrinsics.areEqual(garvaToType, GarvaToTypeOption.Secondary)) {
                    Context i03 = galleryFragment.requireContext();
                    ViewBinding viewBindingHolder5 = galleryFragment.binding;
                    TextInputEditText textInputEditText = ((ColorPickerBinding) viewBindingHolder5).etSearchMedia;
                    app.utils.KeyboardKt.hideKeyboard(i03, textInputEditText);
                    ViewBinding viewBindingHolder6 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder6).searchTooltip.postDelayed(new androidx.activity.b_2(galleryFragment, 26), 0L);
                } else if (Intrinsics.areEqual(garvaToType, GarvaToTypeOption.Primary)) {
                    KProperty[] properties5 = GalleryFragment.windowProperties;
                    galleryFragment.getClass();
                    KProperty property2 = GalleryFragment.windowProperties[4];
                    ((MediaSearchPopup) galleryFragment.mediaSourcesWindow.getValue(galleryFragment, property2)).popupWindow.dismiss();
                }
                return unit;
            case 28:
                showTitle((String) obj);
                return unit;
            default:
                // Covers every branch not listed above, such as 29. The settings are handed to a
                // task posted on the list container.
                ViewAndSortSettings viewAndSortSettings = (ViewAndSortSettings) obj;
                KProperty[] properties6 = GalleryFragment.windowProperties;
                ViewBinding viewBindingHolder7 = galleryFragment.binding;
                ((ColorPickerBinding) viewBindingHolder7).listContainer.post(new StateUpdateRunnable(10, galleryFragment, viewAndSortSettings));
                return unit;
        }
    }

    /**
     * Stores a float on the fragment by branch: 11 sets audioGain, 12 sets videoGain, and any
     * other branch (13 from invoke) sets panValue.
     */
    public final void applyFloatSetting(float f) {
        int i = this.branch;
        GalleryFragment galleryFragment = this.fragment;
        switch (i) {
            case 11:
                galleryFragment.audioGain = f;
                // getClass on the adapter only forces a null check. The adapter itself is not
                // updated.
                galleryFragment.getGalleryAdapter().getClass();
                return;
            case 12:
                galleryFragment.videoGain = f;
                return;
            default:
                galleryFragment.panValue = f;
                return;
        }
    }

    /**
     * Writes the timestamp into one of three long fields of GalleryUiState, chosen by branch: 8
     * sets the first, 9 the second, and any other branch (10 from invoke) the third.
     */
    public final void applyTimestamp(long j) {
        int i = this.branch;
        GalleryFragment galleryFragment = this.fragment;
        switch (i) {
            case 8:
                KProperty[] properties = GalleryFragment.windowProperties;
                galleryFragment.getGalleryAdapter().getClass();
                StateViewModel viewModel = (GalleryViewModel) galleryFragment.getViewModel();
                // Only the last mask has a bit cleared: 131071 minus 128 is 130943. So only j
                // replaces a field, and the zero longs beside it keep their current values.
                viewModel.setViewState(GalleryUiState.copy$default((GalleryUiState) viewModel.getCurrentValue(), false, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, null, null, null, null, null, null, null, false, null, null, null, null, null,
                        null, null, null, false, false, null, false, null, null, false, j, 0L, 0L, false, null,
                        null, null, false, false, false, -1, -1, 130943));
                return;
            case 9:
                KProperty[] properties2 = GalleryFragment.windowProperties;
                galleryFragment.getGalleryAdapter().getClass();
                StateViewModel viewModel2 = (GalleryViewModel) galleryFragment.getViewModel();
                // The last mask is 131071 minus 256, which is 130815. This selects the second
                // long, so only j is applied.
                viewModel2.setViewState(GalleryUiState.copy$default((GalleryUiState) viewModel2.getCurrentValue(), false, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, null, null, null, null, null, null, null, false, null, null, null, null, null,
                        null, null, null, false, false, null, false, null, null, false, 0L, j, 0L, false, null,
                        null, null, false, false, false, -1, -1, 130815));
                return;
            default:
                KProperty[] properties3 = GalleryFragment.windowProperties;
                galleryFragment.getGalleryAdapter().getClass();
                StateViewModel viewModel3 = (GalleryViewModel) galleryFragment.getViewModel();
                // The last mask is 131071 minus 512, which is 130559. This selects the third long,
                // so only j is applied.
                viewModel3.setViewState(GalleryUiState.copy$default((GalleryUiState) viewModel3.getCurrentValue(), false, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, false, false, false, false, false, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, null, null, null, null, null, null, null, false, null, null, null, null, null,
                        null, null, null, false, false, null, false, null, null, false, 0L, 0L, j, false, null,
                        null, null, false, false, false, -1, -1, 130559));
                return;
        }
    }

    /**
     * Applies a boolean to a view by branch: 15, 20 to 24, and any other branch (26 from invoke)
     * act on the selection-type icon.
     */
    public final void applyToggle(boolean z) {
        int i = this.branch;
        // Equals View.GONE and is used by the default branch for false.
        int i2 = 8;
        GalleryFragment galleryFragment = this.fragment;
        switch (i) {
            case 15:
                ViewBinding viewBindingHolder = galleryFragment.binding;
                ((ColorPickerBinding) viewBindingHolder).swipeRefresh.setRefreshing(z);
                return;
            case 20:
                // While busy, progress is shown and the title is disabled. When idle, progress is
                // hidden and the title is re-enabled.
                if (z) {
                    KProperty[] properties = GalleryFragment.windowProperties;
                    galleryFragment.showProgress(false);
                } else {
                    KProperty[] properties2 = GalleryFragment.windowProperties;
                    galleryFragment.hideProgress();
                }
                ViewBinding viewBindingHolder2 = galleryFragment.binding;
                ((ColorPickerBinding) viewBindingHolder2).tvTitle.setEnabled(!z);
                return;
            case 21:
                ViewBinding viewBindingHolder3 = galleryFragment.binding;
                ((ColorPickerBinding) viewBindingHolder3).ivSelectionType.setEnabled(z);
                return;
            case 22:
                ViewBinding viewBindingHolder4 = galleryFragment.binding;
                ((ColorPickerBinding) viewBindingHolder4).colorButton.setEnabled(z);
                int i4;
                // The true branch uses colorPrimary and the false branch grey_light. The inner
                // throw cannot be reached, because z is false there.
                if (z) {
                    i4 = R.color.colorPrimary;
                } else {
                    if (z) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    i4 = R.color.grey_light;
                }
                ViewBinding viewBindingHolder5 = galleryFragment.binding;
                ImageView imageView = ((ColorPickerBinding) viewBindingHolder5).colorButton;
                Context i0 = galleryFragment.requireContext();
                ViewBinding viewBindingHolder6 = galleryFragment.binding;
                // Retints the drawable the button currently shows rather than loading a new one,
                // so the icon set by the color-model branch keeps its shape.
                imageView.setImageDrawable(app.utils.DrawablesKt.tintDrawable(i4, i0, ((ColorPickerBinding) viewBindingHolder6).colorButton.getDrawable()));
                return;
            case 23:
                ViewBinding viewBindingHolder7 = galleryFragment.binding;
                ((ColorPickerBinding) viewBindingHolder7).dropdownView.setSelected(z);
                return;
            case 24:
                ViewBinding viewBindingHolder8 = galleryFragment.binding;
                ((ColorPickerBinding) viewBindingHolder8).selectionToggle.setSelected(z);
                // True enters search mode: selection controls hide, and the clear button, tooltip
                // and search bar show, with the keyboard opened on the search field.
                if (z) {
                    ViewBinding viewBindingHolder9 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder9).ivSelectionType.setVisibility(View.GONE);
                    ViewBinding viewBindingHolder10 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder10).dropdownView.setVisibility(View.GONE);
                    ViewBinding viewBindingHolder11 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder11).clearButton.setVisibility(View.VISIBLE);
                    ViewBinding viewBindingHolder12 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder12).searchTooltip.setVisibility(View.VISIBLE);
                    ViewBinding viewBindingHolder13 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder13).searchBarView.setVisibility(View.VISIBLE);
                    Context i02 = galleryFragment.requireContext();
                    ViewBinding viewBindingHolder14 = galleryFragment.binding;
                    TextInputEditText textInputEditText = ((ColorPickerBinding) viewBindingHolder14).etSearchMedia;
                    app.ui.extensions.ContextExtKt.showKeyboard(i02, textInputEditText);
                    GalleryViewModel viewModel = (GalleryViewModel) galleryFragment.getViewModel();
                    // The view model's tooltip for the current search scope is put back into the UI
                    // state when search mode opens.
                    viewModel.setViewState(GalleryUiState.copy$default((GalleryUiState) viewModel.getCurrentValue(), false, false, null, null, null, null, null, null, null, null, null,
                            null, null, null, viewModel.getQuery(), null, null, false, false, false, false, false, false, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, false, false, null, null, null, null, null, null, null, false, null,
                            null, null, null, null, null, null, null, false, false, null, false, null, null, false,
                            0L, 0L, 0L, false, null, null, null, false, false, false, -65537, -1, 131071));
                    return;
                } else if (!z) {
                    ViewBinding viewBindingHolder15 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder15).ivSelectionType.setVisibility(View.VISIBLE);
                    if (((GalleryViewModel) galleryFragment.getViewModel()).hasSelectedMedia()) {
                        ViewBinding viewBindingHolder16 = galleryFragment.binding;
                        ((ColorPickerBinding) viewBindingHolder16).dropdownView.setVisibility(View.VISIBLE);
                    }
                    ViewBinding viewBindingHolder17 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder17).clearButton.setVisibility(View.GONE);
                    ViewBinding viewBindingHolder18 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder18).searchTooltip.setVisibility(View.GONE);
                    ViewBinding viewBindingHolder19 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder19).searchBarView.setVisibility(View.GONE);
                    ViewBinding viewBindingHolder20 = galleryFragment.binding;
                    TextView textView = ((ColorPickerBinding) viewBindingHolder20).etSearchMedia;
                    // The search text is emptied before the keyboard hides, so reopening search
                    // starts with an empty field.
                    textView.setText("");
                    app.utils.KeyboardKt.hideKeyboard(galleryFragment.requireContext(), textView);
                    return;
                } else {
                    return;
                }
            default:
                ViewBinding viewBindingHolder21 = galleryFragment.binding;
                View view = ((ColorPickerBinding) viewBindingHolder21).ivSelectionType;
                // 0 is View.VISIBLE. For example, true shows the icon and false removes it from
                // layout.
                view.setVisibility(z ? 0 : i2);
                return;
        }
    }

    /**
     * Handles a tapped or changed gallery model by branch: 0 stores it and refreshes the clip
     * panel, 1 starts ApplyModelSelectionCoroutine tied to the view lifecycle owner, and any other
     * branch (2 from invoke) sets the multiselection mode.
     */
    public final void onGalleryModel(GalleryModel galleryModel) {
        int i = this.branch;
        GalleryFragment galleryFragment = this.fragment;
        switch (i) {
            case 0:
                ((GalleryViewModel) galleryFragment.getViewModel()).setGalleryModel(galleryModel);
                galleryFragment.getClipPanel().refreshPanel();
                return;
            case 1:
                com.google.android.gms.internal.measurement.l3.R0(com.google.gson.internal.r_2.J(galleryFragment.getViewLifecycleOwner()), null, null, new ApplyModelSelectionCoroutine(galleryFragment, galleryModel, null), 3);
                return;
            default:
                GalleryViewModel viewModel = (GalleryViewModel) galleryFragment.getViewModel();
                viewModel.getClass();
                // The mode is set only when no multiselection gesture is active, so a gesture
                // already in progress keeps its mode.
                if (((GalleryUiState) viewModel.getCurrentValue()).multiselectionTouchType == SelectionState.None) {
                    boolean selected = galleryModel.isSelected();
                    SelectionState selectionState;
                    // The mode is the opposite of the touched item's state. For example, starting
                    // on a selected item gives Deselection, and on an unselected one Selection.
                    // The inner throw cannot be reached.
                    if (selected) {
                        selectionState = SelectionState.Deselection;
                    } else {
                        if (selected) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        selectionState = SelectionState.Selection;
                    }
                    viewModel.setSelectionState(selectionState);
                }
                return;
        }
    }

    /**
     * Reacts to the view-and-sort window state: branch 4 uses runnable mode 0 on the container,
     * and any other branch (16 from invoke) uses mode 1 on the list container.
     */
    public final void onLoadState(ViewSortWindowState viewSortWindowState) {
        int i = this.branch;
        GalleryFragment galleryFragment = this.fragment;
        switch (i) {
            case 4:
                // Like the edit-source branch, opening is acted on only during a media import.
                // Every other case dismisses the window's popups.
                if (viewSortWindowState.isWindowOpened) {
                    KProperty[] properties = GalleryFragment.windowProperties;
                    if (galleryFragment.getSourceController().getImportType() instanceof ImportType.Media) {
                        ViewBinding viewBindingHolder = galleryFragment.binding;
                        ((ColorPickerBinding) viewBindingHolder).container.post(new GalleryPanelActionRunnable(galleryFragment, viewSortWindowState, 0));
                        return;
                    }
                }
                ((MediaViewAndSortView) galleryFragment.getViewAndSortWindow()).dismissPopups();
                return;
            default:
                // An opened window is handled through a zero-delay post. A closed one dismisses
                // popups on the delegate at windowProperties[3].
                if (viewSortWindowState.isWindowOpened) {
                    ViewBinding viewBindingHolder2 = galleryFragment.binding;
                    ((ColorPickerBinding) viewBindingHolder2).listContainer.postDelayed(new GalleryPanelActionRunnable(galleryFragment, viewSortWindowState, 1), 0L);
                } else if (!viewSortWindowState.isWindowOpened) {
                    KProperty[] properties2 = GalleryFragment.windowProperties;
                    galleryFragment.getClass();
                    KProperty property = GalleryFragment.windowProperties[3];
                    ((MediaViewAndSortView) galleryFragment.viewSortWindow.getValue(galleryFragment, property)).dismissPopups();
                }
                return;
        }
    }

    /**
     * Branch 19 sets the gallery title and may shorten it. Any other branch (28 from invoke) puts
     * the text on the search tooltip.
     */
    public final void showTitle(String str) {
        int i = this.branch;
        GalleryFragment galleryFragment = this.fragment;
        switch (i) {
            case 19:
                GalleryFragment.setTitleText(galleryFragment, str);
                ViewBinding viewBindingHolder = galleryFragment.binding;
                TextView textView = ((ColorPickerBinding) viewBindingHolder).tvTitle;
                LinkedHashMap linkedHashMap = ViewExtensionsKt.assetStates;
                Layout layout = textView.getLayout();
                // Shorten an ellipsized title to its first and last path segments
                if (layout != null && layout.getLineCount() > 0 && textView.getLayout().getEllipsisCount(layout.getLineCount() - 1) > 0) {
                    // For example, "A◂B◂C" splits into A, B and C, and the set of first and last
                    // gives "A◂C".
                    List list = kotlin.text.StringsKt.split(str, new String[]{"◂"}, false, 0);
                    String[] strArr = {(String) kotlin.collections.CollectionsKt.firstOrNull(list), (String) kotlin.collections.CollectionsKt.lastOrNull(list)};
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    // The LinkedHashSet drops a repeated value, so a title with no separator such
                    // as "A" gives first and last both "A" and ends as "A".
                    for (int i2 = 0; i2 < 2; i2++) {
                        String str2 = strArr[i2];
                        if (str2 != null) {
                            linkedHashSet.add(str2);
                        }
                    }
                    // A limit of -1 means no limit, so the "..." truncation text is never added.
                    GalleryFragment.setTitleText(galleryFragment, kotlin.collections.CollectionsKt.joinToString(linkedHashSet, "◂", "", "", -1, "...", null));
                    return;
                }
                return;
            default:
                // For example, "Photos" becomes "Photos▲" before it is shown on the search
                // tooltip.
                String concat = str.concat("▲");
                ViewBinding viewBindingHolder2 = galleryFragment.binding;
                ((ColorPickerBinding) viewBindingHolder2).searchTooltip.setText(concat);
                return;
        }
    }
}
