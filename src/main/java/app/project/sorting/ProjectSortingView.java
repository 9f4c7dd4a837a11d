/*
 * Popup content for choosing how projects are sorted: an ascending/descending toggle group, a
 * sort-type label, a field icon and a title view with a close action. The constructor inflates the
 * layout, verifies every required child, wraps itself in a focusable PopupWindow and wires
 * listeners that route back into the view's callbacks. showAt loads a ProjectSortingWindowState
 * into the controls and shows the window at the anchor. SortDirectionListener then writes the
 * chosen direction back into that same state object. close dismisses the window without running
 * the dismiss listener.
 */
package app.project.sorting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.presets2.DismissListenerAdapter;
import app.ui.binding.ConstraintButtonBinding;
import app.ui.importlist.ValueCallbacks;

import com.google.android.material.button.MaterialButtonToggleGroup;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import java.util.Iterator;

import app.luma.sorting.WindowClosable;

public final class ProjectSortingView extends FrameLayout implements WindowClosable {
    /**
     * Static, so every instance shares it. When it is set, showAt fires the field-icon action
     * right after showing, and PopupCloseAction mode 0 resets it to false.
     */
    public static boolean showHintOnOpen;
    public final ConstraintButtonBinding binding;
    public final PopupWindow popupWindow;
    /**
     * Replaced by the object passed to showAt. The direction listener changes this object in
     * place, so the caller's state sees the new direction.
     */
    public ProjectSortingWindowState sortingState;
    public final androidx.room.e_2 onFieldIconClicked;
    public Function1 onSortingDirectionChanged;
    public Function1 onSortingTypeChanged;
    /**
     * Defaults to LambdaFactory.NO_OP, whose invoke only returns Unit.
     */
    public Function0 onWindowClosed;

