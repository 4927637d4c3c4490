/*
 * Declares ArgsHolder, whose constructor takes a non-null nested Token, an empty class.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ArgsHolder {

    public ArgsHolder(@NonNull Token objs) {
        throw null;
    }

    public static class Token { }


}
