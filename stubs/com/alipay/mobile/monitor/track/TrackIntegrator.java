// Stand-in for mPaaS monitor's TrackIntegrator (the SDK can't be had here): pairs a page's start and
// end by page key and writes the page log, with the stay time measured between them.
package com.alipay.mobile.monitor.track;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.HashMap;
import java.util.Map;

public final class TrackIntegrator {
  private static final TrackIntegrator INSTANCE = new TrackIntegrator();

  /** A started page: its key and when it started (elapsed realtime). */
  public static final class PageInfo {
    public final String pageKey;
    public final long startElapsed;

    PageInfo(String pageKey, long startElapsed) {
      this.pageKey = pageKey;
      this.startElapsed = startElapsed;
    }
  }

  private final Map<String, PageInfo> startedPages = new HashMap<>();

  public static TrackIntegrator getInstance() {
    return INSTANCE;
  }

  public synchronized void logAutoBehavorPageStart(String pageKey, Object page) {
    startedPages.put(pageKey, new PageInfo(pageKey, SystemClock.elapsedRealtime()));
  }

  /** Writes the page log for a started page and returns its info; null when the page never started. */
  public PageInfo logAutoBehavorPageEnd(String pageKey, Object page, String behaviourPro, HashMap<String, String> extParams) {
    PageInfo info;
    synchronized (this) {
      info = startedPages.remove(pageKey);
    }
    if (info == null) return null;
    Behavor behavor = new Behavor();
    behavor.setSeedID(pageKey);
    behavor.setViewID(pageKey);
    behavor.setPageStayTime(String.valueOf(SystemClock.elapsedRealtime() - info.startElapsed));
    behavor.setBehaviourPro(behaviourPro);
    behavor.setExtParam(extParams);
    LoggerFactory.getBehavorLogger().autoOpenPage(behavor);
    return info;
  }
}
