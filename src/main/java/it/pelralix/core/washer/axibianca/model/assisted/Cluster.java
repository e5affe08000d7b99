/*
 * Serializable model of one cluster of the assisted washing list. The five fields carrying
 * @SerializedName and @Expose map named JSON keys: text keys, a category, a super cluster and an
 * image name. The selection, disabled and value fields carry neither annotation and are changed
 * through their setters. Being Serializable, the whole object, runtime flags included, can travel
 * in an Intent or Bundle.
 */
package it.pelralix.core.washer.axibianca.model.assisted;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cluster implements Serializable {

    @SerializedName("cluster")
    @Expose
    private String mCluster;
    @SerializedName("category")
    @Expose
    private String mCategory;
    @SerializedName("superCluster")
    @Expose
    private String mSuperCluster;
    @SerializedName("image")
    @Expose
    private String mImageName;
    @SerializedName("name")
    @Expose
    private String mName;

    private boolean mSelected;
    private boolean mDisabled;
    private boolean mRecommended;
    private int value;

    public String getCluster() {
        return mCluster;
    }

    public void setCluster(String cluster) {
        this.mCluster = cluster;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public String getSuperCluster() {
        return mSuperCluster;
    }

    public void setSuperCluster(String superCluster) {
        this.mSuperCluster = superCluster;
    }

    public String getImageName() {
        return mImageName;
    }

    public void setImageName(String imageName) {
        this.mImageName = imageName;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public void setDisabled(boolean disabled) {
        this.mDisabled = disabled;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
