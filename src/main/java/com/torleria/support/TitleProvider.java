/*
 * Declares one lookup from page position to title text.
 */
package com.torleria.support;

/**
 * A pager adapter that names its pages for TabPageIndicator.
 */
public interface TitleProvider {
	String getPageTitle(int position);
}
