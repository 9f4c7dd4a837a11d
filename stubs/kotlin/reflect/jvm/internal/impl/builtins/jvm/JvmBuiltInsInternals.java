package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;

/**
 * Reads and clears JvmBuiltIns' private settingsComputation, for kotlin-reflect's own settings lambda that R8
 * merged into app.diagnostics.VeldaDexFragment (its default case).
 */
public final class JvmBuiltInsInternals {
    private JvmBuiltInsInternals() {
    }

    private static Field field() throws ReflectiveOperationException {
        Field field = JvmBuiltIns.class.getDeclaredField("settingsComputation");
        field.setAccessible(true);
        return field;
    }

    public static Function0 settingsComputation(JvmBuiltIns builtIns) {
        try {
            return (Function0) field().get(builtIns);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setSettingsComputation(JvmBuiltIns builtIns, Function0 value) {
        try {
            field().set(builtIns, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
