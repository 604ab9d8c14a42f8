package com.jetbrains.rd.ide.model

/** Where a drop puts what is dragged: before the target node, into it, or after it. */
enum class RdDndOrderType { Before, Inside, After }
