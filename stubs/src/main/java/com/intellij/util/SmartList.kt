// Stand-in for the host IDE platform's SmartList: a list (here a plain array list).
package com.intellij.util

class SmartList<E> : ArrayList<E>()
