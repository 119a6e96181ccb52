package com.mivelia.tuanzi;

/**
 * Build constants of the app.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.mivelia.tuanzi";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
}
