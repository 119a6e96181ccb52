// Stand-in for Google's task API Task (com.google.android.gms.tasks is not served here): a result
// or failure that is set once; continuations chained on it run on the executor they are given.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * This stub's Task is a concrete class without public getResult, isComplete, isSuccessful or
 * success and failure listeners, all of which Google's abstract Task has. Results are set through
 * package-private methods rather than through a TaskCompletionSource.
 */
public class Task<TResult> {
  private final List<Runnable> listeners = new ArrayList<>();
  private boolean complete;
  private TResult result;
  private Exception exception;

  /** The continuation's return value, or what it threw, completes the returned task. */
  public <R> Task<R> continueWith(final Executor executor, final Continuation<TResult, R> continuation) {
    final Task<R> next = new Task<>();
    onComplete(() -> executor.execute(() -> {
      try {
        next.setResult(continuation.then(this));
      } catch (Exception e) {
        next.setException(e);
      }
    }));
    return next;
  }

  /** The returned task completes as the task the continuation returns does. */
  public <R> Task<R> continueWithTask(final Executor executor, final Continuation<TResult, Task<R>> continuation) {
    final Task<R> next = new Task<>();
    onComplete(() -> executor.execute(() -> {
      final Task<R> inner;
      try {
        inner = continuation.then(this);
      } catch (Exception e) {
        next.setException(e);
        return;
      }
      if (inner == null) {
        next.setException(new NullPointerException("Continuation returned null"));
        return;
      }
      inner.onComplete(() -> next.complete(inner.result, inner.exception));
    }));
    return next;
  }

  void setResult(TResult value) {
    complete(value, null);
  }

  void setException(Exception e) {
    complete(null, e);
  }

  private void complete(TResult value, Exception e) {
    List<Runnable> toRun;
    synchronized (listeners) {
      if (complete) {
        throw new IllegalStateException("Task is already complete");
      }
      complete = true;
      result = value;
      exception = e;
      toRun = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (Runnable r : toRun) r.run();
  }

  /** Runs [listener] once the task has completed (at once when it already has). */
  void onComplete(Runnable listener) {
    synchronized (listeners) {
      if (!complete) {
        listeners.add(listener);
        return;
      }
    }
    listener.run();
  }

  TResult result() {
    synchronized (listeners) {
      return result;
    }
  }

  Exception exception() {
    synchronized (listeners) {
      return exception;
    }
  }
}
