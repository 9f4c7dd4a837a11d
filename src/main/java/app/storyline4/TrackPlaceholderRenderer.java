/*
 * Paints behind the storyline's tracks: a full-width band behind the main track, colored by its
 * edit mode, and a placeholder icon after the right asset of each track that has nothing selected.
 * Drawables, colors and spacing are loaded once in the constructor. drawBackground reads the
 * cached track views on every call, and drawForeground draws nothing.
 */
package app.storyline4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

import app.di2.AppContainer;
import app.export.files.ViewExtensionsKt;
import app.luma.sorting.StorylineItemStyle;
import app.luma.sorting.StorylineTrackView;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.core.content.ContextCompat;

public final class TrackPlaceholderRenderer implements StoryLineDecorator {
    public final Drawable audioPlaceholder;
    public final Drawable basisPlaceholder;
    public final Paint fillPaint;
    public final StorylineItemStyle layoutMetrics;
    public final int normalColor;
    public final int overwriteColor;
    public final Rect scratchRect;
    public final int spacing;
    public final int trackOffset;
    public final Drawable videoPlaceholder;

    @Override
    public final void drawForeground(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer) {
        // Placeholders are drawn beneath the tracks only.
    }

    public TrackPlaceholderRenderer(Context context) {
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.storyline_item_horizontal_spacing);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_basis);
        Intrinsics.checkNotNull(drawable);
        this.basisPlaceholder = drawable;
        Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_video);
        Intrinsics.checkNotNull(drawable2);
        this.videoPlaceholder = drawable2;
        Drawable drawable3 = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_audio);
        Intrinsics.checkNotNull(drawable3);
        this.audioPlaceholder = drawable3;
        StorylineItemStyle storylineItemStyle = AppContainer.getComponent().storylineItemStyle;
        this.layoutMetrics = storylineItemStyle;
        // Half the item vertical padding, truncated to an int, is trimmed from the top and bottom
        // of the main-track band.
        this.trackOffset = (int) (storylineItemStyle.itemVerticalPadding / 2);
        this.normalColor = ContextCompat.getColor(context, R.color.arsenic);
        this.overwriteColor = ContextCompat.getColor(context, R.color.basis_track_overwrite);
        this.scratchRect = new Rect();
        // Anti-aliased fill whose color is set each frame from the main track's edit mode.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
    }

    @Override
    public final void drawBackground(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer) {
        Drawable drawable;
        Map<Integer, StorylineTrackView> cachedTrackViewView = storyLineAssetContainer.getCachedTrackViewView();
        StorylineTrackView storylineTrackView = cachedTrackViewView.get(0);
        // Only the track under key 0 gets the band, which spans x from 0 to the container width.
        if (storylineTrackView != null) {
            Paint paint = this.fillPaint;
            // OVERWRITE uses overwriteColor; every other edit mode uses normalColor.
            paint.setColor(ViewExtensionsKt.getEditMode(storylineTrackView) == LumaTrack.EditMode.OVERWRITE ? this.overwriteColor : this.normalColor);
            this.scratchRect.set(0, storylineTrackView.getTop() + this.trackOffset, storyLineAssetContainer.getWidth(), storylineTrackView.getBottom() - this.trackOffset);
            canvas.drawRect(this.scratchRect, paint);
        }
        LinkedHashMap linkedHashMap = ViewExtensionsKt.assetStates;
        int i = this.spacing;
        int i2 = i + 3000;
        for (Map.Entry<Integer, StorylineTrackView> value : cachedTrackViewView.entrySet()) {
            StorylineTrackView storylineTrackView2 = (StorylineTrackView) value.getValue();
            // Level 0 selects the basis icon, positive levels the video icon and negative levels
            // the audio icon.
            int level = storylineTrackView2.getLevel();
            if (level == 0) {
                drawable = this.basisPlaceholder;
            } else if (level > 0) {
                drawable = this.videoPlaceholder;
            } else if (level < 0) {
                drawable = this.audioPlaceholder;
            } else {
                drawable = null;
            }
            // A track with any selected asset view gets no placeholder.
            if (drawable != null && !(!storylineTrackView2.getSelectedAssetViews().isEmpty())) {
                View rightAsset = storylineTrackView2.getRightAsset();
                // The icon starts one spacing after the right edge of the track's right asset. A
                // track with no right asset puts it at spacing + 3000, for example 3008 with a
                // spacing of 8.
                int right = rightAsset == null ? i2 : rightAsset.getRight() + i;
                // The drawables are shared across tracks, so bounds are set again before each
                // draw. Vertically the icon is inset by placeHolderImageOffset, and horizontally
                // it takes its intrinsic width.
                drawable.setBounds(new Rect(right, storylineTrackView2.getTop() + this.layoutMetrics.placeHolderImageOffset, drawable.getIntrinsicWidth() + right, storylineTrackView2.getBottom() - this.layoutMetrics.placeHolderImageOffset));
                drawable.draw(canvas);
            }
        }
    }
}
