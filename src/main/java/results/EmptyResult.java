package results;

/** A result that carries nothing. */
public final class EmptyResult implements Result {
}
