package com.renreren.airpaysdk_simplifiedotp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renreren.airpaysdk_simplifiedotp.model.UserInfo;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.MerchantVpaServer;

@RunWith(RobolectricTestRunner.class)
public class MerchantVpaTest {
    private Activity screen;

    @Before
    public void setUp() {
        screen = AddCash.screen();
    }

    private static UserInfo order() {
        return AddCash.order("M1001", "100.00");
    }

    /** Pays the order against a stand-in for mercid that answers with the merchant's fields. */
    private UserInfo pay(UserInfo user, String secret, String mercid, Map<String, String> fields) throws Exception {
        // Each call starts a new server on a free port, so repeated payments in one test don't
        // share state.
        MerchantVpaServer server = new MerchantVpaServer(secret, mercid, fields);
        try {
            AddCash.pay(screen, user, server.url());
        } finally {
            // Runs even when the fetch times out or throws, so no server stays open.
            server.stop();
        }
        return user;
    }

    @Test
    public void aVpaReplyFillsUserInfoAndOpensTheChooserOnTheUpiLink() throws Exception {
        UserInfo user = pay(order(), AddCash.secret(screen), "M1001", Map.of("merchant_vpa", "naya11@okbank", "merchant_name", "Naya11"));
        assertEquals("200", user.getsStatus());
        assertEquals("naya11@okbank", user.getsVPA());
        // The note is "Pay to " followed by merchant_name.
        assertEquals("Pay to Naya11", user.getsVPANote());
        // The tr value is the renreren_id the server issued, which GetMerchantVPA stores as the
        // transaction id.
        assertEquals(user.getsAPtxnId(), user.getsTr_Value());
        assertEquals("100.00", user.getsSurchargeAmount_intent());
        assertTrue(user.isUpi());
        assertTrue(user.isUpi_click_flag());
        ShadowActivity.IntentForResult chooser = AddCash.chooser(screen);
        assertEquals(1, chooser.requestCode);
        assertEquals("Pay with...", chooser.intent.getCharSequenceExtra(android.content.Intent.EXTRA_TITLE));
        // The space in the note is percent-encoded as %20, and the currency comes from the order's
        // INR.
        assertEquals("upi://pay?pa=naya11@okbank&pn=Naya11&tr=" + user.getsAPtxnId() + "&tn=Pay%20to%20Naya11&am=100.00&cu=INR",
                AddCash.link(chooser));
    }

    @Test
    public void theLinkCarriesTdAndMcOrIsTheQrString() throws Exception {
        // Each row gives two extra reply fields and the expected text between pn and tr. Key "x"
        // with an empty value fills a slot, because Map.of needs distinct keys. td appears in the
        // link as tid, before mc.
        String[][] cases = {
                {"td", "T9", "mc", "5816", "&tid=T9&mc=5816&tr="},
                {"td", "T9", "x", "", "&tid=T9&tr="},
                {"mc", "5816", "x", "", "&mc=5816&tr="}};
        for (String[] c : cases) {
            UserInfo user = pay(order(), AddCash.secret(screen), "M1001",
                    Map.of("merchant_vpa", "naya11@okbank", "merchant_name", "Naya11", c[0], c[1], c[2], c[3]));
            assertEquals("upi://pay?pa=naya11@okbank&pn=Naya11" + c[4] + user.getsAPtxnId() + "&tn=Pay%20to%20Naya11&am=100.00&cu=INR",
                    AddCash.link(AddCash.chooser(screen)));
        }
        // With qr_string in the reply, the link is that string unchanged instead of one built from
        // the fields.
        UserInfo user = pay(order(), AddCash.secret(screen), "M1001", Map.of("merchant_vpa", "naya11@okbank", "merchant_name", "Naya11",
                "qr_string", "upi://pay?pa=qr@okbank&am=100.00"));
        assertTrue(user.isUpi());
        assertEquals("upi://pay?pa=qr@okbank&am=100.00", AddCash.link(AddCash.chooser(screen)));
    }

    @Test
    public void outsideUpiModeNoPaymentAppOpens() throws Exception {
        UserInfo user = order();
        // In "card" mode the reply still sets upi, but no payment app is started.
        user.setsMode("card");
        pay(user, AddCash.secret(screen), "M1001", Map.of("merchant_vpa", "naya11@okbank", "merchant_name", "Naya11"));
        assertTrue(user.isUpi());
        assertNull(AddCash.chooser(screen));
    }

    @Test
    public void anUnknownMerchantWithOnlyQrIntentShowsTheToast() throws Exception {
        UserInfo user = order();
        // Set beforehand so the later false shows that the reply turned it off.
        user.setUpi(true);
        // M2002 differs from the server's M1001, so the reply has status "400" and only
        // onlyqrintent.
        pay(user, AddCash.secret(screen), "M2002", Map.of("onlyqrintent", "Y"));
        assertFalse(user.isUpi());
        assertNull(user.getsVPA());
        assertNull(AddCash.chooser(screen));
        assertEquals("Something went wrong, please try again after sometime", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFetchTurnsUpiOff() throws Exception {
        // Under another secret the stand-in can't read the order and answers without "enc".
        UserInfo user = order();
        user.setUpi(true);
        pay(user, "another secret", "M1001", Map.of("merchant_vpa", "naya11@okbank", "merchant_name", "Naya11"));
        assertFalse(user.isUpi());
        // Status stays null because no reply was decrypted.
        assertNull(user.getsStatus());
        assertNull(AddCash.chooser(screen));
        // A 200 reply that lacks the merchant's name, or its VPA.
        for (Map<String, String> fields : List.of(Map.of("merchant_vpa", "naya11@okbank"), Map.of("merchant_name", "Naya11"))) {
            // Reset each round so each incomplete reply must turn upi off by itself.
            user.setUpi(true);
            pay(user, AddCash.secret(screen), "M1001", fields);
            assertFalse(user.isUpi());
            assertNull(AddCash.chooser(screen));
        }
    }
}
