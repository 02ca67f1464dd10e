package unnamed;

/**
 * What a menu item does when picked; HybridMenus.performAction carries it out. Items with equal
 * keys do the same thing.
 */
public interface AlertKey {
}
