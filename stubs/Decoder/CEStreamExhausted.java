// Stand-in for Decoder.CEStreamExhausted of the sun.misc-style BASE64 decoder jar (not served):
// the IOException that a character decoder throws when its input stream is used up.
package Decoder;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}
