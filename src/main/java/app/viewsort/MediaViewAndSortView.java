/*
 * Builds a popup panel, hosted in its own PopupWindow, where the user picks a media view type, a
 * sort field and direction, and valsara display options. The constructor inflates the layout and
 * resolves every required child, throwing with the first missing id. It then wires click, check
 * and selector listeners to this view and installs default callbacks, which callers replace
 * through the setters. showSortWindow pushes a ViewSortWindowState into the widgets, measures the
 * content, shows it above the anchor and reopens any selector the state marks as open. close and
 * dismissPopups tear down the main popup and any open selector dialogs; only close removes the
 * dismiss listener first.
 */
package app.viewsort;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.NoWhenBranchMatchedException;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;
import com.pelnodor.luma.ui.custom.selectorview.ComplexSelectorView;

import androidx.appcompat.app.AlertDialog;

import app.ui.importlist.ValueCallbacks;

import app.utils.DrawablesKt;

import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.VideoGalleryItemBinding;

import app.ui.binding.ExpandableBinding;

import app.luma.sorting.WindowClosable;

import app.project.sorting.LambdaFactory;

import app.project.sorting.SingleSelectionItem;

import app.filters.animation.CommonUtils;

import app.presets2.DismissListenerAdapter;

import ui.selector.ViewState;

import ui.singleselect.SingleSelectionPopup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Popup panel for choosing view type, sort field, sort direction and valsara filters. Each
 * choice is reported through a replaceable Function1 callback; onWindowClosed fires when the popup
 * is dismissed by the user.
 */
public final class MediaViewAndSortView extends FrameLayout implements WindowClosable {
    /**
     * Holds the views resolved in the constructor; the methods below reach every widget through
     * its fields, casting each back to its widget type.
     */
    public final VideoGalleryItemBinding binding;
    /**
     * Shows this view as its content; set focusable in the constructor so the popup takes input
     * focus while it is showing.
     */
    public final PopupWindow popupWindow;
    /**
     * Each callback starts as a default assigned in the constructor and is replaced through its
     * setter.
     */
    public Function1 onViewTypeChanged;
    public Function1 onViewFieldChanged;
    public Function1 onViewDisplayChanged;
    public Function1 onViewSortDirectionChanged;
    public Function1 talentReleasedChanged;
    public Function1 fourKOnlyChanged;
    public Function1 propertyReleasedChanged;
    public Function1 editorialChanged;
    public Function1 changeSortFieldWindowOpen;
    public Function1 changeValsaraDisplayWindowOpen;
    public Function0 onWindowClosed;

