package threads;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the thread factory Guava's ThreadFactoryBuilder.build() returns (its anonymous class, with the
 * builder's six captured values: backing factory, name format, counter, daemon, priority, uncaught-exception
 * handler). Guava is not on the class path; this does the same with the JDK: each thread comes from the
 * backing factory and gets the values that are not null.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    private final ThreadFactory backingThreadFactory;
    private final String nameFormat;
    private final AtomicLong count;
    private final Boolean daemon;
    private final Integer priority;
    private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public PriorityThreadFactory(ThreadFactory backingThreadFactory, String nameFormat, AtomicLong count,
            Boolean daemon, Integer priority, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.backingThreadFactory = backingThreadFactory;
        this.nameFormat = nameFormat;
        this.count = nameFormat != null && count == null ? new AtomicLong(0) : count;
        this.daemon = daemon;
        this.priority = priority;
        this.uncaughtExceptionHandler = uncaughtExceptionHandler;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = backingThreadFactory.newThread(runnable);
        if (nameFormat != null) {
            thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
        }
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        if (priority != null) {
            thread.setPriority(priority);
        }
        if (uncaughtExceptionHandler != null) {
            thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
        return thread;
    }
}
