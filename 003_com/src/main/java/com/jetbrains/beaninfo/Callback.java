/*
 * Interface that every sign-in provider implements; each getter takes a long key along with the
 * call.
 */
package com.jetbrains.beaninfo;

/** A sign-in provider the consent panel offers. */
public interface Callback {
  String getId(long key);

  String getName(long key);

  /** Where the provider's icon is, for a light theme. */
  String getResource(long key);

  /** Where the provider's icon is, for a dark theme. */
  String getDarkResource(long key);
}
