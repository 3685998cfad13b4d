/*
 * Declares an empty package-private class with no members.
 */
package malaysia.gov.my.gosgstag.Adapters;

class PlaceholderStub {}
