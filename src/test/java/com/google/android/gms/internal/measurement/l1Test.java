/*
 * Asserts that after c returns an object, later calls on the builder show up in its own getters
 * ("2.0", 3 and two entries), while the returned object still reads "1.0" and one entry.
 */
package com.google.android.gms.internal.measurement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class l1Test {
    @Test
    public void writesReadBackAndLeaveTheBuiltMessageAlone() {
        l1 builder = new l1(new m1_2());
        builder.T("1.0");
        builder.y(3);
        builder.j(new d1_2(new e1_2()));
        m1_2 built = (m1_2) builder.c();

        builder.T("2.0");
        builder.h(0, new e1_2());
        builder.j(new d1_2(new e1_2()));

        assertEquals("2.0", builder.U());
        assertEquals(3, builder.q());
        assertEquals(2, builder.n().size());
        assertEquals("1.0", built.c2());
        assertEquals(1, built.S().size());
    }
}
