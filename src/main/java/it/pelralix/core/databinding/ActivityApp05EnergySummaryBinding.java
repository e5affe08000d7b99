/*
 * Binds the views of the energy summary layout to typed fields so callers can reach them without
 * repeated id lookups. Both inflate methods build the view tree from the layout and pass its root
 * to bind. bind looks up each child id under that root and throws if any required view is absent.
 * It then hands the views it found to the private constructor. Three fields, for the white logo,
 * the second graph and the energyscroll view, are nullable and never cause bind to fail.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyEnergyGraphView;

public final class ActivityApp05EnergySummaryBinding implements ViewBinding {
   /**
    * Root of the bound tree, returned by getRoot; bind casts the view it receives to
    * RelativeLayout, so a root of any other type fails there with ClassCastException.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageButton activity05EnergySummaryImagebuttonBack;

   @NonNull
   public final TextView activity05EnergySummaryTextBack;

   @NonNull
   public final RelativeLayout activityApp05EnergySummaryBackbuttonContainer;

   @NonNull
   public final ImageView activityApp05EnergySummaryBancone;

   /**
    * Looked up without the missing-id check, so it is null whenever the inflated layout lacks this
    * id; callers must test it before use.
    */
   @Nullable
   public final ImageButton activityApp05EnergySummaryWhitelogo;

   @NonNull
   public final HorizontalScrollView activityNrlmConnectapplianceScrollAppliances;

   @NonNull
   public final LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint;

   @NonNull
   public final TextView energyDateContainer;

   @NonNull
   public final View energyDatePanel;

   @NonNull
   public final Button energyGoMonth;

   @NonNull
   public final Button energyGoWeek;

   @NonNull
   public final Button energyNextDate;

   @NonNull
   public final Button energyPrevDate;

   @NonNull
   public final CandyEnergyGraphView energySummary;

   /**
    * Null when the layout has no energy_summary2 view, unlike energySummary, whose absence makes
    * bind throw.
    */
   @Nullable
   public final CandyEnergyGraphView energySummary2;

   /**
    * Nullable for the same reason as energySummary2: bind accepts its absence.
    */
   @Nullable
   public final HorizontalScrollView energyscroll;

   private ActivityApp05EnergySummaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton activity05EnergySummaryImagebuttonBack, @NonNull TextView activity05EnergySummaryTextBack, @NonNull RelativeLayout activityApp05EnergySummaryBackbuttonContainer, @NonNull ImageView activityApp05EnergySummaryBancone, @Nullable ImageButton activityApp05EnergySummaryWhitelogo, @NonNull HorizontalScrollView activityNrlmConnectapplianceScrollAppliances, @NonNull LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint, @NonNull TextView energyDateContainer, @NonNull View energyDatePanel, @NonNull Button energyGoMonth, @NonNull Button energyGoWeek, @NonNull Button energyNextDate, @NonNull Button energyPrevDate, @NonNull CandyEnergyGraphView energySummary, @Nullable CandyEnergyGraphView energySummary2, @Nullable HorizontalScrollView energyscroll) {
      this.rootView = rootView;
      this.activity05EnergySummaryImagebuttonBack = activity05EnergySummaryImagebuttonBack;
      this.activity05EnergySummaryTextBack = activity05EnergySummaryTextBack;
      this.activityApp05EnergySummaryBackbuttonContainer = activityApp05EnergySummaryBackbuttonContainer;
      this.activityApp05EnergySummaryBancone = activityApp05EnergySummaryBancone;
      this.activityApp05EnergySummaryWhitelogo = activityApp05EnergySummaryWhitelogo;
      this.activityNrlmConnectapplianceScrollAppliances = activityNrlmConnectapplianceScrollAppliances;
      this.activityNrlmConnectapplianceScrollAppliancesInsertpoint = activityNrlmConnectapplianceScrollAppliancesInsertpoint;
      this.energyDateContainer = energyDateContainer;
      this.energyDatePanel = energyDatePanel;
      this.energyGoMonth = energyGoMonth;
      this.energyGoWeek = energyGoWeek;
      this.energyNextDate = energyNextDate;
      this.energyPrevDate = energyPrevDate;
      this.energySummary = energySummary;
      this.energySummary2 = energySummary2;
      this.energyscroll = energyscroll;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates with no parent, so the layout_ attributes of the root element are not turned into
    * LayoutParams, and the result is not attached anywhere.
    */
   @NonNull
   public static ActivityApp05EnergySummaryBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityApp05EnergySummaryBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Always passes false to the inflater so the root is added at most once, by the addView call
      // below; passing parent still lets the inflater build matching LayoutParams for the root.
      View root = inflater.inflate(R.layout.activity_app_05_energy_summary, parent, false);
      // With attachToParent true and a null parent, this call throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityApp05EnergySummaryBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress, so after a break the error below names exactly the
      // view that was missing.
      int id;
      // Any break leaves this labeled block and falls through to the throw after it; only a run in
      // which every required lookup succeeds reaches the return.
      missingId: {
        id = R.id.activity_05_energy_summary_imagebutton_back;
        // findChildViewById searches beneath the root, not the root itself; a view found with this
        // id but of another class fails the assignment with ClassCastException rather than
        // returning null.
        ImageButton activity05EnergySummaryImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
        if (activity05EnergySummaryImagebuttonBack == null) {
          break missingId;
        }

        id = R.id.activity_05_energy_summary_text_back;
        TextView activity05EnergySummaryTextBack = ViewBindings.findChildViewById(rootView, id);
        if (activity05EnergySummaryTextBack == null) {
          break missingId;
        }

        id = R.id.activity_app_05_energy_summary_backbutton_container;
        RelativeLayout activityApp05EnergySummaryBackbuttonContainer = ViewBindings.findChildViewById(rootView, id);
        if (activityApp05EnergySummaryBackbuttonContainer == null) {
          break missingId;
        }

        id = R.id.activity_app_05_energy_summary_bancone;
        ImageView activityApp05EnergySummaryBancone = ViewBindings.findChildViewById(rootView, id);
        if (activityApp05EnergySummaryBancone == null) {
          break missingId;
        }

        // Optional view: may be absent from some layout variants
        ImageButton activityApp05EnergySummaryWhitelogo = ViewBindings.findChildViewById(rootView, R.id.activity_app_05_energy_summary_whitelogo);

        id = R.id.activity_nrlm_connectappliance_scroll_appliances;
        HorizontalScrollView activityNrlmConnectapplianceScrollAppliances = ViewBindings.findChildViewById(rootView, id);
        if (activityNrlmConnectapplianceScrollAppliances == null) {
          break missingId;
        }

        id = R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint;
        LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);
        if (activityNrlmConnectapplianceScrollAppliancesInsertpoint == null) {
          break missingId;
        }

        id = R.id.energy_date_container;
        TextView energyDateContainer = ViewBindings.findChildViewById(rootView, id);
        if (energyDateContainer == null) {
          break missingId;
        }

        id = R.id.energy_date_panel;
        View energyDatePanel = ViewBindings.findChildViewById(rootView, id);
        if (energyDatePanel == null) {
          break missingId;
        }

        id = R.id.energy_go_month;
        Button energyGoMonth = ViewBindings.findChildViewById(rootView, id);
        if (energyGoMonth == null) {
          break missingId;
        }

        id = R.id.energy_go_week;
        Button energyGoWeek = ViewBindings.findChildViewById(rootView, id);
        if (energyGoWeek == null) {
          break missingId;
        }

        id = R.id.energy_next_date;
        Button energyNextDate = ViewBindings.findChildViewById(rootView, id);
        if (energyNextDate == null) {
          break missingId;
        }

        id = R.id.energy_prev_date;
        Button energyPrevDate = ViewBindings.findChildViewById(rootView, id);
        if (energyPrevDate == null) {
          break missingId;
        }

        // Example: if every view but energy_summary exists, each earlier check passes, id is set
        // to R.id.energy_summary, the lookup returns null, and the break sends that id to the
        // error message.
        id = R.id.energy_summary;
        CandyEnergyGraphView energySummary = ViewBindings.findChildViewById(rootView, id);
        if (energySummary == null) {
          break missingId;
        }

        // Optional views: may be absent from some layout variants
        CandyEnergyGraphView energySummary2 = ViewBindings.findChildViewById(rootView, R.id.energy_summary2);

        HorizontalScrollView energyscroll = ViewBindings.findChildViewById(rootView, R.id.energyscroll);

        // Reached only when every required local is non-null, which upholds the @NonNull contracts
        // on the fields.
        return new ActivityApp05EnergySummaryBinding((RelativeLayout) rootView,
            activity05EnergySummaryImagebuttonBack, activity05EnergySummaryTextBack,
            activityApp05EnergySummaryBackbuttonContainer, activityApp05EnergySummaryBancone,
            activityApp05EnergySummaryWhitelogo, activityNrlmConnectapplianceScrollAppliances,
            activityNrlmConnectapplianceScrollAppliancesInsertpoint, energyDateContainer,
            energyDatePanel, energyGoMonth, energyGoWeek, energyNextDate, energyPrevDate,
            energySummary, energySummary2, energyscroll);
      }
      // getResourceName turns the numeric id into its package:type/name form for a readable
      // message; it throws Resources.NotFoundException if the id is unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown instead of returning null, so no caller ever holds a binding whose required fields
      // are missing.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
