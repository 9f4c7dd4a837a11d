/*
 * Single-method callback that hands an ExportCompleted result to its implementer.
 */
package callbacks;

public interface ResultCallback {
    void onResult(ExportCompleted result);
}
