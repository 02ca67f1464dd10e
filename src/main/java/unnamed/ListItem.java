/*
 * Pairs a contact with extra frame data; its text form is the contact's key.
 */
package unnamed;

public final class ListItem {
    public Envelope contact;
    public ImageFrame extra;

    public final String toString() {
        return this.contact.key;
    }
}
