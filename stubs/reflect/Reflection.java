package reflect;

import kotlin.reflect.KClass;

/**
 * Facade for the shrunk kotlin.jvm.internal.Reflection under the name the files call:
 * classOf(Class) -> Reflection.getOrCreateKotlinClass (app.project.AudioFiltersFragment, the project
 * search's class-name match).
 */
public final class Reflection {
    private Reflection() {
    }

    public static KClass classOf(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
