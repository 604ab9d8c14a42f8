package com.jetbrains.rd.ide.model

/** Asks the backend to save its settings. */
data class RdSaveSettingsRequest(val forceSavingAllSettings: Boolean, val forceExecuteImmediately: Boolean) : RdRequest()
