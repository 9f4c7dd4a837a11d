/*
 * Draws vertical connector lines in the background pass, joining each clip on a non-main track
 * that carries a link id to the main-track asset with that id. The constructor reads the spacing,
 * padding and corner-radius dimensions once and builds a single white stroke paint. drawBackground
 * reads the container's cached track views on every call, while drawForeground draws nothing. No
 * lines appear when the container reports isCached or has no track under key 0.
 */
package app.storyline4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.StorylineAssetView;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

import app.luma.sorting.StorylineTrackView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConnectorLineRenderer implements StoryLineDecorator {
    public final float cornerRadius;
    public final float horizontalSpacing;
    public final Paint linePaint;
    public final float verticalPadding;

    @Override
    public final void drawForeground(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer) {
        // Connector lines are drawn beneath the tracks only.
    }

    public ConnectorLineRenderer(Context context) {
        this.horizontalSpacing = context.getResources().getDimension(R.dimen.storyline_item_horizontal_spacing);
        this.verticalPadding = context.getResources().getDimension(R.dimen.storyline_item_vertical_padding);
        this.cornerRadius = context.getResources().getDimension(R.dimen.storyline_item_corner_radius);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white in ARGB. The 5 px stroke
        // width is read back later to center each line.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-1);
        paint.setStrokeWidth(5.0f);
        this.linePaint = paint;
    }

    @Override
    public final void drawBackground(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer) {
        // A cached container gets no connectors at all; both loops below run only when isCached is
        // false.
        if (!storyLineAssetContainer.isCached) {
            Map<Integer, StorylineTrackView> cachedTrackViewView = storyLineAssetContainer.getCachedTrackViewView();
            // Key 0 holds the main track. Without it there is nothing to link to, so the method
            // returns without drawing.
            StorylineTrackView storylineTrackView = cachedTrackViewView.get(0);
            if (storylineTrackView != null) {
                Iterable<StorylineAssetView> cachedAssetView = storylineTrackView.getCachedAssetView();
                // The map is sized from the asset count (10 when the iterable is not a Collection)
                // and raised to at least 16. A later view with a duplicate asset id replaces the
                // earlier one.
                int capacityFor = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cachedAssetView, 10));
                if (capacityFor < 16) {
                    capacityFor = 16;
                }
                // Assets of the main track by id, to find the asset each linked clip is attached to.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacityFor);
                for (Object next : cachedAssetView) {
                    linkedHashMap.put(Integer.valueOf(((StorylineAssetView) next).getAssetId()), next);
                }
                for (Map.Entry<Integer, StorylineTrackView> value : cachedTrackViewView.entrySet()) {
                    StorylineTrackView storylineTrackView2 = (StorylineTrackView) value.getValue();
                    // The level-0 track is skipped, because its clips are the link targets rather
                    // than linked clips.
                    if (!(storylineTrackView2.getLevel() == 0)) {
                        Iterable<StorylineAssetView> cachedAssetView2 = storylineTrackView2.getCachedAssetView();
                        Collection arrayList = new ArrayList();
                        Iterator it = cachedAssetView2.iterator();
                        while (true) {
                            boolean z = true;
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next2 = it.next();
                            StorylineAssetView storylineAssetView = (StorylineAssetView) next2;
                            // A null link id, -1 and 0 are all treated as no link, so such clips
                            // are left out.
                            if (!(storylineAssetView.getAsset().getLinkToAssetId() != null
                                    && storylineAssetView.getAsset().getLinkToAssetId().intValue() != -1
                                    && storylineAssetView.getAsset().getLinkToAssetId().intValue() != 0)) {
                                z = false;
                            }
                            if (z) {
                                arrayList.add(next2);
                            }
                        }
                        for (StorylineAssetView storylineAssetView2 : (List<StorylineAssetView>) arrayList) {
                            StorylineAssetView storylineAssetView3 = (StorylineAssetView) linkedHashMap.get(storylineAssetView2.getAsset().getLinkToAssetId());
                            // A link id with no matching main-track asset draws nothing.
                            if (storylineAssetView3 != null) {
                                // x is the later of the two left edges plus the item spacing plus
                                // half the stroke. For example, lefts of 100 and 140 with a
                                // spacing of 8 give 140 + 8 + 2.5 = 150.5.
                                float max = ((float) Math.max(storylineAssetView2.getLeft(), storylineAssetView3.getLeft())) + this.horizontalSpacing + (this.linePaint.getStrokeWidth() / 2.0f);
                                // For a track whose level is above the main track's, the line runs
                                // from that track's bottom to the main track's top; otherwise it
                                // runs from the main track's bottom to the linked track's top.
                                // Both ends are pulled in by padding plus corner radius and
                                // shifted by the linked clip's translationY.
                                if (storylineTrackView2.getLevel() > storylineTrackView.getLevel()) {
                                    canvas.drawLine(max, (((float) storylineTrackView2.getBottom()) - this.verticalPadding - this.cornerRadius) + storylineAssetView2.getTranslationY(), max, (((float) storylineTrackView.getTop()) + this.verticalPadding + this.cornerRadius) + storylineAssetView2.getTranslationY(), this.linePaint);
                                } else {
                                    canvas.drawLine(max, (((float) storylineTrackView.getBottom()) - this.verticalPadding - this.cornerRadius) + storylineAssetView2.getTranslationY(), max, (((float) storylineTrackView2.getTop()) + this.verticalPadding + this.cornerRadius) + storylineAssetView2.getTranslationY(), this.linePaint);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
