/*
 * A RecyclerView adapter that works in one of two modes, fixed by the constructor that is used.
 * Destination mode (mode 0) is built from a CallbackAdapter and starts with an empty list that the
 * owning view fills later. Selection mode is built from a caller's list and click callback.
 * onCreateViewHolder and onBindViewHolder both switch on mode, so the holder created, the holder
 * cast and the item type read from items must all agree with it. A list holding the wrong item
 * type fails with a ClassCastException at bind time.
 */
package app.export.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.luma_touch.lumafusion.edu.R.id;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel;

import app.datastore.CallbackAdapter;
import app.filters.animation.CommonUtils;
import app.project.sorting.SingleSelectionItem;
import app.ui.binding.HeaderBinding;
import app.ui.binding.RelativeImageTextBinding;
import ui.singleselect.ItemViewHolder;
import ui.click.ViewClickListener;
import androidx.core.content.res.ResourcesCompat;
import compat.TypedValueCache;
import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import app.utils.DrawablesKt;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import android.view.ViewGroup;

public final class ExportDestinationAdapter extends RecyclerView.Adapter {
    // 0 lists export destinations, any other value lists single-selection items
    public int mode;
    /**
     * Shared with the owner. In destination mode the ArrayList made here is cleared and refilled
     * from outside, so it must stay mutable and hold ExportDestinationModel items.
     */
    public List items;
    /**
     * In selection mode this is handed to each row's click listener together with that row's item.
     * In destination mode it holds the CallbackAdapter, which therefore has to be a Function1.
     */
    public Function1 onItemClick;

    /**
     * Selection mode: the given list is kept as the backing list, so later changes to it show up
     * after a notify call.
     */
    public ExportDestinationAdapter(List items, Function1 onItemClick) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClick, "onSingleSelectionItemClicked");
        this.mode = 1;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /**
     * Destination mode: getItemCount returns 0 until the owner adds items to the empty list.
     */
    public ExportDestinationAdapter(CallbackAdapter onItemClick) {
        this.mode = 0;
        this.onItemClick = onItemClick;
        this.items = new ArrayList();
    }

    /**
     * Selection mode with a click callback that does nothing and returns Unit, for lists that only
     * display items.
     */
    public ExportDestinationAdapter(List items) {
        this(items, item -> Unit.INSTANCE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i10) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = g6_2.f(parent, R.layout.item_export_destination, parent, false);
                // id follows the lookup in progress, so the exception below names the first
                // required view that was not found.
                int id = R.id.ivDestination;
                ImageView ivDestination = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDestination);
                if (ivDestination != null) {
                    id = R.id.tvDestinationName;
                    TextView tvDestinationName = (TextView) ViewBindings.findChildViewById(view, R.id.tvDestinationName);
                    if (tvDestinationName != null) {
                        // This cast requires the top element of item_export_destination to be a
                        // LinearLayout.
                        LinearLayout root = (LinearLayout) view;
                        HeaderBinding binding = new HeaderBinding(root, ivDestination, tvDestinationName, 0);
                        return new DestinationViewHolder(this, binding);
                    }
                }
                // Reached only when a lookup returned null. For example, if the image was found
                // but the text was not, id is tvDestinationName.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.single_selection_item, parent, false);
                int id = R.id.ivSelectionIcon;
                ImageView ivSelectionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelectionIcon);
                if (ivSelectionIcon != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    TextView tvItemText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_text);
                    if (tvItemText != null) {
                        // root fills two slots of the binding: the root and the layout slot that
                        // comes after the image.
                        RelativeImageTextBinding binding = new RelativeImageTextBinding(root, ivSelectionIcon, root, tvItemText);
                        return new ItemViewHolder(binding);
                    }
                    // id is switched only after the text lookup fails, so the message names
                    // whichever of the two views was missing.
                    id = R.id.tv_item_text;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Reads the shared list directly, so any change to items must be followed by a notify call
        // before the next layout.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i10) {
        switch (mode) {
            case 0:
                ((DestinationViewHolder) holder).bindItem((ExportDestinationModel) this.items.get(i10));
                return;
            default: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                SingleSelectionItem item = (SingleSelectionItem) this.items.get(i10);
                Function1 onItemClick = this.onItemClick;
                Intrinsics.checkNotNullParameter(item, "singleSelectionItem");
                Intrinsics.checkNotNullParameter(onItemClick, "onSingleSelectionItemClicked");
                Unit unit = Unit.INSTANCE;
                RelativeImageTextBinding binding = itemViewHolder.binding;
                String title = item.text;
                Unit titleSet;
                // The title comes from the first source that is set: text, then the string
                // resource resId, then String.valueOf(item.item). For example, with text and resId
                // both null, an item holding 5 shows "5".
                if (title != null) {
                    binding.title.setText(title);
                    titleSet = unit;
                } else {
                    titleSet = null;
                }
                // titleSet is null only when text was null. Inside this block, unit is cleared
                // only when resId is also null, which leads to the last fallback.
                if (titleSet == null) {
                    Number titleRes = item.resId;
                    if (titleRes != null) {
                        int intValue = titleRes.intValue();
                        binding.title.setText(intValue);
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        binding.title.setText(String.valueOf(item.item));
                    }
                }
                int defaultColorRes = R.color.colorPrimary;
                boolean isSelected = item.isSelected;
                Integer iconRes = item.iconId;
                // With no iconId the image is set to GONE, so it takes no space in the row.
                if (iconRes == null) {
                    binding.image.setVisibility(View.GONE);
                } else {
                    binding.image.setVisibility(View.VISIBLE);
                    View llRoot = binding.root;
                    Drawable drawable;
                    // A selected row gets its icon tinted with colorAccent and an unselected row
                    // with colorPrimary. Both go through tintDrawable using the row's own context.
                    if (isSelected) {
                        Context context = llRoot.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "llRoot.context");
                        drawable = DrawablesKt.tintDrawable(R.color.colorAccent, context, ContextCompat.getDrawable(context, iconRes));
                    } else {
                        if (isSelected) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        Context context = llRoot.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "llRoot.context");
                        drawable = DrawablesKt.tintDrawable(R.color.colorPrimary, context, ContextCompat.getDrawable(context, iconRes));
                    }
                    binding.image.setImageDrawable(drawable);
                }
                // A new listener is set on every bind, so a recycled row always reports its
                // current item to onItemClick.
                binding.root.setOnClickListener(new ViewClickListener(15, onItemClick, item));
                // The text color follows the same rule as the icon: isSelected true gives
                // colorAccent, false gives colorPrimary.
                int textColorRes = isSelected ? R.color.colorAccent : defaultColorRes;
                View llRoot = binding.root;
                int color = llRoot.getContext().getColor(textColorRes);
                binding.title.setTextColor(color);
                // The background is cleared explicitly when the row is not selected, because a
                // recycled row can still carry the single_selection drawable from an earlier bind.
                if (isSelected) {
                    Resources resources = llRoot.getContext().getResources();
                    Resources.Theme theme = llRoot.getContext().getTheme();
                    ThreadLocal typedValues = TypedValueCache.cache;
                    llRoot.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.single_selection, theme));
                } else {
                    llRoot.setBackground(null);
                }
                return;
            }
        }
    }
}
