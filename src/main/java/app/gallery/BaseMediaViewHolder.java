/*
 * Binds one gallery media item to views that each subclass supplies through the abstract getters,
 * which bindItem reads many times per bind. Binding enters through bind, which goes to accept and
 * then to bindItem. bindItem hands a LoadMediaInfoCoroutine for the item's source to l3.R0 along
 * with the adapter's MediaCache, and reset clears the Glide thumbnail request and hands a
 * ReleaseMediaInfoCoroutine over the same way. bindVisibility applies a GalleryMediaInfo to the
 * cached icon only when its content URI matches the item's source. The adapter's MediaCache,
 * RequestManager and selectedCount are read by every holder built with that adapter.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.l3;
import com.google.android.material.button.MaterialButton;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryAudioModel;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryImageModel;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryVideoModel;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.ui.custom.ClipDurationView;

import app.media.handler.DispatchRunnable;
import common.LazyKt;
import androidx.core.content.ContextCompat;
import ui.click.BaseViewHolder;

import java.util.Objects;

/**
 * A base ViewHolder for media gallery items, supporting various UI behaviors such as selection
 * state, caching, clip visualization, and UI bindings.
 *
 * <p>This abstract class manages visual and interactive logic for a media item
 * (image, video or audio) including:
 * <ul>
 *     <li>Thumbnail loading and display</li>
 *     <li>Metadata presentation (title, duration, selection number)</li>
 *     <li>Clip tagging and notes icons</li>
 *     <li>Custom click/touch interactions</li>
 *     <li>Layout variation based on view type (list/thumbnail)</li>
 * </ul>
 *
 * @see GalleryAdapter
 * @see GalleryModel
 * @see MediaCache
 */

public abstract class BaseMediaViewHolder extends BaseViewHolder implements GalleryMarker2 {

    /**
     * Holds the shared MediaCache, Glide RequestManager and selectedCount, and is the first
     * argument of the static GalleryAdapter helpers used in bindItem.
     */
    public final GalleryAdapter adapter;

    public BaseMediaViewHolder(GalleryAdapter adapter, ConstraintLayout baseLayoutBinding) {
        super(baseLayoutBinding);
        this.adapter = adapter;
    }

    /**
     * bindItem sets the selected and activated states on getRootView() and then reads them back
     * through new calls, so an implementation must return the same view each time.
     */
    public abstract View getRootView();

    public abstract TextView getTitleView();

    public abstract TextView getInfoView();

    public abstract TextView getFreeView();

    public abstract TextView getTrimInfoView();

    public abstract ImageView getCachedIcon();

    public abstract ImageView getMarkersIcon();

    public abstract ConstraintLayout getRightLayout();

    public abstract MaterialButton getSelectionButton();

    public abstract ImageView getNotesIcon();

    public abstract ImageView getSelectedIcon();

    public abstract ImageView getMediaTypeIcon();

    public abstract ClipDurationView getClipDurationView();

    /**
     * Only GalleryMediaType.List makes bindItem paint the root background from the selected and
     * activated states; any other type keeps the layout's own background.
     */
    public abstract GalleryMediaType getViewType();

    public abstract ImageView getThumbnailView();

