/*
 * Compares list items for DiffUtil, choosing a cast and an equality rule from the integer type
 * given at construction. Both callbacks switch on the same type, so one instance serves one list
 * kind. A type that does not match the items makes the casts throw ClassCastException.
 * areItemsTheSame mostly uses full equality, while areContentsTheSame mostly compares key names,
 * runtime classes or ids, and both use full equality for fonts.
 */
package app.fontpicker;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.DiffUtil;

import app.audio.effects2.AudioFilterSettingsModel;
import app.audio.effects2.AudioFilterThumbModel;
import bk.ClipItem;
import app.presets.ui.EffectItem;
import app.title.GraphicItem;
import app.model.transform.VeldaDexSettingsModel;
import app.model.transform.VeldaDexThumbModel;
import app.videofilter2.FilterListItem;
import app.videofilter2.VideoFilterSettingsModel;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.model.title.CustomFont;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword;
import com.pelnodor.luma.domain.entity.title.TitleLayer;

// One comparison class for several list item kinds, selected by type.
public final class MultiTypeDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Cases 0 to 11 select a model kind; any other value falls to ClipItem.
     */
    public final int type;

    public MultiTypeDiffCallback(int i) {
        super();
        this.type = i;
    }

    /** The font list's callback (case 0, fonts compared as CustomFont values). */
    public MultiTypeDiffCallback() {
        this(0);
    }

    @Override
    public final boolean areContentsTheSame(Object t, Object t2) {
        // Content rule per type.
        switch (this.type) {
            case 0:
                return Intrinsics.areEqual((CustomFont) t, (CustomFont) t2);
            case 1:
                AudioFilterSettingsModel audioFilterSettingsModel = (AudioFilterSettingsModel) t;
                AudioFilterSettingsModel audioFilterSettingsModel2 = (AudioFilterSettingsModel) t2;
                // Cases 1, 2, 3, 4 and 8 treat contents as equal when the wrapped filter or
                // VeldaDex has the same key name, whatever the other fields hold.
                return Intrinsics.areEqual(audioFilterSettingsModel.audioFilter.getKeyName(), audioFilterSettingsModel2.audioFilter.getKeyName());
            case 2:
                AudioFilterThumbModel audioFilterThumbModel = (AudioFilterThumbModel) t;
                AudioFilterThumbModel audioFilterThumbModel2 = (AudioFilterThumbModel) t2;
                return Intrinsics.areEqual(audioFilterThumbModel.audioFilter.getKeyName(), audioFilterThumbModel2.audioFilter.getKeyName());
            case 3:
                VeldaDexThumbModel veldaDexThumbModel = (VeldaDexThumbModel) t;
                VeldaDexThumbModel veldaDexThumbModel2 = (VeldaDexThumbModel) t2;
                return Intrinsics.areEqual(veldaDexThumbModel.veldaDex.getKeyName(), veldaDexThumbModel2.veldaDex.getKeyName());
            case 4:
                VeldaDexSettingsModel veldaDexSettingsModel = (VeldaDexSettingsModel) t;
                VeldaDexSettingsModel veldaDexSettingsModel2 = (VeldaDexSettingsModel) t2;
                return Intrinsics.areEqual(veldaDexSettingsModel.veldaDex.getKeyName(), veldaDexSettingsModel2.veldaDex.getKeyName());
            case 5:
                // Cases 5, 6 and 9 compare only the runtime class, so any two items of the same
                // subclass count as having unchanged content.
                return ((EffectItem) t).getClass() == ((EffectItem) t2).getClass();
            case 6:
                return ((GraphicItem) t).getClass() == ((GraphicItem) t2).getClass();
            case 7:
                // Title layers count as having unchanged content when their ids match.
                return ((TitleLayer) t).getId() == ((TitleLayer) t2).getId();
            case 8:
                VideoFilterSettingsModel videoFilterSettingsModel = (VideoFilterSettingsModel) t;
                VideoFilterSettingsModel videoFilterSettingsModel2 = (VideoFilterSettingsModel) t2;
                return Intrinsics.areEqual(videoFilterSettingsModel.videoFilter.getKeyName(), videoFilterSettingsModel2.videoFilter.getKeyName());
            case 9:
                return ((FilterListItem) t).getClass() == ((FilterListItem) t2).getClass();
            case 10:
                return Intrinsics.areEqual((GalleryModel) t, (GalleryModel) t2);
            case 11:
                // Keyword items always report equal contents, so a matched keyword row is never
                // rebound for a content change.
                return true;
            default:
                // Covers every type outside 0 to 11, comparing clip ids.
                return ((ClipItem) t).id == ((ClipItem) t2).id;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object t, Object t2) {
        // Identity rule per type.
        switch (this.type) {
            case 0:
                return Intrinsics.areEqual((CustomFont) t, (CustomFont) t2);
            case 1:
                return Intrinsics.areEqual((AudioFilterSettingsModel) t, (AudioFilterSettingsModel) t2);
            case 2:
                return Intrinsics.areEqual((AudioFilterThumbModel) t, (AudioFilterThumbModel) t2);
            case 3:
                VeldaDexThumbModel veldaDexThumbModel = (VeldaDexThumbModel) t;
                VeldaDexThumbModel veldaDexThumbModel2 = (VeldaDexThumbModel) t2;
                boolean same = false;
                Bitmap bitmap = veldaDexThumbModel.thumbBitmap;
                // A null bitmap counts as hash 0, so two missing thumbnails match. The check goes
                // in order: thumbnail hashes, then user bitmap hashes, then VeldaDex equality and
                // key name, and the first mismatch leaves the result false.
                int hashCode = bitmap != null ? bitmap.hashCode() : 0;
                Bitmap bitmap2 = veldaDexThumbModel2.thumbBitmap;
                if (hashCode == (bitmap2 != null ? bitmap2.hashCode() : 0)) {
                    Bitmap bitmap3 = veldaDexThumbModel.userVeldaDexBitmap;
                    int hashCode2 = bitmap3 != null ? bitmap3.hashCode() : 0;
                    Bitmap bitmap4 = veldaDexThumbModel2.userVeldaDexBitmap;
                    if (hashCode2 == (bitmap4 != null ? bitmap4.hashCode() : 0)) {
                        VeldaDex veldaDex = veldaDexThumbModel.veldaDex;
                        VeldaDex syleVan = veldaDexThumbModel2.veldaDex;
                        same = Intrinsics.areEqual(veldaDex, syleVan) && Intrinsics.areEqual(veldaDex.getKeyName(), syleVan.getKeyName());
                    }
                }
                return same;
            case 4:
                return Intrinsics.areEqual((VeldaDexSettingsModel) t, (VeldaDexSettingsModel) t2);
            case 5:
                return Intrinsics.areEqual((EffectItem) t, (EffectItem) t2);
            case 6:
                return Intrinsics.areEqual((GraphicItem) t, (GraphicItem) t2);
            case 7:
                return Intrinsics.areEqual((TitleLayer) t, (TitleLayer) t2);
            case 8:
                return Intrinsics.areEqual((VideoFilterSettingsModel) t, (VideoFilterSettingsModel) t2);
            case 9:
                return Intrinsics.areEqual((FilterListItem) t, (FilterListItem) t2);
            case 10:
                // Gallery items are identified by their unique id alone, unlike their content
                // check, which needs full equality.
                return ((GalleryModel) t).getUniqueId() == ((GalleryModel) t2).getUniqueId();
            case 11:
                return Intrinsics.areEqual((ValsaraKeyword) t, (ValsaraKeyword) t2);
            default:
                // Every type outside 0 to 11 uses ClipItem equality for identity.
                return Intrinsics.areEqual((ClipItem) t, (ClipItem) t2);
        }
    }
}
