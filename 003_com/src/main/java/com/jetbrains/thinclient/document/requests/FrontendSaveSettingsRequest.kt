/*
 * A simple frontend request whose model carries two flags: whether to save all settings and
 * whether to run at once.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendSaveSettingsRequest(
  private val forceSavingAllSettings: Boolean,
  private val forceExecuteImmediately: Boolean,
) : FrontendSimpleRequest() {
  /**
   * The order of the arguments matters: forceSavingAllSettings comes first and
   * forceExecuteImmediately second.
   */
  override fun createModel(): RdSaveSettingsRequest = RdSaveSettingsRequest(forceSavingAllSettings, forceExecuteImmediately)

  override fun debugDescription(): String = ""
}
