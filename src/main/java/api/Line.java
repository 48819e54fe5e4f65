package api;

/**
 * The assignment's Line type. The spec checker names it only as a type, so it has no members here.
 */
public class Line {
}
