/*
 * Parcelable maintenance detail: a title, a typed list of item models, and an optional nested
 * moreInfo detail of the same class, so details can form a chain that is parcelled recursively.
 */
package it.pelralix.core.vacuumcleaner.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VacuumMaintenanceDetailModel implements Parcelable {

    public String title;

    public List<VacuumMaintenanceDetailItemModel> items;

    public VacuumMaintenanceDetailModel moreInfo;

    public VacuumMaintenanceDetailModel() {
    }

    /**
     * Reads title, then items, then moreInfo, matching the write order. Items are rebuilt through
     * the item CREATOR, and a null moreInfo written by writeParcelable comes back as null.
     */
    public VacuumMaintenanceDetailModel(Parcel in) {
        title = in.readString();
        items = in.createTypedArrayList(VacuumMaintenanceDetailItemModel.CREATOR);
        moreInfo = in.readParcelable(VacuumMaintenanceDetailModel.class.getClassLoader());
    }

    public static final Creator<VacuumMaintenanceDetailModel> CREATOR = new Creator<VacuumMaintenanceDetailModel>() {
        @Override
        public VacuumMaintenanceDetailModel createFromParcel(Parcel in) {
            return new VacuumMaintenanceDetailModel(in);
        }

        @Override
        public VacuumMaintenanceDetailModel[] newArray(int size) {
            return new VacuumMaintenanceDetailModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(items);
        // Writing moreInfo recurses through this same method for each nested detail.
        dest.writeParcelable(moreInfo, flags);
    }

    @Override
    public int describeContents() {
        return -1180115661;
    }
}
