// Stand-in for React Native's ReadableArray: an array argument from the JavaScript side.
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * React Native's ReadableArray also has typed getters such as getInt, getMap and getType.
 */
public interface ReadableArray {
  int size();

  String getString(int index);

  ArrayList<Object> toArrayList();
}
