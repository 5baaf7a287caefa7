/*
 * Declares a single no-argument void method a, which b inherits.
 */
package com.gigya.socialize.android.a;

public interface c {

    void a();
}
