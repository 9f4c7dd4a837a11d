/*
 * Carries a sparse map from int keys to Parcelable child states alongside the superclass state,
 * writing it as a count, a key array and a matching value array, and reading it back in that
 * order.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.appcompat.widget.c3_2;

import savedstate.AbsSavedState2;

public final class CoordinatorSavedState extends AbsSavedState2 {
    public static final Creator<CoordinatorSavedState> CREATOR = new c3_2(2);
    public SparseArray childStates;

    public CoordinatorSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Reads in writeToParcel's order after the superclass part; keys written via keyAt are
        // ascending, so append stays cheap.
        int count = parcel.readInt();
        int[] keys = new int[count];
        parcel.readIntArray(keys);
        Parcelable[] states = parcel.readParcelableArray(loader);
        this.childStates = new SparseArray(count);

        for (int index = 0; index < count; ++index) {
            this.childStates.append(keys[index], states[index]);
        }

    }

    public CoordinatorSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        SparseArray states = this.childStates;
        int index = 0;
        int size;
        // A null map is written as size 0 and reads back as an empty SparseArray; {5: A, 9: B} is
        // written as 2, [5, 9], [A, B].
        if (states != null) {
            size = states.size();
        } else {
            size = 0;
        }

        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];

        while (index < size) {
            keys[index] = this.childStates.keyAt(index);
            values[index] = (Parcelable) this.childStates.valueAt(index);
            ++index;
        }

        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
