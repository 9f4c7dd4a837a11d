package locks;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Facade for kotlinx.coroutines' Mutex factory under the name ShaderCreator uses: createMutex -> MutexKt.Mutex(false). */
public final class AudioEffect {
    private AudioEffect() {
    }

    /** Mutex(locked = false) */
    public static Mutex createMutex() {
        return MutexKt.Mutex(false);
    }
}
