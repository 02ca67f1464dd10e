/*
 * Four named playback states; declaration order fixes their ordinal values.
 */
package unnamed;

public enum PlaybackState2 {
    LIST,
    PLAYING,
    WAITING_LIVE,
    WAITING_LINK
}
