/*
 * Saved view state for a chained-text view: separator, ellipsize string, ellipsize index and item
 * chain, plus the parent view's saved state. writeToParcel lays these out in a fixed order: two
 * strings, the index, the list size followed by each item, then the parent state. The creator
 * built with selector 29 has to read them back in exactly that order.
 */
package app.volume;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import parcels.ParcelCreator;

public final class ChainTextSavedState extends View.BaseSavedState implements Parcelable {
    public static final Parcelable.Creator<ChainTextSavedState> CREATOR = new ParcelCreator(29);
    public final String chainSeparator;
    public final String ellipsizeString;
    public final int ellipsizeIndex;
    public final List chain;
    public final Parcelable superState;

    public ChainTextSavedState(String str, String str2, int i, List list, Parcelable parcelable) {
        // The parent state goes to the base class and is also kept in superState, which
        // writeToParcel writes last.
        super(parcelable);
        Intrinsics.checkNotNullParameter(str, "chainSeparator");
        Intrinsics.checkNotNullParameter(str2, "ellipsizeString");
        // Null chain or strings are rejected, but the parent state may be null and is passed
        // through unchecked.
        Intrinsics.checkNotNullParameter(list, "chain");
        this.chainSeparator = str;
        this.ellipsizeString = str2;
        this.ellipsizeIndex = i;
        this.chain = list;
        this.superState = parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.chainSeparator);
        parcel.writeString(this.ellipsizeString);
        parcel.writeInt(this.ellipsizeIndex);
        List list = this.chain;
        // The size is written first so a reader knows how many items follow. An empty chain writes
        // just 0.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        // Each element is cast to ChainItem, so a list holding anything else makes writing throw
        // ClassCastException.
        while (it.hasNext()) {
            ((ChainItem) it.next()).writeToParcel(parcel, i);
        }
        parcel.writeParcelable(this.superState, i);
    }
}
