/*
 * Holds three string keys, each equal to its own field name.
 */
package ralsavel.celiang.two.data;

public class LocationKeys {

    public static String latitude = "latitude";
    public static String longitude = "longitude";
    public static String address = "address";
}
