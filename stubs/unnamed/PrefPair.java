package unnamed;

/** Stand-in for the preferences store's key-value pair; only its array type is used. */
public class PrefPair {
}
