/*
 * Declares an empty public final class with no fields or methods.
 */
package com.elvelor.defind;

public final class PlaceholderHolder
{
}
