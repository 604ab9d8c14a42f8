/*
 * Lifecycle and disposable contract with holders for payloads and callbacks; as interface fields,
 * these are static, so all implementers share them.
 */
package com.intellij.ide.tasks.model;

public interface TaskSlots extends Lifecycle, Disposable {
  Holder<Payload> payloadSlots = new Holder<>();
  Holder<Runnable> callbackSlots = new Holder<>();
}
