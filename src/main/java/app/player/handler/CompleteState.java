/*
 * Storyboard event that carries the finished list of thumbnails. Equality, hashing and text form
 * all rest on that one list. StoryboardController.handleEvent passes the list to its onComplete
 * callback, and StoryboardBitmapTask.cleanup tests its state against this type.
 */
package app.player.handler;

import app.render.filter.FilterUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompleteState extends StoryboardEvent {

    public final List thumbList;

    public CompleteState(List thumbList) {
        super();
        this.thumbList = thumbList;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is always equal; otherwise only another CompleteState whose list
        // matches under Intrinsics.areEqual, which accepts null on both sides, is equal.
        if (this != other) {
            if (!(other instanceof CompleteState)) {
                return false;
            }
            CompleteState it = (CompleteState) other;
            if (!Intrinsics.areEqual(
                this.thumbList,
                it.thumbList
            )) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final List thumbList = this.thumbList;
        return 0 + thumbList.hashCode();
    }

    @Override
    public final String toString() {
        return FilterUtils.appendListAndString(
            new StringBuilder("Complete(thumbList="),
            thumbList, ")"
        );
    }
}
