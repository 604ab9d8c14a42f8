/*
 * Carries the licensing facts a host shares about the product it runs as read-only values behind
 * short-named getters, and Plugin repeats the same pattern for each plug-in. It is the value type
 * of the productInfo property on the unattended host control model.
 */
package com.intellij.platform.split.connection.q

/**
 * What a host tells the client of the product it runs, for the client to check the product's licence: the product's
 * code ([g]) and name ([A]), its licence key ([o]) and seat count ([q]), the plug-ins it runs ([plugins]), and whether
 * the product is licensed through one of them ([isLicensedByPlugin]).
 */
class A(
  private val productCode: String,
  private val productName: String,
  private val licenseKey: String,
  private val seatCount: Int,
  private val plugins: List<Plugin>,
  private val licensedByPlugin: Boolean,
) {
  fun g(): String = productCode

  fun A(): String = productName

  fun o(): String = licenseKey

  /**
   * The seat count is passed through as a plain Int; no range is checked here.
   */
  fun q(): Int = seatCount

  /**
   * Returns the list given to the constructor, not a copy made here.
   */
  fun plugins(): List<Plugin> = plugins

  fun isLicensedByPlugin(): Boolean = licensedByPlugin

  /** A plug-in the host runs: its id ([g]), name ([q]), version ([o]) and the product code it is sold under ([m]). */
  class Plugin(private val id: String, private val name: String, private val version: String, private val productCode: String) {
    fun g(): String = id

    fun q(): String = name

    fun o(): String = version

    fun m(): String = productCode
  }
}
