package tasks;

import worker.CancellableWorker;

/** Base of OscillogramWorker: a task that runs on an executor and can be cancelled. */
public abstract class AbstractTask implements CancellableWorker {
}
