/*
 * Wraps Number.toString as a one-argument Kotlin function object. invoke casts its argument to
 * Number and returns its string form, and INSTANCE offers one shared instance.
 */
package app.interop;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NumberToStringFunction extends FunctionReferenceImpl implements Function1 {
    public static final NumberToStringFunction INSTANCE = new NumberToStringFunction();

    public NumberToStringFunction() {
        // The arguments give arity 1, the owner class Number, the method name and the JVM
        // signature of the referenced toString.
        super(1, Number.class, "toString", "toString()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        Number number = (Number) p0;
        Intrinsics.checkNotNullParameter(number, "p0");
        // A null argument is rejected by Intrinsics.checkNotNullParameter before toString is reached.
        return number.toString();
    }
}
