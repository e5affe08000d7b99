/*
 * Shows a list of appliance messages in a fragment and turns taps on each row into dismissals or
 * delegate callbacks. onCreateView reads the list from the arguments under "messages", builds the
 * adapter and takes the host activity as the FragmentMessageInterface delegate. The inner adapter
 * reads the fragment's messages field directly, so replacing or shrinking that list and then
 * calling notifyDataSetChanged is what changes the screen. For each row the adapter picks a layout
 * from the message's code, type, flags or class, and stores the matching holder in the row's tag.
 * It wires the row's buttons to fragment methods that mark the message dismissed, remove it and
 * report to the delegate, and several of those methods ask the delegate to close once the last
 * message is gone.
 */
package it.pelralix.core.activities.appliances;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.interfaces.FragmentMessageInterface;
import it.pelralix.core.models.appliances.CandyMessage;
import it.pelralix.core.models.appliances.CandyTDDryngManagerLevelReachedMessage;
import it.pelralix.core.models.appliances.CandyTDOpenedDoorMessage;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;

/**
 * Row buttons get their own anonymous listeners in the adapter rather than going through this
 * class's onClick.
 */
public class MessagesFragment extends Fragment implements  View.OnClickListener{

    /**
     * Host activity, cast in onCreateView; it receives close, tumble, heat and dry callbacks, and
     * several call sites check it for null before use.
     */
    FragmentMessageInterface delegate;

    private TextView titleError;
    private ListView listError;

    private CandyMessageAdapter messageAdapter;
    /**
     * Shared with the adapter, which reads this field on every getCount and getItem, so assigning
     * a new list here and notifying the adapter is how the rows change.
     */
    private ArrayList<CandyMessage> messages;

