/*
 * Extensions that set a control's preferred, maximum or minimum size and return that same control,
 * typed as its own class, so calls can chain.
 */
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeSize

fun <T : BeControl> T.withPreferredSize(width: Int, height: Int): T = apply { preferredSize = BeSize(width, height) }

fun <T : BeControl> T.withMaxSize(width: Int, height: Int): T = apply { maxSize = BeSize(width, height) }

fun <T : BeControl> T.withMinSize(width: Int, height: Int): T = apply { minSize = BeSize(width, height) }
