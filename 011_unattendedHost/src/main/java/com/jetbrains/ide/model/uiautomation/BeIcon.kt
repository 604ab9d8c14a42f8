/*
 * A control whose shown icon is an observable property, seeded with the icon given at
 * construction.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import javax.swing.Icon

class BeIcon(icon: Icon) : BeControl() {
  val icon: IProperty<Icon> = Property(icon)
}
