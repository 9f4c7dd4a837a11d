package threads;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Facade for the thread factory Guava's ThreadFactoryBuilder.build() returns (its anonymous class, with the
 * builder's six captured values: backing factory, name format, counter, daemon, priority, uncaught-exception
 * handler): the values that are not null are handed to a real ThreadFactoryBuilder, which builds the factory.
 * The counter is the builder's own.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    private final ThreadFactory factory;

    public PriorityThreadFactory(ThreadFactory backingThreadFactory, String nameFormat, AtomicLong count,
            Boolean daemon, Integer priority, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        ThreadFactoryBuilder builder = new ThreadFactoryBuilder().setThreadFactory(backingThreadFactory);
        if (nameFormat != null) {
            builder.setNameFormat(nameFormat);
        }
        if (daemon != null) {
            builder.setDaemon(daemon);
        }
        if (priority != null) {
            builder.setPriority(priority);
        }
        if (uncaughtExceptionHandler != null) {
            builder.setUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
        this.factory = builder.build();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return factory.newThread(runnable);
    }
}
