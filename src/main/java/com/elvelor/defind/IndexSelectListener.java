/*
 * Abstract callback taking an int position; DateItemClickListener calls it with the tapped day
 * index.
 */
package com.elvelor.defind;

public abstract class IndexSelectListener
{
  public abstract void onIndexSelected(int position);
}
