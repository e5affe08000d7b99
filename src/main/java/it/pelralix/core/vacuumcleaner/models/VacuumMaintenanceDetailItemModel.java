/*
 * Parcelable pair of ints, type and res, with defaults 0 and -1, so it can be passed between
 * Android components.
 */
package it.pelralix.core.vacuumcleaner.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VacuumMaintenanceDetailItemModel implements Parcelable {

    public int type = 0;
    public int res = -1;

    public VacuumMaintenanceDetailItemModel (){}

    /**
     * Fields must be read in the same order that writeToParcel writes them, type then res; any
     * other order would swap the two values.
     */
    public VacuumMaintenanceDetailItemModel(Parcel in) {
        type = in.readInt();
        res = in.readInt();
    }

    public static final Creator<VacuumMaintenanceDetailItemModel> CREATOR = new Creator<VacuumMaintenanceDetailItemModel>() {
        @Override
        public VacuumMaintenanceDetailItemModel createFromParcel(Parcel in) {
            return new VacuumMaintenanceDetailItemModel(in);
        }

        @Override
        public VacuumMaintenanceDetailItemModel[] newArray(int size) {
            return new VacuumMaintenanceDetailItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return -1180115661;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(res);
    }
}
