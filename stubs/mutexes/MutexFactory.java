package mutexes;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Facade: create -> MutexKt.Mutex(false) (an unlocked mutex). */
public final class MutexFactory {
    private MutexFactory() {
    }

    public static Mutex create() {
        return MutexKt.Mutex(false);
    }
}
