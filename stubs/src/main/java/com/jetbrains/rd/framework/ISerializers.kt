// Stand-in for the rd framework's ISerializers: the protocol's type registry.
package com.jetbrains.rd.framework

interface ISerializers
