package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** Extra options of a connection or client distribution; no file reads their parts. */
@Serializable
class Options

/** The generated serializer of [Options], under the name [ConfigSerializer] uses. */
object OptionsSerializer : KSerializer<Options> by Options.serializer()
