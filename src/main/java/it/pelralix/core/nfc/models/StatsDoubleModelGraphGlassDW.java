/*
 * Holds a name, a description and an integer delta given at construction, and reports type code 5,
 * setting it apart from other stats models.
 */
package it.pelralix.core.nfc.models;

public class StatsDoubleModelGraphGlassDW extends StatsAbstractModel
{
    public String name;
    public String description;
    public int    delta;



    public StatsDoubleModelGraphGlassDW(String name, String description,int delta)
    {
        this.name        = name;
        this.description = description;
        this.delta = delta;
    }
    @Override
    public int getType()
    {
        return 5;
    }
}
