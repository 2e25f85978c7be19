/*
 * Single-method callback, so a lambda can supply what dismiss does.
 */
package helpers;

public interface DismissListener {
    void dismiss();
}
