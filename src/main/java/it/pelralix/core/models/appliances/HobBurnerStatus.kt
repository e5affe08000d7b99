/*
 * Maps a burner's integer status code to a named state; from() falls back to Off for any unknown
 * code, so 99 gives Off.
 */
package it.pelralix.core.models.appliances

enum class HobBurnerStatus(val value: Int) {
    Off(0),
    Working(1),
    KeepingWarm(11),
    Melting(12),
    Simmering(13),
    Boiling(14),
    Pause(15),
    Frying(16),
    Recipe(20),
    Hot(101),
    MissingPot(102),
    Error(200);

    companion object {
        fun from(findValue: Int): HobBurnerStatus = HobBurnerStatus.values().firstOrNull { it.value == findValue } ?: HobBurnerStatus.Off
    }
}
