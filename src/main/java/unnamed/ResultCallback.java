/*
 * Receives one completion report made of a success flag and a string item.
 */
package unnamed;

public interface ResultCallback {
    void onComplete(boolean success, String item);
}