    /**
     * When a lookup fails, the NullPointerException leaves the instance unbuilt, so no popup or
     * listener is set up.
     */
    public MediaViewAndSortView(Context context) {
        super(context, null, 0);
        // Inflating with this view as parent but attachToRoot false gives the root layout
        // parameters from this FrameLayout; addView then attaches it exactly once.
        View view = LayoutInflater.from(context).inflate(R.layout.media_view_and_sort_view, this, false);
        addView(view);
        // Every child view must exist; the first missing one aborts with its resource name
        View missingParent = view;
        int missingId;
        // The labelled block works like a chain of early exits: a break skips every remaining
        // lookup and all of the wiring.
        bindViews: {
            missingId = R.id.btn_ascending;
            Button btnAscending = (Button) ViewBindings.findChildViewById(view, R.id.btn_ascending);
            if (btnAscending == null) {
                break bindViews;
            }
            missingId = R.id.btn_auto;
            MaterialButton btnAuto = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_auto);
            if (btnAuto == null) {
                break bindViews;
            }
            missingId = R.id.btn_descending;
            Button btnDescending = (Button) ViewBindings.findChildViewById(view, R.id.btn_descending);
            if (btnDescending == null) {
                break bindViews;
            }
            missingId = R.id.btn_list;
            MaterialButton btnList = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_list);
            if (btnList == null) {
                break bindViews;
            }
            missingId = R.id.btn_thumbnails;
            MaterialButton btnThumbnails = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_thumbnails);
            if (btnThumbnails == null) {
                break bindViews;
            }
            missingId = R.id.llViewTitle;
            TextView viewTitle = (TextView) ViewBindings.findChildViewById(view, R.id.llViewTitle);
            if (viewTitle == null) {
                break bindViews;
            }
            missingId = R.id.popupWindowTitleView;
            PopupWindowTitleView popupWindowTitleView = (PopupWindowTitleView) ViewBindings.findChildViewById(view,
                    R.id.popupWindowTitleView);
            if (popupWindowTitleView == null) {
                break bindViews;
            }
            missingId = R.id.selectorView;
            ComplexSelectorView selectorView = (ComplexSelectorView) ViewBindings.findChildViewById(view,
                    R.id.selectorView);
            if (selectorView == null) {
                break bindViews;
            }
            missingId = R.id.valsaraPanelView;
            View valsaraPanel = ViewBindings.findChildViewById(view, R.id.valsaraPanelView);
            if (valsaraPanel == null) {
                break bindViews;
            }
            // The next ids are looked up inside the valsara panel, so its llViewTitle is a
            // different view from the one found above under the same id.
            missingParent = valsaraPanel;
            missingId = R.id.llViewTitle;
            TextView valsaraTitle = (TextView) ViewBindings.findChildViewById(valsaraPanel, R.id.llViewTitle);
            if (valsaraTitle == null) {
                break bindViews;
            }
            missingId = R.id.valsaraSelectorView;
            ComplexSelectorView valsaraSelectorView = (ComplexSelectorView) ViewBindings.findChildViewById(
                    valsaraPanel, R.id.valsaraSelectorView);
            if (valsaraSelectorView == null) {
                break bindViews;
            }
            missingId = R.id.swt4kOnly;
            // Looked up as SwitchMaterial but held as CompoundButton, which is all the
            // checked-change wiring needs.
            CompoundButton fourKOnlySwitch = (SwitchMaterial) ViewBindings.findChildViewById(valsaraPanel,
                    R.id.swt4kOnly);
            if (fourKOnlySwitch == null) {
                break bindViews;
            }
            missingId = R.id.swtIsEditorialVideos;
            CompoundButton editorialSwitch = (SwitchMaterial) ViewBindings.findChildViewById(valsaraPanel,
                    R.id.swtIsEditorialVideos);
            if (editorialSwitch == null) {
                break bindViews;
            }
            missingId = R.id.swtPropertyReleasedVideos;
            CompoundButton propertyReleasedSwitch = (SwitchMaterial) ViewBindings.findChildViewById(valsaraPanel,
                    R.id.swtPropertyReleasedVideos);
            if (propertyReleasedSwitch == null) {
                break bindViews;
            }
            missingId = R.id.swtTalentReleasedVideos;
            CompoundButton talentReleasedSwitch = (SwitchMaterial) ViewBindings.findChildViewById(valsaraPanel,
                    R.id.swtTalentReleasedVideos);
            if (talentReleasedSwitch == null) {
                break bindViews;
            }
            // 8 selects the valsara panel layout of the shared binding class
            ExpandableBinding valsaraPanelBinding = new ExpandableBinding((ScrollView) valsaraPanel,
                    valsaraTitle, valsaraSelectorView, fourKOnlySwitch, editorialSwitch, propertyReleasedSwitch,
                    talentReleasedSwitch, 8);
            // Set back to the root so a failure in the lookups that follow is resolved against the
            // root view again.
            missingParent = view;
            missingId = R.id.tbg_sort_direction;
            MaterialButtonToggleGroup tbgSortDirection = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view,
                    R.id.tbg_sort_direction);
            if (tbgSortDirection == null) {
                break bindViews;
            }
            missingId = R.id.tbg_view_types;
            MaterialButtonToggleGroup tbgViewTypes = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view,
                    R.id.tbg_view_types);
            if (tbgViewTypes == null) {
                break bindViews;
            }
            missingId = R.id.tvSortTitle;
            TextView tvSortTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSortTitle);
            if (tvSortTitle == null) {
                break bindViews;
            }
            missingId = R.id.tv_sorting_direction;
            TextView tvSortingDirection = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sorting_direction);
            if (tvSortingDirection == null) {
                break bindViews;
            }
            missingId = R.id.tvViewType;
            TextView tvViewType = (TextView) ViewBindings.findChildViewById(view, R.id.tvViewType);
            if (tvViewType == null) {
                break bindViews;
            }
            // Built only once every lookup has succeeded; the later methods read widgets only
            // through this binding.
            binding = new VideoGalleryItemBinding((ConstraintLayout) view, btnAscending, btnAuto, btnDescending,
                    btnList, btnThumbnails, viewTitle, popupWindowTitleView, selectorView, valsaraPanelBinding,
                    tbgSortDirection, tbgViewTypes, tvSortTitle, tvSortingDirection, tvViewType);
            // The size is not fixed here; showSortWindow sets it to wrap the content each time it
            // shows the popup.
            popupWindow = new PopupWindow(this);
            popupWindow.setFocusable(true);
            // The defaults come from shared holder classes; callers replace each one through its
            // setter.
            onViewTypeChanged = ViewFilterCallback.viewTypeSelected;
            onViewFieldChanged = ViewFilterCallback.sortFieldSelected;
            onViewDisplayChanged = ValueCallbacks.storyblocksDisplayChanged;
            onViewSortDirectionChanged = ViewFilterCallback.sortDirectionSelected;
            talentReleasedChanged = ViewFilterCallback.is4kOnlyToggled;
            fourKOnlyChanged = ValueCallbacks.flagNoopD;
            propertyReleasedChanged = ViewFilterCallback.talentReleasedToggled;
            editorialChanged = ValueCallbacks.flagNoopC;
            changeSortFieldWindowOpen = ValueCallbacks.flagNoopA;
            changeValsaraDisplayWindowOpen = ValueCallbacks.flagNoopB;
            onWindowClosed = LambdaFactory.NO_OP_6;
            // This is the listener that close() removes before dismissing, so only dismissals not
            // started by close() pass through it.
            popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 14));
            popupWindowTitleView.setPopupWindowTitle(R.string.view_and_sort_title);
            // The title view's close button and both selectors' open and close events use
            // WindowOpenAction, each created with this view and a distinct index from 0 to 4.
            popupWindowTitleView.setOnCloseButtonClicked(new WindowOpenAction(this, 0));
            // ViewOptionClickListener indices 0 to 4 go to the auto, list and thumbnails buttons,
            // then ascending and descending, in that order.
            btnAuto.setOnClickListener(new ViewOptionClickListener(this, 0));
            btnList.setOnClickListener(new ViewOptionClickListener(this, 1));
            btnThumbnails.setOnClickListener(new ViewOptionClickListener(this, 2));
            btnAscending.setOnClickListener(new ViewOptionClickListener(this, 3));
            btnDescending.setOnClickListener(new ViewOptionClickListener(this, 4));
            // Switch listeners take indices 0 to 3 in the order talent released, 4K only, property
            // released, editorial; setStoryblocks later drives these same switches with
            // setChecked.
            talentReleasedSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 0));
            fourKOnlySwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 1));
            propertyReleasedSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 2));
            editorialSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 3));
            selectorView.setOnOpen(new WindowOpenAction(this, 1));
            selectorView.setOnClose(new WindowOpenAction(this, 2));
            // Item selection from the sort field selector goes to ViewSortCallback index 0, and
            // from the valsara selector to index 1.
            selectorView.setOnSelectItem(new ViewSortCallback(this, 0));
            valsaraSelectorView.setOnOpen(new WindowOpenAction(this, 3));
            valsaraSelectorView.setOnClose(new WindowOpenAction(this, 4));
            valsaraSelectorView.setOnSelectItem(new ViewSortCallback(this, 1));
            return;
        }
        // Reached only by breaking out of bindViews, so missingParent and missingId name the
        // lookup that failed. Missing views inside the valsara panel are resolved against the
        // panel's resources, which gives the same result since both share the context.
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingParent.getResources().getResourceName(missingId)));
    }

    /**
     * A later call replaces an earlier one; the callback is read only at the moment
     * notifyWindowClosed runs.
     */
    @Override
    public void setOnWindowClosed(Function0 function0) {
        onWindowClosed = function0;
    }

    /**
     * Reads the callback through its getter at call time, so one installed after construction is
     * the one invoked.
     */
    public static void notifyWindowClosed(MediaViewAndSortView view) {
        setUpWindow$lambda$10(view);
    }

    /**
     * Static entry that lets code outside the instance change the popup's outside-touchable flag
     * while it is showing.
     */
    public static final void updateOutsideTouchable(MediaViewAndSortView view, boolean outsideTouchable) {
        view.setOutsideTouchable(outsideTouchable);
    }

    /** updateOutsideTouchable under the name the window's open/close actions call. */
    public static final void applyOutsideTouchable(MediaViewAndSortView view, boolean outsideTouchable) {
        updateOutsideTouchable(view, outsideTouchable);
    }

    /**
     * update() is needed because changing outside touchability on a popup that is already showing
     * only applies once the window is updated or shown again.
     */
    private final void setOutsideTouchable(boolean outsideTouchable) {
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.update();
    }

    /**
     * Invokes whichever callback is current; the constructor's default applies until
     * setOnWindowClosed replaces it.
     */
    private static final void setUpWindow$lambda$10(MediaViewAndSortView this$0) {
        this$0.getOnWindowClosed().invoke();
    }

    public final void setOnViewDisplayChanged(Function1 function1) {
        onViewDisplayChanged = function1;
    }

    public final Function1 getOnViewDisplayChanged() {
        return onViewDisplayChanged;
    }

    public final void setOnViewFieldChanged(Function1 function1) {
        onViewFieldChanged = function1;
    }

    public final Function1 getOnViewFieldChanged() {
        return onViewFieldChanged;
    }

    public final void setOnViewSortDirectionChanged(Function1 function1) {
        onViewSortDirectionChanged = function1;
    }

    public final Function1 getOnViewSortDirectionChanged() {
        return onViewSortDirectionChanged;
    }

    public final void setOnViewTypeChanged(Function1 function1) {
        onViewTypeChanged = function1;
    }

    public final Function1 getOnViewTypeChanged() {
        return onViewTypeChanged;
    }

    public final Function1 getTalentReleasedChanged() {
        return talentReleasedChanged;
    }

    public final void setTalentReleasedChanged(Function1 function1) {
        talentReleasedChanged = function1;
    }

    public final Function1 getFourKOnlyChanged() {
        return fourKOnlyChanged;
    }

    public final void setFourKOnlyChanged(Function1 function1) {
        fourKOnlyChanged = function1;
    }

    public final Function1 getPropertyReleasedChanged() {
        return propertyReleasedChanged;
    }

    public final void setPropertyReleasedChanged(Function1 function1) {
        propertyReleasedChanged = function1;
    }

    public final Function1 getEditorialChanged() {
        return editorialChanged;
    }

    public final void setEditorialChanged(Function1 function1) {
        editorialChanged = function1;
    }

    public final Function1 getChangeSortFieldWindowOpen() {
        return changeSortFieldWindowOpen;
    }

    public final void setChangeSortFieldWindowOpen(Function1 function1) {
        changeSortFieldWindowOpen = function1;
    }

    public final Function1 getChangeValsaraDisplayWindowOpen() {
        return changeValsaraDisplayWindowOpen;
    }

    public final void setChangeValsaraDisplayWindowOpen(Function1 function1) {
        changeValsaraDisplayWindowOpen = function1;
    }

    // (not a WindowClosable member: the interface has only setOnWindowClosed and close)
    public Function0 getOnWindowClosed() {
        return onWindowClosed;
    }

    /**
     * The dismiss listener is removed first so this programmatic close does not report through it;
     * the popup and any open selector dialogs are then dismissed.
     */
    @Override
    public final void close() {
        popupWindow.setOnDismissListener(null);
        dismissPopups();
    }

    /**
     * Dismisses the main popup and any open selector dialog. For each selector that is Opened, its
     * dialog's listener is cleared before the dialog is dismissed, and then its popup callbacks,
     * so late events cannot reach this view.
     */
    public final void dismissPopups() {
        popupWindow.dismiss();
        // binding.thumbIcon holds the sort field selector, the same view that showSortWindow
        // reopens when isSortFieldWindowOpened is set.
        ComplexSelectorView sortFieldSelector = (ComplexSelectorView) binding.thumbIcon;
        // A selector in any state other than Opened is left untouched.
        if (sortFieldSelector.getState() == ViewState.Opened) {
            SingleSelectionPopup popup = sortFieldSelector.popup;
            AlertDialog dialog = popup.dialog;
            if (dialog != null) {
                dialog.setOnDismissListener(null);
            }
            Dialog shownDialog = popup.dialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
            popup.onFieldSelected = null;
            popup.onWindowDismissed = null;
        }
        // The valsara display selector sits inside the panel binding as its contentView.
        ComplexSelectorView displaySelector = (ComplexSelectorView) ((ExpandableBinding) binding.rightLayout).contentView;
        if (displaySelector.getState() == ViewState.Opened) {
            SingleSelectionPopup popup = displaySelector.popup;
            AlertDialog dialog = popup.dialog;
            if (dialog != null) {
                dialog.setOnDismissListener(null);
            }
            Dialog shownDialog = popup.dialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
            popup.onFieldSelected = null;
            popup.onWindowDismissed = null;
        }
    }

    /**
     * If already showing, only the sort direction is refreshed; view type, fields and valsara
     * state stay as they were until the window is reopened.
     */
    public final void showSortWindow(View target, ViewSortWindowState state) {
        if (popupWindow.isShowing()) {
            setSortDirection(state);
            return;
        }
        // Order matters for the two sort-direction Buttons: setViewSortFields sets their enabled
        // state from the selected field, then setSortDirection overwrites it from
        // isSortDirectionEnabled.
        setViewTypeDirection(state.viewTypeDirectionType);
        List<SingleSelectionItem> list = state.viewSortFieldItems;
        setViewSortFields(list);
        setSortDirection(state);
        ViewAndSortValsaraState valsaraState = state.viewAndSortValsaraState;
        setStoryblocks(valsaraState);
        // An empty field list hides the sort field selector, the sort direction group and two text
        // views, while the view type group stays visible.
        boolean listOrThumbnail = !list.isEmpty();
        binding.infoText.setVisibility(listOrThumbnail ? View.VISIBLE : View.GONE);
        ComplexSelectorView sortFieldSelector = (ComplexSelectorView) binding.thumbIcon;
        sortFieldSelector.setVisibility(listOrThumbnail ? View.VISIBLE : View.GONE);
        binding.titleText.setVisibility(listOrThumbnail ? View.VISIBLE : View.GONE);
        ((MaterialButtonToggleGroup) binding.trimInfoText).setVisibility(listOrThumbnail ? View.VISIBLE : View.GONE);
        View contentView = popupWindow.getContentView();
        // -2 is WRAP_CONTENT, so the popup takes the size of its content.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        // Measuring with unspecified specs of size 0 gives the content's natural size, which the
        // offsets below need because the popup has not been laid out yet.
        contentView.measure(0, 0);
        int anchorViewHeight = target.getHeight();
        // 1 is Configuration.ORIENTATION_PORTRAIT.
        int currentOrientation = getContext().getResources().getConfiguration().orientation;
        // Both branches read window_sub_margin_y_off, so the vertical margin is the same in either
        // orientation.
        int verticalOffset = currentOrientation == 1
                ? getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off)
                : getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off);
        // Portrait shifts left by half the anchor height plus the content height; other
        // orientations shift by a third of the content width. With an anchor 100 px tall and
        // content measuring 600 by 400, portrait gives -50 - 400 = -450 and landscape gives -600 /
        // 3 = -200.
        int additionalOffset = currentOrientation == 1 ? -anchorViewHeight / 2 - contentView.getMeasuredHeight() : -contentView.getMeasuredWidth() / 3;
        // showAsDropDown starts at the anchor's bottom edge, so subtracting the anchor height and
        // the content height puts the popup's bottom on the anchor's top, and the margin then
        // moves it back down. With the numbers above and a 16 px margin, the y offset is -100 -
        // 400 + 16 = -484.
        popupWindow.showAsDropDown(target, additionalOffset, -anchorViewHeight - contentView.getMeasuredHeight() + verticalOffset);
        // Reopens the sort field selector when the state says it was open, and skips it if it is
        // already Opened so setUpPopup does not run a second time.
        if (state.isSortFieldWindowOpened && sortFieldSelector.getState() != ViewState.Opened) {
            sortFieldSelector.setUpPopup();
        }
        ComplexSelectorView displaySelector = (ComplexSelectorView) ((ExpandableBinding) binding.rightLayout).contentView;
        // Compared against Boolean.TRUE so a null valsara state counts as not open.
        if (Intrinsics.areEqual(valsaraState != null ? Boolean.valueOf(valsaraState.isValsaraDisplayOpened) : null, Boolean.TRUE)
                && displaySelector.getState() != ViewState.Opened) {
            displaySelector.setUpPopup();
        }
    }

    /**
     * Checking a button through the group does not call the click listeners attached in the
     * constructor, so restoring the view type reports nothing back.
     */
    private final void setViewTypeDirection(ViewTypeDirectionType viewTypeDirectionType) {
        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) binding.selectorView;
        switch (viewTypeDirectionType) {
            case Auto:
                materialButtonToggleGroup.check(R.id.btn_auto);
                break;
            case List:
                materialButtonToggleGroup.check(R.id.btn_list);
                break;
            case Thumbnails:
                materialButtonToggleGroup.check(R.id.btn_thumbnails);
                break;
            // A value outside the three cases leaves the group as it is, and updateIconTints then
            // throws for it.
            default:
                break;
        }
        updateIconTints(viewTypeDirectionType);
    }

    /**
     * Scans for the first item flagged isSelected; any later selected items are ignored.
     */
    private final void setViewSortFields(final List<SingleSelectionItem> list) {
        Iterator<SingleSelectionItem> iterator = list.iterator();
        SingleSelectionItem singleSelectionItem = null;
        while (iterator.hasNext()) {
            SingleSelectionItem candidate = iterator.next();
            if (candidate.isSelected) {
                singleSelectionItem = candidate;
                break;
            }
        }
        // With no selected item, a Title entry built here is used instead, so the test below
        // enables the buttons; that entry is not added to the list given to setData.
        SingleSelectionItem selectedField = singleSelectionItem != null ? singleSelectionItem
                : new SingleSelectionItem(ViewSortFieldType.Title, Integer.valueOf(R.string.view_and_sort_field_type_title), null, false, null, 28);
        ((ComplexSelectorView) binding.thumbIcon).setData(list);
        // True only when the selected field is StoryblocksDisplay, which disables the Buttons in
        // selectionButton and markersIcon until setSortDirection sets them again.
        boolean isFieldSelected = selectedField != null ? selectedField.item == ViewSortFieldType.StoryblocksDisplay : false;
        boolean isFieldSelectedFalse = !isFieldSelected;
        ((Button) binding.selectionButton).setEnabled(isFieldSelectedFalse);
        ((Button) binding.markersIcon).setEnabled(isFieldSelectedFalse);
    }

    private final void setStoryblocks(ViewAndSortValsaraState viewAndSortValsaraState) {
        // A null state hides the valsara panel and leaves its switches untouched.
        boolean isStoryblocks = viewAndSortValsaraState != null;
        ScrollView scrollView = (ScrollView) ((ExpandableBinding) binding.rightLayout).frameRoot;
        scrollView.setVisibility(isStoryblocks ? View.VISIBLE : View.GONE);
        if (viewAndSortValsaraState == null) {
            return;
        }
        ExpandableBinding valsaraPanel = (ExpandableBinding) binding.rightLayout;
        // setChecked fires the listeners attached in the constructor whenever a switch's state
        // actually changes, so restoring these values can invoke the toggle callbacks.
        setDisplay(viewAndSortValsaraState.viewSortFieldItems);
        ((SwitchMaterial) valsaraPanel.rootLayout).setChecked(viewAndSortValsaraState.isTalentReleased);
        ((SwitchMaterial) valsaraPanel.valueView).setChecked(viewAndSortValsaraState.is4kOnly);
        ((SwitchMaterial) valsaraPanel.guideline).setChecked(viewAndSortValsaraState.isPropertyReleased);
        ((SwitchMaterial) valsaraPanel.expandView).setChecked(viewAndSortValsaraState.isEditorial);
    }

    private final void setDisplay(List<SingleSelectionItem> list) {
        ((ComplexSelectorView) ((ExpandableBinding) binding.rightLayout).contentView).setData(list);
    }

    /**
     * This is also the only refresh showSortWindow performs when the popup is already showing.
     */
    private final void setSortDirection(ViewSortWindowState state) {
        ViewSortDirectionType sortDirection = state.viewSortDirectionType;
        MaterialButtonToggleGroup sortDirectionGroup = (MaterialButtonToggleGroup) binding.trimInfoText;
        switch (sortDirection) {
            case Ascending:
                sortDirectionGroup.check(R.id.btn_ascending);
                break;
            case Descending:
                sortDirectionGroup.check(R.id.btn_descending);
                break;
            // Any other direction leaves the current check in place.
            default:
                break;
        }
        // The text view in titleText and the two Buttons get the same enabled flag, replacing
        // whatever setViewSortFields set.
        TextView textView = binding.titleText;
        boolean isSortDirectionEnabled = state.isSortDirectionEnabled;
        textView.setEnabled(isSortDirectionEnabled);
        ((Button) binding.selectionButton).setEnabled(isSortDirectionEnabled);
        ((Button) binding.markersIcon).setEnabled(isSortDirectionEnabled);
    }

    /**
     * The button matching the type gets its icon tinted colorAccent and the other two get
     * colorPrimary; for List, listButton turns accent while the other two icons turn primary.
     */
    public final void updateIconTints(ViewTypeDirectionType viewTypeDirectionType) {
        Drawable icon = ((MaterialButton) binding.cachedIcon).getIcon();
        MaterialButton listButton = (MaterialButton) binding.mediaTypeIcon;
        Drawable newVideoColor = listButton.getIcon();
        MaterialButton thumbnailsButton = (MaterialButton) binding.notesIcon;
        Drawable newAudioColor = thumbnailsButton.getIcon();
        Drawable updatedVideo;
        Drawable updatedAudio;
        Drawable updatedDraft;
        switch (viewTypeDirectionType) {
            case Auto: {
                updatedVideo = DrawablesKt.tintDrawable(R.color.colorAccent, getContext(), icon);
                updatedAudio = DrawablesKt.tintDrawable(R.color.colorPrimary, getContext(), newVideoColor);
                updatedDraft = DrawablesKt.tintDrawable(R.color.colorPrimary, getContext(), newAudioColor);
                break;
            }
            case List: {
                updatedVideo = DrawablesKt.tintDrawable(R.color.colorPrimary, getContext(), icon);
                updatedAudio = DrawablesKt.tintDrawable(R.color.colorAccent, getContext(), newVideoColor);
                updatedDraft = DrawablesKt.tintDrawable(R.color.colorPrimary, getContext(), newAudioColor);
                break;
            }
            case Thumbnails: {
                updatedVideo = DrawablesKt.tintDrawable(R.color.colorPrimary, getContext(), icon);
                updatedAudio = DrawablesKt.tintDrawable(R.color.colorPrimary, getContext(), newVideoColor);
                updatedDraft = DrawablesKt.tintDrawable(R.color.colorAccent, getContext(), newAudioColor);
                break;
            }
            // The throw comes before any setIcon call, so an unmatched type leaves all three icons
            // unchanged.
            default:
                throw new NoWhenBranchMatchedException();
        }

        ((MaterialButton) binding.cachedIcon).setIcon(updatedVideo);
        listButton.setIcon(updatedAudio);
        thumbnailsButton.setIcon(updatedDraft);
    }
}
