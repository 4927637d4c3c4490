package unnamed;

import android.content.Context;

/** The ad positions' types and whether their ads are on. */
public interface AdPositionService {

    void init(Context context);

    boolean isAdEnabled(String positionId);

    AdResult2 getResult(String positionId, int fallbackType);

    AdResult2 resolveResult(String positionId, boolean hasNetwork);

    void saveFlag(String positionId, int typeFlag);
}
