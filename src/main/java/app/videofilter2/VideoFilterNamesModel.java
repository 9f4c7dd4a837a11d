/*
 * Holds the display names of a video filter: an optional header, a required title and a secondary
 * title. The two-argument constructor fills the secondary title with an empty string, so only the
 * three-argument one sets it. Equality and hashing cover all three fields.
 */
package app.videofilter2;

import app.filters.animation.CommonUtils;
import app.format.FloatHashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFilterNamesModel {
    /**
     * May be null, because neither constructor checks it.
     */
    public final String headerName;
    public final String secondaryTitle;
    public final String title;

    public VideoFilterNamesModel(String headerName, String title) {
        this(headerName, title, "");
    }

    /**
     * The title and secondary title are null-checked here, so the short constructor also passes
     * through this check.
     */
    public VideoFilterNamesModel(String headerName, String title, String secondaryTitle) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(secondaryTitle, "secondaryTitle");
        this.headerName = headerName;
        this.title = title;
        this.secondaryTitle = secondaryTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFilterNamesModel)) {
            return false;
        }
        VideoFilterNamesModel videoFilterNamesModel = (VideoFilterNamesModel) obj;
        // Every field is compared null-safely, which headerName needs because it can be null.
        if (!Intrinsics.areEqual(this.headerName, videoFilterNamesModel.headerName) || !Intrinsics.areEqual(this.title, videoFilterNamesModel.title) || !Intrinsics.areEqual(this.secondaryTitle, videoFilterNamesModel.secondaryTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null headerName counts as zero, since the constructor accepts it.
        return this.secondaryTitle.hashCode() + CommonUtils.combineHash(this.title, (this.headerName == null ? 0 : this.headerName.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        String headerName = this.headerName;
        String title = this.title;
        return FloatHashUtil.appendStringAndEnd(new StringBuilder("VideoFilterNamesModel(headerName=").append(headerName).append(", title=").append(title).append(", secondaryTitle="), this.secondaryTitle, ")");
    }
}