    /**
     * Host activity, assigned in onCreateView before initUI because the adapter's inflater and
     * fonts are built from it.
     */
    Context ctx;
    /**
     * The fragment must be created with an arguments Bundle holding a serializable ArrayList of
     * CandyMessage under "messages"; getArguments returns null when none were set, and
     * getSerializable would then be called on null.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_messages, container, false);
        Bundle bundle = getArguments();
        messages = (ArrayList<CandyMessage>)(Object)bundle.getSerializable("messages");
        ctx = getActivity();
        initUI(v);
        // The cast throws ClassCastException if the host activity does not implement
        // FragmentMessageInterface, so this fragment can only live in activities that do.
        delegate = (FragmentMessageInterface) ctx;
        return v;

    }

    /**
     * Swaps in the incoming list only when it differs from the current one by size or by message
     * code. onCreateView must have run first, since this.messages and messageAdapter are set
     * there.
     */
    public void updateWith(ArrayList<CandyMessage> messages) {
        boolean updateTable = false;
        // A different size always leads to replacing the list at the end of the method.
        if (this.messages.size() == messages.size())
            updateTable = false;
        else
            updateTable = true;

        // Same size: the list is swapped as soon as one incoming message has a code not found in
        // the current list. Example: current codes [A, B] and incoming [A, C], C is not found, so
        // the incoming list replaces the old one; incoming [B, A] matches both codes and the old
        // list stays on screen in its old order.
        if (updateTable == false) {
            for (CandyMessage message : messages) {
                if (containsMessage(this.messages, message) == false) {
                    // The caller's list object itself is adopted, so later removals by the dismiss
                    // methods change that same list.
                    this.messages = messages;
                    messageAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }


        // Reached with updateTable false only when every incoming code matched an existing one.
        if (!updateTable)
            return;

        this.messages = messages;
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by code only, comparing mess.code with the code of each message in the fragment's
     * current list; an empty current list returns false.
     */
    private boolean containsMessage(ArrayList<CandyMessage> messages, CandyMessage mess) {
        for ( CandyMessage m2 : this.messages) {
            if (m2.code.equals(mess.code))
                return true;
        }

        return false;
    }

    /**
     * Must run after ctx is set, because the adapter builds its inflater and fonts from that
     * context.
     */
    private void initUI(View v) {
        messageAdapter = new CandyMessageAdapter(ctx);
        listError = (ListView) v.findViewById(R.id.error_fragment_message_table);
        listError.setAdapter(messageAdapter);
    }

    /**
     * Marks the message dismissed and removes it with ArrayList.remove(Object), which uses equals
     * and drops only the first match. When that empties the list, the delegate is asked to close
     * the fragment with this last message and the adapter is not refreshed; otherwise the
     * remaining rows are redrawn.
     */
    public void dismissMessage(CandyMessage mess) {
        mess.dismissed = true;
        messages.remove(mess);
        if (messages.size() == 0) {
            if (delegate != null) delegate.closeMessage(this, mess);

        }else {
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same removal as dismissMessage, but an empty list asks the delegate to close and tumble,
     * while a non-empty list calls delegate.tumble() before redrawing; that second path needs
     * delegate to be non-null.
     */
    private void dismissMessageAndTumble(CandyMessage mess) {
        mess.dismissed = true;
        messages.remove(mess);
        if (messages.size() == 0) {
            if (delegate != null) delegate.closeMessageAndTumble(this);

        }else {
            delegate.tumble();
            messageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Removes the message, then reports acceptance with a flag telling the delegate whether that
     * was the last message. Example: with two messages, accepting one passes false and redraws the
     * single remaining row; accepting the last one passes true and leaves redrawing to the
     * delegate.
     */
    protected void acceptDryingManager(CandyMessage mess) {
        mess.dismissed = true;
        messages.remove(mess);
        if (messages.size() == 0) {
            if (delegate != null) delegate.closeMessageAcceptAction(mess, true ,this);

        } else {
            delegate.closeMessageAcceptAction(mess, false,this);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Used by the close button of plain, tumbling and dry rows; same effect as dismissMessage.
     */
    public void tappedError(CandyMessage mess) {
        dismissMessage(mess);
    }

    /**
     * Used by cancel and close buttons; also ends in dismissMessage.
     */
    private void closed(CandyMessage mess) {
        dismissMessage(mess);
    }
    /**
     * Used by the tumbling buttons of tumbling, TD-complete and open-door rows.
     */
    private void tumbled(CandyMessage mess) {
        dismissMessageAndTumble(mess);
    }

    /**
     * Marks and removes the message, then reports whether the user confirmed (start true) or
     * cancelled (false). Unlike the other dismiss paths it neither redraws nor checks for an empty
     * list; the delegate gets the fragment to act on.
     */
    private void heatClosed(boolean start, CandyMessage mess) {
        mess.dismissed = true;
        messages.remove(mess);

        if (delegate != null) delegate.heatClosed(start, MessagesFragment.this);
    }
    /**
     * Forwards a "don't dry" choice; the message is not removed and its dismissed flag is not
     * changed.
     */
    protected void dontDry(CandyMessage item) {
        if (delegate!=null) delegate.willdry(false,item);
    }

    /**
     * Forwards a "will dry" choice the same way, with true; the row stays in the list.
     */
    protected void willdry(CandyMessage item) {
        if (delegate!=null) delegate.willdry(true,item);
    }

    /**
     * Builds one row per entry of the outer fragment's messages field, choosing among several
     * layouts and holder types per message.
     */
    private class CandyMessageAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private Context ctx;

        /**
         * Keeps the context for setting fonts on each new row.
         */
        public CandyMessageAdapter(Context ctx) {

            this.inflater = LayoutInflater.from(ctx);

            this.ctx = ctx;
        }

        /**
         * A null list counts as zero rows; the size is logged on each call.
         */
        @Override
        public int getCount() {


            if (messages!=null) {
                CNYLog.d("messages",String.format("messages size = %d", messages==null?0:messages.size()));
                return messages.size();
            }
            else
                return 0;
        }

        @Override
        public CandyMessage getItem(int i) {
            return messages.get(i);
        }

        /**
         * Every row reports id 0, so rows cannot be told apart by id.
         */
        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Holder for plain message rows: the text, the close button, the extra text shown only for
         * critical messages, and the status icon.
         */
        private class ViewHolder {

            public TextView lblErrorMessage;
            public ImageButton imgBtnClose;
            public TextView extraText;
            public ImageView greenRedIcon;

        }

        /**
         * Holder for checkup-completed rows; five numbered lines plus a "more" line carry the
         * tumble-dryer custom message.
         */
        private class ViewHolderCheckup {

            public TextView completedText;
            public TextView txtMessage;


            public TextView mess1;
            public TextView mess2;
            public TextView mess3;
            public TextView mess4;
            public TextView mess5;

            public TextView messMore;

            public TextView healtText;
            public ImageButton imgButtonOk;
            public TextView textOK;

            /**
             * Finds and styles each text view in the checkup layout; the sixth line is styled but
             * not kept in a field. The health text is set to "100% " followed by the localized
             * label on every call.
             */
            public void init(View convertView) {
                txtMessage =  (TextView) convertView.findViewById(R.id.message);
                CandyUIUtility.setFont(txtMessage, ctx);

                healtText =  (TextView) convertView.findViewById(R.id.healt_text);
                CandyUIUtility.setFont(healtText, ctx);
                healtText.setText("100% "+getString(R.string.NFC_STATS_HEALT_LEVEL));


                completedText =  (TextView) convertView.findViewById(R.id.completed_text);
                CandyUIUtility.setFont(completedText, ctx);

                mess1 =  (TextView) convertView.findViewById(R.id.mess_1);
                CandyUIUtility.setFont(mess1, ctx);

                mess2 =  (TextView) convertView.findViewById(R.id.mess_2);
                CandyUIUtility.setFont(mess2, ctx);

                mess3 =  (TextView) convertView.findViewById(R.id.mess_3);
                CandyUIUtility.setFont(mess3, ctx);

                mess4 =  (TextView) convertView.findViewById(R.id.mess_4);
                CandyUIUtility.setFont(mess4, ctx);

                mess5 =  (TextView) convertView.findViewById(R.id.mess_5);
                CandyUIUtility.setFont(mess5, ctx);

                TextView _mess6 =  (TextView) convertView.findViewById(R.id.mess_6);
                CandyUIUtility.setFont(_mess6, ctx);


                messMore =  (TextView) convertView.findViewById(R.id.more_message);
                CandyUIUtility.setFont(messMore, ctx);

                textOK =  (TextView) convertView.findViewById(R.id.ok_text);
                CandyUIUtility.setFont(textOK, ctx);

                // The OK button is the only control bound later in getView, where it closes the
                // message.
                imgButtonOk =  (ImageButton) convertView.findViewById(R.id.ok_button);


            }

            /**
             * Runs the base init, then fills the lines from the custom message only for the
             * "tumble_dryer" type (case-insensitive); for other types or an empty message the
             * lines keep the layout's text.
             */
            public void init(View convertView,final String appliancetype,final String customMessage) {
               init(convertView);

                if (appliancetype.equalsIgnoreCase("tumble_dryer")) {
                    if (!TextUtils.isEmpty(customMessage)) {
                        // Custom message lines are separated by "__NL__"
                        String[] divided = customMessage.split("__NL__");
                        // Lines past the part count are blanked. Example: "A__NL__B" splits into
                        // two parts, so mess1 = A, mess2 = B and mess3 to mess5 become "";
                        // messMore is written only when a sixth part exists, and parts after the
                        // sixth are not shown.
                        int messagesCount = divided.length;
                        if (messagesCount > 0 && divided!=null)
                            mess1.setText(divided[0]);
                        else
                            mess1.setText("");

                        if (messagesCount > 1 && divided!=null)
                            mess2.setText(divided[1]);
                        else
                            mess2.setText("");

                        if (messagesCount > 2 && divided!=null)
                            mess3.setText(divided[2]);
                        else
                            mess3.setText("");

                        if (messagesCount > 3 && divided!=null)
                            mess4.setText(divided[3]);
                        else
                            mess4.setText("");

                        if (messagesCount > 4 && divided!=null)
                            mess5.setText(divided[4]);
                        else
                            mess5.setText("");

                        // Guards against a layout that has no more_message view.
                        if (messagesCount > 5 && divided!=null && messMore!=null)
                            messMore.setText(divided[5]);
                  }
                }


            }

        }

        /**
         * Holder shared by tumbling, dry-instead-of-tumbling and TD-complete rows; in TD-complete
         * rows that do not ask to refresh, the cancel and tumbling fields stay null.
         */
        private class ViewHolderTumbling {


            public TextView lblErrorMessage;
            public ImageButton imgBtnClose;
            public TextView txtMessage;

            public ImageButton imagebuttonCancel;
            public TextView txtCancel;

            public ImageButton imagebuttonTumbling;
            public TextView txtTumbling;

        }

        /**
         * Holder for dishwasher open-door rows, which have a cancel and a tumbling button but no
         * close button.
         */
        private class ViewHolderDWCompletedOpenDoorRequest {



            public TextView txtMessage;

            public ImageButton imagebuttonCancel;
            public TextView txtCancel;

            public ImageButton imagebuttonTumbling;
            public TextView txtTumbling;

        }


        /**
         * Holder for heat-reached rows: two texts, a confirm button and a cancel button.
         */
        private class ViewHolderHeated {

            public TextView text1;
            public TextView text2;
            public ImageButton imageButtonConfirm;
            public TextView txtConfirm;
            public ImageButton imagebuttonCancel;
            public TextView txtCancel;

        }

        /**
         * Picks the row in a fixed order: tumbling code, TD-complete type, dry-instead-of-tumbling
         * code, displayCheck, displayHeatReached, displayOpenDoorRequest, drying-manager subclass,
         * door code, else a plain row; the first match wins. Example: a message with the tumbling
         * code and displayCheck true gets a tumbling row. The second chain then takes the holder
         * from the row's tag and binds text and listeners.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            View rowView = convertView;
            CandyMessage item = getItem(position);
            // Codes are strings, compared with the numeric type constants turned into text by
            // String.valueOf.
            boolean tumbling = String.valueOf(CandyMessage.CNYMessageTypeTumbling).equals(item.code);
            boolean dryinsteadtumbling = String.valueOf(CandyMessage.CNYMessageTypeDryingInPlaceOfTumbling).equals(item.code);
            boolean checkup = item.displayCheck;
            boolean heated = item.displayHeatReached;
            boolean openDoorRequest = item.displayOpenDoorRequest;
            boolean tdDryngManagerLevelReached = item instanceof CandyTDDryngManagerLevelReachedMessage;
            boolean tdComplete = (item.type == CandyMessage.CNYMessageTypeTDCompleteDefault || item.type == CandyMessage.CNYMessageTypeTDCompleteAskRefresh);
            boolean doorOPen = item.code == "10";

            if (tumbling) {
                        rowView = getTumbView(viewGroup);
            } else if (tdComplete) {
                rowView = getTDCompleteView(viewGroup,item);
            } else if (dryinsteadtumbling) {
                        rowView = getDryInsteadOTumbling(viewGroup);
            }else if (checkup) {

                // A String tag selects the appliance-specific checkup layout, passing text_extra
                // or "" as the custom message; any other tag uses the generic checkup layout.
                if (item.tag!=null && item.tag instanceof String) {
                    rowView = getCheckupCompletedViewWithAppliance(viewGroup,item.tag.toString(),item.text_extra!=null?item.text_extra:"");
                } else
                    rowView = getCheckupCompletedVIew(viewGroup);

            }
            else if (heated) {
                    rowView = getHeatView(viewGroup);
            }
            else if (openDoorRequest) {
                rowView = getDWCompletedOpenDoorRequestView(viewGroup);
            }
            else if (tdDryngManagerLevelReached) {
                // These two message classes build their own rows and holders through their
                // getView, using this adapter's inflater.
                rowView = ((CandyTDDryngManagerLevelReachedMessage)item).getView(viewGroup,getContext(),inflater);
            } else if (doorOPen) {
                rowView = ((CandyTDOpenedDoorMessage)item).getView(viewGroup,getContext(),inflater);
            }
            else {
                // Plain row built by the private getView overload, which sets a ViewHolder as the
                // tag.
                rowView = getView(viewGroup);
            }

// Get view
            Object viewHolderObject = rowView.getTag();

            // Each factory above stores its own holder type as the row's tag, and the branch taken
            // here matches the one that built the row.
            if (tumbling) {
                // Check if the wrong ViewHolder type is set
                if (viewHolderObject instanceof ViewHolder) {
                    // Set the proper view
                    rowView = getTumbView(viewGroup);
                    rowView.setTag(viewHolderObject);
                }

                // Get view holder and set the text
                ViewHolderTumbling holder = (ViewHolderTumbling) viewHolderObject;
                holder.lblErrorMessage.setText(item.getText());
                // Listeners look up getItem(position) when tapped, not when bound, so a tap acts
                // on whatever message is at that index at that moment.
                holder.imgBtnClose.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View view) {
                                                              tappedError(getItem(position));
                                                          }
                                                      });
                holder.imagebuttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closed(getItem(position));
                    }
                });
                holder.imagebuttonTumbling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tumbled(getItem(position));
                    }
                });
            } else if (tdComplete) {
                // TD-complete rows built without ask-refresh have no cancel or tumbling button in
                // the holder, so each field is checked before a listener is set.
                ViewHolderTumbling holder= (ViewHolderTumbling) viewHolderObject;


                if (holder.lblErrorMessage!=null) holder.lblErrorMessage.setText(item.getText());
                if (holder.imagebuttonCancel!=null) {
                    holder.imgBtnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tappedError(getItem(position));
                        }
                    });
                }
                if (holder.imagebuttonCancel!=null) {
                    holder.imagebuttonCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closed(getItem(position));
                        }
                    });
                }
                // setOnClickListener replaces an earlier listener, so the close button keeps this
                // later binding to closed; tappedError and closed both end in dismissMessage.
                if (holder.imgBtnClose!=null) {
                    holder.imgBtnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closed(getItem(position));
                        }
                    });
                }

                // Accepting the refresh goes through tumbled, which dismisses the message and asks
                // the delegate to tumble.
                if (holder.imagebuttonTumbling!=null) {
                    holder.imagebuttonTumbling.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tumbled(getItem(position));
                        }
                    });
                }
            }else if (dryinsteadtumbling) {
                // Check if the wrong ViewHolder type is set
                if (viewHolderObject instanceof ViewHolder) {
                    // Set the proper view
                    rowView = getTumbView(viewGroup);
                    rowView.setTag(viewHolderObject);
                }

                // Get view holder and set the text
                ViewHolderTumbling holder= (ViewHolderTumbling) viewHolderObject;
                holder.lblErrorMessage.setText(item.getText());
                holder.imgBtnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tappedError(getItem(position));
                    }
                });
                // In dry-instead rows, cancel and confirm only send the dry choice to the
                // delegate; the message stays in the list.
                holder.imagebuttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dontDry(getItem(position));
                    }
                });
                holder.imagebuttonTumbling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        willdry(getItem(position));
                    }
                });
            }else if (checkup) {

                if (viewHolderObject instanceof ViewHolder || viewHolderObject instanceof ViewHolderTumbling) {
                    rowView = getCheckupCompletedVIew(viewGroup);
                    rowView.setTag(viewHolderObject);
                }

                // Only the OK button is bound here; the checkup text was filled when the row was
                // built.
                ViewHolderCheckup holder= (ViewHolderCheckup) viewHolderObject;

                // Any exception thrown while closing is caught and dropped, so a failing close
                // leaves the row as it is.
                holder.imgButtonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) { try { closed(getItem(position)); } catch (Exception e) {} }
                });
            }else if (heated) {

                // Heat rows: confirm passes start true and cancel passes false to heatClosed.
                ViewHolderHeated holder= (ViewHolderHeated) viewHolderObject;
                holder.imageButtonConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        heatClosed(true, getItem(position));
                    }
                });
                holder.imagebuttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        heatClosed(false, getItem(position));
                    }
                });
            }
            else if (openDoorRequest) {
                if (! (viewHolderObject instanceof ViewHolderDWCompletedOpenDoorRequest) ) {
                    rowView = getDWCompletedOpenDoorRequestView(viewGroup);
                    rowView.setTag(viewHolderObject);
                }
                ViewHolderDWCompletedOpenDoorRequest holder = (ViewHolderDWCompletedOpenDoorRequest) viewHolderObject;


                holder.imagebuttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closed(getItem(position));
                    }
                });
                // The second button of an open-door row dismisses the message and asks the
                // delegate to tumble.
                holder.imagebuttonTumbling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tumbled(getItem(position));
                    }
                });

            }
            else if (tdDryngManagerLevelReached) {
                if (viewHolderObject instanceof CandyTDDryngManagerLevelReachedMessage.ViewHolderTDDryingLevelReached == false) {
                    rowView = ((CandyTDDryngManagerLevelReachedMessage)item).getView(viewGroup,getContext(),inflater);
                    rowView.setTag(viewHolderObject);
                }

                // The drying-manager holder type is defined on the message class; here its message
                // text and two buttons are bound.
                CandyTDDryngManagerLevelReachedMessage.ViewHolderTDDryingLevelReached holder = (CandyTDDryngManagerLevelReachedMessage.ViewHolderTDDryingLevelReached) viewHolderObject;

                holder.lblErrorMessage.setText(item.getText());
                holder.imagebuttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closed(getItem(position));
                    }
                });
                // Accepting goes through acceptDryingManager, which tells the delegate whether the
                // list is now empty.
                holder.imagebuttonTumbling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        acceptDryingManager(getItem(position));
                    }
                });

            }  else  if (doorOPen)    {
                if (viewHolderObject instanceof CandyTDOpenedDoorMessage.ViewHolderTDOpenDoor == false) {
                    rowView = ((CandyTDOpenedDoorMessage)item).getView(viewGroup,getContext(),inflater);
                    rowView.setTag(viewHolderObject);
                }

                CandyTDOpenedDoorMessage.ViewHolderTDOpenDoor holder = (CandyTDOpenedDoorMessage.ViewHolderTDOpenDoor) viewHolderObject;
                // Open-door TD rows offer only a close action.
                holder.imgBtnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closed(getItem(position));
                    }
                });


            }
            else{
                // Check if the wrong ViewHolder type is set
                if (viewHolderObject instanceof ViewHolderTumbling || viewHolderObject instanceof ViewHolderCheckup) {
                    // Set the proper view
                    rowView = getView(viewGroup);
                    rowView.setTag(viewHolderObject);
                }

                // Get view holder and set the text
                ViewHolder holder= (ViewHolder) viewHolderObject;
                holder.lblErrorMessage.setText(item.getText());
                holder.imgBtnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tappedError(getItem(position));
                    }
                });

                // Critical messages show text_extra and load alerts_icon through Glide; others
                // hide the extra text with GONE, so it takes no space, and load the green icon.
                if (item.critical) {
                    holder.extraText.setText(item.text_extra);
                    holder.extraText.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.alerts_icon).into(holder.greenRedIcon);
                } else {
                    holder.extraText.setVisibility(View.GONE);
                    Glide.with(getContext()).load(R.drawable.alerts_icon_green).into(holder.greenRedIcon);
                }
            }
            return rowView;
        }

        /**
         * Inflates cell_message, applies fonts once and stores a new ViewHolder as the tag, which
         * the plain-row branch of getView casts back.
         */
        private View getView(ViewGroup viewGroup) {
            View rowView = inflater.inflate(R.layout.cell_message, viewGroup, false);
            ViewHolder holder = new ViewHolder();
            holder.imgBtnClose = (ImageButton) rowView.findViewById(R.id.cell_error_imagebutton_close);
            holder.lblErrorMessage = (TextView) rowView.findViewById(R.id.cell_error_lbl_errormessage);
            CandyUIUtility.setFont(holder.lblErrorMessage,ctx);

            holder.extraText = (TextView) rowView.findViewById(R.id.extra_text);
            CandyUIUtility.setFont(holder.extraText,ctx);

            holder.greenRedIcon = (ImageView) rowView.findViewById(R.id.cell_error_alert_icon);


            rowView.setTag(holder);
            return  rowView;
        }

        /**
         * Tumbling row with a fixed localized washer text; the main message text is set later from
         * the item.
         */
        private View getTumbView(ViewGroup viewGroup) {
            View rowView = inflater.inflate(R.layout.cell_message_tumbling, viewGroup, false);
            ViewHolderTumbling holder = new ViewHolderTumbling();
            holder.imgBtnClose = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_close);
            holder.lblErrorMessage = (TextView) rowView.findViewById(R.id.cell_message_lbl_message_message);
            CandyUIUtility.setFont(holder.lblErrorMessage, ctx);

            holder.txtMessage = (TextView) rowView.findViewById(R.id.cell_message_washer_text);
            CandyUIUtility.setFont(holder.txtMessage, ctx);
            holder.txtMessage.setText(CandyStringUtility.internationalize(ctx, R.string.WA_TUMBLING_MESSAGE));

            holder.imagebuttonCancel = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_cancel);
            holder.txtCancel = (TextView) rowView.findViewById(R.id.cell_message_txt_cancel);
            CandyUIUtility.setFont(holder.txtCancel, ctx);

            holder.imagebuttonTumbling = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_tumbling);
            holder.txtTumbling = (TextView) rowView.findViewById(R.id.cell_message_txt_tumbling);
            CandyUIUtility.setFont(holder.txtTumbling, ctx);

            rowView.setTag(holder);
            return rowView;
        }

        /**
         * TD-complete rows reuse the tumbling layout and put text_extra in the washer text.
         * Without ask-refresh the buttons container and that text are hidden and the cancel and
         * tumbling holder fields stay null; with it, the two buttons get reject and accept labels.
         */
        private View getTDCompleteView(ViewGroup viewGroup, CandyMessage item) {
            boolean askRefresh = item.type == CandyMessage.CNYMessageTypeTDCompleteAskRefresh;
            View rowView = inflater.inflate(R.layout.cell_message_tumbling, viewGroup, false);
            ViewHolderTumbling holder = new ViewHolderTumbling();
            holder.imgBtnClose = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_close);
            holder.lblErrorMessage = (TextView) rowView.findViewById(R.id.cell_message_lbl_message_message);
            CandyUIUtility.setFont(holder.lblErrorMessage, ctx);

            holder.txtMessage = (TextView) rowView.findViewById(R.id.cell_message_washer_text);
            CandyUIUtility.setFont(holder.txtMessage, ctx);
            holder.txtMessage.setText(item.text_extra);
            if (askRefresh == false) {
                rowView.findViewById(R.id.buttons_container).setVisibility(View.GONE);
                holder.txtMessage.setVisibility(View.GONE);

            } else {
                holder.imagebuttonCancel = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_cancel);
                holder.txtCancel = (TextView) rowView.findViewById(R.id.cell_message_txt_cancel);
                CandyUIUtility.setFont(holder.txtCancel, ctx);

                holder.txtCancel.setText(R.string.TD_MESSAGE_ASK_REFRESH_REJECT);

                holder.imagebuttonTumbling = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_tumbling);
                holder.txtTumbling = (TextView) rowView.findViewById(R.id.cell_message_txt_tumbling);
                CandyUIUtility.setFont(holder.txtTumbling, ctx);
                holder.txtTumbling.setText(R.string.TD_MESSAGE_ASK_REFRESH_ACCEPT);
            }

            rowView.setTag(holder);
            return rowView;
        }

        /**
         * Same holder type as tumbling rows, but with the cell_message_dry layout and the
         * washer-finished text.
         */
        private View getDryInsteadOTumbling(ViewGroup viewGroup) {
            View rowView = inflater.inflate(R.layout.cell_message_dry, viewGroup, false);
            ViewHolderTumbling holder = new ViewHolderTumbling();
            holder.imgBtnClose = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_close);
            holder.lblErrorMessage = (TextView) rowView.findViewById(R.id.cell_message_lbl_message_message);
            CandyUIUtility.setFont(holder.lblErrorMessage, ctx);

            holder.txtMessage = (TextView) rowView.findViewById(R.id.cell_message_washer_text);
            CandyUIUtility.setFont(holder.txtMessage, ctx);
            holder.txtMessage.setText(CandyStringUtility.internationalize(ctx, R.string.NFC_TD_PROGRAMS_SYNCH_WASHER_FINISHED));

            holder.imagebuttonCancel = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_cancel);
            holder.txtCancel = (TextView) rowView.findViewById(R.id.cell_message_txt_cancel);
            CandyUIUtility.setFont(holder.txtCancel, ctx);

            holder.imagebuttonTumbling = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_tumbling);
            holder.txtTumbling = (TextView) rowView.findViewById(R.id.cell_message_txt_tumbling);
            CandyUIUtility.setFont(holder.txtTumbling, ctx);

            rowView.setTag(holder);
            return rowView;
        }

