package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon
import javax.swing.ImageIcon

/** The icon an [IconModel] carries. */
fun fromModel(model: IconModel): Icon = ImageIcon(model.image)
