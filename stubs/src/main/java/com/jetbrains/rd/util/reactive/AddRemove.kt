// Stand-in for the rd framework's AddRemove: the kind of a change to a viewable collection.
package com.jetbrains.rd.util.reactive

enum class AddRemove { Add, Remove }
