package unnamed;

/** A point of up to four labelled values; Extrapolator extends a list of them by getStep() per position. */
public class Sample {
    public float value1;
    public String label1;
    public float value2;
    public String label2;
    public float value3;
    public String label3;
    public float value4;
    public String label4;
    public float step;

    public float getStep() {
        return step;
    }
}
