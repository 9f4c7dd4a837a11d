package app.filters.animation;

import androidx.room.util.StringUtil;

/** Facade: the Room StringUtil builder the DAO Impls call as CommonUtils.newBuilder. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** new StringBuilder(first).append(second) (app.media.core.LogUtil) */
    public static StringBuilder newBuilderOf(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    /** The same builder under the name DeleteCacheFileAction calls. */
    public static StringBuilder builderOf(String first, String second) {
        return newBuilderOf(first, second);
    }

    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(start);
        return builder;
    }

    /** builder.append(value).append(suffix).toString(), as the data classes' toString ends. */
    public static String finishWith(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * String concatenation of the parts in order (the compiler's outlined string concatenation);
     * a null part reads "null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }


    /** builder.append(value).append(suffix).toString(), the tail of a data class toString. */
    public static String appendAndClose(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendFloatAndString(StringBuilder builder, float value, String suffix) {
        return finishWith(builder, value, suffix);
    }

    /** Same as appendFloatAndString, under the name DragOnDropPlayerArea calls. */
    public static String appendFloatAndSuffix(StringBuilder builder, float value, String suffix) {
        return finishWith(builder, value, suffix);
    }

    /** Same as appendFloatAndString, under the name PlayerSizePosition calls. */
    public static String appendFloatAndFinish(StringBuilder builder, float value, String suffix) {
        return finishWith(builder, value, suffix);
    }

    /** The outlined hashCode fold of a String field: (value.hashCode() + hash) * multiplier (ThumbsRequestData). */
    public static int hashString(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }


    /** (value.hashCode() + hash) * multiplier, one step of a data class's hashCode (R8 outline). */
    public static int hashScaled(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** The same step under the name ShortcutInfoKeyItem's hashCode calls it (hashCombine). */
    public static int hashCombine(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** The same step under the name other data classes call it (hashStep). */
    public static int hashStep(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }


    /** (value.hashCode() + hash) * multiplier */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }


    /** (value.hashCode() + hash) * multiplier, the step of a data class hashCode; value must not be null. */
    public static int combineHash(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** (value.hashCode() + hash) * multiplier, the step of a data class hashCode;


    /** Same fold as hashString, under the name ProxyInfo's hashCode calls. */
    public static int addHash(String value, int hash, int multiplier) {
        return hashString(value, hash, multiplier);
    }

    /** Same fold as hashString, under the name MediaInfo2 calls. */
    public static int addStringHash(String value, int hash, int multiplier) {
        return hashString(value, hash, multiplier);
    }


    /** fragment.requireActivity().getViewModelStore(), checked not null (activityViewModels' store producer, R8 outline). */
    public static androidx.lifecycle.ViewModelStore obtainLifecycleViewModel(androidx.fragment.app.Fragment fragment, String expression) {
        androidx.lifecycle.ViewModelStore store = fragment.requireActivity().getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }

    /** The same store producer under the name ViewModelProviderLambda calls. */
    public static androidx.lifecycle.ViewModelStore requireActivityViewModelStore(androidx.fragment.app.Fragment fragment, String expression) {
        return obtainLifecycleViewModel(fragment, expression);
    }

    /** Intrinsics.checkNotNull(value): the null check SingleLiveEvent runs on an observer entry. */
    public static void checkIsNullObject(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /**
     * value / divisor * scale + offset in int arithmetic (an outlined expression; the encoders call
     * it with 16, 16, 16 to move a width the codec rejects onto the next 16-pixel step).
     */
    public static int divideScaleOffset(int value, int divisor, int scale, int offset) {
        return value / divisor * scale + offset;
    }

    /** (value.hashCode() + hash) * multiplier, the step of a data class hashCode (same as combineHash; AudioTrackInfo). */
    public static int hashWith(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** new StringBuilder(a).append(b).append(c).append(d).append(e): an outlined message builder (AudioPlayerPool's overflow log). */
    public static StringBuilder newBuilderWithInts(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** Math.round((f - f2) * f3 + f4): a blend of two values rounded to an int (FilterInterpolator's integer filter fields). */
    public static int scaleAndRound(float f, float f2, float f3, float f4) {
        return Math.round(((f - f2) * f3) + f4);
    }
}
