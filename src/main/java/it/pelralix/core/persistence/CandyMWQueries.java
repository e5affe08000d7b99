/*
 * Holds the SQL text for six local content tables: tips, recipes, recipe steps, accessories,
 * cooking entries and mw_oob entries. Each has create, insert, read and delete statements. Values
 * go in through named placeholders written :name:, and these must be replaced before the text is
 * run. Reads filter by locale (steps by recipe id) and sort on an INTEGER position column, so the
 * order is numeric. No table has a primary key or unique constraint, so inserting the same row
 * twice keeps both copies.
 */
package it.pelralix.core.persistence;

public class CandyMWQueries {

    //TABLES CREATION
    public final static String CREATE_TIP_TABLE_QUERY = "CREATE TABLE mw_tip ( tip_id_string Varchar (50), tip_id Varchar (50), tip_title Varchar (255), tip_description TEXT, tip_locale Varchar (10), tip_position INTEGER );";
    /**
     * Only recipe_position is INTEGER; quantity, minutes and cooking are Varchar and would sort as
     * text.
     */
    public final static String CREATE_RECIPE_TABLE_QUERY = "CREATE TABLE mw_recipe ( recipe_id Varchar(50), recipe_id_string Varchar(100), recipe_title Varchar(255), recipe_category Varchar(255), recipe_tags TEXT, recipe_quantity Varchar(50), recipe_minutes Varchar(50), recipe_cooking Varchar(50), recipe_ingredients TEXT, recipe_position INTEGER, recipe_locale Varchar(10) );";
    /**
     * Steps point to a recipe only through step_recipe_id, and the schema does not check that the
     * recipe exists.
     */
    public final static String CREATE_RECIPE_STEP_TABLE_QUERY = "CREATE TABLE mw_recipe_step ( step_recipe_id Varchar(50), step_id Varchar(50), step_description TEXT, step_position INTEGER, step_watt Varchar(50), step_minutes Varchar(50) );";
    /**
     * Besides the tip-like columns, accessories carry an INTEGER acc_brand column.
     */
    public final static String CREATE_ACCESSORY_TABLE_QUERY = "CREATE TABLE mw_accessories ( acc_id_string Varchar (50), acc_id Varchar (50), acc_title Varchar (255), acc_description TEXT, acc_locale Varchar (10), acc_position INTEGER, acc_brand INTEGER );";

    /**
     * recipe_keys is free TEXT, and the schema does not link it to mw_recipe.
     */
    public final static String CREATE_COOKING_QUERY = "CREATE TABLE mw_cooking (cooking_id_string Varchar(50), cooking_id Varchar(50), cooking_title  Varchar(255), cooking_description TEXT, cooking_watt  Varchar(50), cooking_minutes  Varchar(50), cooking_extra_info  TEXT, cooking_locale  Varchar(10), cooking_position INTEGER, recipe_keys TEXT);";

    public final static String CREATE_OOB_QUERY = "CREATE TABLE mw_oob ( oob_id_string Varchar(50),  oob_id Varchar(50),  oob_title Varchar(255),  oob_description TEXT,  oob_locale Varchar(10),  oob_position Integer);";

    //INSERT QUERIES
    public final static String INSERT_TIP_QUERY = "INSERT INTO mw_tip (tip_id_string , tip_id , tip_title, tip_description , tip_locale, tip_position) VALUES (:tip_id_string: , :tip_id: , :tip_title:, :tip_description: , :tip_locale:, :tip_position:);";
    public final static String INSERT_RECIPE_QUERY = "INSERT INTO mw_recipe ( recipe_id , recipe_id_string , recipe_title , recipe_category , recipe_tags , recipe_quantity , recipe_minutes , recipe_cooking , recipe_ingredients , recipe_position, recipe_locale  ) VALUES  (  :recipe_id: , :recipe_id_string: , :recipe_title: , :recipe_category: , :recipe_tags: , :recipe_quantity: , :recipe_minutes: , :recipe_cooking: , :recipe_ingredients: , :recipe_position:, :recipe_locale:  )";
    public final static String INSERT_RECIPE_STEP_QUERY = "INSERT INTO mw_recipe_step (    step_recipe_id, step_id, step_description, step_position, step_watt, step_minutes) VALUES (:step_recipe_id:, :step_id:, :step_description:, :step_position:, :step_watt:, :step_minutes: );";
    public final static String INSERT_ACCESSORY_QUERY = "INSERT INTO mw_accessories (acc_id_string , acc_id , acc_title, acc_description , acc_locale, acc_position, acc_brand) VALUES (:acc_id_string: , :acc_id: , :acc_title:, :acc_description: , :acc_locale:, :acc_position:, :acc_brand);";

