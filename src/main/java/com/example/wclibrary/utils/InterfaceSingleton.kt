package com.example.wclibrary.utils

import com.example.wclibrary.manager.HelpRequestInterface

/**
 * Holds the one HelpRequestInterface the host app registers through WineCoolerManager. It is null
 * until then.
 */
object InterfaceSingleton {
    @JvmStatic
    var INSTANCE: HelpRequestInterface? = null
}
