package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Facade for kotlin.collections' toList under the name the audio player controller uses. */
public final class ApiModule {
    private ApiModule() {
    }

    /** CollectionsKt.toList */
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
