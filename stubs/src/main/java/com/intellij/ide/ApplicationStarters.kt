// Stand-in for the host IDE platform's lookup of application starters: the starters the plug-in
// descriptor registers (the host example keeps them by id and by class).
@file:JvmName("ApplicationStarters")

package com.intellij.ide

import com.intellij.idea.registeredStarters
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter

fun findStarter(id: String): ApplicationStarter? {
  val implementation = registeredStarters[id] ?: return null
  return ApplicationManager.getApplication().createInstance(Class.forName(implementation)) as ApplicationStarter
}

/** The id under which the descriptor registers [starter], if it gives one. */
fun getCommandNameFromExtension(starter: ApplicationStarter): String? {
  val implementation = starter.javaClass.name
  return registeredStarters.entries.firstOrNull { (id, name) -> name == implementation && id != implementation }?.key
}
