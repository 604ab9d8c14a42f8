/*
 * Immutable holder whose fields are all final and set once in the constructor, with no getters.
 * The constructor's key parameter sits between owner and type and is discarded, and the timestamp
 * is kept as a raw long.
 */
package com.intellij.ide.remote;

/** A licence read from a key: its id, issue time, licensee, owner, type, product code, data and signature. */
public class LicenseData {

  private final String id;
  private final long timestamp;
  private final String name;
  private final String owner;
  private final int type;
  private final String code;
  private final String data;
  private final String signature;

  public LicenseData(String id, long timestamp, String name, String owner, long key, int type, String code, String data,
                     String signature) {
    this.id = id;
    this.timestamp = timestamp;
    this.name = name;
    this.owner = owner;
    this.type = type;
    this.code = code;
    this.data = data;
    this.signature = signature;
  }
}
