/*
 * Sample utility class with the specified static signatures and placeholder results, compiled
 * together with LinesGame.
 */
package hw3;

import java.util.ArrayList;

import api.GridCell;
import api.Line;
import api.Location;

/**
 * A sample submission that conforms to the specification, with trivial bodies.
 */
public class Util {
	public static ArrayList<Line> createLinesFromGrid(GridCell[][] grid) {
		return null;
	}

	public static boolean checkForPotentialCrossing(ArrayList<Line> lines, Location current, Location next) {
		return false;
	}

	/**
	 * The variants drop static here and insert an extra method before readFile, so both
	 * declaration texts must stay as written.
	 */
	public static boolean checkForLineSegment(ArrayList<Line> lines, Location current, Location next) {
		return false;
	}

	public static ArrayList<String[]> readFile(String filename) {
		return null;
	}
}
