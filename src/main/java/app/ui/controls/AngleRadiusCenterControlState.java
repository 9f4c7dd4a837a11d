/*
 * Holds the state of an on-screen control that edits a center point, an angle and a radius for a
 * video filter, as a value object with field-wise equals, hashCode and toString. The
 * start-transaction center, angle and radius are reassignable public fields, and the rest are
 * final. copy, reached also through copy$default, makes a new state from a source state and a
 * bitmask that picks, field by field, between the source and the arguments.
 */
package app.ui.controls;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import hashing.FloatHashUtil;

import app.model.transform.TransformationState;

public final class AngleRadiusCenterControlState {

    public final boolean visible;
    public final PointF center;
    public final float angle;
    public final float radius;
    public final boolean updatingByUser;
    public final Class videoFilterClass;
    public final TransformationState transformationState;
    /**
     * These three can be reassigned after construction and take part in equals and hashCode, so
     * changing them alters both results for the same object.
     */
    public PointF startTransactionCenter;
    public float startTransactionAngle;
    public float startTransactionRadius;

    public AngleRadiusCenterControlState(final boolean visible, final @NonNull PointF center, final float angle, final float radius, final boolean updatingByUser, final Class videoFilterClass, final TransformationState transformationState, @NonNull PointF startTransactionCenter, final float startTransactionAngle, final float startTransactionRadius) {
        // Only the current and start centers must be non-null; the filter class and transformation
        // state may be null.
        Intrinsics.checkNotNullParameter(center, "center");
        Intrinsics.checkNotNullParameter(startTransactionCenter, "startTransactionCenter");
        this.visible = visible;
        this.center = center;
        this.angle = angle;
        this.radius = radius;
        this.updatingByUser = updatingByUser;
        this.videoFilterClass = videoFilterClass;
        this.transformationState = transformationState;
        this.startTransactionCenter = startTransactionCenter;
        this.startTransactionAngle = startTransactionAngle;
        this.startTransactionRadius = startTransactionRadius;
    }

    // Each set bit in n takes the value from the given state instead of the argument;
    // the transaction start values are taken from the state only when their bit is set.
    /** copy under the Kotlin default-argument name (AngleRadiusCenterHandler). */
    public static AngleRadiusCenterControlState copy$default(final AngleRadiusCenterControlState state, boolean visible, PointF center, float angle, float radius, boolean updatingByUser, Class videoFilterClass, TransformationState transformationState, int n) {
        // Delegates unchanged, so the two names behave identically for any mask.
        return copy(state, visible, center, angle, radius, updatingByUser, videoFilterClass, transformationState, n);
    }

