/*
 * Thread factory for download work that names each new thread "DLTask #n", counting from 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadThreadFactory implements ThreadFactory {
    /**
     * AtomicInteger keeps the numbers unique even when threads are requested concurrently.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "DLTask #" + threadCounter.getAndIncrement());
    }
}
