// Stand-in for the rd framework's IProtocol: a named protocol over a wire, living for a lifetime.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

interface IProtocol {
  val name: String
  val serializers: ISerializers
  val identity: Identities
  val scheduler: IScheduler
  val wire: IWire
  val lifetime: Lifetime
}
