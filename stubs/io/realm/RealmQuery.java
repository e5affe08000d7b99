// Stand-in for Realm Java's io.realm.RealmQuery, not the real thing: filters the in-memory
// objects of one model class (see Realm).
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private List<E> candidates;

    RealmQuery(List<E> candidates) {
        this.candidates = candidates;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filterEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filterEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filterEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filterEqual(fieldName, value);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        List<E> kept = new ArrayList<>();
        for (E object : candidates) {
            Object fieldValue = Realm.fieldValue(object, fieldName);
            if (fieldValue == null || value == null) {
                continue;
            }
            String text = fieldValue.toString();
            String part = value;
            if (casing == Case.INSENSITIVE) {
                text = text.toLowerCase(Locale.ROOT);
                part = part.toLowerCase(Locale.ROOT);
            }
            if (text.contains(part)) {
                kept.add(object);
            }
        }
        candidates = kept;
        return this;
    }

    /**
     * Realm's results update as the Realm changes; these hold only the objects matched when the
     * query ran, so later writes do not show up in them.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(candidates);
    }

    public E findFirst() {
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    private RealmQuery<E> filterEqual(String fieldName, Object value) {
        List<E> kept = new ArrayList<>();
        for (E object : candidates) {
            Object fieldValue = Realm.fieldValue(object, fieldName);
            if (fieldValue instanceof Number && value instanceof Number) {
                if (((Number) fieldValue).longValue() == ((Number) value).longValue()) {
                    kept.add(object);
                }
            } else if (Objects.equals(fieldValue, value)) {
                kept.add(object);
            }
        }
        candidates = kept;
        return this;
    }
}
