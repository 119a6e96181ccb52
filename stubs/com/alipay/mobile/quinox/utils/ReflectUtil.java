// Stand-in for the quinox framework's ReflectUtil: reads fields and calls methods by name, hidden
// ones included, looking them up from the given class through its superclasses.
package com.alipay.mobile.quinox.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtil {
    public static Object getFieldValue(Class<?> clazz, Object target, String name) throws Exception {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(clazz.getName() + "." + name);
    }

    public static Object invokeMethod(Class<?> clazz, Object target, String name, Class<?>[] types, Object[] args) throws Exception {
        Class<?>[] parameterTypes = types == null ? new Class<?>[0] : types;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + name);
    }

    public static Object invokeMethod(Object target, String name, Class<?>[] types, Object[] args) throws Exception {
        return invokeMethod(target.getClass(), target, name, types, args);
    }

    public static Object invokeMethod(Object target, String name) throws Exception {
        return invokeMethod(target.getClass(), target, name, null, null);
    }
}
