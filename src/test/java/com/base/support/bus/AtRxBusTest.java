/*
 * Checks that a String posted on AtRxBus reaches only the subscriber filtered to String, while the
 * Integer subscriber receives nothing.
 */
package com.base.support.bus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Subscription;

public class AtRxBusTest {

    @Test
    public void postedEventReachesOnlySubscribersOfItsType() {
        List<String> strings = new ArrayList<>();
        List<Integer> numbers = new ArrayList<>();
        Subscription s1 = AtRxBus.getRxBus().toObservable(String.class).subscribe(strings::add);
        Subscription s2 = AtRxBus.getRxBus().toObservable(Integer.class).subscribe(numbers::add);

        AtRxBus.getRxBus().post("success");

        // Unsubscribing before the asserts stops these subscribers on the shared bus from
        // collecting events posted by later tests.
        s1.unsubscribe();
        s2.unsubscribe();
        assertEquals(1, strings.size());
        assertEquals("success", strings.get(0));
        assertEquals(0, numbers.size());
    }
}
