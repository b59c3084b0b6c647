/*
 * Holds one mutable static switch that starts out true.
 */
package unnamed;

public final class GlobalFlags {

	public static boolean enabled = true;
	
}
