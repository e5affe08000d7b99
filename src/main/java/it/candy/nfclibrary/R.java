package it.candy.nfclibrary;

public final class R {
    private R(){
        // Avoid class instantiation through the private constructor.
    }
}
