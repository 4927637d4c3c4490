/*
 * Declares a single callback that receives a BaseModel when work completes.
 */
package unnamed;

public interface ModelCallback {
    void onComplete(BaseModel result);
}
