/*
 * Subclass of FileProvider with no behavior of its own.
 */
package it.pelralix.core.shared

import androidx.core.content.FileProvider

class CandyFileProvider : FileProvider()
