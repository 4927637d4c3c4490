package unnamed;

import java.util.Comparator;

/** Orders candidates by eCPM, the highest first (DoubleComparator's order). */
public class AdCandidateComparator implements Comparator<AdCandidate2> {

    @Override
    public int compare(AdCandidate2 a, AdCandidate2 b) {
        return Double.compare(b.getEcpm(), a.getEcpm());
    }
}
