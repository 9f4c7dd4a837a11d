/*
 * Holds the state of an on-screen control that edits a center point and a single amount for a
 * video filter, as a value object with field-wise equals, hashCode and toString. The six leading
 * fields are final, while the start-transaction center and amount are public fields that can be
 * reassigned in place. copy builds a new state from a source state and a bitmask that picks, field
 * by field, between the source and the arguments.
 */
package app.ui.controls;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import hashing.FloatHashUtil;

import app.model.transform.TransformationState;

public final class AmountCenterControlState {

    public final boolean visible;
    public final PointF center;
    public final float amount;
    public final boolean updatingByUser;
    public final Class videoFilterClass;
    public final TransformationState transformationState;
    /**
     * Unlike the fields above, these can be reassigned, and both feed equals and hashCode, so
     * reassigning them while the object sits in a hash-based collection leaves it under a stale
     * hash.
     */
    public PointF startTransactionCenter;
    public float startTransactionAmount;

    public AmountCenterControlState(final boolean visible, final @NonNull PointF center, final float amount, final boolean updatingByUser, final Class videoFilterClass, final TransformationState transformationState, @NonNull PointF startTransactionCenter, final float startTransactionAmount) {
        // Only the two points are checked for null; videoFilterClass and transformationState may
        // be null, and equals and hashCode handle that.
        Intrinsics.checkNotNullParameter(center, "center");
        Intrinsics.checkNotNullParameter(startTransactionCenter, "startTransactionCenter");
        this.visible = visible;
        this.center = center;
        this.amount = amount;
        this.updatingByUser = updatingByUser;
        this.videoFilterClass = videoFilterClass;
        this.transformationState = transformationState;
        this.startTransactionCenter = startTransactionCenter;
        this.startTransactionAmount = startTransactionAmount;
    }

    // Each set bit in n takes the value from the given state instead of the argument;
    // the transaction start values are taken from the state only when their bit is set.
    public static AmountCenterControlState copy(final AmountCenterControlState amountCenterControlState, boolean visible, PointF center, float amount, boolean updatingByUser, Class videoFilterClass, TransformationState transformationState, int n) {
        // Bit map: 0x1 visible, 0x2 center, 0x4 amount, 0x8 updatingByUser, 0x10 videoFilterClass,
        // 0x20 transformationState, 0x40 start center, 0x80 start amount. For example, n = 0xFE
        // keeps every field of the source except visible, which comes from the argument.
        if ((n & 0x1) != 0) {
            visible = amountCenterControlState.visible;
        }
        if ((n & 0x2) != 0) {
            center = amountCenterControlState.center;
        }
        if ((n & 0x4) != 0) {
            amount = amountCenterControlState.amount;
        }
        if ((n & 0x8) != 0) {
            updatingByUser = amountCenterControlState.updatingByUser;
        }
        if ((n & 0x10) != 0) {
            videoFilterClass = amountCenterControlState.videoFilterClass;
        }
        if ((n & 0x20) != 0) {
            transformationState = amountCenterControlState.transformationState;
        }
        // Without bit 0x40 the start center is null and the check below throws, so a call must
        // include 0x40. Without 0x80 the start amount becomes 0.0.
        final PointF startTransactionCenter = (n & 0x40) != 0 ? amountCenterControlState.startTransactionCenter : null;
        final float startTransactionAmount = (n & 0x80) != 0 ? amountCenterControlState.startTransactionAmount : 0.0F;
        Intrinsics.checkNotNullParameter(center, "center");
        Intrinsics.checkNotNullParameter(startTransactionCenter, "startTransactionCenter");
        return new AmountCenterControlState(visible, center, amount, updatingByUser, videoFilterClass, transformationState, startTransactionCenter, startTransactionAmount);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AmountCenterControlState)) {
            return false;
        }
        final AmountCenterControlState amountCenterControlState = (AmountCenterControlState) o;
        if (this.visible != amountCenterControlState.visible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.center, amountCenterControlState.center)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==, which keeps
        // equals in line with Float.hashCode.
        if (Float.compare(this.amount, amountCenterControlState.amount) != 0) {
            return false;
        }
        if (this.updatingByUser != amountCenterControlState.updatingByUser) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoFilterClass, amountCenterControlState.videoFilterClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transformationState, amountCenterControlState.transformationState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTransactionCenter, amountCenterControlState.startTransactionCenter)) {
            return false;
        }
        if (Float.compare(this.startTransactionAmount, amountCenterControlState.startTransactionAmount) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0, and a null filter class or transformation state counts as 0.
        // Both centers are dereferenced directly, relying on the constructor's not-null checks,
        // and the fields enter in the order equals compares them.
        final int n2 = this.visible ? 1 : 0;
        final int b2 = FloatHashUtil.hashFloat(this.amount, (this.center.hashCode() + n2 * 31) * 31, 31);
        final int n = this.updatingByUser ? 1 : 0;
        final int n3 = ((b2 + n) * 31 + ((this.videoFilterClass == null) ? 0 : this.videoFilterClass.hashCode())) * 31 + ((this.transformationState != null) ? this.transformationState.hashCode() : 0);
        return Float.hashCode(this.startTransactionAmount) + ((this.startTransactionCenter.hashCode() + n3 * 31) * 31);
    }

    @Override
    public final String toString() {
        final PointF startTransactionCenter = this.startTransactionCenter;
        final float startTransactionAmount = this.startTransactionAmount;
        boolean b = this.visible;
        final PointF center = this.center;
        final float amount = this.amount;
        boolean b2 = this.updatingByUser;
        final Class videoFilterClass = this.videoFilterClass;
        final TransformationState transformationState = this.transformationState;
        // Prints all eight fields in declaration order, with the two booleans labelled isVisible
        // and isUpdatingByUser.
        final StringBuilder sb = new StringBuilder("AmountCenterControlState(isVisible=");
        sb.append(b);
        sb.append(", center=");
        sb.append(center);
        sb.append(", amount=");
        sb.append(amount);
        sb.append(", isUpdatingByUser=");
        sb.append(b2);
        sb.append(", videoFilterClass=");
        sb.append(videoFilterClass);
        sb.append(", transformationState=");
        sb.append(transformationState);
        sb.append(", startTransactionCenter=");
        sb.append(startTransactionCenter);
        sb.append(", startTransactionAmount=");
        sb.append(startTransactionAmount);
        sb.append(")");
        return sb.toString();
    }
}
