// Stand-in for React Native's NativeModule (react-android can't load on a JVM): a module the host hands out by name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();

  default void initialize() {}

  default void invalidate() {}
}
