/*
 * Shows an ArrayList of MediaSourceItem entries as RecyclerView rows, each with an icon, a name
 * and a background that reflect the item's selected flag. onCreateViewHolder inflates
 * media_source_item, finds the icon and name views, and wraps them in a ProjectInfoBinding held by
 * a MediaSourceViewHolder. onBindViewHolder reads the item at the position and styles it. The list
 * is stored as passed and read on every call, and no method here changes it or calls a notify
 * method. Clicks on a row go to a ViewClickListener built from onMediaSourceItemClicked and the
 * item.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProjectInfoBinding;
import ui.click.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceItem;

import app.utils.DrawablesKt;

import androidx.core.content.ContextCompat;


import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import app.export.files.UiResourceMappingsKt;

import resources.ResourceHolder;

import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

public final class MediaSourceAdapter extends RecyclerView.Adapter {

    public final Function1 onMediaSourceItemClicked;
    public final ArrayList mediaSourceItems;

    public MediaSourceAdapter(ArrayList mediaSourceItems, Function1 onMediaSourceItemClicked) {
        this.mediaSourceItems = mediaSourceItems;
        this.onMediaSourceItemClicked = onMediaSourceItemClicked;
    }

    @Override
    public final int getItemCount() {
        // The count is read from the list on each call, so it tracks the list's current size.
        return this.mediaSourceItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaSourceViewHolder mediaSourceViewHolder = (MediaSourceViewHolder) holder;
        Object obj = this.mediaSourceItems.get(position);
        // Throws if the list holds null at this position.
        Intrinsics.checkNotNullExpressionValue(obj, "mediaSourceItems[position]");
        MediaSourceItem mediaSourceItem = (MediaSourceItem) obj;
        Function1 function1 = this.onMediaSourceItemClicked;
        Intrinsics.checkNotNullParameter(function1, "onMediaSourceItemClicked");
        // Chosen up front from the selected flag and applied to the row container after the icon
        // and text are set.
        int backgroundRes = mediaSourceItem.isSelected() ? R.drawable.media_source_selected_background : R.drawable.media_source_default_background;
        // The icon resource depends on the item's main media source, mapped by
        // mainMediaSourceIconRes.
        int iconRes = UiResourceMappingsKt.mainMediaSourceIconRes(mediaSourceItem.getMainMediaSource());
        ImageView ivIcon = (ImageView) mediaSourceViewHolder.binding.image;
        // A selected item gets a drawable tinted with colorAccent, and an unselected one gets the
        // plain resource. Each branch replaces the image fully, so a recycled row that was
        // selected before does not keep its tint.
        if (mediaSourceItem.isSelected()) {
            Context context = ivIcon.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ivIcon.setImageDrawable(DrawablesKt.tintDrawable(R.color.colorAccent, context, ContextCompat.getDrawable(context, iconRes)));
        } else if (!mediaSourceItem.isSelected()) {
            ivIcon.setImageResource(iconRes);
        }
        TextView itemName = (TextView) mediaSourceViewHolder.binding.titleView;
        // The text color follows the same split. When unselected, a color state list is used so
        // the selector can pick colors by view state, such as enabled or disabled.
        if (mediaSourceItem.isSelected()) {
            Context context = itemName.getContext();
            // touches ResourceHolder's static state
            Object lock = ResourceHolder.lock;
            itemName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else if (!mediaSourceItem.isSelected()) {
            itemName.setTextColor(ContextCompat.getColorStateList(itemName.getContext(), R.color.disableable_text_selector));
        }
        itemName.setText(mediaSourceItem.getMediaSourceName());
        // The binding's recyclerView field holds the root ConstraintLayout, the same view passed
        // twice at construction, so the background and the click cover the whole row.
        ConstraintLayout clMediaSource = (ConstraintLayout) mediaSourceViewHolder.binding.recyclerView;
        clMediaSource.setBackgroundResource(backgroundRes);
        clMediaSource.setOnClickListener(new ViewClickListener(27, function1, mediaSourceItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_source_item, parent, false);
        // missingId tracks the lookup in progress, so the single throw below names the first view
        // not found. For example, if the icon is found but the name is not, it names
        // tv_media_source_name.
        int missingId = R.id.iv_media_source_icon;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_media_source_icon);
        if (image != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            missingId = R.id.tv_media_source_name;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_media_source_name);
            if (titleView != null) {
                // The root is passed both as the layout root and as the row container; the 2 is
                // passed as is.
                ProjectInfoBinding plugin = new ProjectInfoBinding(2, constraintLayout, image, titleView, constraintLayout);
                return new MediaSourceViewHolder(plugin);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
