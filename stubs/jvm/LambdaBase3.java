package jvm;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in for the shrunk kotlin.jvm.internal.Lambda base of three-argument lambdas, under the name
 * the files use; the subclass brings invoke.
 */
public abstract class LambdaBase3 extends Lambda {
    protected LambdaBase3() {
        super(3);
    }
}
