/*
 * Holds the keyword tables that map a transcript to a washer program selector and a wash
 * temperature. Each comma-separated keyword string becomes a CandyRule paired with an integer. The
 * constructor groups these rules into three ordered lists: direct program words, garment words
 * used as a cotton fallback, and temperature words whose integer is the temperature itself. A rule
 * matches when any of its keywords occurs anywhere in the text, so list order decides which rule
 * wins when several match.
 */
package it.pelralix.core.datamanager;

import java.util.ArrayList;

public class CandyVoiceContext {

    public final static String COTTON_RULE = "cotone,cotoni";
    public final static int COTTON = 14;

    public final static String WOOL_RULE = "lana";
    public final static int WOOL = 11;

    public final static String SILK_RULE = "seta";
    public final static int SILK = 10;

    public final static String RAPID_30_RULE = "rapido";
    public final static int RAPID_30 = 5;

    public final static String DELICATE_RULE = "delicati,delicato,dedicato";
    public final static int DELICATE = 12;

    /**
     * Lists garment words rather than fabrics; this rule is used only by the fallback list and
     * maps to the cotton selector.
     */
    private final static String COTTON_HEURISTIC_RULE = "maglietta,magliette,mutande,calzino,calzini,calze";

    /**
     * Each temperature rule accepts either digits or the spelled-out number, so "30" and "trenta"
     * both give 30.
     */
    private final static String RULE_20 = "20,venti";
    private final static String RULE_30 = "30,trenta";
    private final static String RULE_40 = "40,quaranta";
    private final static String RULE_50 = "50,cinquanta";
    private final static String RULE_60 = "60,sessanta";
    private final static String RULE_90 = "90,novanta";

    private final static int TEMP_20 = 20;
    private final static int TEMP_30 = 30;
    private final static int TEMP_40 = 40;
    private final static int TEMP_50 = 50;
    private final static int TEMP_60 = 60;
    private final static int TEMP_90 = 90;
    public final ArrayList<CandyRule> arraySimpleRule;
    public final ArrayList<CandyRule> arrayHeuristicRules;
    public final ArrayList<CandyRule> arrayTempsRules;

    public CandyVoiceContext() {
        CandyRule rule1 = new CandyRule(CandyVoiceContext.COTTON_RULE, CandyVoiceContext.COTTON);
        CandyRule rule2 = new CandyRule(CandyVoiceContext.WOOL_RULE, CandyVoiceContext.WOOL);
        CandyRule rule3 = new CandyRule(CandyVoiceContext.SILK_RULE, CandyVoiceContext.SILK);
        CandyRule rule4 = new CandyRule(CandyVoiceContext.RAPID_30_RULE, CandyVoiceContext.RAPID_30);
        CandyRule rule5 = new CandyRule(CandyVoiceContext.DELICATE_RULE, CandyVoiceContext.DELICATE);

        // Insertion order is match priority, because detectCommand stops at the first rule that
        // matches.
        arraySimpleRule = new ArrayList<CandyRule>();
        arraySimpleRule.add(rule1);
        arraySimpleRule.add(rule2);
        arraySimpleRule.add(rule3);
        arraySimpleRule.add(rule4);
        arraySimpleRule.add(rule5);

        CandyRule rule6 = new CandyRule(CandyVoiceContext.COTTON_HEURISTIC_RULE, CandyVoiceContext.COTTON);
        arrayHeuristicRules = new ArrayList<CandyRule>();
        arrayHeuristicRules.add(rule6);

        CandyRule rule20 = new CandyRule(CandyVoiceContext.RULE_20, TEMP_20);
        CandyRule rule30 = new CandyRule(CandyVoiceContext.RULE_30, TEMP_30);
        CandyRule rule40 = new CandyRule(CandyVoiceContext.RULE_40, TEMP_40);
        CandyRule rule50 = new CandyRule(CandyVoiceContext.RULE_50, TEMP_50);
        CandyRule rule60 = new CandyRule(CandyVoiceContext.RULE_60, TEMP_60);
        CandyRule rule90 = new CandyRule(CandyVoiceContext.RULE_90, TEMP_90);

        // Order also matters when the text has several numbers: "da 60 a 90" reaches the 60 rule
        // first and yields 60.
        arrayTempsRules = new ArrayList<CandyRule>();
        arrayTempsRules.add(rule20);
        arrayTempsRules.add(rule30);
        arrayTempsRules.add(rule40);
        arrayTempsRules.add(rule50);
        arrayTempsRules.add(rule60);
        arrayTempsRules.add(rule90);
    }

    /**
     * As a non-static inner class, each rule is tied to a CandyVoiceContext instance and can only
     * be created through one.
     */
    public class CandyRule {
        private final String[] rule;
        public final int program;

        public CandyRule(String ruleString, int program) {
            rule = parse(ruleString);
            this.program = program;
        }

        private String[] parse(String ruleString) {
            // Splits on commas and trims the whitespace around them, so "a , b" gives {"a","b"}; a
            // string without commas becomes a single keyword.
            return ruleString.split("\\s*,\\s*");
        }

        public boolean matchesWithVoiceCommand(String text) {
            for (String r: rule) {
                // This is a case-sensitive substring test, not a whole-word match. A keyword
                // therefore also matches inside longer words, "Lana" does not match "lana", and
                // null text throws NullPointerException.
                if (text.indexOf(r) != -1) {
                    return true;
                }
            }
            return false;
        }
    }
}
