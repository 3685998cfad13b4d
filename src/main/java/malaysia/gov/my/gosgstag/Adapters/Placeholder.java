/*
 * An empty package-private class with no fields or methods.
 */
package malaysia.gov.my.gosgstag.Adapters;

class Placeholder {
}
