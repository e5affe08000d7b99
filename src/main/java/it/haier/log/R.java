package it.haier.log;

public final class R {
    private R() {
    }
}
