/*
 * Single-method callback that takes the closed step's tag as a string.
 */
package tutorial;

/** Told the tag of each tutorial step that the user has closed. */
public interface TutorialStepListener {
    void onStepClosed(String step);
}
