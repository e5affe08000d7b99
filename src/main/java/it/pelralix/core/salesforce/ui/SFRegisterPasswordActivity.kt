/*
 * Inherits the password web screen unchanged and adds no members.
 */
package it.pelralix.core.salesforce.ui

class SFRegisterPasswordActivity : SFResetPasswordActivity()
