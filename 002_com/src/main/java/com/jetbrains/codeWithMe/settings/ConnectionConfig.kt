/*
 * Describes one connection entry and how it is written and read through a custom serializer. The
 * companion's writeSelf writes each field as a numbered element, indices 0 to 16 in declaration
 * order, always writing the five required ones and skipping optional ones that hold their
 * defaults. The internal constructor takes a bit mask of the elements that were read, fails when a
 * required bit is clear, and then hands everything to the primary constructor. The element indices
 * used in writeSelf and the bit positions in the mask must stay in step with the descriptor.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serialization goes through the named serializer rather than a generated one, so adding, removing
 * or reordering a property means updating writeSelf, the internal constructor and
 * REQUIRED_ELEMENTS together.
 */
@Serializable(with = ConfigSerializer::class)
data class ConnectionConfig(
    val name: String,
    val host: String,
    val role: Role,
    val displayName: String? = null,
    val remoteId: String? = null,
    val clientKey: ConnectionOptions,
    val serverKey: ConnectionOptions,
    val guest: Boolean = false,
    val extraKeys: List<ConnectionOptions>? = null,
    val fallbackKey: ConnectionOptions? = null,
    val options: Options? = null,
    val capabilities: Set<Capability>? = null,
    val verified: Boolean? = null,
    val description: String? = null,
    val properties: Map<String, String>? = null,
    val locale: String? = null,
    val autoConnect:Boolean? = null
) {
    /**
     * What [ConfigSerializer] decodes into: [seen] has one bit per element read. An optional element
     * that was not read arrives as its default; a required one that was not read fails.
     */
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int, name: String?, host: String?, role: Role?, displayName: String?, remoteId: String?,
        clientKey: ConnectionOptions?, serverKey: ConnectionOptions?, guest: Boolean, extraKeys: List<ConnectionOptions>?,
        fallbackKey: ConnectionOptions?, options: Options?, capabilities: Set<Capability>?, verified: Boolean?,
        description: String?, properties: Map<String, String>?, locale: String?, autoConnect: Boolean?,
        @Suppress("UNUSED_PARAMETER") marker: SerializationConstructorMarker?
    ) : this(
        name.also { if (seen and REQUIRED_ELEMENTS != REQUIRED_ELEMENTS) throwMissingFieldException(seen, REQUIRED_ELEMENTS, ConfigSerializer.descriptor) }!!,
        host!!, role!!, displayName, remoteId, clientKey!!, serverKey!!, guest, extraKeys, fallbackKey, options,
        capabilities, verified, description, properties, locale, autoConnect
    )

    /**
     * The required mask sets bits 0, 1, 2, 5 and 6, the indices of the required elements: 1 + 2 +
     * 4 + 32 + 64 = 103 = 0x67. A seen value of 0x27 lacks bit 6 (serverKey), so the masked check
     * fails and decoding throws before any non-null assertion runs.
     */
    companion object {
        // name, host, role, clientKey and serverKey
        private const val REQUIRED_ELEMENTS = 0x67

        /** Writes the elements of [value] in descriptor order; an optional one only when it is not its default or the format wants defaults. */
        @OptIn(InternalSerializationApi::class)
        internal fun writeSelf(value: ConnectionConfig, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Elements 0, 1, 2, 5 and 6 are written unconditionally because the decoding side
            // rejects input that lacks any of their bits.
            output.encodeStringElement(descriptor, 0, value.name)
            output.encodeStringElement(descriptor, 1, value.host)
            output.encodeSerializableElement(descriptor, 2, Role.serializer(), value.role)
            // When the format asks for defaults, a null displayName is still written as an
            // explicit null. Otherwise it is left out and reads back as the null default.
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.displayName != null) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.displayName)
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.remoteId != null) output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.remoteId)
            // Each key element is passed to ConnectionOptionsSerializer directly, not to a
            // serializer taken from its type.
            output.encodeSerializableElement(descriptor, 5, ConnectionOptionsSerializer, value.clientKey)
            output.encodeSerializableElement(descriptor, 6, ConnectionOptionsSerializer, value.serverKey)
            // The default of guest is false, so with defaults off only true is written. A false
            // value is omitted and comes back as false when read.
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.guest) output.encodeBooleanElement(descriptor, 7, value.guest)
            // A null list is omitted, but an empty list is not null and is written, so the two
            // stay distinguishable after a round trip.
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.extraKeys != null) output.encodeNullableSerializableElement(descriptor, 8, ListSerializer(ConnectionOptionsSerializer), value.extraKeys)
            if (output.shouldEncodeElementDefault(descriptor, 9) || value.fallbackKey != null) output.encodeNullableSerializableElement(descriptor, 9, ConnectionOptionsSerializer, value.fallbackKey)
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.options != null) output.encodeNullableSerializableElement(descriptor, 10, OptionsSerializer, value.options)
            // Capabilities are written as a set, so duplicates cannot reach the output.
            if (output.shouldEncodeElementDefault(descriptor, 11) || value.capabilities != null) output.encodeNullableSerializableElement(descriptor, 11, SetSerializer(Capability.serializer()), value.capabilities)
            if (output.shouldEncodeElementDefault(descriptor, 12) || value.verified != null) output.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.verified)
            if (output.shouldEncodeElementDefault(descriptor, 13) || value.description != null) output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.description)
            if (output.shouldEncodeElementDefault(descriptor, 14) || value.properties != null) output.encodeNullableSerializableElement(descriptor, 14, MapSerializer(String.serializer(), String.serializer()), value.properties)
            if (output.shouldEncodeElementDefault(descriptor, 15) || value.locale != null) output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.locale)
            // This is the last element, index 16. Any new property needs the next index here and a
            // matching position in the descriptor.
            if (output.shouldEncodeElementDefault(descriptor, 16) || value.autoConnect != null) output.encodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), value.autoConnect)
        }
    }
}
