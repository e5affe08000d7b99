/*
 * Turns refrigerator statistics into the ordered list of view models shown by the stats tab. There
 * are three ways in: useStatistics takes a fresh response, runs its elaborate step with today's
 * date and the purchase date, saves it and then builds the models; loadLastStatistics reads the
 * saved response back; and loadLastStatisticsForDemo uses a built-in demo response. All three end
 * in onStatisticsLoaded, which builds the list on the calling thread and hands it to the view on
 * the UI thread. The list order is header, count control (skipped in demo mode), door openings,
 * then duty.
 */
package it.pelralix.core.nfc.presenters.fridge;

import android.content.Context;
import android.text.TextUtils;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyFridgeNFC;
import it.pelralix.core.nfc.fragments.CandyNFCStatsTab;
import it.pelralix.core.nfc.models.StatisticsRFResponse;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsDoubleModelDoorCount;
import it.pelralix.core.nfc.models.StatsDoubleModelDuty;
import it.pelralix.core.nfc.models.StatsHeaderModel;
import it.pelralix.core.nfc.models.StatsRFCountControllModel;
import it.pelralix.core.nfc.presenters.NFCStatisticPresenter;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NFCRFStatisticPresenter extends NFCStatisticPresenter
{

    /**
     * Appliance read once at construction and used by the inverter checks and by the purchase date
     * lookup. It may be null, and the code checks for that or catches the failure.
     */
    public final CandyFridgeNFC fridge;

    public NFCRFStatisticPresenter(CandyNFCStatsTab _view)
    {
        super(_view);
        fridge = Utility.getSharedDataManager(view.getActivity()).getFridgeNFC();
    }

    @Override
    public void loadLastStatistics()
    {
        // When nothing is stored, the view still gets the placeholder list from getEmptyStatModel,
        // not an empty list.
        StatisticsRFResponse lastStatistics = StatisticsRFResponse.load(view.getContext());
        if (lastStatistics!=null){
            onStatisticsLoaded(lastStatistics,false);
        }else{
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.onStatisticsLoaded(getEmptyStatModel());
                }
            });
        }
    }

    @Override
    public List<StatsAbstractModel> getEmptyStatModel() {
        // This is the parent's placeholder list with a count-control entry added at the end.
        List<StatsAbstractModel> emptyStatModel = super.getEmptyStatModel();
        emptyStatModel.add(new StatsRFCountControllModel());
        return emptyStatModel;
    }

    @Override
    protected void onStatisticsLoaded(final StatisticsResponse _response,boolean deactivate)
    {
        final Context ctx = view.getContext();
        // With a null response the view gets this list empty, which differs from the placeholder
        // list that loadLastStatistics sends.
        final List<StatsAbstractModel> model = new ArrayList<>();
        if (_response!=null) {
            prepareModel(_response, ctx,model);
        }

        // The view callback is posted to the UI thread so that this method can be called from a
        // background thread, for example after an NFC read.
        view.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.onStatisticsLoaded(model);
            }
        });
    }


    protected void prepareModel(final StatisticsResponse _response,
                                final Context ctx,
                                final List<StatsAbstractModel> model) {

        addHeader(_response, ctx, model);

        // Demo mode leaves out the count-control entry. The header is then followed directly by
        // the door-openings entry.
        if (!CandyApplication.isDemo(ctx))
            model.add(new StatsRFCountControllModel());


        // The response must be a StatisticsRFResponse. Any other StatisticsResponse type throws
        // ClassCastException here.
        StatisticsRFResponse rfResp = (StatisticsRFResponse)_response;

        calculateDoorOpen(rfResp, ctx, model);
        calculateDuty(rfResp, ctx, model);

    }

    private void addHeader(StatisticsResponse _response, Context ctx, List<StatsAbstractModel> model) {
        String date = _response.lastSynch;
        model.add(new StatsHeaderModel(date));
    }



    private void calculateDuty(StatisticsRFResponse _response, Context ctx, List<StatsAbstractModel> model) {

        int dutyLevel;

        String title;
        String message;


        // With an inverter, the level comes straight from the response. Without one, it is derived
        // from averageCount, and in that case it can only be 1 or 2.
        if (fridge!=null && fridge.useInv()) {

            dutyLevel = _response.dutyLevel;
            switch (dutyLevel) {
                case 1:
                    title = ctx.getString(R.string.NFC_RF_YOUR_LEVEL) + ":" + ctx.getString(R.string.NFC_RF_GOOD);
                    message = ctx.getString(R.string.NFC_RF_STATS_APPLIANCE_EFFICIENCY_GOOD_INVERTER);
                    break;
                case 2:
                    title = ctx.getString(R.string.NFC_RF_YOUR_LEVEL) + ":" + ctx.getString(R.string.NFC_RF_MED);
                    message = ctx.getString(R.string.NFC_RF_STATS_APPLIANCE_EFFICIENCY_MEDIUM_INVERTER);
                    break;
                case 3:
                    title = ctx.getString(R.string.NFC_RF_YOUR_LEVEL) + ":" + ctx.getString(R.string.NFC_RF_BAD);
                    message = ctx.getString(R.string.NFC_RF_STATS_APPLIANCE_EFFICIENCY_BAD_INVERTER);
                    break;
                default:
                    // A level outside 1 to 3 (for example 0) keeps its raw value, and the title
                    // and message are left empty.
                    title = "";
                    message = "";
                    break;
            }

        } else {

            // Without inverter the level is derived from the average openings: up to 25 good, otherwise medium
            int openingCount = _response.averageCount;
            // For example, averageCount 25 gives level 1 (good) and 26 gives level 2 (medium).
            if (openingCount <= 25) {
                dutyLevel = 1;
                title = ctx.getString(R.string.NFC_RF_YOUR_LEVEL) + ":" + ctx.getString(R.string.NFC_RF_GOOD);
                message = ctx.getString(R.string.NFC_RF_STATS_APPLIANCE_EFFICIENCY_GOOD_NO_INVERTER);
            } else {
                dutyLevel = 2;
                title = ctx.getString(R.string.NFC_RF_YOUR_LEVEL) + ":" + ctx.getString(R.string.NFC_RF_MED);
                message = ctx.getString(R.string.NFC_RF_STATS_APPLIANCE_EFFICIENCY_MEDIUM_NO_INVERTER);
            }
        }


        StatsDoubleModelDuty d = new StatsDoubleModelDuty(dutyLevel,title,message);
        model.add(d);
    }

    private void calculateDoorOpen(StatisticsRFResponse _response, Context ctx, List<StatsAbstractModel> model) {
        int v = _response.averageCount;
        // The title is the count followed by the localized word, for example averageCount 30 gives
        // "30 " plus the openings string.
        String t = v+" "+(ctx.getString(R.string.NFC_RF_STATS_OPENINGS));
        String message = "";

        // Only inverter appliances get a verdict. Without an inverter, or with a null fridge, the
        // message stays empty. The threshold here is 50, not the 25 that calculateDuty uses.
        if (fridge!=null && fridge.useInv() ) {

            if (v <= 50)
                message = ctx.getString(R.string.NFC_RF_STATS_OPENINGS_GOOD_INVERTER);
            else
                message = ctx.getString(R.string.NFC_RF_STATS_OPENINGS_BAD_INVERTER);


        }

        StatsDoubleModelDoorCount cnt = new StatsDoubleModelDoorCount(v,t,message);
        model.add(cnt);
    }


    @Override
    protected void saveStatistics(StatisticsResponse _response)
    {
        Persistence.saveStatisticRFResponse((StatisticsRFResponse) _response,view.getContext());
    }

    @Override
    public void useStatistics(StatisticsResponse _response, boolean deactivate)
    {
        Date today = new Date();
        Date pDate = getPurchaseDate(view.getActivity());

        StatisticsRFResponse rfi = (StatisticsRFResponse) _response;
        // Elaborate runs before the save, so the stored copy already holds the derived values that
        // loadLastStatistics shows later.
        rfi.elaborate(today,pDate);
        saveStatistics(_response);
        onStatisticsLoaded(_response,deactivate);
    }

    @Override
    public void loadLastStatisticsForDemo() {
        StatisticsRFResponse _response = StatisticsRFResponse.demo();
        onStatisticsLoaded(_response,false);
    }


    // Tries the fridge, then the stored purchase date, then the enrollment date, then a fixed fallback
    private Date getPurchaseDate(Context ctx){
        // If fridge is null, this block and the next one throw. The empty catches swallow the
        // error, and the lookup moves on to the next source.
        try {
            String purchaseDateFridgeString = fridge.purchaseDate;
            if (!TextUtils.isEmpty(purchaseDateFridgeString))
                return DateTimeUtility.getDateFromYYYY_MM_DD(purchaseDateFridgeString);
        }catch (Exception e){}


        try {
            String purchaseDate = Persistence.getPurchaseDateFor(fridge.uid, ctx);
            if (!TextUtils.isEmpty(purchaseDate)) {
                Date d = DateTimeUtility.getDateFromYYYY_MM_DD(purchaseDate);
                // A parse that returns null falls through to the next source, the same as an
                // exception does.
                if (d != null)
                    return d;
            }
        }catch (Exception e){}

        try {
            String detaultDateOfPurchase = Persistence.getNFCExtraInfo("enroll.dg.date", ctx);
            if (!TextUtils.isEmpty(detaultDateOfPurchase)) {
                // The enrollment value is parsed with the compact year-month-day format, not the
                // dashed format used by the two sources above.
                Date d = DateTimeUtility.getDateYYYYMMDD(detaultDateOfPurchase);
                if (d != null)
                    return d;
            }
        }catch (Exception e){}

        // The final fallback always returns a fixed date, so the result of this method is never
        // null unless this parse itself fails.
        return DateTimeUtility.getDateYYYYMMDD("20170301");
    }
}
