/*
 * Static helpers for building strings with StringBuilder, hash-combining steps, small integer and
 * float arithmetic, null checks and fetching an activity's ViewModelStore. Most string helpers
 * append their arguments in a fixed order. Many later methods are aliases that delegate to one
 * shared implementation, such as appendFloatAndString, hashScaled, newBuilderOf and
 * obtainLifecycleViewModel, so changing that implementation changes every alias. No member keeps
 * state.
 */
package app.filters.animation;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;


import kotlin.math.MathKt;
import java.util.ArrayList;

import views.ViewFinder;

import indexing.BooleanIndex;

public abstract class CommonUtils {
    /**
     * new StringBuilder(s) throws NullPointerException when s is null, while a null s2 or s3 is
     * appended as "null"; every helper that seeds the builder with its first argument behaves the
     * same way.
     */
    public static String concat3(String s, String s2, String s3) {
        return new StringBuilder(s).append(s2).append(s3).toString();
    }

    public static String concatUri(String s, Uri uri) {
        return new StringBuilder(s).append(uri).toString();
    }

    public static String concat5(String s, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s).append(s2).append(s3).append(s4).append(s5).toString();
    }

    // Always fails the cast.
    public static void throwClassCast(Object value) {
        throw new ClassCastException();
    }

    /**
     * Returns normally only for null; any other argument throws ClassCastException, and
     * getFindNode does the same.
     */
    public static void checkIsNull(Object getFindNode) {
        if (getFindNode != null) {
            throw new ClassCastException();
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity. The store belongs to the host activity, so every fragment of that activity gets
     * the same store. If the store is null, the check throws with str in its message.
     */
    public static ViewModelStore obtainLifecycleViewModel(Fragment getBaseViewModel, String str) {
        ViewModelStore event = getBaseViewModel.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(event, str);
        return event;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static void getFindNode(Object svc) {
        if (svc != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Passes arrayList, i and the enum's name to ViewFinder.checkIndex, then returns the element
     * at i2; ArrayList.get throws IndexOutOfBoundsException for an i2 outside 0..size-1.
     */
    public static Object getNamedListItem(Enum<?> list, ArrayList arrayList, int i, int i2) {
        ViewFinder.checkIndex(arrayList, i, list.name());
        return arrayList.get(i2);
    }

    /**
     * The last argument is the tag and the first two form the message, e.g. ("count=", "3",
     * "Sync") logs "count=3" under tag "Sync".
     */
    public static void logConcatenated(String str, String str2, String str3) {
        Log.d(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Writes into the caller's builder as int, string, int, string and returns nothing, e.g. (sb,
     * 3, " of ", 5, " done") adds "3 of 5 done".
     */
    public static void getPluginLimitResponseContent(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static void appendMixedFields(StringBuilder sb, String str, int i, String str2, int i2) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
    }

    public static void appendLong(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    /**
     * A null from BooleanIndex.get throws with str in the message rather than failing at unboxing.
     */
    public static boolean getNonNullBoolean(BooleanIndex arrayWrapper, int i, String str) {
        Boolean valueOf = arrayWrapper.get(i);
        Intrinsics.checkNotNullExpressionValue(valueOf, str);
        return valueOf.booleanValue();
    }

    /**
     * Multiplies before dividing so less is lost to truncation, e.g. (7,3,2,1) gives 21/2+1 = 11;
     * the product can wrap past int range, and an i3 of zero throws ArithmeticException.
     */
    public static int multiplyDivideOffset(int i, int i2, int i3, int i4) {
        return (i * i2) / i3 + i4;
    }

    /**
     * Divides first, so the remainder is dropped before scaling, e.g. (7,2,3,1) gives 3*3+1 = 10;
     * an i2 of zero throws ArithmeticException.
     */
    public static int divideScaleOffset(int i, int i2, int i3, int i4) {
        return (i / i2) * i3 + i4;
    }

    /**
     * Adds the string's hash to the running value, then scales, e.g. "a" (hash 97) with 0 and 31
     * gives 3007; overflow wraps, and a null str throws NullPointerException.
     */
    public static int hashScaled(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    public static String joinWithInt(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String joinWithTwoInts(String str, int i, String str2, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static StringBuilder newBuilderWithInts(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    /** The three-part form AppFragmentFactory's error messages use (as concat3). */
    public static String concat(String str, String str2, String str3) {
        return concat3(str, str2, str3);
    }

    /**
     * Starting from an empty builder lets a null str read "null" instead of throwing, unlike
     * newBuilderOf3.
     */
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderOf(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder newBuilderOf3(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    /**
     * The caller's builder keeps the appended parts; the float uses Float.toString form, e.g. 1.5f
     * then ")" appends "1.5)".
     */
    public static String appendFloatAndString(StringBuilder sb, float f, String str) {
        sb.append(f);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Shifts by f2, scales by f3 and adds f4 before rounding, e.g. (5, 1, 2.5, 0.5) gives 10.5,
     * which roundToInt takes to 11; a NaN throws IllegalArgumentException.
     */
    public static int scaleAndRound(float f, float f2, float f3, float f4) {
        return MathKt.roundToInt(((f - f2) * f3) + f4);
    }

    /** The same builder under the name DeleteCacheFileAction calls. */
    public static StringBuilder builderOf(String first, String second) {
        return newBuilderOf(first, second);
    }

    /** builder.append(value).append(suffix).toString(), as the data classes' toString ends. */
    public static String finishWith(StringBuilder builder, float value, String suffix) {
        return appendFloatAndString(builder, value, suffix);
    }

    /** String concatenation of the parts in order (the compiler's outlined concatenation); a null part reads "null". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // No parts yields "", and a null array throws NullPointerException here; calls with two or
        // three String arguments bind to the fixed-arity overloads instead.
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }

    /** appendFloatAndString under the names the data classes' toString, DragOnDropPlayerArea and PlayerSizePosition call. */
    public static String appendAndClose(StringBuilder builder, float value, String suffix) {
        return appendFloatAndString(builder, value, suffix);
    }

    public static String appendFloatAndSuffix(StringBuilder builder, float value, String suffix) {
        return appendFloatAndString(builder, value, suffix);
    }

    public static String appendFloatAndFinish(StringBuilder builder, float value, String suffix) {
        return appendFloatAndString(builder, value, suffix);
    }

    /** hashScaled, one step of a data class's hashCode, under the names its callers use. */
    public static int hashString(String value, int hash, int multiplier) {
        return hashScaled(value, hash, multiplier);
    }

    public static int hashCombine(String value, int hash, int multiplier) {
        return hashScaled(value, hash, multiplier);
    }

    public static int hashStep(String value, int hash, int multiplier) {
        return hashScaled(value, hash, multiplier);
    }

    public static int combineHash(String value, int hash, int multiplier) {
        return hashScaled(value, hash, multiplier);
    }

    public static int addHash(String value, int hash, int multiplier) {
        return hashScaled(value, hash, multiplier);
    }

    public static int addStringHash(String value, int hash, int multiplier) {
        return hashScaled(value, hash, multiplier);
    }

    /** The same step on any value (AudioTrackInfo and others). */
    public static int combineHash(Object value, int hash, int multiplier) {
        // Uses the value's own hashCode, e.g. an enum's identity-based hash; a null value throws
        // NullPointerException.
        return (value.hashCode() + hash) * multiplier;
    }

    public static int hashWith(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    /** obtainLifecycleViewModel under the name ViewModelProviderLambda calls. */
    public static ViewModelStore requireActivityViewModelStore(Fragment fragment, String expression) {
        return obtainLifecycleViewModel(fragment, expression);
    }

    /** The null check SingleLiveEvent runs on an observer entry. */
    public static void checkIsNullObject(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
