/*
 * Final class with no declared members; NetworkProvider holds one.
 */
package net;

public final class NetworkClient {
}
