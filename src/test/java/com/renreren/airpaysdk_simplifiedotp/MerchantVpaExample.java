/*
 * Runs one payment through GetMerchantVPA against a local MerchantVpaServer and prints the
 * UserInfo fields it set, plus the link of any chooser it opened.
 */
package com.renreren.airpaysdk_simplifiedotp;

import android.app.Activity;

import com.renreren.airpaysdk_simplifiedotp.model.UserInfo;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.MerchantVpaServer;

/**
 * The payment SDK's example (see README): pays an order of -Damount (default 100.00) in "upi" mode
 * against the merchant-VPA stand-in and prints what GetMerchantVPA stored and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantVpaExample {
    @Test
    public void pay() throws Exception {
        Activity screen = AddCash.screen();
        // The server gets the secret the SDK reads from the manifest and the order's merchant id;
        // otherwise it answers without "enc" or with status "400".
        MerchantVpaServer server = new MerchantVpaServer(AddCash.secret(screen), "M1001",
                Map.of("merchant_vpa", "naya11@okbank", "merchant_name", "Naya11 Fantasy", "td", "T77"));
        // For example, -Damount=250.00 pays 250.00; the server echoes the amount in its reply.
        UserInfo user = AddCash.order("M1001", System.getProperty("amount", "100.00"));
        AddCash.pay(screen, user, server.url());
        // Pay has already waited for the fetch and idled the main looper, so stopping here loses
        // nothing.
        server.stop();
        System.out.println("status " + user.getsStatus() + ", VPA " + user.getsVPA() + " (" + user.getsVPAName() + ")");
        System.out.println("note " + user.getsVPANote() + ", transaction " + user.getsAPtxnId() + ", amount " + user.getsSurchargeAmount_intent());
        System.out.println("upi " + user.isUpi() + ", upi_click_flag " + user.isUpi_click_flag());
        // Null when no chooser opened, for example outside "upi" mode.
        ShadowActivity.IntentForResult chooser = AddCash.chooser(screen);
        System.out.println(chooser == null ? "no chooser opened" : "chooser opened on " + AddCash.link(chooser));
    }
}
