/*
 * Names special burner functions by integer code; from() returns None for any unknown code, such
 * as 7.
 */
package it.pelralix.core.models.appliances

enum class HobJollyFunction(val value: Int) {
    None(0),
    KeepWarm(1),
    Melt(2),
    Simmer(3),
    Boil(4),
    Pause(5),
    Fry(6),
    Recipe(10);

    companion object {
        fun from(findValue: Int): HobJollyFunction = HobJollyFunction.values().firstOrNull { it.value == findValue } ?: HobJollyFunction.None
    }
}
