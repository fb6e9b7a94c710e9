/*
 * An empty class with no fields or methods.
 */
package com.sytalin.www.user.utils;

public class XCardView {
}
