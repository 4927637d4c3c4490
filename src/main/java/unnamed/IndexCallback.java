/*
 * Callback that receives the integer position of a selected item.
 */
package unnamed;

public interface IndexCallback {

    void onIndexSelected(int position);

}
