package it.pelralix.core.models.appliances;

/**
 * Plain bean with the state of one hob zone, built by CandyHobModelFactory and drawn by
 * CandyHobSingleView.
 */
public class CandyHobModel {
    //STATUS: 0: OFF -- 1: ON -- 2:WARMING -- 3:HOT -- 4:NO_PAN -- 5:ERROR
    public int currentStatus = 0;
    public int power = 0;
    public int minutes = 0;
    public int hours = 0;
    public boolean isCombined = false;
}
