/*
 * Carries no fields, so a receiver can tell it apart only by its class.
 */
package com.user.bus;

public class HomeAddressToData {
}
