/*
 * Mutable fields that a SelectionPolicy's loadModule fills and returns.
 */
package modules;

/** The versions found for a module and which one to load: -1 local, 1 remote, 0 none. */
public final class Selection {
    public int localVersion;
    public int remoteVersion;
    public int choice;
}
