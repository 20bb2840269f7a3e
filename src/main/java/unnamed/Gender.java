/*
 * Two values; each Pedestrian picks one at random with equal odds.
 */
package unnamed;

public enum Gender {
	MAN,
	WOMAN
}
