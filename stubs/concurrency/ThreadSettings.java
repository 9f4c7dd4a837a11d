package concurrency;

import android.os.StrictMode;

/**
 * Stand-in for Firebase's CustomThreadFactory (package-private there): the priority and StrictMode thread
 * policy each of its threads applies before running its task.
 */
public class ThreadSettings {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
