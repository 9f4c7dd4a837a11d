package app.dispute;

/** What the dispute view model's error stream reports besides errors (SentSuccess). */
public interface DisputeResult {
}
