package app.settings2;

import flow.Flow2;

import functions.Function0;

import runtime.LambdaBase;

/**
 * Builds the array that holds the latest value of each combined flow, one slot per entry in flows.
 */
public final class ArrayFactory extends LambdaBase implements Function0 {

    public final int kind;
    public final Flow2[] flows;

    public ArrayFactory(Flow2[] flows, int kind) {
        super(0);
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        // Every branch returns the same thing, so kind changes nothing here; an empty flows gives
        // a zero-length array.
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
