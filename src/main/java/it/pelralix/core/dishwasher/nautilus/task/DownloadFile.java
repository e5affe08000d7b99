/*
 * Declares the DownloadFile class, which has no fields or methods.
 */
package it.pelralix.core.dishwasher.nautilus.task;

public class DownloadFile {
}
