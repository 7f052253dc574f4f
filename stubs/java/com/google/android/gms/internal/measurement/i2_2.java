// Stands in for the protobuf-lite message base of Play services' measurement code (minified name): a message's
// fields by name, copied whole (lists too) for a builder's copy-on-write.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class i2_2 implements Cloneable {
    public HashMap<String, Object> fields = new HashMap<>();

    public final i2_2 copy() {
        try {
            i2_2 copy = (i2_2) clone();
            copy.fields = new HashMap<>(fields);
            copy.fields.replaceAll((name, value) -> value instanceof List ? new ArrayList<>((List<?>) value) : value);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The list field of that name, made empty when first written. */
    @SuppressWarnings("unchecked")
    public final List<Object> list(String name) {
        return (List<Object>) fields.computeIfAbsent(name, n -> new ArrayList<>());
    }
}
