/*
 * Declares an empty class with no fields or methods.
 */
package com.example.wclibrary.models;

public class WCProgramUIType {
}
