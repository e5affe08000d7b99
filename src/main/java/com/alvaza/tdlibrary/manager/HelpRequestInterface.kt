/*
 * Three request callbacks, each returning a String; only onRequestManual takes arguments.
 */
package com.alvaza.tdlibrary.manager

interface HelpRequestInterface {
    fun onRequestManual(interfaceType: String, connectivity: String, productType: String): String
    fun onRequestHelp(): String
    fun onRequestNumber(): String
}
