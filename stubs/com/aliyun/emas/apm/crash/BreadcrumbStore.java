// Stand-in for EMAS APM's BreadcrumbStore: holds the last saved list of lifecycle breadcrumbs and the
// values put beside it; writes and reads run on the SDK's worker queue.
package com.aliyun.emas.apm.crash;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BreadcrumbStore {
  private final SerialTaskQueue queue;
  private final Map<String, String> values = new HashMap<>();
  private List breadcrumbs = Collections.emptyList();

  public BreadcrumbStore(SerialTaskQueue queue) {
    this.queue = queue;
  }

  public void put(final String key, final String value) {
    queue.post(() -> {
      queue.assertOnWorkerThread();
      values.put(key, value);
    });
  }

  /** Replaces what is saved with [list]; the caller hands over a list it no longer changes. */
  public void save(final List list) {
    queue.post(() -> {
      queue.assertOnWorkerThread();
      breadcrumbs = list;
    });
  }

  public List getBreadcrumbs() {
    queue.assertOnWorkerThread();
    return breadcrumbs;
  }

  public Map<String, String> getValues() {
    queue.assertOnWorkerThread();
    return new HashMap<>(values);
  }
}
