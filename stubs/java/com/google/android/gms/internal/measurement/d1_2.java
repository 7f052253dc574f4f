// Stands in for the builder of Play services' measurement message e1_2 (minified name).
package com.google.android.gms.internal.measurement;

public final class d1_2 extends h2_2 {
    public d1_2(e1_2 owner) {
        super(owner);
    }
}
