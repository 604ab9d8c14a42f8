package com.jetbrains.rd.ide.model

/** An icon sent over the protocol: its picture as image file bytes (PNG). */
class IconModel(val image: ByteArray)