    @SuppressLint("ClickableViewAccessibility")
    public final void bindItem(GalleryModel item) {
        GalleryMediaModel sourceGalleryMediaModel = item.getSourceGalleryMediaModel();
        // With no source model the method returns before touching any view, so every view keeps
        // whatever the previous bind left in it.
        if (sourceGalleryMediaModel == null) return;
        MediaCache mediaCache = adapter.mediaCache;
        BaseMediaViewHolder viewHolder = this;
        // The media info request is handed off before the synchronous binding below, and the
        // coroutine receives the cache, the source, this holder and the model.
        l3.R0(mediaCache, null, null,
                new LoadMediaInfoCoroutine(mediaCache, sourceGalleryMediaModel.getSrc(), viewHolder, sourceGalleryMediaModel, null), 3);

        getTitleView().setText(sourceGalleryMediaModel.getTitle());
        TextView infoView = getInfoView();
        // Posts the info text update to the view's message queue
        infoView.post(new DispatchRunnable(23, sourceGalleryMediaModel.getInfo(), infoView));

        if (sourceGalleryMediaModel instanceof GalleryVideoModel) {
            GalleryVideoModel galleryVideoModel = (GalleryVideoModel) sourceGalleryMediaModel;
            // A missing start counts as 0 and a missing end as the full duration, so an untrimmed
            // clip gives in 0 and out equal to the duration.
            long inTime = galleryVideoModel.getStartPositionMs() != null ? galleryVideoModel.getStartPositionMs() : 0;
            long outTime = galleryVideoModel.getEndPositionMs() != null ? galleryVideoModel.getEndPositionMs() : galleryVideoModel.getDuration();

            // Trim text shows only for a real trim. For example, start 2000 and end 7000 on a
            // 10000 ms clip give 5000 ms, formatted as a timecode at the clip's frame rate and
            // shown in brackets. Start 0 with an end at or past the duration hides it.
            if (inTime == 0 && outTime >= galleryVideoModel.getDuration()) {
                getTrimInfoView().setVisibility(View.GONE);
            } else {
                getTrimInfoView().setVisibility(View.VISIBLE);
                String dur = LazyKt.formatTimecode(galleryVideoModel.getFrameRate(), outTime -inTime);
                getTrimInfoView().setText("[" + dur + "]");
            }
            // The markers icon appears when the marker list has at least one entry; any model that
            // is neither video nor audio hides both the trim text and the markers.
            getMarkersIcon().setVisibility(!galleryVideoModel.getMarkerList().isEmpty() ? View.VISIBLE : View.GONE);
        } else if (sourceGalleryMediaModel instanceof GalleryAudioModel) {
            GalleryAudioModel galleryAudioModel = (GalleryAudioModel) sourceGalleryMediaModel;
            long inTime = galleryAudioModel.getStartPositionMs() != null ? galleryAudioModel.getStartPositionMs() : 0;
            long outTime = galleryAudioModel.getEndPositionMs() != null ? galleryAudioModel.getEndPositionMs() : galleryAudioModel.getDuration();
            if (inTime == 0 && outTime >= galleryAudioModel.getDuration()) {
                getTrimInfoView().setVisibility(View.GONE);
            } else {
                getTrimInfoView().setVisibility(View.VISIBLE);
                // Unlike video, the audio length is formatted by formatTime with the fixed value
                // 60f, not with a frame rate from the model.
                String dur = LazyKt.formatTime(60f, outTime - inTime);
                getTrimInfoView().setText("[" + dur + "]");
            }
            getMarkersIcon().setVisibility(!galleryAudioModel.getMarkerList().isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            getTrimInfoView().setVisibility(View.GONE);
            getMarkersIcon().setVisibility(View.GONE);
        }

        GalleryAdapter.setColorTagBackground(adapter, getRightLayout(), sourceGalleryMediaModel.getColorTag());

        {
            MaterialButton buttonView = getSelectionButton();
            // Visibility follows isShowSelectionNumber, but the label is written only when a
            // number exists, so a null number leaves the earlier text in place.
            buttonView.setVisibility(sourceGalleryMediaModel.isShowSelectionNumber() ? View.VISIBLE : View.GONE);
            Integer selectionNumber = sourceGalleryMediaModel.getSelectionNumber();
            if (selectionNumber != null) {
                buttonView.setText(String.valueOf(selectionNumber));
            }
        }


        // Notes count as present when the string is non-empty, so getNotes must return a non-null
        // string here.
        getNotesIcon().setVisibility(sourceGalleryMediaModel.getNotes().length() > 0 ? View.VISIBLE : View.GONE);

        GalleryAdapter.setCheckmarkState(adapter, getSelectedIcon(), sourceGalleryMediaModel.getCheckmarkState());

        TextView freeView = getFreeView();
        // The free label is set to GONE on every bind, and nothing in this class makes it visible.
        freeView.setVisibility(View.GONE);

        if (sourceGalleryMediaModel instanceof GalleryVideoModel) {
            // The video thumbnail and icon go through the overridable bindVideoModel, using the
            // adapter's shared RequestManager.
            bindVideoModel((GalleryVideoModel) sourceGalleryMediaModel, adapter.requestManager);

        } else if (sourceGalleryMediaModel instanceof GalleryImageModel) {
            // INVISIBLE keeps the duration bar's layout space for images, whereas video and audio
            // collapse it with GONE when they have no clip parts.
            getClipDurationView().setVisibility(View.INVISIBLE);
            getMediaTypeIcon().setImageResource(R.drawable.ic_media_type_image);
            adapter.requestManager
                    .load(sourceGalleryMediaModel.getSrc())
                    .placeholder(R.drawable.ic_place_holder)
                    .error(R.drawable.ic_place_holder)
                    .centerCrop()
                    .into(getThumbnailView());


        } else if (sourceGalleryMediaModel instanceof GalleryAudioModel) {
            GalleryAudioModel galleryAudioModel = (GalleryAudioModel) sourceGalleryMediaModel;
            getClipDurationView().setVisibility(!galleryAudioModel.getClipParts().isEmpty() ?
                    View.VISIBLE : View.GONE);
            getClipDurationView().setUpLineParts(galleryAudioModel.getClipParts());
            getMediaTypeIcon().setImageResource(R.drawable.ic_media_type_audio);

            // Audio shows a fixed drawable instead of loading its source, and centerInside scales
            // it to fit without cropping.
            adapter.requestManager
                    .load(R.drawable.ic_media_audio)
                    .centerInside()
                    .into(getThumbnailView());
        }

        // Add touch listener
        itemView.setOnTouchListener(new GalleryItemTouchListener(adapter, this, item, 0));

        getRootView().setSelected(item.isSelected());
        View viewRoot = getRootView();
        // The root counts as activated when the adapter's selectedCount equals this item's unique
        // id; Objects.equals returns false instead of throwing when one side is null.
        boolean b = Objects.equals(adapter.selectedCount, item.getUniqueId());
        viewRoot.setActivated(b);

        // List rows take their background colour from two flags: activated and selected gives
        // blue_grey_900, activated only gives tundora, neither gives sayward_pine, and selected
        // only falls to the last branch, which is blue_grey_900 again.
        if (getViewType() == GalleryMediaType.List) {
            int id;
            if (getRootView().isActivated() && getRootView().isSelected()) {
                id = R.color.blue_grey_900;
            } else if (getRootView().isActivated() && !getRootView().isSelected()) {
                id = R.color.tundora;
            } else if (!getRootView().isSelected()) {
                id = R.color.sayward_pine;
            } else {
                id = R.color.blue_grey_900;
            }
            getRootView().setBackground(new ColorDrawable(ContextCompat.getColor(getRootView().getContext(), id)));
        }
    }

    @Override
    public final void accept(Object o) {
        // Any argument that is not a GalleryModel fails here with ClassCastException before
        // binding starts.
        bindItem((GalleryModel) o);
    }

    /** The adapter's bind (onBindViewHolder) is this holder's accept: the raw base's bindItem(Object) binds nothing. */
    @Override
    public final void bind(Object o) {
        accept(o);
    }

    @Override
    public final void reset() {
        // Clearing the Glide target first cancels a pending thumbnail load for this view. The
        // media info release is then handed to l3.R0 in the same way as the load in bindItem.
        adapter.requestManager.clear(getThumbnailView());
        MediaCache mediaCache = adapter.mediaCache;
        l3.R0(mediaCache, null, null, new ReleaseMediaInfoCoroutine(mediaCache, this, null), 3);
    }

    /**
     * Protected and non-final, so a subclass can change how video rows are bound; it sets the
     * duration bar, thumbnail and type icon but none of the text fields.
     */
    protected void bindVideoModel(GalleryVideoModel galleryVideoModel, RequestManager requestManager) {
        getClipDurationView().setVisibility(!galleryVideoModel.getClipParts().isEmpty() ?
                View.VISIBLE : View.GONE);
        getClipDurationView().setUpLineParts(galleryVideoModel.getClipParts());
        requestManager
                .load(galleryVideoModel.getSrc())
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .centerCrop()
                .into(getThumbnailView());

        // Videos with a proxy get the proxy icon, and all other videos get the plain movie icon.
        if (galleryVideoModel.getHasProxy()) {
            getMediaTypeIcon().setImageResource(R.drawable.ic_asset_type_video_proxy);
        } else {
            getMediaTypeIcon().setImageResource((R.drawable.ic_movie_white));
        }
    }

    public final void bindVisibility(GalleryMediaModel galleryMediaModel, GalleryMediaInfo mediaInfo) {
        // Info whose content URI differs from this model's source is ignored, and the cached icon
        // stays as it was.
        if (Objects.equals(mediaInfo.contentUri, galleryMediaModel.getSrc())) {
            boolean isFoundInGalleryFiles = mediaInfo.isExistFile;
            // The icon shows only when the file was found and the item's location is anything
            // other than Imported.
            boolean isCached = galleryMediaModel.getUserMediaLocation() != UserMediaLocation.Imported;
            View view = this.getCachedIcon();
            view.setVisibility(isFoundInGalleryFiles && isCached ? View.VISIBLE : View.GONE);
        }
    }
}
