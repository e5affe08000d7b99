// Stand-in for Realm Java's RealmMigrationNeededException, not the real thing.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String message) {
        super(message);
    }
}
