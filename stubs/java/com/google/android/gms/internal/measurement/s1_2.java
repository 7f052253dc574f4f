// Stands in for the builder of Play services' measurement message t1_2 (minified name).
package com.google.android.gms.internal.measurement;

public final class s1_2 extends h2_2 {
    public s1_2(t1_2 owner) {
        super(owner);
    }
}
