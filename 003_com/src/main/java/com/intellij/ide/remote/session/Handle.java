/*
 * Every call takes a model id; each listener or binding call returns a Pipeline whose invoke ends
 * that subscription. bindMapped takes a source key, a target key and a Function; bindCombined
 * takes two source keys, a target key c and a BiFunction.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.dialog.Context;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** The model behind a licensing panel: values under keys, listeners notified when a value changes, and bindings between keys. */
public interface Handle {
  Context getModel(long modelId);

  Pipeline addListener(long modelId, Flags from, Consumer consumer);

  Pipeline addPairListener(Flags a, Flags b, long modelId, Consumer consumer);

  void fireValue(long modelId, Flags key, Object value);

  Object getValue(long modelId, Flags a);

  Pipeline bindMapped(Flags from, Flags to, long modelId, Function f);

  Pipeline bindCombined(Flags a, Flags b, long modelId, Flags c, BiFunction f);
}
