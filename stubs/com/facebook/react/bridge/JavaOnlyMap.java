// Stand-in for React Native's JavaOnlyMap: a ReadableMap backed by a plain Java map, as the host builds
// the JavaScript side's object arguments. JavaScript numbers are doubles.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This stub is read-only. React Native's JavaOnlyMap is also a WritableMap with put methods, and
 * it reads nested maps through getMap.
 */
public class JavaOnlyMap implements ReadableMap {
  private final HashMap<String, Object> values = new HashMap<>();

  /** Builds a map from key, value, key, value, ... */
  public static JavaOnlyMap of(Object... keysAndValues) {
    JavaOnlyMap map = new JavaOnlyMap();
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
      map.values.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  @Override
  public boolean hasKey(String name) {
    return values.containsKey(name);
  }

  @Override
  public boolean getBoolean(String name) {
    return (Boolean) values.get(name);
  }

  @Override
  public double getDouble(String name) {
    return ((Number) values.get(name)).doubleValue();
  }

  @Override
  public int getInt(String name) {
    return ((Number) values.get(name)).intValue();
  }

  @Override
  public String getString(String name) {
    return (String) values.get(name);
  }

  @Override
  public ReadableArray getArray(String name) {
    return (ReadableArray) values.get(name);
  }

  @Override
  public Iterator<Map.Entry<String, Object>> getEntryIterator() {
    return values.entrySet().iterator();
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> map = new HashMap<>();
    values.forEach((key, value) -> map.put(key, JavaOnlyArray.toJava(value)));
    return map;
  }
}
