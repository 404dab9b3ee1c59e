/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.lorvevia.api.util;

public abstract class PlaceholderUtilFour {
}
