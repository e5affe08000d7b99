// Stand-in for Realm Java's io.realm.Sort, not the real thing.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