    public static AngleRadiusCenterControlState copy(final AngleRadiusCenterControlState angleRadiusCenterControlState, boolean visible, PointF center, float angle, float radius, boolean updatingByUser, Class videoFilterClass, TransformationState transformationState, int n) {
        // Bit map: 0x1 visible, 0x2 center, 0x4 angle, 0x8 radius, 0x10 updatingByUser, 0x20
        // videoFilterClass, 0x40 transformationState, 0x80 start center, 0x100 start angle, 0x200
        // start radius. For example, n = 0x3F3 sets every bit except 0x4 and 0x8, so angle and
        // radius come from the arguments and everything else, start values included, comes from
        // the source.
        if ((n & 0x1) != 0) {
            visible = angleRadiusCenterControlState.visible;
        }
        if ((n & 0x2) != 0) {
            center = angleRadiusCenterControlState.center;
        }
        if ((n & 0x4) != 0) {
            angle = angleRadiusCenterControlState.angle;
        }
        if ((n & 0x8) != 0) {
            radius = angleRadiusCenterControlState.radius;
        }
        if ((n & 0x10) != 0) {
            updatingByUser = angleRadiusCenterControlState.updatingByUser;
        }
        if ((n & 0x20) != 0) {
            videoFilterClass = angleRadiusCenterControlState.videoFilterClass;
        }
        if ((n & 0x40) != 0) {
            transformationState = angleRadiusCenterControlState.transformationState;
        }
        // Without bit 0x80 the start center is null and the check below throws, so a call must
        // include 0x80. Without 0x100 or 0x200 the start angle or radius becomes 0.0.
        final PointF startTransactionCenter = (n & 0x80) != 0 ? angleRadiusCenterControlState.startTransactionCenter : null;
        final float startTransactionAngle = (n & 0x100) != 0 ? angleRadiusCenterControlState.startTransactionAngle : 0.0F;
        final float startTransactionRadius = (n & 0x200) != 0 ? angleRadiusCenterControlState.startTransactionRadius : 0.0F;
        Intrinsics.checkNotNullParameter(center, "center");
        Intrinsics.checkNotNullParameter(startTransactionCenter, "startTransactionCenter");
        return new AngleRadiusCenterControlState(visible, center, angle, radius, updatingByUser, videoFilterClass, transformationState, startTransactionCenter, startTransactionAngle, startTransactionRadius);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AngleRadiusCenterControlState)) {
            return false;
        }
        final AngleRadiusCenterControlState angleRadiusCenterControlState = (AngleRadiusCenterControlState) o;
        if (this.visible != angleRadiusCenterControlState.visible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.center, angleRadiusCenterControlState.center)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, unlike ==.
        if (Float.compare(this.angle, angleRadiusCenterControlState.angle) != 0) {
            return false;
        }
        if (Float.compare(this.radius, angleRadiusCenterControlState.radius) != 0) {
            return false;
        }
        if (this.updatingByUser != angleRadiusCenterControlState.updatingByUser) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoFilterClass, angleRadiusCenterControlState.videoFilterClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transformationState, angleRadiusCenterControlState.transformationState)) {
            return false;
        }
        // Start values are compared too, so two states with the same current geometry but
        // different start values are unequal.
        if (!Intrinsics.areEqual(this.startTransactionCenter, angleRadiusCenterControlState.startTransactionCenter)) {
            return false;
        }
        if (Float.compare(this.startTransactionAngle, angleRadiusCenterControlState.startTransactionAngle) != 0) {
            return false;
        }
        if (Float.compare(this.startTransactionRadius, angleRadiusCenterControlState.startTransactionRadius) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0, and a null filter class or transformation state counts as 0.
        // Both centers are dereferenced directly, which the constructor's not-null checks allow.
        // Fields enter in the order equals compares them, with angle and radius folded in through
        // two nested hashFloat calls.
        final int n2 = this.visible ? 1 : 0;
        final int b2 = FloatHashUtil.hashFloat(this.radius, FloatHashUtil.hashFloat(this.angle, (this.center.hashCode() + n2 * 31) * 31, 31), 31);
        final int n = this.updatingByUser ? 1 : 0;
        final int n3 = ((b2 + n) * 31 + ((this.videoFilterClass == null) ? 0 : this.videoFilterClass.hashCode())) * 31 + ((this.transformationState != null) ? this.transformationState.hashCode() : 0);
        return Float.hashCode(this.startTransactionRadius) + FloatHashUtil.hashFloat(this.startTransactionAngle, (this.startTransactionCenter.hashCode() + n3 * 31) * 31, 31);
    }

    @Override
    public final String toString() {
        final PointF startTransactionCenter = this.startTransactionCenter;
        final float startTransactionAngle = this.startTransactionAngle;
        final float startTransactionRadius = this.startTransactionRadius;
        boolean b = this.visible;
        final PointF center = this.center;
        final float angle = this.angle;
        final float radius = this.radius;
        boolean b2 = this.updatingByUser;
        final Class videoFilterClass = this.videoFilterClass;
        final TransformationState transformationState = this.transformationState;
        // Lists all ten fields in declaration order, with the booleans labelled isVisible and
        // isUpdatingByUser.
        final StringBuilder sb = new StringBuilder("AngleRadiusCenterControlState(isVisible=");
        sb.append(b);
        sb.append(", center=");
        sb.append(center);
        sb.append(", angle=");
        sb.append(angle);
        sb.append(", radius=");
        sb.append(radius);
        sb.append(", isUpdatingByUser=");
        sb.append(b2);
        sb.append(", videoFilterClass=");
        sb.append(videoFilterClass);
        sb.append(", transformationState=");
        sb.append(transformationState);
        sb.append(", startTransactionCenter=");
        sb.append(startTransactionCenter);
        sb.append(", startTransactionAngle=");
        sb.append(startTransactionAngle);
        sb.append(", startTransactionRadius=");
        sb.append(startTransactionRadius);
        sb.append(")");
        return sb.toString();
    }
}
