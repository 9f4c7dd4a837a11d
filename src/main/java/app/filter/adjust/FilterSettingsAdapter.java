/*
 * Backs the list of applied video filter settings rows, where each row is a FilterViewHolder bound
 * to one VideoFilterSettingsModel. Row helpers such as SettingsCallbackTask and ValueChangeLambda
 * report through the public callback fields held here; they read the fields when they run, not
 * when they are built. The drag fields are shared with DragTouchListener, which reads and resets
 * them when a drag ends. Several getters are extra names that return the same few callback fields.
 */
package app.filter.adjust;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListAdapter;

import app.fontpicker.MultiTypeDiffCallback;
import app.ui.binding.PanelBinding;
import com.google.android.gms.internal.measurement.g6_2;
import com.luma_touch.lumafusion.edu.R;
import app.videofilter2.VideoFilterSettingsModel;
import net.cachapa.expandablelayout.ExpandableLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import android.graphics.PointF;
import app.videofilter2.ColorTintChangeState;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

/**
 * Implements AdapterRef, which declares no members, so the interface adds no behaviour.
 */
public final class FilterSettingsAdapter extends ListAdapter implements AdapterRef {
    /**
     * Shared by every instance; it decides how submitted lists are diffed.
     */
    public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(8);
    public Function1<VideoFilterSettingsModel, Unit> onItemClick = null;
    /**
     * Called by DragTouchListener when a drag ends on a new position, with the current position
     * first and the start position second.
     */
    public Function2 onItemMove = null;
    public Function1 onArrowClick = null;
    public Function2<Integer, Integer, Unit> onDragEnd = null;
    public Function1<VideoFilterSettingsModel, Unit> onDeleteClick = null;
    /**
     * Read by ValueChangeLambda, which passes it the class of the row's filter, not the model or
     * the value.
     */
    public Function1 onShowClick = null;
    /** A slider of a row starts a value change: the filter before it. */
    public Function1 onFilterAction = null;
    public Function1 onLayoutCollapse = null;
    public Function2 onSettingsAction = null;
    /**
     * Also returned by getCroppingListener, so the two getter names share this one field.
     */
    public Function4 onReorderListener = null;
    public Function1 onLayoutToggle = null;
    /**
     * Returned by both getOnProgressChange and getOnPrimaryValueChange.
     */
    public Function2 onItemShow = null;
    /**
     * Returned by both getOnScaleChange and getOnSecondaryValueChange.
     */
    public Function2 onTitleChange = null;
    /**
     * Also returned by getSettingChangeCallback.
     */
    public Function5 onSettingChange = null;
    /**
     * Returned alike by getOnHideClick, getOnChange and getOnFilterChange.
     */
    public Function1 filterChangeCallback = null;
    public Function1 onItemHide = null;
    public Function1 onLayoutExpand = null;
    /**
     * Returned alike by getOnToggleChange, getOnValueChange and getOnDistortionChange.
     */
    public Function2 reorderListener = null;
    /*
     * The callbacks of the video filters screen, each given the row's model: reset, enable,
     * value (with the new value), value change start and end, option (with the option index),
     * point (point, dragging), colour picking and key colour picking (picking on/off), move (from,
     * to), style, LUT, tint and curve.
     */
    public Function1<VideoFilterSettingsModel, Unit> onResetClick = null;
    public Function2<VideoFilterSettingsModel, Boolean, Unit> onEnableChanged = null;
    public Function2<VideoFilterSettingsModel, Float, Unit> onValueChanged = null;
    public Function1<VideoFilterSettingsModel, Unit> onValueChangeStart = null;
    public Function0<Unit> onValueChangeEnd = null;
    public Function2<VideoFilterSettingsModel, Integer, Unit> onOptionChanged = null;
    public Function3<VideoFilterSettingsModel, PointF, Boolean, Unit> onPointChanged = null;
    public Function2<VideoFilterSettingsModel, Boolean, Unit> onColorPickClick = null;
    public Function2<VideoFilterSettingsModel, Boolean, Unit> onKeyColorPick = null;
    public Function3<VideoFilterSettingsModel, Integer, Integer, Unit> onItemMoved = null;
    public Function1<VideoFilterSettingsModel, Unit> onStyleChanged = null;
    public Function1<VideoFilterSettingsModel, Unit> onLutClick = null;
    public Function1<VideoFilterSettingsModel, Unit> onTintClick = null;
    public Function1<VideoFilterSettingsModel, Unit> onCurveChanged = null;
    /** The tint change being edited (null: none); rows show it while it is set. */
    public ColorTintChangeState tintChangeState;
    /** False while the screen is paused. */
    public boolean isActive;
    /** True while the player plays. */
    public boolean isPlaying;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Set to false by DragTouchListener on each finger release while its drag handling is enabled.
     */
    public boolean reordering;
    /**
     * Current and start positions of the row being dragged; -1 in both means no drag. On release,
     * DragTouchListener compares them to decide whether to call onItemMove, then sets both back to
     * -1.
     */
    public int dragPosition = -1;
    public int dragFromPosition = -1;

