/*
 * Dispute result that carries no data, matched by equality against the shared INSTANCE.
 */
package app.dispute;

public final class SentSuccess implements DisputeResult {

    public static final SentSuccess INSTANCE = new SentSuccess();

}
