/*
 * The fields of a parsed contact card.
 */
package app.barcode;

/**
 * An immutable holder: each field is final and is set once by the constructor, which checks none
 * of the values it receives.
 */
public final class ContactInfo {
    public final String name;
    public final String phone;
    public final String email;
    public final String organization;

    public ContactInfo(String name, String phone, String email, String organization) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.organization = organization;
    }
}
