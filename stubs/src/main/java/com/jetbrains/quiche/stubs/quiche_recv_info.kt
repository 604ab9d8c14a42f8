// Stand-in for the native QUIC binding's receive info: where a received packet came from and went to.
@file:Suppress("ClassName", "PropertyName")

package com.jetbrains.quiche.stubs

import com.sun.jna.Pointer
import com.sun.jna.Structure

@Structure.FieldOrder("from", "from_len", "to", "to_len")
class quiche_recv_info(
  @JvmField var from: Pointer?,
  @JvmField var from_len: Int,
  @JvmField var to: Pointer?,
  @JvmField var to_len: Int,
) : Structure()