        /**
         * Open-door row; the message and button texts come from the layout and only fonts are
         * applied here.
         */
        private View getDWCompletedOpenDoorRequestView(ViewGroup viewGroup) {
            View rowView = inflater.inflate(R.layout.cell_message_dw_opendoor, viewGroup, false);
            ViewHolderDWCompletedOpenDoorRequest holder = new ViewHolderDWCompletedOpenDoorRequest();

            holder.txtMessage = (TextView) rowView.findViewById(R.id.cell_message_washer_text);
            CandyUIUtility.setFont(holder.txtMessage, ctx);

            holder.imagebuttonCancel = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_cancel);
            holder.txtCancel = (TextView) rowView.findViewById(R.id.cell_message_txt_cancel);
            CandyUIUtility.setFont(holder.txtCancel, ctx);

            holder.imagebuttonTumbling = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_tumbling);
            holder.txtTumbling = (TextView) rowView.findViewById(R.id.cell_message_txt_tumbling);
            CandyUIUtility.setFont(holder.txtTumbling, ctx);

            rowView.setTag(holder);
            return rowView;
        }

        /**
         * Generic checkup layout with only the base init, so no custom message lines are filled.
         */
        private View getCheckupCompletedVIew(ViewGroup viewGroup) {
            View rowView = inflater.inflate(R.layout.cell_message_checkup, viewGroup, false);
            ViewHolderCheckup holder = new ViewHolderCheckup();

            holder.init(rowView);


            rowView.setTag(holder);
            return rowView;
        }

        /**
         * "tumble_dryer" (case-insensitive) gets the TD checkup layout and any other appliance the
         * generic one; holder.init then fills custom lines only for the tumble dryer.
         */
        private View getCheckupCompletedViewWithAppliance(ViewGroup viewGroup,final String appliance, final String customMessage) {
            View rowView ;

            if ("tumble_dryer".equalsIgnoreCase(appliance)) {
                rowView = inflater.inflate(R.layout.cell_message_checkup_td, viewGroup, false);
            }else {
                rowView = inflater.inflate(R.layout.cell_message_checkup, viewGroup, false);
            }


            ViewHolderCheckup holder = new ViewHolderCheckup();

            holder.init(rowView,appliance,customMessage);


            rowView.setTag(holder);
            return rowView;
        }


        /**
         * Heat-reached row; its texts come from the layout, and only fonts are applied here.
         */
        private View getHeatView(ViewGroup viewGroup) {
            View rowView = inflater.inflate(R.layout.cell_message_heated, viewGroup, false);
            ViewHolderHeated holder = new ViewHolderHeated();
            holder.imagebuttonCancel = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_cancel);
            holder.txtCancel = (TextView) rowView.findViewById(R.id.cell_message_txt_cancel);
            CandyUIUtility.setFont(holder.txtCancel, ctx);

            holder.imageButtonConfirm = (ImageButton) rowView.findViewById(R.id.cell_message_imagebutton_confirm);
            holder.txtConfirm = (TextView) rowView.findViewById(R.id.cell_message_txt_confirm);
            CandyUIUtility.setFont(holder.txtConfirm, ctx);

            holder.text1 = (TextView) rowView.findViewById(R.id.cell_message_heated_text_1);
            CandyUIUtility.setFont(holder.text1, ctx);

            holder.text2 = (TextView) rowView.findViewById(R.id.cell_message_heated_text_2);
            CandyUIUtility.setFont(holder.text2, ctx);

            rowView.setTag(holder);
            return rowView;
        }
    }
}
