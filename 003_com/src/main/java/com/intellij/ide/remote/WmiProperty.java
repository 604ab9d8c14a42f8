package com.intellij.ide.remote;

/**
 * The properties a Windows management query reads for the machine id. Their names are hidden data: the
 * code reaches them through the reflection tables, which are empty here.
 */
enum WmiProperty {
}
