/*
 * Callback interface whose one method, onSuccess, takes no arguments and returns nothing.
 */
package unnamed;

public interface SuccessCallback {

	void onSuccess();

}
