/*
 * An immutable, parcelable holder for one non-null string, used as an element of a ChainTextView's
 * chain. Equality and hash code depend only on the text, so two items with the same string are
 * interchangeable in lists and sets. Writing to a parcel stores just the string, and the shared
 * ParcelCreator built with selector 28 restores it.
 */
package app.volume;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcels.ParcelCreator;

import strings.FloatHashUtil;

public final class ChainItem implements Parcelable {
    public static final Parcelable.Creator<ChainItem> CREATOR = new ParcelCreator(28);
    public final String text;

    public ChainItem(String str) {
        // Rejecting null here is what lets hashCode call text.hashCode() without a check.
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChainItem)) {
            return false;
        }
        ChainItem chainItem = (ChainItem) obj;
        if (!Intrinsics.areEqual(this.text, chainItem.text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        return FloatHashUtil.build(new StringBuilder("ChainItem(text="), this.text, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.text);
    }
}
