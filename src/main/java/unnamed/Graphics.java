package unnamed;

/**
 * Type of AndroidGame's software graphics; it has no methods of its own.
 */
public abstract interface Graphics {
}
