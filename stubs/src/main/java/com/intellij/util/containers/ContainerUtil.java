// Stand-in for the host IDE platform's collection helpers.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public final class ContainerUtil {
  private ContainerUtil() {
  }

  public static <T, V> List<V> map(Collection<? extends T> collection, Function<? super T, ? extends V> mapping) {
    List<V> result = new ArrayList<>(collection.size());
    for (T item : collection) result.add(mapping.apply(item));
    return result;
  }

  public static <T> List<T> filter(T[] items, Predicate<? super T> condition) {
    List<T> result = new ArrayList<>();
    for (T item : items) if (condition.test(item)) result.add(item);
    return result;
  }
}
