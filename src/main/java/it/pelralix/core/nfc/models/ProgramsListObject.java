package it.pelralix.core.nfc.models;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Tree node of the NFC program list. The type field decides how getLabel names the node and which
 * payload field a child carries; children holds the subtree.
 */
public class ProgramsListObject implements Serializable {

    //Tipi possibili
    public static final int MY_PROG = 0;
    public static final int MACHINE_PROGRAMS = 1;
    public static final int CUSTOM_AREA = 2;
    public static final int MMPROG = 3;
    public static final int MYPROGRAM = 4;
    /**
     * Type codes are not contiguous: no constant uses 5 or 6.
     */
    public static final int FILTER_BUTTON = 9;
    public static final int PROGRAM = 7;
    public static final int PLUS_BUTTON = 8;

    public CandyProgram candyProgram;//usato solo nel caso di MMProg

    public boolean isOpen;
    public boolean launchable;
    public String title;
    public String description;
    public String programType = null;
    //solo per NFCCustom
    public String label;
    public String key = null;

    public String plusButtonKey;

    public int icon;
    public int type;
    public boolean added;//vero se lprogramma è stato scelto tra le mie opzioni
    public boolean removable;//è cancellabile?

    //al meno uno tra i due storableModel e la lista customProgram é nullo
    public CandyWasherNFCStorableProgram storableModel;
    public CandyDishWasherNFCStorableProgram storableModelDW;
    public NFCCustomProgram customProgram;//usato solo nel caso di Custom

    //NUOVE SPECIFICHE
    protected NFCCustomProgramExtended customProgramExtended;

    public ArrayList<ProgramsListObject> children = new ArrayList<>();

    /**
     * The label starts as an empty string rather than null.
     */
    public ProgramsListObject(int type) {
        this.label = "";
        this.type = type;
    }

    /**
     * Always builds a CUSTOM_AREA node, whose getLabel returns labelVal exactly as given.
     */
    public ProgramsListObject(String labelVal, String key)
    {
        this.type = CUSTOM_AREA;
        this.label = labelVal;
        this.key = key;
    }


    public boolean isSpecial() {
        return type == MY_PROG;
    }

    /**
     * Only CUSTOM_AREA returns label. MY_PROG and MACHINE_PROGRAMS resolve string resources
     * through c. Every other type returns title, which stays null if it was never set.
     */
    public String getLabel (Context c)
    {
        switch (type) {
            case CUSTOM_AREA:
                return label;
            case MY_PROG:
                return c.getString(R.string.NFC_PROGRAMS_MENU_MY_PROGRAMS);
            case MACHINE_PROGRAMS:
                return c.getString(R.string.NFC_PROGRAMS_MENU_MACHINE_PROGRAMS);
            default:
                return title;
        }
    }

    /**
     * Aggiunge un Programma aggiunto a MyPrograms
     *
     * @param icon
     * @param title
     * @param description
     * @param launchable
     * @param added
     * @param removable
     * @param storableModel
     */
    public void addMyProgram(int icon, String title, String description, boolean launchable, boolean added, boolean removable, NFCCustomProgram storableModel) {
        ProgramsListObject pgm = new ProgramsListObject(MYPROGRAM);
        pgm.icon = icon;
        pgm.title = title;
        pgm.description = description;
        pgm.launchable = launchable;
        pgm.added = added;
        pgm.removable=removable;

        // Each child gets exactly one payload; here it is customProgram, on a MYPROGRAM node.
        pgm.storableModel = null;
        pgm.candyProgram = null;
        pgm.customProgram = storableModel;

        this.children.add(pgm);
    }

    /**
     * Matches on dbSerial and removes only the first match. Children without a customProgram,
     * including extended ones, are skipped. Nothing changes when no child matches.
     */
    public void removeMyProgram (NFCCustomProgram progToDelete)
    {
        int cind = -1;
        for (int i=0; i < this.children.size(); i++)
        {
            if(children.get(i).customProgram!=null) {
                if (children.get(i).customProgram.dbSerial == progToDelete.dbSerial) {
                    cind = i;
                    break;
                }
            }
        }
        if (cind>=0)
        {
            children.remove(cind);
        }
    }

    /**
     * The payload goes into customProgramExtended, so removeMyProgram never finds these children.
     */
    public void addMyProgramExtended(int icon, String title, String description, boolean launchable, boolean added, boolean removable, NFCCustomProgramExtended storableModel) {
        ProgramsListObject pgm = new ProgramsListObject(MYPROGRAM);
        pgm.icon = icon;
        pgm.title = title;
        pgm.description = description;
        pgm.launchable = launchable;
        pgm.added = added;
        pgm.removable=removable;

        pgm.storableModel = null;
        pgm.candyProgram = null;
        pgm.customProgram = null;
        pgm.customProgramExtended = storableModel;

        this.children.add(pgm);
    }

