// Stand-in for the rd framework's IWire: the connection a protocol runs over; tells whether it is connected.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.reactive.IPropertyView

interface IWire {
  val connected: IPropertyView<Boolean>
}
