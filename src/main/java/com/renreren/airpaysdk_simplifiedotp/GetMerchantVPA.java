/*
 * Sends encrypted order and buyer details to a server in the background, reads back the merchant's
 * UPI payee details and stores them on the shared UserInfo, then, when the mode is "upi", opens a
 * UPI payment app. doInBackground builds a JSON request, encrypts it with AESUtil into one "enc"
 * form field, posts it, decrypts the "enc" field of the reply and copies status, VPA, name,
 * transaction id, amount and optional tid, mc, onlyqrintent and QR values into the UserInfo. The
 * upi flag on that object records whether UPI can be offered, and each failure path sets it false.
 * UPI() reads only those stored values, so it must run after doInBackground has filled them.
 */
package com.renreren.airpaysdk_simplifiedotp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.renreren.airpaysdk_simplifiedotp.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Results travel through the shared UserInfo rather than the task result, which is always null.
 */
public class GetMerchantVPA extends AsyncTask<Void, Void, Byte> {
    private UserInfo user;
    /**
     * Target of the POST; only the three-argument constructor sets it.
     */
    private String sVpa_url;
    private Activity ctx;
    /**
     * The upi link built by UPI() and passed to the view intent.
     */
    private Uri myAction;
    public GetMerchantVPA(UserInfo user, String sUrl, Activity ctx) {
        this.user = user;
        this.sVpa_url = sUrl;
        this.ctx = ctx;
    }
    public GetMerchantVPA(UserInfo user, Activity ctx) {
        this.user = user;
        this.ctx = ctx;
    }
    public GetMerchantVPA() {

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Byte doInBackground(Void... params) {
        String sResponse="";
        try {
            HttpClient httpclient = new DefaultHttpClient();

            HttpPost httppost = new HttpPost(sVpa_url);
            httppost.setHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");

            // These keys form the server's request; "chmod" and "outputFormat" are fixed, the rest
            // come from the UserInfo.
            JSONObject jObj = new JSONObject();
            jObj.put("mercid", user.getsMerchantId());
            jObj.put("privatekey", user.getsPrivateKey());
            jObj.put("chmod", "upi");
            jObj.put("outputFormat", "json");
            jObj.put("checksum", user.getsChecksum());
            jObj.put("orderid",  user.getsOrderId());
            jObj.put("amount", user.getsAmount());
            jObj.put("buyerEmail",user.getsEmail());
            jObj.put("buyerPhone",user.getsPhone());
            jObj.put("buyerFirstName",user.getsFName());
            jObj.put("buyerLastName", user.getsLName());
            jObj.put("buyerAddress", user.getsAddress());
            jObj.put("buyerCity", user.getsCity());
            jObj.put("buyerState", user.getsState());
            jObj.put("buyerCountry",  user.getsCountry());
            jObj.put("currency", user.getsCurrency());
            jObj.put("isocurrency",  user.getsIsoCurrency());
            jObj.put("mer_dom", user.getsBase64());


            // The whole JSON text is encrypted into one string and sent as the single form field
            // "enc".
            String sEncData = com.renreren.airpaysdk_simplifiedotp.utils.AESUtil.encrypt(jObj.toString(), ctx);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("enc", sEncData));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpclient.execute(httppost);
            sResponse = EntityUtils.toString(response.getEntity());

            // If the reply has no "enc" key, decrypt_response stays empty and the outer else turns
            // UPI off.
            JSONObject jObject = new JSONObject(sResponse);
            String decrypt_response = "";
            if(jObject.has("enc"))
                decrypt_response   = com.renreren.airpaysdk_simplifiedotp.utils.AESUtil.decrypt(jObject.getString("enc"), ctx);

            if(decrypt_response != null && decrypt_response.length() > 0) {
                JSONObject jObj_vpa = new JSONObject(decrypt_response);
                // A missing "status" makes getString throw, and the catch then turns UPI off.
                if(jObj_vpa.getString("status").equalsIgnoreCase("200")) {
                    // A 200 status without "merchant_vpa" still disables UPI; "merchant_name" and
                    // "renreren_id" are read with getString, so if either is absent the catch
                    // disables UPI.
                    if(jObj_vpa.has("merchant_vpa")) {
                        user.setsStatus(jObj_vpa.getString("status"));
                        user.setsVPA(jObj_vpa.getString("merchant_vpa"));
                        user.setsVPAName(jObj_vpa.getString("merchant_name"));
                        user.setsVPANote("Pay to "+jObj_vpa.getString("merchant_name"));
                        // renreren_id serves as both the transaction id and the "tr" value of the
                        // UPI link.
                        user.setsAPtxnId(jObj_vpa.getString("renreren_id"));
                        user.setsTr_Value(jObj_vpa.getString("renreren_id"));

                        // The server's amount is preferred for the payment link; without it the
                        // order amount is used, so an order of "100.00" with a reply amount of
                        // "102.00" links "102.00".
                        if(jObj_vpa.has("amount"))
                            user.setsSurchargeAmount_intent(jObj_vpa.getString("amount"));
                        else
                            user.setsSurchargeAmount_intent(user.getsAmount());
                        if(jObj_vpa.has("td"))
                            user.setsTid_Value(jObj_vpa.getString("td"));
                        if(jObj_vpa.has("mc"))
                            user.setsMc_Value(jObj_vpa.getString("mc"));
                        if(jObj_vpa.has("onlyqrintent"))
                            user.setsOnlyqrintent(jObj_vpa.getString("onlyqrintent"));
                        // A QR string turns UPI on at once and is later used by UPI() exactly as
                        // received.
                        if(jObj_vpa.has("qr_string")){
                            user.setsQr_string(jObj_vpa.getString("qr_string"));
                            user.setUpi(true);
                        }

                        // Error case: mode "upi", onlyqrintent "Y", no QR string, and an empty
                        // transaction id or VPA. For example an empty "merchant_vpa" with
                        // onlyqrintent "Y" gives the toast and leaves the upi flag as it was. The
                        // toast is posted to the UI thread because this method runs on a worker
                        // thread.
                        if(user.getsMode().equalsIgnoreCase("upi") && (user.getsOnlyqrintent() != null && user.getsOnlyqrintent().equalsIgnoreCase("Y") && TextUtils.isEmpty(user.getsQr_string())) && (TextUtils.isEmpty(user.getsAPtxnId()) || TextUtils.isEmpty(user.getsVPA()))) {
                            ctx.runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(ctx, "Something went wrong, please try again after sometime", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            // Otherwise UPI is offered only when both VPA and transaction id are
                            // non-empty, and the payment app is opened only in "upi" mode.
                            if (user.getsVPA().isEmpty())
                                user.setUpi(false);
                            else if (user.getsAPtxnId().isEmpty())
                                user.setUpi(false);
                            else {
                                user.setUpi(true);
                                if(user.getsMode().equalsIgnoreCase("upi"))
                                    UPI();
                            }
                        }
                    } else {
                        user.setUpi(false);
                    }
                } else {
                    // On a non-200 status onlyqrintent is still read, so a "Y" merchant in "upi"
                    // mode sees the toast; UPI is disabled in every case.
                    if(jObj_vpa.has("onlyqrintent"))
                        user.setsOnlyqrintent(jObj_vpa.getString("onlyqrintent"));
                    if(user.getsMode().equalsIgnoreCase("upi") && (user.getsOnlyqrintent() != null && user.getsOnlyqrintent().equalsIgnoreCase("Y"))) {
                        ctx.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(ctx, "Something went wrong, please try again after sometime", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    user.setUpi(false);
                }
            } else {
                // Reached when decryption gives null or empty text.
                user.setUpi(false);
            }
        } catch (Exception e) {
            // A network failure, an unreadable reply or a missing field ends with UPI disabled.
            if (user != null)
                user.setUpi(false);
        }
        // Nothing is returned; callers read the UserInfo.
        return null;
    }
    @Override
    protected void onPostExecute(Byte empty) {
        super.onPostExecute(empty);

    }
    /**
     * Builds the link. A QR string is used verbatim; otherwise the link carries VPA, URI-encoded
     * name and note, tr, amount and currency INR, and adds tid and mc only when they are
     * non-empty. For example, tid "T1" with an empty mc takes the second branch and yields
     * "...&tid=T1&tr=..." without an mc parameter. Only pn and tn are encoded.
     */
    public void UPI() {
        /*upi://pay?pa= &pn= &tid=<unique tracking id> &mc=<MCC applicable for merchant> &tr=<Rev/Ord#/tr > &tn= &am=<amount> &cu=INR*/
        if (!TextUtils.isEmpty(user.getsQr_string())){
            myAction = Uri.parse(user.getsQr_string());
        } else {
            if (!TextUtils.isEmpty(user.getsTid_Value()) && !TextUtils.isEmpty(user.getsMc_Value()))
                myAction = Uri.parse("upi://pay?pa=" + user.getsVPA() + "&pn=" + Uri.encode(user.getsVPAName()) + "&tid=" + user.getsTid_Value() + "&mc=" + user.getsMc_Value() + "&tr=" + user.getsTr_Value() + "&tn=" + Uri.encode(user.getsVPANote()) + "&am=" + user.getsSurchargeAmount_intent() + "&cu=INR");
            else if (!TextUtils.isEmpty(user.getsTid_Value()) && TextUtils.isEmpty(user.getsMc_Value()))
                myAction = Uri.parse("upi://pay?pa=" + user.getsVPA() + "&pn=" + Uri.encode(user.getsVPAName()) + "&tid=" + user.getsTid_Value() + "&tr=" + user.getsTr_Value() + "&tn=" + Uri.encode(user.getsVPANote()) + "&am=" + user.getsSurchargeAmount_intent() + "&cu=INR");
            else if (!TextUtils.isEmpty(user.getsMc_Value()) && TextUtils.isEmpty(user.getsTid_Value()))
                myAction = Uri.parse("upi://pay?pa=" + user.getsVPA() + "&pn=" + Uri.encode(user.getsVPAName()) + "&mc=" + user.getsMc_Value() + "&tr=" + user.getsTr_Value() + "&tn=" + Uri.encode(user.getsVPANote()) + "&am=" + user.getsSurchargeAmount_intent() + "&cu=INR");
            else if (TextUtils.isEmpty(user.getsMc_Value()) && TextUtils.isEmpty(user.getsTid_Value()))
                myAction = Uri.parse("upi://pay?pa=" + user.getsVPA() + "&pn=" + Uri.encode(user.getsVPAName()) + "&tr=" + user.getsTr_Value() + "&tn=" + Uri.encode(user.getsVPANote()) + "&am=" + user.getsSurchargeAmount_intent() + "&cu=INR");
            else
                myAction = Uri.parse("upi://pay?pa=" + user.getsVPA() + "&pn=" + Uri.encode(user.getsVPAName()) + "&tr=" + user.getsTr_Value() + "&tn=" + Uri.encode(user.getsVPANote()) + "&am=" + user.getsSurchargeAmount_intent() + "&cu=INR");
        }


        // An ACTION_VIEW intent on the upi link lets any installed app that handles that scheme
        // answer it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(myAction);
        // The click flag is set before the launch and stays set even if nothing is started below.
        user.setUpi_click_flag(true);
        // The chooser makes the user pick an app even when a default handler exists.
        Intent chooser = Intent.createChooser(intent, "Pay with...");
        // startActivityForResult with an options Bundle needs API 16, so older versions launch
        // nothing; on newer ones the result returns to the activity with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)  {
            ctx.startActivityForResult(chooser, 1, null);
        }
    }
}
