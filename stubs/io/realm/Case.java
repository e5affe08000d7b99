// Stand-in for Realm Java's io.realm.Case, not the real thing.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
