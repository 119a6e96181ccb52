// Stand-in for EMAS APM's Breadcrumb: one lifecycle event (when, whose, what) kept for crash reports.
package com.aliyun.emas.apm.crash;

public final class Breadcrumb {
  private final long timestamp;
  private final String name;
  private final String action;

  public Breadcrumb(long timestamp, String name, String action) {
    this.timestamp = timestamp;
    this.name = name;
    this.action = action;
  }

  public String getName() {
    return name;
  }

  public String getAction() {
    return action;
  }

  @Override
  public String toString() {
    return timestamp + " " + name + " " + action;
  }
}
