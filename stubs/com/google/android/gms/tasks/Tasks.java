// Stand-in for Google's task API Tasks (com.google.android.gms.tasks is not served here): completed
// tasks, and waiting for a task's outcome.
package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {
  private Tasks() {}

  public static <T> Task<T> forResult(T result) {
    Task<T> task = new Task<>();
    task.setResult(result);
    return task;
  }

  /** The task's result; what it failed with comes as the cause of an ExecutionException. */
  public static <T> T await(Task<T> task, long timeout, TimeUnit unit)
      throws ExecutionException, InterruptedException, TimeoutException {
    CountDownLatch done = new CountDownLatch(1);
    task.onComplete(done::countDown);
    if (!done.await(timeout, unit)) {
      throw new TimeoutException("Timed out waiting for Task");
    }
    if (task.exception() != null) {
      throw new ExecutionException(task.exception());
    }
    return task.result();
  }
}
