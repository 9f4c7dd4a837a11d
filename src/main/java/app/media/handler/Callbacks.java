/*
 * Three no-argument hooks an implementer receives on start, stop and cancel.
 */
package app.media.handler;

public interface Callbacks {
    void onStart();
    void onStop();
    void onCancel();

}
