package com.intellij.ide.dialog;

import com.intellij.ide.remote.AssetKind;
import com.intellij.ide.remote.feedback.ReportData;

import java.util.List;

/** A feedback report stored as a licence asset: its data, kind and attachments. */
public final class AssetInfo {
  private final ReportData data;
  private final AssetKind kind;
  private final List<?> attachments;

  public AssetInfo(ReportData data, long key, AssetKind kind, List<?> attachments) {
    this.data = data;
    this.kind = kind;
    this.attachments = attachments;
  }
}
