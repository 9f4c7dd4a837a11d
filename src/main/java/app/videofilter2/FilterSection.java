package app.videofilter2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Header row of the video filter list, holding a header text, the VideoFilter class whose items it
 * groups, and whether the group is custom. getItemClass returns that stored class, matching what
 * FilterItem derives from its filter.
 */
public final class FilterSection extends FilterListItem {
    public final String header;
    /**
     * Part of equality, so two sections with the same header and class but different custom flags
     * count as different rows.
     */
    public final boolean isCustom;
    public final KClass videoFilterClass;

    public FilterSection(String header, KClass kClass, boolean isCustom) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(kClass, "videoFilterClass");
        this.header = header;
        this.videoFilterClass = kClass;
        this.isCustom = isCustom;
    }

    @Override
    public final KClass getItemClass() {
        return this.videoFilterClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterSection)) {
            return false;
        }
        FilterSection filterSection = (FilterSection) obj;
        if (!Intrinsics.areEqual(this.header, filterSection.header) || !Intrinsics.areEqual(this.videoFilterClass, filterSection.videoFilterClass) || this.isCustom != filterSection.isCustom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (header hash * 31 + class hash) * 31 + custom flag, with the flag counted as
        // 1 or 0.
        return (this.isCustom ? 1 : 0) + ((this.videoFilterClass.hashCode() + (this.header.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        String header = this.header;
        KClass kClass = this.videoFilterClass;
        return "Section(header=" + header + ", videoFilterClass=" + kClass + ", isCustom=" + this.isCustom + ")";
    }
}
