// Stand-in for the IDE's plug-in loader: the shortest host that does with META-INF/plugin.xml what the
// IDE does. It registers and creates the application services, opens a project on the folder given on
// its command line with its services and start-up activities, creates the other registered extensions
// (putting each on its extension point), listeners (subscribing each to its topic) and actions, and runs the application starter named
// on its command line (by id or class) with the rest of the arguments: premain, then start. A class that fails while loading is reported
// with the error, and the host goes on with the next one.
@file:JvmName("PluginHost")

package com.intellij.idea

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.ProjectManager
import com.intellij.util.messages.Topic
import kotlinx.coroutines.runBlocking
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.reflect.full.callSuspend
import kotlin.reflect.full.memberFunctions

/** Starter classes of the descriptor, by id where it gives one and by class name. */
val registeredStarters = HashMap<String, String>()

fun main(args: Array<String>) {
  if (args.size < 2) {
    System.err.println("usage: PluginHost <project folder> <starter id or class> [starter arguments...]")
    return
  }
  val descriptor = Thread.currentThread().contextClassLoader.getResourceAsStream("META-INF/plugin.xml")!!
    .use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it).documentElement }
  val app = ApplicationManager.getApplication()
  val extensions = descriptor.children("extensions").flatMap { it.children(null) }

  for (ext in extensions.filter { it.hasAttribute("client") }) declareClientService(ext)
  for (ext in extensions.filter { it.tagName == "applicationService" && !it.hasAttribute("client") }) registerService(app, ext)

  ProjectManager.getInstance().onOpen = { project ->
    println("opened project ${project.basePath}")
    for (ext in extensions.filter { it.tagName == "projectService" && !it.hasAttribute("client") }) registerService(project, ext)
    for (ext in extensions.filter { it.tagName == "postStartupActivity" }) {
      createAndUse(ext.getAttribute("implementation")) { activity -> invoke(activity, listOf("execute", "runActivity"), project) }
    }
  }
  val project = ProjectManager.getInstance().loadAndOpenProject(args[0])

  for (ext in extensions.filter { it.tagName == "appStarter" }) {
    val implementation = ext.getAttribute("implementation")
    registeredStarters[implementation] = implementation
    if (ext.hasAttribute("id")) registeredStarters[ext.getAttribute("id")] = implementation
  }
  val handled = setOf("applicationService", "projectService", "postStartupActivity", "appStarter")
  for (ext in extensions.filter { it.tagName !in handled }) {
    val name = listOf("implementation", "implementationClass", "instance", "serviceImplementation").map(ext::getAttribute).firstOrNull { it.isNotEmpty() }
    val point = (ext.parentNode as Element).getAttribute("defaultExtensionNs") + "." + ext.tagName
    // Every other extension is created now, at start-up; the IDE creates an extension only when
    // its point is first asked for its extensions.
    if (name != null) createAndUse(name) { ExtensionPointName<Any>(point).registerExtension(it) }
  }
  for (group in descriptor.children(null).filter { it.tagName.endsWith("Listeners") }) {
    val bus = if (group.tagName == "projectListeners") project.messageBus else app.messageBus
    for (listener in group.children("listener")) {
      // Each listener is created at start-up; the IDE creates a declared listener only when the
      // first message on its topic arrives.
      @Suppress("UNCHECKED_CAST")
      createAndUse(listener.getAttribute("class")) { bus.connect().subscribe(Topic(Class.forName(listener.getAttribute("topic")) as Class<Any>), it) }
    }
  }
  for (action in descriptor.children("actions").flatMap { it.children("action") }) {
    createAndUse(action.getAttribute("class")) { ActionManager.getInstance().registerAction(action.getAttribute("id"), it as AnAction) }
  }

  val starterName = registeredStarters[args[1]]
  if (starterName == null) {
    println("no application starter registered as ${args[1]}")
    return
  }
  val starterArgs = args.drop(1)
  createAndUse(starterName) { starter ->
    invoke(starter, listOf("premain"), starterArgs)
    invoke(starter, listOf("start", "main"), starterArgs)
  }
}

/** Declares a client's service: it is created with that client's session, when one connects; none has here. */
private fun declareClientService(ext: Element) {
  val implementation = ext.getAttribute("serviceImplementation")
  try {
    val loader = Thread.currentThread().contextClassLoader
    val serviceClass = Class.forName(ext.getAttribute("serviceInterface").ifEmpty { implementation }, false, loader)
    ClientSessionsManager.declaredServices.add(ClientSessionsManager.ServiceDeclaration(
      ext.tagName == "projectService", ext.getAttribute("client"), serviceClass, Class.forName(implementation, false, loader)))
    println("registered $implementation for ${ext.getAttribute("client")} client sessions")
  }
  catch (e: Throwable) {
    reportFailure(implementation, e)
  }
}

private fun registerService(container: ComponentManager, ext: Element) {
  val implementation = ext.getAttribute("serviceImplementation")
  val serviceInterface = ext.getAttribute("serviceInterface").ifEmpty { implementation }
  try {
    container.registerService(Class.forName(serviceInterface), Class.forName(implementation))
    // Asking for the service creates it now, so a failing constructor shows up at start-up; the
    // IDE creates a service only when first asked for it, unless it is marked to preload.
    container.getService(Class.forName(serviceInterface))
    println("created $implementation")
  }
  catch (e: Throwable) {
    reportFailure(implementation, e)
  }
}

/** Creates [className] as the host creates an extension, then hands it to [use]; reports the outcome. */
private fun createAndUse(className: String, use: (Any) -> Unit) {
  try {
    val instance = ApplicationManager.getApplication().createInstance(Class.forName(className))
    println("created $className")
    use(instance)
  }
  catch (e: Throwable) {
    reportFailure(className, e)
  }
}

private fun reportFailure(className: String, e: Throwable) {
  var cause = e
  while ((cause is ExceptionInInitializerError || cause is java.lang.reflect.InvocationTargetException) && cause.cause != null) {
    cause = cause.cause!!
  }
  println("failed $className: $cause")
}

/** Calls the first of [names] that [target] has, with [argument], awaiting it where it suspends. */
private fun invoke(target: Any, names: List<String>, argument: Any) {
  val functions = target::class.memberFunctions
  val function = names.firstNotNullOfOrNull { name -> functions.firstOrNull { it.name == name && it.parameters.size == 2 } } ?: return
  println("${target::class.java.name}.${function.name}")
  runBlocking { if (function.isSuspend) function.callSuspend(target, argument) else function.call(target, argument) }
}

private fun Element.children(tag: String?): List<Element> {
  val nodes = childNodes
  return (0 until nodes.length).map(nodes::item).filterIsInstance<Element>().filter { tag == null || it.tagName == tag }
}
