/*
 * Fills one Valsara gallery cell from a StoryblocksModel.Valsara item. bind sets, in order, the
 * title, info, colour tag, notes, checkmark, duration, markers, type and cache icons, clip parts,
 * thumbnail, free badge, touch handling and selection state. It relies on the adapter for shared
 * helpers, the Glide request manager and the active selection id. Subclasses only supply the views
 * through the abstract getters, plus the display mode, which decides whether list-mode background
 * colours apply. reset clears the thumbnail request so a recycled cell does not keep the previous
 * image.
 */
package app.gallery;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import ui.click.BaseViewHolder;
import app.media.handler.DispatchRunnable;
import timecode.TimecodeKt;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.gallery.CachedValsaraVideoInfo;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import com.pelnodor.luma.domain.entity.storyblocks.search.ValsaraMediaFileType;
import com.pelnodor.luma.ui.custom.ClipDurationView;

/**
 * Binds one Valsara item into a gallery cell; subclasses supply the concrete views for each
 * display mode.
 */
public abstract class ValsaraViewHolder extends BaseViewHolder {

    /**
     * Used as a plain zero: it is compared with the notes length and with the start position.
     */
    public static final int DEFAULT_INDEX = 0;

    public final GalleryAdapter adapter;

    public ValsaraViewHolder(@NonNull GalleryAdapter adapter, @NonNull ConstraintLayout layout) {
        super(layout);
        this.adapter = adapter;
    }

    @Override
    public final void bind(Object item) {
        // Narrows the generic item; anything that is not a Valsara throws ClassCastException.
        bind((StoryblocksModel.Valsara) item);
    }

    @Override
    public final void reset() {
        adapter.requestManager.clear(getThumbnailView());
    }

    public final void bind(@NonNull StoryblocksModel.Valsara item) {
        getTitleView().setText(item.getTitle());
        TextView infoView = getInfoView();
        // Deferred to the view's message queue
        infoView.post(new DispatchRunnable(23, item.getInfo(), infoView));
        GalleryAdapter.setColorTagBackground(adapter, getItemLayout(), item.getColorTag());

        // The selection-number button is never shown for Valsara items.
        getSelectionButton().setVisibility(GONE);
        getNotesIndicator().setVisibility(item.getNotes().length() > DEFAULT_INDEX ? VISIBLE : GONE);
        GalleryAdapter.setCheckmarkState(adapter, getCheckmarkIcon(), item.getCheckmarkState());

        ValsaraMediaFileType fileType = item.getValsaraMediaFileType();
        if (fileType instanceof ValsaraMediaFileType.Video) {
            Long startPositionMs = item.getStartPositionMs();
            // A missing start counts as 0 and a missing end as the full duration, and the duration
            // label hides when that range covers the whole clip. For example, duration 5000 with
            // no trims hides it, while start 1000 and end 4000 shows 3000 ms formatted at the
            // video frame rate, in brackets.
            long start = startPositionMs != null ? startPositionMs : 0L;
            Long endPositionMs = item.getEndPositionMs();
            long end = endPositionMs != null ? endPositionMs : item.getDurationMs();
            if (start == DEFAULT_INDEX && end >= item.getDurationMs()) {
                getDurationView().setVisibility(GONE);
            } else {
                getDurationView().setVisibility(VISIBLE);
                getDurationView().setText(
                        "[" + TimecodeKt.formatTimecode(
                                ((ValsaraMediaFileType.Video) fileType).getFrameRate(), end - start) + "]");
            }
            getMarkerIcon().setVisibility(item.getMarkerList().isEmpty() ? GONE : VISIBLE);
        } else if (fileType instanceof ValsaraMediaFileType.Audio) {
            Long startPositionMs = item.getStartPositionMs();
            long start = startPositionMs != null ? startPositionMs : 0L;
            Long endPositionMs = item.getEndPositionMs();
            long end = endPositionMs != null ? endPositionMs : item.getDurationMs();
            if (start == DEFAULT_INDEX && end >= item.getDurationMs()) {
                getDurationView().setVisibility(GONE);
            } else {
                getDurationView().setVisibility(VISIBLE);
                // Audio uses a fixed 60 as the timecode rate.
                getDurationView().setText("[" + TimecodeKt.formatTimecode(60f, end - start) + "]");
            }
            getMarkerIcon().setVisibility(item.getMarkerList().isEmpty() ? GONE : VISIBLE);
        } else {
            // Other file types show neither a duration nor markers.
            getDurationView().setVisibility(GONE);
            getMarkerIcon().setVisibility(GONE);
        }

        // Only audio and video have an icon; getMetaMediaIconRes throws
        // NoWhenBranchMatchedException for any other type.
        getTypeIcon().setImageResource(getMetaMediaIconRes(item.getValsaraMediaFileType()));
        getCachedIcon().setImageResource(getCachedIconRes(item.isCached()));
        ClipDurationView clipDurationView = getClipDurationView();
        clipDurationView.setVisibility(item.getClipParts().isEmpty() ? GONE : VISIBLE);
        clipDurationView.setUpLineParts(item.getClipParts());
        loadThumbnail(item.getThumbUrl());

        getFreeBadge().setVisibility(item.isFree() ? VISIBLE : GONE);

        // The listener is rebuilt on every bind, so it always refers to the current item and
        // holder.
        itemView.setOnTouchListener(new GalleryItemTouchListener(adapter, this, item, 1));

        getSelectionView().setSelected(item.isSelected());
        // The cell is activated when its unique id equals the adapter's selectedCount; a null
        // value activates no cell.
        Integer activeId = adapter.selectedCount;
        getSelectionView().setActivated(activeId != null && item.getUniqueId() == activeId);
        // This must run after setSelected and setActivated, because it reads both flags back from
        // the view.
        handleSelectionMode();
    }

