/*
 * Supplies a new Object array on each invoke, its length equal to the number of stored flows. Kind
 * is tested in nested switches, but every branch builds the same array, so the result never
 * depends on it. An empty flows array yields a zero-length array, and a null one throws when its
 * length is read.
 */
package app.settings2;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArrayFactory extends Lambda implements Function0 {

    public final int kind;
    public final Flow[] flows;

    public ArrayFactory(Flow[] flows, int kind) {
        super(0);
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        return new Object[this.flows.length];
                    default:
                        return new Object[this.flows.length];
                }
            default:
                switch (this.kind) {
                    case 0:
                        return new Object[this.flows.length];
                    default:
                        return new Object[this.flows.length];
                }
        }
    }
}
