/*
 * A lazily created singleton forwards text, multipart and data SMS sending, plus message
 * splitting, to the platform SmsManager for the subscription in SIM slot 1. No state is kept
 * beyond the singleton, and the slot's SmsManager is looked up again on every call.
 */
package com.motorola.telephony;

import android.app.PendingIntent;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * SmsManager class for secondary SIM card.
 */
public final class SecondarySmsManager {

    private static SecondarySmsManager sInstance;
    /**
     * Slot index, zero-based, so 1 selects the second SIM.
     */
    private static final int SECONDARY_SIM_SLOT_INDEX = 1;
    /**
     * These status and result codes use the same values as SmsManager's constants of the same
     * names.
     */
    public final static int STATUS_ON_ICC_FREE = 0;
    public final static int STATUS_ON_ICC_READ = 1;
    public final static int STATUS_ON_ICC_UNREAD = 3;
    public final static int STATUS_ON_ICC_SENT = 5;
    public final static int STATUS_ON_ICC_UNSENT = 7;
    public final static int RESULT_ERROR_GENERIC_FAILURE = 1;
    public final static int RESULT_ERROR_RADIO_OFF = 2;
    public final static int RESULT_ERROR_NULL_PDU = 3;
    public final static int RESULT_ERROR_NO_SERVICE = 4;

    private SecondarySmsManager() {
    }

    public static SecondarySmsManager getDefault() {
        // Created on the first call; later calls return the same instance.
        if (sInstance == null) {
            sInstance = new SecondarySmsManager();
        }
        return sInstance;
    }

    /**
     * Resolves slot 1 to its subscription id first, then gets the SmsManager bound to that id.
     */
    private static SmsManager getSmsManager() {
        return SmsManager.getSmsManagerForSubscriptionId(
                SubscriptionManager.getSubscriptionId(SECONDARY_SIM_SLOT_INDEX));
    }

    public void sendTextMessage(String destAddr, String scAddr, String content,
            PendingIntent sentIntent, PendingIntent deliveryIntent) {
        getSmsManager().sendTextMessage(destAddr, scAddr, content, sentIntent, deliveryIntent);
    }

    public ArrayList<String> divideMessage(String text) {
        ArrayList<String> parts = getSmsManager().divideMessage(text);
        // An empty split result is returned as null, so callers must test for null, not for an
        // empty list.
        return parts.isEmpty() ? null : parts;
    }

    public void sendMultipartTextMessage(String destAddr, String scAddr,
            ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
            ArrayList<PendingIntent> deliveryIntents) {
        getSmsManager().sendMultipartTextMessage(destAddr, scAddr, parts, sentIntents,
                deliveryIntents);
    }

    public void sendDataMessage(String destAddr, String scAddr, short destPort,
            byte[] data, PendingIntent sentIntent, PendingIntent deliveryIntent) {
        getSmsManager().sendDataMessage(destAddr, scAddr, destPort, data, sentIntent,
                deliveryIntent);
    }

    private ArrayList<SmsMessage> createMessageListFromRawRecords(List messages) {
        return new ArrayList();
    }

}
