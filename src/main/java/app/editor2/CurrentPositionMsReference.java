/*
 * A shared singleton property reference that reads the long currentPositionMs field of this
 * package's ViewState, registered under its name and JVM getter signature.
 */
package app.editor2;

import runtime.PropertyReference2;

public final class CurrentPositionMsReference extends PropertyReference2 {
    public static final CurrentPositionMsReference INSTANCE = new CurrentPositionMsReference();

    public CurrentPositionMsReference() {
        super(ViewState.class, "currentPositionMs", "getCurrentPositionMs()J");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((ViewState) obj).currentPositionMs;
    }
}
