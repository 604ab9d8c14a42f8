/*
 * CheckedError subclass that only hands its message to the base.
 */
package com.intellij.ide.remote;

/** The licence ticket held is out of date. */
public class OldTicketState extends CheckedError {

  public OldTicketState(String message) {
    super(message);
  }
}
