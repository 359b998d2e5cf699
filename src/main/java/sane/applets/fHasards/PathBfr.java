/*
 * Pairs a hazard path with its kind; art starts at -1.
 */
package sane.applets.fHasards;

 class PathBfr {
	public int art = -1;
	public  HasardPfad path = null;
}
