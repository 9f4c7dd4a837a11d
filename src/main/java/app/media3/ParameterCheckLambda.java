/*
 * Six shared three-argument callbacks that do nothing with their arguments beyond casting,
 * unboxing and null checks. Variants 0 to 4 return Unit and variant 5 returns null. The six
 * CHECK_STRING constants are instances of variants 0 to 5, in that order.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument callbacks that unbox their numeric arguments and null-check their
 * string arguments; the variant picks the argument layout.
 */
public final class ParameterCheckLambda extends Lambda
        implements Function3 {
    public static final ParameterCheckLambda CHECK_STRING_0;
    public static final ParameterCheckLambda CHECK_STRING_1;
    public static final ParameterCheckLambda CHECK_STRING_2;
    public static final ParameterCheckLambda CHECK_STRING_3;
    public static final ParameterCheckLambda CHECK_STRING_4;
    public static final ParameterCheckLambda CHECK_STRING_5;

    /**
     * Fixed per instance and picks the branch in invoke; values outside 0 to 4 behave as variant
     * 5.
     */
    public final int variant$1;

    static {
        // Initialized in definition order
        CHECK_STRING_0 = new ParameterCheckLambda(0);
        CHECK_STRING_1 = new ParameterCheckLambda(1);
        CHECK_STRING_2 = new ParameterCheckLambda(2);
        CHECK_STRING_3 = new ParameterCheckLambda(3);
        CHECK_STRING_4 = new ParameterCheckLambda(4);
        CHECK_STRING_5 = new ParameterCheckLambda(5);
    }

    public ParameterCheckLambda(int i) {
        super(3);
        this.variant$1 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant$1;
        switch (variant) {
            // Variants 0 and 1 take (String, Number, Number). The unboxed longs are discarded, so
            // a non-number or a null there throws before the string is checked.
            case 0:
            case 1: {
                String s = (String) obj;
                ((Number) obj2).longValue();
                ((Number) obj3).longValue();
                switch (variant) {
                    case 0:
                        Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
                        break;
                }
                return Unit.INSTANCE;
            }

            // Variant 2 takes (Number, String, String) and null-checks both strings.
            case 2: {
                ((Number) obj).intValue();
                String s = (String) obj2;
                String s1 = (String) obj3;
                Intrinsics.checkNotNullParameter(s, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(s1, "<anonymous parameter 2>");
                return Unit.INSTANCE;
            }

            // Variant 3 takes (Number, Number, String).
            case 3:
                ((Number) obj).intValue();
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter((String) obj3, "<anonymous parameter 2>");
                return Unit.INSTANCE;

            // Variant 4 takes three numbers, unboxed as float, int and int, with no checks beyond
            // the unboxing itself.
            case 4:
                ((Number) obj).floatValue();
                ((Number) obj2).intValue();
                ((Number) obj3).intValue();
                return Unit.INSTANCE;

            // Variant 5 returns null without touching its arguments, unlike the others, which
            // return Unit.
            default:
                return null;
        }
    }
}
