/*
 * An empty type whose class is the only thing a receiver can check.
 */
package com.user.bus;

public class MyWalletChangeBus {
}
