/*
 * Turns a list of video filters into the flat row list a filter picker shows. For each filter it
 * adds a FilterItem with its title, an optional thumbnail and a selection state carried over from
 * the previous row list. That item may be preceded by a FilterSection header, added when the label
 * has a non-empty header name and the index argument is not -1. The first custom LUT filter in the
 * list is found once, before the main loop. Whether each filter is that one is then passed as a
 * flag to the label lookup and to the header.
 */
package app.filter.label;

import android.graphics.Bitmap;

import app.videofilter2.FilterItem;
import app.videofilter2.FilterSection;
import app.videofilter2.VideoFilterNamesModel;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

public final class ThumbModelBuilder {
    public final VideoFilterLabels namesMapper;

    public ThumbModelBuilder(VideoFilterLabels namesMapper) {
        Intrinsics.checkNotNullParameter(namesMapper, "namesMapper");
        this.namesMapper = namesMapper;
    }

    public final ArrayList buildThumbModels(List videoFilterList, Map map, int i, List oldVideoFilterThumbModelList) {
        Object customLut;
        Intrinsics.checkNotNullParameter(videoFilterList, "videoFilterList");
        Intrinsics.checkNotNullParameter(oldVideoFilterThumbModelList, "oldVideoFilterThumbModelList");
        ArrayList arrayList = new ArrayList();
        Iterator it = videoFilterList.iterator();
        // Finds the first LutFilter whose type is LutFilterType.Custom. If none exists, customLut
        // ends as null and no filter gets the flag, because areEqual with null is false for every
        // non-null filter.
        while (true) {
            if (!it.hasNext()) {
                customLut = null;
                break;
            }
            customLut = it.next();
            VideoFilter videoFilter = (VideoFilter) customLut;
            if ((videoFilter instanceof VideoFilter.LutFilter) && (((VideoFilter.LutFilter) videoFilter).getType() instanceof LutFilterType.Custom)) {
                break;
            }
        }
        VideoFilter overlyingCustomLutFilter = (VideoFilter) customLut;
        for (VideoFilter videoFilter2 : (List<VideoFilter>) videoFilterList) {
            // A null map means no thumbnails at all. A filter with no entry under its key name
            // also gets a null bitmap.
            Bitmap bitmap = map != null ? (Bitmap) map.get(videoFilter2.getKeyName()) : null;
            VideoFilterNamesModel labels = this.namesMapper.labelFor(videoFilter2, Intrinsics.areEqual(videoFilter2, overlyingCustomLutFilter));
            // i is only compared with -1. A value of -1 suppresses every header, and any other
            // value allows a header for each filter whose headerName is non-empty.
            boolean isNotBlank = i != -1 ? labels.headerName.length() > 0 : false;
            ArrayList arrayList2 = new ArrayList();
            // Rebuilt for every filter from the old list. Only FilterItem rows are kept, so old
            // headers never match.
            for (Object obj : oldVideoFilterThumbModelList) {
                if (obj instanceof FilterItem) {
                    arrayList2.add((FilterItem) obj);
                }
            }
            Iterator it2 = arrayList2.iterator();
            Object oldItem;
            while (true) {
                if (!it2.hasNext()) {
                    oldItem = null;
                    break;
                }
                oldItem = it2.next();
                if (Intrinsics.areEqual(((FilterItem) oldItem).videoFilter.getKeyName(), videoFilter2.getKeyName())) {
                    break;
                }
            }
            FilterItem filterItem = (FilterItem) oldItem;
            // A filter with no old row of the same key name starts unselected. When key names
            // repeat, the first old match wins.
            boolean isSelected = filterItem != null ? filterItem.isSelected : false;
            if (isNotBlank && i != -1) {
                arrayList.add(new FilterSection(labels.headerName, Reflection.getOrCreateKotlinClass(videoFilter2.getClass()), Intrinsics.areEqual(videoFilter2, overlyingCustomLutFilter)));
            }
            arrayList.add(new FilterItem(labels.title, bitmap, videoFilter2, isSelected));
        }
        return arrayList;
    }
}
