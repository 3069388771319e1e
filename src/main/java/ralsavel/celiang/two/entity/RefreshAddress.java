/*
 * Immutable carrier of one address string, set in the constructor and read back through its
 * getter.
 */
package ralsavel.celiang.two.entity;

public class RefreshAddress {
    private final String address;

    public RefreshAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
