package unnamed;

/** Stand-in for the Kotlin runtime's error for a when with no matching branch. */
public class NoBranchError extends RuntimeException {
}
