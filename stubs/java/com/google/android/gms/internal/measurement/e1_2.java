// Stands in for a message of Play services' measurement code (minified name), built by d1_2.
package com.google.android.gms.internal.measurement;

public final class e1_2 extends i2_2 {
}
