/*
 * Drives the Amazon login teaser page for one appliance by turning the callbacks of an Amazon
 * connector into LiveData flags that a page can observe. loginWithAmazon starts the login. On
 * success the token is sent to the server, and only after the server accepts it is the token
 * stored on the appliance, persisted and reported through hasLWA.
 */
package it.pelralix.core.activities.enrollment.drs.model

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import it.pelralix.core.CandyApplication
import it.pelralix.core.activities.enrollment.drs.connection.amazon.DRSAmazonConnector
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSServerRouter
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.shared.extentions.default_

class DRSTeaserPageViewModel(appliance: CandyAppliance) : DRSViewModel(appliance) {
    /**
     * Set to true only after the server has accepted the new token and it has been persisted.
     */
    val hasLWA = MutableLiveData<Boolean>()
    var amazonAccessToken : String? = null
    lateinit var isLoading : MutableLiveData<Boolean>;
    lateinit var error : MutableLiveData<Boolean>;
    lateinit var cancel : MutableLiveData<Boolean>;
    lateinit var drsAmazonConnector : DRSAmazonConnector;

    init {
        this.isLoading = MutableLiveData<Boolean>().default_(false);
        this.error = MutableLiveData<Boolean>().default_(false);
        this.cancel = MutableLiveData<Boolean>().default_(false);

        val cSerialNumber = appliance.serialNumber;
        val cDeviceType = appliance.drsDeviceModel();
        val cContext = CandyApplication.getAppContext();
        this.drsAmazonConnector = DRSAmazonConnector(applianceSerialNumber = cSerialNumber, drsDeviceModel = cDeviceType, ctx = cContext);
        // Runs after a successful Amazon login. isLoading stays true until the server call answers
        // either way, and postValue is used because LiveData allows it from any thread.
        this.drsAmazonConnector.successCallBack = { token ->
            print("🍾 Did login with Amazon");
            Looper.getMainLooper();
            this.isLoading.postValue(true);

            DRSServerRouter(this.access_token).updateLWATokens(appliance.uid, token, {
                Looper.getMainLooper();
                this.amazonAccessToken = token.access_token;
                appliance.lwa_access_token = token.access_token
                // The token is written to the appliance and to persistence before hasLWA is
                // posted.
                Persistence.updateConfiguredAppliancelwa_access_token(appliance.uid, appliance.lwa_access_token,CandyApplication.getAppContext())

                this.isLoading.postValue(false);
                this.hasLWA.postValue(true);
            }, {
                // A server failure only clears isLoading; the error flag is not set in this path.
                this.isLoading.postValue(false);
            })
        }

        this.drsAmazonConnector.failureCallBack = {
            Looper.getMainLooper();
            this.isLoading.postValue(false);
            this.error.postValue(true);
        }

        this.drsAmazonConnector.cancelCallBack = {
            Looper.getMainLooper();
            this.isLoading.postValue(false);
            this.cancel.postValue(true);
        }
    }


    public fun loginWithAmazon() {
        this.drsAmazonConnector.login();
    }

    /**
     * Returns a drawable name rather than a resource id, chosen by isHoover.
     */
    public fun teaserImageView() : String {
        if (CandyApplication.isHoover()) { return "drs_hoover_illustration" }
        return "drs_bianca_illustration";
    }
}
