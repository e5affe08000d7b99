/*
 * Pairs a selector value, a resource id, title, description and a washer or FAT washer program for
 * display in a program list; both constructors store the program in the same `CandyProgram` field.
 */
package it.pelralix.core.nfc.models;

import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherFATProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;

public class NFCAvailablePrograms {

	public int selector;
	
	public int resource;
	
	public String title;
	public String descr;
	public CandyProgram washerProgram;
	
	public NFCAvailablePrograms(int _selector, int resource, String title, String descr,  CandyWasherProgram  program) {
		this.selector = _selector;
		this.resource = resource;
		this.title    = title;
		this.descr    = descr;
		this.washerProgram   = program;
	}
	
	public NFCAvailablePrograms(int _selector, int resource, String title, String descr,  CandyWasherFATProgram  program) {
		this.selector = _selector;
		this.resource = resource;
		this.title    = title;
		this.descr    = descr;
		this.washerProgram   = program;
	}
}
