/*
 * Property reference to ViewState.redoStackSize. INSTANCE carries its name and int getter
 * signature, and get casts the receiver and boxes the count with Integer.valueOf.
 */
package app.editor2;

public final class ViewStateRedoStackSizeRef extends kotlin.jvm.internal.PropertyReference1Impl {

    public static final ViewStateRedoStackSizeRef INSTANCE = new ViewStateRedoStackSizeRef();

    public ViewStateRedoStackSizeRef() {
        super(ViewState.class, "redoStackSize", "getRedoStackSize()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((ViewState)receiver).redoStackSize);
    }
}
