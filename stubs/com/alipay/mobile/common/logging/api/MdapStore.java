// Stand-in for mPaaS logging's local log storage (the SDK can't be had here): each record is a JSON
// line appended to filesDir/mdap/<category>, pending until an upload takes it.
package com.alipay.mobile.common.logging.api;

import android.content.Context;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MdapStore {
  private static final String TAG = "MdapStore";

  private MdapStore() {}

  private static File dir(Context context) {
    return new File(context.getFilesDir(), "mdap");
  }

  /** Appends the record (with time and the current user) to the category's pending file. */
  public static synchronized void write(String category, JSONObject record) {
    Context context = LoggerFactory.getContext();
    if (context == null) {
      LoggerFactory.getTraceLogger().warn(TAG, "logging not initialized, " + category + " record dropped");
      return;
    }
    try {
      record.put("category", category).put("time", System.currentTimeMillis());
      String userId = LoggerFactory.getLogContext().getUserId();
      if (userId != null) record.put("userId", userId);
      File dir = dir(context);
      dir.mkdirs();
      try (FileWriter out = new FileWriter(new File(dir, category), true)) {
        out.write(record.toString());
        out.write('\n');
      }
    } catch (Exception e) {
      LoggerFactory.getTraceLogger().error(TAG, e);
    }
  }

  /**
   * Hands every pending record to the upload endpoint, then deletes the files it read. Returns the
   * number of records sent; files that could not be read stay pending.
   */
  public static synchronized int uploadAll(Context context) throws IOException {
    File[] files = dir(context).listFiles();
    if (files == null) return 0;
    int sent = 0;
    for (File file : files) {
      List<String> records = new ArrayList<>();
      try (BufferedReader in = new BufferedReader(new FileReader(file))) {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
          if (!line.isEmpty()) records.add(line);
        }
      }
      MdapUploadEndpoint.receive(records);
      file.delete();
      sent += records.size();
    }
    return sent;
  }

  /** The number of pending record files. */
  public static synchronized int pendingFiles(Context context) {
    File[] files = dir(context).listFiles();
    return files == null ? 0 : files.length;
  }
}
