/*
 * Abstract Runnable base whose subclasses must also implement runTask.
 */
package app.cleanup;

public abstract class RunnableTask implements Runnable {

    public abstract void runTask();
}
