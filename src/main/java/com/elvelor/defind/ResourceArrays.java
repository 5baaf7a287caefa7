/*
 * Holds two public constant int arrays, of one and two entries.
 */
package com.elvelor.defind;

public final class ResourceArrays
{
  public static final int[] styleableAttrs = { 16843015 };
  public static final int[] styleableValues = { 2130771968, 2130771969 };
}
