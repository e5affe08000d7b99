/*
 * Error entry shown with a title and text, plus an optional detail model.
 */
package it.pelralix.core.vacuumcleaner.models;

public class VacuumMaintenanceErrorModel {

    public String text;
    public String title;
    public boolean showMore = false;
    public VacuumMaintenanceDetailModel detail;
}
