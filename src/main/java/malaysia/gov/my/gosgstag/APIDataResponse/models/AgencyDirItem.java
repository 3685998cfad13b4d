/*
 * Holds one ministry directory entry as Gson maps it from JSON: the ministry's contact, location
 * and media details, plus a nested list of its agencies parsed into the static agencyItem class.
 * Most getters return fields as stored. The fax getters turn null into an empty string. The
 * latitude and longitude getters parse their stored text into a double on every call, so bad
 * coordinate text only fails when read. The num field has no JSON annotation and is set through
 * setNum.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AgencyDirItem {

    /**
     * Each JSON object in the agencies array becomes one agencyItem, and the list is null when the
     * key is absent. The getter hands out this same list object, so changes made through it show
     * here.
     */
    @SerializedName("agencies")
    private ArrayList<agencyItem> agencies;

    @SerializedName("ministryAddress")
    private String ministryAddress;
    /**
     * Code and id are primitive ints, so a key missing from the JSON leaves 0, which cannot be
     * told apart from a real 0.
     */
    @SerializedName("ministryCode")
    private int ministryCode;
    @SerializedName("ministryContactPerson")
    private String ministryContactPerson;
    @SerializedName("ministryDescription")
    private String ministryDescription;
    @SerializedName("ministryEmail")
    private String ministryEmail;
    @SerializedName("ministryFax")
    private String ministryFax;
    @SerializedName("ministryId")
    private int ministryId;
    /**
     * Coordinates are kept as text from the JSON and only converted to numbers by their getters.
     */
    @SerializedName("ministryLatitude")
    private String ministryLatitude;
    @SerializedName("ministryLongitude")
    private String ministryLongitude;
    @SerializedName("ministryName")
    private String ministryName;
    @SerializedName("ministryPhone")
    private String ministryPhone;
    @SerializedName("ministryPhotoUrl")
    private String ministryPhotoUrl;
    @SerializedName("ministryUniqueCode")
    private String ministryUniqueCode;
    @SerializedName("ministryVideoUrl")
    private String ministryVideoUrl;
    @SerializedName("ministryWebsiteUrl")
    private String ministryWebsiteUrl;

    private int num;

    public ArrayList<agencyItem> getAgencies() {
        return agencies;
    }

    public String getMinistryAddress() {
        return ministryAddress;
    }

    public int getMinistryCode() {
        return ministryCode;
    }

    public String getMinistryContactPerson() {
        return ministryContactPerson;
    }

    public String getMinistryDescription() {
        return ministryDescription;
    }

    public String getMinistryEmail() {
        return ministryEmail;
    }

    /**
     * Returns an empty string instead of null when no fax is stored, so callers can display or
     * compare it without a null check. The other contact getters may still return null.
     */
    public String getMinistryFax() {
        return (ministryFax==null)?"":ministryFax;
    }

    public int getMinistryId() {
        return ministryId;
    }

    /**
     * Parses the stored text on each call, so "3.1390" gives 3.139. A null value throws
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    public double getMinistryLatitude() {
        return Double.parseDouble(ministryLatitude);
    }

    /**
     * Same parsing and the same exceptions as the latitude getter, applied to the longitude text.
     */
    public double getMinistryLongitude() {
        return Double.parseDouble(ministryLongitude);
    }

    public String getMinistryName() {
        return ministryName;
    }

    public String getMinistryPhone() {
        return ministryPhone;
    }

    public String getMinistryPhotoUrl() {
        return ministryPhotoUrl;
    }

    public String getMinistryUniqueCode() {
        return ministryUniqueCode;
    }

    public String getMinistryVideoUrl() {
        return ministryVideoUrl;
    }

    public String getMinistryWebsiteUrl() {
        return ministryWebsiteUrl;
    }

    public int getNum() {
        return num;
    }

    /**
     * Overwrites the value with no range check, so any int, including negatives, is accepted.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setAgencies(ArrayList<agencyItem> agencies) {
        this.agencies = agencies;
    }

    public void setMinistryAddress(String ministryAddress) {
        this.ministryAddress = ministryAddress;
    }

    public void setMinistryCode(int ministryCode) {
        this.ministryCode = ministryCode;
    }

    public void setMinistryContactPerson(String ministryContactPerson) {
        this.ministryContactPerson = ministryContactPerson;
    }

    public void setMinistryDescription(String ministryDescription) {
        this.ministryDescription = ministryDescription;
    }

    public void setMinistryEmail(String ministryEmail) {
        this.ministryEmail = ministryEmail;
    }

    /**
     * A null stored here reads back as an empty string from getMinistryFax.
     */
    public void setMinistryFax(String ministryFax) {
        this.ministryFax = ministryFax;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    /**
     * Stores the text without checking that it is numeric, so a bad value only fails later in
     * getMinistryLatitude.
     */
    public void setMinistryLatitude(String ministryLatitude) {
        this.ministryLatitude = ministryLatitude;
    }

    public void setMinistryLongitude(String ministryLongitude) {
        this.ministryLongitude = ministryLongitude;
    }

    public void setMinistryName(String ministryName) {
        this.ministryName = ministryName;
    }

    public void setMinistryPhone(String ministryPhone) {
        this.ministryPhone = ministryPhone;
    }

    public void setMinistryPhotoUrl(String ministryPhotoUrl) {
        this.ministryPhotoUrl = ministryPhotoUrl;
    }

    public void setMinistryUniqueCode(String ministryUniqueCode) {
        this.ministryUniqueCode = ministryUniqueCode;
    }

    public void setMinistryVideoUrl(String ministryVideoUrl) {
        this.ministryVideoUrl = ministryVideoUrl;
    }

    public void setMinistryWebsiteUrl(String ministryWebsiteUrl) {
        this.ministryWebsiteUrl = ministryWebsiteUrl;
    }

    /**
     * Being a static nested class, an agencyItem needs no enclosing AgencyDirItem instance, so
     * Gson can build each list element on its own.
     */
    public static class agencyItem {
        @SerializedName("agencyAddress")
        private String agencyAddress;
        @SerializedName("agencyContactPerson")
        private String agencyContactPerson;
        @SerializedName("agencyEmail")
        private String agencyEmail;
        @SerializedName("agencyFacebook")
        private String agencyFacebook;
        @SerializedName("agencyFax")
        private String agencyFax;
        @SerializedName("agencyId")
        private String agencyId;
        @SerializedName("agencyLatitude")
        private String agencyLatitude;
        @SerializedName("agencyLongitude")
        private String agencyLongitude;
        /**
         * A primitive boolean, so it reads false when the key is missing from the JSON.
         */
        @SerializedName("agencyMdecStatus")
        private boolean agencyMdecStatus;
        @SerializedName("agencyName")
        private String agencyName;
        @SerializedName("agencyPhoneNo")
        private String agencyPhoneNo;
        @SerializedName("agencyTwitter")
        private String agencyTwitter;
        @SerializedName("agencyUniqueCode")
        private String agencyUniqueCode;
        @SerializedName("agencyWebsiteUrl")
        private String agencyWebsiteUrl;
        @SerializedName("agencyYoutube")
        private String agencyYoutube;


        public String getAgencyAddress() {
            return agencyAddress;
        }

        public String getAgencyContactPerson() {
            return agencyContactPerson;
        }

        public String getAgencyEmail() {
            return agencyEmail;
        }

        public String getAgencyFacebook() {
            return agencyFacebook;
        }

        /**
         * Same null-to-empty rule as the ministry fax getter.
         */
        public String getAgencyFax() {
            return (agencyFax==null)?"":agencyFax;
        }

        public String getAgencyId() {
            return agencyId;
        }

        /**
         * Parses the stored text to a double on each call. Null throws NullPointerException, and
         * text such as "n/a" throws NumberFormatException.
         */
        public double getAgencyLatitude() {
            return Double.parseDouble(agencyLatitude);
        }

        /**
         * Same parsing and exceptions as getAgencyLatitude.
         */
        public double getAgencyLongitude() {
            return Double.parseDouble(agencyLongitude);
        }

        public String getAgencyName() {
            return agencyName;
        }

        public String getAgencyPhoneNo() {
            return agencyPhoneNo;
        }

        public String getAgencyTwitter() {
            return agencyTwitter;
        }

        public String getAgencyUniqueCode() {
            return agencyUniqueCode;
        }

        public String getAgencyWebsiteUrl() {
            return agencyWebsiteUrl;
        }

        public String getAgencyYoutube() {
            return agencyYoutube;
        }

        public boolean isAgencyMdecStatus() {
            return agencyMdecStatus;
        }

        public void setAgencyAddress(String agencyAddress) {
            this.agencyAddress = agencyAddress;
        }

        public void setAgencyContactPerson(String agencyContactPerson) {
            this.agencyContactPerson = agencyContactPerson;
        }

        public void setAgencyEmail(String agencyEmail) {
            this.agencyEmail = agencyEmail;
        }

        public void setAgencyFacebook(String agencyFacebook) {
            this.agencyFacebook = agencyFacebook;
        }

        /**
         * Storing null here is allowed, and getAgencyFax then returns an empty string.
         */
        public void setAgencyFax(String agencyFax) {
            this.agencyFax = agencyFax;
        }

        public void setAgencyId(String agencyId) {
            this.agencyId = agencyId;
        }

        /**
         * Coordinate setters store text unchecked, so invalid values surface only when the
         * coordinate getters run.
         */
        public void setAgencyLatitude(String agencyLatitude) {
            this.agencyLatitude = agencyLatitude;
        }

        public void setAgencyLongitude(String agencyLongitude) {
            this.agencyLongitude = agencyLongitude;
        }

        public void setAgencyMdecStatus(boolean agencyMdecStatus) {
            this.agencyMdecStatus = agencyMdecStatus;
        }

        public void setAgencyName(String agencyName) {
            this.agencyName = agencyName;
        }

        public void setAgencyPhoneNo(String agencyPhoneNo) {
            this.agencyPhoneNo = agencyPhoneNo;
        }

        public void setAgencyTwitter(String agencyTwitter) {
            this.agencyTwitter = agencyTwitter;
        }

        public void setAgencyUniqueCode(String agencyUniqueCode) {
            this.agencyUniqueCode = agencyUniqueCode;
        }

        public void setAgencyWebsiteUrl(String agencyWebsiteUrl) {
            this.agencyWebsiteUrl = agencyWebsiteUrl;
        }

        public void setAgencyYoutube(String agencyYoutube) {
            this.agencyYoutube = agencyYoutube;
        }
    }


}
