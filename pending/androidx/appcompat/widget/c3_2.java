package androidx.appcompat.widget;

import kotlin.Unit;

/**
 * One Parcelable creator for the saved states of custom views; kind picks the state class.
 */
public final class c3_2 implements android.os.Parcelable.ClassLoaderCreator {
    public final int kind;

    public c3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(android.os.Parcel in) {
        return call(in, null, null);
    }

    @Override
    public final Object createFromParcel(android.os.Parcel in, ClassLoader loader) {
        return call(in, loader, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new app.coordinator.CoordinatorSavedState[size];
            case 9:
                return new sidesheet.SideSheetSavedState[size];
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 2: {
                // CoordinatorSavedState
                return new app.coordinator.CoordinatorSavedState((android.os.Parcel) a, (ClassLoader) b);
            }
            case 9: {
                // SideSheetSavedState
                return new sidesheet.SideSheetSavedState((android.os.Parcel) a, (ClassLoader) b);
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
