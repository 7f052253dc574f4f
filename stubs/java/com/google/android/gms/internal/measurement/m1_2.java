// Stands in for the measurement message that l1 builds, in Play services' measurement code (minified name). Its field
// names are not known: each field is named after its setter, a clearer empties the field of the setter before it in
// the minified order, and the list field "S" holds the e1_2 messages.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class m1_2 extends i2_2 {
    public static void A(m1_2 m, boolean value) { m.fields.put("A", value); }
    public static void J0(m1_2 m, int value) { m.fields.put("J0", value); }
    public static void K0(m1_2 m, long value) { m.fields.put("K0", value); }
    public static void L0(m1_2 m, String value) { m.fields.put("L0", value); }
    public static void N0(m1_2 m, boolean value) { m.fields.put("N0", value); }
    public static void S0(m1_2 m, int value) { m.fields.put("S0", value); }
    public static void T0(m1_2 m, long value) { m.fields.put("T0", value); }
    public static void U0(m1_2 m, String value) { m.fields.put("U0", value); }
    public static void Z0(m1_2 m, int value) { m.fields.put("Z0", value); }
    public static void b1(m1_2 m, String value) { m.fields.put("b1", value); }
    public static void f1(m1_2 m, long value) { m.fields.put("f1", value); }
    public static void i1(m1_2 m) { m.fields.remove("f1"); }
    public static void j1(m1_2 m, long value) { m.fields.put("j1", value); }
    public static void k1(m1_2 m, String value) { m.fields.put("k1", value); }
    public static void l1(m1_2 m) { m.fields.remove("k1"); }
    public static void p1(m1_2 m, long value) { m.fields.put("p1", value); }
    public static void s1(m1_2 m) { m.fields.remove("p1"); }
    public static void t1(m1_2 m, int value) { m.fields.put("t1", value); }
    public static void v1(m1_2 m, String value) { m.fields.put("v1", value); }
    public static void x1(m1_2 m) { m.fields.remove("v1"); }
    public static void y1(m1_2 m, long value) { m.fields.put("y1", value); }
    public static void G1(m1_2 m, String value) { m.fields.put("G1", value); }
    public static void J1(m1_2 m) { m.fields.remove("G1"); }
    public static void K1(m1_2 m, String value) { m.fields.put("K1", value); }
    public static void M1(m1_2 m, String value) { m.fields.put("M1", value); }
    public static void Q1(m1_2 m) { m.fields.remove("M1"); }
    public static void S1(m1_2 m, String value) { m.fields.put("S1", value); }
    public static void U1(m1_2 m, String value) { m.fields.put("U1", value); }
    public static void W1(m1_2 m, String value) { m.fields.put("W1", value); }
    public static void g0(m1_2 m, String value) { m.fields.put("g0", value); }
    public static void q(m1_2 m, int value) { m.fields.put("q", value); }
    public static void v(m1_2 m, Y0_2 value) { m.fields.put("v", value); }
    public static void x(m1_2 m, t1_2 value) { m.fields.put("x", value); }
    public static void y(m1_2 m, String value) { m.fields.put("y", value); }

    /** Replaces the e1_2 message at the index. */
    public static void r(m1_2 m, int index, e1_2 value) { m.list("S").set(index, value); }

    public static void w(m1_2 m, e1_2 value) { m.list("S").add(value); }

    public static void M0(m1_2 m, ArrayList values) { m.list("S").addAll(values); }

    public final List S() { return (List) fields.getOrDefault("S", new ArrayList<>()); }

    public final String c2() { return (String) fields.getOrDefault("W1", ""); }

    public final int X0() { return (Integer) fields.getOrDefault("S0", 0); }
}
