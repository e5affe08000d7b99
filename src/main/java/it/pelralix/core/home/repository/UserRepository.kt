/*
 * Loads the stored user when subscribed and emits UserData with each name lowercased, then passed
 * to firstLetterUppercase, and the email unchanged; with no scheduler set, loading runs on the
 * subscribing thread.
 */
package it.pelralix.core.home.repository

import io.reactivex.Single

import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.home.models.UserData

object UserRepository {
    fun getUser(): Single<UserData> =
        Single.create<UserData> { emitter ->
            CandyDataManager.loadUserData(CandyApplication.getAppContext()).apply {
                emitter.onSuccess(UserData(CandyStringUtility.firstLetterUppercase(this.firstName.lowercase()), CandyStringUtility.firstLetterUppercase(this.lastName.lowercase()), this.email))
            }
        }
}
