/*
 * Abstract callback taking one boolean, which MoviesToggleListener invokes on each toggle change.
 */
package com.elvelor.defind;

public abstract class BooleanCallback
{
  public abstract void onToggled(boolean showGrid);
}
