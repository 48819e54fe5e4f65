/*
 * Sample hw3 submission that matches the specification's signatures with placeholder bodies.
 * SpecCheckerTest compiles it, sometimes with one text replaced, and SpecCheckerWindowTest zips
 * it.
 */
package hw3;

import java.util.ArrayList;

import api.GridCell;
import api.Line;
import api.Location;

/**
 * A sample submission that conforms to the specification, with trivial bodies.
 */
public class LinesGame {
	/**
	 * One faulty variant finds this exact declaration text and makes the field package-private, so
	 * the text must stay as written.
	 */
	private GridCell[][] grid;

	public LinesGame(GridCell[][] grid, ArrayList<Line> lines) {
		this.grid = grid;
	}

	public LinesGame(String[] descriptor) {
	}

	public Location getCurrentLocation() {
		return null;
	}

	public int getCurrentId() {
		return -1;
	}

	public Line getCurrentLine() {
		return null;
	}

	public ArrayList<Line> getAllLines() {
		return null;
	}

	/**
	 * One variant swaps int for long in this exact text to trigger the return-type failure.
	 */
	public int getMoveCount() {
		return 0;
	}

	public int getWidth() {
		return 0;
	}

	public int getHeight() {
		return 0;
	}

	public GridCell[][] getGrid() {
		return grid;
	}

	public GridCell getCell(int row, int col) {
		return null;
	}

	public boolean isComplete() {
		return false;
	}

	public void startLine(int row, int col) {
	}

	public void endLine() {
	}

	public void addCell(int row, int col) {
	}

	public String toString() {
		return "";
	}
}
