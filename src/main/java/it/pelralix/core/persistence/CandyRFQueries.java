/*
 * Holds SQL for rf_inventory, a table of items with an expiry date and a container number, keyed
 * by an autoincremented id that single reads, updates and deletes use.
 */
package it.pelralix.core.persistence;

public class CandyRFQueries {

    //TABLES CREATION
    public final static String CREATE_RF_INVENTORY_QUERY = "CREATE TABLE rf_inventory (id INTEGER PRIMARY KEY AUTOINCREMENT, item TEXT, exp_date TEXT, container INTEGER);";

    //INSERT QUERIES
    public final static String INSERT_RF_INVENTORY_QUERY = "INSERT INTO rf_inventory  (item, exp_date, container) VALUES (:item:, :exp_date:, :container:)";

    //READ QUERIES
    public final static String READALL_INVENTORY_QUERY = "SELECT  id, item, exp_date, container FROM rf_inventory WHERE container = :container: ORDER BY 1 ASC;";

    /**
     * Fetches one row by id; the container read sorts by column 1 (id), which lists rows in
     * insertion order.
     */
    public final static String READ_INVENTORY_QUERY = "SELECT  id, item, exp_date, container FROM rf_inventory WHERE id = :id:";

    //DELETE QUERIES
    public final static String DELETE_INVENTORY_ITEM_QUERY = "DELETE FROM rf_inventory where id = :id:;";

    /**
     * Clears every row, but AUTOINCREMENT keeps its counter, so new ids do not restart.
     */
    public static final String DELETE_INVENTORY= "DELETE FROM rf_inventory;";



    //UPDATE QUERIES
    public final static String UPDATE_RF_INVENTORY_QUERY = "UPDATE rf_inventory SET  item = :item:, exp_date = :exp_date: , container = :container: WHERE id = :id:";
}
