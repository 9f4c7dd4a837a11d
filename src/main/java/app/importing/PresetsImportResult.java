/*
 * Bundles six lists gathered by a presets import: userFrameFits, user video filters, user audio
 * filters, LUT filter URIs, title URIs and title style URIs. The main constructor rejects null
 * lists and stores the references as given, without copying them. The no-argument constructor
 * starts with six new empty ArrayLists. copy builds a new result that takes each list either from
 * an existing result or from its own arguments, chosen per list by a bit mask. equals and hashCode
 * cover all six lists in the same order.
 */
package app.importing;

import app.render.filter.FilterUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PresetsImportResult {
    public final List userFrameFits;
    /**
     * This is the only list with a declared element type. The other five are raw Lists, so the
     * compiler checks nothing about what they contain.
     */
    public final List<com.pelnodor.luma.domain.entity.filters.video.VideoFilter.UserFilter> userVideoFilters;
    public final List userAudioFilters;
    public final List lutFilterUris;
    public final List titleUris;
    public final List titleStylesUris;

    public PresetsImportResult(List userVeldaDexList, List userVideoFilterList, List userAudioFilterList, List lutFilterUriList, List titleUriList, List titleStylesUriList) {
        super();
        // The parameter names differ from the field names. The null-check messages and toString
        // both use the parameter names.
        Intrinsics.checkNotNullParameter(userVeldaDexList, "userVeldaDexList");
        Intrinsics.checkNotNullParameter(userVideoFilterList, "userVideoFilterList");
        Intrinsics.checkNotNullParameter(userAudioFilterList, "userAudioFilterList");
        Intrinsics.checkNotNullParameter(lutFilterUriList, "lutFilterUriList");
        Intrinsics.checkNotNullParameter(titleUriList, "titleUriList");
        Intrinsics.checkNotNullParameter(titleStylesUriList, "titleStylesUriList");
        // The references are stored directly, so later changes to a list passed in also show up in
        // this result and in its equals and hashCode.
        this.userFrameFits = userVeldaDexList;
        this.userVideoFilters = userVideoFilterList;
        this.userAudioFilters = userAudioFilterList;
        this.lutFilterUris = lutFilterUriList;
        this.titleUris = titleUriList;
        this.titleStylesUris = titleStylesUriList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PresetsImportResult)) {
            return false;
        } else {
            PresetsImportResult that = (PresetsImportResult)other;
            // Intrinsics.areEqual calls each list's equals, so the lists are compared by content
            // rather than by identity.
            if (!Intrinsics.areEqual(this.userFrameFits, that.userFrameFits)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userVideoFilters, that.userVideoFilters)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userAudioFilters, that.userAudioFilters)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lutFilterUris, that.lutFilterUris)) {
                return false;
            } else if (!Intrinsics.areEqual(this.titleUris, that.titleUris)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.titleStylesUris, that.titleStylesUris);
            }
        }
    }

    @Override
    public int hashCode() {
        // The lists are folded in field order, multiplier 31 throughout, and titleStylesUris is
        // added last without a further multiply. Every field is non-null because the constructor
        // checks it.
        var hash = this.userFrameFits.hashCode() * 31;
        hash = FilterUtils.combineHash(this.userVideoFilters, hash, 31);
        hash = FilterUtils.combineHash(this.userAudioFilters, hash, 31);
        hash = FilterUtils.combineHash(this.lutFilterUris, hash, 31);
        hash = FilterUtils.combineHash(this.titleUris, hash, 31);
        return hash + this.titleStylesUris.hashCode();
    }

    @Override
    public String toString() {
        return "PresetsImportResult(userVeldaDexList=" + this.userFrameFits + ", userVideoFilterList=" + this.userVideoFilters + ", userAudioFilterList=" + this.userAudioFilters + ", lutFilterUriList=" + this.lutFilterUris + ", titleUriList=" + this.titleUris + ", titleStylesUriList=" + this.titleStylesUris + ")";
    }

    public PresetsImportResult() {
        // Each default is a separate new ArrayList, so none of the six fields shares a list object
        // with another.
        this(new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
    }

    // Each set bit of mask keeps the source's list in place of the given one
    public static PresetsImportResult copy(PresetsImportResult source, ArrayList userVeldaDexList, ArrayList userVideoFilterList, ArrayList userAudioFilterList, ArrayList lutFilterUriList, ArrayList titleUriList, ArrayList titleStylesUriList, int mask) {
        // The bits map as follows: 1 is userFrameFits, 2 userVideoFilters, 4 userAudioFilters, 8
        // lutFilterUris, 0x10 titleUris and 0x20 titleStylesUris. For example, mask 0x05 keeps the
        // source's frame fits and audio filters and takes the other four lists from the arguments.
        // Mask 0 takes all six from the arguments, and 0x3F takes all six from the source.
        List frameFits = (mask & 1) != 0 ? source.userFrameFits : userVeldaDexList;
        List videoFilters = (mask & 2) != 0 ? source.userVideoFilters : userVideoFilterList;
        List audioFilters = (mask & 4) != 0 ? source.userAudioFilters : userAudioFilterList;
        List lutUris = (mask & 8) != 0 ? source.lutFilterUris : lutFilterUriList;
        List titles = (mask & 0x10) != 0 ? source.titleUris : titleUriList;
        List titleStyles = (mask & 0x20) != 0 ? source.titleStylesUris : titleStylesUriList;
        // The checks run after the choice is made, so an argument whose bit is set may be null
        // without error. A null argument whose bit is clear throws here.
        Intrinsics.checkNotNullParameter(frameFits, "userVeldaDexList");
        Intrinsics.checkNotNullParameter(videoFilters, "userVideoFilterList");
        Intrinsics.checkNotNullParameter(audioFilters, "userAudioFilterList");
        Intrinsics.checkNotNullParameter(lutUris, "lutFilterUriList");
        Intrinsics.checkNotNullParameter(titles, "titleUriList");
        Intrinsics.checkNotNullParameter(titleStyles, "titleStylesUriList");
        // The chosen lists are shared with the source or with the caller, not copied.
        return new PresetsImportResult(frameFits, videoFilters, audioFilters, lutUris, titles, titleStyles);
    }

}
