/*
 * Declares an empty class with no fields, methods or base class.
 */
package com.syvivio.home.adapter;

public class SearchItemContactAdapter {
}
