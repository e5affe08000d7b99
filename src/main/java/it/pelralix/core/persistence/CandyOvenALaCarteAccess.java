/*
 * Reads a read-only SQLite catalogue of oven recipe choices from the table ovchoices. The
 * catalogue ships in the app's assets and is copied into the app's database folder the first time
 * it is needed. Each public static query builds its SQL, creates a fresh instance, opens it, reads
 * the cursor into lists or maps and closes it again, so no instance is shared between queries.
 * Opening goes through the inner helper, which checks for the copied file, copies it from assets
 * if it is absent, opens it read-only and stores the handle in the outer database field that
 * executeSelect reads. Raw recipe and measure names from the table are turned into string keys
 * through fixed lookup tables, and the recipe table is chosen by the application's brand check.
 */
package it.pelralix.core.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.RecipesAdapter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CandyOvenALaCarteAccess{

	/**
	 * Part of the file name, so "3" gives ovenchoices_3.sqlite, and the asset must carry the same
	 * name. Changing it makes the existence check miss any file copied under the old name, so a
	 * fresh copy is made.
	 */
	public static final String DATABASE_VERSION = "3";
	/**
	 * Static, and overwritten by every constructor with the app's database directory plus a
	 * trailing slash. The helper's open, check and copy all append DB_NAME to it, so a constructor
	 * must have run before open is called.
	 */
	private static String DB_PATH = null;
	private static final String DB_NAME = "ovenchoices_" + DATABASE_VERSION +".sqlite"; 
	/**
	 * Set only by the helper's open and read by executeSelect, so open must be called before any
	 * query.
	 */
	SQLiteDatabase database;
	DbHelper mDbHelper;
	Context ctx;


	public CandyOvenALaCarteAccess(Context ctx)
	{
		this.ctx = ctx;
		DB_PATH = ctx.getDatabasePath(DB_NAME).getParent() + "/";
		// The helper's schema version is 1 whatever DATABASE_VERSION is. onCreate and onUpgrade
		// are empty because the content comes from the asset copy, not from SQL run here.
		mDbHelper = new DbHelper(ctx, DB_NAME, 1);
	}

	public void open()
	{
		mDbHelper.open();
	}

	public void close()
	{
		mDbHelper.close();
	}
	
	/**
	 * Placeholders such as :foodtype: are replaced by DatabaseAccess.prepareQuery before the query
	 * runs, and no bind arguments are passed to rawQuery. Callers that build their own literals
	 * pass null parameters. Every caller in this class reads the cursor fully before calling
	 * close.
	 */
	public Cursor executeSelect(String query, Map<String,String> parameters){

		String preparedQuery = DatabaseAccess.prepareQuery(query, parameters);
		return database.rawQuery(preparedQuery, null);
	}
	
	private class DbHelper extends SQLiteOpenHelper{

		public DbHelper(Context context, String name, int version) {
			super(context, name, null, version);
		}
		
		/**
	     * Creates a new database if there isn't one, then opens the
	     * database.
	     */
	    public SQLiteDatabase open() throws SQLException
	    {
	        String myPath = DB_PATH + DB_NAME;
	        // The null check makes repeated open calls on one instance reuse the existing handle
	        // without checking or copying again.
	        if (database == null)
	        {
	            createDataBase();
	            // The handle is opened read-only because every query here only selects.
	            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	        }
	        return database;
	    }
	    
	    @Override
	    public synchronized void close()
	    {
	        // This closes the catalogue handle that open created directly. super.close then closes
	        // any handle SQLiteOpenHelper itself made during getReadableDatabase in
	        // createDataBase.
	        if (database != null)
	        {
	            database.close();
	        }
	        super.close();
	    }

	    /**
	     * Creates a empty database on the system and rewrites it with your own database.
	     * */
	    public void createDataBase()
	    {
	        boolean dbExist = checkDataBase();
	        if (!dbExist)
	        {
	            // getReadableDatabase makes SQLiteOpenHelper create the directory and an empty
	            // database file named DB_NAME, which copyDataBase then overwrites with the asset
	            // bytes.
	            this.getReadableDatabase();
	            try
	            {
	                copyDataBase();
	            }
	            catch (IOException e)
	            {
	                Log.e(this.getClass().toString(), "Copying error");
	                // The IOException becomes an Error, which a catch of Exception will not stop,
	                // so a failed copy ends open instead of leaving a partial file in use.
	                throw new Error("Error copying database!");
	            }
	        }
	        else
	        {
	            Log.i(this.getClass().toString(), "Database already exists");
	        }
	    }

	    /**
	     * Check if the database already exist to avoid re-copying the file each time you open the application.
	     *
	     * @return true if it exists, false if it doesn't
	     */
	    private boolean checkDataBase()
	    {
	        // Existence is tested by trying to open the file. Any SQLException, including one for
	        // a missing file, leaves checkDB null and counts as absent.
	        SQLiteDatabase checkDB = null;

	        try
	        {
	            String myPath = DB_PATH + DB_NAME;
	            checkDB = SQLiteDatabase.openDatabase(myPath, null,
	                    SQLiteDatabase.OPEN_READONLY);
	        }
	        catch (SQLException e)
	        {
	            Log.e(this.getClass().toString(), "Error while checking db");
	        }
	        // Android does not like resource leaks, everything should
	        // be closed
	        if (checkDB != null)
	        {
	            checkDB.close();
	        }

	        // True only when the read-only open above succeeded.
	        return checkDB != null ? true : false;
	    }

	    /**
	     * Copies your database from your local assets-folder to the just created empty database in the
	     * system folder, from where it can be accessed and handled.
	     * This is done by transferring bytestream.
	     */
	    private void copyDataBase() throws IOException
	    {
	        //Open your local db as the input stream
	        InputStream myInput = ctx.getAssets().open(DB_NAME);

	        // Path to the just created empty db
	        String outFileName = DB_PATH + DB_NAME;

	        //Open the empty db as the output stream
	        OutputStream myOutput = new FileOutputStream(outFileName);

	        //transfer bytes from the inputfile to the outputfile
	        byte[] buffer = new byte[1024];
	        int length;
	        // read returns the number of bytes read and -1 at the end of the stream, so the loop
	        // stops on anything not positive. Writing only length bytes keeps a final partial
	        // chunk, such as 300 of 1024, from being padded with stale buffer bytes.
	        while ((length = myInput.read(buffer)) > 0)
	        {
	            myOutput.write(buffer, 0, length);
	        }

	        //Close the streams
	        myOutput.close();
	        myInput.close();
	    }

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
	
	/**
	 * Returns in_recipe of the row with the given id, or null when no row matches. If several rows
	 * share the id, the one with the lowest out_step is returned because of the ORDER BY. A null
	 * id becomes the text "null" through String.valueOf.
	 */
	public static String getRecipeWithId(String id, Context ctx){
		String recipe = null;
		// escape quotes so the id stays inside its SQL literal
		String quotedId = String.valueOf(id).replace("'", "''");
		String sql = "SELECT in_recipe FROM ovchoices "
				+ "WHERE id = '"+ quotedId +"'"
						+ " ORDER BY out_step";
		CandyOvenALaCarteAccess oac = new CandyOvenALaCarteAccess(ctx);
		oac.open();
		Cursor cursor = oac.executeSelect(sql, null);
		if (cursor.moveToNext())
			recipe = cursor.getString(0);
		oac.close();
		return recipe;
	}
	
	/**
	 * Looks up the raw table name in the brand's table to get its string key, then asks
	 * RecipesAdapter for the display name of that key. It returns "" when the name is not in the
	 * table.
	 */
	public static String localizeRecipe(String recipe, Context ctx){
		String[] localizableRecipe = getLocalizableRecipe(recipe, ctx);
		String localizedRecipe = "";
		if(localizableRecipe != null && localizableRecipe.length>1)
			localizedRecipe = RecipesAdapter.localizedRecipeName(localizableRecipe[1], ctx);
		return localizedRecipe;
		
	}
	
	/**
	 * Returns one map per distinct in_foodtype value, in the order the query yields them.
	 */
	public static ArrayList<HashMap<String, String>> getSupportedFood(Context ctx){
		String sql = "SELECT DISTINCT in_foodtype FROM ovchoices";
		CandyOvenALaCarteAccess oac = new CandyOvenALaCarteAccess(ctx);
		oac.open();
		Cursor cursor = oac.executeSelect(sql, null);
		ArrayList <HashMap<String,String>> foodList = new ArrayList<>();
		while(cursor.moveToNext())
		{
			foodList.add(getHashmap(cursor.getString(0)));
		}
		oac.close();
		return foodList;

	}
	
	/**
	 * Only these five exact, case-sensitive values are recognised, and any other value returns
	 * null. The map's "id" holds the raw type, "string" the string key and "img" the icon name.
	 */
	private static HashMap<String, String> getHashmap(String inFoodType){
		if (inFoodType.equals("first_course"))
			return newHashmap("first_course", "OV_ALC_FIRST_COURSE", "oven_icon_chicken");
		else if (inFoodType.equals("vegetables")) 
			return newHashmap("vegetables", "OV_ALC_VEGETABLES", "oven_icon_vegetable");
		else if (inFoodType.equals("meat_and_main_course")) 
			return newHashmap("meat_and_main_course", "OV_ALC_MEAT_MAIN_COURSE", "oven_icon_filetmeat");
		else if (inFoodType.equals("bread_and_cakes")) 
			return newHashmap("bread_and_cakes", "OV_ALC_BREAD_CAKES", "oven_icon_bread");
		else if (inFoodType.equals("fish")) 
			return newHashmap("fish", "OV_ALC_FISH", "oven_icon_fish");
		return null;
	}

	
	private static HashMap<String, String> newHashmap(String id, String string, String img){
		HashMap<String, String> hashmap = new HashMap<>();
		hashmap.put("id", id);
		hashmap.put("string", string);
		hashmap.put("img", img);
		return hashmap;
	
	}
	
	/**
	 * Each element is the [raw name, string key] pair from the brand's table, or null when the raw
	 * name is not listed there.
	 */
	public static ArrayList<String[]> getSupportedRecipesForFood(String foodType, Context ctx){
		String sql = "SELECT DISTINCT in_recipe FROM ovchoices"
				+ " WHERE in_foodtype = :foodtype:";
		Map<String, String> parameters = new HashMap<>();
		parameters.put(":foodtype:", foodType);
		CandyOvenALaCarteAccess oac = new CandyOvenALaCarteAccess(ctx);
		oac.open();
		Cursor cursor = oac.executeSelect(sql, parameters);
		ArrayList <String[]> recipes = new ArrayList<>();
		while(cursor.moveToNext())
		{
			String recipe = cursor.getString(0);
			// When the default locale's country is Turkey, recipes whose raw name contains the
			// substring "maiale" are left out. For example, "Carré di maiale" is dropped while
			// "Pollo al forno" is kept. The match is case-sensitive.
			if ( !(isTurkish() && recipe.contains("maiale")) )
				recipes.add(getLocalizableRecipe(recipe, ctx));
		}
		oac.close();
		return recipes;
	}

	private static boolean isTurkish() {
		// This checks the country, not the language. A tr_TR locale gives true, while Turkish with
		// another country code gives false.
		return Locale.getDefault().getCountry().equalsIgnoreCase("tr");
	}
	
	/**
	 * The brand check picks which table to use. The two tables share the key scheme but list
	 * different raw names, such as "Torta di mele" and "Tarte aux pommes" for OV_ALC_APPLE_PIE.
	 */
	private static String[] getLocalizableRecipe(String recipe, Context ctx) {
		if (CandyApplication.isRosieres(ctx))
			return getLocalizableRecipeRosieres(recipe,ctx);
		else return getLocalizableRecipePelraLix(recipe,ctx);
	}
	
	private static String[] getLocalizableRecipePelraLix(String recipe, Context ctx) {
		// The table is rebuilt on every call. The whole matching row is returned, so the caller
		// gets [raw name, string key].
		String[][] localizableRecipes = {
				{"Lasagne", "OV_ALC_LASAGNA"},
				{"Patate al forno", "OV_ALC_BAKED_POTATOES"},
				{"Polpettone", "OV_ALC_MEAT_LOAF"},
				{"Torta di mele", "OV_ALC_APPLE_PIE"},
				{"Arrosto al forno", "OV_ALC_ROAST"},
				{"Orata in crosta", "OV_ALC_SEA_BREAM_WITH_CRUST"},
				{"Carré di maiale", "OV_ALC_PORK_LOIN"},
				{"Verdure al forno", "OV_ALC_BAKED_VEGETABLES"},
				{"Sformato di verdure", "OV_ALC_VEGETABLE_QUICHE"},
				{"Frittata di verdure al forno", "OV_ALC_BAKED_VEGETABLE_OMELETTE"},
				{"Pollo al forno", "OV_ALC_BAKED_CHICKEN"},
				{"Roast-beef", "OV_ALC_ROAST_BEEF"},
				{"Crostata", "OV_ALC_FRUIT_TART"},
				{"Pizza", "OV_ALC_PIZZA"},
				{"Torta salata", "OV_ALC_PIE"},
				{"Crumble di mele", "OV_ALC_APPLE_CRUMBLE"},
				{"Melanzane alla parmigiana", "OV_ALC_PARMIGIANA_AUBERGINES"},
				{"Costine alla salsa bbq", "OV_ALC_BBQ_RIBS"},
				{"Filetti di merluzzo", "OV_ALC_COD_FILLET"},
				{"Crumble di fragole", "OV_ALC_STRAWBERRY_CRUMBLE"},
				{"Quiche lorraine", "OV_ALC_QUICHE_LORRAINE"},
				{"Soufflé", "OV_ALC_SOUFFLE"},
				{"Filetti di orata", "OV_ALC_SEA_BREAM_FILLET"},
				{"Rombo", "OV_ALC_TURBOT"},
				{"Filetto di nasello", "OV_ALC_HAKE_FILLET"},
				{"Filet di merluzzo", "OV_ALC_COD_FILET"},
				{"Coda di rospo arrosto", "OV_ALC_ROASTED_MONKFISH"},
				{"Fruits de mer en papillottes", "OV_ALC_FRUITS_DE_MER_EN_PAPILLOTTES"},
				{"Orata al cartoccio", "OV_ALC_BREAM_BAKED_IN_FOIL"},
				{"Coscia d'agnello arrosto", "OV_ALC_ROAST_LEG_OF_LAMB"},
				{"Filetto di maiale", "OV_ALC_PORK_FILLET"},
				{"Arrosto di manzo", "OV_ALC_BEEF_ROAST"},
				{"Arrosto di maiale", "OV_ALC_PORK_ROAST"},
				{"Arrosto di vitello", "OV_ALC_VEAL_ROAST"},
				{"Anatra", "OV_ALC_DUCK"},
				{"Pollame grande", "OV_ALC_BIG_CHICKEN"},
				{"Fagiano", "OV_ALC_PHEASANT"},
				{"Cinghiale", "OV_ALC_BOAR"},
				{"Capriolo", "OV_ALC_ROE"},
				{"Verdure ripiene di stagione", "OV_ALC_STUFFED_SEASONAL_VEGETABLES"},
				{"Cavolfiori gratinati", "OV_ALC_CAULIFLOWER_AU_GRATIN"},
				{"Pomodori ripieni", "OV_ALC_STUFFED_TOMATOES"},
				{"Torta marmorizzata", "OV_ALC_MARBLE_CAKE"},
				{"Crème brûlée", "OV_ALC_CREME_BRULEE"},
				{"Cookies", "OV_ALC_COOKIES"},
				{"Brownies", "OV_ALC_BROWNIES"},
				{"Torta", "OV_ALC_CAKE"},
				{"Flan", "OV_ALC_FLAN"},
				{"Crème caramel", "OV_ALC_CREME_CARAMEL"},
				{"Brioche", "OV_ALC_BRIOCHE"},
		};
		// This is a linear scan comparing column 0 with equals, so the match is exact, case- and
		// accent-sensitive, and the first matching row wins.
		for (int i=0; i<localizableRecipes.length; i++){
			String[] localizableRecipe = localizableRecipes[i];
			if (localizableRecipe[0].equals(recipe))
				return localizableRecipe;
		}
		return null;
	}

	private static String[] getLocalizableRecipeRosieres(String recipe, Context ctx) {
		String[][] localizableRecipes = {
				{"Lasagne", "OV_ALC_LASAGNA"},
				{"Pommes de terre au four", "OV_ALC_BAKED_POTATOES"},
				{"Tarte aux pommes", "OV_ALC_APPLE_PIE"},
				{"Dorade en croûte", "OV_ALC_SEA_BREAM_WITH_CRUST"},
				{"Carré de porc rôti", "OV_ALC_PORK_LOIN"},
				{"Légumes au four", "OV_ALC_BAKED_VEGETABLES"},
				{"Omelette de légumes au four", "OV_ALC_BAKED_VEGETABLE_OMELETTE"},
				{"Crumble aux pommes", "OV_ALC_APPLE_CRUMBLE"},
				{"Filets de morue", "OV_ALC_COD_FILLETS"},
				{"Mousse meringuée au chocolat", "OV_ALC_CHOCOLATE_MERINGUE_FOAM"},
				{"Lieu-dit des 3 fenouilles", "OV_ALC_LOCALITY_3_FENOUILLES"},
				{"Clafoutis aux cerises", "OV_ALC_CHERRY_CLAFOUTIS"},
				{"Dos de turbot encroute d'épices", "OV_ALC_BACK_CRUSTED_TURBOT_SPICES"},
				{"Truffes feuilletées et pommes anna", "OV_ALC_TRUFFLES_PASTRzY_AND_ANNA_POTATOES"},
				{"Tuiles de caramel à ladragée rose", "OV_ALC_CARAMEL_TILES_PINK_LADRAGÉE"},
				{"Crumble de fraises au sablé breton", "OV_ALC_CRUMBLE_STRAWBERRY_SHORTBREAD"},
				{"Riz aux petits légumes de Printemps", "OV_ALC_RICE_WITH_VEGETABLES_SPRING"},
				{"Quiche lorraine", "OV_ALC_QUICHE_LORRAINE"},
				{"Quiche aux brocolis", "OV_ALC_BROCCOLI_QUICHE"},
				{"Tarte aux poireaux", "OV_ALC_LEEK_PIE"},
				{"Feuilletés aux champignons des bois", "OV_ALC_PUFF_PASTRY_WITH_MUSHROOMS"},
				{"Feuilletés", "OV_ALC_PUFF"},
				{"Friands", "OV_ALC_FOND"},
				{"Cake aux olives vertes", "OV_ALC_CAKE_WITH_GREEN_OLIVES"},
				{"Cake au jambon et aux noix", "OV_ALC_CAKE_WITH_HAM_AND_WALNUTS"},
				{"Pizza au jambon et aux œufs", "OV_ALC_PIZZA_WITH_HAM_AND_EGGS"},
				{"Pizza Milanaise", "OV_ALC_PIZZA_MILANESE"},
				{"Soufflé du Barry", "OV_ALC_BLOWN_FROM_BARRY"},
				{"Soufflé au Crabe", "OV_ALC_CRAB_SOUFFLÉ"},
				{"Pissaladière", "OV_ALC_PISSALADIÈRE"},
				{"Flan à la moutarde et aux herbes", "OV_ALC_FLAN_WITH_MUSTARD_AND_HERBS"},
				{"Pomme au four au chèvre", "OV_ALC_BAKED_APPLE_WITH_GOAT"},
				{"Camembert au four", "OV_ALC_BAKED_CAMEMBERT"},
				{"Filets de dorade aux olives", "OV_ALC_FILLETS_OF_SEA_BREAM_WITH_OLIVES"},
				{"Turbot au Sancerre", "OV_ALC_TURBOT_SANCERRE"},
				{"Filet de Merlan", "OV_ALC_FILLET_OF_WHITING"},
				{"Filet de Lieu", "OV_ALC_PLACE_FILLET"},
				{"Gigot de lotte rôti à l'ail", "OV_ALC_LAMB_ROAST_MONKFISH_WITH_GARLIC"},
				{"Fruits de mer en papillottes", "OV_ALC_SEAFOOD_PAPILLOTTES"},
				{"Dorade en papillote", "OV_ALC_BREAM_EN_PAPILLOTE"},
				{"Terrine de dorade", "OV_ALC_TERRINE_OF_SEA_BREAM"},
				{"Rougets au four à la niçoise", "OV_ALC_MULLET_IN_THE_OVEN_AT_THE_NICE"},
				{"Petits rôtis de merlu en habit de courgette et à l'ail", "OV_ALC_SMALL_ROAST_HAKE_COAT_ZUCCHINI_AND_GARLIC"},
				{"Saumon rôt aux pousses d'épinards", "OV_ALC_ROAST_SALMON_WITH_BABY_SPINACH"},
				{"Gigot d'agneau rôti", "OV_ALC_LEG_OF_LAMB_ROAST"},
				{"Filet de porc aux herbes", "OV_ALC_PORK_FILLET_WITH_HERBS"},
				{"Rôti de bœuf aux carottes", "OV_ALC_ROAST_BEEF_WITH_CARROTS"},
				{"Rôti de porc", "OV_ALC_ROAST_PORK"},
				{"Rôti de veau", "OV_ALC_ROAST_VEAL"},
				{"Canard aux pommes", "OV_ALC_DUCK_WITH_APPLES"},
				{"Poulet aux 40 gousses d'ail", "OV_ALC_CHICKEN_WITH_40_CLOVES_OF_GARLIC"},
				{"Poulet rôti aux beurre de noix", "OV_ALC_ROASTED_CHICKEN_WITH_WALNUT_BUTTER"},
				{"Cailles farcies sur canapés de pommes", "OV_ALC_STUFFED_QUAIL_ON_APPLE_CANAPÉS"},
				{"Volaille rôtie", "OV_ALC_ROASTED_POULTRY"},
				{"Grande Volaille", "OV_ALC_LARGE_POULTRY"},
				{"Faisan", "OV_ALC_PHEASANT"},
				{"Sanglier", "OV_ALC_BOAR"},
				{"Chevreuil", "OV_ALC_ROE"},
				{"Pièce normale", "OV_ALC_NORMAL_PART"},
				{"Pièce épaisse", "OV_ALC_THICK_PIECE"},
				{"Brochette de bœuf", "OV_ALC_SKEWERED_BEEF"},
				{"Parmentier de patate douce au confit de canard", "OV_ALC_PIE_SWEET_POTATO_CONFIT_DUCK"},
				{"Roulé de bœuf farçi et tomates cerices", "OV_ALC_STUFFED_ROLLED_BEEF_AND_TOMATO_CHERRY_PIT"},
				{"Tian de légumes (Tomates et d'aubergines,…)", "OV_ALC_TIAN_OF_VEGETABLES"},
				{"Légumes de saison farcis", "OV_ALC_STUFFED_VEGETABLES_IN_SEASON"},
				{"Gratin de chou-fleur", "OV_ALC_CAULIFLOWER_GRATIN"},
				{"Gratin de légumes parfumés", "OV_ALC_GRATIN_FLAVORED_VEGETABLES"},
				{"Tomates farcies", "OV_ALC_STUFFED_TOMATOES"},
				{"Oignons au four farçis", "OV_ALC_ONIONS_OVEN_FARÇIS"},
				{"Aubergines farçies", "OV_ALC_STUFFED_EGGPLANT"},
				{"Gâteau marbré", "OV_ALC_MARBLE_CAKE"},
				{"Clafoutis aux cerises", "OV_ALC_CHERRY_CLAFOUTIS"},
				{"Crème brûlée au miel de châtaigner", "OV_ALC_CRÈME_BRÛLÉE_WITH_CHESTNUT_HONEY"},
				{"Gâteau moelleux aux pommes et aux amandes", "OV_ALC_SWEET_APPLE_CAKE_WITH_ALMONDS"},
				{"Fondant au chocolat", "OV_ALC_CHOCOLATE_FONDANT"},
				{"Petits soufflés au chocolat", "OV_ALC_SMALL_CHOCOLATE_SOUFFLÉS"},
				{"Galette des Rois", "OV_ALC_GALETTE_DES_ROIS"},
				{"Cookies", "OV_ALC_COOKIES"},
				{"Biscuits aux abricots", "OV_ALC_APRICOT_COOKIES"},
				{"Brioches à têtes", "OV_ALC_HEAD_ROLLS"},
				{"Brownies aux noix", "OV_ALC_NUT_BROWNIES"},
				{"Cake", "OV_ALC_CAKE"},
				{"Crème caramel", "OV_ALC_CARAMEL_CREAM"},
				{"Flan aux prunes", "OV_ALC_FLAN_PLUM"},
				{"Gâteau basque", "OV_ALC_BASQUE_CAKE"},
				{"Quatre Quarts", "OV_ALC_FOUR_QUARTERS"},
				{"Soufflé à la liqueur", "OV_ALC_BLOWN_LIQUOR"},
				{"Tarte garnie", "OV_ALC_PIE_GARNISHED"},
				{"Viennoiseries", "OV_ALC_PASTRIES"},
				{"Brioche", "OV_ALC_BRIOCHE"},
				{"Petits pains aux olives", "OV_ALC_ROLLS_WITH_OLIVES"},
				{"Pain d'épices", "OV_ALC_GINGERBREAD"},
				{"Pain de campagne", "OV_ALC_COUNTRY_BREAD"},
				{"Financier au thé vert", "OV_ALC_FINANCIAL_GREEN_TEA"},
				{"Gateau moelleux aux fruits rouges", "OV_ALC_SOFT_CAKE_WITH_BERRIES"},
				{"Tarte fines aux pommes", "OV_ALC_TARTE_FINE_WITH_APPLES"},
				{"Tarte meringuée au chocolat noir et éclats de sel", "OV_ALC_MERINGUE_TART_WITH_DARK_CHOCOLATE_AND_SALT_FLAKES"},
		};
		// "Clafoutis aux cerises" appears twice with the same key. The first match is returned, so
		// the second entry is never reached.
		for (int i=0; i<localizableRecipes.length; i++){
			String[] localizableRecipe = localizableRecipes[i];
			if (localizableRecipe[0].equals(recipe))
				return localizableRecipe;
		}
		return null;
	}

	/**
	 * In SQLite, == is the same equality as =. Each element is [quantity, unit name, unit string
	 * key], with the unit pair taken from getLocalizableMeasure.
	 */
	public static ArrayList<String[]> getSupportedQuantityForFoodandRecipe(String foodType, String recipe, Context ctx){
		String sql = "SELECT DISTINCT in_quantity, out_uom FROM ovchoices"
				+ " WHERE in_foodtype = :foodtype: AND in_recipe == :recipe:";
		Map<String, String> parameters = new HashMap<>();
		parameters.put(":foodtype:", foodType);
		parameters.put(":recipe:", recipe);
		CandyOvenALaCarteAccess oac = new CandyOvenALaCarteAccess(ctx);
		oac.open();
		Cursor cursor = oac.executeSelect(sql, parameters);
		ArrayList <String[]> quantities = new ArrayList<>();
		while(cursor.moveToNext())
		{
			String[] values = new String[3];
			values[0] = cursor.getString(0);
			String out_uom = cursor.getString(1);
			// getLocalizableMeasure returns a pair only for "people" and "kilograms", and null for
			// any other out_uom value.
			String[] localizedValue = getLocalizableMeasure(out_uom);
			values[1] = localizedValue[0];
			values[2] = localizedValue[1];
			quantities.add(values);
		}
		oac.close();
		return quantities;
	}
	
	private static String[] getLocalizableMeasure(String out_uom) {
		if (out_uom.equals("people"))
			return new String[]{"people", "OV_ALC_UOM_PEOPLE"};
		else if(out_uom.equals("kilograms"))
			return new String[]{"kilograms", "OV_ALC_UOM_WEIGHT"};
		return null;
	}

	/**
	 * Returns the steps for one food type, recipe and quantity choice, ordered by out_step. Each
	 * element is [program, temperature, time, id, step]. The id and step are read as integers and
	 * appended to "", so a step of 7 becomes "7". The placeholder :foodLocation: carries the food
	 * type.
	 */
	public static ArrayList<String[]> getSuggestedCommand(String foodType, String recipe, String quantity, Context ctx){

		String sql = "SELECT DISTINCT " 
					+ " out_program, out_temperature, out_time, id, out_step"
					+ " FROM ovchoices"
					+ " where in_foodtype = :foodLocation: AND in_recipe = :recipe: AND in_quantity = :quantity:"
					+ " ORDER BY out_step";

		Map<String, String> parameters = new HashMap<>();
		parameters.put(":foodLocation:", foodType);
		parameters.put(":recipe:", recipe);
		parameters.put(":quantity:", quantity);

		CandyOvenALaCarteAccess oac = new CandyOvenALaCarteAccess(ctx);
		oac.open();
		Cursor cursor = oac.executeSelect(sql, parameters);
		ArrayList <String[]> suggestions = new ArrayList<>();
		while(cursor.moveToNext())
			suggestions.add(new String[] {cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)+"", cursor.getInt(4)+""});
		oac.close();
		return suggestions;

	}
	
	/**
	 * Given the id of any one row, returns every row that has the same recipe, food type and
	 * quantity as that row, which is the complete step sequence, ordered by out_step. Elements use
	 * the same five-column layout as getSuggestedCommand, but without DISTINCT, so duplicate rows
	 * are kept. If the id matches no row, the scalar subqueries yield NULL, comparing with NULL
	 * matches nothing, and the list is empty.
	 */
	public static ArrayList<String[]> getALCSequenceWithId(String id, Context ctx){
		
		// escape quotes so the id stays inside its SQL literals
		String quotedId = String.valueOf(id).replace("'", "''");
		String sql = "SELECT "
				+" out_program, out_temperature, out_time, id, out_step"
				+" FROM ovchoices"
				+" WHERE in_recipe = (SELECT in_recipe FROM ovchoices where id = '" + quotedId + " ') "
				+" and in_foodtype = (SELECT in_foodtype FROM ovchoices where id = '" + quotedId + "') "
				+" and in_quantity= (SELECT in_quantity FROM ovchoices where id = '" + quotedId + "') "
				+" ORDER BY out_step";

		
		CandyOvenALaCarteAccess oac = new CandyOvenALaCarteAccess(ctx);
		oac.open();
		Cursor cursor = oac.executeSelect(sql, null);
		ArrayList <String[]> fullSuggestion = new ArrayList<>();
		while(cursor.moveToNext())
			fullSuggestion.add(new String[] {cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)+"", cursor.getInt(4)+""});
		oac.close();
		return fullSuggestion;
	}
	
}
