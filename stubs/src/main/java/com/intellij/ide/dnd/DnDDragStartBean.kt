// Stand-in for the host IDE platform's start of a drag: the object carried to the drop target.
package com.intellij.ide.dnd

class DnDDragStartBean(val attachedObject: Any)
