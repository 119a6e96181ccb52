// Stand-in for mPaaS logging's Behavor (the SDK can't be had here): one behaviour log, built with
// setters and written by the BehavorLogger.
package com.alipay.mobile.common.logging.api.behavor;

import java.util.HashMap;
import java.util.Map;

public class Behavor {
  String seedID;
  String viewID;
  String pageStayTime;
  String behaviourPro;
  final Map<String, String> extParams = new HashMap<>();

  public void setSeedID(String seedID) {
    this.seedID = seedID;
  }

  public void setViewID(String viewID) {
    this.viewID = viewID;
  }

  public void setPageStayTime(String pageStayTime) {
    this.pageStayTime = pageStayTime;
  }

  public void setBehaviourPro(String behaviourPro) {
    this.behaviourPro = behaviourPro;
  }

  public void setExtParam(Map<String, String> params) {
    extParams.clear();
    if (params != null) extParams.putAll(params);
  }
}
