package com.jetbrains.rd.ide.model

/** Identifies a text control (an editor or a console) of a document shared with the clients. */
data class TextControlId(val documentId: Long, val controlId: String)
