/*
 * Gson model for a response that returns results in ten fixed slots, item0 through item9, each a
 * GlobalItem, plus a countinfo string. There is no list, so JSON keys beyond item9 have no field
 * to land in and Gson ignores them. Any slot whose key is absent stays null, so a reader must call
 * the getters one by one and check each for null.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI;

import com.google.gson.annotations.SerializedName;

public class GlobalDataObj {
    public GlobalDataObj() {
    }

    /**
     * This is a String, not a number, so a caller needing a count must parse it, and parsing fails
     * if the JSON sends non-digits or omits the key.
     */
    @SerializedName("countinfo")
    private String countinfo;

    @SerializedName("item0")
    private GlobalItem item0;

    @SerializedName("item1")
    private GlobalItem item1;

    @SerializedName("item2")
    private GlobalItem item2;

    @SerializedName("item3")
    private GlobalItem item3;

    @SerializedName("item4")
    private GlobalItem item4;

    @SerializedName("item5")
    private GlobalItem item5;

    @SerializedName("item6")
    private GlobalItem item6;

    @SerializedName("item7")
    private GlobalItem item7;

    @SerializedName("item8")
    private GlobalItem item8;

    @SerializedName("item9")
    private GlobalItem item9;

    public String getCountinfo() {
        return countinfo;
    }

    public GlobalItem getItem0() {
        return item0;
    }

    public GlobalItem getItem1() {
        return item1;
    }

    public GlobalItem getItem2() {
        return item2;
    }

    public GlobalItem getItem3() {
        return item3;
    }

    public GlobalItem getItem4() {
        return item4;
    }

    public GlobalItem getItem5() {
        return item5;
    }

    public GlobalItem getItem6() {
        return item6;
    }

    public GlobalItem getItem7() {
        return item7;
    }

    public GlobalItem getItem8() {
        return item8;
    }

    public GlobalItem getItem9() {
        return item9;
    }

    public void setCountinfo(String countinfo) {
        this.countinfo = countinfo;
    }

    public void setItem0(GlobalItem item0) {
        this.item0 = item0;
    }

    public void setItem1(GlobalItem item1) {
        this.item1 = item1;
    }

    public void setItem2(GlobalItem item2) {
        this.item2 = item2;
    }

    public void setItem3(GlobalItem item3) {
        this.item3 = item3;
    }

    public void setItem4(GlobalItem item4) {
        this.item4 = item4;
    }

    public void setItem5(GlobalItem item5) {
        this.item5 = item5;
    }

    public void setItem6(GlobalItem item6) {
        this.item6 = item6;
    }

    public void setItem7(GlobalItem item7) {
        this.item7 = item7;
    }

    public void setItem8(GlobalItem item8) {
        this.item8 = item8;
    }

    public void setItem9(GlobalItem item9) {
        this.item9 = item9;
    }
}
