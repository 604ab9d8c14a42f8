/*
 * Lets kotlinx.serialization store a URI as a plain string.
 */
package com.jetbrains.codeWithMe.settings

import java.net.URI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [URI] as its string form and reads it back. */
object UriSerializer : KSerializer<URI> {
  /**
   * A primitive string descriptor, so formats such as JSON write a bare string, not an object.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.net.URI", PrimitiveKind.STRING)

  /**
   * Uses toString, so the stored text matches what the URI constructor parses back.
   */
  override fun serialize(encoder: Encoder, value: URI) = encoder.encodeString(value.toString())

  /**
   * The URI constructor throws URISyntaxException on malformed text, so bad input fails decoding
   * instead of giving null.
   */
  override fun deserialize(decoder: Decoder): URI = URI(decoder.decodeString())
}
