/*
 * Callbacks that the host of ErrorsFragment implements to close that fragment or to learn of a
 * dismissed warning.
 */
package it.pelralix.core.interfaces;

import it.pelralix.core.activities.appliances.ErrorsFragment;
import it.pelralix.core.models.appliances.CandyWarning;

/**
 * Host of ErrorsFragment.
 */
public interface FragmentErrorInterface {
    void closeError(ErrorsFragment errorsFragment);

    void dismissed(CandyWarning warning);
}
