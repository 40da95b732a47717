// Stand-in for Luban (top.zibin.luban, here under image.compress.core): not served by any registry; only the members the app calls.
package image.compress.core;

/**
 * Gives the name of the compressed file, from the path of the source file.
 */
public interface OnRenameListener {
    String rename(String filePath);
}
