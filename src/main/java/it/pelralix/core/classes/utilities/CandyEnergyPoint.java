/*
 * Holds a mutable x/y pair as floats; the int constructor widens its arguments to float.
 */
package it.pelralix.core.classes.utilities;

public class CandyEnergyPoint
{
	public CandyEnergyPoint(float x, float y) {
		super();
		this.x = x;
		this.y = y;
	}
	public CandyEnergyPoint(int x, int y) {
		super();
		this.x = x;
		this.y = y;
	}
	public float x;
	public float y;

}
