/*
 * Holds the state of a cropping control: whether it is visible, whether the user is currently
 * changing it, the list of transformation states it covers, and a start-transaction cropping
 * value. It is a value object with field-wise equals, hashCode and toString. copy builds a new
 * instance from a source state and a bitmask.
 */
package app.ui.controls;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import java.util.List;

import app.render.filter.FilterUtils;

public final class CroppingControlState {

    public final boolean visible;
    public final boolean updatingByUser;
    public final List<app.model.transform.TransformationState> transformationStateList;
    /**
     * This is the only reassignable field and the only one allowed to be null; it feeds equals and
     * hashCode, so changing it alters both.
     */
    public VeldaDex.Cropping startTransactionCropping;

    public CroppingControlState(final boolean visible, final boolean updatingByUser, final @NonNull List<app.model.transform.TransformationState> transformationStateList, final VeldaDex.Cropping startTransactionCropping) {
        Intrinsics.checkNotNullParameter(transformationStateList, "transformationStateList");
        this.visible = visible;
        this.updatingByUser = updatingByUser;
        // The list is stored by reference, so changes made to that list elsewhere change this
        // state's equals and hashCode.
        this.transformationStateList = transformationStateList;
        this.startTransactionCropping = startTransactionCropping;
    }

    // Each set bit in n takes the value from the given state instead of the argument;
    // the start cropping is taken from the state only when its bit is set.
    public static CroppingControlState copy(final CroppingControlState croppingControlState, boolean visible, boolean updatingByUser, List transformationStateList, int n) {
        // Bit map: 0x1 visible, 0x2 updatingByUser, 0x4 list, 0x8 start cropping. A missing 0x8 is
        // accepted here, and the start cropping simply becomes null. For example, n = 0x6 keeps
        // the source's updating flag and list, takes visible from the argument and drops the start
        // cropping.
        if ((n & 0x1) != 0) {
            visible = croppingControlState.visible;
        }
        if ((n & 0x2) != 0) {
            updatingByUser = croppingControlState.updatingByUser;
        }
        if ((n & 0x4) != 0) {
            transformationStateList = croppingControlState.transformationStateList;
        }
        final VeldaDex.Cropping startTransactionCropping = (n & 0x8) != 0 ? croppingControlState.startTransactionCropping : null;
        Intrinsics.checkNotNullParameter(transformationStateList, "transformationStateList");
        return new CroppingControlState(visible, updatingByUser, transformationStateList, startTransactionCropping);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CroppingControlState)) {
            return false;
        }
        final CroppingControlState croppingControlState = (CroppingControlState) o;
        // The lists compare through their own equals, which for standard lists means element by
        // element in order.
        return this.visible == croppingControlState.visible && this.updatingByUser == croppingControlState.updatingByUser && Intrinsics.areEqual(this.transformationStateList, croppingControlState.transformationStateList) && Intrinsics.areEqual(this.startTransactionCropping, croppingControlState.startTransactionCropping);
    }

    @Override
    public final int hashCode() {
        final int n3 = this.visible ? 1 : 0;
        // Booleans count as 1 or 0, and a null start cropping adds 0.
        final int n4 = (n3 * 31 + (this.updatingByUser ? 1 : 0)) * 31;
        final int n5 = FilterUtils.combineHash(this.transformationStateList, n4, 31);
        final VeldaDex.Cropping startTransactionCropping = this.startTransactionCropping;
        return n5 + (startTransactionCropping == null ? 0 : startTransactionCropping.hashCode());
    }

    @Override
    public final String toString() {
        final boolean b = this.visible;
        final boolean updatingByUser = this.updatingByUser;
        final List transformationStateList = this.transformationStateList;
        final VeldaDex.Cropping startTransactionCropping = this.startTransactionCropping;
        // Prints the four fields in declaration order, with the booleans labelled isVisible and
        // isUpdatingByUser.
        final StringBuilder sb = new StringBuilder("CroppingControlState(isVisible=");
        sb.append(b);
        sb.append(", isUpdatingByUser=");
        sb.append(updatingByUser);
        sb.append(", transformationStateList=");
        sb.append(transformationStateList);
        sb.append(", startTransactionCropping=");
        sb.append(startTransactionCropping);
        sb.append(")");
        return sb.toString();
    }
}
