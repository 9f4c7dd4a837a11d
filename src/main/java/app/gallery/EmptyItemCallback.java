/*
 * Marker2 with no members, exposed as one shared instance that differs from other Marker2
 * singletons only by identity.
 */
package app.gallery;

public final class EmptyItemCallback implements Marker2 {
    public static final EmptyItemCallback instance = new EmptyItemCallback();
}
