// Stand-in for mPaaS logging's behaviour logger (the SDK can't be had here): writes page logs as
// pending records under filesDir/mdap.
package com.alipay.mobile.common.logging.api.behavor;

import com.alipay.mobile.common.logging.api.MdapStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class BehavorLogger {
  /** Writes an automatic page log (the page that was open and how long it stayed). */
  public void autoOpenPage(Behavor behavor) {
    try {
      JSONObject record = new JSONObject()
          .put("action", "auto_openPage")
          .put("seedId", behavor.seedID)
          .put("viewId", behavor.viewID)
          .put("pageStayTime", behavor.pageStayTime)
          .put("behaviourPro", behavor.behaviourPro)
          .put("extParams", new JSONObject(behavor.extParams));
      MdapStore.write("behavor", record);
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
