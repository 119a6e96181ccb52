// Stand-in for Google's task API Continuation (com.google.android.gms.tasks is not served here):
// the work that runs once the task before it has completed.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
  TContinuationResult then(Task<TResult> task) throws Exception;
}
