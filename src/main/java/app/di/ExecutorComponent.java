package app.di;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Implemented by the library's caller: the threads that the graph runs on.
 */
public interface ExecutorComponent {
   Executor getExecutor();

   ScheduledExecutorService getScheduledExecutor();
}
