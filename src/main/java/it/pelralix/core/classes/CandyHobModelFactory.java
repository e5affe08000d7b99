/*
 * Converts a hob zone into a CandyHobModel holding a numeric status code plus the zone's power,
 * hours and minutes.
 */
package it.pelralix.core.classes;

import it.pelralix.core.models.appliances.CandyHobModel;
import it.pelralix.core.models.appliances.CandyHobZone;

public class CandyHobModelFactory{

    public static CandyHobModel getHobModel(CandyHobZone zoneModel){

        CandyHobModel bean = new CandyHobModel();

        bean.currentStatus = getStatus(zoneModel);
        bean.power = zoneModel.getPower();
        bean.minutes = zoneModel.getMinutes();
        bean.hours = zoneModel.getHours();
        return bean;
    }

    //STATUS: 0: OFF -- 1: ON -- 2:WARMING -- 3:HOT -- 4:NO_PAN -- 5:ERROR
    private static int getStatus(CandyHobZone zoneModel) {
        if(zoneModel.getError() != null) { //-- ERROR --
            return 5;
        }else if(zoneModel.isKeepingWarm()){ //-- WARMING --
            if (zoneModel.getHasPan()) {
                return  2;
            }else{
                return  4;
            }
        }else if(zoneModel.isOn()){//-- ON --
            if (zoneModel.getHasPan()) {
                return  1;
            }else{
                return  4;
            }
        }else if(zoneModel.isHot()){ //-- HOT --
            return  3;
        }else{ //-- OFF --
            return  0;
        }
    }
}
