// Stand-in for EMAS APM's page analysis: named spans on an activity, each with its start and end time
// (0 while open).
package com.aliyun.emas.apm.performance;

import android.app.Activity;

import com.aliyun.emas.apm.Apm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PageAnalysis {
  private static final Map<Activity, List<Span>> spans = new WeakHashMap<>();

  private PageAnalysis() {}

  public static synchronized void startSpan(Activity activity, String name) {
    List<Span> list = spans.get(activity);
    if (list == null) {
      list = new ArrayList<>();
      spans.put(activity, list);
    }
    list.add(new Span(name, System.currentTimeMillis()));
  }

  /** Ends the latest open span of that name on the activity. */
  public static synchronized void endSpan(Activity activity, String name) {
    List<Span> list = spans.get(activity);
    for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
      Span span = list.get(i);
      if (span.endTime == 0 && span.name.equals(name)) {
        span.endTime = Math.max(System.currentTimeMillis(), span.startTime);
        return;
      }
    }
    Apm.getLogger().getLogger("Page").w("endSpan without an open span: " + name + " on " + activity);
  }

  public static synchronized List<Span> getSpans(Activity activity) {
    List<Span> list = spans.get(activity);
    return list == null ? new ArrayList<>() : new ArrayList<>(list);
  }

  public static final class Span {
    private final String name;
    private final long startTime;
    private volatile long endTime;

    Span(String name, long startTime) {
      this.name = name;
      this.startTime = startTime;
    }

    public String getName() {
      return name;
    }

    public long getStartTime() {
      return startTime;
    }

    public long getEndTime() {
      return endTime;
    }
  }
}