    public FilterSettingsAdapter() {
        // All callbacks and tintChangeState start null, and isActive and isPlaying start false.
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder ignores viewType and only builds FilterViewHolder, so this cast
        // holds. The item must be a VideoFilterSettingsModel.
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        Object item = getItem(position);
        filterViewHolder.bindData((VideoFilterSettingsModel) item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = g6_2.f(parent, R.layout.filters_video_settings_item, parent, false);
        // Tracks the view being looked up so the error names the missing one.
        int missingId = R.id.expandableLayout;
        // The lookups run in a fixed order, so a layout missing several views reports only the
        // first one in that order.
        ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(view, R.id.expandableLayout);
        if (expandableLayout != null) {
            missingId = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivArrow);
            if (ivArrow != null) {
                missingId = R.id.ivDelete;
                ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDelete);
                if (ivDelete != null) {
                    missingId = R.id.ivHide;
                    ImageView ivHide = (ImageView) ViewBindings.findChildViewById(view, R.id.ivHide);
                    if (ivHide != null) {
                        missingId = R.id.ivReorder;
                        ImageView ivReorder = (ImageView) ViewBindings.findChildViewById(view, R.id.ivReorder);
                        if (ivReorder != null) {
                            missingId = R.id.ivShow;
                            ImageView ivShow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivShow);
                            if (ivShow != null) {
                                missingId = R.id.rightLayout;
                                LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rightLayout);
                                if (rightLayout != null) {
                                    missingId = R.id.settingContainer;
                                    RelativeLayout settingContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.settingContainer);
                                    if (settingContainer != null) {
                                        missingId = R.id.showHideLayout;
                                        LinearLayout showHideLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.showHideLayout);
                                        if (showHideLayout != null) {
                                            missingId = R.id.toggleLayout;
                                            RelativeLayout toggleLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.toggleLayout);
                                            if (toggleLayout != null) {
                                                missingId = R.id.topLayout;
                                                RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.topLayout);
                                                if (topLayout != null) {
                                                    missingId = R.id.tvIsModified;
                                                    TextView tvIsModified = (TextView) ViewBindings.findChildViewById(view, R.id.tvIsModified);
                                                    if (tvIsModified != null) {
                                                        missingId = R.id.tvTitle;
                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                        if (tvTitle != null) {
                                                            // The layout's root must be a RelativeLayout, or
                                                            // this cast throws ClassCastException.
                                                            RelativeLayout root = (RelativeLayout) view;
                                                            PanelBinding panelBinding = new PanelBinding(root, expandableLayout, ivArrow, ivDelete, ivHide, ivReorder, ivShow, rightLayout, settingContainer, showHideLayout, toggleLayout, topLayout, tvIsModified, tvTitle);
                                                            return new FilterViewHolder(this, panelBinding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the thirteen lookups returns null. The message carries the resource
        // name of the view missingId last pointed at.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * getOnReorderListener and getCroppingListener return the same field, as do getOnSettingChange
     * and getSettingChangeCallback. Assigning the field changes what both names return.
     */
    public final Function4 getOnReorderListener() {
        return this.onReorderListener;
    }

    public final Function5 getOnSettingChange() {
        return this.onSettingChange;
    }

    public final Function4 getCroppingListener() {
        return this.onReorderListener;
    }

    public final Function5 getSettingChangeCallback() {
        return this.onSettingChange;
    }

    // The slider listeners name the filter-change callback (updated copy) and the value callbacks
    // (updated copy, value) in several ways: the size of a filter the row reports to the cropping
    // listener (amount and centre) reads reorderListener; the angle and the radius of one it reports
    // to the setting callback (angle, radius and centre) read onItemShow and onTitleChange.
    public final Function1<Object, Object> getOnHideClick() {
        return this.filterChangeCallback;
    }

    /**
     * The Object-typed returns here drop the declared parameter types, so a caller must pass
     * arguments matching whatever function was assigned.
     */
    public final Function1<Object, Object> getOnChange() {
        return this.filterChangeCallback;
    }

    public final Function1<Object, Object> getOnFilterChange() {
        return this.filterChangeCallback;
    }

    public final Function2<Object, Object, Object> getOnToggleChange() {
        return this.reorderListener;
    }

    public final Function2<Object, Object, Object> getOnValueChange() {
        return this.reorderListener;
    }

    public final Function2<Object, Object, Object> getOnProgressChange() {
        return this.onItemShow;
    }

    public final Function2<Object, Object, Object> getOnScaleChange() {
        return this.onTitleChange;
    }

    public final Function2<Object, Object, Object> getOnDistortionChange() {
        return this.reorderListener;
    }

    public final Function2<Object, Object, Object> getOnPrimaryValueChange() {
        return this.onItemShow;
    }

    public final Function2<Object, Object, Object> getOnSecondaryValueChange() {
        return this.onTitleChange;
    }
}
