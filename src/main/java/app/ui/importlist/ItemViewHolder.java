/*
 * Base holder that binds one ExportImportModel into a list row. accept points the row click at the
 * adapter and then branches on the model. An import source shows its title and source icon only. A
 * file shows its name, an optional formatted size, an enabled and selected look derived from the
 * adapter's fileTypes and selectedItems, a media-type icon, and a thumbnail. The thumbnail is
 * loaded by Glide from a URL with headers, or is a fallback drawable. setItemEnabled and
 * setSelectedState work through the abstract getters, but setSelectedState, reset and accept cast
 * the holder to FileItemViewHolder, so they require that subclass.
 */
package app.ui.importlist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.click.BaseViewHolder;
import ui.click.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.ThumbnailRequest;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.Unit;

import app.export.files.UiResourceMappingsKt;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import com.bumptech.glide.request.target.ViewTarget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;

public abstract class ItemViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    public final MediaListAdapter host;
    /**
     * Resolved once per holder. A selected row's texts and icons are tinted with this single
     * colour.
     */
    public final int checkColor;
    /**
     * State-dependent colours for a row that is not selected. The enabled flags set by
     * setItemEnabled choose which colour of this list is drawn.
     */
    public final ColorStateList selectorColor;

    public ItemViewHolder(MediaListAdapter mediaListAdapter, ConstraintLayout constraintLayout) {
        super(constraintLayout);
        this.host = mediaListAdapter;
        this.context = constraintLayout.getContext();
        ColorStateList colorStateList = this.context.getColorStateList(R.color.clickable_color_selector);
        Intrinsics.checkNotNullExpressionValue(colorStateList, "context.getColorStateLis…_color_selector\n        )");
        this.selectorColor = colorStateList;
        this.checkColor = this.context.getColor(R.color.check_blue);
    }

    /**
     * With tint true, the thumbnail's enabled state follows isEnabled at full alpha, so the tint
     * list does the dimming. With tint false, only alpha changes. For example, a disabled file
     * with a remote thumbnail gets alpha 0.3, and an enabled one gets 1.0.
     */
    public final void setItemEnabled(boolean isEnabled, boolean tint) {
        getSubtitleView().setEnabled(isEnabled);
        getTitleView().setEnabled(isEnabled);
        getTypeView().setEnabled(isEnabled);
        View thumbnailView = getThumbnailView();
        if (tint) {
            thumbnailView.setEnabled(isEnabled);
            thumbnailView.setAlpha(1.0f);
        } else {
            thumbnailView.setAlpha(isEnabled ? 1.0f : 0.3f);
        }
    }

    /**
     * Applied after setItemEnabled in accept so that the colour list chosen here resolves against
     * the enabled states already set. When tintThumbnail is false the tint is cleared, so a loaded
     * image keeps its own colours.
     */
    public final void setSelectedState(boolean isSelected, boolean tintThumbnail) {
        ColorStateList colorStateList = isSelected ? ColorStateList.valueOf(this.checkColor) : this.selectorColor;
        Intrinsics.checkNotNullExpressionValue(colorStateList, "if (isSelected)\n        …          defaultSelector");
        getSubtitleView().setTextColor(colorStateList);
        getTypeView().setImageTintList(colorStateList);
        getTitleView().setTextColor(colorStateList);
        getThumbnailView().setImageTintList(tintThumbnail ? colorStateList : null);
        // The indicator exists only on FileItemViewHolder, so this cast is a precondition of
        // calling this method.
        FileItemViewHolder holder = (FileItemViewHolder) this;
        holder.selectIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * Cancels any Glide load aimed at this row's thumbnail. Without this, a recycled row could
     * later receive the previous item's image.
     */
    @Override
    public final void reset() {
        RequestManager manager = this.host.context;
        FileItemViewHolder holder = (FileItemViewHolder) this;
        // Throws NullPointerException early if the adapter has no request manager.
        manager.getClass();
        manager.clear(holder.thumbnailView);
    }

    public abstract ImageView getThumbnailView();

    public abstract ImageView getTypeView();

    public abstract TextView getSubtitleView();

    public abstract TextView getTitleView();

    @Override
    public final void accept(Object item) {
        ExportImportModel exportImportModel = (ExportImportModel) item;
        Intrinsics.checkNotNullParameter(exportImportModel, "item");
        FileItemViewHolder holder = (FileItemViewHolder) this;
        MediaListAdapter adapter = this.host;
        // A tap anywhere on the row is routed to the adapter together with this item.
        ViewClickListener clickListener = new ViewClickListener(7, adapter, exportImportModel);
        holder.root.setOnClickListener(clickListener);
        boolean isImportSource = exportImportModel instanceof ExportImportModel.ImportSourceModel;
        TextView titleView = holder.titleView;
        ImageView thumbnailView = holder.thumbnailView;
        TextView subtitleView = holder.subtitleView;
        ImageView mediaIconView = holder.mediaIconView;
        // Import sources are always shown enabled and unselected with a tinted source icon. The
        // type icon and subtitle are hidden because only files have them.
        if (isImportSource) {
            setSelectedState(false, true);
            setItemEnabled(true, true);
            ExportImportModel.ImportSourceModel importSourceModel = (ExportImportModel.ImportSourceModel) exportImportModel;
            titleView.setText(importSourceModel.getImportSourceTitle());
            thumbnailView.setImageResource(UiResourceMappingsKt.exportPathIconRes(importSourceModel.getImportSource()));
            mediaIconView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
        } else if (exportImportModel instanceof ExportImportModel.FileModel) {
            ExportImportModel.FileModel fileModel = (ExportImportModel.FileModel) exportImportModel;
            titleView.setText(fileModel.getName());
            Number size = fileModel.getSize();
            Unit unit = Unit.INSTANCE;
            ViewTarget target = null;
            // Acts as a marker: non-null once the size has been shown. It stays null when the
            // model has no size, and then the subtitle is hidden.
            Unit sizeShown;
            if (size != null) {
                long longValue = size.longValue();
                subtitleView.setVisibility(View.VISIBLE);
                // Turns the byte count into a short human-readable size, using the row's context
                // for locale and units.
                subtitleView.setText(Formatter.formatFileSize(this.context, longValue));
                sizeShown = unit;
            } else {
                sizeShown = null;
            }
            if (sizeShown == null) {
                subtitleView.setVisibility(View.GONE);
            }
            // True when the file has no remote thumbnail. In that case the thumbnail shows a
            // drawable icon that should be tinted and follow enabled state. Otherwise alpha dims
            // the loaded image and the tint is cleared.
            boolean isNull = fileModel.getThumbnailRequest() == null;
            FileType type = fileModel.getType();
            // Only types the adapter accepts can be enabled or selected. Any other type is drawn
            // disabled and unselected even if it appears in selectedItems.
            if (this.host.fileTypes.contains(type)) {
                setItemEnabled(true, isNull);
                ArrayList selectedItems = this.host.selectedItems;
                boolean isSelected = false;
                // Since selectedItems is an ArrayList, this test reduces to "not empty". The scan
                // is linear and matches by getId, so a new model instance with the same id still
                // shows as selected.
                if (!(selectedItems instanceof Collection) || !selectedItems.isEmpty()) {
                    Iterator iterator = selectedItems.iterator();
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(((ExportImportModel.FileModel) iterator.next()).getId(), fileModel.getId())) {
                            isSelected = true;
                            break;
                        }
                    }
                }
                setSelectedState(isSelected, isNull);
            } else {
                setItemEnabled(false, isNull);
                setSelectedState(false, isNull);
            }

            // Audio, Video and Photo each map to an icon. Any other type, such as Folder, hides
            // the type icon: unit is reused as a marker that is set to null when no icon applies.
            FileType mediaType = fileModel.getType();
            Number iconRes;
            if (Intrinsics.areEqual(mediaType, FileType.Media.Audio.INSTANCE)) {
                iconRes = R.drawable.ic_clip_audio_indicator;
            } else if (Intrinsics.areEqual(mediaType, FileType.Media.Video.INSTANCE)) {
                iconRes = R.drawable.ic_dropzone_video_primary;
            } else if (Intrinsics.areEqual(mediaType, FileType.Media.Photo.INSTANCE)) {
                iconRes = R.drawable.ic_media_type_image;
            } else {
                iconRes = null;
            }
            if (iconRes != null) {
                mediaIconView.setImageResource(iconRes.intValue());
                mediaIconView.setVisibility(View.VISIBLE);
            } else {
                unit = null;
            }
            if (unit == null) {
                mediaIconView.setVisibility(View.GONE);
            }

            // With a request present, Glide loads the URL with the request's headers,
            // center-cropped, showing the invalid-file drawable as a placeholder. Because into
            // returns a target, the fallback below runs only when there is no request.
            ThumbnailRequest thumb = fileModel.getThumbnailRequest();
            int fallbackRes = R.drawable.ic_invalid_file;
            if (thumb != null) {
                String url = thumb.getUrl();
                Map<String, String> headers = thumb.getHeaders();
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // A given User-Agent replaces the default one instead of being appended
                    // (LazyHeaders.Builder.addHeader does that).
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
                LazyHeaders lazyHeaders = builder.build();
                GlideUrl glideUrl = new GlideUrl(url, lazyHeaders);
                target = ((RequestBuilder) ((RequestBuilder) this.host.context.load(glideUrl).centerCrop())
                        .placeholder(R.drawable.ic_invalid_file))
                        .into(thumbnailView);
            }

            // Fallback choice: Folder shows the folder icon, Audio shows the audio icon, and every
            // other type keeps the invalid-file icon.
            if (target == null) {
                FileType fallbackType = fileModel.getType();
                if (Intrinsics.areEqual(fallbackType, FileType.Folder.INSTANCE)) {
                    fallbackRes = R.drawable.ic_folder;
                } else if (Intrinsics.areEqual(fallbackType, FileType.Media.Audio.INSTANCE)) {
                    fallbackRes = R.drawable.ic_media_audio;
                }
                thumbnailView.setImageResource(fallbackRes);
            }
        }
    }
}
