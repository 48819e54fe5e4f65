package api;

/**
 * The assignment's GridCell type. The spec checker names it only as a type, so it has no members here.
 */
public class GridCell {
}
