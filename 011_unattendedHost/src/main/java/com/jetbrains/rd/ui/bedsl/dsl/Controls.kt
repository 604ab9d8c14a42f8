/*
 * Helpers that build client UI controls: an icon kept in step with a property, rich text, a text
 * box bound to a property, a horizontal grid, and validation of a text box. Java callers see these
 * top-level functions as static members of PortRowControls.
 */
@file:JvmName("PortRowControls")

package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeIcon
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.RichText
import com.jetbrains.ide.model.uiautomation.ValidationResult
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.flowInto
import javax.swing.Icon

/** An icon showing [icon]'s value while this lifetime lives. */
fun Lifetime.icon(icon: IProperty<Icon>): BeIcon = BeIcon(icon.value).also { icon.flowInto(this, it.icon) }

fun richText(text: RichText): BeRichText = BeRichText(text)

/** A text box that edits [property] itself. */
fun textBox(property: IProperty<String>, lifetime: Lifetime): BeTextBox = BeTextBox(property)

/**
 * init runs with the new grid as its receiver, so elements can be added inside the block.
 */
fun horizontalGrid(init: BeGrid.() -> Unit): BeGrid = BeGrid(isHorizontal = true).apply(init)

/** Makes [control] the grid's only element. */
fun BeGrid.setElement(control: BeControl) {
  // Clearing first leaves exactly one element, even when the grid already held some.
  elements.clear()
  elements.add(control)
}

/** Validates the text box's value with [rule] now and on each change while [lifetime] lives. */
fun BeTextBox.withValidationRule(lifetime: Lifetime, rule: (String) -> ValidationCheckResult): BeTextBox {
  text.advise(lifetime) { value ->
    val check = rule(value)
    // The rule's states and message are copied into a new ValidationResult, and a null message
    // passes through unchanged.
    validationResult.set(ValidationResult(check.states, check.message))
  }
  return this
}
