/*
 * Builder-style wrapper that edits the m1_2 message held in the inherited field r: every mutating
 * method first calls e() and then passes its argument to the matching static mutator on m1_2. The
 * read-only methods U, n and q read from r directly without calling e(). Methods that take
 * builders (g, j, k) first turn them into messages with c() before storing them, so callers may
 * pass either form.
 */
package com.google.android.gms.internal.measurement;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class l1 extends h2_2 {
    public final void A(int value) {
        // The same pattern holds for each setter here: e() runs before the m1_2 mutator is
        // reached, so any preparation of r that e() does always comes before the write.
        e();
        m1_2.Z0((m1_2) this.r, value);
    }

    public final void B(long value) {
        e();
        m1_2.f1((m1_2) this.r, value);
    }

    public final void C(long value) {
        e();
        m1_2.j1((m1_2) this.r, value);
    }

    public final void D(String value) {
        e();
        m1_2.k1((m1_2) this.r, value);
    }

    public final void E(long value) {
        e();
        m1_2.p1((m1_2) this.r, value);
    }

    public final void F() {
        e();
        m1_2.l1((m1_2) this.r);
    }

    public final void G() {
        // Build.MODEL is read before e() is called, so this setter takes no argument and always
        // stores the device model string.
        String model = Build.MODEL;
        e();
        m1_2.v1((m1_2) this.r, model);
    }

    public final void H(int value) {
        e();
        m1_2.t1((m1_2) this.r, value);
    }

    public final void I(long value) {
        e();
        m1_2.y1((m1_2) this.r, value);
    }

    public final void J(String value) {
        e();
        m1_2.G1((m1_2) this.r, value);
    }

    public final void K() {
        e();
        m1_2.i1((m1_2) this.r);
    }

    public final void L(String value) {
        e();
        m1_2.K1((m1_2) this.r, value);
    }

    public final void M(String value) {
        e();
        m1_2.M1((m1_2) this.r, value);
    }

    public final void N() {
        e();
        m1_2.s1((m1_2) this.r);
    }

    public final void O() {
        e();
        m1_2.x1((m1_2) this.r);
    }

    public final void P() {
        e();
        m1_2.Q1((m1_2) this.r);
    }

    public final void Q(String value) {
        e();
        m1_2.S1((m1_2) this.r, value);
    }

    public final void R(String value) {
        e();
        m1_2.U1((m1_2) this.r, value);
    }

    public final void S() {
        e();
        m1_2.J1((m1_2) this.r);
    }

    public final void T(String value) {
        e();
        m1_2.W1((m1_2) this.r, value);
    }

    public final String U() {
        return ((m1_2) this.r).c2();
    }

    public final void g(int index, d1_2 builder) {
        // The builder is turned into a message with c() and cast to e1_2, then stored at index
        // through the same m1_2.r path that h uses with a ready-made message.
        e();
        m1_2.r((m1_2) this.r, index, (e1_2) builder.c());
    }

    public final void h(int index, e1_2 message) {
        e();
        m1_2.r((m1_2) this.r, index, message);
    }

    public final void i(Y0_2 value) {
        e();
        m1_2.v((m1_2) this.r, value);
    }

    public final void j(d1_2 builder) {
        e();
        m1_2.w((m1_2) this.r, (e1_2) builder.c());
    }

    public final void k(s1_2 builder) {
        e();
        m1_2.x((m1_2) this.r, (t1_2) builder.c());
    }

    public final void l(boolean value) {
        e();
        m1_2.A((m1_2) this.r, value);
    }

    public final void m(String value) {
        e();
        m1_2.y((m1_2) this.r, value);
    }

    public final List n() {
        // The list is wrapped in an unmodifiable view, so callers can read the current entries but
        // must use the setters to change them.
        return Collections.unmodifiableList(((m1_2) this.r).S());
    }

    public final void o(int value) {
        e();
        m1_2.q((m1_2) this.r, value);
    }

    public final void p(String value) {
        e();
        m1_2.g0((m1_2) this.r, value);
    }

    public final int q() {
        return ((m1_2) this.r).X0();
    }

    public final void r(long value) {
        e();
        m1_2.K0((m1_2) this.r, value);
    }

    public final void s(String value) {
        e();
        m1_2.L0((m1_2) this.r, value);
    }

    public final void t(ArrayList values) {
        e();
        // The ArrayList is passed to M0 as given, with no copying in this method.
        m1_2.M0((m1_2) this.r, values);
    }

    public final void u(boolean value) {
        e();
        m1_2.N0((m1_2) this.r, value);
    }

    public final void v(int value) {
        e();
        m1_2.J0((m1_2) this.r, value);
    }

    public final void w(long value) {
        e();
        m1_2.T0((m1_2) this.r, value);
    }

    public final void x(String value) {
        e();
        m1_2.U0((m1_2) this.r, value);
    }

    public final void y(int value) {
        e();
        m1_2.S0((m1_2) this.r, value);
    }

    public final void z(String value) {
        e();
        m1_2.b1((m1_2) this.r, value);
    }

    /**
     * The owner is handed straight to the h2_2 constructor, and this class stores no state of its
     * own.
     */
    public l1(i2_2 owner) {
        super(owner);
    }
}
