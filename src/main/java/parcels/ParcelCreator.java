package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import app.volume.ChainItem;
import app.volume.ChainTextSavedState;

import java.util.ArrayList;

/**
 * Parcelable.Creator shared by several parcelable classes; the int given to the constructor
 * picks the class: 28 ChainItem, 29 ChainTextSavedState. Each case reads the fields in the order
 * its class's writeToParcel writes them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 28:
                return new ChainItem(parcel.readString());
            default: {
                // Separator, ellipsis string, index, count, items, super state.
                String chainSeparator = parcel.readString();
                String ellipsizeString = parcel.readString();
                int ellipsizeIndex = parcel.readInt();
                int count = parcel.readInt();
                ArrayList chain = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    chain.add(ChainItem.CREATOR.createFromParcel(parcel));
                }
                Parcelable superState = parcel.readParcelable(ChainTextSavedState.class.getClassLoader());
                return new ChainTextSavedState(chainSeparator, ellipsizeString, ellipsizeIndex, chain, superState);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 28:
                return new ChainItem[size];
            default:
                return new ChainTextSavedState[size];
        }
    }
}
