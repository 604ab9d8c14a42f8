// Stand-in for the rd framework's Identities: the id source of one protocol side.
package com.jetbrains.rd.framework

class Identities(val dynamicKind: IdKind)
