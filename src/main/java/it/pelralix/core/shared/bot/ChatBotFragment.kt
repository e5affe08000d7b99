package it.pelralix.core.shared.bot

/**
 * Identifies the record-audio permission request when its result comes back.
 */
private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
