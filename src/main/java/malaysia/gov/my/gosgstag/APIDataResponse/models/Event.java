/*
 * Gson-mapped calendar event. It holds an id, organizer contact fields, a name, description and
 * location details, start and end times, an enabled flag and an optional Agency. Every value
 * arrives as a string, including the coordinates and times; getStartDate and getEndDate turn the
 * time strings into Calendar objects on each call. Several text getters swap missing values, or
 * the literal text "null", for "_" so the result can be shown directly. Events compare by start
 * time, so sorting a list of them orders it chronologically.
 */
package malaysia.gov.my.gosgstag.APIDataResponse.models;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class Event implements Comparable<Event> {
    @SerializedName("id")
    private String id;
    @SerializedName("organizer")
    private String organizer;
    @SerializedName("organizerPhone")
    private String organizerPhone;
    @SerializedName("organizerEmail")
    private String organizerEmail;
    @SerializedName("organizerUrl")
    private String organizerUrl;
    @SerializedName("organizerFb")
    private String organizerFb;
    @SerializedName("organizerAddress")
    private String organizerAddress;
    @SerializedName("eventName")
    private String eventName;
    @SerializedName("eventDescription")
    private String eventDescription;
    @SerializedName("eventLocation")
    private String eventLocation;
    @SerializedName("eventCity")
    private String eventCity;
    @SerializedName("eventCountry")
    private String eventCountry;
    @SerializedName("eventZip")
    private String eventZip;
    @SerializedName("eventLongitude")
    private String eventLongitude;
    @SerializedName("eventLatitude")
    private String eventLatitude;
    /**
     * Expected to hold epoch milliseconds as decimal text, because getStartDate passes it straight
     * to Long.parseLong.
     */
    @SerializedName("eventStart")
    private String eventStart;
    @SerializedName("eventEnd")
    private String eventEnd;
    @SerializedName("enabled")
    private String enabled;
    @SerializedName("agency")
    private Agency agency;

    /**
     * Sets only the name and the start and end strings; all organizer, location and agency fields
     * stay null. The arguments must be epoch-millisecond text for the date getters and compareTo
     * to work.
     */
    public Event(String StartDate, String EndDate, String eventName) {
        this.eventName = eventName;
        this.eventStart = StartDate;
        this.eventEnd = EndDate;
    }

    public Agency getAgency() {
        return agency;
    }

    /**
     * Returns the agency's name when an Agency is attached and "_" otherwise. Unlike the other
     * display getters, it passes through whatever getAgencyName returns, including null.
     */
    public String getAgencyDet() {
        String desc = "_";
        if (agency != null) {
            desc = agency.getAgencyName();
        }
        return desc;
    }

    public String getEnabled() {
        return enabled;
    }

    /**
     * Builds a fresh Calendar in the default time zone and locale on every call, then sets it to
     * the parsed end instant. For example, "86400000" gives one day after the epoch. A null,
     * blank, non-numeric or fractional string such as "1.5E12" makes Long.parseLong throw
     * NumberFormatException.
     */
    public Calendar getEndDate() {
        Calendar eventCal = Calendar.getInstance();
        eventCal.setTimeInMillis(Long.parseLong(eventEnd));
        return eventCal;
    }

    public String getEventCity() {
        return eventCity;
    }

    public String getEventCountry() {
        return eventCountry;
    }

    /**
     * Treats both a real null and the four-letter text "null" as absent and returns "_". Any other
     * value, including an empty string, is returned unchanged.
     */
    public String getEventDescription() {
        String desc = "_";
        if (eventDescription != null && !eventDescription.equals("null")) {
            desc = eventDescription;
        }
        return desc;
    }

    /**
     * Raw string form; use getEndDate for a Calendar.
     */
    public String getEventEnd() {
        return eventEnd;
    }

    public String getEventLatitude() {
        return eventLatitude;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public String getEventLongitude() {
        return eventLongitude;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventStart() {
        return eventStart;
    }

    public String getEventZip() {
        return eventZip;
    }

    public String getId() {
        return id;
    }

    /**
     * Follows the same rule as getEventDescription: null or "null" yields "_". The five organizer
     * getters below repeat this pattern for their own fields.
     */
    public String getOrganizer() {
        String desc = "_";
        if (organizer != null && !organizer.equals("null")) {
            desc = organizer;
        }
        return desc;
    }

    public String getOrganizerAddress() {
        String desc = "_";
        if (organizerAddress != null && !organizerAddress.equals("null")) {
            desc = organizerAddress;
        }
        return desc;
    }

    public String getOrganizerEmail() {
        String desc = "_";
        if (organizerEmail != null && !organizerEmail.equals("null")) {
            desc = organizerEmail;
        }
        return desc;
    }

    public String getOrganizerFb() {
        String desc = "_";
        if (organizerFb != null && !organizerFb.equals("null")) {
            desc = organizerFb;
        }
        return desc;
    }

    public String getOrganizerPhone() {
        String desc = "_";
        if (organizerPhone != null && !organizerPhone.equals("null")) {
            desc = organizerPhone;
        }
        return desc;
    }

    public String getOrganizerUrl() {
        String desc = "_";
        if (organizerUrl != null && !organizerUrl.equals("null")) {
            desc = organizerUrl;
        }
        return desc;
    }

    /**
     * Parses eventStart the same way getEndDate parses eventEnd, so it has the same failure on
     * non-numeric text. A new Calendar is created on each call, so changes to the returned object
     * do not affect the event.
     */
    public Calendar getStartDate() {
        Calendar eventCal = Calendar.getInstance();
        eventCal.setTimeInMillis(Long.parseLong(eventStart));
        return eventCal;
    }

    public void setAgency(Agency agency) {
        this.agency = agency;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setEventCity(String eventCity) {
        this.eventCity = eventCity;
    }

    public void setEventCountry(String eventCountry) {
        this.eventCountry = eventCountry;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setEventEnd(String eventEnd) {
        this.eventEnd = eventEnd;
    }

    public void setEventLatitude(String eventLatitude) {
        this.eventLatitude = eventLatitude;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setEventLongitude(String eventLongitude) {
        this.eventLongitude = eventLongitude;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventStart(String eventStart) {
        this.eventStart = eventStart;
    }

    public void setEventZip(String eventZip) {
        this.eventZip = eventZip;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setOrganizerAddress(String organizerAddress) {
        this.organizerAddress = organizerAddress;
    }

    public void setOrganizerEmail(String organizerEmail) {
        this.organizerEmail = organizerEmail;
    }

    public void setOrganizerFb(String organizerFb) {
        this.organizerFb = organizerFb;
    }

    public void setOrganizerPhone(String organizerPhone) {
        this.organizerPhone = organizerPhone;
    }

    public void setOrganizerUrl(String organizerUrl) {
        this.organizerUrl = organizerUrl;
    }

    /**
     * Orders by start instant. For starts "1000" and "2000", the first event compares below the
     * second and returns a negative value. Each comparison parses both start strings again, so an
     * event with an unparsable start makes Collections.sort throw NumberFormatException. Events
     * with equal starts compare as 0 even though they differ in other fields.
     */
    @Override
    public int compareTo(Event o) {
        return this.getStartDate().compareTo(o.getStartDate());
    }
}