    private void loadThumbnail(String url) {
        // The placeholder shows while loading and also when the load fails.
        RequestBuilder request =
                (RequestBuilder) ((RequestBuilder) adapter.requestManager.load(url)
                        .placeholder(R.drawable.ic_place_holder))
                        .error(R.drawable.ic_place_holder);
        request.into(getThumbnailView());
    }

    private int getMetaMediaIconRes(ValsaraMediaFileType type) {
        if (type instanceof ValsaraMediaFileType.Audio) {
            return R.drawable.ic_media_type_audio;
        }
        if (type instanceof ValsaraMediaFileType.Video) {
            CachedValsaraVideoInfo info = ((ValsaraMediaFileType.Video) type).getCachedInfo();
            // The proxy icon requires cached info that reports a proxy; missing info falls back to
            // the plain movie icon.
            if (info != null && info.getHasProxy()) {
                return R.drawable.ic_asset_type_video_proxy;
            }
            return R.drawable.ic_movie_white;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    private int getCachedIconRes(boolean isCached) {
        if (isCached) {
            return R.drawable.ic_media_cached;
        }
        if (isCached) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // An uncached item shows the cloud icon.
        return R.drawable.ic_cloud;
    }

    private void handleSelectionMode() {
        // Grid mode leaves the background untouched. In list mode, activated and selected give
        // blue_grey_900, activated only gives tundora, neither gives sayward_pine, and selected
        // only gives blue_grey_900 again.
        if (getDisplayMode() == GalleryMediaType.List) {
            View selection = getSelectionView();
            int color;
            if (selection.isActivated() && selection.isSelected()) {
                color = R.color.blue_grey_900;
            } else if (getSelectionView().isActivated() && !getSelectionView().isSelected()) {
                color = R.color.tundora;
            } else if (!getSelectionView().isSelected()) {
                color = R.color.sayward_pine;
            } else {
                color = R.color.blue_grey_900;
            }
            getSelectionView().setBackground(
                    new ColorDrawable(ContextCompat.getColor(
                            getSelectionView().getContext(),
                            color
                    ))
            );
        }
    }

    /**
     * Subclasses return the view for each role from their own layout; bind calls every getter, so
     * none may return null.
     */
    public abstract View getSelectionView();

    public abstract ConstraintLayout getItemLayout();

    public abstract MaterialButton getSelectionButton();

    public abstract ImageView getCheckmarkIcon();

    public abstract ImageView getThumbnailView();

    public abstract TextView getInfoView();

    public abstract TextView getDurationView();

    public abstract ImageView getMarkerIcon();

    public abstract ImageView getNotesIndicator();

    public abstract ImageView getCachedIcon();

    public abstract TextView getFreeBadge();

    public abstract ClipDurationView getClipDurationView();

    public abstract GalleryMediaType getDisplayMode();

    public abstract ImageView getTypeIcon();

    public abstract TextView getTitleView();

}
