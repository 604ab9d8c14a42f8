// Stand-in for the host IDE platform's drop target that also takes drags from outside the IDE: such a drag
// carries an EventInfo with the system's transferable.
package com.intellij.ide.dnd

import java.awt.datatransfer.Transferable

interface DnDNativeTarget : DnDTarget {
  class EventInfo(val transferable: Transferable)
}
