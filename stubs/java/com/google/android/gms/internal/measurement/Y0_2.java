// Stands in for a message of Play services' measurement code (minified name) that m1_2 holds.
package com.google.android.gms.internal.measurement;

public final class Y0_2 extends i2_2 {
}
