// Stand-in for Luban (top.zibin.luban, here under image.compress.core): not served by any registry; only the members the app calls.
package image.compress.core;

/**
 * Decides whether a file is compressed at all; a file it rejects is handed back unchanged.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
