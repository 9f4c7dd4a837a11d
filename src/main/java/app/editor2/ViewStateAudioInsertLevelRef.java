package app.editor2;

/**
 * Property reference to ViewState.audioInsertLevel. The value it returns may be null, because the
 * field is nullable.
 */
public final class ViewStateAudioInsertLevelRef extends ol.t_2 {

    public static final ViewStateAudioInsertLevelRef INSTANCE = new ViewStateAudioInsertLevelRef();

    public ViewStateAudioInsertLevelRef() {
        super(ViewState.class, "audioInsertLevel", "getAudioInsertLevel()Ljava/lang/Integer;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState)receiver).audioInsertLevel;
    }
}
