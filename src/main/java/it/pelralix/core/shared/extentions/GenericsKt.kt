package it.pelralix.core.shared.extentions

/**
 * Runs block when this is null (T.guard { .. }) and returns this.
 */
fun <T : Any?> T.guard(block: T.() -> Unit): T {
    // The block runs only for a null receiver, so this is null inside it.
    if (this == null) {
        this.block()
    }
    return this
}
