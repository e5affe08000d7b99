/*
 * Contract of three no-argument methods, each returning a String, for help, number and manual
 * requests.
 */
package com.example.wclibrary.manager

interface HelpRequestInterface {
    fun onRequestHelp(): String
    fun onRequestNumber(): String
    fun onRequestManual(): String
}
