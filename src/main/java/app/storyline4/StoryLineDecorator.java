/*
 * Two drawing hooks run on a container's canvas; each renderer shown implements one and leaves the
 * other empty.
 */
package app.storyline4;

import android.graphics.Canvas;

import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

public interface StoryLineDecorator {
    void drawBackground(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer);

    void drawForeground(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer);
}
