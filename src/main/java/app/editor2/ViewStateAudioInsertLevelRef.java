/*
 * Property reference to ViewState.audioInsertLevel. INSTANCE carries its name and Integer getter
 * signature, and get casts the receiver and returns the field, possibly null.
 */
package app.editor2;

public final class ViewStateAudioInsertLevelRef extends kotlin.jvm.internal.PropertyReference1Impl {

    public static final ViewStateAudioInsertLevelRef INSTANCE = new ViewStateAudioInsertLevelRef();

    public ViewStateAudioInsertLevelRef() {
        super(ViewState.class, "audioInsertLevel", "getAudioInsertLevel()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState)receiver).audioInsertLevel;
    }
}
