/*
 * A mutable holder with no logic of its own: every field has a plain getter and setter, so nothing
 * is checked, converted or defaulted on the way in or out. Each String starts null and each
 * boolean starts false, so a reader sees null for any field nobody has set. Amounts and ids are
 * text, so their format is whatever the setter was given.
 */
package com.renreren.airpaysdk_simplifiedotp.model;

/**
 * One payment: the caller fills in the order and the mode, GetMerchantVPA stores the merchant-VPA
 * reply on it, and the caller reads upi, the VPA fields and upi_click_flag back.
 */
public class UserInfo {
    /**
     * Merchant and order fields. The class keeps no rule tying them together, so the caller must
     * set each one it needs before the object is used.
     */
    private String sMerchantId;
    private String sPrivateKey;
    private String sChecksum;
    private String sOrderId;
    private String sAmount;
    /**
     * Contact and address fields, stored exactly as given.
     */
    private String sEmail;
    private String sPhone;
    private String sFName;
    private String sLName;
    private String sAddress;
    private String sCity;
    private String sState;
    private String sCountry;
    /**
     * Two separate currency fields; setting one never changes the other.
     */
    private String sCurrency;
    private String sIsoCurrency;
    /**
     * Stored as given; this class neither encodes nor decodes it.
     */
    private String sBase64;
    /**
     * sMode and sStatus are free text, and no value is checked here.
     */
    private String sMode;
    private String sStatus;
    /**
     * These stay null until a setter runs, so a reader must not assume they are filled before the
     * merchant-VPA reply has been stored.
     */
    private String sVPA;
    private String sVPAName;
    private String sVPANote;
    /**
     * Stored as plain text with no parsing; null and empty strings are kept unchanged.
     */
    private String sAPtxnId;
    private String sTr_Value;
    private String sSurchargeAmount_intent;
    private String sTid_Value;
    private String sMc_Value;
    private String sOnlyqrintent;
    private String sQr_string;
    /**
     * Both flags start false and change only through setUpi and setUpi_click_flag.
     */
    private boolean upi, upi_click_flag;

    /**
     * Accessor names keep the field's s prefix, as in getsMerchantId and setsMerchantId, so any
     * code that looks them up by name must use these spellings.
     */
    public String getsMerchantId() { return sMerchantId; }
    public void setsMerchantId(String sMerchantId) { this.sMerchantId = sMerchantId; }
    public String getsPrivateKey() { return sPrivateKey; }
    public void setsPrivateKey(String sPrivateKey) { this.sPrivateKey = sPrivateKey; }
    public String getsChecksum() { return sChecksum; }
    public void setsChecksum(String sChecksum) { this.sChecksum = sChecksum; }
    public String getsOrderId() { return sOrderId; }
    public void setsOrderId(String sOrderId) { this.sOrderId = sOrderId; }
    public String getsAmount() { return sAmount; }
    public void setsAmount(String sAmount) { this.sAmount = sAmount; }
    public String getsEmail() { return sEmail; }
    public void setsEmail(String sEmail) { this.sEmail = sEmail; }
    public String getsPhone() { return sPhone; }
    public void setsPhone(String sPhone) { this.sPhone = sPhone; }
    public String getsFName() { return sFName; }
    public void setsFName(String sFName) { this.sFName = sFName; }
    public String getsLName() { return sLName; }
    public void setsLName(String sLName) { this.sLName = sLName; }
    public String getsAddress() { return sAddress; }
    public void setsAddress(String sAddress) { this.sAddress = sAddress; }
    public String getsCity() { return sCity; }
    public void setsCity(String sCity) { this.sCity = sCity; }
    public String getsState() { return sState; }
    public void setsState(String sState) { this.sState = sState; }
    public String getsCountry() { return sCountry; }
    public void setsCountry(String sCountry) { this.sCountry = sCountry; }
    public String getsCurrency() { return sCurrency; }
    public void setsCurrency(String sCurrency) { this.sCurrency = sCurrency; }
    public String getsIsoCurrency() { return sIsoCurrency; }
    public void setsIsoCurrency(String sIsoCurrency) { this.sIsoCurrency = sIsoCurrency; }
    public String getsBase64() { return sBase64; }
    public void setsBase64(String sBase64) { this.sBase64 = sBase64; }
    public String getsMode() { return sMode; }
    public void setsMode(String sMode) { this.sMode = sMode; }
    public String getsStatus() { return sStatus; }
    public void setsStatus(String sStatus) { this.sStatus = sStatus; }
    public String getsVPA() { return sVPA; }
    public void setsVPA(String sVPA) { this.sVPA = sVPA; }
    public String getsVPAName() { return sVPAName; }
    public void setsVPAName(String sVPAName) { this.sVPAName = sVPAName; }
    public String getsVPANote() { return sVPANote; }
    public void setsVPANote(String sVPANote) { this.sVPANote = sVPANote; }
    public String getsAPtxnId() { return sAPtxnId; }
    public void setsAPtxnId(String sAPtxnId) { this.sAPtxnId = sAPtxnId; }
    public String getsTr_Value() { return sTr_Value; }
    public void setsTr_Value(String sTr_Value) { this.sTr_Value = sTr_Value; }
    public String getsSurchargeAmount_intent() { return sSurchargeAmount_intent; }
    public void setsSurchargeAmount_intent(String sSurchargeAmount_intent) { this.sSurchargeAmount_intent = sSurchargeAmount_intent; }
    public String getsTid_Value() { return sTid_Value; }
    public void setsTid_Value(String sTid_Value) { this.sTid_Value = sTid_Value; }
    public String getsMc_Value() { return sMc_Value; }
    public void setsMc_Value(String sMc_Value) { this.sMc_Value = sMc_Value; }
    public String getsOnlyqrintent() { return sOnlyqrintent; }
    public void setsOnlyqrintent(String sOnlyqrintent) { this.sOnlyqrintent = sOnlyqrintent; }
    public String getsQr_string() { return sQr_string; }
    public void setsQr_string(String sQr_string) { this.sQr_string = sQr_string; }
    /**
     * The boolean accessors use the is prefix instead, as in isUpi and isUpi_click_flag.
     */
    public boolean isUpi() { return upi; }
    public void setUpi(boolean upi) { this.upi = upi; }
    public boolean isUpi_click_flag() { return upi_click_flag; }
    public void setUpi_click_flag(boolean upi_click_flag) { this.upi_click_flag = upi_click_flag; }
}
