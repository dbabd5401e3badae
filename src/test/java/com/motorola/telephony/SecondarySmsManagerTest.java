/*
 * Checks that SecondarySmsManager sends on the subscription in SIM slot 1: an active subscription
 * with id 4 is registered in slot 1, then text, multipart and data sends are made and read back
 * from the Robolectric shadow of the SmsManager for id 4.
 */
package com.motorola.telephony;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SecondarySmsManagerTest {
    SecondarySmsManager sms = SecondarySmsManager.getDefault();

    @Test
    public void dividesAndSendsOnSlotOne() {
        var c = RuntimeEnvironment.getApplication();
        // This is the only active subscription, so slot 1 maps to id 4.
        shadowOf(c.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                newBuilder().setId(4).setSimSlotIndex(1).buildSubscriptionInfo());
        var one = shadowOf(SmsManager.getSmsManagerForSubscriptionId(4));
        // The same intent is passed as the sent intent in one call and as the delivery intent in
        // others, so swapped arguments would fail the checks.
        var p = PendingIntent.getBroadcast(c, 0, new Intent(), 0);
        sms.sendTextMessage("5", "1", "hi", p, null);
        var t = one.getLastSentTextMessageParams();
        assertEquals(asList("5", "1", "hi", p, null), asList(t.getDestinationAddress(),
                t.getScAddress(), t.getText(), t.getSentIntent(), t.getDeliveryIntent()));
        var parts = sms.divideMessage("a".repeat(200));
        // 200 characters split into a 153-character part plus the remaining 47.
        assertEquals(asList("a".repeat(153), "a".repeat(47)), parts);
        // Empty text gives null, not an empty list.
        assertNull(sms.divideMessage(""));
        sms.sendMultipartTextMessage("5", "1", parts, null, new java.util.ArrayList<>(asList(p)));
        var m = one.getLastSentMultipartTextMessageParams();
        assertEquals(asList("5", "1", parts, null, asList(p)), asList(m.getDestinationAddress(),
                m.getScAddress(), m.getParts(), m.getSentIntents(), m.getDeliveryIntents()));
        byte[] b = {1};
        sms.sendDataMessage("5", "1", (short) 9, b, null, p);
        var d = one.getLastSentDataMessageParams();
        // The byte array is compared by reference, so the same array object must reach the shadow.
        assertEquals(asList("5", "1", (short) 9, b, null, p), asList(d.getDestinationAddress(),
                d.getScAddress(), d.getDestinationPort(), d.getData(), d.getSentIntent(),
                d.getDeliveryIntent()));
    }
}
