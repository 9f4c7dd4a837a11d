/*
 * One Comparator class serves many sort orders: the int key given at construction decides, in
 * compare, which types the arguments are cast to and which value is compared. Keys 0–9 order
 * projects, 10–16 order media assets, views or pairs, 17–20 order reflective names, and any other
 * key compares strings. Every case but the default delegates to AudioFormatter.compareValues.
 * Passing objects of the wrong type for the key throws ClassCastException.
 */
package app.project;

import android.view.View;

import com.pelnodor.luma.domain.entity.CopiedMediaAsset;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;

import app.export.files.ViewExtensionsKt;
import kotlin.reflect.KParameter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import format.AudioFormatter;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import java.lang.reflect.Method;
import java.util.Comparator;

// Comparators for projects, media assets, views, methods and strings, chosen by sortKey
public final class ProjectSortComparator implements Comparator {
    /**
     * Fixed for each instance; AudioFiltersFragment passes keys 0–9 to sort projects.
     */
    public final int sortKey;

    public ProjectSortComparator(int key) {
        this.sortKey = key;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (sortKey) {
            // Keys 0–3 sort ascending by notes, creation time, modification time and duration.
            // Keys 4–9 swap a and b to sort descending by name, color tag id, notes, created,
            // modified and duration.
            case 0: return AudioFormatter.compareValues(((Project) a).getNotes(), ((Project) b).getNotes());
            case 1: return AudioFormatter.compareValues(((Project) a).getCreated().getTime(), ((Project) b).getCreated().getTime());
            case 2: return AudioFormatter.compareValues(((Project) a).getModified().getTime(), ((Project) b).getModified().getTime());
            case 3: return AudioFormatter.compareValues(((Project) a).getDuration(), ((Project) b).getDuration());
            case 4: return AudioFormatter.compareValues(((Project) b).getName(), ((Project) a).getName());
            case 5: return AudioFormatter.compareValues(((Project) b).getColorTag().getId(), ((Project) a).getColorTag().getId());
            case 6: return AudioFormatter.compareValues(((Project) b).getNotes(), ((Project) a).getNotes());
            case 7: return AudioFormatter.compareValues(((Project) b).getCreated().getTime(), ((Project) a).getCreated().getTime());
            case 8: return AudioFormatter.compareValues(((Project) b).getModified().getTime(), ((Project) a).getModified().getTime());
            case 9: return AudioFormatter.compareValues(((Project) b).getDuration(), ((Project) a).getDuration());
            case 10: return AudioFormatter.compareValues(((CopiedMediaAsset) a).getMediaAsset().getStartPosition(), ((CopiedMediaAsset) b).getMediaAsset().getStartPosition());
            case 11: {
                MediaAsset assetA = ViewExtensionsKt.findAsset((View) a);
                // A view with no asset found uses 9999 in place of its original start position, so
                // it still gets a value to compare.
                Long startA = (assetA != null) ? assetA.getOrigStartPosition() : 9999L;
                MediaAsset assetB = ViewExtensionsKt.findAsset((View) b);
                Long startB = (assetB != null) ? assetB.getOrigStartPosition() : 9999L;
                return AudioFormatter.compareValues(startA, startB);
            }
            // Same logic as key 11.
            case 12: {
                MediaAsset assetA2 = ViewExtensionsKt.findAsset((View) a);
                Long startA2 = (assetA2 != null) ? assetA2.getOrigStartPosition() : 9999L;
                MediaAsset assetB2 = ViewExtensionsKt.findAsset((View) b);
                Long startB2 = (assetB2 != null) ? assetB2.getOrigStartPosition() : 9999L;
                return AudioFormatter.compareValues(startA2, startB2);
            }
            // Orders views by their left position relative to the parent.
            case 13: return AudioFormatter.compareValues(((View) a).getLeft(), ((View) b).getLeft());
            // Pairs are compared by the start position of their second element, which must be a
            // MediaAsset; key 15 does the same.
            case 14: return AudioFormatter.compareValues(((MediaAsset) ((Pair) a).getSecond()).getStartPosition(), ((MediaAsset) ((Pair) b).getSecond()).getStartPosition());
            case 15: return AudioFormatter.compareValues(((MediaAsset) ((Pair) a).getSecond()).getStartPosition(), ((MediaAsset) ((Pair) b).getSecond()).getStartPosition());
            case 16: return AudioFormatter.compareValues(((MediaAsset) a).getOrigStartPosition(), ((MediaAsset) b).getOrigStartPosition());
            case 17: return AudioFormatter.compareValues(((Method) a).getName(), ((Method) b).getName());
            case 18: return AudioFormatter.compareValues(((KParameter) a).getName(), ((KParameter) b).getName());
            // Class descriptors are compared by the text of their fully qualified name; key 20
            // does the same.
            case 19: return AudioFormatter.compareValues(DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) a).asString(), DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) b).asString());
            case 20: return AudioFormatter.compareValues(DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) a).asString(), DescriptorUtilsKt.getFqNameSafe((ClassDescriptor) b).asString());
            // Compares two non-null strings character by character from index 4, skipping the
            // first four characters; the first differing character decides, so "img_a" against
            // "img_b" gives -1. If no character differs, the shorter string sorts first. Equal
            // lengths give 0 even when the first four characters differ, so "abcd" against "wxyz"
            // gives 0.
            default: {
                String strA = (String) a;
                String strB = (String) b;
                Intrinsics.checkNotNullParameter(strA, "a");
                Intrinsics.checkNotNullParameter(strB, "b");
                int minLen = Math.min(strA.length(), strB.length());
                int i = 4;
                while (i < minLen) {
                    char chA = strA.charAt(i);
                    char chB = strB.charAt(i);
                    if (chA != chB) {
                        // The characters differ here, so the comparison is nonzero and is mapped
                        // to exactly 1 or -1.
                        return Intrinsics.compare(chA, chB) >= 0 ? 1 : -1;
                    }
                    i++;
                }
                int lenA = strA.length();
                int lenB = strB.length();
                if (lenA == lenB) return 0;
                return lenA < lenB ? -1 : 1;
            }
        }
    }
}
