package com.jetbrains.rdserver.lux.local

/** A [LuxBackendLocalBinder]'s answer for a component: bind it (and leave its subtree to it), or not. */
enum class AcceptBehavior { ACCEPT_SKIP_SUBTREE, DO_NOT_ACCEPT }
