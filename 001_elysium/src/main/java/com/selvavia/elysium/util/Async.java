/*
 * Shares one two-thread executor and an on/off flag. isAsyncActive reports true only while the
 * pool is running and the flag is set, and shut drains the pool at most once.
 */
package com.selvavia.elysium.util;

import com.selvavia.elysium.Elysium;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class Async {

    public static ExecutorService service = Executors.newFixedThreadPool(2);
    public static boolean useAsync = true;

    public static final CompletableFuture<Void> lastFile = CompletableFuture.completedFuture(null);

    public static synchronized boolean isAsyncActive() {
        return !service.isShutdown() && useAsync;
    }

    public static synchronized void shut() {

        if (!service.isShutdown()) {

            service.shutdown();

            try {

                // Queued tasks get up to 30 seconds to finish. After that, or if the wait is
                // interrupted, shutdownNow interrupts whatever is still running and an error is
                // logged.
                if (!service.awaitTermination(30L, TimeUnit.SECONDS)) {
                    service.shutdownNow();
                    Elysium.LOGGER.error("shutting down forced");
                }

            } catch (InterruptedException e) {
                service.shutdownNow();
                Elysium.LOGGER.error("shutting down forced because of error");
            }

        }
    }
}
