package it.pelralix.core.models.appliances;

/**
 * One tumble dryer time level: its label (replaced by the hh:mm text once built) and the level
 * value sent to the appliance.
 */
class TDLevel {
    String title;
    int level;

    TDLevel(String title, int level) {
        this.title = title;
        this.level = level;
    }
}
