package com.jetbrains.rd.platform.codeWithMe.portForwarding

import javax.swing.Icon

/** What the user sees of a forwarded port. */
class PortPresentation(
  var name: String? = null,
  var description: String? = null,
  var icon: Icon? = null,
  var tooltip: String? = null
)
