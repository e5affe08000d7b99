/*
 * Plain, non-parcelable type/res pair, defaulting to 0 and -1.
 */
package it.pelralix.core.vacuumcleaner.models;

public class VacuumMaintenanceInfoModel {
    public int type = 0;
    public int res = -1;
}
