/*
 * Two traversal directions, top-down or bottom-up, as plain constants.
 */
package unnamed;

public enum TraversalOrder { TOP_DOWN, BOTTOM_UP }
