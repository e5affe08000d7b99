package it.candy.simplyfi;

/**
 * R class of the simplyfi module, of which the sources hold only one binding class: its layout id,
 * in the same resource table as the other modules (pinned by the build like every shipped id).
 */
public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_simply_fi_launcher = 0x7f0d0186;
    }
}
