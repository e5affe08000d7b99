/*
 * Int and Long extensions that split durations into units and resolve string resource ids through
 * the application context.
 */
package it.pelralix.core.shared.extentions

import android.content.Context
import android.content.res.Configuration

import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.CandyStringUtility

import java.util.Locale

/**
 * Treats the value as seconds: 3725 gives hours 1, minutes 2, seconds 5.
 */
fun Int.hoursMinutesSeconds(): Triple<Int, Int, Int>
{
    val seconds = this % 60
    val minutes = this / 60 % 60
    val hours = this / 3600

    return Triple(hours, minutes, seconds)
}

fun Int.localizeAndFromat(vararg strings : String): String = CandyStringUtility.internationalize(CandyApplication.getAppContext(),this, *strings)

fun Int.localized():String = CandyStringUtility.internationalize(CandyApplication.getAppContext(),this)

/**
 * Reads the resource from a context configured for the given language, defaulting to en when null.
 */
fun Int.localized(language:String?):String {
   return (language ?: "en" ).let {
        val context: Context = CandyApplication.getAppContext()
        val locale = Locale(it)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration).resources.getString(
            this)
    }
}

/**
 * These treat the Long as milliseconds: seconds, minutes and hours give the remainder within the
 * next unit, while days and weeks give totals.
 */
fun Long.seconds(): Long  = (this / 1000) % 60

fun Long.minutes(): Long  = (this / (1000 * 60)) % 60

fun Long.hours(): Long    = (this / (1000 * 60 * 60) ) % 24

fun Long.days(): Long     = (this / (1000 * 60 * 60 * 24) )

fun Long.weeks(): Long    = (this / (1000 * 60 * 60 * 24 * 7))
