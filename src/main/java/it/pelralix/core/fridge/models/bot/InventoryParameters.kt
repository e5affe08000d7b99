/*
 * Gson-mapped holder for an optional expiry date read from expiry_date.
 */
package it.pelralix.core.fridge.models.bot

import com.google.gson.annotations.SerializedName

import java.util.Date

internal class InventoryParameters(@SerializedName("expiry_date") val expirationDate: Date?)
