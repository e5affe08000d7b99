/*
 * Maps an appliance's interface-type string to a washer family and offers boolean checks built on
 * that mapping. fromInterfaceType does the parsing, and every isX check except isZelig re-parses
 * the string and compares the result. supportsNewStatistics combines three of those checks.
 * Strings that match nothing become TYPE_3D, so they fail every family check.
 */
package it.pelralix.core.washer.axibianca.model

enum class WasherInterfaceType {
    TYPE_3D,
    TYPE_4D,
    TYPE_3D_DUAL,
    TYPE_3D_DUAL_BI,
    TYPE_3D_DUAL_TOP,
    TYPE_3D_DUAL_KPAD,
    TYPE_3D_DUAL_KPAD_TOP,
    TYPE_4D_DUAL,
    TYPE_4D_DUAL_KPAD,
    RAPIDO,
    BIANCA,
    AXI,
    XCARE,
    HWASH_300,
    SMARTPRO,
    BRAVA,
    HWASH_700;

    companion object {
        /**
         * First tries an exact match on the uppercased string for the 3D and 4D variants, so
         * "3d_dual" gives TYPE_3D_DUAL. Failing that, it looks for family names in the order
         * listed, and the first one found wins. Anything else, including an empty string, gives
         * TYPE_3D.
         */
        fun fromInterfaceType(interfaceType: String) : WasherInterfaceType {
            return when(interfaceType.uppercase()) {
                "3D" -> TYPE_3D

                "4D" -> TYPE_4D

                "3D_DUAL" -> TYPE_3D_DUAL

                "3D_DUAL_BI" -> TYPE_3D_DUAL_BI

                "3D_DUAL_TOP" -> TYPE_3D_DUAL_TOP

                "3D_DUAL_KPAD" -> TYPE_3D_DUAL_KPAD

                "3D_DUAL_KPAD_TOP" -> TYPE_3D_DUAL_KPAD_TOP

                "4D_DUAL" -> TYPE_4D_DUAL

                "4D_DUAL_KPAD" -> TYPE_4D_DUAL_KPAD

                else -> {
                    // Fall back to matching on a family name contained in the interface type
                    when {
                        // Because RAPIDO is tested first, a string containing both "RAPIDO" and
                        // "BIANCA" maps to RAPIDO.
                        interfaceType.contains("RAPIDO", true) -> RAPIDO

                        interfaceType.contains("BIANCA", true) -> BIANCA

                        // A "RED_DEVIL" substring maps to AXI, not to a family of that name.
                        interfaceType.contains("RED_DEVIL", true) -> AXI

                        interfaceType.contains("XCARE", true) -> XCARE

                        // The substring tested has no underscore, so "HWASH_300" does not match
                        // here and falls through to TYPE_3D.
                        interfaceType.contains("HWASH300", true) -> HWASH_300

                        interfaceType.contains("SMARTPRO", true) -> SMARTPRO

                        interfaceType.uppercase().contains("BRAVA") -> BRAVA

                        interfaceType.uppercase().contains("HWASH700") -> HWASH_700

                        else -> TYPE_3D
                    }
                }
            }
        }

        /**
         * True only for the SMARTPRO, XCARE and HWASH_300 families. Each check parses the string
         * again, so the string may be parsed up to three times.
         */
        fun supportsNewStatistics(interfaceType: String): Boolean {
            return isSmartPro(interfaceType) ||
                    isXCare(interfaceType) ||
                    isHWash300(interfaceType)
        }

        /**
         * Does not use the enum mapping; it looks for "_zelig" anywhere in the string, ignoring
         * case, so "bianca_zelig" is both Zelig and BIANCA.
         */
        fun isZelig(interfaceType: String): Boolean {
            return interfaceType.contains("_zelig", true)
        }

        fun isRapido(interfaceType: String): Boolean {
            return fromInterfaceType(interfaceType) == RAPIDO
        }

        fun isBrava(interfaceType: String): Boolean {
            return fromInterfaceType(interfaceType) == BRAVA
        }

        fun isHWash700(interfaceType: String): Boolean {
            return fromInterfaceType(interfaceType) == HWASH_700
        }

        fun isBianca(interfaceType: String): Boolean {
            return fromInterfaceType(interfaceType) == BIANCA
        }

        fun isAxi(interfaceType: String): Boolean {
            return fromInterfaceType(interfaceType) == AXI
        }

        fun isXCare(interfaceType: String): Boolean {
            return fromInterfaceType(interfaceType) == XCARE
        }

        fun isHWash300(interfaceType: String): Boolean {
            return fromInterfaceType(interfaceType) == HWASH_300
        }

        fun isSmartPro(interfaceType: String): Boolean {
            return fromInterfaceType(interfaceType) == SMARTPRO
        }
    }
}
