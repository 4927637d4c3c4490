package unnamed;

/** An ad source type with its weight. */
public class AdResult {

    public final String sourceType;
    public int weight;

    public AdResult(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }
}
