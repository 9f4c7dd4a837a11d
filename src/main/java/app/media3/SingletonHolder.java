/*
 * Provides two separate fixed instances of this HolderState subclass, created when the class
 * loads.
 */
package app.media3;

public final class SingletonHolder extends HolderState {
    public static final SingletonHolder INSTANCE_A = new SingletonHolder();
    public static final SingletonHolder INSTANCE_B = new SingletonHolder();
}
