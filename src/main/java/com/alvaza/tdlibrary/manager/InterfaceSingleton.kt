/*
 * Holds one process-wide, nullable HelpRequestInterface that Java code can read and set through
 * static accessors.
 */
package com.alvaza.tdlibrary.manager

object InterfaceSingleton {
    @JvmStatic
    var INSTANCE: HelpRequestInterface? = null
}
