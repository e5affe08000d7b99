package it.pelralix.core.classes.utilities;

public class NFCManualUtility {


	/**
	 * Parallel to countryValue: the code at index i here belongs to the country at index i there,
	 * so both arrays must be edited together.
	 */
	static int[] countryNumericValue = 
		{
		1,
		2,
		6,
		7,
		9,
		24,
		25,
		26,
		27,
		28,
		29,
		30,
		31,
		32,
		33,
		35,
		36,
		84,
		264,
		284,
		285,
		287,
		288,
		289,
		290,
		291,
		292,
		293,
		294,
		295,
		296,
		297,
		298,
		299,
		300,
		301,
		302,
		303,
		304,
		305,
		306,
		307,
		308,
		309,
		310,
		311,
		312,
		313,
		314,
		315,
		316,
		318,
		319,
		320,
		321,
		322,
		323,
		324,
		325,
		326,
		327,
		328,
		329,
		330,
		331,
		332,
		333,
		334,
		335,
		336,
		337,
		338,
		339,
		340,
		341,
		342,
		343,
		344,
		345,
		346,
		347,
		348,
		349,
		350,
		351,
		352,
		354,
		355,
		356,
		357,
		358,
		359,
		360,
		361,
		362,
		363,
		364,
		384,
		404,
		424,
		464,
		465,
		466,
		467,
		468,
		469,
		470,
		471,
		472,
		473,
		474,
		475 
		};

	
	/**
	 * Lookup is case-insensitive and takes the first match. So "Pl" matches "PL", and a repeated
	 * code such as "CY", "SA", "RE" or "MK" always resolves to its first position.
	 */
	static String[] countryValue = new String[]{
		"IT",  //0
		"FR",  //1
	  	"DE",  //2
		"GB",   //3
		"NL",   //4
		"AT",   //5
		"BE",   //6
		"DK",   //7
		"FI",   //8
		"GR",	//9
		"Pl", 
		"PT",
		"RU",
		"ES",
		"CH",
		"SE",
		"NO",
		"CZ",
		"EE",
		"RO",
		"UA",
		"TH",
		"LK",
		"SA",
		"BD",
		"YE",
		"KW",
		"SG",
		"BH",
		"VN",
		"PH",
		"PK",
		"ID",
		"NP",
		"QA",
		"TW",
		"IN",
		"GP",
		"MQ",
		"AG",
		"CY",
		"GE",
		"MT",
		"LY",
		"EG",
		"DZ",
		"MU",
		"TN",
		"MA",
		"ZA",
		"SY",
		"IR",
		"IL",
		"HK",
		"JP",
		"CY",
		"KP",
		"CN",
		"TR",
		"LB",
		"RE",
		"PF",
		"NC",
		"AU",
		"NZ",
		"WF",
		"CA",
		"VE",
		"AR",
		"UY",
		"ER",
		"NE",
		"CM",
		"GA",
		"SD",
		"SL",
		"CL",
		"CI",
		"BR",
		"AO",
		"KE",
		"BF",
		"SN",
		"GH",
		"BI",
		"EC",
		"MK",
		"ME",
		"AL",
		"BG",
		"LT",
		"LV",
		"BA",
		"MK",
		"HR",
		"XK",
		"RS",
		"SI",
		"HU",
		"US",
		"SA",
		"AZ",
		"KH",
		"KR",
		"AE",
		"JO",
		"RE",
		"IQ",
		"MY",
		"MN",
		"MC",
		"IC"
		};
	
	/**
	 * Parallel to langValue by index; the trailing comments name each language.
	 */
	static int[] langNumeric = new int[]{
			1, //	Italiano  	Italiano	it
			2, //	English  	English	en
			3, //	Français 	French	fr
			4, //	Deutsch  	German	de
			24,//	Español 	Spanish	es
			44,//	Suomi 	    Finlandese 	fi
			64,//	Nederlands 	Nederlands 	nl
			84,//	Svenska 	Svedese  	sv
			85,//	Dansk 	    Danese 	da
			86,//	Norsk 	    Norvegese 	no
			104,//	Ellynika 	    Greco 	el
			105,//	Português 	Portoghese 	pt
			106,//	Slovenský 	Slovacco 	sk
			124,//	Slovenian 	Sloveno  	sl
			144,//	Cestina 	    Ceco 	cs
			164,//	Magyar 	    Ungherese 	hu
			184,//	Bulgarski 	Bulgaro   	bg
			204,//	Shqip 	    Albanese  	sq
			224,//	Eesti Keel 	Estone 	et
			225,//	Russian 		Russo 	ru
			226,//	Latvijas 	    Lettone 	lv
			227,//	Lietuvi 	    Lituano  	lt
			244,//	Romanian 	Rumeno  	ro
			264 //	Hrvatski 	Croato 	hr
	};
	
	static String[] langValue = new String[]{
		"it",
		"en",
		"fr",
	  	"de",
		"es",
		"fi",
		"nl",
		"sv",
		"da",
		"no",
		"el",
		"pt",
		"sk",
		"sl",
		"cs",
		"hu",
		"bg",
		"sq",
		"et",
		"ru",
		"lv",
		"lt",
		"ro",
		"hr"
	};

	/**
	 * Case-insensitive, and the first match wins. An unknown or null language falls back to index
	 * 1, which is code 2 ("en").
	 */
	public static int getNumericLang(String deviceLang){

		int count = 0;
		int pos = -1;
		while ((pos==-1) && (count < langValue.length)) {
			
			if (langValue[count].equalsIgnoreCase(deviceLang)) {
				pos = count;
			}
			count++;
		}
		
		if (pos==-1) pos = 1;
		// Also falls back to index 1 if the match lies past the end of langNumeric.
		try {
			return langNumeric[pos]; 
		} catch (Exception e) {
			return langNumeric[1];
		}
	}
	/**
	 * Returns the numeric code of a country given as a two-letter code; unknown codes map to the code of "GB".
	 */
	public static int getNumericCountry(String userCountry){
		int count = 0;
		int pos = -1;
		while ((pos==-1) && (count < countryValue.length)) {
			
			if (countryValue[count].equalsIgnoreCase(userCountry)) {
				pos = count;
			}
			count++;
		}
		
		if (pos==-1) pos = 3;
		// Returns the same fallback if the match lies past the end of countryNumericValue.
		try {
			return countryNumericValue[pos]; 
		} catch (Exception e) {
			return countryNumericValue[3];
		}
	}

}
