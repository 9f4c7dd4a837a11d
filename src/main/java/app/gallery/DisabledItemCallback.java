/*
 * Stateless Marker2 whose shared instance carries no data of its own.
 */
package app.gallery;

public final class DisabledItemCallback implements Marker2 {
    public static final DisabledItemCallback instance = new DisabledItemCallback();
}
