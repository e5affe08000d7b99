package it.pelralix.core.interfaces;

/**
 * Result of the registration of a promo for an appliance.
 */
public interface RegisterPromoInterface {
    void onPromoRegistered(String createdPromoCode);

    void onPromoFailed(Throwable error);
}
