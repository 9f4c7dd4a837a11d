/*
 * TimelineScroller calls these on every directional request, even when no step starts.
 */
package app.storyline2;

public interface ScrollCallbacks {

     void onScrollRight();

     void onScrollUp();

     void onScrollDown();

     void onScrollLeft();
}
