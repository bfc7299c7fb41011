/*
 * Has no state; its class alone is the whole message.
 */
package com.user.bus;

public class HomeCloseAddressPopup {
}
