/*
 * Describes one row of a single-choice list: the item it stands for, an optional string resource
 * id, an optional icon id, optional text and a selected flag. Instances never change; selecting or
 * clearing a row builds a new one with copy, which replaces only isSelected. copyWithSelected and
 * withSelected each make that same call. equals and hashCode cover all five fields and accept
 * nulls.
 */
package app.project.sorting;

import kotlin.jvm.internal.Intrinsics;

import app.util.FloatHashUtil;

public final class SingleSelectionItem {
    public final Object item;
    public final Integer resId;
    public final Integer iconId;
    public final boolean isSelected;
    public final String text;

    public SingleSelectionItem(Object obj, Integer num, Integer num2, boolean z, String str) {
        this.item = obj;
        this.resId = num;
        this.iconId = num2;
        this.isSelected = z;
        this.text = str;
    }

    // Set bits of i replace the matching arguments with their defaults.
    public SingleSelectionItem(Object obj, Integer num, Integer num2, boolean z, String str, int i) {
        // Bit 1 is never tested, because item has no default. Example: mask 6 clears resId and
        // iconId and keeps isSelected and text as passed.
        this(obj, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : num2, (i & 8) != 0 ? false : z, (i & 16) != 0 ? null : str);
    }

    public static SingleSelectionItem copy(SingleSelectionItem singleSelectionItem, boolean z) {
        // The other four fields are reused by reference; only the flag is new.
        return new SingleSelectionItem(singleSelectionItem.item, singleSelectionItem.resId, singleSelectionItem.iconId, z, singleSelectionItem.text);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleSelectionItem)) {
            return false;
        }
        SingleSelectionItem singleSelectionItem = (SingleSelectionItem) other;
        // Intrinsics.areEqual is true for two nulls, so rows with no text or icon still match.
        if (!Intrinsics.areEqual(this.item, singleSelectionItem.item) || !Intrinsics.areEqual(this.resId, singleSelectionItem.resId) || !Intrinsics.areEqual(this.iconId, singleSelectionItem.iconId) || this.isSelected != singleSelectionItem.isSelected || !Intrinsics.areEqual(this.text, singleSelectionItem.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        // Null fields add 0; the fold multiplies by 31 between fields in declaration order.
        int i = (obj == null ? 0 : obj.hashCode()) * 31;
        Integer num = this.resId;
        int i1 = (i + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.iconId;
        int i2 = (i1 + (num2 == null ? 0 : num2.hashCode())) * 31;
        int i3 = (i2 + (this.isSelected ? 1 : 0)) * 31;
        String str = this.text;
        return i3 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // text prints as null when absent.
        return FloatHashUtil.appendStringAndSuffix(new StringBuilder("SingleSelectionItem(item=").append(this.item).append(", resId=").append(this.resId).append(", iconId=").append(this.iconId).append(", isSelected=").append(this.isSelected).append(", text="), this.text, ")");
    }

    /** [copy] under the name the selection listeners (FieldSelectionListener, CallbackAdapter) call it by. */
    public static SingleSelectionItem copyWithSelected(SingleSelectionItem singleSelectionItem, boolean z) {
        return copy(singleSelectionItem, z);
    }

    /** [copy] under the name the audio filter popups call it by. */
    public static SingleSelectionItem withSelected(SingleSelectionItem singleSelectionItem, boolean z) {
        return copy(singleSelectionItem, z);
    }

    /** The item this row stands for. */
    public final Object getValue() {
        // Returns the item as stored, which may be null.
        return item;
    }
}
