// Stand-in for the EMAS APM SDK's BuildConfig: the SDK version, read by the app reflectively.
package com.aliyun.emas.apm;

public final class BuildConfig {
  public static final String VERSION_NAME = "0.0.0-standin";

  private BuildConfig() {}
}