    public ProjectSortingView(Context context) {
        super(context, null, 0);
        // The layout is inflated without attaching and then added explicitly, so the root
        // reference stays available for the child lookups and the binding.
        View view = LayoutInflater.from(context).inflate(R.layout.project_sorting_view, this, false);
        addView(view);
        // missingId tracks the id being looked up. The nested checks stop at the first absent
        // view, and the code after them reports that id.
        int missingId = R.id.btn_ascending;
        // The ascending button is only checked for presence; the binding receives the descending
        // button.
        if ((Button) ViewBindings.findChildViewById(view, R.id.btn_ascending) != null) {
            missingId = R.id.btn_descending;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_descending);
            if (button != null) {
                missingId = R.id.iv_choice_sorting_field;
                ImageView fieldIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_choice_sorting_field);
                if (fieldIcon != null) {
                    missingId = R.id.popupWindowTitleView;
                    PopupWindowTitleView titleView = (PopupWindowTitleView) ViewBindings.findChildViewById(view,
                            R.id.popupWindowTitleView);
                    if (titleView != null) {
                        missingId = R.id.tbg_sorting_order;
                        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(
                                view, R.id.tbg_sorting_order);
                        if (group != null) {
                            missingId = R.id.tv_project_sorting_type;
                            TextView sortingTypeText = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.tv_project_sorting_type);
                            if (sortingTypeText != null) {
                                missingId = R.id.tv_sorting_direction;
                                TextView sortingDirectionText = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_sorting_direction);
                                if (sortingDirectionText != null) {
                                    missingId = R.id.tv_sorting_field;
                                    TextView sortingFieldText = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_sorting_field);
                                    if (sortingFieldText != null) {
                                        binding = new ConstraintButtonBinding((ConstraintLayout) view, button,
                                                fieldIcon, titleView, group, sortingTypeText, sortingDirectionText,
                                                sortingFieldText);
                                        // Passing this makes the view the window's content.
                                        // Setting it focusable lets the window take input focus.
                                        PopupWindow window = new PopupWindow(this);
                                        window.setFocusable(true);
                                        popupWindow = window;
                                        sortingState = new ProjectSortingWindowState();
                                        onFieldIconClicked = new androidx.room.e_2(8, context, this);
                                        onSortingDirectionChanged = ValueCallbacks.DEFAULT_SORT_DIRECTION_CALLBACK;
                                        onSortingTypeChanged = ValueCallbacks.DEFAULT_SORT_TYPE_CALLBACK;
                                        onWindowClosed = LambdaFactory.NO_OP;
                                        // Direction changes reach onSortingDirectionChanged
                                        // through this listener, which also updates sortingState.
                                        SortDirectionListener listener = new SortDirectionListener(this);
                                        group.addOnButtonCheckedListener(listener);
                                        String string = getContext().getString(R.string.project_sorting_title);
                                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(com.so\u2026ng.project_sorting_title)");
                                        titleView.setPopupWindowTitle(string);
                                        // Mode 1 calls whatever onWindowClosed holds at click
                                        // time, so a later setOnWindowClosed still takes effect.
                                        titleView.setOnCloseButtonClicked(new PopupCloseAction(this, 1));
                                        // Clicks on both the type label and the field icon end up
                                        // in notifySortFieldClicked.
                                        sortingTypeText.setOnClickListener(new SortViewClickListener(this, 0));
                                        fieldIcon.setOnClickListener(new SortViewClickListener(this, 1));
                                        popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 12));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the missing id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static entry points that let PopupCloseAction and other classes in the package reach the
     * private methods below.
     */
    public static final void updateOutsideTouchable(ProjectSortingView view, boolean touchable) {
        view.setOutsideTouchable(touchable);
    }

    public static final void updateProjectTypeSorting(ProjectSortingView view, Integer resId) {
        view.setUpProjectTypeSorting(resId);
    }

    private final void setOutsideTouchable(boolean touchable) {
        PopupWindow popupWindow = this.popupWindow;
        popupWindow.setOutsideTouchable(touchable);
        // update() applies the changed flag to a window that may already be showing.
        popupWindow.update();
    }

    private final void setUpProjectSortDirection(SortDirection direction) {
        int ordinal = direction.ordinal();
        ConstraintButtonBinding binding = this.binding;
        // This relies on Ascending being ordinal 0 and Descending ordinal 1, following
        // SortDirection's declaration order; reordering the enum would swap the buttons.
        switch (ordinal) {
            case 0:
                ((MaterialButtonToggleGroup) binding.group).check(R.id.btn_ascending);
                ((MaterialButtonToggleGroup) binding.group).uncheck(R.id.btn_descending);
                break;
            case 1:
                ((MaterialButtonToggleGroup) binding.group).check(R.id.btn_descending);
                ((MaterialButtonToggleGroup) binding.group).uncheck(R.id.btn_ascending);
                break;
            default:
                break;
        }
    }

    private final void setUpProjectTypeSorting(Integer resId) {
        // A null resId leaves the label's current text unchanged.
        if (resId != null) {
            binding.textView.setText(resId.intValue());
            popupWindow.update();
        }
    }

    @Override
    public final void close() {
        PopupWindow popupWindow = this.popupWindow;
        // The listener is cleared first, so the dismiss listener installed in the constructor does
        // not run for this dismissal.
        popupWindow.setOnDismissListener(null);
        popupWindow.dismiss();
    }

    public final void notifySortFieldClicked() {
        ImageView icon = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(icon, "projectSortingViewBinding.ivChoiceSortingField");
        onFieldIconClicked.invoke(icon);
    }

    /**
     * Show window
     */
    public final void showAt(ImageView attachedView, ProjectSortingWindowState sortingState) {
        PopupWindow popupWindow = this.popupWindow;
        // If the window is already showing, the new state is ignored.
        if (popupWindow.isShowing()) {
            return;
        }
        this.sortingState = sortingState;
        setUpProjectSortDirection(sortingState.projectSortDirection);
        Iterable sortTypes = sortingState.singleSelectionItems;
        Intrinsics.checkNotNullParameter(sortTypes, "<this>");
        Iterator iterator = sortTypes.iterator();
        Integer resId;
        Object item;
        // First selected sort type, or null
        do {
            boolean hasNext = iterator.hasNext();
            resId = null;
            if (!hasNext) {
                item = null;
                break;
            }
            item = iterator.next();
        } while (!((SingleSelectionItem) item).isSelected);
        SingleSelectionItem selected = (SingleSelectionItem) item;
        // When no item is selected or the selected item has no type, resId stays null and the
        // label keeps its previous text.
        if (selected != null) {
            ProjectSortType type = (ProjectSortType) selected.item;
            if (type != null) {
                resId = type.getResId();
            }
        }
        setUpProjectTypeSorting(resId);
        View contentView = popupWindow.getContentView();
        int windowWidth = getResources().getDimensionPixelSize(R.dimen.project_sorting_window_width);
        // The window is the sorting width plus the popup margin wide.
        popupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.popup_window_margin) + windowWidth);
        // -2 is the wrap-content size, so the height follows the content.
        popupWindow.setHeight(-2);
        // Measuring with unspecified specs (0, 0) gives the content's natural height, which the
        // offsets below need before the window is shown.
        contentView.measure(0, 0);
        int negativeHeight = -attachedView.getHeight();
        // Example: an anchor 40 px high and content measured at 300 give offsetX = -20 - 300 =
        // -320 and offsetY = -40 - 300 = -340, before the sub-margin is added.
        int offsetX = negativeHeight / 2 - contentView.getMeasuredHeight();
        int offsetY = negativeHeight - contentView.getMeasuredHeight();
        popupWindow.showAsDropDown(attachedView, offsetX,
                getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off) + offsetY);
        // Must run after the window is shown, because it hands the field icon to
        // onFieldIconClicked.
        if (showHintOnOpen) {
            notifySortFieldClicked();
        }
    }

    public final Function1 getOnSortingDirectionChanged() {
        return onSortingDirectionChanged;
    }

    public final Function1 getOnSortingTypeChanged() {
        return onSortingTypeChanged;
    }

    /**
     * Not final, because it implements WindowClosable.
     */
    public Function0 getOnWindowClosed() {
        return onWindowClosed;
    }

    public final void setOnSortingDirectionChanged(Function1 onSortingDirectionChanged) {
        Intrinsics.checkNotNullParameter(onSortingDirectionChanged, "<set-?>");
        this.onSortingDirectionChanged = onSortingDirectionChanged;
    }

    public final void setOnSortingTypeChanged(Function1 onSortingTypeChanged) {
        Intrinsics.checkNotNullParameter(onSortingTypeChanged, "<set-?>");
        this.onSortingTypeChanged = onSortingTypeChanged;
    }

    @Override
    public void setOnWindowClosed(Function0 onWindowClosed) {
        Intrinsics.checkNotNullParameter(onWindowClosed, "<set-?>");
        this.onWindowClosed = onWindowClosed;
    }
}
