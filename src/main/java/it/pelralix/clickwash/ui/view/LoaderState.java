/*
 * Animation phases that ClickWashLoader cycles through in declaration order.
 */
package it.pelralix.clickwash.ui.view;

enum LoaderState{

    Empty,
    Half,
    MinusQuarter,
    Full

}
