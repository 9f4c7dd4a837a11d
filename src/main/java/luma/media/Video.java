/*
 * Timeline item that holds a list of assets, with equality and hashing delegated to that list.
 */
package luma.media;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Video extends TimelineItem{
    /**
     * Raw List, so the element type is not checked.
     */
    public final List assets;


    public Video(@NotNull List assets) {
        super();
        Intrinsics.checkNotNullParameter(assets, "assets");
        // Stored without copying, so changes made through getAssets or the caller's reference
        // alter equals and hashCode.
        this.assets = assets;
    }


    @NotNull
    public final List getAssets() {
        return this.assets;
    }


    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof Video)) {
            return false;
        } else {

            Video other = (Video) obj;

            // List.equals compares elements in order.
            if (!Intrinsics.areEqual(this.assets, other.assets)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.assets.hashCode();
    }

    @Override
    public final String toString() {
        return "Video(assets=" + this.assets + ')';
    }
}
