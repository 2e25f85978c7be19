/*
 * Declares an empty class with no fields or methods.
 */
package com.bravalia.hindicalender.Utils;

public class Utils {
}
