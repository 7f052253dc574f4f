// Stands in for the protobuf-lite message builder of Play services' measurement code (minified name): writes go to
// its message r, which e() copies first once c() has handed it out, so a built message never changes.
package com.google.android.gms.internal.measurement;

public class h2_2 {
    public i2_2 r;
    public boolean built;

    public h2_2(i2_2 owner) {
        this.r = owner.copy();
    }

    public final void e() {
        if (built) {
            r = r.copy();
            built = false;
        }
    }

    public final i2_2 c() {
        built = true;
        return r;
    }
}
