package task;

/**
 * Abstract Runnable base; subclasses must supply both run and execute.
 */
public abstract class RunnableTask implements Runnable {
    public abstract void execute();
}