    public final static String INSERT_COOKING_QUERY = "INSERT INTO mw_cooking (cooking_id_string, cooking_id, cooking_title, cooking_description, cooking_watt, cooking_minutes, cooking_extra_info, cooking_locale, cooking_position, recipe_keys) VALUES (:cooking_id_string:, :cooking_id:, :cooking_title:, :cooking_description:, :cooking_watt:, :cooking_minutes:, :cooking_extra_info:, :cooking_locale:, :cooking_position:, :recipe_keys:);";

    public final static String INSERT_OOB_QUERY = "INSERT INTO mw_oob (oob_id_string ,   oob_id ,   oob_title ,  oob_description ,  oob_locale,  oob_position) VALUES ( :oob_id_string:,   :oob_id: ,   :oob_title: ,  :oob_description: ,  :oob_locale:,  :oob_position:);";

    //READ QUERIES
    public final static String READ_ALL_TIPS_QUERY = "SELECT tip_id_string , tip_id , tip_title, tip_description , tip_locale, tip_position FROM mw_tip WHERE tip_locale = :tip_locale: ORDER BY tip_position";
    /**
     * Base of the recipe read. Append READ_ALL_RECIPES_QUERY_CATEGORY_PARAM to filter by category,
     * then READ_ALL_RECIPES_QUERY_ORDER_PARAM last, because ORDER BY must follow the WHERE clause.
     * For example, base + order gives a locale's recipes by position, and base + category + order
     * narrows that to one category.
     */
    public final static String READ_ALL_RECIPES_QUERY_BU = "SELECT recipe_id , recipe_id_string , recipe_title , recipe_category , recipe_tags , recipe_quantity , recipe_minutes , recipe_cooking , recipe_ingredients , recipe_position, recipe_locale FROM mw_recipe WHERE recipe_locale = :recipe_locale: ";
    /**
     * The leading and trailing spaces keep the joined SQL tokens apart.
     */
    public final static String READ_ALL_RECIPES_QUERY_CATEGORY_PARAM = " AND recipe_category = :recipe_category: ";
    /**
     * Ends with a semicolon, so nothing can be appended after it.
     */
    public final static String READ_ALL_RECIPES_QUERY_ORDER_PARAM = " ORDER BY recipe_position; ";
    /**
     * Returns the steps of one recipe only, in step_position order.
     */
    public final static String READ_ALL_RECIPE_STEPS_QUERY = "SELECT step_recipe_id, step_id, step_description, step_position, step_watt, step_minutes FROM mw_recipe_step WHERE step_recipe_id = :step_recipe_id: ORDER BY step_position";

    /**
     * Selects six columns without acc_brand, so cursor index 0 is acc_id_string and index 5 is
     * acc_position.
     */
    public final static String READ_ALL_ACCESSORIES_QUERY = "SELECT acc_id_string , acc_id , acc_title, acc_description , acc_locale, acc_position FROM mw_accessories WHERE acc_locale = :acc_locale: ORDER BY acc_position";

    /**
     * Column order matches CREATE_COOKING_QUERY, so cursor index i reads the i-th created column.
     */
    public final static String READ_ALL_COOKINGS_QUERY = "SELECT cooking_id_string, cooking_id, cooking_title, cooking_description, cooking_watt, cooking_minutes, cooking_extra_info, cooking_locale, cooking_position, recipe_keys FROM mw_cooking WHERE cooking_locale = :cooking_locale: ORDER BY cooking_position";

    public final static String READ_ALL_OOBS_QUERY = "SELECT oob_id_string, oob_id,  oob_title, oob_description, oob_locale, oob_position FROM mw_oob WHERE oob_locale = :oob_locale: ORDER BY oob_position";

    //DELETE QUERIES
    public final static String DELETE_TIPS = "DELETE FROM mw_tip";
    /**
     * These deletes have no WHERE clause, so each one empties its whole table.
     */
    public final static String DELETE_RECIPES = "DELETE FROM mw_recipe";
    public final static String DELETE_RECIPES_STEPS = "DELETE FROM mw_recipe_step";
    public final static String DELETE_ACCESSORY = "DELETE FROM mw_accessories";
    public final static String DELETE_COOKINGS = "DELETE FROM mw_cooking";

    public final static String DELETE_OOBS = "DELETE FROM mw_oob";

}
