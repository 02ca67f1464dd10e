/*
 * Two feed kinds, each holding its lowercase string form in value.
 */
package unnamed;

public enum FeedType {
    NEW("new"),
    FULL("full");
    public final String value;
    FeedType(String value) { this.value = value; }
}
