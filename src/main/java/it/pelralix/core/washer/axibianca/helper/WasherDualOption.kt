/*
 * Gives each option a distinct power-of-two bit, so several combine in one mask and are tested
 * independently.
 */
package it.pelralix.core.washer.axibianca.helper

internal enum class WasherDualOption(val rawValue: Int) {
    WasherDualOptionPreWash(1),
    WasherDualOptionHygiene(2),
    WasherDualOptionAntiCrease(4),
    WasherDualOptionGoodNight(8),
    WasherDualOptionRinse1(16),
    WasherDualOptionRinse2(32),
    WasherDualOptionRinse3(64),
    WasherDualOptionAcquaplus(128)
}
