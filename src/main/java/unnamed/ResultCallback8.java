/*
 * Callback receiving a BaseModel together with a Payload, a marker interface without methods.
 */
package unnamed;

public interface ResultCallback8 {
    void onResult(BaseModel model, Payload payload);

    interface Payload {

    }
}
