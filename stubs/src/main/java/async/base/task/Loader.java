// Stand-in for async.base.task.Loader: not served by any registry; only the members the app calls.
package async.base.task;

/**
 * A background loader; the app only declares a field of this type and never uses it.
 */
public class Loader {
}
