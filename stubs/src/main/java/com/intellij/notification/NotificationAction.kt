// Stand-in for the host IDE platform's action offered by a notification balloon.
package com.intellij.notification

abstract class NotificationAction(val text: String)
