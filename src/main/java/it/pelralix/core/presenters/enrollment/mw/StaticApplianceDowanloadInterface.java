/*
 * Callback with two no-argument methods that report completion or failure; neither passes any
 * data.
 */
package it.pelralix.core.presenters.enrollment.mw;

public interface StaticApplianceDowanloadInterface {

    void onCompleted();

    void onFailure();

}
