/*
 * Carries no data; a receiver can distinguish it only by its class.
 */
package com.user.bus;

public class QueryLogisticsHistoryBus {
}
