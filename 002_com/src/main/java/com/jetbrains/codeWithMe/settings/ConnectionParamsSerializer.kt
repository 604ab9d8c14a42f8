package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.KSerializer

/** The generated serializer of [ConnectionParams], which [ConnectionParamsSerializerAccess] hands out. */
object ConnectionParamsSerializer : KSerializer<ConnectionParams> by ConnectionParams.serializer()
