/*
 * Parcelable support-menu entry holding a type, int title and detail, a URL, an icon resource and
 * optional child entries of the same class, so the whole tree is parcelled recursively.
 */
package it.pelralix.core.vacuumcleaner.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VacuumSupportModel implements Parcelable {

    public int type = 0;
    public int title;
    public String url;
    public int resourceIcon;
    public int detail;
    public List<VacuumSupportModel> children;

    public VacuumSupportModel (){}

    /**
     * Reads type, title, url, resourceIcon, detail and then children, in the same order
     * writeToParcel writes them. Children are rebuilt through CREATOR, so each nested entry goes
     * through this constructor.
     */
    protected VacuumSupportModel(Parcel in) {
        type = in.readInt();
        title = in.readInt();
        url = in.readString();
        resourceIcon = in.readInt();
        detail = in.readInt();
        children = in.createTypedArrayList(VacuumSupportModel.CREATOR);
    }

    public static final Creator<VacuumSupportModel> CREATOR = new Creator<VacuumSupportModel>() {
        @Override
        public VacuumSupportModel createFromParcel(Parcel in) {
            return new VacuumSupportModel(in);
        }

        @Override
        public VacuumSupportModel[] newArray(int size) {
            return new VacuumSupportModel[size];
        }
    };

    /**
     * Leaves children null; the caller attaches them afterwards.
     */
    public VacuumSupportModel(int type, int title, String url, int resourceIcon, int detail) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.resourceIcon = resourceIcon;
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 249432840;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(title);
        dest.writeString(url);
        dest.writeInt(resourceIcon);
        dest.writeInt(detail);
        // A null children list is written as a null marker and read back as null.
        dest.writeTypedList(children);
    }
}
