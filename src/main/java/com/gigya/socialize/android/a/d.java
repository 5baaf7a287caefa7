/*
 * Declares d as an empty interface with no methods.
 */
package com.gigya.socialize.android.a;

public interface d {
}
