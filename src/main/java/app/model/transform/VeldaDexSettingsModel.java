package app.model.transform;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

/**
 * Settings row state for frame fit. veldaDex must be non-null, while other references are only
 * checked in copy.
 */
public final class VeldaDexSettingsModel {
    public final VeldaDex veldaDex;
    public final VeldaDex presetVeldaDex;
    public final boolean hasKeyPoints;
    public boolean isExpandedBeforeUpdate;
    public final String title;
    public final boolean isExpanded;

    // Each set bit of mask keeps the source's field (in declaration order of the constructor);
    // an unset bit takes isExpanded from the argument and null or false for the other fields
    @NonNull
    public static VeldaDexSettingsModel copy(VeldaDexSettingsModel model, boolean isExpanded, int mask) {
        // For example, mask 0x3F keeps every field, and mask 2 keeps only isExpanded. With mask 2,
        // title is null, so the check below throws.
        String title = (mask & 1) != 0 ? model.title : null;
        boolean expanded = (mask & 2) != 0 ? model.isExpanded : isExpanded;
        boolean expandedBeforeUpdate = (mask & 4) != 0 ? model.isExpandedBeforeUpdate : false;
        VeldaDex veldaDex = (mask & 8) != 0 ? model.veldaDex : null;
        VeldaDex presetVeldaDex = (mask & 0x10) != 0 ? model.presetVeldaDex : null;
        boolean hasKeyPoints = (mask & 0x20) != 0 ? model.hasKeyPoints : false;
        // These checks throw unless the mask bits for title, veldaDex and presetVeldaDex (1, 8 and
        // 0x10) are set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(veldaDex, "veldaDex");
        Intrinsics.checkNotNullParameter(presetVeldaDex, "presetVeldaDex");
        return new VeldaDexSettingsModel(title, expanded, expandedBeforeUpdate, veldaDex, presetVeldaDex, hasKeyPoints);
    }

    @NonNull
    public final String toString() {
        return "VeldaDexSettingsModel(title=" + title + ", isExpanded=" + isExpanded + ", isExpandedBeforeUpdate=" + isExpandedBeforeUpdate + ", veldaDex=" + veldaDex + ", presetVeldaDex=" + presetVeldaDex + ", hasKeyPoints=" + hasKeyPoints + ")";
    }

    @Override
    public int hashCode() {
        // hashCode throws if title is null, and the constructor does not check title.
        int result = title.hashCode();
        result = (result * 31) + (isExpanded ? 1 : 0);
        result = (result * 31) + (isExpandedBeforeUpdate ? 1 : 0);
        result = (result * 31) + veldaDex.hashCode();
        result = (result * 31) + presetVeldaDex.hashCode();
        result = (result * 31) + (hasKeyPoints ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VeldaDexSettingsModel)) return false;
        VeldaDexSettingsModel otherModel = (VeldaDexSettingsModel) other;
        // Field-by-field equality; Intrinsics.areEqual is used for the reference fields.
        return Intrinsics.areEqual(title, otherModel.title)
                && isExpanded == otherModel.isExpanded
                && isExpandedBeforeUpdate == otherModel.isExpandedBeforeUpdate
                && Intrinsics.areEqual(veldaDex, otherModel.veldaDex)
                && Intrinsics.areEqual(presetVeldaDex, otherModel.presetVeldaDex)
                && hasKeyPoints == otherModel.hasKeyPoints;
    }

    public VeldaDexSettingsModel(String title, boolean isExpanded, boolean isExpandedBeforeUpdate,
                                 @NonNull VeldaDex veldaDex, VeldaDex presetVeldaDex, boolean hasKeyPoints) {
        Intrinsics.checkNotNullParameter(veldaDex, "veldaDex");
        this.title = title;
        this.isExpanded = isExpanded;
        this.isExpandedBeforeUpdate = isExpandedBeforeUpdate;
        this.veldaDex = veldaDex;
        this.presetVeldaDex = presetVeldaDex;
        this.hasKeyPoints = hasKeyPoints;
    }
}
