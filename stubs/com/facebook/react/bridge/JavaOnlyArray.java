// Stand-in for React Native's JavaOnlyArray: a ReadableArray backed by a plain Java list.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This stub is read-only and gives access only to strings. React Native's JavaOnlyArray is also a
 * WritableArray, with typed getters and push methods.
 */
public class JavaOnlyArray implements ReadableArray {
  private final ArrayList<Object> values;

  private JavaOnlyArray(ArrayList<Object> values) {
    this.values = values;
  }

  public static JavaOnlyArray of(Object... values) {
    return new JavaOnlyArray(new ArrayList<>(Arrays.asList(values)));
  }

  @Override
  public int size() {
    return values.size();
  }

  @Override
  public String getString(int index) {
    return (String) values.get(index);
  }

  @Override
  public ArrayList<Object> toArrayList() {
    ArrayList<Object> list = new ArrayList<>();
    values.forEach(value -> list.add(toJava(value)));
    return list;
  }

  /** Nested bridge maps and arrays become a HashMap and an ArrayList, as the bridge converts them. */
  static Object toJava(Object value) {
    if (value instanceof ReadableMap) {
      return ((ReadableMap) value).toHashMap();
    }
    return value instanceof ReadableArray ? ((ReadableArray) value).toArrayList() : value;
  }
}
