package app.interop;

import com.google.gson.internal.r_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function object that turns any Number into its toString() text; the constructor arguments record
 * arity 1 and the referenced Number.toString signature.
 */
public final class NumberToStringFunction extends FunctionReferenceImpl implements Function1 {
    public static final NumberToStringFunction INSTANCE = new NumberToStringFunction();

    public NumberToStringFunction() {
        super(1, Number.class, "toString", "toString()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        Number number = (Number) p0;
        r_2.m(number, "p0");
        // A null argument is rejected by r_2.m before toString is reached.
        return number.toString();
    }
}
