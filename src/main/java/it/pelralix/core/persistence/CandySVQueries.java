/*
 * Holds SQL for sv_-prefixed tables: product info, tips, recipes, steps, sv_oob and sv_inventory.
 * Insert, update, delete and read statements exist for sv_inventory only. Values use :name:
 * placeholders that must be replaced before the text is run.
 */
package it.pelralix.core.persistence;

public class CandySVQueries {

    //TABLES CREATION

    public final static String CREATE_ACCESSORY_TABLE_QUERY = "CREATE TABLE sv_product_info ( id_string Varchar (50), id Varchar (50), title Varchar (255), content TEXT, locale Varchar (10), position INTEGER, brand INTEGER );";

    /**
     * This is the only create here with IF NOT EXISTS, so it can run again on an existing
     * database. id is a plain int key, so each insert must supply it, and a repeated id fails.
     */
    public final static String CREATE_INVENTORY_TABLE_QUERY = "CREATE TABLE IF NOT EXISTS sv_inventory ( id int NOT NULL PRIMARY KEY, container_id TEXT, date TEXT, name TEXT, category TEXT, destination TEXT, status TEXT, felling TEXT, expiring_date TEXT);";

    /**
     * Creates mw_cooking with the same text as CandyMWQueries.CREATE_COOKING_QUERY; without IF NOT
     * EXISTS, running both against one database fails on the second.
     */
    public final static String CREATE_COOKING_QUERY = "CREATE TABLE mw_cooking (cooking_id_string Varchar(50), cooking_id Varchar(50), cooking_title  Varchar(255), cooking_description TEXT, cooking_watt  Varchar(50), cooking_minutes  Varchar(50), cooking_extra_info  TEXT, cooking_locale  Varchar(10), cooking_position INTEGER, recipe_keys TEXT);";

    /**
     * Unlike mw_oob, the text column here is named oob_content.
     */
    public final static String CREATE_OOB_QUERY = "CREATE TABLE sv_oob ( oob_id_string Varchar(50),  oob_id Varchar(50),  oob_title Varchar(255),  oob_content TEXT,  oob_locale Varchar(10),  oob_position Integer);";

    public final static String CREATE_RECIPE_TABLE_QUERY = "CREATE TABLE sv_recipe ( recipe_id Varchar(50), recipe_id_string Varchar(100), recipe_title Varchar(255), recipe_category Varchar(255), recipe_tags TEXT, recipe_quantity Varchar(50), recipe_minutes Varchar(50), recipe_cooking Varchar(50), recipe_ingredients TEXT, recipe_position INTEGER, recipe_locale Varchar(10) );";
    public final static String CREATE_RECIPE_STEP_TABLE_QUERY = "CREATE TABLE sv_recipe_step ( step_recipe_id Varchar(50), step_id Varchar(50), step_description TEXT, step_position INTEGER, step_watt Varchar(50), step_minutes Varchar(50) );";

    /**
     * Adds tip_category, which mw_tip lacks, and names the text column tip_content.
     */
    public final static String CREATE_TIP_TABLE_QUERY = "CREATE TABLE sv_tip ( tip_id_string Varchar (50), tip_id Varchar (50), tip_title Varchar (255), tip_content TEXT, tip_locale Varchar (10), tip_position INTEGER, tip_category TEXT);";

    //INSERT QUERIES
    public final static String INSERT_ALL_INVENTORY_TABLE_QUERY = "INSERT INTO sv_inventory (id, container_id, date, name, category, destination, status, felling, expiring_date) VALUES (:id:, :container_id:, :date:, :name:, :category:, :destination:, :status:, :felling:, :expiring_date:);";

    //UPDATE QUERIES
    public final static String UPDATE_INVENTORY_TABLE_QUERY = "UPDATE sv_inventory SET id = :id:, container_id = :container_id:, date = :date:, name = :name:, category = :category:, destination = :destination:, status = :status:, felling = :felling:, expiring_date = :expiring_date: WHERE id = :id:;";

    //DELETE QUERIES
    public final static String DELETE_INVENTORY_TABLE_QUERY = "DELETE FROM sv_inventory WHERE id = :id:;";

    //READ QUERIES
    public final static String READ_INVENTORY_TABLE_QUERY = "SELECT * FROM sv_inventory WHERE container_id = :container_id:;";

    //READ ALL QUERIES
    public final static String READ_ALL_INVENTORY_TABLE_QUERY = "SELECT * FROM sv_inventory;";

}
