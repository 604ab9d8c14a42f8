package com.jetbrains.rd.ide.model

/** How a project view node takes drops: [Default] only into itself, [Reorderable] also before and after itself. */
enum class RdDndTargetType { Default, Reorderable }
