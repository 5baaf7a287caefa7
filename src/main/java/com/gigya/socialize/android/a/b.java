/*
 * Extends c by adding a one-argument a method that takes an f, alongside c's no-argument a.
 */
package com.gigya.socialize.android.a;

import com.gigya.socialize.f;

public interface b extends c {

    void a(f response);

}
