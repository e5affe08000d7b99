// Stand-in for Realm Java's io.realm.RealmObject, not the real thing. An object is "managed"
// while it is the copy held in a Realm store; deleteFromRealm removes that copy.
package io.realm;

public abstract class RealmObject {
    transient Realm.Store store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
