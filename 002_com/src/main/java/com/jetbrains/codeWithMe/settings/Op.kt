package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A settings operation; no file reads its parts. */
@Serializable
class Op

/** The generated serializer of [Op], which [OpSerializerAccess] hands out. */
object OpSerializer : KSerializer<Op> by Op.serializer()
