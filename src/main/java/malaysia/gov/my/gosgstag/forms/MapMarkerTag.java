package malaysia.gov.my.gosgstag.forms;

/**
 * Marker interface with no members; it adds no behaviour.
 */
public interface MapMarkerTag {}
