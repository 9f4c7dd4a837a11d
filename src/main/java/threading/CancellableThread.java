package threading;

import worker.CancellableWorker;

/** Base of WaveformDecoder: a task that runs on an executor and can be cancelled. */
public abstract class CancellableThread implements CancellableWorker {
}
