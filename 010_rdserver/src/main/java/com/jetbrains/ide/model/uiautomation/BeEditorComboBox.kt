package com.jetbrains.ide.model.uiautomation

/** An editable combo box: its items, and the control [editor] that edits its value. */
class BeEditorComboBox(val editor: BeControl) : BeComboBox()
