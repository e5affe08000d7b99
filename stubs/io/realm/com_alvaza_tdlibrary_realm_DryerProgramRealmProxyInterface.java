// Stand-in for the interface that Realm's annotation processor generates for DryerProgram, not the
// real thing: the accessors DryerProgram already implements in its transformed form.
package io.realm;

public interface com_alvaza_tdlibrary_realm_DryerProgramRealmProxyInterface {
    String realmGet$applianceId();
    String realmGet$brand();
    String realmGet$composedPrimaryKey();
    String realmGet$default_drying_level();
    String realmGet$default_time_level();
    String realmGet$description();
    String realmGet$duration();
    String realmGet$extra_category();
    String realmGet$id();
    boolean realmGet$isExtraProgram();
    boolean realmGet$isStandardProgram();
    boolean realmGet$isTimedProgram();
    String realmGet$mask1();
    String realmGet$mask2();
    String realmGet$max_time_level();
    String realmGet$name();
    String realmGet$originalJSON();
    String realmGet$parent();
    String realmGet$program_type();
    String realmGet$selector_position();
    String realmGet$set_dry_level();
    String realmGet$set_rapido();
    String realmGet$set_time_level();
    String realmGet$temperature();
    void realmSet$applianceId(String value);
    void realmSet$brand(String value);
    void realmSet$composedPrimaryKey(String value);
    void realmSet$default_drying_level(String value);
    void realmSet$default_time_level(String value);
    void realmSet$description(String value);
    void realmSet$duration(String value);
    void realmSet$extra_category(String value);
    void realmSet$id(String value);
    void realmSet$isExtraProgram(boolean value);
    void realmSet$isStandardProgram(boolean value);
    void realmSet$isTimedProgram(boolean value);
    void realmSet$mask1(String value);
    void realmSet$mask2(String value);
    void realmSet$max_time_level(String value);
    void realmSet$name(String value);
    void realmSet$originalJSON(String value);
    void realmSet$parent(String value);
    void realmSet$program_type(String value);
    void realmSet$selector_position(String value);
    void realmSet$set_dry_level(String value);
    void realmSet$set_rapido(String value);
    void realmSet$set_time_level(String value);
    void realmSet$temperature(String value);
}
