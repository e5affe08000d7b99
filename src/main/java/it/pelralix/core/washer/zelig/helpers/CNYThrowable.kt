/*
 * A Throwable that also carries an integer error code; the two-argument constructor leaves the
 * cause null.
 */
package it.pelralix.core.washer.zelig.helpers

open class CNYThrowable : Throwable {

    val errorCcode: Int

    constructor(message: String, cause: Throwable?, errorCcode: Int): super(message, cause) {
        this.errorCcode = errorCcode
    }

    constructor(message: String, errorCcode: Int): this(message, null, errorCcode)
}