    /**
     * Aggiunge un Programma presente nei MMProg al nodo
     *
     * @param icon
     * @param title
     * @param description
     * @param launchable
     * @param added
     * @param removable
     * @param candyProgram
     */
    public void addMachineProgram(int icon, String title, String description, boolean launchable, boolean added, boolean removable, CandyProgram candyProgram) {
        // MMPROG child; only candyProgram is set.
        ProgramsListObject pgm = new ProgramsListObject(MMPROG);
        pgm.icon = icon;
        pgm.title = title;
        pgm.description = description;
        pgm.launchable = launchable;
        pgm.added = added;
        pgm.removable=removable;

        pgm.storableModel = null;
        pgm.candyProgram = candyProgram;
        pgm.customProgram = null;

        this.children.add(pgm);
    }

    /**
     * Aggiunge un Programma al nodo
     *
     * @param icon
     * @param title
     * @param description
     * @param launchable
     * @param added
     * @param removable
     * @param storableModel
     */
    public void addProgram(int icon, String title, String description, boolean launchable, boolean added, boolean removable, CandyWasherNFCStorableProgram storableModel) {
        ProgramsListObject pgm = new ProgramsListObject(PROGRAM);
        pgm.icon = icon;
        pgm.title = title;
        pgm.description = description;
        pgm.launchable = launchable;
        pgm.added = added;
        pgm.removable = removable;

        pgm.storableModel = storableModel;
        pgm.candyProgram = null;
        pgm.customProgram = null;

        this.children.add(pgm);
    }

    /**
     * The dishwasher overload fills storableModelDW and leaves storableModel null. Both overloads
     * create PROGRAM children.
     */
    public void addProgram(int icon, String title, String description, boolean launchable, boolean added, boolean removable, CandyDishWasherNFCStorableProgram storableModel) {
        ProgramsListObject pgm = new ProgramsListObject(PROGRAM);
        pgm.icon = icon;
        pgm.title = title;
        pgm.description = description;
        pgm.launchable = launchable;
        pgm.added = added;
        pgm.removable = removable;

        pgm.storableModelDW = storableModel;
        pgm.candyProgram = null;
        pgm.customProgram = null;

        this.children.add(pgm);
    }

    /**
     * removable keeps its default false, so addedChildren always includes plus-button children.
     */
    public void addPlusButton (String addKey)
    {
        ProgramsListObject pgm = new ProgramsListObject(PLUS_BUTTON);
        pgm.plusButtonKey=addKey;
        this.children.add(pgm);
    }


    /**
     * Ritorna la lista dei children che sono stati aggiunti al nodo, quindi che fanno parte (lato potrebbe ancora essere chiuso!, ma non descrive il nodo delle aree e simili, ma il nodo effettivo).
     * In pratica, regmuove tutti i children che non sono stati aggiunti.
     */
    public Collection<? extends ProgramsListObject> addedChildren() {
        // A child counts as added if added is true or if it is not removable. Any child never
        // marked removable is therefore always included.
        List<ProgramsListObject> result = new ArrayList<>();
        for (ProgramsListObject pa : this.children) {
            if(pa.added || !pa.removable) {//per gestire le aree non cancellabili
                result.add(pa);
            }
        }

        return result;
    }

    /**
     * Ritorna la lista dei children che possono essere aggiunti al nodo, quindi NON sono aggiunti al nodo.
     * ATTENZIONE, É VERO SOLO SE SIAMO IN UN NODO DI TIPO PROGRAM.
     */
    public List<ProgramsListObject> addableChildren()
    {
        List<ProgramsListObject> result = new ArrayList<>();
        for (ProgramsListObject pa : this.children) {
            // Only PROGRAM children qualify; a MYPROGRAM or MMPROG child is never addable, even
            // when not added.
            if(pa.type==PROGRAM && !pa.added) {
                result.add(pa);
            }
        }

        return result;
    }

    public String getDescription() {
        return description;
    }

    public NFCCustomProgramExtended getCustomProgramExtended() {
        return customProgramExtended;
    }

    public void setCustomProgramExtended(NFCCustomProgramExtended customProgramExtended) {
        this.customProgramExtended = customProgramExtended;
    }


}
