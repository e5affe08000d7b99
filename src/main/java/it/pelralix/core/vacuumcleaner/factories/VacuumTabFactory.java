/*
 * Maps a tab index to its fragment, built with newInstance(type): 0 gives stats, 1 gives
 * maintenance, 2 gives support.
 */
package it.pelralix.core.vacuumcleaner.factories;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import it.pelralix.core.vacuumcleaner.fragments.VacuumMaintenanceFragment;
import it.pelralix.core.vacuumcleaner.fragments.VacuumStatsFragment;
import it.pelralix.core.vacuumcleaner.fragments.VacuumSupportFragment;

public class VacuumTabFactory {

  public static Fragment instance(int fragmentNum, @NonNull String type){
    switch(fragmentNum) {
    case 0:
      return VacuumStatsFragment.newInstance(type);
    case 1:
      return VacuumMaintenanceFragment.newInstance(type);
    case 2:
      return VacuumSupportFragment.newInstance(type);
    default:
      // Any index outside 0–2 yields null, so callers must stay within that range.
      return null;
    }
  }

}
