/*
 * Holds an empty companion function e that takes no arguments and does nothing.
 */
package it.haier.log

class Log {
    companion object {
        fun e(){
        }
    }
}
