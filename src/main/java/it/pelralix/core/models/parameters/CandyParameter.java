package it.pelralix.core.models.parameters;

import it.pelralix.core.classes.utilities.CandyStringUtility;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for modeling a parameter assigned to a given product.
 * It is basically a {@link String} key-vaue pair with an additional type field.
 */
public class CandyParameter implements Serializable {

    public String validation;
    public String name;
    public String datatype;

    /**
     * @param validation Value for this parameter.
     * @param name Key for this parameter.
     * @param datatype Type of the value for this parameter
     */
    public CandyParameter(String validation, String name, String datatype) {
        this.validation  = validation;
        this.name = name;
        this.datatype = datatype;
    }

    /**
     * Creates an in instance given it's JSON representation.
     * <p>
     *
     * The JSON has the following structure:
     *
     * <pre>
     *      {
     *          "name": "selector_position",
     *          "validation": "30001",
     *          "datatype": "INTEGER"
     *      }
     *
     *  </pre>
     *
     * @param o JSON representation of this parameter.
     * @return The parameter object instance.
     */
    public static CandyParameter instanceWith(JSONObject o) {

        // If any of the three keys is missing, getString throws and the result has all fields null
        // rather than a partial fill, so callers must accept a null name and validation.
        try {
            String validation = o.getString("validation");
            String name = o.getString("name");
            String datatype = o.getString("datatype");
            return new CandyParameter(validation, name, datatype);
        } catch (JSONException e) {
            e.printStackTrace();
            return  new CandyParameter(null, null, null);
        }
    }

    /**
     * Named bind values ":validation", ":name" and ":datatype" for inserting this parameter, each
     * passed through CandyStringUtility.normalize.
     */
    public Map<String, String > getInsertMap() {

        Map<String, String > param_map = new HashMap<String, String>();

        param_map.put(":validation", CandyStringUtility.normalize(this.validation));
        param_map.put(":name", CandyStringUtility.normalize(this.name));
        param_map.put(":datatype", CandyStringUtility.normalize(this.datatype));

        return param_map;
    }

}
