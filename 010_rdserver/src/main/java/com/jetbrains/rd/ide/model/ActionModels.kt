/*
 * Defines the action, presentation and group shapes exchanged for menus and toolbars.
 */
package com.jetbrains.rd.ide.model

// Protocol models of the actions (menus, toolbars) the host updates for a client.

enum class ActionKind { Action, Group, Separator }

/** An action as a child of a group: its id and kind. */
data class ActionModel(val id: String, val kind: ActionKind)

/**
 * Carries only whether an icon exists; toModel fills both fields.
 */
data class ActionPresentationModel(val text: String?, val hasIcon: Boolean)

data class ActionIdAndPresentationModel(val id: String, val presentation: ActionPresentationModel)

/**
 * A group's children in order, each with its kind.
 */
data class GroupIdAndChildrenModel(val id: String, val children: List<ActionModel>)

/** A client asks for the control of the action [actionId] shown in [place] (a toolbar). */
data class ActionComponentRequest(val actionId: String, val place: String)
