/*
 * Extends the program row with a washer-dryer label telling whether the program washes, dries or
 * does both. The base binding runs first, then the label is chosen from whichever model the item
 * carries for its type. When no model or flag matches, the label keeps its earlier text.
 */
package it.pelralix.core.nfc.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.models.programs.CandyWasherDryerNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherDryerProgram;
import it.pelralix.core.nfc.adapters.NFCProgramsAdapter;
import it.pelralix.core.nfc.models.NFCWDCustomProgram;
import it.pelralix.core.nfc.models.ProgramsListObject;

public class ProgramWDCellViewHolder extends ProgramCellViewHolder {

    private final TextView typeText;

    public ProgramWDCellViewHolder(View convertView, Context ctx) {

        super(convertView, ctx);

        this.typeText = (TextView) convertView.findViewById(R.id.cell_nfc_program_type);

    }


    @Override
    public void initWith(ProgramsListObject __item, Context ctx, NFCProgramsAdapter.NFCProgramsDelegate delegate) {

        super.initWith(__item, ctx, delegate);

        // Types 3 and 7 read from a CandyWasherDryerProgram first and fall back to the storable
        // model only when that is absent or of another class.
        if (__item.type == 3 || __item.type == 7) {

            if (__item.candyProgram != null && __item.candyProgram instanceof CandyWasherDryerProgram) {

                CandyWasherDryerProgram currentProgram = (CandyWasherDryerProgram) __item.candyProgram;

                // Wash-and-dry is tested first, because a program with both flags would otherwise
                // be labelled as wash only.
                if (currentProgram.isWash() && currentProgram.isDry()) {

                    this.typeText.setText(R.string.NFC_WASHERDRYER_WASH_OR_DRY_WASH_AND_DRY);

                } else if (currentProgram.isWash()) {

                    this.typeText.setText(R.string.NFC_WASHERDRYER_WASH_OR_DRY_WASH);

                } else if (currentProgram.isDry()) {

                    this.typeText.setText(R.string.NFC_WASHERDRYER_WASH_OR_DRY_DRY);
                }
            }
            else if (__item.storableModel != null && __item.storableModel instanceof CandyWasherDryerNFCStorableProgram) {

                CandyWasherDryerNFCStorableProgram cwdNfcStorable = (CandyWasherDryerNFCStorableProgram) __item.storableModel;

                // The storable model gives only wash or dry, and wash is checked first.
                if (cwdNfcStorable.isWash()) {

                    this.typeText.setText(R.string.NFC_WASHERDRYER_WASH_OR_DRY_WASH);

                } else if (cwdNfcStorable.isDry()) {

                    this.typeText.setText(R.string.NFC_WASHERDRYER_WASH_OR_DRY_DRY);
                }
            }

        } else if (__item.type == 4) {

            if (__item.customProgram != null && __item.customProgram instanceof NFCWDCustomProgram) {

                NFCWDCustomProgram currentProgram = (NFCWDCustomProgram) __item.customProgram;

                // Wash is checked before wash-and-dry, so a custom program reporting both is
                // labelled as wash.
                if (currentProgram.isWash()) {

                    this.typeText.setText(R.string.NFC_WASHERDRYER_WASH_OR_DRY_WASH);

                } else if (currentProgram.isWashDry()) {

                    this.typeText.setText(R.string.NFC_WASHERDRYER_WASH_OR_DRY_WASH_AND_DRY);
                }
            }
        }
    }
}
