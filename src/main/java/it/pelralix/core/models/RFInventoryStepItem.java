/*
 * Pairs a label with either an arbitrary value object or an int tag stored in extra. MIC and DATE
 * are int constants.
 */
package it.pelralix.core.models;

/**
 * @brief A step entry of the inventory flow [ label, value, extra ]
 * 
 */
public class RFInventoryStepItem {

    public final static int MIC = 1;
    public final static int DATE = 2;

	private String label;
	private Object value;
    private int extra;

	public RFInventoryStepItem(String label, Object o) {
		super();
		this.label = label;
		this.value = o;
	}

    /**
     * value stays null on this path, so the getValueAs accessors do not apply.
     */
    public RFInventoryStepItem(int custom, String label) {
        super();
        this.extra = custom;
        this.label = label;

    }

    public int getValueAsInt(){
        // Throws ClassCastException if value is not an Integer, and throws when unboxing if value
        // is null.
        return (Integer) this.value;
    }

    public String getValueAsString(){
        return (String) this.value;
    }

    public String getLabel() {
        return this.label;
    }

    public int getExtra() {
        return this.extra;
    }
}
