// Stand-in for EMAS APM's crash analysis: each recorded exception is kept with the user, the custom
// keys and the lifecycle breadcrumbs of the moment, written on the SDK's worker queue.
package com.aliyun.emas.apm.crash;

import com.aliyun.emas.apm.Apm;
import com.aliyun.emas.apm.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ApmCrashAnalysis {
  private static final ApmCrashAnalysis INSTANCE = new ApmCrashAnalysis();

  private final Logger log = Apm.getLogger().getLogger("Crash");
  /** Touched on the queue's worker thread only. */
  private final List<ExceptionRecord> records = new ArrayList<>();
  private SerialTaskQueue queue;
  private BreadcrumbStore store;

  private ApmCrashAnalysis() {}

  public static ApmCrashAnalysis getInstance() {
    return INSTANCE;
  }

  /** Called by Apm.start with the SDK's queue and breadcrumb store. */
  public synchronized void attach(SerialTaskQueue queue, BreadcrumbStore store) {
    this.queue = queue;
    this.store = store;
  }

  private synchronized SerialTaskQueue queue() {
    return queue;
  }

  public void recordException(final ExceptionModel model) {
    final SerialTaskQueue q = queue();
    if (q == null) {
      log.w("APM not started, exception dropped: " + model);
      return;
    }
    final String userId = Apm.getUserId();
    final String userNick = Apm.getUserNick();
    final Map<String, String> keys = Apm.getCustomKeys();
    q.post(() -> {
      q.assertOnWorkerThread();
      Map<String, String> all = new LinkedHashMap<>(store.getValues());
      all.putAll(keys);
      records.add(new ExceptionRecord(model, userId, userNick, all, store.getBreadcrumbs()));
      log.d("recorded " + model);
    });
  }

  /** The exceptions recorded so far, once every write queued before this call has run. */
  public List<ExceptionRecord> getRecordedExceptions() {
    SerialTaskQueue q = queue();
    if (q == null) {
      return new ArrayList<>();
    }
    try {
      return (List<ExceptionRecord>) com.google.android.gms.tasks.Tasks.await(q.enqueue(() -> new ArrayList<>(records)), 10, TimeUnit.SECONDS);
    } catch (Exception e) {
      throw new IllegalStateException("reading recorded exceptions failed", e);
    }
  }

  public static final class ExceptionRecord {
    private final ExceptionModel exception;
    private final String userId;
    private final String userNick;
    private final Map<String, String> customKeys;
    private final List breadcrumbs;

    ExceptionRecord(ExceptionModel exception, String userId, String userNick, Map<String, String> customKeys, List breadcrumbs) {
      this.exception = exception;
      this.userId = userId;
      this.userNick = userNick;
      this.customKeys = customKeys;
      this.breadcrumbs = breadcrumbs;
    }

    public ExceptionModel getException() {
      return exception;
    }

    public String getUserId() {
      return userId;
    }

    public String getUserNick() {
      return userNick;
    }

    public Map<String, String> getCustomKeys() {
      return customKeys;
    }

    public List getBreadcrumbs() {
      return breadcrumbs;
    }
  }
}
