// Stand-in for the mPaaS log server (it can't be reached here): the local endpoint an upload hands
// its records to. It records every record it receives, in order.
package com.alipay.mobile.common.logging.api;

import java.util.ArrayList;
import java.util.List;

public final class MdapUploadEndpoint {
  private static final List<String> received = new ArrayList<>();

  private MdapUploadEndpoint() {}

  static synchronized void receive(List<String> records) {
    received.addAll(records);
  }

  /** Every record received so far (JSON lines). */
  public static synchronized List<String> received() {
    return new ArrayList<>(received);
  }
}
