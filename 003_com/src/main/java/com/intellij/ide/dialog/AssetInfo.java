/*
 * Holds a report's data, its asset kind and an untyped attachment list, all fixed at construction;
 * the list reference is stored exactly as passed.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.remote.AssetKind;
import com.intellij.ide.remote.feedback.ReportData;

import java.util.List;

/** A file attached to a feedback: the report's data, the kind of asset it is stored as, and its attachments. */
public class AssetInfo {
  private final ReportData data;
  private final AssetKind kind;
  private final List<?> attachments;

  public AssetInfo(ReportData data, long key, AssetKind kind, List<?> attachments) {
    this.data = data;
    this.kind = kind;
    this.attachments = attachments;
  }
}
