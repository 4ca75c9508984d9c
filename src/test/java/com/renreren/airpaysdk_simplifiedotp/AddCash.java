package com.renreren.airpaysdk_simplifiedotp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.renreren.airpaysdk_simplifiedotp.model.UserInfo;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Does the add-cash screen's part for GetMerchantVPA, which is not in this program: fills in an
 * order, runs the fetch from an Activity and reads back the link that the chooser opened on.
 */
public class AddCash {
    public static UserInfo order(String merchantId, String amount) {
        UserInfo user = new UserInfo();
        user.setsMerchantId(merchantId);
        user.setsPrivateKey("private-key-" + merchantId);
        user.setsChecksum("checksum");
        user.setsOrderId("ORD" + System.nanoTime());
        user.setsAmount(amount);
        user.setsEmail("player@example.com");
        user.setsPhone("9876543210");
        user.setsFName("Ravi");
        user.setsLName("Kumar");
        user.setsAddress("12 Park Street");
        user.setsCity("Kolkata");
        user.setsState("West Bengal");
        user.setsCountry("India");
        user.setsCurrency("356");
        user.setsIsoCurrency("INR");
        user.setsBase64("bmF5YTExLmFwcA==");
        user.setsMode("upi");
        return user;
    }

    /** The merchant secret that the app's manifest gives the SDK. */
    public static String secret(Activity activity) throws Exception {
        return activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("merchant_secret");
    }

    public static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static void pay(Activity screen, UserInfo user, String url) throws Exception {
        new GetMerchantVPA(user, url, screen).execute().get(10, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
    }

    /** The chooser that the fetch started, or null. */
    public static ShadowActivity.IntentForResult chooser(Activity screen) {
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    public static String link(ShadowActivity.IntentForResult chooser) {
        return ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString();
    }
}
