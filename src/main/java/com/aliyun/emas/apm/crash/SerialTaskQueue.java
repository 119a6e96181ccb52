/*
 * Runs submitted callables one after another, in submission order, on the given executor. Each new
 * task is chained onto tail under lock. tail is then replaced by a version of that task that
 * always succeeds, so a failing callable does not stop the ones queued after it. The constructor
 * marks whichever thread runs its first runnable, and assertOnWorkerThread checks for that mark.
 */
package com.aliyun.emas.apm.crash;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class SerialTaskQueue {
    /**
     * Starts as an already completed task, so the first enqueued callable can run at once.
     */
    private Task tail = Tasks.forResult(null);
    private final Object lock = new Object();
    /**
     * Holds TRUE only on a thread that ran the constructor's runnable; on any other thread get
     * returns null.
     */
    private final ThreadLocal workerFlag = new ThreadLocal();
    private final Executor executor;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
        // Marks the executor's thread so later calls can check they run on it.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                SerialTaskQueue.this.workerFlag.set(Boolean.TRUE);
            }
        });
    }

    private boolean isOnWorkerThread() {
        // A null flag compares unequal, so threads that were never marked report false.
        return Boolean.TRUE.equals(this.workerFlag.get());
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public void assertOnWorkerThread() {
        if (!this.isOnWorkerThread()) {
            throw new IllegalStateException("Not running on background worker thread as intended.");
        }
    }

    public Task enqueue(Callable callable) {
        synchronized (this.lock) {
            // The continuation ignores the previous task's result and only waits for it to finish.
            // The caller gets the task with the real result or failure, while tail keeps the quiet
            // version.
            Task task = this.tail.continueWith(this.executor, this.toContinuation(callable));
            this.tail = this.completeQuietly(task);
            return task;
        }
    }

    public Task enqueueWithTask(Callable callable) {
        synchronized (this.lock) {
            // The callable must return a Task. continueWithTask makes the returned task follow
            // that inner task, so the next queued callable waits for it too.
            Task task = this.tail.continueWithTask(this.executor, this.toContinuation(callable));
            this.tail = this.completeQuietly(task);
            return task;
        }
    }

    Task post(final Runnable runnable) {
        return this.enqueue(new Callable() {
            @Override
            public Void call() {
                runnable.run();
                return null;
            }
        });
    }

    private Continuation toContinuation(final Callable callable) {
        return new Continuation() {

            @Override
            public Object then(Task task) {
                try {
                    return callable.call();
                } catch (Throwable throwable) {
                    // rethrow always throws, so this throw is never reached and only ends the
                    // path. A checked exception from call() therefore fails the task unchanged.
                    throw rethrow(throwable);
                }
            }

            // Rethrows any throwable unchecked, without wrapping it.
            private <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
                throw (T) t;
            }
        };
    }

    // Chains a continuation that ignores the outcome, so a failed task does not break the queue.
    private Task completeQuietly(Task task) {
        return task.continueWith(this.executor, new Continuation() {
            @Override
            public Void then(Task task) {
                // Returns null whether the task succeeded or failed, so the new tail always
                // completes successfully.
                return null;
            }
        });
    }
}
