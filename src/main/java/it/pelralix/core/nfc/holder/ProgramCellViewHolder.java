/*
 * Binds one row of the NFC programs list to its title, description, icon and up to three icon
 * buttons, laying it out by the item's numeric type. Type 4 gets start, edit and remove buttons
 * reporting indexes 0, 1 and 2. Type 3 gets only start. Type 7 gets start plus, if removable, a
 * remove button reporting index 1. The button delegates read the item field when tapped, so they
 * always report the last item bound to this holder. An item of any other type leaves the row's
 * views as they were.
 */
package it.pelralix.core.nfc.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.nfc.adapters.NFCProgramsAdapter;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.models.ProgramsListObject;

/**
 * <p>CellViewholder, get the ListAdapter cell view, and set responder to event on cell items.</p>
 */
public class ProgramCellViewHolder {

    private final ImageView icon;
    private final TextView title;
    private final TextView descr;

    private final CandyButtonWithIcon button0;
    private final CandyButtonWithIcon button1;
    private final CandyButtonWithIcon button2;

    /**
     * The last bound item, read by the button callbacks at tap time. Rebinding a recycled row
     * therefore redirects its buttons to the new item.
     */
    private ProgramsListObject item;

    public ProgramCellViewHolder(View convertView, Context ctx) {

        this.icon = (ImageView) convertView.findViewById(R.id.cell_nfc_program_icon);
        this.title = (TextView) convertView.findViewById(R.id.cell_nfc_program_title);
        // Fonts are applied once here because the holder is built once per row view and rebound
        // many times.
        CandyUIUtility.setFontBoldNFC(this.title, ctx);

        this.descr = (TextView) convertView.findViewById(R.id.cell_nfc_program_descr);
        CandyUIUtility.setFontNFC(this.descr, ctx);

        this.button0 = (CandyButtonWithIcon) convertView.findViewById(R.id.cell_nfc_program_button_0);
        this.button1 = (CandyButtonWithIcon) convertView.findViewById(R.id.cell_nfc_program_button_1);
        this.button2 = (CandyButtonWithIcon) convertView.findViewById(R.id.cell_nfc_program_button_2);
    }


    public void initWith(final ProgramsListObject __item, Context ctx, final NFCProgramsAdapter.NFCProgramsDelegate delegate) {

        // Type 4 rows use the same index order as their buttons: 0 start, 1 edit, 2 remove.
        if (__item.type == 4) {

            String title = __item.title;
            this.title.setText(title);

            this.item = __item;

            // The icon is set directly from its resource id, with no check for 0.
            this.icon.setImageResource(__item.icon);

            this.button0.init(R.drawable.program_start,
                    ctx.getString(R.string.NFC_CREATE_PROGRAM_SELECT_PROGRAM),
                    new CandyButtonWithIcon.CandyButtonDelegate() {
                        @Override
                        public void onTappedButton(View v) {

                            if (delegate != null) {

                                // The delegate may be null, and then taps are ignored.
                                delegate.onButtonTapped(0, item);
                            }
                        }
                    });

            this.button1.init(R.drawable.program_edit,
                    ctx.getString(R.string.NFC_PROGRAM_EDIT_PROGRAM),
                    new CandyButtonWithIcon.CandyButtonDelegate() {

                        @Override
                        public void onTappedButton(View v) {

                            if (delegate != null) {

                                delegate.onButtonTapped(1, item);
                            }
                        }
                    });

            this.button2.init(R.drawable.program_remove,
                    ctx.getString(R.string.NFC_PROGRAMS_REMOVE_PROGRAM),
                    new CandyButtonWithIcon.CandyButtonDelegate() {

                        @Override
                        public void onTappedButton(View v) {

                            if (delegate != null) {

                                delegate.onButtonTapped(2, item);
                            }
                        }
                    });

            CandyUIUtility.setFontNFC(this.button0.getTextView(), ctx);
            CandyUIUtility.setFontNFC(this.button1.getTextView(), ctx);
            CandyUIUtility.setFontNFC(this.button2.getTextView(), ctx);

        } else if (__item.type == 3) {

            String descr = __item.description;
            String title = __item.title;

            this.title.setText(title);

            this.item = __item;

            // An icon id of 0 is skipped, so the image view is not loaded for that item.
            if (__item.icon != 0) {

                Picasso.with(ctx)
                        .load(__item.icon)
                        .noFade()
                        .into(this.icon);
            }

            // Null or empty descriptions are written as "", so a recycled row never keeps the
            // previous item's text.
            if (descr != null && !descr.isEmpty()) {

                this.descr.setText(descr);

            } else {

                this.descr.setText("");
            }

            this.button0.init(R.drawable.program_start,
                    ctx.getString(R.string.NFC_CREATE_PROGRAM_SELECT_PROGRAM),
                    new CandyButtonWithIcon.CandyButtonDelegate() {
                        @Override
                        public void onTappedButton(View v) {

                            if (delegate != null) {

                                delegate.onButtonTapped(0, item);
                            }
                        }
                    });

            CandyUIUtility.setFontNFC(this.button0.getTextView(), ctx);

            // These rows offer only the start action, so the other two buttons are hidden.
            if (button1 != null) {
                button1.setVisibility(View.GONE);
            }

            if (button2 != null) {
                button2.setVisibility(View.GONE);
            }

        } else if (__item.type == 7) {

            String title = __item.title;
            String descr = __item.description;
            int icon = __item.icon;

            // The literal text "null", in any letter case, is treated as having no description.
            if (descr != null && descr.equalsIgnoreCase("null")) {
                descr = "";
            }

            this.title.setText(title);

            this.item = __item;

            this.descr.setText(descr);

            // If Picasso throws while loading the icon id, the download icon is loaded instead.
            try {

                Picasso.with(ctx)
                        .load(icon)
                        .noFade()
                        .into(this.icon);

            } catch (Exception ex) {

                Picasso.with(ctx)
                        .load(R.drawable.program_icon_download)
                        .noFade()
                        .into(this.icon);
            }

            this.button0.init(R.drawable.program_start,
                    ctx.getString(R.string.NFC_CREATE_PROGRAM_SELECT_PROGRAM),
                    new CandyButtonWithIcon.CandyButtonDelegate() {
                        @Override
                        public void onTappedButton(View v) {

                            if (delegate != null) {

                                delegate.onButtonTapped(0, item);
                            }
                        }
                    });

            CandyUIUtility.setFontNFC(this.button0.getTextView(), ctx);

            // For type 7 the remove action sits on button1 and reports index 1, not 2 as in type
            // 4. The delegate has to tell them apart by the item's type.
            boolean canBeRemoved = __item.removable;

            if (canBeRemoved) {

                this.button1.setVisibility(View.VISIBLE);

                this.button1.init(R.drawable.program_remove,
                        ctx.getString(R.string.NFC_PROGRAMS_REMOVE_PROGRAM),
                        new CandyButtonWithIcon.CandyButtonDelegate() {

                            @Override
                            public void onTappedButton(View v) {

                                if (delegate != null) {

                                    delegate.onButtonTapped(1, item);
                                }
                            }
                        });

                CandyUIUtility.setFontNFC(this.button1.getTextView(), ctx);
            }
            else{
                // Non-removable rows hide button1. Removable ones make it visible again, because a
                // recycled row may have hidden it.
                this.button1.setVisibility(View.GONE);
            }
        }
    }
}
