/*
 * Describes a dryer variant parsed from an interface-type string.
 * createDryerModelFromInterfaceType splits the string and falls back to defaults when it is
 * malformed. It derives the brand, new-model flag and display name from the aesthetic token
 * through extractBasicDryerInfos, then returns a new DryerModel built with the private
 * constructor. Getters expose these fields, and supportsDelayHalfHaour combines the new-model flag
 * with the electronic token.
 */
package com.alvaza.tdlibrary.models;

import android.content.Context;
import android.widget.Toast;

public class DryerModel {
    private boolean mIsNewModel;
    private String mAestetic;
    private String mDescription;
    private String mTechnology;
    private String mTankPosition;
    private Brand mBrand;
    private Context mContext;
    private String mElectronic;

    /**
     * Sets only the context; the other fields stay null or false until
     * createDryerModelFromInterfaceType runs. The context is used only for the warning toast.
     */
    public DryerModel(Context context){
        mContext = context;
    }

    private  DryerModel(String aesthetic, Brand brand, boolean isNewModel, String electonic,String technology,  String tankposition, String description){
        mAestetic = aesthetic;
        mBrand = brand;
        mIsNewModel = isNewModel;
        mElectronic = electonic;
        mTechnology =technology;
        mTankPosition =  tankposition;
        mDescription =  description;
        }

    /**
     * Expects TD_aesthetic_electronic_technology_tank in any case. For example,
     * "td_rapido_5d_hp_none" gives RAPIDO, 5D, HP and NONE, the Candy brand, a new model and the
     * description "Rapid'ò". A null argument throws from toUpperCase.
     */
    public DryerModel createDryerModelFromInterfaceType(String interfaceType){
        final String aesthetic;
        final String electronic;
        final String technology;
        final String tankposition;

        String[] items = interfaceType.toUpperCase().split("_");

        // items[0] always exists because split returns at least one element. Any count other than
        // five, such as TD_AXI_3D_HP, takes the default branch.
        if (items[0].equals("TD") && items.length==5){
            aesthetic =items[1];
            electronic=items[2];
            technology = items[3];
            tankposition = items[4];
        } else {
            Toast.makeText(mContext, "WRONG interface_type parameter. FW problem? Proceeding anyway.", Toast.LENGTH_SHORT).show();
            aesthetic ="BIANCA";
            electronic="3D";
            technology = "HP";
            tankposition = "NONE";
        }
        mAestetic=aesthetic;
        mElectronic=electronic;
        mTechnology=technology;
        mTankPosition=tankposition;
        extractBasicDryerInfos(aesthetic);

        // The returned copy carries no Context, while this receiver also keeps the parsed fields.
        DryerModel dryerModel= new DryerModel(mAestetic,mBrand,mIsNewModel,electronic,technology, tankposition, mDescription);

        return dryerModel;
    }

    private void extractBasicDryerInfos(String aestetic){

      // Any aesthetic not listed maps to Candy, an old model and the description Missingno.
      switch (aestetic){
          case "BIANCA":
              mBrand= Brand.CANDY;
              mIsNewModel=false;
              mDescription="Bianca";
              break;
          case  "RAPIDO":
              mBrand= Brand.CANDY;
              mIsNewModel=true;
              mDescription="Rapid'ò";
             break;
          case  "AXI":
              mBrand= Brand.HOOVER;
              mIsNewModel=false;
              mDescription="AXI";
             break;
        case "NEXI":
            mBrand= Brand.HOOVER;
            mIsNewModel=true;
            mDescription="Nexi";
            break;
          case "NEXT":
              mBrand= Brand.HOOVER;
              mIsNewModel=true;
              mDescription="Next";
              break;
          case  "XCARE":
              mBrand= Brand.HOOVER;
              mIsNewModel=true;
              mDescription="Link X-Care";
             break;
          case  "SMARTPRO":
              mBrand= Brand.CANDY;
              mIsNewModel=true;
              mDescription="Smart Pro";
              break;
          case  "HDRY500":
              mBrand=Brand.HOOVER;
              mIsNewModel=true;
              mDescription="H-Dry 500";
              break;
          default:
              mBrand= Brand.CANDY;
              mIsNewModel=false;
              mDescription="Missingno";
              break;
      }
    }

    public String getAestetic(){
        return mAestetic;
    }

    public String getModelDescription() {
        return mDescription;
    }

    public String getTechnology(){ return  mTechnology;}

    public String getTankPosition(){ return mTankPosition;}

    public boolean isNewModel(){
        return mIsNewModel;
    }
    /**
     * True only for new models whose electronic token is 5D in any case, such as RAPIDO with 5D.
     * The fallback path's 3D gives false.
     */
    public boolean supportsDelayHalfHaour(){
        if (!mIsNewModel) return  false;
        if (mElectronic.equalsIgnoreCase("5d")) return true;
        return false;
    }
    public boolean isCandy(){
        return mBrand == Brand.CANDY;
    }

}
