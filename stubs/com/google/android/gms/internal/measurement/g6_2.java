package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Facade for the R8 outlines that the decompiled files call under this name: the hashCode folds and
 * StringBuilder chains of Kotlin data classes, plus the Room, View and inflate calls that were
 * outlined. Each member does what the outlined code did, handing on to the library where there is one.
 * The app's own outlines (g: a lazy view of a lambda class; q: a slider set from a scaled value) are
 * not here.
 */
public final class g6_2 {
    private g6_2() {
    }

    /** hashCode fold of an int field: (hash + Integer.hashCode(value)) * multiplier */
    public static int a(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold of a long field: (hash + Long.hashCode(value)) * multiplier */
    public static int b(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold of a float field: (hash + Float.hashCode(value)) * multiplier */
    public static int c(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** hashCode fold of an object field (an enum, say): (hash + value.hashCode()) * multiplier */
    public static int c(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** view.getContext() checked with Intrinsics.checkNotNullExpressionValue */
    public static Context d(View view, String expression) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, expression);
        return context;
    }

    /** the same for a holder's item view (its containerView) */
    public static Context d(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, String expression) {
        return d(holder.itemView, expression);
    }

    /** Binds a long argument, then DBUtil.createCancellationSignal() */
    public static CancellationSignal e(SupportSQLiteProgram statement, int index, long value) {
        statement.bindLong(index, value);
        return DBUtil.createCancellationSignal();
    }

    /** Binds a String argument, then DBUtil.createCancellationSignal() */
    public static CancellationSignal e(SupportSQLiteProgram statement, int index, String value) {
        statement.bindString(index, value);
        return DBUtil.createCancellationSignal();
    }

    /** LayoutInflater.from(view.getContext()).inflate(resource, root, attachToRoot) */
    public static View f(View view, int resource, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(view.getContext()).inflate(resource, root, attachToRoot);
    }

    /** prefix + value */
    public static String h(String prefix, int value) {
        return prefix + value;
    }

    /** prefix + value */
    public static String h(String prefix, long value) {
        return prefix + value;
    }

    /** builder.append(value).append(suffix).toString() */
    public static String l(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** new StringBuilder(prefix).append(value).append(label) */
    public static StringBuilder m(String prefix, int value, String label) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(label);
        return builder;
    }

    /** new StringBuilder(first) with the other four appended */
    public static StringBuilder o(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /** collection.add(Integer.valueOf(value)) */
    public static boolean r(int value, Collection<? super Integer> collection) {
        return collection.add(Integer.valueOf(value));
    }

    /** builder.append(first).append(label).append(second).append(nextLabel) */
    public static void x(StringBuilder builder, float first, String label, float second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }

    /** builder.append(first).append(label).append(second).append(nextLabel) */
    public static void A(StringBuilder builder, boolean first, String label, boolean second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }
}
