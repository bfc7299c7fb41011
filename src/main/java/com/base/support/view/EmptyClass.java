/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.base.support.view;

public class EmptyClass {
}
