package it.haier.udp;

public final class R {

    private R() {}
}
